package br.com.seltebex.conta.model.chat;

/**
 * Three chat presence states, each with a label for display.
 */
public enum StatusChatUsuario {

	ONLINE("Online"),
	NAO_PERTURBE("Não perturbe"),
	AUSENTE("Ausente");
	
	/**
	 * Only the label returned by getDescricao lives here; ConfigChatUsuarioModel persists the
	 * constant name instead.
	 */
	private final String descricao;
	
	private StatusChatUsuario(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
	
}
