/*
 * Builds and runs the reads and writes for user records. It covers single-user lookups by id,
 * login, CPF or nickname, lists of users reached through role assignments, and paginated listings
 * scoped to a client and optionally to one or more systems. Each method assembles a
 * ConsultaComParametros from text fragments and named parameters, then hands it to the shared
 * Conexao for a single result, a list, a page or a native SQL run. The paginated methods build one
 * FROM/WHERE body and put it behind two selects: first a COUNT for the total, then the row select
 * for the page, so both see the same filters. Every paginated listing, plus two other
 * client-scoped queries, leaves out the same three fixed user ids.
 */
package br.com.seltebex.conta.persistence.usuario;

import br.com.seltebex.conta.business.SimNao;
import br.com.seltebex.conta.model.papel.NivelDeAutoridadePapel;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;
import br.com.seltebex.utils.front.paginacao.Pagina;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

/**
 * Queries for UsuarioModel, built by concatenating query fragments and binding named parameters on
 * ConsultaComParametros. All access goes through the Conexao given to the constructor, and every
 * query is an entity query except usuarioEhAdministradorSeltebex, which is native SQL.
 */
public class UsuarioDAO {

    /**
     * The single connection that every query of this instance goes through; it is set once by the
     * constructor and never reassigned here.
     */
    private Conexao conexao;

    public UsuarioDAO(Conexao conexao) {
        this.conexao = conexao;
    }

    /**
     * Matches the primary key, so at most one user can come back; the result of
     * buscarResultadoUnico is cast straight to UsuarioModel.
     */
    public UsuarioModel buscarUsuarioPorId(UUID idUsuario) {
        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" SELECT usuario FROM UsuarioModel usuario WHERE usuario.idUsuario = :idUsuario ");
        consulta.adicionarParametro("idUsuario", idUsuario);

        return (UsuarioModel) conexao.buscarResultadoUnico(consulta);
    }

    /**
     * Pode procurar por login, cpf ou apelido.
     */
    public UsuarioModel buscarUsuarioPorLoginETipo(String login, SimNao cidadao) {
        // The one login value is bound to three parameters, so the same input is tried as a login
        // (ignoring case), as a CPF limited to the given cidadao type, and as a nickname. cidadao
        // must be non-null, because its toString is called to bind it.
        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" SELECT usuario FROM UsuarioModel usuario WHERE LOWER(usuario.login) = LOWER( :login ) ");
        consulta.adicionarParametro("login", login);

        // The cidadao condition sits inside the parentheses with the CPF, so it narrows only the
        // CPF match; a login or nickname match is accepted whatever the user's type.
        consulta.concatenar(" OR (usuario.cpf =  :cpf AND usuario.cidadao = :cidadao) ");
        consulta.adicionarParametro("cpf", login);
        consulta.adicionarParametro("cidadao", cidadao.toString());
        
        // Unlike the login, the nickname is compared without LOWER, so input "Ana" does not match
        // a stored "ana".
        consulta.concatenar(" OR usuario.apelido =  :apelido ");
        consulta.adicionarParametro("apelido", login);

        return (UsuarioModel) conexao.buscarResultadoUnico(consulta);
    }

    /**
     * Substring search over login and name that ignores case on both sides: the column goes
     * through LOWER and the filter is lowercased in Java. Example: filtro "SiL" binds "%sil%",
     * which matches login "asilva" or name "Silvia". A null filtro throws NullPointerException
     * before any query is run.
     */
    public List<UsuarioModel> buscarUsuarioPorNomeOuLogin(String filtro) {
        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" SELECT usuario ");
        consulta.concatenar(" FROM UsuarioModel usuario ");
        consulta.concatenar(" WHERE ( ");
        consulta.concatenar("    LOWER(usuario.login) LIKE :filtro ");
        consulta.concatenar("    OR ");
        consulta.concatenar("    LOWER(usuario.nome) LIKE :filtro ");
        consulta.concatenar(" ) ");
        consulta.adicionarParametro("filtro", "%" + filtro.toLowerCase() + "%");
        return conexao.buscar(consulta);
    }

    /**
     * Walks from role assignments to their user and role, and returns the user of every
     * PapelUsuarioModel whose role has the given id.
     */
    public List<UsuarioModel> buscarUsuariosPorIdPapel(UUID idPapel) {
        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" SELECT usuario ");
        consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
        consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
        consulta.concatenar(" JOIN papelUsuario.papel papel ");
        consulta.concatenar(" WHERE papel.idPapel = :idPapel ");
        consulta.adicionarParametro("idPapel", idPapel);

        return conexao.buscar(consulta);
    }

    /**
     * Lists a client's users one page at a time. With administradorSeltebex, users that have no
     * role assignment at all are included as well. A null nomeUsuario or idSistema leaves that
     * filter out. No ORDER BY is added, so page order is whatever the database yields.
     */
    public Pagina<UsuarioModel> buscarUsuariosPaginadosPorIdClienteEFiltroNomeUsuarioEIdSistema(UUID idCliente,
            Integer numeroPagina, Integer quantidadePorPagina, String nomeUsuario,
            UUID idSistema, boolean administradorSeltebex) {

        ConsultaComParametros consulta = new ConsultaComParametros();

        // Body shared by the count and the page query; it has no SELECT of its own. Filtering
        // through IN on a subquery means a user with several matching roles is still counted and
        // listed once.
        consulta.concatenar(" FROM UsuarioModel user WHERE user.idUsuario IN ( ");
        consulta.concatenar(" SELECT usuario.idUsuario ");
        consulta.concatenar(" FROM UsuarioModel usuario, PapelUsuarioModel papelUsuario ");
        // These are LEFT JOINs, unlike the inner JOINs of the later listings; the administrator
        // branch below tests only the user id and none of the joined columns.
        consulta.concatenar(" LEFT JOIN papelUsuario.papel papel ");
        consulta.concatenar(" LEFT JOIN papel.cliente cliente ");
        consulta.concatenar(" LEFT JOIN papel.sistema sistema");
        // Two parentheses open here. The inner one holds the client, system and user-link tests,
        // and the outer one lets the administrator branch be OR-ed against that group as a whole.
        consulta.concatenar(" WHERE ((cliente.idCliente = :idCliente ");
        consulta.adicionarParametro("idCliente", idCliente);

        if (idSistema != null) {
            consulta.concatenar(" AND sistema.idSistema = :idSistema ");
            consulta.adicionarParametro("idSistema", idSistema);
        }

        // Links the role assignment to the candidate user and closes the inner group.
        consulta.concatenar(" AND papelUsuario.usuario.idUsuario = usuario.idUsuario ) ");

        // Adds users who appear in no PapelUsuarioModel row at all, whatever the client or system.
        if (administradorSeltebex) {
            consulta.concatenar(
                    " OR usuario.idUsuario NOT IN (" + "SELECT pu.usuario.idUsuario FROM PapelUsuarioModel pu ) ");

        }

        // Closes the outer group, so the name filter and the id exclusion below apply to both
        // branches.
        consulta.concatenar(" ) ");
        if (nomeUsuario != null) {
            // Plain LOWER with no UNACCENT, so an accented name only matches a filter that carries
            // the same accent.
            consulta.concatenar(" AND LOWER(usuario.nome) LIKE :nomeUsuario ");
            consulta.adicionarParametro("nomeUsuario", "%" + nomeUsuario.toLowerCase() + "%");
        }

        // Three fixed user ids are never listed. They are excluded inside the subquery, so they
        // drop out of both the count and the page.
        consulta.concatenar(
                " AND usuario.idUsuario NOT IN ('41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '3fd07d2b-f699-431d-9464-ff30e72f4829', 'd083dd62-bf93-4638-9a04-fff38aea924d') ");

        // Closes the IN subquery opened at the start of the body.
        consulta.concatenar(" ) ");

        // The total is counted over the same body before the page is read, so it gives the full
        // number of matches rather than the page size.
        ConsultaComParametros consultaTotal = new ConsultaComParametros();
        consultaTotal.concatenar(" SELECT COUNT(user.idUsuario) ");
        consultaTotal.concatenar(consulta);
        Long totalDeRegistros = (Long) this.conexao.buscarResultadoUnico(consultaTotal);

        // Selects the users over the same body; buscarPaginada applies numeroPagina and
        // quantidadePorPagina.
        ConsultaComParametros consultaPaginada = new ConsultaComParametros();
        consultaPaginada.concatenar(" SELECT user ");
        consultaPaginada.concatenar(consulta);
        List<UsuarioModel> registros = this.conexao.buscarPaginada(consultaPaginada, numeroPagina, quantidadePorPagina);

        // Wraps the page rows together with the total computed above.
        return new Pagina(registros, totalDeRegistros);
    }

    /**
     * Chooses by id: a null idUsuario means a new record and goes to inserir, and any other value
     * goes to atualizar. Whatever Conexao returns is handed back.
     */
    public UsuarioModel gravar(UsuarioModel entidade) {
        if (entidade.getIdUsuario() == null) {
            return conexao.inserir(entidade);
        }
        return conexao.atualizar(entidade);
    }

    /**
     * Same page pattern, but with inner JOINs, so only roles that have both a client and a system
     * count, and only roles at NivelDeAutoridadePapel.USUARIO. Results are ordered by name in the
     * requested direction.
     */
    public Pagina<UsuarioModel> buscarUsuariosPaginadosPorIdClienteEFiltroNomeUsuarioEIdSistemaComPapelUsuario(
            UUID idCliente,
            Integer numeroPagina, Integer quantidadePorPagina, UUID idSistema, String nomeUsuario, String ordenacao) {

        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" FROM UsuarioModel user WHERE user.idUsuario IN ( ");

        consulta.concatenar(" SELECT usuario.idUsuario ");
        consulta.concatenar(" FROM UsuarioModel usuario, PapelUsuarioModel papelUsuario ");
        consulta.concatenar(" JOIN papelUsuario.papel papel ");
        consulta.concatenar(" JOIN papel.cliente cliente ");
        consulta.concatenar(" JOIN papel.sistema sistema");
        // There are no extra parentheses, so every condition is AND-ed and all of them must hold
        // for the same role assignment.
        consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
        consulta.adicionarParametro("idCliente", idCliente);

        if (idSistema != null) {
            consulta.concatenar(" AND sistema.idSistema = :idSistema ");
            consulta.adicionarParametro("idSistema", idSistema);
        }

        consulta.concatenar(" AND papelUsuario.usuario.idUsuario = usuario.idUsuario  ");

        if (nomeUsuario != null) {
            // UNACCENT is a database function applied to the column and the filter, which is
            // lowercased in Java and wrapped as %filter%.
            consulta.concatenar(" AND LOWER(UNACCENT(usuario.nome)) LIKE UNACCENT(:nomeUsuario) ");
            consulta.adicionarParametro("nomeUsuario", "%" + nomeUsuario.toLowerCase() + "%");
        }

        // Binds the enum constant itself, not its text, unlike the cidadao parameters elsewhere
        // that go through toString.
        consulta.concatenar(" AND papel.nivelDeAutoridade = :nivel ");
        consulta.adicionarParametro("nivel", NivelDeAutoridadePapel.USUARIO);

        consulta.concatenar(
                " AND usuario.idUsuario NOT IN ('41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '3fd07d2b-f699-431d-9464-ff30e72f4829', 'd083dd62-bf93-4638-9a04-fff38aea924d') ");

        consulta.concatenar(" ) ");

        // Count and page read the same body, so the total matches what paging walks through.
        ConsultaComParametros consultaTotal = new ConsultaComParametros();
        consultaTotal.concatenar(" SELECT COUNT(user.idUsuario) ");
        consultaTotal.concatenar(consulta);
        Long totalDeRegistros = (Long) this.conexao.buscarResultadoUnico(consultaTotal);

        ConsultaComParametros consultaPaginada = new ConsultaComParametros();
        consultaPaginada.concatenar(" SELECT user ");
        consultaPaginada.concatenar(consulta);
        // Apenas a direção da ordenação é aceita na consulta
        if ("ASC".equalsIgnoreCase(ordenacao) || "DESC".equalsIgnoreCase(ordenacao)) {
            // ordenacao is appended verbatim once it equals ASC or DESC ignoring case; for
            // example, "desc" produces ORDER BY user.nome desc.
            consultaPaginada.concatenar(" ORDER BY user.nome " + ordenacao);
        } else {
            // Any other value, null included, falls back to plain ORDER BY user.nome, which SQL
            // sorts ascending.
            consultaPaginada.concatenar(" ORDER BY user.nome ");
        }
        List<UsuarioModel> registros = this.conexao.buscarPaginada(consultaPaginada, numeroPagina, quantidadePorPagina);

        return new Pagina(registros, totalDeRegistros);
    }

    /**
     * Like the single-system version, but takes a list of systems. An empty list drops the system
     * filter, so every system of the client counts; a null list throws NullPointerException at
     * isEmpty.
     */
    public Pagina<UsuarioModel> buscarUsuariosPaginadosPorIdClienteEFiltroNomeUsuarioEVariosIdSistemasComPapelUsuario(
            UUID idCliente,
            Integer numeroPagina, Integer quantidadePorPagina, List<UUID> idsSistemas, String nomeUsuario,
            String ordenacao) {

        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" FROM UsuarioModel user WHERE user.idUsuario IN ( ");

        consulta.concatenar(" SELECT usuario.idUsuario ");
        consulta.concatenar(" FROM UsuarioModel usuario, PapelUsuarioModel papelUsuario ");
        consulta.concatenar(" JOIN papelUsuario.papel papel ");
        consulta.concatenar(" JOIN papel.cliente cliente ");
        consulta.concatenar(" JOIN papel.sistema sistema");
        consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
        consulta.adicionarParametro("idCliente", idCliente);

        if (!idsSistemas.isEmpty()) {
            // The whole list is bound to one parameter and expanded by the IN clause.
            consulta.concatenar(" AND sistema.idSistema IN (:idSistema) ");
            consulta.adicionarParametro("idSistema", idsSistemas);
        }

        consulta.concatenar(" AND papelUsuario.usuario.idUsuario = usuario.idUsuario  ");

        if (nomeUsuario != null) {
            consulta.concatenar(" AND LOWER(UNACCENT(usuario.nome)) LIKE UNACCENT(:nomeUsuario) ");
            consulta.adicionarParametro("nomeUsuario", "%" + nomeUsuario.toLowerCase() + "%");
        }

        consulta.concatenar(" AND papel.nivelDeAutoridade = :nivel ");
        consulta.adicionarParametro("nivel", NivelDeAutoridadePapel.USUARIO);

        consulta.concatenar(
                " AND usuario.idUsuario NOT IN ('41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '3fd07d2b-f699-431d-9464-ff30e72f4829', 'd083dd62-bf93-4638-9a04-fff38aea924d') ");

        consulta.concatenar(" ) ");

        ConsultaComParametros consultaTotal = new ConsultaComParametros();
        consultaTotal.concatenar(" SELECT COUNT(user.idUsuario) ");
        consultaTotal.concatenar(consulta);
        Long totalDeRegistros = (Long) this.conexao.buscarResultadoUnico(consultaTotal);

        ConsultaComParametros consultaPaginada = new ConsultaComParametros();
        consultaPaginada.concatenar(" SELECT user ");
        consultaPaginada.concatenar(consulta);
        // Apenas a direção da ordenação é aceita na consulta
        if ("ASC".equalsIgnoreCase(ordenacao) || "DESC".equalsIgnoreCase(ordenacao)) {
            consultaPaginada.concatenar(" ORDER BY user.nome " + ordenacao);
        } else {
            consultaPaginada.concatenar(" ORDER BY user.nome ");
        }
        List<UsuarioModel> registros = this.conexao.buscarPaginada(consultaPaginada, numeroPagina, quantidadePorPagina);

        return new Pagina(registros, totalDeRegistros);
    }

    /**
     * Unlike the ordered listings, this one has no authority-level filter, no UNACCENT and no
     * ORDER BY. Users with any role in the client are returned in database order.
     */
    public Pagina<UsuarioModel> buscarTodosUsuariosPaginadosPorIdClienteEFiltroNomeUsuarioEIdSistemaComPapelUsuario(
            UUID idCliente,
            Integer numeroPagina, Integer quantidadePorPagina, UUID idSistema, String nomeUsuario) {

        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" FROM UsuarioModel user WHERE user.idUsuario IN ( ");

        consulta.concatenar(" SELECT usuario.idUsuario ");
        consulta.concatenar(" FROM UsuarioModel usuario, PapelUsuarioModel papelUsuario ");
        consulta.concatenar(" JOIN papelUsuario.papel papel ");
        consulta.concatenar(" JOIN papel.cliente cliente ");
        consulta.concatenar(" JOIN papel.sistema sistema");
        consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
        consulta.adicionarParametro("idCliente", idCliente);

        if (idSistema != null) {
            consulta.concatenar(" AND sistema.idSistema = :idSistema ");
            consulta.adicionarParametro("idSistema", idSistema);
        }

        consulta.concatenar(" AND papelUsuario.usuario.idUsuario = usuario.idUsuario  ");

        if (nomeUsuario != null) {
            // Name match that keeps accents: the filter is lowercased and wrapped, so "Jo" binds
            // "%jo%".
            consulta.concatenar(" AND LOWER(usuario.nome) LIKE :nomeUsuario ");
            consulta.adicionarParametro("nomeUsuario", "%" + nomeUsuario.toLowerCase() + "%");
        }

        consulta.concatenar(
                " AND usuario.idUsuario NOT IN ('41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '3fd07d2b-f699-431d-9464-ff30e72f4829', 'd083dd62-bf93-4638-9a04-fff38aea924d') ");

        consulta.concatenar(" ) ");

        ConsultaComParametros consultaTotal = new ConsultaComParametros();
        consultaTotal.concatenar(" SELECT COUNT(user.idUsuario) ");
        consultaTotal.concatenar(consulta);
        Long totalDeRegistros = (Long) this.conexao.buscarResultadoUnico(consultaTotal);

        ConsultaComParametros consultaPaginada = new ConsultaComParametros();
        consultaPaginada.concatenar(" SELECT user ");
        consultaPaginada.concatenar(consulta);
        
        List<UsuarioModel> registros = this.conexao.buscarPaginada(consultaPaginada, numeroPagina, quantidadePorPagina);

        return new Pagina(registros, totalDeRegistros);
    }

    /**
     * Returns the distinct names of the systems in which the user holds a role for the client,
     * optionally limited to idsSistemas. An empty list means all systems, and null throws at
     * isEmpty. For any of the three excluded ids the list comes back empty.
     */
    public List<String> buscarSistemasIdUsuario(UUID idCliente, UUID idUsuario, List<UUID> idsSistemas) {

        ConsultaComParametros consulta = new ConsultaComParametros();

        // Projects a single column, so each element is a system name string, not an entity.
        consulta.concatenar(" SELECT DISTINCT(sistema.nome) ");
        consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
        consulta.concatenar(" JOIN papelUsuario.papel papel ");
        consulta.concatenar(" JOIN papel.cliente cliente ");
        consulta.concatenar(" JOIN papel.sistema sistema");
        consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
        consulta.adicionarParametro("idCliente", idCliente);

        if (!idsSistemas.isEmpty()) {
            consulta.concatenar(" AND sistema.idSistema IN (:idSistema) ");
            consulta.adicionarParametro("idSistema", idsSistemas);
        }

        consulta.concatenar(" AND papelUsuario.usuario.idUsuario = :idUsuario ");
        consulta.adicionarParametro("idUsuario", idUsuario);

        consulta.concatenar(
                " AND papelUsuario.usuario.idUsuario NOT IN ('41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '3fd07d2b-f699-431d-9464-ff30e72f4829', 'd083dd62-bf93-4638-9a04-fff38aea924d') ");

        return this.conexao.buscar(consulta);

    }

    /**
     * Reads only the creation date column; the value is cast to Timestamp, so dataCriacao must map
     * to that type.
     */
    public Timestamp buscarDataUsuario(UUID idUsuario) {

        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" SELECT usuario.dataCriacao ");
        consulta.concatenar(" FROM UsuarioModel usuario ");
        consulta.concatenar(" WHERE usuario.idUsuario = :idUsuario ");
        consulta.adicionarParametro("idUsuario", idUsuario);

        return (Timestamp) this.conexao.buscarResultadoUnico(consulta);

    }

    /**
     * Matches a user when at least two of the three values agree. The four OR groups cover all
     * three values, login plus nickname, login plus CPF, and nickname plus CPF. Login and nickname
     * ignore case, while CPF is compared exactly. Example: login "Ana", CPF "123" and nickname "x"
     * match a user stored with login "ana" and CPF "123" through the third group.
     */
    public UsuarioModel buscarUsuarioPorLoginECpfEApelido(String login, String cpf, String apelido) {
        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(
                " SELECT usuario FROM UsuarioModel usuario WHERE (LOWER(usuario.login) = LOWER( :login ) ");
        consulta.concatenar(" AND usuario.cpf = :cpf ");
        consulta.concatenar(" AND LOWER(usuario.apelido) = LOWER( :apelido )) ");
        consulta.concatenar(" OR (LOWER(usuario.login) = LOWER( :login )");
        consulta.concatenar(" AND LOWER(usuario.apelido) = LOWER( :apelido ))");
        consulta.concatenar(" OR (LOWER(usuario.login) = LOWER( :login )");
        consulta.concatenar(" AND usuario.cpf = :cpf )");
        consulta.concatenar(" OR (LOWER(usuario.apelido) = LOWER( :apelido )");
        consulta.concatenar(" AND usuario.cpf = :cpf )");


        // Each parameter is bound once even though it appears in several groups.
        consulta.adicionarParametro("login", login);

        consulta.adicionarParametro("cpf", cpf);

        consulta.adicionarParametro("apelido", apelido);

        return (UsuarioModel) conexao.buscarResultadoUnico(consulta);
    }
    
    /**
     * Login lookup that ignores case. With idUsuario given, that user is left out, so a hit means
     * a different user already has the login; with null, any user holding the login is returned.
     */
    public UsuarioModel buscarUsuarioPorLoginEIdUsuario(String login, UUID idUsuario) {
        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(
                " SELECT usuario FROM UsuarioModel usuario WHERE LOWER(usuario.login) = LOWER( :login ) ");
       
        if(idUsuario != null) {
            consulta.concatenar(" AND usuario.idUsuario <> :idUsuario ");
            consulta.adicionarParametro("idUsuario", idUsuario);
        }

        consulta.adicionarParametro("login", login);

        return (UsuarioModel) conexao.buscarResultadoUnico(consulta);
    }
    
    /**
     * Same shape for the CPF, compared exactly with no LOWER.
     */
    public UsuarioModel buscarUsuarioPorCpfEIdUsuario(String cpf, UUID idUsuario) {
        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(
                " SELECT usuario FROM UsuarioModel usuario WHERE usuario.cpf = :cpf ");
       
        if(idUsuario != null) {
            consulta.concatenar(" AND usuario.idUsuario <> :idUsuario ");
            consulta.adicionarParametro("idUsuario", idUsuario);
        }

        consulta.adicionarParametro("cpf", cpf);

        return (UsuarioModel) conexao.buscarResultadoUnico(consulta);
    }
    
    /**
     * Same shape for the nickname, compared with LOWER on both sides.
     */
    public UsuarioModel buscarUsuarioPorApelidoEIdUsuario(String apelido, UUID idUsuario) {
        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(
                " SELECT usuario FROM UsuarioModel usuario WHERE LOWER(usuario.apelido) = LOWER( :apelido ) ");
       
        if(idUsuario != null) {
            consulta.concatenar(" AND usuario.idUsuario <> :idUsuario ");
            consulta.adicionarParametro("idUsuario", idUsuario);
        }

        consulta.adicionarParametro("apelido", apelido);

        return (UsuarioModel) conexao.buscarResultadoUnico(consulta);
    }

    /**
     * Multi-system listing that, unlike
     * buscarUsuariosPaginadosPorIdClienteEFiltroNomeUsuarioEVariosIdSistemasComPapelUsuario, also
     * accepts a null list and has no authority-level filter. Name matching ignores accents and
     * case, and results are ordered by name.
     */
    public Pagina<UsuarioModel> buscarUsuariosPaginadosPorIdClienteEFiltroNomeUsuarioEIdsSistema(UUID idCliente,
            Integer numeroPagina, Integer quantidadePorPagina, List<UUID> idsSistema, String nomeUsuario,
            String ordenacao) {

        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" FROM UsuarioModel user WHERE user.idUsuario IN ( ");

        consulta.concatenar(" SELECT usuario.idUsuario ");
        consulta.concatenar(" FROM UsuarioModel usuario, PapelUsuarioModel papelUsuario ");
        consulta.concatenar(" JOIN papelUsuario.papel papel ");
        consulta.concatenar(" JOIN papel.cliente cliente ");
        consulta.concatenar(" JOIN papel.sistema sistema");
        consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
        consulta.adicionarParametro("idCliente", idCliente);

        // A null list and an empty list both mean every system of the client.
        if (idsSistema != null && !idsSistema.isEmpty()) {
            consulta.concatenar(" AND sistema.idSistema in (:idsSistema) ");
            consulta.adicionarParametro("idsSistema", idsSistema);
        }

        consulta.concatenar(" AND papelUsuario.usuario.idUsuario = usuario.idUsuario  ");

        if (nomeUsuario != null) {
            consulta.concatenar(" AND LOWER(UNACCENT(usuario.nome)) LIKE UNACCENT(:nomeUsuario) ");
            consulta.adicionarParametro("nomeUsuario", "%" + nomeUsuario.toLowerCase() + "%");
        }

        consulta.concatenar(
                " AND usuario.idUsuario NOT IN ('41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '3fd07d2b-f699-431d-9464-ff30e72f4829', 'd083dd62-bf93-4638-9a04-fff38aea924d') ");

        consulta.concatenar(" ) ");

        ConsultaComParametros consultaTotal = new ConsultaComParametros();
        consultaTotal.concatenar(" SELECT COUNT(user.idUsuario) ");
        consultaTotal.concatenar(consulta);
        Long totalDeRegistros = (Long) this.conexao.buscarResultadoUnico(consultaTotal);

        ConsultaComParametros consultaPaginada = new ConsultaComParametros();
        consultaPaginada.concatenar(" SELECT user ");
        consultaPaginada.concatenar(consulta);
        // Apenas a direção da ordenação é aceita na consulta
        if ("ASC".equalsIgnoreCase(ordenacao) || "DESC".equalsIgnoreCase(ordenacao)) {
            consultaPaginada.concatenar(" ORDER BY user.nome " + ordenacao);
        } else {
            consultaPaginada.concatenar(" ORDER BY user.nome ");
        }
        List<UsuarioModel> registros = this.conexao.buscarPaginada(consultaPaginada, numeroPagina, quantidadePorPagina);

        return new Pagina(registros, totalDeRegistros);
    }
    
    /**
     * Delegates with a null cidadao, so the four-argument version adds no cidadao condition and
     * users of either type match.
     */
    public UsuarioModel buscarUsuarioPorIdClienteEIdSistemaECpf(UUID idCliente, UUID idSistema, String cpf) {
        return buscarUsuarioPorIdClienteEIdSistemaECpf(idCliente, idSistema, cpf, null);
    }

    /**
     * Com cidadao informado, só usuários desse tipo: o mesmo CPF pode existir como cidadão e como
     * não cidadão, e os dois com papel no cliente e sistema dariam dois resultados.
     */
    public UsuarioModel buscarUsuarioPorIdClienteEIdSistemaECpf(UUID idCliente, UUID idSistema, String cpf, SimNao cidadao) {
        
        ConsultaComParametros consulta = new ConsultaComParametros();
        
        // Selects the user through the role assignment; client, system and CPF must all match.
        consulta.concatenar(" SELECT papelUsuario.usuario FROM PapelUsuarioModel papelUsuario ");
        consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
        consulta.concatenar(" JOIN papelUsuario.papel papel ");
        consulta.concatenar(" JOIN papel.cliente cliente ");
        consulta.concatenar(" JOIN papel.sistema sistema ");
        consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
        consulta.adicionarParametro("idCliente", idCliente);
        consulta.concatenar(" AND sistema.idSistema = :idSistema ");
        consulta.adicionarParametro("idSistema", idSistema);
        consulta.concatenar(" AND usuario.cpf = :cpf ");
        consulta.adicionarParametro("cpf", cpf);
        // SimNao is bound as its toString text and compared against the cidadao column.
        if (cidadao != null) {
            consulta.concatenar(" AND usuario.cidadao = :cidadao ");
            consulta.adicionarParametro("cidadao", cidadao.toString());
        }

        return (UsuarioModel) conexao.buscarResultadoUnico(consulta);
    }
    
    /**
     * Native SQL over table and column names instead of entity names, sent through
     * buscarSqlNativo. It checks whether the user with this CPF holds a role with
     * niveldeautoridade below 2 in the given system and client, with the instance client also
     * limited to three fixed idnosca values. cpf.toString() means a null cpf throws
     * NullPointerException.
     */
    public Boolean usuarioEhAdministradorSeltebex(String cpf, UUID idSistema, UUID idCliente) {
        
        ConsultaComParametros consulta = new ConsultaComParametros();

        // Since s.idsistema is fixed by :idSistema and p.idsistema equals it, the DISTINCT list
        // holds at most one value, and only its presence matters.
        consulta.concatenar(" SELECT DISTINCT(CAST(p.idsistema AS VARCHAR)) "); 
        consulta.concatenar(" FROM sistemainstancia sit "); 
        // Chains the system instance to a client through instanciacliente and to a system through
        // instanciasistema, then to that system's roles and their users.
        consulta.concatenar(" JOIN instanciacliente itc ON itc.idsistemainstancia = sit.idsistemainstancia "); 
        consulta.concatenar(" JOIN cliente cli ON cli.idcliente = itc.idcliente "); 
        consulta.concatenar(" JOIN instanciasistema its ON its.idsistemainstancia = sit.idsistemainstancia "); 
        consulta.concatenar(" JOIN sistema s ON s.idsistema = its.idsistema "); 
        consulta.concatenar(" JOIN papel p ON p.idsistema = s.idsistema " );
        consulta.concatenar(" JOIN papelusuario pu ON pu.idpapel = p.idpapel "); 
        consulta.concatenar(" JOIN usuario u ON u.idusuario = pu.idusuario "); 
        consulta.concatenar(" WHERE cli.idnosca IN (67, 28, 391) ");
        consulta.concatenar(" AND p.niveldeautoridade < 2 ");      
        consulta.concatenar(" AND u.cpf = :cpf ");
        consulta.adicionarParametro("cpf", cpf.toString());
        consulta.concatenar(" AND s.idsistema = :idSistema ");
        consulta.adicionarParametro("idSistema", idSistema);
        // p.idcliente ties the role to the requested client, separately from the cli filter
        // reached through the instance tables.
        consulta.concatenar(" AND p.idcliente = :idCliente ");

        consulta.adicionarParametro("idCliente", idCliente);

        List<Object> resultado = this.conexao.buscarSqlNativo(consulta);

        // Returns true exactly when the query finds at least one row, and false for a null result.
        return (resultado != null && resultado.size() > 0);
    }
    
    /**
     * Exact CPF match limited to users whose cidadao column holds 'N', written as a literal rather
     * than a bound SimNao.
     */
    public UsuarioModel buscarUsuarioNaoCidadaoPorCpf(String cpf) {

        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" SELECT usuario FROM UsuarioModel usuario ");
        consulta.concatenar(" WHERE usuario.cpf = :cpf ");
        consulta.adicionarParametro("cpf", cpf);

        consulta.concatenar(" AND usuario.cidadao = 'N' ");
        
        return (UsuarioModel) conexao.buscarResultadoUnico(consulta);
    }
    
    /**
     * The one login value is tried as login, nickname and CPF, each compared through LOWER on both
     * sides.
     */
    public UsuarioModel buscarUsuarioPorLogin(String login) {

        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" SELECT usuario FROM UsuarioModel usuario ");
        consulta.concatenar(" WHERE LOWER(usuario.login) = LOWER(:login) ");
        consulta.concatenar(" OR LOWER(usuario.apelido) = LOWER(:login) ");
        consulta.concatenar(" OR LOWER(usuario.cpf) = LOWER(:login) ");
        consulta.adicionarParametro("login", login);

        consulta.concatenar(" AND usuario.cidadao = 'N' ");
        
        return (UsuarioModel) conexao.buscarResultadoUnico(consulta);
    }
    
    /**
     * CPF compared through LOWER on both sides, limited to cidadao 'N'.
     */
    public UsuarioModel buscarUsuarioPorCpf(String cpf) {

        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" SELECT usuario FROM UsuarioModel usuario ");
        consulta.concatenar(" WHERE LOWER(usuario.cpf) = LOWER(:cpf) ");
        consulta.adicionarParametro("cpf", cpf);

        consulta.concatenar(" AND usuario.cidadao = 'N' ");
        
        return (UsuarioModel) conexao.buscarResultadoUnico(consulta);
    }

    /**
     * Fetches every user whose id is in the given list with a single IN query.
     */
    public List<UsuarioModel> buscarUsuarioPorListaId(List<String> idUsuarios) {

        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" SELECT usuario FROM UsuarioModel usuario ");
        consulta.concatenar(" WHERE usuario.idUsuario in (:idUsuarios) ");
        consulta.adicionarParametro("idUsuarios", idUsuarios);

        return this.conexao.buscar(consulta);

    }
    
    /**
     * Unpaged form of the client and system listing. idSistema is always applied, there is no name
     * or authority filter, and the IN subquery returns each user once even when several roles
     * match.
     */
    public List<UsuarioModel> buscarTodosUsuariosPorIdClienteEIdSistemaComPapelUsuario(UUID idCliente, UUID idSistema) {

        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" SELECT u ");
        consulta.concatenar(" FROM UsuarioModel u WHERE u.idUsuario IN ( ");

        consulta.concatenar(" SELECT usuario.idUsuario ");
        consulta.concatenar(" FROM UsuarioModel usuario, PapelUsuarioModel papelUsuario ");
        consulta.concatenar(" JOIN papelUsuario.papel papel ");
        consulta.concatenar(" JOIN papel.cliente cliente ");
        consulta.concatenar(" JOIN papel.sistema sistema");
        consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
        consulta.adicionarParametro("idCliente", idCliente);
        consulta.concatenar(" AND sistema.idSistema = :idSistema ");
        consulta.adicionarParametro("idSistema", idSistema);

        consulta.concatenar(" AND papelUsuario.usuario.idUsuario = usuario.idUsuario  ");

        consulta.concatenar(
                " AND usuario.idUsuario NOT IN ('41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '3fd07d2b-f699-431d-9464-ff30e72f4829', 'd083dd62-bf93-4638-9a04-fff38aea924d') ");

        consulta.concatenar(" ) ");

        return this.conexao.buscar(consulta);
    }

}
