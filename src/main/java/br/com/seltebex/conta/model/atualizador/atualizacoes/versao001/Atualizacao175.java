/*
 * Builds one AcaoDto whose parent is the action set up in Atualizacao174 and passes it to the
 * inherited inserirAcaoSeNaoExistir. Atualizacao176 then changes the description, link and class
 * of this row through a direct UPDATE keyed on the same id, 9dd1789c.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao175 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao175(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		final AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("9dd1789c-17c8-9836-d647-fe8c000ad231"));
		acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
		acao.setDescricao("Configuração");
		acao.setOrdem(10);
		acao.setLink("/configuracao-mensagem");;
		acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConfiguracaoMensagemRest");
		// Parent d62b0842 matches the idAcao set in Atualizacao174, which comes before this update
		// in numbering.
		acao.setIdAcaoPai(UUID.fromString("d62b0842-9522-2794-9b2d-e3e743abfac4"));
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
