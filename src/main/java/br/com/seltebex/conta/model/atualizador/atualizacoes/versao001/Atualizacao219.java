/*
 * Builds one AcaoDto with fixed ids, description, order, link, class name and parent action, then
 * hands it to the inherited inserirAcaoSeNaoExistir instead of writing SQL.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao219 extends AtualizacaoDeBancoBase
{
    public Atualizacao219(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        AcaoDto acao = new AcaoDto();
        // UUID.fromString throws IllegalArgumentException on a malformed string, so a typo in any
        // of the three ids stops the update before anything is inserted.
        acao.setIdAcao(UUID.fromString("9faf056a-f1f0-c90b-3dbf-4e5c1d944001"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Etiquetas");
        acao.setOrdem(40);
        acao.setLink("/etiqueta-endereco");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoEtiquetaEnderecoRest");
        acao.setIdAcaoPai(UUID.fromString("83c61c16-deb7-56a0-9db2-ad7b9af65641"));
        acao.setSomenteSeltebex(true);

        inserirAcaoSeNaoExistir(acao);
    }
}
