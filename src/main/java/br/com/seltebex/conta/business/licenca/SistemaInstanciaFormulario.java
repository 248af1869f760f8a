/*
 * Holds the instance VO bound from a form along with its messages, and copies the VO's name and
 * URL into a SistemaInstanciaModel with surrounding spaces trimmed. The constructor fills both
 * fields, so a new form never has null members.
 */
package br.com.seltebex.conta.business.licenca;

import br.com.seltebex.conta.model.sistema.SistemaInstanciaModel;
import br.com.seltebex.utils.front.mensagem.EsMensagens;

import lombok.Data;

@Data
public class SistemaInstanciaFormulario {

	private SistemaInstanciaVO sistemaInstancia;
	private EsMensagens esMensagens;

	public SistemaInstanciaFormulario () {

		sistemaInstancia = new SistemaInstanciaVO();
		esMensagens = new EsMensagens();

	}

	/**
	 * Writes into and returns the same model it receives. A null VO value also clears the model's
	 * field, and "  Compras  " becomes "Compras".
	 */
	public SistemaInstanciaModel popularSistemaInstanciaModelAtravesDoFormulario(SistemaInstanciaModel sistemaInstancia) {

		if (this.sistemaInstancia.getNome() != null) {
			sistemaInstancia.setNome(this.sistemaInstancia.getNome().trim());
		} else {
			sistemaInstancia.setNome(null);
		}

		if (this.sistemaInstancia.getUrl() != null) {
			sistemaInstancia.setUrl(this.sistemaInstancia.getUrl().trim());
		} else {
			sistemaInstancia.setUrl(null);
		}

		return sistemaInstancia;
	}
}
