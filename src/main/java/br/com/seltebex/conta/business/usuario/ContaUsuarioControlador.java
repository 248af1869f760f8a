/*
 * Serves the user screens of the account module and a set of integration lookups. It covers paged
 * user listings, reading and editing one user, toggling the email-forwarding and blocked flags,
 * and granting or revoking roles. Each public method opens its own Conexao in try-with-resources,
 * calls the DAOs and turns models into UsuarioVO, PapelVO or OpcaoParaSelect, collecting outcomes
 * in an EsMensagens. Writes load the model, change fields, then run beginTransaction, gravar or
 * excluir, and commit, rolling back on any exception. Permission checks read the in-memory role
 * caches for the session user, and the integration lookups connect as a fixed integration user
 * instead of the session.
 */
package br.com.seltebex.conta.business.usuario;

import br.com.seltebex.autorizacao.util.constantes.SistemaIds;
import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.conta.business.SimNao;
import br.com.seltebex.conta.business.papel.PapelVO;
import br.com.seltebex.conta.model.licenca.ClienteModel;
import br.com.seltebex.conta.model.papel.FiltroPapel;
import br.com.seltebex.conta.model.papel.NivelDeAutoridadePapel;
import br.com.seltebex.conta.model.papel.PapelModel;
import br.com.seltebex.conta.model.papel.PapelUsuarioModel;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.conta.persistence.licenca.ClienteDAO;
import br.com.seltebex.conta.persistence.papel.PapelDAO;
import br.com.seltebex.conta.persistence.papel.PapelUsuarioDAO;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;
import br.com.seltebex.conta.persistence.usuario.UsuarioDAO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.front.OpcaoParaSelect;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.front.paginacao.Pagina;

import com.fasterxml.jackson.core.io.JsonStringEncoder;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Holds only the session. No state is kept between calls, so each call works against fresh DAO
 * reads and the shared role caches.
 */
public class ContaUsuarioControlador {

    /**
     * Source of the operator's id for permission checks. Also used to open every connection except
     * the integration lookups.
     */
    private ContaSessaoJwt sessaoJwt;

    public ContaUsuarioControlador(ContaSessaoJwt sessao) {
        this.sessaoJwt = sessao;
    }

    /**
     * Lists one page of users of the selected client, optionally narrowed by system and name. The
     * view copies come back inside the same formulario, and a null formulario is replaced by an
     * empty one.
     */
    public ContaUsuarioListagemFormulario buscarUsuariosPorIdClientePodendoFiltrarPorIdSistemaENomeUsuario(ContaUsuarioListagemFormulario formulario) {
        if (formulario == null) {
            formulario = new ContaUsuarioListagemFormulario();
        }
        Pagina<UsuarioModel> paginaUsuario = new Pagina<>(new ArrayList<>(), 0);
        List<UsuarioVO> usuariosTela = new ArrayList<>();

        UUID idUsuario = sessaoJwt.getIdUsuario();
        UUID idSistema = SistemaIds.CONTA.getIdSistema();

        // Decides the ehAdminSeltebex flag passed to the DAO by scanning the logged user's cached
        // role ids. A role counts only if it belongs to the CONTA system and to the selected
        // client. A matching role that is not admin sets false and the scan goes on, and the first
        // matching admin role sets true and stops the loop. Example: roles A (CONTA, client X, not
        // admin) then B (CONTA, client X, admin) give false after A and true after B. With no
        // cache entry the flag stays false.
        PapelUsuarioCache papelUsuarioCache = PapelUsuarioGerenciadorDeCache.getPapeis(idUsuario);
        boolean ehAdminSeltebex = false;
        if (papelUsuarioCache != null) {
            // The id set is copied into a list so it can be walked by index, which lets the loop
            // condition stop on the flag.
            List<UUID> idPapeis = new ArrayList<>(papelUsuarioCache.getIdsPapeis());
            for (int index = 0; index < idPapeis.size() && !ehAdminSeltebex; index++) {
                PapelSistemaCache papelSistemaCache = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel(idPapeis.get(index));
                if (papelSistemaCache != null && idSistema.equals(papelSistemaCache.getIdSistema())
                        && formulario.getIdClienteSelecionado().equals(papelSistemaCache.getIdCliente()) && !ehAdminSeltebex) {
                    ehAdminSeltebex = papelSistemaCache.ehAdminSeltebex();
                }
            }
        }

        try (Conexao conexao = new Conexao(sessaoJwt)) {
            paginaUsuario = new UsuarioDAO(conexao).buscarUsuariosPaginadosPorIdClienteEFiltroNomeUsuarioEIdSistema(formulario.getIdClienteSelecionado(), formulario.getNumeroPagina(), formulario.getQuantidadePorPagina(), formulario.getFiltroNomeUsuario(), formulario.getIdSistema(), ehAdminSeltebex);
        }

        // Only the current page is converted, but the DAO's total count is kept so the screen can
        // still page through every match.
        for (UsuarioModel usuario : paginaUsuario.getRegistros()) {
            usuariosTela.add(new UsuarioVO(usuario));
        }
        formulario.setPaginaUsuario(new Pagina<>(usuariosTela, paginaUsuario.getQuantidadeTotal()));
        return formulario;

    }

    /**
     * Fills the formulario with the user when found. Otherwise the usuario stays unset and an
     * error message is added; the messages are attached in both cases.
     */
    public ContaUsuarioFormulario buscarUsuarioPorIdUsuario(UUID idUsuario) {
        ContaUsuarioFormulario formulario = new ContaUsuarioFormulario();
        EsMensagens esMensagens = new EsMensagens();
        try (Conexao conexao = new Conexao(this.sessaoJwt)) {
            UsuarioModel usuario = new UsuarioDAO(conexao).buscarUsuarioPorId(idUsuario);
            if (usuario != null) {
                formulario.setUsuario(new UsuarioVO(usuario));
            } else {
                esMensagens.adicionarNovoErro("Usuário não encontrado.");
            }
        }
        formulario.setEsMensagens(esMensagens);
        return formulario;
    }

    /**
     * Validates, then saves name, apelido and login. The checks run in order (missing user, blank
     * apelido, blank login), and each returns at once carrying only its own message, so nothing is
     * saved.
     */
    public ContaUsuarioFormulario alterarUsuario(UUID idUsuario, ContaUsuarioFormulario formulario) {
        if (formulario == null) {
            formulario = new ContaUsuarioFormulario();
        }
        EsMensagens esMensagens = new EsMensagens();
        if (formulario.getUsuario() == null) {
            esMensagens.adicionarNovoErro("Usuário inválido.");
            formulario.setEsMensagens(esMensagens);
            return formulario;
        }
        if (formulario.getUsuario().getApelido() == null || formulario.getUsuario().getApelido().isBlank()) {
            esMensagens.adicionarNovoAviso("Apelido é obrigatório.");
            formulario.setEsMensagens(esMensagens);
            return formulario;
        }
        if (formulario.getUsuario().getLogin() == null || formulario.getUsuario().getLogin().isBlank()) {
            esMensagens.adicionarNovoAviso("Login é obrigatório.");
            formulario.setEsMensagens(esMensagens);
            return formulario;
        }
        try (Conexao conexao = new Conexao(this.sessaoJwt)) {
            UsuarioVO usuario = formulario.getUsuario();
            UsuarioDAO usuarioDao = new UsuarioDAO(conexao);
            UsuarioModel model = usuarioDao.buscarUsuarioPorId(idUsuario);
            if (model == null) {
                esMensagens.adicionarNovoErro("Usuário não encontrado.");
                formulario.setEsMensagens(esMensagens);
                return formulario;
            }
            // The name is always copied. Apelido and login are replaced only when at least one of
            // them differs from the stored values.
            model.setNome(usuario.getNome());

            boolean alterarSenha = false;

            // Both form values are known to be non-blank here, so equals is called on them
            // directly. A change to either field marks the password for reset.
            if (!usuario.getApelido().equals(model.getApelido()) ||
                    !usuario.getLogin().equals(model.getLogin())) {
                model.setApelido(usuario.getApelido());
                model.setLogin(usuario.getLogin());
                alterarSenha = true;
            }

            // The transaction opens only after the lookup succeeded, so the not-found path returns
            // without one.
            conexao.beginTransaction();

            try {
                model = usuarioDao.gravar(model);
                conexao.commitTransaction();
                esMensagens.adicionarNovoSucessoAtualizacao();
                formulario.setUsuario(new UsuarioVO(model));

                // The reset runs after the commit, so its failure never undoes the saved user. Its
                // error messages are merged into this result, and a reset exception becomes an
                // error message instead of reaching the outer catch.
                if (alterarSenha) {
                    try {
                        EsMensagens msgs = new AdministracaoUsuarioControlador()
                                .resetarSenhaUsuario(model.getIdUsuario().toString(), sessaoJwt);
                        if(msgs.contemErro()) {
                            esMensagens.adicionar(msgs.listarMensagens());
                        } else {
                            esMensagens.adicionarNovoSucesso("Alteração de login/apelido: a senha do usuário será redefinida e enviada por email.");
                        }
                    } catch (Exception e) {
                        esMensagens.adicionarNovoErro("Não foi possível redefinir a senha do usuário.", e);
                    }
                }
            } catch (Exception e) {
                // Reached when gravar, the commit or building the view fails. The rollback
                // discards the update, and the message names an email or apelido conflict as the
                // likely cause.
                conexao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Não foi possível gravar o usuário. É possível que o email/apelido já esteja em uso.");
            }
        }
        formulario.setEsMensagens(esMensagens);
        return formulario;
    }

    /**
     * Sets the user's receberEmailEncaminhado flag to the given SimNao and saves it. Not-found and
     * save failure come back as error messages, and on success the saved user is returned in the
     * formulario.
     */
    public ContaUsuarioFormulario alterarFlagEncaminhaEmail(SimNao sn, UUID idUsuario) {
        EsMensagens esMensagens = new EsMensagens();
        ContaUsuarioFormulario formulario = new ContaUsuarioFormulario();
        try (Conexao conexao = new Conexao(this.sessaoJwt)) {
            UsuarioDAO usuarioDao = new UsuarioDAO(conexao);

            UsuarioModel model = usuarioDao.buscarUsuarioPorId(idUsuario);
            if (model == null) {
                esMensagens.adicionarNovoErro("Usuário não encontrado");
                formulario.setEsMensagens(esMensagens);
                return formulario;
            }

            model.setReceberEmailEncaminhado(sn);

            conexao.beginTransaction();
            try {
                model = usuarioDao.gravar(model);
                conexao.commitTransaction();
                esMensagens.adicionarNovoSucessoAtualizacao();
                formulario.setUsuario(new UsuarioVO(model));
            } catch (Exception e) {
                conexao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Não foi possível gravar o usuário.", e);
            }
        }

        formulario.setEsMensagens(esMensagens);
        return formulario;
    }


    /**
     * Pages the roles of the selected user that the operator may see. Visibility is defined by the
     * operator's admin roles per client and system.
     */
    public ContaUsuarioPapelFormulario buscarPapeisDoUsuarioSelecionadoQueOOperadorPossaVisualizar(ContaUsuarioPapelFormulario formulario) {
        if (formulario == null) {
            formulario = new ContaUsuarioPapelFormulario();
        }

        UUID idUsuarioLogado = this.sessaoJwt.getIdUsuario();
        List<ClienteModel> clientes = new ArrayList<>();
        Pagina<PapelModel> paginaPapeis = new Pagina<>(new ArrayList<>(), 0);

        try (Conexao conexao = new Conexao(this.sessaoJwt)) {

            // An idCliente that finds no client widens the scope to every client where the logged
            // user is admin. A found client limits the scope to that single client.
            ClienteModel cliente = new ClienteDAO(conexao).buscarPorIdCliente(formulario.getIdCliente());
            if (cliente == null) {
                clientes = new ClienteDAO(conexao).buscarClientesPorIdUsuarioAdmin(idUsuarioLogado);
            } else {
                clientes.add(cliente);
            }

            // Gathers one filter per qualifying admin role. The set is copied into a list for the
            // DAO.
            Set<FiltroPapel> filtros = new HashSet<>();
            PapelUsuarioCache papelUsuarioCache = PapelUsuarioGerenciadorDeCache.getPapeis(idUsuarioLogado);
            // When the operator has no cached roles, an empty set is walked, so no filter is built
            // and the page stays empty.
            for (UUID idPapel : papelUsuarioCache != null ? papelUsuarioCache.getIdsPapeis() : new HashSet<UUID>()) {
                PapelSistemaCache papelSistemaCache = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel(idPapel);
                // Only admin roles count. A filter is added when the role's client is in the scope
                // and the requested system is null or equals the role's system. It carries that
                // client, system and authority level.
                if (papelSistemaCache != null && papelSistemaCache.ehAdmin()) {
                    cliente = clientes.stream()
                            .filter(cli -> papelSistemaCache.getIdCliente().equals(cli.getIdCliente()))
                            .findAny().orElse(null);
                    if (cliente != null &&
                            (formulario.getIdSistema() == null || formulario.getIdSistema().equals(papelSistemaCache.getIdSistema()))) {
                        FiltroPapel filtro = new FiltroPapel();
                        filtro.setIdCliente(cliente.getIdCliente());
                        filtro.setIdSistema(papelSistemaCache.getIdSistema());
                        filtro.setAutoridade(papelSistemaCache.getNivelDeAutoridade());
                        filtros.add(filtro);
                    }
                }
            }

            UUID idUsuario = formulario.getIdUsuarioSelecionado();
            Integer pagina = formulario.getNumeroPaginaAtual();
            Integer registros = formulario.getRegistrosPorPagina();
            String nomePapel = formulario.getNomePapel();

            // With no filters the DAO is not called, and the result is the initial empty page with
            // a total of 0.
            if (!filtros.isEmpty()) {
                paginaPapeis = new PapelDAO(conexao).listarPapeisPaginadoQueUsuarioTemAcessoPorListaDeFiltroPapelENomePapel(idUsuario, new ArrayList<>(filtros), pagina, registros, nomePapel);
            }
        }

        List<PapelVO> papeis = new ArrayList<>();
        for (PapelModel papel : paginaPapeis.getRegistros()) {
            papeis.add(new PapelVO(papel));
        }

        formulario.setPapeis(new Pagina<>(papeis, paginaPapeis.getQuantidadeTotal()));

        return formulario;
    }


    /**
     * Removes the link between a user and a role. Problems are reported in the returned
     * EsMensagens rather than thrown.
     */
    public EsMensagens removerPapelDoUsuario(UUID idUsuario, UUID idPapel) {
        EsMensagens esMensagens = new EsMensagens();
        try (Conexao conexao = new Conexao(this.sessaoJwt)) {

            PapelUsuarioDAO papelUsuarioDao = new PapelUsuarioDAO(conexao);
            PapelUsuarioModel papelUsuario = papelUsuarioDao.buscarPapelUsuariosPorIdUsuarioEIdPapel(idUsuario, idPapel);

            PapelModel papel = new PapelDAO(conexao).buscarPorIdPapel(idPapel);
            // Counts the user's role links within the role's own client, to protect the last one.
            List<PapelUsuarioModel> papeisUsuario = papelUsuarioDao.listarPapeisUsuarioPorIdUsuarioEIdCliente(idUsuario, papel.getCliente().getIdCliente());

            // Refuses when the user has at most one role in that client and the link exists.
            // Example: a user whose only role in client X is this one keeps it.
            if (papeisUsuario.size() <= 1 && papelUsuario != null) {
                esMensagens.adicionarNovoErro("Não é possível remover o último papel do usuário.");
                return esMensagens;
            }

            NivelDeAutoridadePapel maiorNivelPermitido = NivelDeAutoridadePapel.USUARIO;
            // Looks up the operator's highest authority level in the role's system and client.
            // Levels are compared through paraInt, and a role whose value is greater than the
            // operator's is refused.
            maiorNivelPermitido = new PapelDAO(conexao).buscarMaiorNivelAutoridadeDoUsuarioNoSistemaECliente(this.sessaoJwt.getIdUsuario(), papel.getSistema().getIdSistema(), papel.getCliente().getIdCliente());
            if (maiorNivelPermitido.paraInt() < papel.getNivelDeAutoridade().paraInt()) {
                esMensagens.adicionarNovoErro("Usuário sem permissão para vincular um papel com esse nível.");
                return esMensagens;
            }

            conexao.beginTransaction();
            try {
                papelUsuarioDao.excluir(papelUsuario);
                conexao.commitTransaction();
                // The cache is flagged only after a successful commit, so later cache reads pick
                // up the removal. A rolled-back delete leaves the cache alone.
                PapelUsuarioGerenciadorDeCache.marcarCacheParaAtualizar();
            } catch (Exception e) {
                conexao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Não foi possível concluir a operação.", e);
            }
        }

        return esMensagens;
    }

    /**
     * Links a role to a user after the same authority check used for removal. The cache is flagged
     * for refresh when the save succeeds.
     */
    public EsMensagens adicionarPapelAoUsuario(UUID idUsuario, UUID idPapel) {
        EsMensagens esMensagens = new EsMensagens();
        try (Conexao conexao = new Conexao(this.sessaoJwt)) {

            PapelUsuarioDAO papelUsuarioDao = new PapelUsuarioDAO(conexao);
            PapelModel model = new PapelDAO(conexao).buscarPorIdPapel(idPapel);

            NivelDeAutoridadePapel maiorNivelPermitido = NivelDeAutoridadePapel.USUARIO;
            maiorNivelPermitido = new PapelDAO(conexao).buscarMaiorNivelAutoridadeDoUsuarioNoSistemaECliente(this.sessaoJwt.getIdUsuario(), model.getSistema().getIdSistema(), model.getCliente().getIdCliente());
            if (maiorNivelPermitido.paraInt() < model.getNivelDeAutoridade().paraInt()) {
                esMensagens.adicionarNovoErro("Usuário sem permissão para vincular um papel com esse nível.");
                return esMensagens;
            }

            PapelUsuarioModel papelUsuario = new PapelUsuarioModel();
            // New links are never the default role, and the user is referenced only by its id.
            papelUsuario.setEhDefault(false);
            papelUsuario.setPapel(model);

            UsuarioModel usuario = new UsuarioModel();
            usuario.setIdUsuario(idUsuario);

            papelUsuario.setUsuario(usuario);

            conexao.beginTransaction();
            try {
                papelUsuarioDao.gravar(papelUsuario);
                conexao.commitTransaction();
                PapelUsuarioGerenciadorDeCache.marcarCacheParaAtualizar();
            } catch (Exception e) {
                conexao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Não foi possível concluir a operação.", e);
            }
        }

        return esMensagens;
    }

	/**
	 * Pages users of a client and system for a select box. Each option carries the user's id and
	 * name, and nomeUsuario and ordenacao are passed through to the DAO.
	 */
	public Pagina<OpcaoParaSelect> buscarUsuariosPorIdClienteEIdSistemaENomeUsuario(UUID idCliente, UUID idSistema, Integer pagina, Integer quantidade, String nomeUsuario, String ordenacao) {
		List<OpcaoParaSelect> usuariosTela = new ArrayList<>();
        Pagina<UsuarioModel> paginaUsuario ;

        try (Conexao conexao = new Conexao(this.sessaoJwt)) {
        	paginaUsuario = new UsuarioDAO(conexao).buscarUsuariosPaginadosPorIdClienteEFiltroNomeUsuarioEIdSistemaComPapelUsuario(idCliente, pagina, quantidade, idSistema, nomeUsuario, ordenacao);
		}
        
        for (UsuarioModel usuario : paginaUsuario.getRegistros()) {
        	usuariosTela.add(new OpcaoParaSelect(usuario.getIdUsuario(), usuario.getNome()));
        }
        
        
		return new Pagina<>(usuariosTela, paginaUsuario.getQuantidadeTotal());
	}
	
	/**
	 * Pages users of a client across several systems and attaches to each user the systems found
	 * for it.
	 */
	public Pagina<UsuarioVO> buscarUsuariosPorIdClienteEVariosIdSistemasENomeUsuario(UUID idCliente, String idsSistemas, Integer pagina, Integer quantidade, String nomeUsuario, String ordenacao) {
		
		List<UsuarioVO> usuariosTela = new ArrayList<>();
		Pagina<UsuarioModel> paginaUsuario ;
		System.out.println(nomeUsuario);
		// idsSistemas is a comma-separated list of bare UUIDs; for example "a,b" gives two ids and
		// a blank string gives an empty list. Each entry goes through UUID.fromString, so any
		// entry that is not a UUID, including one with surrounding spaces, throws
		// IllegalArgumentException.
		List<UUID> lista = idsSistemas.isBlank() ? new ArrayList<UUID>() : Arrays.stream(idsSistemas.split(",")).map(UUID::fromString).collect(Collectors.toList());
        
		try (Conexao conexao = new Conexao(this.sessaoJwt)) {
        	paginaUsuario = new UsuarioDAO(conexao).buscarUsuariosPaginadosPorIdClienteEFiltroNomeUsuarioEVariosIdSistemasComPapelUsuario(idCliente, pagina, quantidade, lista, nomeUsuario, ordenacao);
        	// Each user on the page costs one more query for its systems, run on the same
        	// connection before it closes.
        	for (UsuarioModel usuario : paginaUsuario.getRegistros()) {
        		List<String> sistemas = new UsuarioDAO(conexao).buscarSistemasIdUsuario(idCliente,usuario.getIdUsuario(),lista);
        		UsuarioVO user = new UsuarioVO(usuario);
        		user.setSistemas(sistemas);
        		usuariosTela.add(user);
            }
		}
        
		return new Pagina<>(usuariosTela, paginaUsuario.getQuantidadeTotal());
	}
	
	/**
	 * Returns the user's systems in the client, within the given comma-separated system ids, as
	 * one comma-joined string. A user with no systems gives an empty string.
	 */
	public String buscarSistemasIdUsuario(UUID idCliente, UUID idUsuario, String idsSistemas) {
		List<UUID> lista = new ArrayList<>();
        List<String> sistemas = new ArrayList<>();
        String  listaSistemas = "";
		try (Conexao conexao = new Conexao(this.sessaoJwt)) {
			if(!idsSistemas.isBlank()) {
				lista = Arrays.stream(idsSistemas.split(",")).map(UUID::fromString).collect(Collectors.toList());
			}
			sistemas = new UsuarioDAO(conexao).buscarSistemasIdUsuario(idCliente,idUsuario,lista);
			listaSistemas = String.join(",", sistemas);
		}
		
		return listaSistemas;
	}
	
	public Pagina<OpcaoParaSelect> buscarTodosUsuariosPorIdClienteEIdSistemaENomeUsuario(UUID idCliente, UUID idSistema, Integer pagina, Integer quantidade, String nomeUsuario) {
		List<OpcaoParaSelect> usuariosTela = new ArrayList<>();
        Pagina<UsuarioModel> paginaUsuario ;

        try (Conexao conexao = new Conexao(this.sessaoJwt)) {
        	paginaUsuario = new UsuarioDAO(conexao).buscarTodosUsuariosPaginadosPorIdClienteEFiltroNomeUsuarioEIdSistemaComPapelUsuario(idCliente, pagina, quantidade, idSistema, nomeUsuario);
		}
        
        for (UsuarioModel usuario : paginaUsuario.getRegistros()) {
        	usuariosTela.add(new OpcaoParaSelect(usuario.getIdUsuario(), usuario.getNome()));
        }
        
        
		return new Pagina<>(usuariosTela, paginaUsuario.getQuantidadeTotal());
	}

	/**
	 * Reads the stored date for the session user. It stays null if the DAO returns none.
	 */
	public Timestamp buscarDataUsuario() {
		UUID idUsuario = this.sessaoJwt.getIdUsuario();
		Timestamp data = null;
		
		try (Conexao conexao = new Conexao(this.sessaoJwt)) {
			data = new UsuarioDAO(conexao).buscarDataUsuario(idUsuario);
		}
		
		return data;
	}
	
	/**
	 * Connects as the integration user rather than the session. Returns the name, or null when the
	 * id finds no user.
	 */
	public String buscarNomeUsuario(UUID idUsuario) {
		UsuarioModel usuario = null;
		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
            usuario = new UsuarioDAO(conexao).buscarUsuarioPorId(idUsuario);
        }
		
		if(usuario == null)
			return null;
		
		return usuario.getNome();
	}

	
	/**
	 * True only when the cidadao field equals "S". A missing user gives false.
	 */
	public boolean verificaUsuarioCidadao(UUID idUsuario) {
	    UsuarioModel usuario = null;
	    try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
	        usuario = new UsuarioDAO(conexao).buscarUsuarioPorId(idUsuario);
	    }

	    if (usuario == null)
	        return false;

	    return usuario.getCidadao().equals("S");
	}

	
	/**
	 * Returns the stored CPF, or null when the user is not found.
	 */
	public String buscarCpfPorIdUsuario(UUID idUsuario) {
		UsuarioModel usuario = null;
		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
            usuario = new UsuarioDAO(conexao).buscarUsuarioPorId(idUsuario);
        }
		
		if(usuario == null)
			return null;
		
		return usuario.getCpf();
	}

	/**
	 * Stores the given bloqueado value and resets the wrong-attempt counter to 0 on every call,
	 * whatever the value. The returned formulario carries only messages, never the user.
	 */
	public ContaUsuarioFormulario bloquearUsuario(UUID idUsuario, String bloqueado) {
		ContaUsuarioFormulario formulario = new ContaUsuarioFormulario();
		EsMensagens esMensagens = new EsMensagens();
		try (Conexao conexao = new Conexao(this.sessaoJwt)) {
			UsuarioDAO usuarioDao = new UsuarioDAO(conexao);
			
			UsuarioModel model = usuarioDao.buscarUsuarioPorId(idUsuario);
			if (model == null) {
				esMensagens.adicionarNovoErro("Usuário não encontrado.");
				formulario.setEsMensagens(esMensagens);
				return formulario;
			}
			model.setBloqueado(bloqueado);
			model.setTentativasErradas(0);
			
			conexao.beginTransaction();
			try {
				model = usuarioDao.gravar(model);
				conexao.commitTransaction();
				esMensagens.adicionarNovoSucessoAtualizacao();				
			}catch (Exception e) {
				conexao.rollbackTransaction();
				esMensagens.adicionarNovoErro("Não foi possível gravar o usuário.",e);
			}
		}
		formulario.setEsMensagens(esMensagens);
		return formulario;
	}
	
	/**
	 * Finds a user by client, system and CPF through the integration connection. Returns the
	 * user's id, or null when nothing matches.
	 */
	public UUID buscarIdUsuarioPorIdClienteEIdSistemaECpf(UUID idCliente, UUID idSistema, String cpf) {
		UsuarioModel usuario = null;
		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
            usuario = new UsuarioDAO(conexao).buscarUsuarioPorIdClienteEIdSistemaECpf(idCliente,idSistema,cpf);
        }
		
		return usuario != null ? usuario.getIdUsuario() : null;
	}
	
	/**
	 * Returns the stored bloqueado value as is, or null when the user is missing.
	 */
	public String verificarBloqueioUsuario(UUID idUsuario) {
		UsuarioModel usuario = null;
		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
            usuario = new UsuarioDAO(conexao).buscarUsuarioPorId(idUsuario);
        }
		
		return usuario != null ? usuario.getBloqueado() : null;
	}
	
	/**
	 * Returns the login, or null when the id finds no user.
	 */
	public String buscarLoginUsuario(UUID idUsuario) {
		UsuarioModel usuario = null;
		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
            usuario = new UsuarioDAO(conexao).buscarUsuarioPorId(idUsuario);
        }
		
		if(usuario == null)
			return null;
		
		return usuario.getLogin();
	}


	/**
	 * Builds a JSON object by hand with user and client data for logging. Returns null unless both
	 * the user and the client are found.
	 */
	public String buscarDadosBasicosUsuarioLogPorIdClienteEIdSistemaCpf(UUID idCliente, UUID idSistema, String cpf) {
		UsuarioModel usuario = null;
		ClienteModel cliente = null;

		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
            usuario = new UsuarioDAO(conexao).buscarUsuarioPorIdClienteEIdSistemaECpf(idCliente,idSistema,cpf);
            cliente = new ClienteDAO(conexao).buscarClientePorIdCliente(idCliente);
        }

		if(usuario == null || cliente == null)
			return null;

		StringBuilder stringJson = new StringBuilder();

		// Every field is written as a JSON string. Text values go through escaparJson, while the
		// UUID is appended directly. The last login is split into a date (yyyy-MM-dd) and a time
		// (HH:mm:ss), both empty strings when it is null, and new formatters are made per call.
		stringJson
				.append("{").append("\"idUsuario\":\"" + usuario.getIdUsuario()).append("\",")
				.append("\"login\":\"" + escaparJson(usuario.getLogin())).append("\",")
				.append("\"nomeUsuario\":\"" + escaparJson(usuario.getNome())).append("\",")
				.append("\"cpf\":\"" + escaparJson(usuario.getCpf())).append("\",")
				.append("\"ultimoLoginData\":\"" + (usuario.getUltimoLogin() != null ? new SimpleDateFormat("yyyy-MM-dd").format(usuario.getUltimoLogin()) : "")).append("\",")
				.append("\"ultimoLoginHora\":\"" + (usuario.getUltimoLogin() != null ? new SimpleDateFormat("HH:mm:ss").format(usuario.getUltimoLogin()) : "")).append("\",")
				.append("\"nomeCliente\":\"").append(escaparJson(cliente.getNome())).append("\",")
				.append("\"codigoCliente\":\"").append(escaparJson(cliente.getIdNoSca())).append("\"")
				.append("}");

		return stringJson.toString();
	}

	/**
	 * Escapes quotes, backslashes and control characters with Jackson's encoder, so a login a"b is
	 * written as a\"b. Because of String.valueOf, a null value becomes the text "null" inside
	 * quotes, not JSON null.
	 */
	private static String escaparJson(Object valor) {
		return new String(JsonStringEncoder.getInstance().quoteAsString(String.valueOf(valor)));
	}

	/**
	 * Looks the user up by login through the integration connection. Returns the user wrapped in a
	 * UsuarioVO, or null when absent.
	 */
	public UsuarioVO buscarUsuarioPorLogin(String login) {

		UsuarioModel usuario = null;

		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
			usuario = new UsuarioDAO(conexao).buscarUsuarioPorLogin(login);
		}

		if(usuario == null)
			return null;

		return new UsuarioVO(usuario);
	}

	/**
	 * Returns the model itself rather than a view object, or null when the CPF finds no user.
	 */
	public UsuarioModel buscarUsuarioPorCpf(String cpf) {

		UsuarioModel usuario = null;

		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
			usuario = new UsuarioDAO(conexao).buscarUsuarioPorCpf(cpf);
		}

		return usuario;
	}

	/**
	 * Lists every user of a client and system with its role links, reduced to id and name. An
	 * empty result returns the mutable empty ArrayList. Otherwise Stream.toList returns an
	 * unmodifiable list, so callers must not add to it.
	 */
	public List<UsuarioVO> buscarTodosUsuariosPorIdClienteEIdSistemaComPapelUsuario(UUID idCliente, UUID idSistema) {
		List<UsuarioModel> usuarios = new ArrayList<>();
		List<UsuarioVO> usuariosVO = new ArrayList<>();
		try (Conexao conexao = new Conexao(sessaoJwt)) {
			usuarios =  new UsuarioDAO(conexao).buscarTodosUsuariosPorIdClienteEIdSistemaComPapelUsuario(idCliente, idSistema);
		}
		if(usuarios.isEmpty()) return usuariosVO;

		usuariosVO = usuarios.stream().map(u -> new UsuarioVO(u.getIdUsuario(), u.getNome())).toList();

		return usuariosVO;
	}

}
