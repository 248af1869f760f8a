/*
 * Collects SolicitacaoLicencaSaasVO entries in a list that is created on the first add and
 * serializes the whole object with Gson. With nothing added the list stays null, and Gson omits
 * null fields by default, producing "{}".
 */
package br.com.seltebex.conta.business.licenca;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class EnvioSolicitacaoLicencaSaasJson {

	private List<SolicitacaoLicencaSaasVO> licencas;

	public EnvioSolicitacaoLicencaSaasJson() {}

	public void adicionarLicenca(SolicitacaoLicencaSaasVO licenca) {
		if (licencas == null) {
			licencas = new ArrayList<>();
		}

		licencas.add(licenca);
	}

	public List<SolicitacaoLicencaSaasVO> getLicencas() {
		return licencas;
	}

	public void setLicencas(List<SolicitacaoLicencaSaasVO> licencas) {
		this.licencas = licencas;
	}

	public String toJson() {
		return new Gson().toJson(this);
	}

}
