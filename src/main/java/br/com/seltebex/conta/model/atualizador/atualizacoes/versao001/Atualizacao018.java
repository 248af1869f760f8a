/*
 * Reshapes the menu of the first system's module. Three seeded actions are renamed and become
 * top-level entries with icons, order and links. The four other seeded actions are deleted, and
 * one new child entry is added under the administration entry. The statements run in one batch
 * through the executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao018 extends AtualizacaoDeBancoBase {

    public Atualizacao018(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET ");
        sql.append(" ICONE = 'fas fa-home', ");
        sql.append(" DESCRICAO = 'Inicial', ");
        sql.append(" ORDEM = 10, ");
        sql.append(" LINK = '/' ");
        sql.append(" WHERE IDACAO = '4834aea0-6463-895c-4ca2-bbcf71055767'; ");

        sql.append(" UPDATE ACAO SET ");
        sql.append(" ICONE = 'fas fa-user-lock', ");
        sql.append(" DESCRICAO = 'Administração', ");
        sql.append(" ORDEM = 30, ");
        sql.append(" LINK = null, ");
        sql.append(" CLASSE = null ");
        sql.append(" WHERE IDACAO = 'f9eaae54-f812-5959-7d39-0133483849e4'; ");

        // Clearing IDACAOPAI turns this former trunk into a top-level entry; its two leaf children
        // are among the rows deleted next.
        sql.append(" UPDATE ACAO SET ");
        sql.append(" ICONE = 'fas fa-key', ");
        sql.append(" ORDEM = 20, ");
        sql.append(" DESCRICAO = 'Alterar senha', ");
        sql.append(" LINK = '/alterarsenha', ");
        sql.append(" IDACAOPAI = null ");
        sql.append(" WHERE IDACAO = 'a159769e-5592-5376-0cbd-2feb63fcce51'; ");

        // Deletes leaves 01, 02 and 03 and trunk 02; none of them is the parent of a kept row, so
        // the three updated entries stay intact.
        sql.append(" DELETE FROM ACAO WHERE IDACAO IN ( ");
        sql.append(" \t'0257b553-cf20-0bdf-d77d-725d7f6e6060', ");
        sql.append(" \t'eeb0476a-e62c-8c4a-9cd9-c42a5390b974', ");
        sql.append(" \t'0ca5ab1a-8208-ef59-1d6d-1f4571a80a30', ");
        sql.append(" \t'97f944b2-60cf-68e0-521d-968fae833a62' ");
        sql.append(" ); ");

        // Reuses the id of leaf 01, deleted just above, for a new entry under the administration
        // root; the delete must come first or the id would appear twice.
        sql.append(" INSERT INTO ACAO VALUES ( ");
        sql.append(" \t'0257b553-cf20-0bdf-d77d-725d7f6e6060', ");
        sql.append(" \t'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
        sql.append(" \tnull, ");
        sql.append(" \t'Solicitações de acesso', ");
        sql.append(" \t10, ");
        sql.append(" \t'/solicitacaoacesso/solicitacoesAcesso', ");
        sql.append(" \t'br.com.seltebex.conta.view.ContaPapelRest', ");
        sql.append(" \t'f9eaae54-f812-5959-7d39-0133483849e4', ");
        sql.append(" \t0 ");
        sql.append(" ); ");

        executor.executar(sql);
    }
}
