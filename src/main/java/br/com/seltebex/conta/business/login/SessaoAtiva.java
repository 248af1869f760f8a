/*
 * Holds one active session: the date it stays valid until and the login response stored for it,
 * both set and read by the session controller.
 */
package br.com.seltebex.conta.business.login;

import java.util.Date;

public class SessaoAtiva {
	
	private Date validaAte;
	
	private LoginRespostaJson tokemJwt;

	public Date getValidaAte() {
		return validaAte;
	}

	public void setValidaAte(Date validaAte) {
		this.validaAte = validaAte;
	}

	public LoginRespostaJson getTokemJwt() {
		return tokemJwt;
	}

	public void setTokemJwt(LoginRespostaJson tokemJwt) {
		this.tokemJwt = tokemJwt;
	}


}
