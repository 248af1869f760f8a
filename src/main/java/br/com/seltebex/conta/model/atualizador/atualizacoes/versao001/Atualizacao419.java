/*
 * Empties one module of its actions in three separate executor calls, in a set order: detach
 * parents, delete role links, then delete the actions.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao419 extends AtualizacaoDeBancoBase {

    public Atualizacao419(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }
            
    @Override
    public void processar() {
         // Clearing idacaopai first means no action in the module still points at a sibling that
         // the final delete removes.
         executor.executar(" UPDATE acao SET idacaopai = NULL WHERE idmodulo = 'e0bcc355-767c-4fbb-9973-b883ca265147'; ");
         // The subquery reads acao, so this must run before the acao delete or it would match
         // nothing.
         executor.executar(" DELETE FROM papelacao WHERE idacao IN (SELECT idacao FROM acao WHERE idmodulo = 'e0bcc355-767c-4fbb-9973-b883ca265147'); ");
         executor.executar(" DELETE FROM acao WHERE idmodulo = 'e0bcc355-767c-4fbb-9973-b883ca265147'; ");
    }
}
