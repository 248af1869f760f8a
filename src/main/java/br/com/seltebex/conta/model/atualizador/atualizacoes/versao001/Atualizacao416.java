/*
 * Deletes the ACAO row whose PAPELACAO references Atualizacao415 removes, so no role link is left
 * pointing at the deleted action.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao416 extends AtualizacaoDeBancoBase {

    public Atualizacao416(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }
            
    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" DELETE FROM ACAO WHERE IDACAO = 'd6945dd4-f867-4154-8912-5f49f85bed6c'; ");

        executor.executar(sql);
    }
}
