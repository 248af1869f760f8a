/*
 * Thrown when a protected request has no valid session, and answered with 401 and this fixed
 * message.
 */
package br.com.seltebex.conta.view.infra;

public class ContaSessaoInvalidaException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ContaSessaoInvalidaException() {
		super("Para ter acesso a esta função é necessário estar logado.");
	}
}
