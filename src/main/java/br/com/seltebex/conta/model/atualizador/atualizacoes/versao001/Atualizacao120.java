/*
 * Deletes ACAO row a159769e by handing one DELETE statement to the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao120 extends AtualizacaoDeBancoBase {

    public Atualizacao120(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // The filter is IDACAO alone, so rows with any other IDACAO value are untouched.
        sql.append(" DELETE FROM ACAO WHERE IDACAO = 'a159769e-5592-5376-0cbd-2feb63fcce51'; ");
        executor.executar(sql);
    }

}
