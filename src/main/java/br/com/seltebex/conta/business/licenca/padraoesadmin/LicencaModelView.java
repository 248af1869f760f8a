/*
 * Mutable bean for one license as shown to a user: entity number and name, system, version,
 * release-until date and release key, each read and written through a plain getter and setter with
 * no checks.
 */
package br.com.seltebex.conta.business.licenca.padraoesadmin;

import java.util.Date;

public class LicencaModelView
{
	private Integer entidade;
	private String nomeEntidade;
	private String sistema;
	private String numVersao;
	private Date liberadoAte;
	private String chaveLiberacao; 
	
	/**
	 * Explicit no-argument constructor; every field stays null until its setter is called.
	 */
	public LicencaModelView(){  }

	public Integer getEntidade() {
		return entidade;
	}

	public void setEntidade(Integer entidade) {
		this.entidade = entidade;
	}

	public String getNomeEntidade() {
		return nomeEntidade;
	}

	public void setNomeEntidade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
	}

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public String getNumVersao() {
		return numVersao;
	}
	
	public void setNumVersao(String nunVersao) {
		this.numVersao = nunVersao;
	}

	public Date getLiberadoAte() {
		return liberadoAte;
	}

	public void setLiberadoAte(Date liberadoAte) {
		this.liberadoAte = liberadoAte;
	}

	public String getChaveLiberacao() {
		return chaveLiberacao;
	}

	public void setChaveLiberacao(String chaveLiberacao) {
		this.chaveLiberacao = chaveLiberacao;
	}
}
