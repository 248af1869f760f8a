/*
 * Rebuilds ak_usuario_02 as unique over cpf plus cidadao, so one CPF may appear once with 'N' and
 * once with 'S', but not twice with the same flag.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao431 extends AtualizacaoDeBancoBase{
    
    public Atualizacao431(Double versaoDaAtualizacao){
        super(versaoDaAtualizacao);
    }
    
    @Override
    public void processar(){
        StringBuilder sql = new StringBuilder();
        // Dropping first frees the name for the re-added constraint.
        sql.append("ALTER TABLE usuario DROP CONSTRAINT ak_usuario_02;");
        sql.append("ALTER TABLE usuario ADD CONSTRAINT ak_usuario_02 UNIQUE (cpf, cidadao);");
        executor.executar(sql);
    }
}
