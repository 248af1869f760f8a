/*
 * Reads and writes system, system-instance and client-instance records through one shared Conexao,
 * mixing JPQL over entity classes with native SQL over table names. Each query is assembled from
 * ConsultaComParametros text fragments, with named parameters bound separately, and handed to a
 * single Conexao call that returns entities, one result, or raw native rows. The two paginated
 * listings build one FROM/WHERE fragment, then prefix it once with COUNT for the total and once
 * with SELECT for the page, so both use the same filter. Admin-scoped lookups keep only roles that
 * link the given user and client at or above the ADMINISTRADOR authority level.
 */
package br.com.seltebex.conta.persistence.sistema;

import br.com.seltebex.conta.model.papel.NivelDeAutoridadePapel;
import br.com.seltebex.conta.model.sistema.InstanciaSistemaModel;
import br.com.seltebex.conta.model.sistema.SistemaInstanciaModel;
import br.com.seltebex.conta.model.sistema.SistemaModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;
import br.com.seltebex.utils.front.OpcaoParaSelect;
import br.com.seltebex.utils.front.paginacao.Pagina;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Holds no state besides the connection, and no method relies on another having been called first.
 */
public class SistemaDAO {

    /**
     * Every query and write in this class goes through this connection, which is set only in the
     * constructor.
     */
    private Conexao conexao;

    public SistemaDAO(Conexao conexao) {
        this.conexao = conexao;
    }

    /**
     * Returns the systems where the user holds, under the given client, a role whose authority
     * compares at or above ADMINISTRADOR; because the roles are matched inside an IN subquery, a
     * system reached through several such roles is returned once.
     */
    public List<SistemaModel> buscarSistemasPorIdUsuarioAdminEIdCliente(UUID idUsuario, UUID idCliente) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT system FROM SistemaModel system WHERE system.idSistema IN ( ");
        consulta.concatenar(" SELECT sistema.idSistema ");
        consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
        consulta.concatenar(" JOIN papelUsuario.papel papel ");
        consulta.concatenar(" JOIN papel.sistema sistema ");
        consulta.concatenar(" JOIN papel.cliente cliente ");
        consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
        // Using >= also accepts authority levels above ADMINISTRADOR, not only that level itself.
        consulta.concatenar(" WHERE papel.nivelDeAutoridade >= :nivelDeAutoridade ");
        consulta.concatenar(" AND usuario.idUsuario = :idUsuario ");
        consulta.concatenar(" AND cliente.idCliente = :idCliente ");
        consulta.concatenar(" ) ");

        consulta.adicionarParametro("nivelDeAutoridade", NivelDeAutoridadePapel.ADMINISTRADOR);
        consulta.adicionarParametro("idUsuario", idUsuario);
        consulta.adicionarParametro("idCliente", idCliente);

        return conexao.buscar(consulta);
    }

    /**
     * Lists the instances of one system that the user administers for the given client, returned
     * as SistemaInstanciaModel entities.
     */
    public List<SistemaInstanciaModel> buscarInstanciaSistemaPorIdSistemaEIdClienteEUsuarioAdmin(UUID idSistema,
            UUID idCliente, UUID idUsuario) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT inst FROM SistemaInstanciaModel inst WHERE inst.idSistemaInstancia IN ( ");
        consulta.concatenar(" SELECT instancia.idSistemaInstancia ");
        // The comma-separated entities form a cross product; the equality conditions below tie
        // instanciaCliente and instanciaSistema to the role's instance, so only instances linked
        // to the client and attached to the system survive, and removing any of them would let
        // unrelated instances through.
        consulta.concatenar(" FROM PapelUsuarioModel papelUsuario, ");
        consulta.concatenar(" InstanciaClienteModel instanciaCliente, InstanciaSistemaModel instanciaSistema ");
        consulta.concatenar(" JOIN papelUsuario.papel papel ");
        consulta.concatenar(" JOIN papel.sistema sistema ");
        consulta.concatenar(" JOIN papel.cliente cliente ");
        consulta.concatenar(" JOIN papel.instancia instancia ");
        consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
        consulta.concatenar(" WHERE papel.nivelDeAutoridade >= :nivelDeAutoridade ");
        consulta.concatenar(" AND instanciaCliente.cliente.idCliente = cliente.idCliente ");
        consulta.concatenar(" AND instanciaCliente.instancia.idSistemaInstancia = instancia.idSistemaInstancia ");
        consulta.concatenar(" AND instanciaSistema.sistema.idSistema = sistema.idSistema ");
        consulta.concatenar(" AND instanciaSistema.instancia.idSistemaInstancia = instancia.idSistemaInstancia ");
        consulta.concatenar(" AND usuario.idUsuario = :idUsuario ");
        consulta.concatenar(" AND sistema.idSistema = :idSistema ");
        consulta.concatenar(" AND cliente.idCliente = :idCliente ");
        consulta.concatenar(" ) ");

        consulta.adicionarParametro("nivelDeAutoridade", NivelDeAutoridadePapel.ADMINISTRADOR);
        consulta.adicionarParametro("idCliente", idCliente);
        consulta.adicionarParametro("idSistema", idSistema);
        consulta.adicionarParametro("idUsuario", idUsuario);

        return conexao.buscar(consulta);
    }

    /**
     * Returns one SistemaModel, the system referenced by the module's sistema association, and
     * casts the single result to that type.
     */
    public SistemaModel buscarSistemasPorIdModulo(UUID idModulo) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT system FROM SistemaModel system WHERE system.idSistema IN ( ");
        consulta.concatenar(" SELECT sistema.idSistema ");
        consulta.concatenar(" FROM ModuloModel modulo ");
        consulta.concatenar(" JOIN modulo.sistema sistema ");
        consulta.concatenar(" WHERE modulo.idModulo = :idModulo ");
        consulta.concatenar(" ) ");

        consulta.adicionarParametro("idModulo", idModulo);

        return (SistemaModel) conexao.buscarResultadoUnico(consulta);
    }

    /**
     * Primary-key lookup through the connection, with no query text.
     */
    public SistemaInstanciaModel buscarSistemaInstanciaPorIdSistemaInstancia(UUID idSistemaInstancia) {
        return conexao.buscar(SistemaInstanciaModel.class, idSistemaInstancia);
    }

    /**
     * Primary-key lookup of a system by its id through the connection.
     */
    public SistemaModel buscarSistemaProIdSistema(UUID idSistema) {
        return conexao.buscar(SistemaModel.class, idSistema);
    }

    /**
     * Returns one page of instance-system links filtered by instance name, together with the total
     * number of matching rows, which the caller can use to work out the page count.
     */
    public Pagina<InstanciaSistemaModel> listarInstanciaSistemaPaginado(Integer numeroPaginaAtual,
            Integer registrosPorPagina, String ordenacao, String busca) {

        // a ordenação é concatenada na consulta, então só são aceitos campos e ASC/DESC
        if (ordenacao != null && !ordenacao.isBlank() && !ordenacao.trim().matches(
                "(?i)[\\w.]+(\\s+(ASC|DESC))?(\\s*,\\s*[\\w.]+(\\s+(ASC|DESC))?)*")) {
            // The pattern accepts comma-separated field paths, each with an optional ASC or DESC
            // in any case. For example, "instancia.nome desc, idInstanciaSistema" passes, while
            // "nome; x" fails at the semicolon and stops here before any query runs. The check
            // matters because the ordering is appended as text and is not bound as a parameter.
            throw new IllegalArgumentException("Ordenação inválida");
        }

        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" FROM InstanciaSistemaModel instanciaSistema ");

        // Blank searches skip the filter. Otherwise the term is upper-cased and wrapped in
        // wildcards, so "ab" becomes "%AB%" and matches any instance name containing "ab" in any
        // case.
        if (busca != null && !busca.isBlank()) {
            consulta.concatenar(" WHERE UPPER(instanciaSistema.instancia.nome) LIKE :busca ");

            consulta.adicionarParametro("busca", "%" + busca.toUpperCase() + "%");
        }

        ConsultaComParametros contador = new ConsultaComParametros();
        // The count is prefixed to the same fragment as the page query, so the total reflects the
        // search filter.
        contador.concatenar(" SELECT COUNT(instanciaSistema.idInstanciaSistema) ");
        contador.concatenar(consulta);

        // JPQL COUNT yields a Long, hence the cast.
        Long numeroRegistros = (Long) conexao.buscarResultadoUnico(contador);

        ConsultaComParametros consultaPaginada = new ConsultaComParametros();
        consultaPaginada.concatenar(" SELECT instanciaSistema ");
        consultaPaginada.concatenar(consulta);
        // The ORDER BY is added only to the page query, because the count does not need it.
        if (ordenacao != null && !ordenacao.isBlank()) {
            consultaPaginada.concatenar(" ORDER BY " + ordenacao);
        }
        List<InstanciaSistemaModel> listaConsulta = conexao.buscarPaginada(consultaPaginada, numeroPaginaAtual,
                registrosPorPagina);

        return new Pagina<InstanciaSistemaModel>(listaConsulta, numeroRegistros);
    }

    public InstanciaSistemaModel buscarInstanciaSistemaModelPorIdInstanciaSistema(UUID idInstanciaSistema) {
        return conexao.buscar(InstanciaSistemaModel.class, idInstanciaSistema);
    }

    /**
     * A null id means the entity is new and is inserted; any non-null id is treated as existing
     * and is updated. Either way the connection's returned instance is passed back.
     */
    public SistemaInstanciaModel gravar(SistemaInstanciaModel instancia) {
        if (instancia.getIdSistemaInstancia() == null) {
            return conexao.inserir(instancia);

        } else {
            return conexao.atualizar(instancia);

        }
    }

    /**
     * Overload of the admin system lookup that returns a page of select options (id and name),
     * optionally filtered by system name and always ordered by name.
     */
    public Pagina<OpcaoParaSelect> buscarSistemasPorIdUsuarioAdminEIdCliente(UUID idUsuario, UUID idCliente,
            String nome, Integer numeroPaginaAtual, Integer registrosPorPagina) {

        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" FROM SistemaModel system WHERE system.idSistema IN ( ");
        consulta.concatenar(" SELECT sistema.idSistema ");
        consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
        consulta.concatenar(" JOIN papelUsuario.papel papel ");
        consulta.concatenar(" JOIN papel.sistema sistema ");
        consulta.concatenar(" JOIN papel.cliente cliente ");
        consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
        consulta.concatenar(" WHERE papel.nivelDeAutoridade >= :nivelDeAutoridade ");
        consulta.concatenar(" AND usuario.idUsuario = :idUsuario ");
        consulta.concatenar(" AND cliente.idCliente = :idCliente ");

        consulta.adicionarParametro("nivelDeAutoridade", NivelDeAutoridadePapel.ADMINISTRADOR);
        consulta.adicionarParametro("idUsuario", idUsuario);
        consulta.adicionarParametro("idCliente", idCliente);

        // The name filter is appended while the IN subquery is still open, so it restricts the
        // subquery's sistema alias; it has to come before the closing parenthesis.
        if (nome != null && !nome.isBlank()) {
            consulta.concatenar("AND UPPER(sistema.nome) LIKE :nome ");

            consulta.adicionarParametro("nome", "%" + nome.toUpperCase() + "%");
        }

        // Closes the IN subquery only after the optional filter. Both the count and the page query
        // are then built from this finished fragment.
        consulta.concatenar(" ) ");

        ConsultaComParametros contador = new ConsultaComParametros();
        contador.concatenar(" SELECT COUNT(system.idSistema) ");
        contador.concatenar(consulta);

        Long numeroRegistros = (Long) conexao.buscarResultadoUnico(contador);

        ConsultaComParametros consultaPaginada = new ConsultaComParametros();
        consultaPaginada.concatenar(" SELECT system ");
        consultaPaginada.concatenar(consulta);
        // A fixed order by name keeps page boundaries consistent between requests.
        consultaPaginada.concatenar(" ORDER BY system.nome ");

        List<SistemaModel> listaConsulta = conexao.buscarPaginada(consultaPaginada, numeroPaginaAtual,
                registrosPorPagina);

        // Each SistemaModel on the page becomes an option holding its id and name, while the count
        // still reflects every matching system.
        return new Pagina<OpcaoParaSelect>(listaConsulta.stream()
                .map(item -> new OpcaoParaSelect(item.getIdSistema(), item.getNome())).collect(Collectors.toList()),
                numeroRegistros);
    }
    
    /**
     * Returns every system attached to any instance that is linked to the client. The inner
     * subquery selects the client's instances and the outer one selects the systems on those
     * instances.
     */
    public List<SistemaModel> buscarSistemasPorIdCliente(UUID idCliente) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT system FROM SistemaModel system WHERE system.idSistema IN ( ");
        consulta.concatenar(" 	SELECT instanciaSistema.sistema.idSistema FROM InstanciaSistemaModel instanciaSistema WHERE instanciaSistema.instancia.idSistemaInstancia IN ( ");
        consulta.concatenar(" 		SELECT instanciaCliente.instancia.idSistemaInstancia FROM InstanciaClienteModel instanciaCliente ");
        consulta.concatenar(" 		WHERE instanciaCliente.cliente.idCliente = :idCliente ");
        consulta.concatenar(" 	) ");
        consulta.concatenar(" ) ");
        consulta.adicionarParametro("idCliente", idCliente);

        return conexao.buscar(consulta);
    }
    
    /**
     * Finds the single instance-system link for the given system among the instances linked to the
     * client, and casts the single result.
     */
    public InstanciaSistemaModel obterSistemasInstanciaPorIdSistema(UUID idCliente, UUID idSistema) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" 		SELECT instanciaSistema FROM InstanciaSistemaModel instanciaSistema WHERE instanciaSistema.instancia.idSistemaInstancia IN ( ");
        consulta.concatenar(" 			SELECT instanciaCliente.instancia.idSistemaInstancia FROM InstanciaClienteModel instanciaCliente ");
        consulta.concatenar(" 			WHERE instanciaCliente.cliente.idCliente = :idCliente ");
        consulta.concatenar(" 		) ");
        consulta.concatenar(" 		AND instanciaSistema.sistema.idSistema = :idSistema ");
        consulta.adicionarParametro("idCliente", idCliente);
        consulta.adicionarParametro("idSistema", idSistema);

        return (InstanciaSistemaModel) conexao.buscarResultadoUnico(consulta);
    }
    
    /**
     * Native SQL that returns, for the user with this cpf, rows of (system id as text, instance
     * url) for the listed systems. It only considers roles below the numeric authority threshold
     * and clients whose idnosca is in the literal list.
     */
    public List<Object> buscarUrlSistemasPorCpfClienteEIdsSistema(String cpf, List<UUID> idSistemas) {
    	ConsultaComParametros consulta = new ConsultaComParametros();
    	// DISTINCT matters because joining through papel and papelusuario can repeat the same
    	// system and url pair once per matching role.
    	consulta.concatenar(" SELECT DISTINCT(CAST(p.idsistema AS VARCHAR)), sit.url ");
    	consulta.concatenar(" FROM sistemainstancia sit ");
    	consulta.concatenar(" JOIN instanciacliente itc ON itc.idsistemainstancia = sit.idsistemainstancia ");
    	consulta.concatenar(" JOIN cliente cli ON cli.idcliente = itc.idcliente ");
    	consulta.concatenar(" JOIN instanciasistema its ON its.idsistemainstancia = sit.idsistemainstancia ");
    	consulta.concatenar(" JOIN sistema s ON s.idsistema = its.idsistema ");
    	consulta.concatenar(" JOIN papel p ON p.idsistema = s.idsistema ");
    	consulta.concatenar(" JOIN papelusuario pu ON pu.idpapel = p.idpapel ");
    	consulta.concatenar(" JOIN usuario u ON u.idusuario = pu.idusuario ");
    	// The client list and the authority threshold are literal values in the SQL; only cpf and
    	// the system id list are bound as parameters.
    	consulta.concatenar(" WHERE cli.idnosca IN (67, 28, 391) ");
    	consulta.concatenar(" AND p.niveldeautoridade < 2 ");
    	consulta.concatenar(" AND u.cpf = :cpf ");
    	consulta.adicionarParametro("cpf", cpf.toString());
    	consulta.concatenar(" AND s.idsistema IN :idSistemas ");
    	consulta.adicionarParametro("idSistemas", idSistemas);
    	return conexao.buscarSqlNativo(consulta);
    }
    
    /**
     * Native rows for every instance linked to the client, one per instance-system pair, with no
     * role filtering.
     */
    public List<Object> buscarListaDeUrlSistemasPorIdCliente(UUID idCliente){
    	ConsultaComParametros consulta = new ConsultaComParametros();
    	// Each row holds five columns in this order: client name, system id cast to text, system
    	// name, instance name and url. Any caller that reads the rows depends on this order.
    	consulta.concatenar(" SELECT cli.nome AS nomecliente, CAST(s.idsistema AS VARCHAR) AS idsistema, s.nome AS nomesistema, sit.nome AS nomesit, sit.url ");
    	consulta.concatenar(" FROM sistemainstancia sit ");
    	consulta.concatenar(" JOIN instanciacliente itc ON itc.idsistemainstancia = sit.idsistemainstancia ");
    	consulta.concatenar(" JOIN cliente cli ON cli.idcliente = itc.idcliente ");
    	consulta.concatenar(" JOIN instanciasistema its ON its.idsistemainstancia = sit.idsistemainstancia ");
    	consulta.concatenar(" JOIN sistema s ON s.idsistema = its.idsistema ");
    	consulta.concatenar(" WHERE cli.idcliente = :idcliente ");
    	consulta.adicionarParametro("idcliente", idCliente);
    	return conexao.buscarSqlNativo(consulta);
    }
    
    /**
     * Gives the same lookup by id as the primary-key method above, but through a JPQL query and a
     * single-result call.
     */
    public SistemaModel buscarSistemaPorIdSistema(UUID idSistema) {
    	ConsultaComParametros consulta = new ConsultaComParametros();
    	consulta.concatenar(" SELECT sistema FROM SistemaModel sistema ");
    	consulta.concatenar(" WHERE sistema.idSistema = :idSistema ");
    	consulta.adicionarParametro("idSistema", idSistema);
    	return (SistemaModel) conexao.buscarResultadoUnico(consulta);
    }
    
    /**
     * Same row shape as the client listing, but it keeps only systems the cpf's user has no role
     * in and has no entry for in usuariosolicitacao.
     */
    public List<Object> buscarListaDeUrlSistemasPorIdClienteECpfUsuario(UUID idCliente, String cpf) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT cli.nome AS nomecliente, CAST(s.idsistema AS VARCHAR) AS idsistema, s.nome AS nomesistema, sit.nome AS nomesit, sit.url ");
        consulta.concatenar(" FROM sistemainstancia sit ");
        consulta.concatenar(" JOIN instanciacliente itc ON itc.idsistemainstancia = sit.idsistemainstancia ");
        consulta.concatenar(" JOIN cliente cli ON cli.idcliente = itc.idcliente ");
        consulta.concatenar(" JOIN instanciasistema its ON its.idsistemainstancia = sit.idsistemainstancia ");
        consulta.concatenar(" JOIN sistema s ON s.idsistema = its.idsistema ");

        consulta.concatenar(" WHERE cli.idcliente = :idcliente ");
        consulta.adicionarParametro("idcliente", idCliente);
        
        // Both NOT IN subqueries use the same :cpf parameter. If no user has this cpf, the scalar
        // subquery gives no match, so the role exclusion removes nothing.
        consulta.concatenar(" AND s.idsistema NOT IN (SELECT p.idsistema FROM papel p ");
        consulta.concatenar(" JOIN papelusuario pu ON pu.idpapel = p.idpapel ");
        consulta.concatenar(" WHERE pu.idusuario = (SELECT u.idusuario ");
        consulta.concatenar(" FROM usuario u WHERE u.cpf = :cpf)) ");
        consulta.concatenar(" AND s.idsistema NOT IN (SELECT us.idsistema ");
        consulta.concatenar(" FROM usuariosolicitacao us WHERE us.cpf = :cpf) ");
        consulta.adicionarParametro("cpf", cpf);

        return conexao.buscarSqlNativo(consulta);
    }
    
    /**
     * Same five-column rows as the client listing, but the client is selected by its idnosca value
     * instead of its id.
     */
    public List<Object> buscarListaDeUrlSistemasPorIdNoSca(Integer idnosca){
    	ConsultaComParametros consulta = new ConsultaComParametros();
    	consulta.concatenar(" SELECT cli.nome AS nomecliente, CAST(s.idsistema AS VARCHAR) AS idsistema, s.nome AS nomesistema, sit.nome AS nomesit, sit.url ");
    	consulta.concatenar(" FROM sistemainstancia sit ");
    	consulta.concatenar(" JOIN instanciacliente itc ON itc.idsistemainstancia = sit.idsistemainstancia ");
    	consulta.concatenar(" JOIN cliente cli ON cli.idcliente = itc.idcliente ");
    	consulta.concatenar(" JOIN instanciasistema its ON its.idsistemainstancia = sit.idsistemainstancia ");
    	consulta.concatenar(" JOIN sistema s ON s.idsistema = its.idsistema ");
    	consulta.concatenar(" WHERE cli.idnosca = :idnosca ");
    	consulta.adicionarParametro("idnosca", idnosca);
    	return conexao.buscarSqlNativo(consulta);
    }
    
    /**
     * Returns the url of the client's instance for the given system as a String, found through a
     * native single-result query.
     */
    public String buscarUrlSistemaPorIdClienteEIsSistema(UUID idCliente, UUID idSistema) {
    	ConsultaComParametros consulta = new ConsultaComParametros();
    	consulta.concatenar(" SELECT sit.url ");
    	consulta.concatenar(" FROM sistemainstancia sit ");
    	consulta.concatenar(" JOIN instanciacliente itc ON itc.idsistemainstancia = sit.idsistemainstancia ");
    	consulta.concatenar(" JOIN cliente cli ON cli.idcliente = itc.idcliente ");
    	consulta.concatenar(" JOIN instanciasistema its ON its.idsistemainstancia = sit.idsistemainstancia ");
    	consulta.concatenar(" JOIN sistema s ON s.idsistema = its.idsistema ");
    	consulta.concatenar(" WHERE cli.idcliente = :idCliente ");
    	consulta.adicionarParametro("idCliente", idCliente);
    	consulta.concatenar(" AND s.idsistema = :idSistema ");
    	consulta.adicionarParametro("idSistema", idSistema);
    	Object retorno = conexao.buscarResultadoUnicoNativo(consulta);
    	// A null result is passed back as null, and any other value is turned into its string
    	// form.
    	return retorno != null ? retorno.toString() : null;
    }
    
}
