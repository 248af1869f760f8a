/*
 * Removes two actions completely, each in two steps: its PAPELACAO rows first, then its ACAO row,
 * all sent together as one multi-statement string.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao417 extends AtualizacaoDeBancoBase {

    public Atualizacao417(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }
            
    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        // Keeping each PAPELACAO delete ahead of its ACAO delete means no role link is left naming
        // an action that no longer exists.
        sql.append(" DELETE FROM PAPELACAO WHERE IDACAO = '8ff7af04-f6b4-4d00-825a-6c161c1a01a3'; ");
        sql.append(" DELETE FROM ACAO WHERE IDACAO = '8ff7af04-f6b4-4d00-825a-6c161c1a01a3'; ");
        
        sql.append(" DELETE FROM PAPELACAO WHERE IDACAO = '3deda2f0-3156-4b62-8e0e-311f6083450d'; ");
        sql.append(" DELETE FROM ACAO WHERE IDACAO = '3deda2f0-3156-4b62-8e0e-311f6083450d'; ");
        
        executor.executar(sql);
    }
}
