package br.com.seltebex.conta.persistence.papel.cache;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Esta classe é como se fosse um registro de banco de dados, contendo dados
 * sobre um usuário, seu papel padrão e sua lista de papeis pertencentes.
 */
public class PapelUsuarioCache {

	private UUID idUsuario;
	private UUID idPapelDefault;
	private Set<UUID> idsPapeis;

	public UUID getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(UUID idUsuario) {
		this.idUsuario = idUsuario;
	}

	public UUID getIdPapelDefault() {
		return idPapelDefault;
	}

	public void setIdPapelDefault(UUID idPapelDefault) {
		this.idPapelDefault = idPapelDefault;
	}

	/**
	 * Returns a copy, never null, so changes by the caller do not reach this object.
	 */
	public Set<UUID> getIdsPapeis() {
		if (idsPapeis == null) {
			return new HashSet<>();
		}
		return new HashSet<>(idsPapeis);
	}

	/**
	 * The set is created on the first add; adding the same id again has no effect.
	 */
	public void adicionarPapel(UUID idPapel) {
		if (idsPapeis == null) {
			idsPapeis = new HashSet<>();
		}
		idsPapeis.add(idPapel);
	}

}
