/*
 * Looks up and saves clients through the shared Conexao. Most queries are JPQL assembled piecewise
 * in a ConsultaComParametros; one method uses native SQL on table names. Three methods select
 * clients through the same subquery, which joins PapelUsuarioModel to papel, cliente and usuario.
 * Both paginated methods build one shared fragment starting at FROM. They then prepend SELECT
 * COUNT for the total and SELECT with ORDER BY for the page, so the total and the page apply the
 * same filter.
 */
package br.com.seltebex.conta.persistence.licenca;

import br.com.seltebex.conta.model.licenca.ClienteModel;
import br.com.seltebex.conta.model.papel.NivelDeAutoridadePapel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;
import br.com.seltebex.utils.front.OpcaoParaSelect;
import br.com.seltebex.utils.front.paginacao.Pagina;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class ClienteDAO {

	private Conexao conexao;

	public ClienteDAO(Conexao conexao) {
		this.conexao = conexao;
	}
	
	
	/**
	 * The subquery keeps the clients where the user holds a role with nivelDeAutoridade at or
	 * above ADMINISTRADOR. The outer query ranges over ClienteModel and filters by id with IN. A
	 * client therefore appears once even if the user has several qualifying roles.
	 */
	public List<ClienteModel> buscarClientesPorIdUsuarioAdmin(UUID idUsuario) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT cli FROM ClienteModel cli WHERE cli.idCliente IN ( ");

		consulta.concatenar(" SELECT cliente.idCliente ");
		consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
		consulta.concatenar(" JOIN papelUsuario.papel papel ");
		consulta.concatenar(" JOIN papel.cliente cliente ");
		consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
		consulta.concatenar(" WHERE papel.nivelDeAutoridade >= :nivelDeAutoridade ");
		consulta.concatenar(" AND usuario.idUsuario = :idUsuario ");
		
		consulta.concatenar(" ) ");
		consulta.adicionarParametro("nivelDeAutoridade", NivelDeAutoridadePapel.ADMINISTRADOR);
		consulta.adicionarParametro("idUsuario", idUsuario);
		
		return this.conexao.buscar(consulta);
	}
	
	/**
	 * Looks the client up by primary key with conexao.buscar(Class, id), without a query.
	 */
	public ClienteModel buscarPorIdCliente(UUID idCliente) {
		
        return conexao.buscar(ClienteModel.class, idCliente);		
		
	}	


	/**
	 * Matches on idNoSca, not on the UUID key, and expects at most one row.
	 */
	public ClienteModel buscarClienteSCA(Integer idCliente) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar("SELECT cliente ");
		consulta.concatenar("FROM ClienteModel cliente ");
		consulta.concatenar("WHERE cliente.idNoSca = :idCliente ");

		consulta.adicionarParametro("idCliente", idCliente);
		return this.conexao.buscarResultadoUnico(consulta);
	}

	/**
	 * Binds the whole list to one named parameter inside IN (...).
	 */
	public List<ClienteModel> buscarClientesById(List<UUID> idsCliente) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar("SELECT cliente ");
		consulta.concatenar("FROM ClienteModel cliente ");
		consulta.concatenar("WHERE cliente.idCliente IN (:idCliente) ");

		consulta.adicionarParametro("idCliente", idsCliente);

		return this.conexao.buscar(consulta);
	}
	

	
	/**
	 * The fragment has no SELECT. It becomes the body of both the count query and the page query.
	 */
	public Pagina<ClienteModel> listarClientesPaginado(Integer numeroPaginaAtual, Integer registrosPorPagina, String ordenacao, String busca){

		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" FROM ClienteModel cliente ");

		// A null or blank busca skips the WHERE, so the count and the page cover every client.
		if(busca != null && !busca.isBlank()) {
			consulta.concatenar(" WHERE (UPPER(cliente.nome) LIKE :busca ");
			consulta.concatenar(" OR UPPER(str(cliente.idNoSca)) LIKE :busca ) ");

			// Both sides are uppercased for a case-insensitive contains test. busca "ab" becomes
			// "%AB%", which matches either the name or idNoSca rendered as text with str().
			consulta.adicionarParametro("busca", "%"+busca.toUpperCase()+"%");
		}
				
		ConsultaComParametros contador = new ConsultaComParametros();
		contador.concatenar(" SELECT COUNT(cliente.idCliente) ");
		contador.concatenar(consulta);
		// The count ignores paging, so Pagina receives the total number of matching rows and not
		// only the size of this page.
		Long numeroRegistros = conexao.buscarResultadoUnico(contador);
		
		ConsultaComParametros consultaPaginada = new ConsultaComParametros();
		consultaPaginada.concatenar(" SELECT cliente ");
		consultaPaginada.concatenar(consulta);
		// ordenacao is appended verbatim. It must be a valid ordering expression over the alias
		// cliente, for example "cliente.nome ASC".
		consultaPaginada.concatenar(" ORDER BY " + ordenacao);
		List<ClienteModel> listaConsulta = conexao.buscarPaginada(consultaPaginada, numeroPaginaAtual, registrosPorPagina);

		return new Pagina<ClienteModel>(listaConsulta, numeroRegistros);
		
	}


	/**
	 * Same primary-key lookup as buscarPorIdCliente.
	 */
	public ClienteModel buscarClientePorIdCliente(UUID idCliente) {
		
	    return conexao.buscar(ClienteModel.class, idCliente);		
	        
		
	}
	
	/**
	 * A null idCliente means inserir; otherwise atualizar.
	 */
	public ClienteModel gravar(ClienteModel cliente) {
		if(cliente.getIdCliente() == null) {
			return this.conexao.inserir(cliente);
		}
		
		return this.conexao.atualizar(cliente);
	}
	
	
	/**
	 * Paginated, select-ready form of the admin lookup. The optional nome filter goes inside the
	 * subquery and applies to the joined cliente alias.
	 */
	public Pagina<OpcaoParaSelect> buscarClientesPorIdUsuarioAdmin(UUID idUsuario, String nome, Integer numeroPaginaAtual, Integer registrosPorPagina) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" FROM ClienteModel cli WHERE cli.idCliente IN ( ");

		consulta.concatenar(" SELECT cliente.idCliente ");
		consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
		consulta.concatenar(" JOIN papelUsuario.papel papel ");
		consulta.concatenar(" JOIN papel.cliente cliente ");
		consulta.concatenar(" JOIN papelUsuario.usuario usuario ");

		consulta.concatenar(" WHERE papel.nivelDeAutoridade >= :nivelDeAutoridade ");
		consulta.adicionarParametro("nivelDeAutoridade", NivelDeAutoridadePapel.ADMINISTRADOR);

		consulta.concatenar(" AND usuario.idUsuario = :idUsuario ");
		consulta.adicionarParametro("idUsuario", idUsuario);
		
		if(nome != null && !nome.isBlank()) {
			consulta.concatenar("AND UPPER(cliente.nome) LIKE :nome ");
			consulta.adicionarParametro("nome", "%"+nome.toUpperCase()+"%");
		}
		
		// Closes the IN subquery. It must come after the optional nome clause, or that clause
		// would land outside the subquery.
		consulta.concatenar(" ) ");
		
		
		ConsultaComParametros contador = new ConsultaComParametros();
		contador.concatenar(" SELECT COUNT(cli.idCliente) ");
		contador.concatenar(consulta);
		Long numeroRegistros = conexao.buscarResultadoUnico(contador);

		
		ConsultaComParametros consultaPaginada = new ConsultaComParametros();
		consultaPaginada.concatenar(" SELECT cli ");
		consultaPaginada.concatenar(consulta);
		// Sorting is fixed on idNoSca so the pages keep a stable order.
		consultaPaginada.concatenar(" ORDER BY cli.idNoSca");
		List<ClienteModel> listaConsulta = conexao.buscarPaginada(consultaPaginada, numeroPaginaAtual, registrosPorPagina);

		// Each client becomes an option keyed by its UUID. The label is idNoSca, a dash, then the
		// name: idNoSca 42 and nome "Alfa" give "42 - Alfa".
		return new Pagina<OpcaoParaSelect>(
			listaConsulta.stream().map(item -> new OpcaoParaSelect(item.getIdCliente(), item.getIdNoSca() + " - " + item.getNome()))
            .collect(Collectors.toList())
		, numeroRegistros);
		
	}

	/**
	 * No filter: returns every ClienteModel.
	 */
	public List<ClienteModel> buscarTodosClientes() {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT cliente FROM ClienteModel cliente ");
		
		return this.conexao.buscar(consulta);
	}
	
	/**
	 * Same subquery as the admin lookup but without the nivelDeAutoridade condition. A role of any
	 * level links the user to the client, and only the ids are returned.
	 */
	public List<UUID> buscarIdsClientesPorIdUsuario(UUID idUsuario) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT cli.idCliente FROM ClienteModel cli WHERE cli.idCliente IN ( ");

		consulta.concatenar(" SELECT cliente.idCliente ");
		consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
		consulta.concatenar(" JOIN papelUsuario.papel papel ");
		consulta.concatenar(" JOIN papel.cliente cliente ");
		consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
		consulta.concatenar(" WHERE usuario.idUsuario = :idUsuario ");
		consulta.concatenar(" ) ");
		
		consulta.adicionarParametro("idUsuario", idUsuario);
		
		return this.conexao.buscar(consulta);
	}

	public String buscarIdClienteNoScaPorIdCliente(UUID idCliente) {
			ConsultaComParametros consulta = new ConsultaComParametros();
			consulta.concatenar("SELECT cliente.idNoSca ");
			consulta.concatenar("FROM ClienteModel cliente ");
			consulta.concatenar("WHERE cliente.idCliente = :idCliente ");

			consulta.adicionarParametro("idCliente", idCliente);
			// "0" is the default when the query yields null. Otherwise the Integer is turned into
			// text, so idNoSca 1234 returns "1234".
			String idNoScaTexto = "0";
			Integer idNoSca = conexao.buscarResultadoUnico(consulta);
			if(idNoSca != null) {
				idNoScaTexto = idNoSca.toString();
			}
			
			return idNoScaTexto;
			
			
		}

	
	/**
	 * Native SQL, so the table and column names here are database names, not entity names.
	 * DISTINCT drops duplicate clients reached through several instance rows. The CAST makes each
	 * row a text id.
	 */
	public List<String> buscarIdClientePorUrlSistemaEIdSistema(String urlSistema, UUID idSistema) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT DISTINCT CAST(cli.idcliente AS VARCHAR) ");
		consulta.concatenar(" FROM cliente cli ");
		consulta.concatenar(" JOIN instanciacliente itc ON itc.idcliente  = cli.idcliente ");
		consulta.concatenar(" JOIN sistemainstancia sit ON sit.idsistemainstancia = itc.idsistemainstancia ");
		// instanciasistema is joined through the same idsistemainstancia so the result can be
		// limited to instances of the given idSistema.
		consulta.concatenar(" JOIN instanciasistema its ON its.idsistemainstancia = sit.idsistemainstancia ");
		consulta.concatenar(" WHERE sit.url = :urlSistema ");
		consulta.adicionarParametro("urlSistema", urlSistema);
		consulta.concatenar(" AND its.idsistema = :idSistema ");
		consulta.adicionarParametro("idSistema", idSistema);
		
		List<Object> listRetorno = this.conexao.buscarSqlNativo(consulta);
		
		List<String> listIdsCliente = new ArrayList<>();
		
		// Each native row comes back as an Object, and toString turns it into the id text.
		for(Object retorno : listRetorno) {
			listIdsCliente.add(retorno.toString());
		}
		
		return listIdsCliente;
	}

}
