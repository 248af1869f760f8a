// Stand-in for the maker's library (not the original): unchecked exception carrying a business-rule message.
package br.com.seltebex.utils;

public class ExcecaoDeNegocio extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExcecaoDeNegocio(String mensagem) {
		super(mensagem);
	}
}
