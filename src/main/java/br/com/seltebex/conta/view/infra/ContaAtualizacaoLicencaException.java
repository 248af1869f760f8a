/*
 * An unchecked exception with a fixed message for a failed licence update.
 */
package br.com.seltebex.conta.view.infra;

public class ContaAtualizacaoLicencaException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	public ContaAtualizacaoLicencaException() {
		super("Ocorreu um erro ao atualizar a licença");
	}
}
