/*
 * Assigns the fixed user from Atualizacao217 to the role created by Atualizacao226, found by name
 * through a subquery. A missing role leaves that column null, and two roles with the same name
 * make PostgreSQL reject the statement.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao227 extends AtualizacaoDeBancoBase
{
    public Atualizacao227(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        sql.append(" INSERT INTO PAPELUSUARIO VALUES ((md5(random()::text || clock_timestamp()::text)::uuid), (SELECT IDPAPEL FROM PAPEL WHERE NOME LIKE 'Administrador SELTEBEX Tramitação de Processos'), '53e9f07e-61bd-a81a-cf42-52b336b8008e', 0, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");

        executor.executar(sql);
    }
}
