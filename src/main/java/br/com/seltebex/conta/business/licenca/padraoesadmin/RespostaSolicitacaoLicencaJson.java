/*
 * Wrapper for the licensing service's JSON answer, a message container plus license entries, which
 * Gson fills in chamar and toJson writes back out.
 */
package br.com.seltebex.conta.business.licenca.padraoesadmin;

import br.com.seltebex.utils.front.mensagem.EsMensagens;

import com.google.gson.Gson;

import java.util.List;

public class RespostaSolicitacaoLicencaJson
{
	/**
	 * Initialized so chamar can add errors to a fresh instance without a null check.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private List<SolicitacaoLicencaVO> licencas;

	public EsMensagens getEsMensagens()
	{
		return esMensagens;
	}

	public void setEsMensagens(EsMensagens esMensagens)
	{
		this.esMensagens = esMensagens;
	}

	public List<SolicitacaoLicencaVO> getLicencas()
	{
		return licencas;
	}

	public void setLicencas(List<SolicitacaoLicencaVO> licencas)
	{
		this.licencas = licencas;
	}

	public String toJson()
	{
		return new Gson().toJson(this);
	}
}
