/*
 * Gives one fixed user id a PAPELUSUARIO row for each role created by Atualizacao216, resolving
 * each role id by name with a subquery, so that update must run first. All four inserts go to the
 * executor as one SQL string.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao217 extends AtualizacaoDeBancoBase
{
    public Atualizacao217(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        // On PostgreSQL, md5 of random text plus clock_timestamp yields 32 hex digits that cast to
        // a fresh uuid per row. The subquery returns null when no role has the name and raises an
        // error when more than one does. NOW() gives every row the transaction start time.
        sql.append(" INSERT INTO PAPELUSUARIO VALUES ((md5(random()::text || clock_timestamp()::text)::uuid), (SELECT IDPAPEL FROM PAPEL WHERE NOME LIKE 'Administrador SELTEBEX Gerais'), '53e9f07e-61bd-a81a-cf42-52b336b8008e', 0, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");
        sql.append(" INSERT INTO PAPELUSUARIO VALUES ((md5(random()::text || clock_timestamp()::text)::uuid), (SELECT IDPAPEL FROM PAPEL WHERE NOME LIKE 'Administrador SELTEBEX Contabilidade'), '53e9f07e-61bd-a81a-cf42-52b336b8008e', 0, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");
        sql.append(" INSERT INTO PAPELUSUARIO VALUES ((md5(random()::text || clock_timestamp()::text)::uuid), (SELECT IDPAPEL FROM PAPEL WHERE NOME LIKE 'Administrador SELTEBEX Licitação'), '53e9f07e-61bd-a81a-cf42-52b336b8008e', 0, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");
        sql.append(" INSERT INTO PAPELUSUARIO VALUES ((md5(random()::text || clock_timestamp()::text)::uuid), (SELECT IDPAPEL FROM PAPEL WHERE NOME LIKE 'Administrador SELTEBEX Portal da Transparência'), '53e9f07e-61bd-a81a-cf42-52b336b8008e', 0, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");

        executor.executar(sql);
    }
}
