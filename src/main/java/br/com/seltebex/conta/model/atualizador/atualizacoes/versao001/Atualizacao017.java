/*
 * Creates a second module under the first system, reusing that system's id as the module id. It
 * then moves all seven menu actions seeded by Atualizacao014 from the second system's module to
 * the new one, matching each action by its fixed id. All statements go to the executor in one
 * buffer.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao017 extends AtualizacaoDeBancoBase {

    public Atualizacao017(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        StringBuilder sql = new StringBuilder();

        // The module row is appended before the updates because each UPDATE writes this new id
        // into ACAO.IDMODULO.
        sql.append(" INSERT INTO MODULO VALUES ( ");
        sql.append(" \t'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
        sql.append(" \t'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
        sql.append(" \t'Conta Exemplo', ");
        sql.append(" \t165 ");
        sql.append(" ); ");

        // Each UPDATE matches one action by its literal id, so an action whose id differs matches
        // no row and keeps its old module without any error.
        sql.append(" UPDATE ACAO SET IDMODULO = '1762aaf5-6ae2-10b1-f19a-1b8cee566357' ");
        sql.append(" WHERE IDACAO = '4834aea0-6463-895c-4ca2-bbcf71055767'; ");

        sql.append(" UPDATE ACAO SET IDMODULO = '1762aaf5-6ae2-10b1-f19a-1b8cee566357' ");
        sql.append(" WHERE IDACAO = 'a159769e-5592-5376-0cbd-2feb63fcce51'; ");

        sql.append(" UPDATE ACAO SET IDMODULO = '1762aaf5-6ae2-10b1-f19a-1b8cee566357' ");
        sql.append(" WHERE IDACAO = '0257b553-cf20-0bdf-d77d-725d7f6e6060'; ");

        sql.append(" UPDATE ACAO SET IDMODULO = '1762aaf5-6ae2-10b1-f19a-1b8cee566357' ");
        sql.append(" WHERE IDACAO = 'eeb0476a-e62c-8c4a-9cd9-c42a5390b974'; ");

        sql.append(" UPDATE ACAO SET IDMODULO = '1762aaf5-6ae2-10b1-f19a-1b8cee566357' ");
        sql.append(" WHERE IDACAO = '0ca5ab1a-8208-ef59-1d6d-1f4571a80a30'; ");

        sql.append(" UPDATE ACAO SET IDMODULO = '1762aaf5-6ae2-10b1-f19a-1b8cee566357' ");
        sql.append(" WHERE IDACAO = '97f944b2-60cf-68e0-521d-968fae833a62'; ");

        sql.append(" UPDATE ACAO SET IDMODULO = '1762aaf5-6ae2-10b1-f19a-1b8cee566357' ");
        sql.append(" WHERE IDACAO = 'f9eaae54-f812-5959-7d39-0133483849e4'; ");

        executor.executar(sql);
    }
}
