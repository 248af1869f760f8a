/*
 * Removes every PAPELACAO row that references one action id, clearing its role links;
 * Atualizacao416 then deletes the ACAO row with that same id.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao415 extends AtualizacaoDeBancoBase {

    public Atualizacao415(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }
            
    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        // A DELETE that matches no rows is not an error, so a rerun leaves the table unchanged.
        sql.append(" DELETE FROM PAPELACAO WHERE IDACAO = 'd6945dd4-f867-4154-8912-5f49f85bed6c'; ");

        executor.executar(sql);
    }
}
