// Stand-in for the maker's library (not the original): fixed Portuguese texts shown instead of raw exception texts.
package br.com.seltebex.utils.front.mensagem;

public enum MensagensPadrao {

	NULL_POINTER_EXCEPTION("Ocorreu um erro inesperado: uma informação necessária não foi encontrada. Tente novamente ou contate o suporte.");

	private final String mensagem;

	MensagensPadrao(String mensagem) {
		this.mensagem = mensagem;
	}

	public String getMensagem() {
		return mensagem;
	}
}
