/*
 * Pairs a ClienteVO with messages, both created non-null by the constructor. The populate method
 * copies the name onto the model it is given, trimmed, or null when absent, and returns that same
 * model.
 */
package br.com.seltebex.conta.business.licenca;

import br.com.seltebex.conta.model.licenca.ClienteModel;
import br.com.seltebex.utils.front.mensagem.EsMensagens;

import lombok.Data;

@Data
public class ClienteFormulario {

	private ClienteVO cliente;

	private EsMensagens esMensagens;

	public ClienteFormulario() {
		this.cliente = new ClienteVO();
		this.esMensagens = new EsMensagens();
	}

	public ClienteModel popularClienteModelAtravesDoFormulario(ClienteModel cliente) {
		if (this.cliente.getNome() != null) {
			cliente.setNome(this.cliente.getNome().trim());
		} else {
			cliente.setNome(null);
		}

		return cliente;
	}

}
