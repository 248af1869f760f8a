/*
 * Queries licenses, modules and system instances through the shared Conexao, with each method
 * building one JPQL query in a ConsultaComParametros. Most lookups identify clients and modules by
 * their integer idNoSca. buscarLicencaModelPorIdsClientesEIdModulo works with UUID keys instead.
 * Single-row lookups use buscarResultadoUnico and list lookups use buscar.
 */
package br.com.seltebex.conta.persistence.licenca;

import br.com.seltebex.autorizacao.util.constantes.SistemaIds;
import br.com.seltebex.conta.model.licenca.LicencaModel;
import br.com.seltebex.conta.model.sistema.ModuloModel;
import br.com.seltebex.conta.model.sistema.SistemaInstanciaModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.List;
import java.util.UUID;

public class LicencaDAO {

	private Conexao conexao;

	public LicencaDAO(Conexao conexao) {
		this.conexao = conexao;
	}
	
	/**
	 * Both the client and the module are matched by idNoSca through the license's associations,
	 * and one license is expected per pair.
	 */
	public LicencaModel buscarLicencaClienteEModuloSCA(Integer idCliente, Integer idModulo) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar("SELECT licenca ");
		consulta.concatenar("FROM LicencaModel licenca ");
		consulta.concatenar("WHERE licenca.cliente.idNoSca = :idCliente ");
		consulta.concatenar("AND licenca.modulo.idNoSca = :idModulo ");
		
		consulta.adicionarParametro("idCliente", idCliente);
		consulta.adicionarParametro("idModulo", idModulo);

		return this.conexao.buscarResultadoUnico(consulta);
	}

	

	/**
	 * Two subqueries narrow the instances. The first keeps systems owning the module with the
	 * given idModulo; the second keeps instances linked to the client with the given idCliente.
	 * The query returns the instance that passes both tests and expects a single row.
	 */
	public SistemaInstanciaModel buscarSistemaInstanciaCliente(Integer idCliente, Integer idModulo) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar("SELECT instanciaSistema.instancia ");
		consulta.concatenar("FROM InstanciaSistemaModel instanciaSistema ");
		consulta.concatenar("JOIN instanciaSistema.sistema sistema ");
		consulta.concatenar("WHERE sistema.idSistema IN ( ");
		consulta.concatenar(" 	SELECT modulo.sistema.idSistema FROM ModuloModel modulo ");
		consulta.concatenar(" 	WHERE modulo.idNoSca = :idModulo ");
		consulta.adicionarParametro("idModulo", idModulo);
		consulta.concatenar(") ");
		consulta.concatenar("AND instanciaSistema.instancia.idSistemaInstancia IN ( ");
		consulta.concatenar(" 	SELECT instancia2.idSistemaInstancia FROM InstanciaClienteModel instanciaCliente ");
		consulta.concatenar("	JOIN instanciaCliente.instancia instancia2 ");
		consulta.concatenar("	JOIN instanciaCliente.cliente cliente ");
		consulta.concatenar(" 	WHERE cliente.idNoSca = :idCliente ");
		consulta.adicionarParametro("idCliente", idCliente);		
		consulta.concatenar(") ");
		
		return this.conexao.buscarResultadoUnico(consulta);

	}

	/**
	 * No filter: returns every ModuloModel.
	 */
	public List<ModuloModel> buscarTodosModulos() {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT modulo ");
		consulta.concatenar(" FROM ModuloModel modulo ");
		
		return this.conexao.buscar(consulta);
	}


	public List<LicencaModel> buscarLicencasComModulo(Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT licenca ");
		consulta.concatenar(" FROM LicencaModel licenca ");
		// JOIN FETCH loads each license's module in the same query, so reading licenca.modulo
		// afterwards needs no further query.
		consulta.concatenar(" JOIN FETCH licenca.modulo modulo ");
		consulta.concatenar(" WHERE licenca.cliente.idNoSca = :codEntidade ");
		
		consulta.adicionarParametro("codEntidade", codEntidade);
		
		return this.conexao.buscar(consulta);
	}


	/**
	 * Filters by the module's siglaSistema, not by module id, and expects at most one license for
	 * that client.
	 */
	public LicencaModel buscarLicencasPorModulo(Integer codEntidade, String siglaSistema) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT licenca ");
		consulta.concatenar(" FROM LicencaModel licenca ");
		consulta.concatenar(" JOIN licenca.modulo modulo ");
		consulta.concatenar(" WHERE licenca.cliente.idNoSca = :codEntidade ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		
		consulta.concatenar(" AND modulo.siglaSistema = :siglaSistema ");
		consulta.adicionarParametro("siglaSistema", siglaSistema);
		
		return this.conexao.buscarResultadoUnico(consulta);
	}


	public List<LicencaModel> buscarLicencaModelPorIdsClientesEIdModulo(List<UUID> idsClientes, UUID idModulo) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT licenca ");
		consulta.concatenar(" FROM LicencaModel licenca ");
		consulta.concatenar(" JOIN licenca.cliente cliente ");
		consulta.concatenar(" JOIN licenca.modulo modulo ");
		consulta.concatenar(" WHERE cliente.idCliente IN ( :idsClientes ) ");
		
		consulta.adicionarParametro("idsClientes", idsClientes);
		consulta.concatenar(" AND modulo.idModulo = :idModulo ");
		
		// When idModulo is null, the value compared against modulo.idModulo falls back to
		// SistemaIds.CONTA.getIdSistema().
		consulta.adicionarParametro("idModulo", idModulo != null ? idModulo : SistemaIds.CONTA.getIdSistema());
		
		return this.conexao.buscar(consulta);
	}

}
