/*
 * Holds one license entry of the request: SCA ids for system and client plus the login limit. The
 * limit is stored as a dd-MM-yyyy string and parsed to a Date when read.
 */
package br.com.seltebex.conta.business.licenca;

import br.com.seltebex.utils.tratamento.TrataData;

import com.google.gson.Gson;

import java.sql.Timestamp;
import java.util.Date;

public class SolicitacaoLicencaSaasVO {

	private Integer idSistema;
	private Integer idCliente;
	/**
	 * Gson fills this field straight from the JSON without calling the Timestamp setter, and the
	 * getter parses it with the dd-MM-yyyy pattern.
	 */
	private String podeLogarAte;

	public Integer getIdSistema() {
		return idSistema;
	}
	public void setIdSistema(Integer idSistema) {
		this.idSistema = idSistema;
	}

	public Integer getIdCliente() {
		return idCliente;
	}
	public void setIdCliente(Integer idCliente) {
		this.idCliente = idCliente;
	}

	/**
	 * Client 1 always reads as 31-12-2999 whatever was sent. For other clients a null string stays
	 * null, which gravarLicencas treats as a revocation.
	 */
	public Date getPodeLogarAte() {

		if (idCliente.equals(1)) {
			return TrataData.getDate("31-12-2999", "dd-MM-yyyy");
		}

		if (podeLogarAte == null) {
			return null;
		} else {
			return TrataData.getDate(podeLogarAte, "dd-MM-yyyy");
		}
	}
	/**
	 * Formats the Timestamp into the dd-MM-yyyy string field; a null argument leaves any earlier
	 * value in place.
	 */
	public void setPodeLogarAte(Timestamp podeLogarAte) {
		if (podeLogarAte != null) {
			this.podeLogarAte = TrataData.getDate(podeLogarAte, "dd-MM-yyyy");
		}
	}


	/**
	 * Gson serializes fields directly, so the date appears as its stored string and the getter's
	 * client-1 substitution does not apply.
	 */
	public String toJson() {
		return new Gson().toJson(this);
	}

}
