/*
 * Carries a policy between its persistence model and the view, copying id, description and
 * template in from the model and only the template back out.
 */
package br.com.seltebex.conta.business.protecao.dados;

import br.com.seltebex.conta.model.protecao.dados.PoliticaModel;
import lombok.Data;

import java.util.UUID;

@Data
public class PoliticaVO {

	private UUID idPolitica;
	private String descricao;
	private String modelo;
	private String dataCriacao;
	private String dataAtualizacao;
	private String nomeUsuarioCriador;
	private String nomeUsuarioAtualizador;

	public PoliticaVO() {
	}

	/**
	 * Leaves both dates and both user names null; the caller must set them separately.
	 */
	public PoliticaVO(PoliticaModel politica) {
		this.idPolitica = politica.getIdPolitica();
		this.descricao = politica.getDescricao();
		this.modelo = politica.getModelo();
	}

	// somente o modelo é copiado para o model, e apenas quando preenchido
	public PoliticaModel popularPoliticaModelAtravesDoFormulario(PoliticaModel politica) {
		if (this.modelo != null && !this.modelo.isBlank()) {
			politica.setModelo(this.modelo);
		}
		return politica;
	}
}
