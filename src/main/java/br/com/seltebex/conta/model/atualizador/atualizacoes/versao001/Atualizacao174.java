/*
 * Builds one AcaoDto with an icon but no link or class. Its parent, 83c61c16, differs from the
 * parents of the other actions in these files. The DTO is then passed to the inherited
 * inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao174 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao174(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		final AcaoDto acao = new AcaoDto();
		// Atualizacao175 uses this id as its parent, and Atualizacao177 later rewrites the
		// description of this row by SQL.
		acao.setIdAcao(UUID.fromString("d62b0842-9522-2794-9b2d-e3e743abfac4"));
		acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
		acao.setIcone("bell");
		acao.setDescricao("Mensagem");
		acao.setOrdem(20);
		acao.setIdAcaoPai(UUID.fromString("83c61c16-deb7-56a0-9db2-ad7b9af65641"));
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
