/*
 * Drops the LIBERADO_ESOCIAL table with a plain DROP TABLE, which requires the table to exist when
 * processar runs.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao418 extends AtualizacaoDeBancoBase {

    public Atualizacao418(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }
            
    @Override
    public void processar() {
        executor.executar("DROP TABLE LIBERADO_ESOCIAL;");
    }
}
