/*
 * Runs HQL-style queries and writes for roles (PapelModel) and their action links (PapelAcaoModel)
 * through the Conexao passed to the constructor, which is the only state the methods share. The
 * paginated listings share one pattern: they build a body of the form FROM PapelModel paper WHERE
 * paper.idPapel IN (subquery), run it once behind SELECT COUNT for the total and once behind
 * SELECT paper through buscarPaginada for the page, and wrap both in a Pagina. Several queries
 * limit roles by authority level, comparing each role's level with a fixed level or with the
 * highest level the user holds in the same client and system. The save methods choose insert or
 * update by whether the entity's id is null.
 */
package br.com.seltebex.conta.persistence.papel;

import br.com.seltebex.autorizacao.util.constantes.SistemaIds;
import br.com.seltebex.conta.model.papel.FiltroPapel;
import br.com.seltebex.conta.model.papel.NivelDeAutoridadePapel;
import br.com.seltebex.conta.model.papel.PapelAcaoModel;
import br.com.seltebex.conta.model.papel.PapelModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;
import br.com.seltebex.utils.front.paginacao.Pagina;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class PapelDAO {

	/**
	 * Every method builds a fresh ConsultaComParametros per call and hands it to this connection.
	 */
	private Conexao conexao;

	public PapelDAO(Conexao conexao) {
		this.conexao = conexao;
	}
	
	public Pagina<PapelModel> listarPapeisQueUsuarioTemNivelIgualOuMenorPorIdClienteENomeComPaginacao(UUID idUsuario,
			UUID idCliente, String filtroNome, Integer numeroPaginaAtual, Integer registrosPorPagina, UUID idSistema) {
		
		// The body starts at FROM so the same text can be prefixed by SELECT COUNT and by SELECT
		// paper below. Filtering inside the IN subquery and selecting by id outside returns each
		// role at most once, so the count and the page agree.
		ConsultaComParametros consulta = new ConsultaComParametros();
		
		consulta.concatenar(" FROM PapelModel paper WHERE paper.idPapel IN ( ");
		consulta.concatenar(" SELECT papel.idPapel ");
		consulta.concatenar(" FROM PapelModel papel ");
		consulta.concatenar(" JOIN papel.cliente cliente ");
		consulta.concatenar(" JOIN papel.sistema sistema ");
		consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
		consulta.adicionarParametro("idCliente", idCliente);
		// With a null idSistema the list covers roles of every system of the client.
		if(idSistema != null){
			consulta.concatenar(" AND sistema.idSistema = :idSistema ");
			consulta.adicionarParametro("idSistema", idSistema);
		}
		// Correlated ceiling: for each candidate role the subquery takes the user's highest level
		// among roles in that same client and system. Example: if the user holds levels 2 and 5 in
		// client C and system S, roles of C/S with level up to 5 are kept. If the user holds
		// nothing there, MAX yields null, the comparison is not true, and that system's roles are
		// left out.
		consulta.concatenar(" AND papel.nivelDeAutoridade <= ( ");
		consulta.concatenar(" SELECT MAX(papel2.nivelDeAutoridade) ");
		consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
		consulta.concatenar(" JOIN papelUsuario.papel papel2 ");
		consulta.concatenar(" JOIN papel2.sistema sistema2 ");
		consulta.concatenar(" JOIN papel2.cliente cliente2 ");
		consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
		consulta.concatenar(" WHERE usuario.idUsuario = :idUsuario ");
		consulta.adicionarParametro("idUsuario", idUsuario);
		consulta.concatenar(" AND cliente2.idCliente = cliente.idCliente ");
		consulta.concatenar(" AND sistema2.idSistema = sistema.idSistema ");
		consulta.concatenar(" ) ");
		
		// Blank or whitespace-only filters add no condition; otherwise the column and the value
		// are both uppercased and wrapped in % for a case-insensitive contains match, e.g. "adm"
		// becomes "%ADM%".
		if (filtroNome != null && !filtroNome.trim().isEmpty()) {
			consulta.concatenar(" AND UPPER(papel.nome) LIKE :filtroNome ");
			consulta.adicionarParametro("filtroNome", "%" + filtroNome.toUpperCase() + "%");
		}
		
		// Closes the IN subquery opened on the first line of the body.
		consulta.concatenar(" ) ");
		
		ConsultaComParametros contador = new ConsultaComParametros();
		contador.concatenar(" SELECT COUNT(paper.idPapel) ");
		contador.concatenar(consulta);
		
		// The total is fetched before the page so the Pagina carries the full match count
		// regardless of page size.
		Long numeroRegistros = (Long) conexao.buscarResultadoUnico(contador);
		
		ConsultaComParametros consultaPaginada = new ConsultaComParametros();
		consultaPaginada.concatenar(" SELECT paper ");
		consultaPaginada.concatenar(consulta);
		// Orders by the system association only; the order of roles within one system is left to
		// the database.
		consultaPaginada.concatenar(" ORDER BY paper.sistema ");
		List<PapelModel> listaConsulta = conexao.buscarPaginada(consultaPaginada, numeroPaginaAtual, registrosPorPagina);
		
		return new Pagina<PapelModel>(listaConsulta, numeroRegistros);
	}
	
	
	public PapelModel gravar(PapelModel papel) {
		// A null id marks a new role, which is inserted; any other id is treated as existing and
		// updated.
		if (papel.getIdPapel() == null) {
			return conexao.inserir(papel);
		}

		return conexao.atualizar(papel);
	}

	public PapelModel buscarPorIdPapel(UUID idPapel) {
		return conexao.buscar(PapelModel.class, idPapel);
	}

	public void excluir(PapelModel papel) {
		conexao.excluir(papel);
	}

	/**
	 * Returns every action link whose role has the given id, with no ordering.
	 */
	public List<PapelAcaoModel> buscarPapelAcaoPorIdPapel(UUID idPapel) {

		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT papelAcao ");
		consulta.concatenar(" FROM PapelAcaoModel papelAcao ");
		consulta.concatenar(" WHERE papelAcao.papel.idPapel = :idPapel ");
		consulta.adicionarParametro("idPapel", idPapel);

		return conexao.buscar(consulta);
	}
	

	public NivelDeAutoridadePapel buscarMaiorNivelAutoridadeDoUsuarioNoSistemaECliente(UUID idUsuario, UUID idSistema,
			UUID idCliente) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		// COALESCE turns the case where the user has no role in that client and system into 0
		// instead of null.
		consulta.concatenar(" SELECT COALESCE(MAX(papel.nivelDeAutoridade), 0) ");
		consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
		consulta.concatenar(" JOIN papelUsuario.papel papel ");
		consulta.concatenar(" JOIN papel.sistema sistema ");
		consulta.concatenar(" JOIN papel.cliente cliente ");
		consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
		consulta.concatenar(" WHERE usuario.idUsuario = :idUsuario ");
		consulta.concatenar(" AND cliente.idCliente = :idCliente ");
		consulta.concatenar(" AND sistema.idSistema = :idSistema ");
		consulta.adicionarParametro("idUsuario", idUsuario);
		consulta.adicionarParametro("idCliente", idCliente);
		consulta.adicionarParametro("idSistema", idSistema);

		return (NivelDeAutoridadePapel) conexao.buscarResultadoUnico(consulta);
	}
	

	/**
	 * Removes all action links of a role in a single HQL statement instead of loading and deleting
	 * each entity.
	 */
	public void excluirPapelAcaoPorIdPapel(UUID idPapel) {

		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" DELETE FROM PapelAcaoModel papelAcao WHERE papelAcao.papel.idPapel = :idPapel ");
		consulta.adicionarParametro("idPapel", idPapel);

		conexao.executarHql(consulta);
	}
	

	public void excluirPapelAcao(PapelAcaoModel papelAcao) {
		conexao.excluir(papelAcao);
	}

	public PapelAcaoModel gravarPapelAcao(PapelAcaoModel papelAcao) {
		// Same insert-or-update rule as gravar, keyed on idPapelAcao.
		if (papelAcao.getIdPapelAcao() == null) {
			return conexao.inserir(papelAcao);
		}

		return conexao.atualizar(papelAcao);
	}

	/**
	 * Reads only the client id through the join, without loading the role entity.
	 */
	public UUID buscarIdClienteDoPapelPorIdPapel(UUID idPapel) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT cliente.idCliente ");
		consulta.concatenar(" FROM PapelModel papel ");
		consulta.concatenar(" JOIN papel.cliente cliente ");
		consulta.concatenar(" WHERE papel.idPapel = :idPapel ");
		consulta.adicionarParametro("idPapel", idPapel);

		return (UUID) conexao.buscarResultadoUnico(consulta);
	}

	public Pagina<PapelModel> listarPapeisPaginadoQueUsuarioTemAcessoPorListaDeFiltroPapelENomePapel(UUID idUsuario,
			List<FiltroPapel> filtros, Integer numeroPaginaAtual, Integer registrosPorPagina, String nomePapel) {

		ConsultaComParametros consulta = new ConsultaComParametros();

		// Roles the user is linked to through PapelUsuarioModel, limited by a disjunction of
		// client/system/level groups built from filtros.
		consulta.concatenar(" FROM PapelModel paper WHERE paper.idPapel IN ( ");
		consulta.concatenar(" SELECT papel.idPapel ");
		consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
		consulta.concatenar(" JOIN papelUsuario.papel papel ");
		consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
		consulta.concatenar(" JOIN papel.cliente cliente ");
		consulta.concatenar(" JOIN papel.sistema sistema ");
		consulta.concatenar(" WHERE usuario.idUsuario = :idUsuario ");
		consulta.adicionarParametro("idUsuario", idUsuario);
		// Only null skips this filter; the match is case-sensitive, and an empty string gives
		// "%%", which matches every name.
		if (nomePapel != null) {
			consulta.concatenar(" AND papel.nome LIKE :nomePapel ");
			consulta.adicionarParametro("nomePapel", "%" + nomePapel + "%");
		}
		// filtros must hold at least one element with non-null client, system and authority, since
		// each is read and converted while building the text.
		consulta.concatenar(" AND ( ");

		Iterator<FiltroPapel> iterador = filtros.iterator();
		while (iterador.hasNext()) {
			FiltroPapel filtro = iterador.next();

			// Each filter becomes one parenthesised group with its ids quoted as text and its
			// level written as the number from paraInt. Example: filters (C1, S1, level 3) and
			// (C2, S2, level 1) give ( cliente = 'C1' AND sistema = 'S1' AND nivel <= 3 ) OR (
			// cliente = 'C2' AND sistema = 'S2' AND nivel <= 1 ).
			consulta.concatenar(" ( ");
			consulta.concatenar("  cliente.idCliente = ");
			consulta.concatenar("'" + filtro.getIdCliente().toString() + "'");
			consulta.concatenar(" AND sistema.idSistema = ");
			consulta.concatenar("'" + filtro.getIdSistema().toString() + "'");
			consulta.concatenar(" AND papel.nivelDeAutoridade <= ");
			consulta.concatenar(filtro.getAutoridade().paraInt());
			consulta.concatenar(" ) ");

			// The OR is written only between groups, so none trails after the last one.
			if (iterador.hasNext()) {
				consulta.concatenar(" OR ");
			}
		}

		// The first parenthesis closes the OR group, the second the IN subquery.
		consulta.concatenar(" )) ");

		ConsultaComParametros contador = new ConsultaComParametros();
		contador.concatenar(" SELECT COUNT(paper.idPapel) ");
		contador.concatenar(consulta);

		Long numeroRegistros = (Long) conexao.buscarResultadoUnico(contador);

		ConsultaComParametros consultaPaginada = new ConsultaComParametros();
		consultaPaginada.concatenar(" SELECT paper ");
		// No ORDER BY is added, so the order of rows across pages is left to the database.
		consultaPaginada.concatenar(consulta);

		List<PapelModel> listaConsulta = conexao.buscarPaginada(consultaPaginada, numeroPaginaAtual, registrosPorPagina);

		return new Pagina<PapelModel>(listaConsulta, numeroRegistros);
	}
	
	public Pagina<PapelModel> listarPapeisQueUsuarioTemNivelIgualOuMenorPorIdClienteEIdSistemaENomeComPaginacaoIgnorandoListaDePapeisPassada(
			UUID idUsuario, UUID idCliente, UUID idSistema, String filtroNome, Integer numeroPaginaAtual,
			Integer registrosPorPagina, List<UUID> papeis) {
		ConsultaComParametros consulta = new ConsultaComParametros();

		consulta.concatenar(" FROM PapelModel paper WHERE paper.idPapel IN ( ");
		consulta.concatenar(" SELECT papel.idPapel ");
		consulta.concatenar(" FROM PapelModel papel ");
		consulta.concatenar(" JOIN papel.cliente cliente ");
		consulta.concatenar(" JOIN papel.sistema sistema ");
		consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
		// Same authority ceiling as the first listing: each role's level must not exceed the
		// user's highest level in that role's client and system.
		consulta.adicionarParametro("idCliente", idCliente);
		
		consulta.concatenar(" AND papel.nivelDeAutoridade <= ( ");
		consulta.concatenar(" SELECT MAX(papel2.nivelDeAutoridade) ");
		consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
		consulta.concatenar(" JOIN papelUsuario.papel papel2 ");
		consulta.concatenar(" JOIN papel2.sistema sistema2 ");
		consulta.concatenar(" JOIN papel2.cliente cliente2 ");
		consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
		consulta.concatenar(" WHERE usuario.idUsuario = :idUsuario ");
		consulta.adicionarParametro("idUsuario", idUsuario);
		consulta.concatenar(" AND cliente2.idCliente = cliente.idCliente ");
		consulta.concatenar(" AND sistema2.idSistema = sistema.idSistema ");
		consulta.concatenar(" ) ");
		
		// papeis must not be null; when it is empty no condition is added at all, rather than an
		// empty NOT IN list.
		if(papeis.size()>0){
			consulta.concatenar(" AND papel.idPapel NOT IN :papeis ");
			consulta.adicionarParametro("papeis", papeis);
		}

		if (filtroNome != null && !filtroNome.trim().isEmpty()) {
			consulta.concatenar(" AND UPPER(papel.nome) LIKE :filtroNome ");
			consulta.adicionarParametro("filtroNome", "%" + filtroNome.toUpperCase() + "%");
		}
		
		// The system filter comes after the others here but sits inside the same subquery, so it
		// narrows the result exactly as in the first listing.
		if (idSistema != null) {
			consulta.concatenar(" AND sistema.idSistema = :idSistema ");
			consulta.adicionarParametro("idSistema", idSistema);
		}

		consulta.concatenar(" ) ");

		ConsultaComParametros contador = new ConsultaComParametros();
		contador.concatenar(" SELECT COUNT(paper.idPapel) ");
		contador.concatenar(consulta);

		Long numeroRegistros = (Long) conexao.buscarResultadoUnico(contador);

		ConsultaComParametros consultaPaginada = new ConsultaComParametros();
		consultaPaginada.concatenar(" SELECT paper ");
		consultaPaginada.concatenar(consulta);

		List<PapelModel> listaConsulta = conexao.buscarPaginada(consultaPaginada, numeroPaginaAtual, registrosPorPagina);

		return new Pagina<PapelModel>(listaConsulta, numeroRegistros);
	}

	/**
	 * Exact, case-sensitive name match inside one client, across all its systems; only the first
	 * row is returned when several roles share the name.
	 */
	public PapelModel buscarPapelPorIdClienteENomePapel(UUID idCliente, String nomePapel) {
		ConsultaComParametros consulta = new ConsultaComParametros();

		consulta.concatenar(" SELECT papel ");
		consulta.concatenar(" FROM PapelModel papel ");
		consulta.concatenar(" WHERE papel.cliente.idCliente = :idCliente ");
		consulta.adicionarParametro("idCliente", idCliente);
		consulta.concatenar(" AND papel.nome = :nomePapel ");
		consulta.adicionarParametro("nomePapel", nomePapel);

		return conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * Unlike the listings, the ceiling here is the level passed in rather than one derived from a
	 * user, and the result is not paginated.
	 */
	public List<PapelModel> buscarPapeisPorIdClienteEIdSistemaComNivelMenorOuIgualAoNivelInformado(UUID idCliente,
			UUID idSistema, NivelDeAutoridadePapel nivel) {
		ConsultaComParametros consulta = new ConsultaComParametros();

		consulta.concatenar(" SELECT paper FROM PapelModel paper WHERE paper.idPapel IN ( ");
		consulta.concatenar(" SELECT papel.idPapel ");
		consulta.concatenar(" FROM PapelModel papel ");
		consulta.concatenar(" JOIN papel.cliente cliente ");
		consulta.concatenar(" JOIN papel.sistema sistema ");
		consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
		consulta.adicionarParametro("idCliente", idCliente);
		consulta.concatenar(" AND sistema.idSistema = :idSistema ");
		consulta.adicionarParametro("idSistema", idSistema);
		consulta.concatenar(" AND papel.nivelDeAutoridade <= :nivel ");
		consulta.adicionarParametro("nivel", nivel);
		consulta.concatenar(" ) ");

		return conexao.buscar(consulta);
	}

	/**
	 * Every role the user holds in that client and system; the IN wrapping returns each role once
	 * even if the user has several links to it.
	 */
	public List<PapelModel> buscarPapeisDoUsuarioParaIdClienteEIdSistema(UUID idUsuario, UUID idCliente,
			UUID idSistema) {
		ConsultaComParametros consulta = new ConsultaComParametros();

		consulta.concatenar(" SELECT paper FROM PapelModel paper WHERE paper.idPapel IN ( ");
		consulta.concatenar(" SELECT papel.idPapel ");
		consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
		consulta.concatenar(" JOIN papelUsuario.papel papel ");
		consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
		consulta.concatenar(" JOIN papel.cliente cliente ");
		consulta.concatenar(" JOIN papel.sistema sistema ");
		consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
		consulta.adicionarParametro("idCliente", idCliente);
		consulta.concatenar(" AND sistema.idSistema = :idSistema ");
		consulta.adicionarParametro("idSistema", idSistema);
		consulta.concatenar(" AND usuario.idUsuario = :idUsuario ");
		consulta.adicionarParametro("idUsuario", idUsuario);
		consulta.concatenar(" ) ");

		return conexao.buscar(consulta);
	}

	/**
	 * Selects USUARIO-level roles of the client and system that are linked to at least one user,
	 * since the subquery starts from PapelUsuarioModel; no particular user is filtered.
	 */
	public Pagina<PapelModel> buscarPapeisDeUsuarioParaIdClienteEIdSistema(UUID idCliente, UUID idSistema,
			Integer pagina, Integer quantidade, String nome, String ordenacao) {
		ConsultaComParametros consulta = new ConsultaComParametros();

		consulta.concatenar(" FROM PapelModel paper WHERE paper.idPapel IN ( ");
		consulta.concatenar(" SELECT papel.idPapel ");
		consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
		consulta.concatenar(" JOIN papelUsuario.papel papel ");
		consulta.concatenar(" JOIN papel.cliente cliente ");
		consulta.concatenar(" JOIN papel.sistema sistema ");
		consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
		consulta.adicionarParametro("idCliente", idCliente);
		consulta.concatenar(" AND sistema.idSistema = :idSistema ");
		consulta.adicionarParametro("idSistema", idSistema);
		consulta.concatenar(" AND papel.nivelDeAutoridade = :nivel ");
		consulta.adicionarParametro("nivel", NivelDeAutoridadePapel.USUARIO);

		// Null skips the filter. The value is uppercased in Java and both sides go through
		// UNACCENT in the database, so the match ignores case and accents, e.g. "joao" matches a
		// name stored with an accent.
		if (nome != null) {
			consulta.concatenar(" AND UPPER(UNACCENT(papel.nome)) LIKE UNACCENT(:nome) ");
			consulta.adicionarParametro("nome", "%" + nome.toUpperCase() + "%");
		}

		consulta.concatenar(" ) ");

		ConsultaComParametros consultaTotal = new ConsultaComParametros();
		consultaTotal.concatenar(" SELECT COUNT(paper.idPapel) ");
		consultaTotal.concatenar(consulta);

		Long totalDeRegistros = (Long) conexao.buscarResultadoUnico(consultaTotal);

		ConsultaComParametros consultaPaginada = new ConsultaComParametros();
		consultaPaginada.concatenar(" SELECT paper ");
		consultaPaginada.concatenar(consulta);
		// somente ASC ou DESC entram na consulta
		if (ordenacao != null && ("ASC".equalsIgnoreCase(ordenacao.trim()) || "DESC".equalsIgnoreCase(ordenacao.trim()))) {
			consultaPaginada.concatenar(" ORDER BY paper.nome " + ordenacao.trim().toUpperCase());
		} else {
			consultaPaginada.concatenar(" ORDER BY paper.nome ");
		}

		List<PapelModel> registros = conexao.buscarPaginada(consultaPaginada, pagina, quantidade);

		return new Pagina<PapelModel>(registros, totalDeRegistros);
	}
	
	/**
	 * Same as the previous method but accepts several systems, bound as a list in the IN clause.
	 */
	public Pagina<PapelModel> buscarPapeisDeUsuarioParaIdClienteEidsSistemas(UUID idCliente, List<UUID> idsSistemas,
			Integer pagina, Integer quantidade, String nome, String ordenacao) {
		ConsultaComParametros consulta = new ConsultaComParametros();

		consulta.concatenar(" FROM PapelModel paper WHERE paper.idPapel IN ( ");
		consulta.concatenar(" SELECT papel.idPapel ");
		consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
		consulta.concatenar(" JOIN papelUsuario.papel papel ");
		consulta.concatenar(" JOIN papel.cliente cliente ");
		consulta.concatenar(" JOIN papel.sistema sistema ");
		consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
		consulta.adicionarParametro("idCliente", idCliente);
		consulta.concatenar(" AND sistema.idSistema IN (:idsSistemas) ");
		consulta.adicionarParametro("idsSistemas", idsSistemas);
		consulta.concatenar(" AND papel.nivelDeAutoridade = :nivel ");
		consulta.adicionarParametro("nivel", NivelDeAutoridadePapel.USUARIO);

		if (nome != null) {
			consulta.concatenar(" AND UPPER(UNACCENT(papel.nome)) LIKE UNACCENT(:nome) ");
			consulta.adicionarParametro("nome", "%" + nome.toUpperCase() + "%");
		}

		consulta.concatenar(" ) ");

		ConsultaComParametros consultaTotal = new ConsultaComParametros();
		consultaTotal.concatenar(" SELECT COUNT(paper.idPapel) ");
		consultaTotal.concatenar(consulta);

		Long totalDeRegistros = (Long) conexao.buscarResultadoUnico(consultaTotal);

		ConsultaComParametros consultaPaginada = new ConsultaComParametros();
		consultaPaginada.concatenar(" SELECT paper ");
		consultaPaginada.concatenar(consulta);
		// somente ASC ou DESC entram na consulta
		if (ordenacao != null && ("ASC".equalsIgnoreCase(ordenacao.trim()) || "DESC".equalsIgnoreCase(ordenacao.trim()))) {
			consultaPaginada.concatenar(" ORDER BY paper.nome " + ordenacao.trim().toUpperCase());
		} else {
			consultaPaginada.concatenar(" ORDER BY paper.nome ");
		}

		List<PapelModel> registros = conexao.buscarPaginada(consultaPaginada, pagina, quantidade);

		return new Pagina<PapelModel>(registros, totalDeRegistros);
	}
	
	/**
	 * Roles of every client and system linked to the user. It selects straight from the link rows
	 * instead of using the IN wrapping, so each PapelUsuarioModel row yields one entry.
	 */
	public List<PapelModel> bucarPapeisPorIdUsuario(UUID idUsuario) {

		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT papel ");
		consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
		consulta.concatenar(" JOIN papelUsuario.papel papel ");
		consulta.concatenar(" WHERE papelUsuario.usuario.idUsuario = :idUsuario ");
		consulta.adicionarParametro("idUsuario", idUsuario);

		return conexao.buscar(consulta);
	}

	/**
	 * Looks up the role in the given client that belongs to the fixed system from
	 * SistemaIds.TRAMITACAO_PROCESSO and has papelCidadao set to 'S'.
	 */
	public PapelModel bucarPapelCidadaoEProcessos(UUID idCliente){
	    	ConsultaComParametros consulta = new ConsultaComParametros();
	    	
	        consulta.concatenar(" SELECT papel ");
	        consulta.concatenar(" FROM PapelModel papel ");
	        consulta.concatenar(" JOIN papel.cliente cliente ");
	        consulta.concatenar(" JOIN papel.sistema sistema ");
	        consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
	        consulta.adicionarParametro("idCliente", idCliente);
	        consulta.concatenar(" AND sistema.idSistema = :idSistema ");
	        consulta.adicionarParametro("idSistema", SistemaIds.TRAMITACAO_PROCESSO.getIdSistema());
	        consulta.concatenar(" AND papel.papelCidadao = 'S' ");
	        
	        // Expects a single match; the result is returned without an explicit cast.
	        return conexao.buscarResultadoUnico(consulta);
    }
}
