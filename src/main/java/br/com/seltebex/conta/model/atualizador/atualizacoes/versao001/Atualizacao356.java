/*
 * Adds one user account and copies an existing user's role links to it, as two SQL statements
 * joined in one string and run by the inherited executor in one call.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao356 extends AtualizacaoDeBancoBase {
    public Atualizacao356(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Usuário eSocial
        sql.append(" INSERT INTO usuario( ");
        // The id inserted here is repeated literally in the second statement, so both must change
        // together.
        sql.append("   idusuario, login, senhamd5, nome, idusuariocriador, datacriacao, idusuarioatualizador, dataatualizacao, apelido, cpf, senhacpfmd5, senhaapelidomd5, bloqueado, tentativaserradas) ");
        sql.append(" VALUES ( ");
        sql.append("   '04a2be72-a72e-4700-928d-127e04f5c76c', 'conta.integracao@empresa.example', '<SENHA_MD5>', 'Conta eSocial', '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2022-11-07 00:00:00', '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2022-11-07 00:00:00', 'integracao@empresa.example', 'esocial', '<SENHA_CPF_MD5>', '<SENHA_APELIDO_MD5>', 'N', 0 ");
        sql.append(" );");

        // Relação do Usuário eSocial
        sql.append(" INSERT INTO papelusuario( ");
        // md5 of two random texts gives 32 hex digits, which uuid_in parses into a new uuid for
        // each copied row.
        sql.append(" 	SELECT uuid_in(md5(random()::text || random()::text)::cstring), ");
        sql.append(" 			idpapel, ");
        sql.append(" 			'04a2be72-a72e-4700-928d-127e04f5c76c', ");
        sql.append(" 			ehdefault, ");
        sql.append(" 			'41f3e5ce-ae13-8c9f-adf8-2bddd2614254', ");
        sql.append(" 			'2022-11-07 00:00:00', ");
        sql.append(" 			'41f3e5ce-ae13-8c9f-adf8-2bddd2614254', ");
        sql.append(" 			'2022-11-07 00:00:00' ");
        sql.append(" 	  FROM papelusuario ");
        // One row per role link of this source user, keeping its idpapel and ehdefault; with no
        // column list, the eight values follow the table's column order.
        sql.append(" 	 WHERE idusuario = '53e9f07e-61bd-a81a-cf42-52b336b8008e' ");
        sql.append(" ); ");

        executor.executar(sql);
    }
}
