// Stand-in for the maker's library (not the original): ids of the systems registered in the SISTEMA table.
package br.com.seltebex.autorizacao.util.constantes;

import java.util.UUID;

public enum SistemaIds {

	CONTA("1762aaf5-6ae2-10b1-f19a-1b8cee566357"),
	ESOCIAL("26860b7a-40df-5d0e-31ca-e68fdf28afd7"),
	ALMOXARIFADO("078e4718-e9cd-312e-029c-242089a5143e"),
	GERAIS("431765be-e64f-ae5f-b4f9-8d3daeee88a2"),
	CONTABILIDADE("7015f4da-bfe5-8877-61eb-a64168b59750"),
	LICITACAO("3acd4187-cb88-6bce-cfcc-f002228679fe"),
	PORTAL_TRANSPARENCIA("e9b442bd-a55a-4c94-c9dd-8e84c37c9e76"),
	TRAMITACAO_PROCESSO("fe5fa9aa-90dd-d42f-ba3b-5769505bdc78"),
	ALMOXSAUDE("8df3c390-858e-4084-a12b-275c3c4d15c2");

	private final UUID idSistema;

	SistemaIds(String id) {
		this.idSistema = UUID.fromString(id);
	}

	public UUID getIdSistema() {
		return idSistema;
	}

	/** Lowercase, as PostgreSQL prints a uuid. */
	public String getIdSistemaString() {
		return idSistema.toString();
	}

	/** Null when the id is null or unknown. */
	public static SistemaIds porId(String id) {
		if (id == null) {
			return null;
		}
		for (SistemaIds sistema : values()) {
			if (sistema.getIdSistemaString().equalsIgnoreCase(id.trim())) {
				return sistema;
			}
		}
		return null;
	}
}
