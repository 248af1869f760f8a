/*
 * Adds a one-character CIDADAO column to USUARIO; NOT NULL with DEFAULT 'N' gives every existing
 * user 'N' so the constraint holds on current rows.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao430 extends AtualizacaoDeBancoBase{
    
    public Atualizacao430(Double versaoDaAtualizacao){
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar(){
        StringBuilder sql = new StringBuilder();
        sql.append("ALTER TABLE USUARIO ADD COLUMN CIDADAO VARCHAR(1) NOT NULL DEFAULT 'N' ");
        executor.executar(sql);
        
    }
}
