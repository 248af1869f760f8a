// Stand-in for the maker's library (not the original): request and answer of a "may this user call this action" check.
package br.com.seltebex.autorizacao.util.permissao;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
import br.com.seltebex.utils.front.mensagem.EsMensagens;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.UUID;

import lombok.Data;

@Data
public class VerificarPermissaoFormulario {

	private String idUsuario;
	private String idAcao;
	private String nomeClasse;
	private String idCliente;
	private NivelPermissao nivelPermissaoSolicitada;
	private EsMensagens esMensagens = new EsMensagens();

	@JsonIgnore
	public UUID getIdUsuarioUuid() {
		return paraUuid(idUsuario);
	}

	@JsonIgnore
	public UUID getIdAcaoUuid() {
		return paraUuid(idAcao);
	}

	@JsonIgnore
	public UUID getIdClienteUuid() {
		return paraUuid(idCliente);
	}

	// Null for null, blank or malformed text.
	private static UUID paraUuid(String texto) {
		if (texto == null || texto.isBlank()) {
			return null;
		}
		try {
			return UUID.fromString(texto.trim());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
