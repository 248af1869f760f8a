/*
 * Seeds starting data: two users, one client, two systems with matching instances, one module,
 * four roles, a seven-entry menu tree and one license. All of it is appended as
 * semicolon-separated INSERTs to a single buffer and executed together at the end. Each INSERT
 * gives its values by position with no column list, so every row must match its table's column
 * count and order. Rows that repeat another row's id are appended after that row, and the user,
 * client and role rows end with the creator user's id and NOW() twice.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao014 extends AtualizacaoDeBancoBase {

    public Atualizacao014(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        StringBuilder sql = new StringBuilder();

        // The first user repeats its own id in two of its last four positions, and every later row
        // that carries a creator id uses this same value.
        sql.append(" INSERT INTO USUARIO VALUES ('41f3e5ce-ae13-8c9f-adf8-2bddd2614254', 'Criador', 'Nao pode logar', 'Usuario criador', '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', now(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");
        sql.append(" INSERT INTO USUARIO VALUES ('3fd07d2b-f699-431d-9464-ff30e72f4829', 'WsLicenca', 'Nao pode logar', 'Usuario WS Licença', '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', now(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");
        // Each role and the license below repeat this client id.
        sql.append(" INSERT INTO CLIENTE VALUES ('98b07a56-76f9-7c64-bc92-a43e59aa8c43', 'Exemplo Software', 1, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', now(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");

        // Each instance shares its id with the SISTEMA row appended just below, which pairs them
        // one to one.
        sql.append(" INSERT INTO SISTEMAINSTANCIA VALUES ('1762aaf5-6ae2-10b1-f19a-1b8cee566357', 'Conta Exemplo', 'http://localhost:4200'); ");
        sql.append(" INSERT INTO SISTEMAINSTANCIA VALUES ('26860b7a-40df-5d0e-31ca-e68fdf28afd7', 'eSocial Exemplo', 'http://localhost:4201'); ");

        sql.append(" INSERT INTO SISTEMA VALUES ('1762aaf5-6ae2-10b1-f19a-1b8cee566357', 'Conta Exemplo', '/conta', 1, null, null); ");
        sql.append(" INSERT INTO SISTEMA VALUES ('26860b7a-40df-5d0e-31ca-e68fdf28afd7', 'eSocial Exemplo', '/esocial', 2, null, null); ");

        // The only module created here belongs to the second system; all seven ACAO rows and the
        // license repeat its id and are appended after it.
        sql.append(" INSERT INTO MODULO VALUES ( ");
        sql.append(" \t'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
        sql.append(" \t'26860b7a-40df-5d0e-31ca-e68fdf28afd7', ");
        sql.append(" \t'eSocial Exemplo', ");
        sql.append(" \t148 ");
        sql.append(" ); ");

        sql.append(" INSERT INTO PAPEL VALUES ( ");
        // A new random id is generated on each run, so role ids differ between databases, and
        // later updates cannot name these rows by a fixed id the way they do for ACAO rows.
        sql.append(" \t'"+ UUID.randomUUID().toString() +"', ");
        // The first three roles belong to the second system and the fourth to the first; each role
        // repeats its system id in two positions.
        sql.append(" \t'26860b7a-40df-5d0e-31ca-e68fdf28afd7', ");
        sql.append(" \t'26860b7a-40df-5d0e-31ca-e68fdf28afd7', ");
        sql.append(" \t'98b07a56-76f9-7c64-bc92-a43e59aa8c43', ");
        sql.append(" \t'Usuário eSocial', ");
        // The integer after the role name is 0, 1 and 2 for the second system's roles and 2 for
        // the first system's only role.
        sql.append(" \t0,  ");
        sql.append("\t'41f3e5ce-ae13-8c9f-adf8-2bddd2614254', ");
        sql.append("\tNOW(),  ");
        sql.append("\t'41f3e5ce-ae13-8c9f-adf8-2bddd2614254', ");
        sql.append("\tNOW() ");
        sql.append(" ); ");

        sql.append(" INSERT INTO PAPEL VALUES ( ");
        sql.append(" \t'"+ UUID.randomUUID().toString() +"', ");
        sql.append(" \t'26860b7a-40df-5d0e-31ca-e68fdf28afd7', ");
        sql.append(" \t'26860b7a-40df-5d0e-31ca-e68fdf28afd7', ");
        sql.append(" \t'98b07a56-76f9-7c64-bc92-a43e59aa8c43', ");
        sql.append(" \t'Administrador eSocial', ");
        sql.append(" \t1,  ");
        sql.append("\t'41f3e5ce-ae13-8c9f-adf8-2bddd2614254',  ");
        sql.append("\tNOW(),  ");
        sql.append("\t'41f3e5ce-ae13-8c9f-adf8-2bddd2614254',  ");
        sql.append("\tNOW() ");
        sql.append(" ); ");

        sql.append(" INSERT INTO PAPEL VALUES ( ");
        sql.append(" \t'"+ UUID.randomUUID().toString() +"', ");
        sql.append(" \t'26860b7a-40df-5d0e-31ca-e68fdf28afd7', ");
        sql.append(" \t'26860b7a-40df-5d0e-31ca-e68fdf28afd7', ");
        sql.append(" \t'98b07a56-76f9-7c64-bc92-a43e59aa8c43', ");
        sql.append(" \t'Administrador EXEMPLO eSocial', ");
        sql.append(" \t2,  ");
        sql.append("\t'41f3e5ce-ae13-8c9f-adf8-2bddd2614254',  ");
        sql.append("\tNOW(),  ");
        sql.append("\t'41f3e5ce-ae13-8c9f-adf8-2bddd2614254',  ");
        sql.append("\tNOW() ");
        sql.append(" ); ");

        sql.append(" INSERT INTO PAPEL VALUES ( ");
        sql.append(" \t'"+ UUID.randomUUID().toString() +"', ");
        sql.append(" \t'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
        sql.append(" \t'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
        sql.append(" \t'98b07a56-76f9-7c64-bc92-a43e59aa8c43', ");
        sql.append(" \t'Administrador EXEMPLO Conta', ");
        sql.append(" \t2,  ");
        sql.append("\t'41f3e5ce-ae13-8c9f-adf8-2bddd2614254',  ");
        sql.append("\tNOW(),  ");
        sql.append("\t'41f3e5ce-ae13-8c9f-adf8-2bddd2614254',  ");
        sql.append("\tNOW() ");
        sql.append(" ); ");

        // The seven ACAO rows form a tree through their eighth value, the parent id. Root 01 has
        // the children trunk 01 and trunk 02. Trunk 01 has leaves 01 and 02, trunk 02 has leaf 03,
        // and root 02 has no parent. Every parent is appended before its children.
        sql.append(" INSERT INTO ACAO VALUES ( ");
        sql.append(" \t'4834aea0-6463-895c-4ca2-bbcf71055767', ");
        sql.append(" \t'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
        // Only the two roots carry an icon string; every trunk and leaf leaves this position null.
        sql.append(" \t'fas fa-table', ");
        sql.append(" \t'Menu raiz 01', ");
        sql.append(" \t1, ");
        // The sixth and seventh values, a path and a class name, are null for root 01 and both
        // trunks, and filled for the three leaves and root 02.
        sql.append(" \tnull, ");
        sql.append(" \tnull, ");
        sql.append(" \tnull, ");
        sql.append(" \t0 ");
        sql.append(" ); ");

        sql.append(" INSERT INTO ACAO VALUES ( ");
        sql.append(" \t'a159769e-5592-5376-0cbd-2feb63fcce51', ");
        sql.append(" \t'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
        sql.append(" \tnull, ");
        sql.append(" \t'Menu tronco 01', ");
        sql.append(" \t1, ");
        sql.append(" \tnull, ");
        sql.append(" \tnull, ");
        sql.append(" \t'4834aea0-6463-895c-4ca2-bbcf71055767', ");
        sql.append(" \t0 ");
        sql.append(" ); ");

        sql.append(" INSERT INTO ACAO VALUES ( ");
        sql.append("\t'0257b553-cf20-0bdf-d77d-725d7f6e6060', ");
        sql.append(" \t'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
        sql.append(" \tnull, ");
        sql.append(" \t'Menu folha 01', ");
        sql.append(" \t1, ");
        sql.append(" \t'/teste', ");
        sql.append(" \t'br.com.seltebex.conta.view.ContaPapelRest', ");
        sql.append(" \t'a159769e-5592-5376-0cbd-2feb63fcce51', ");
        sql.append(" \t0 ");
        sql.append(" ); ");

        sql.append(" INSERT INTO ACAO VALUES ( ");
        sql.append(" \t'eeb0476a-e62c-8c4a-9cd9-c42a5390b974', ");
        sql.append(" \t'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
        sql.append(" \tnull, ");
        sql.append(" \t'Menu folha 02', ");
        sql.append(" \t2, ");
        sql.append(" \t'/teste2', ");
        sql.append(" \t'br.com.seltebex.conta.view.ContaPapelRest', ");
        sql.append(" \t'a159769e-5592-5376-0cbd-2feb63fcce51', ");
        sql.append(" \t0 ");
        sql.append(" ); ");

        sql.append(" INSERT INTO ACAO VALUES ( ");
        sql.append(" \t'0ca5ab1a-8208-ef59-1d6d-1f4571a80a30', ");
        sql.append(" \t'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
        sql.append(" \tnull, ");
        sql.append(" \t'Menu tronco 02', ");
        sql.append(" \t2, ");
        sql.append(" \tnull, ");
        sql.append(" \tnull, ");
        sql.append(" \t'4834aea0-6463-895c-4ca2-bbcf71055767', ");
        sql.append(" \t0 ");
        sql.append(" ); ");

        sql.append(" INSERT INTO ACAO VALUES ( ");
        sql.append(" \t'97f944b2-60cf-68e0-521d-968fae833a62', ");
        sql.append(" \t'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
        sql.append(" \tnull, ");
        sql.append(" \t'Menu folha 03', ");
        sql.append(" \t1, ");
        sql.append(" \t'/teste3', ");
        sql.append(" \t'br.com.seltebex.conta.view.ContaPapelRest', ");
        sql.append("\t'0ca5ab1a-8208-ef59-1d6d-1f4571a80a30',  ");
        sql.append(" \t0 ");
        sql.append(" ); ");

        // Root 02 has no parent; Atualizacao018 later turns it into the administration entry and
        // clears its path and class.
        sql.append(" INSERT INTO ACAO VALUES ( ");
        sql.append(" \t'f9eaae54-f812-5959-7d39-0133483849e4', ");
        sql.append(" \t'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
        sql.append(" \t'fas fa-table', ");
        sql.append(" \t'Menu raiz 02', ");
        sql.append(" \t2, ");
        sql.append(" \t'/teste', ");
        sql.append(" \t'br.com.seltebex.conta.view.ContaPapelRest', ");
        sql.append(" \tnull, ");
        sql.append(" \t0 ");
        sql.append(" ); ");

        // The license ties the client to the module under a random id; its last value is a text
        // literal rather than a function such as NOW().
        sql.append(" INSERT INTO LICENCA VALUES ( ");
        sql.append(" \t'"+ UUID.randomUUID().toString() +"', ");
        sql.append(" \t'98b07a56-76f9-7c64-bc92-a43e59aa8c43', ");
        sql.append(" \t'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
        sql.append(" \t'01.01.2020' ");
        sql.append(" ); ");



        // Every statement above is sent in this single call, and nothing is executed while the
        // buffer is being built.
        executor.executar(sql);
    }
}
