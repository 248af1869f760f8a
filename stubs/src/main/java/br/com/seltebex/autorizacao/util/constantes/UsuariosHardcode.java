// Stand-in for the maker's library (not the original): the fixed users that the database updates insert.
package br.com.seltebex.autorizacao.util.constantes;

import br.com.seltebex.utils.dao.interfaces.UsuarioLogado;

import java.util.UUID;

public enum UsuariosHardcode implements UsuarioLogado {

	USUARIO_CRIADOR("41f3e5ce-ae13-8c9f-adf8-2bddd2614254"),
	USUARIO_WS_LICENCA("3fd07d2b-f699-431d-9464-ff30e72f4829"),
	USUARIO_WS_INTEGRACAO("d083dd62-bf93-4638-9a04-fff38aea924d");

	private final UUID idUsuario;

	UsuariosHardcode(String idUsuario) {
		this.idUsuario = UUID.fromString(idUsuario);
	}

	@Override
	public UUID getIdUsuario() {
		return idUsuario;
	}
}
