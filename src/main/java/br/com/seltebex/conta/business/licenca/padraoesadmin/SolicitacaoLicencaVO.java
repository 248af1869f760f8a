/*
 * One license entry from the service answer, with every field kept as received; the two dates stay
 * as dd/MM/yyyy text and are parsed on demand by the AsDate methods, which the controller uses to
 * fill and to gate license records.
 */
package br.com.seltebex.conta.business.licenca.padraoesadmin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SolicitacaoLicencaVO
{
	private String nomeEntidade;
	private Integer entidade;
	private String sistema;
	private String numVersao;
	private String liberadoAte;
	private String chaveLiberacao;
	private String instaladoEm;
	private String chaveInstalacao;

	public String getNomeEntidade()
	{
		return nomeEntidade;
	}

	public void setNomeEntidade(String nomeEntidade)
	{
		this.nomeEntidade = nomeEntidade;
	}

	public Integer getEntidade()
	{
		return entidade;
	}

	public void setEntidade(Integer entidade)
	{
		this.entidade = entidade;
	}

	public String getSistema()
	{
		return sistema;
	}

	public void setSistema(String sistema)
	{
		this.sistema = sistema;
	}

	public String getChaveLiberacao()
	{
		return chaveLiberacao;
	}

	public void setChaveLiberacao(String chaveLiberacao)
	{
		this.chaveLiberacao = chaveLiberacao;
	}

	public String getLiberadoAte()
	{
		return liberadoAte;
	}
	
	/**
	 * Uses a new SimpleDateFormat per call, so no formatter is shared between threads. A
	 * ParseException yields null, which makes the controller skip the entry. The default lenient
	 * parsing rolls day 32 of month 1 over to day 1 of month 2 instead of failing.
	 */
	public Date getLiberadoAteAsDate()
	{
		try
		{
			return new SimpleDateFormat("dd/MM/yyyy").parse(liberadoAte);
		}
		catch (ParseException e)
		{
			return null;
		}
	}
	
	/**
	 * Same parsing as getLiberadoAteAsDate; a null result is stored as the install date.
	 */
	public Date getInstaladoEmAsDate()
	{
		try
		{
			return new SimpleDateFormat("dd/MM/yyyy").parse(instaladoEm);
		}
		catch (ParseException e)
		{
			return null;
		}
	}

	public void setLiberadoAte(String liberadoAte)
	{
		this.liberadoAte = liberadoAte;
	}

	public String getNumVersao()
	{
		return numVersao;
	}

	public void setNumVersao(String numVersao)
	{
		this.numVersao = numVersao;
	}

	public String getInstaladoEm()
	{
		return instaladoEm;
	}

	public void setInstaladoEm(String instaladoEm)
	{
		this.instaladoEm = instaladoEm;
	}

	public String getChaveInstalacao()
	{
		return chaveInstalacao;
	}

	public void setChaveInstalacao(String chaveInstalacao)
	{
		this.chaveInstalacao = chaveInstalacao;
	}
}
