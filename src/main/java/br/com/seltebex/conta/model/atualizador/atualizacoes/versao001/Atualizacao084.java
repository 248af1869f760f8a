/*
 * Creates one USUARIO row and three PAPELUSUARIO links for it, appending four statements to a
 * single StringBuilder and running them in one executor call. Two links find their PAPEL by name;
 * the third uses the role id inserted by Atualizacao083.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao084 extends AtualizacaoDeBancoBase {
    public Atualizacao084(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" INSERT INTO USUARIO VALUES ");
        // This user id is repeated as the third value of every PAPELUSUARIO row below, so all of
        // them must change together.
        sql.append(" ('53e9f07e-61bd-a81a-cf42-52b336b8008e', 'administrador@empresa.example', 'SENHA_HASH_PLACEHOLDER', 'Administrador Exemplo', '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");

        sql.append(" INSERT INTO PAPELUSUARIO VALUES ");
        // PostgreSQL builds the link id by hashing random text plus the clock and casting the
        // 32-hex-digit md5 to uuid; the scalar subquery fails if two PAPEL rows match and yields
        // NULL if none does.
        sql.append(" ((md5(random()::text || clock_timestamp()::text)::uuid), (SELECT IDPAPEL FROM PAPEL WHERE NOME LIKE 'Administrador EXEMPLO eSocial'), '53e9f07e-61bd-a81a-cf42-52b336b8008e', 0, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");

        sql.append(" INSERT INTO PAPELUSUARIO VALUES ");
        sql.append(" ((md5(random()::text || clock_timestamp()::text)::uuid), (SELECT IDPAPEL FROM PAPEL WHERE NOME LIKE 'Administrador EXEMPLO Conta'), '53e9f07e-61bd-a81a-cf42-52b336b8008e', 1, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");

        sql.append(" INSERT INTO PAPELUSUARIO VALUES");
        // This link uses a fixed id and the PAPEL id from Atualizacao083 directly, with no name
        // lookup.
        sql.append(" ('6ec4ed46-d4b2-52e4-13fa-48605410fe44', '33e47706-d393-66e1-8f54-c2dbb3b5d50d', '53e9f07e-61bd-a81a-cf42-52b336b8008e', 0, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");

        // All four statements, separated by semicolons, go out together in this one call.
        executor.executar(sql);
    }
}
