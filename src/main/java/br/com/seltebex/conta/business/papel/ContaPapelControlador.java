/*
 * Manages roles (papéis) for the logged user: it fills selection combos, lists and pages roles,
 * creates, edits and deletes them, attaches per-action permissions, and links or unlinks users.
 * Each public method opens its own Conexao in try-with-resources, calls the DAOs, and turns models
 * into VOs or OpcaoParaSelect entries for the screen, reporting outcomes through EsMensagens.
 * Write paths first compare the target role's level with the caller's highest authority level from
 * buscarMaiorNivelAutoridadeDoUsuarioNoSistemaECliente. They then write inside begin/commit with
 * rollback on any exception, and only after a commit mark the static role caches for refresh. The
 * only instance state is the session, so calls need no particular order.
 */
package br.com.seltebex.conta.business.papel;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
import br.com.seltebex.autorizacao.util.constantes.SistemaIds;
import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.conta.business.BuscaComboFormulario;
import br.com.seltebex.conta.business.SimNao;
import br.com.seltebex.conta.model.licenca.ClienteModel;
import br.com.seltebex.conta.model.papel.AcaoModel;
import br.com.seltebex.conta.model.papel.NivelDeAutoridadePapel;
import br.com.seltebex.conta.model.papel.PapelAcaoModel;
import br.com.seltebex.conta.model.papel.PapelModel;
import br.com.seltebex.conta.model.papel.PapelUsuarioModel;
import br.com.seltebex.conta.model.sistema.InstanciaSistemaModel;
import br.com.seltebex.conta.model.sistema.SistemaInstanciaModel;
import br.com.seltebex.conta.model.sistema.SistemaModel;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.conta.persistence.licenca.ClienteDAO;
import br.com.seltebex.conta.persistence.papel.AcaoDAO;
import br.com.seltebex.conta.persistence.papel.PapelDAO;
import br.com.seltebex.conta.persistence.papel.PapelUsuarioDAO;
import br.com.seltebex.conta.persistence.papel.cache.PapelAcaoGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;
import br.com.seltebex.conta.persistence.sistema.SistemaDAO;
import br.com.seltebex.conta.persistence.usuario.UsuarioDAO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.dao.interfaces.UsuarioLogado;
import br.com.seltebex.utils.front.OpcaoParaSelect;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.front.paginacao.Pagina;
import br.com.seltebex.utils.ordenacao.Ordenador;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Holds no data between calls; a method that calls another, as obterPapelCidadaoEProcessos does,
 * ends up with two connections open at once, each with its own transaction.
 */
public class ContaPapelControlador {

    /**
     * Source of the logged user's id, and the identity each Conexao is opened with, except in the
     * last getMaiorNivelAutoridadeUsuario overload.
     */
    private ContaSessaoJwt sessaoJwt;

    public ContaPapelControlador(ContaSessaoJwt sessao) {
        this.sessaoJwt = sessao;
    }

    /**
     * Turns the clients returned for the logged user as admin into id/name options; yields an
     * empty list when the DAO returns none.
     */
    public List<OpcaoParaSelect> carregarClientesQueUsuarioTemAcesso() {
        UUID idUsuario = sessaoJwt.getIdUsuario();
        List<OpcaoParaSelect> opcoesClientes = new ArrayList<>();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            for (ClienteModel cliente : new ClienteDAO(conexao).buscarClientesPorIdUsuarioAdmin(idUsuario)) {
                opcoesClientes.add(new OpcaoParaSelect(cliente.getIdCliente(), cliente.getNome()));
            }
        }
        return opcoesClientes;
    }

    /**
     * Paged combo search over the same clients, filtered by the typed name. It may also append the
     * client named by the auxiliary id, so that the currently chosen value stays selectable.
     */
    public Pagina<OpcaoParaSelect> carregarClientesQueUsuarioTemAcesso(BuscaComboFormulario formulario) {
        UUID idUsuario = sessaoJwt.getIdUsuario();
        Pagina<OpcaoParaSelect> opcoes;
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            ClienteDAO clienteDao = new ClienteDAO(conexao);
            opcoes = clienteDao.buscarClientesPorIdUsuarioAdmin(idUsuario, formulario.getNome(),
                    formulario.getNumeroPaginaAtual(), formulario.getRegistrosPorPagina());
            // The extra client is looked up only on page 1 and only when that page came back full.
            // With registrosPorPagina 10 and 10 rows returned, the client is appended and the page
            // holds 11 entries; with 7 rows nothing is added. The appended entry is not checked
            // against the rows already present.
            if (formulario.idAuxiliarComoUUID() != null && formulario.getNumeroPaginaAtual().equals(1)
                    && opcoes.getRegistros().size() >= formulario.getRegistrosPorPagina()) {
                ClienteModel cliente = clienteDao
                        .buscarClientePorIdCliente(formulario.idAuxiliarComoUUID());
                // An auxiliary id with no matching client adds nothing. The label here is "idNoSca
                // - nome", unlike the plain name used for the page rows.
                if (cliente != null) {
                    opcoes.getRegistros().add(new OpcaoParaSelect(cliente.getIdCliente(),
                            cliente.getIdNoSca() + " - " + cliente.getNome()));
                }
            }
        }
        return opcoes;
    }

    /**
     * Fills the form's role page for the selected client, name filter and system; a null form is
     * replaced by a new one, so callers always get a form back.
     */
    public ContaPapelListagemFormulario carregarPapeisQueUsuarioTemAcessoPorClienteSelecionadoEFiltroNomePapel(
            ContaPapelListagemFormulario formulario) {
        if (formulario == null) {
            formulario = new ContaPapelListagemFormulario();
        }

        UUID idUsuario = sessaoJwt.getIdUsuario();
        // Empty page with total 0, kept when no client is selected, so no connection is opened in
        // that case.
        Pagina<PapelModel> paginaPapeis = new Pagina<>(new ArrayList<>(), 0);
        if (formulario.getIdClienteSelecionada() != null) {
            try (Conexao conexao = new Conexao(sessaoJwt)) {
                paginaPapeis = new PapelDAO(conexao)
                        .listarPapeisQueUsuarioTemNivelIgualOuMenorPorIdClienteENomeComPaginacao(idUsuario,
                                formulario.getIdClienteSelecionada(), formulario.getFiltroNomePapel(),
                                formulario.getNumeroPaginaAtual(), formulario.getRegistrosPorPagina(), formulario.getIdSistema());
            }
        }

        List<PapelVO> lista = new ArrayList<>();
        for (PapelModel papel : paginaPapeis.getRegistros()) {
            lista.add(new PapelVO(papel));
        }

        // The total comes from the DAO's count, not from the size of the current page, so the
        // pager can show every page.
        Pagina<PapelVO> paginaTela = new Pagina<>(lista, paginaPapeis.getQuantidadeTotal());

        formulario.setPapeis(paginaTela);
        return formulario;
    }

    /**
     * Returns a form holding the role as a VO, or an error message when the id matches nothing; no
     * authority check is made here.
     */
    public ContaPapelFormulario buscarPapelPorIdPapel(UUID idPapel) {
        ContaPapelFormulario formulario = new ContaPapelFormulario();
        EsMensagens esMensagens = new EsMensagens();

        try (Conexao conexao = new Conexao(sessaoJwt)) {
            PapelModel papel = new PapelDAO(conexao).buscarPorIdPapel(idPapel);

            if (papel != null) {
                formulario.setPapel(new PapelVO(papel));
            } else {
                esMensagens.adicionarNovoErro("Papel não encontrado.");
            }
        }

        formulario.setEsMensagens(esMensagens);
        return formulario;
    }

    /**
     * Lists the systems the logged user administers for the given client, as id/name options.
     */
    public List<OpcaoParaSelect> carregarSistemaQueUsuarioTemAcesso(UUID idCliente) {
        UUID idUsuario = sessaoJwt.getIdUsuario();
        List<OpcaoParaSelect> opcoesSistemas = new ArrayList<>();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            for (SistemaModel sistema : new SistemaDAO(conexao)
                    .buscarSistemasPorIdUsuarioAdminEIdCliente(idUsuario, idCliente)) {
                opcoesSistemas.add(new OpcaoParaSelect(sistema.getIdSistema(), sistema.getNome()));
            }
        }
        return opcoesSistemas;
    }

    /**
     * Paged variant of the system combo; it follows the same append rule as the client combo.
     */
    public Pagina<OpcaoParaSelect> carregarSistemaQueUsuarioTemAcesso(UUID idCliente,
            BuscaComboFormulario formulario) {
        UUID idUsuario = sessaoJwt.getIdUsuario();
        Pagina<OpcaoParaSelect> opcoes;
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            SistemaDAO sistemaDao = new SistemaDAO(conexao);
            opcoes = sistemaDao.buscarSistemasPorIdUsuarioAdminEIdCliente(idUsuario, idCliente,
                    formulario.getNome(), formulario.getNumeroPaginaAtual(), formulario.getRegistrosPorPagina());
            // Appended only on a full first page. If every returned row is shown, the system
            // referenced by the auxiliary id is added after them with its plain name.
            if (formulario.idAuxiliarComoUUID() != null && formulario.getNumeroPaginaAtual().equals(1)
                    && opcoes.getRegistros().size() >= formulario.getRegistrosPorPagina()) {
                SistemaModel sistema = sistemaDao.buscarSistemaProIdSistema(formulario.idAuxiliarComoUUID());
                if (sistema != null) {
                    opcoes.getRegistros()
                            .add(new OpcaoParaSelect(sistema.getIdSistema(), sistema.getNome()));
                }
            }
        }
        return opcoes;
    }

    /**
     * Lists the instances of one system for one client that the logged user may reach, as options
     * keyed by the instance id.
     */
    public List<OpcaoParaSelect> carregarSistemaInstanciasDoSistemaEClienteSelecionadoQueOUsuarioTemAcesso(UUID idSistema, UUID idCliente) {
        UUID idUsuario = sessaoJwt.getIdUsuario();
        List<OpcaoParaSelect> opcoesSistemaInstancias = new ArrayList<>();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            for (SistemaInstanciaModel instancia : new SistemaDAO(conexao)
                    .buscarInstanciaSistemaPorIdSistemaEIdClienteEUsuarioAdmin(idSistema, idCliente, idUsuario)) {
                opcoesSistemaInstancias.add(new OpcaoParaSelect(instancia.getIdSistemaInstancia(), instancia.getNome()));
            }
        }
        return opcoesSistemaInstancias;
    }

    /**
     * Offers every authority level the caller may assign. It reads the caller's highest level in
     * this system and client, then keeps the enum constants whose paraInt does not exceed it, in
     * declaration order. For example, a caller whose level maps to 2 gets every level mapping to 2
     * or less, and never a higher one.
     */
    public List<OpcaoParaSelect> carregarNiveisDePermissaoQueUsuarioPodeAtribuir(UUID idSistema, UUID idCliente) {
        UUID idUsuario = sessaoJwt.getIdUsuario();
        List<OpcaoParaSelect> opcoesNiveisPermissao = new ArrayList<>();
        NivelDeAutoridadePapel maiorNivelPermitido = NivelDeAutoridadePapel.USUARIO;
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            maiorNivelPermitido = new PapelDAO(conexao)
                    .buscarMaiorNivelAutoridadeDoUsuarioNoSistemaECliente(idUsuario, idSistema, idCliente);
        }

        for(NivelDeAutoridadePapel nivel : NivelDeAutoridadePapel.values()) {
            if(nivel.paraInt() <= maiorNivelPermitido.paraInt()) {
                opcoesNiveisPermissao.add(new OpcaoParaSelect(nivel.name(), nivel.getDescricao()));
            }
        }

        return opcoesNiveisPermissao;
    }

    /**
     * Creates a role from the form's VO and its action list. It runs these steps in order:
     * validate input, check the caller's authority, check the name is unique, then make a
     * transactional insert and refresh the caches. Each rejection returns at once with a single
     * error message.
     */
    public ContaPapelFormulario gravarNovoPapel(ContaPapelFormulario formulario) {
        if (formulario == null) {
            formulario = new ContaPapelFormulario();
        }
        EsMensagens esMensagens = new EsMensagens();
        if (formulario.getPapel() == null) {
            esMensagens.adicionarNovoErro("Papel inválido.");
            formulario.setEsMensagens(esMensagens);
            return formulario;
        }

        PapelVO papel = formulario.getPapel();
        // The client, system and instance models are bare holders carrying only ids, which is all
        // the DAO needs to link the new role.
        PapelModel model = new PapelModel();
        ClienteModel cliente = new ClienteModel();
        cliente.setIdCliente(papel.getIdCliente());
        model.setCliente(cliente);
        SistemaModel sistema = new SistemaModel();
        sistema.setIdSistema(papel.getIdSistema());
        model.setSistema(sistema);
        SistemaInstanciaModel instancia = new SistemaInstanciaModel();
        instancia.setIdSistemaInstancia(papel.getIdSistemaInstancia());
        model.setInstancia(instancia);
        model.setNivelDeAutoridade(papel.getNivelDeAutoridade());
        model.setNome(papel.getNomePapel());
        // Ordinary roles are always flagged N; only criarPapelCidadaoEProcessos stores "S".
        model.setPapelCidadao(SimNao.N.toString());

        try (Conexao conexao = new Conexao(sessaoJwt)) {
            PapelDAO papelDao = new PapelDAO(conexao);
            NivelDeAutoridadePapel maiorNivelPermitido = NivelDeAutoridadePapel.USUARIO;
            maiorNivelPermitido = papelDao.buscarMaiorNivelAutoridadeDoUsuarioNoSistemaECliente(sessaoJwt.getIdUsuario(), papel.getIdSistema(), papel.getIdCliente());
            // Rejects a role above the caller's own level. For example, a caller at paraInt 1
            // asking for a level at paraInt 2 gets the permission error and nothing is written.
            if(maiorNivelPermitido.paraInt() < papel.getNivelDeAutoridade().paraInt()) {
                esMensagens.adicionarNovoErro("Usuário sem permissão para gravar papel com esse nível.");
                formulario.setEsMensagens(esMensagens);
                return formulario;
            }
            // Uniqueness is checked per client by name alone, so two systems of the same client
            // cannot share a role name.
            PapelModel existePapel = papelDao.buscarPapelPorIdClienteENomePapel(model.getCliente().getIdCliente(),
                    model.getNome());
            if (existePapel != null) {
                esMensagens.adicionarNovoErro("Já existe um papel com esse nome para o cliente selecionado.");
                formulario.setEsMensagens(esMensagens);
                return formulario;
            }
            List<AcaoVO> acoes = formulario.getAcoes();

            // The transaction starts only after every check has passed, so rejected requests never
            // open one.
            conexao.beginTransaction();
            try {
                // The saved model returned by gravar replaces the local one, so the PapelAcao rows
                // below link to the persisted role.
                model = papelDao.gravar(model);

                // Only roles at USUARIO level carry per-action permissions; roles at higher levels
                // are saved without any PapelAcao rows.
                if(model.getNivelDeAutoridade().equals(NivelDeAutoridadePapel.USUARIO)) {
                    for (AcaoVO acao : acoes) {
                        // An action gets a row only when its level is strictly above LOGADO.
                        // Actions at LOGADO or below are not stored, which is the state that
                        // alterarPapel later treats as having no row.
                        if (NivelPermissao.LOGADO.paraInt() < acao.getNivelPermissao()) {
                            PapelAcaoModel papelAcao = new PapelAcaoModel();
                            papelAcao.setPapel(model);
                            AcaoModel acaoModel = new AcaoModel();
                            acaoModel.setIdAcao(acao.getIdAcao());
                            papelAcao.setAcao(acaoModel);
                            papelAcao.setNivelPermissao(acao.getNivelPermissao());
                            papelAcao = papelDao.gravarPapelAcao(papelAcao);
                        }
                    }
                }

                conexao.commitTransaction();
                esMensagens.adicionarNovoSucessoInsercao();

                // Both caches are flagged only after a successful commit, so a rollback leaves
                // cached role data as it was.
                PapelAcaoGerenciadorDeCache.marcarCacheParaAtualizar();
                PapelSistemaGerenciadorDeCache.marcarCacheParaAtualizar();
                formulario.setPapel(new PapelVO(model));
            } catch (Exception e) {
                // Any failure in the insert or in the action rows undoes the whole role, including
                // the role itself.
                conexao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Não foi possível gravar o papel.", e);
            }
        }

        formulario.setEsMensagens(esMensagens);
        return formulario;
    }

    /**
     * Returns the client's citizen role, creating it first when the DAO finds none. The creation
     * runs through criarPapelCidadaoEProcessos on a separate connection and transaction. Only a
     * summary success or error message is put into the returned form; the creator's detailed
     * messages are not copied.
     */
    public ContaPapelFormulario obterPapelCidadaoEProcessos(UUID idCliente) {
        ContaPapelFormulario retorno = new ContaPapelFormulario();

        try (Conexao conexao = new Conexao(sessaoJwt)) {
            PapelModel papel = new PapelDAO(conexao).bucarPapelCidadaoEProcessos(idCliente);
            if (papel == null) {
                ContaPapelFormulario papelCidadao = criarPapelCidadaoEProcessos(idCliente);
                if (!papelCidadao.getEsMensagens().contemErro()) {
                    retorno.setPapel(papelCidadao.getPapel());
                    retorno.getEsMensagens().adicionarNovoSucesso("Papel Cidadão eProcessos criado com sucesso.");
                } else {
                    retorno.getEsMensagens().adicionarNovoErro("Erro ao criar o papel Cidadão eProcessos.");
                }
            } else {
                retorno.setPapel(new PapelVO(papel));
                retorno.getEsMensagens().adicionarNovoSucesso("Papel Cidadão eProcessos recuperado com sucesso.");
            }
        }

        return retorno;
    }

    /**
     * Builds the fixed citizen role for a client: system TRAMITACAO_PROCESSO, level USUARIO, fixed
     * name and flag "S". It saves no actions, so only the system cache is marked afterwards.
     */
    public ContaPapelFormulario criarPapelCidadaoEProcessos(UUID idCliente) {
        ContaPapelFormulario formulario = new ContaPapelFormulario();
        EsMensagens esMensagens = new EsMensagens();

        PapelModel model = new PapelModel();
        ClienteModel cliente = new ClienteModel();
        cliente.setIdCliente(idCliente);
        model.setCliente(cliente);

        SistemaModel sistema = new SistemaModel();
        // The system id is parsed from the string form exposed by SistemaIds. The instance lookup
        // below uses getIdSistema of the same constant instead.
        sistema.setIdSistema(UUID.fromString(SistemaIds.TRAMITACAO_PROCESSO.getIdSistemaString()));
        model.setSistema(sistema);

        try (Conexao conexao = new Conexao(sessaoJwt)) {
            InstanciaSistemaModel instanciaSistema = new SistemaDAO(conexao).obterSistemasInstanciaPorIdSistema(idCliente,
                    SistemaIds.TRAMITACAO_PROCESSO.getIdSistema());

            // When the client has no instance of that system, the role is saved with no instance
            // set.
            if (instanciaSistema != null) {
                SistemaInstanciaModel instancia = new SistemaInstanciaModel();
                instancia.setIdSistemaInstancia(instanciaSistema.getInstancia().getIdSistemaInstancia());
            model.setInstancia(instancia);
            }
            model.setNivelDeAutoridade(NivelDeAutoridadePapel.USUARIO);
            model.setNome("Cidadão eProcessos");
            model.setPapelCidadao("S");

            PapelDAO papelDao = new PapelDAO(conexao);

            conexao.beginTransaction();
            try {
                model = papelDao.gravar(model);

                conexao.commitTransaction();
                esMensagens.adicionarNovoSucessoInsercao();

                PapelSistemaGerenciadorDeCache.marcarCacheParaAtualizar();
                PapelVO papelVO = new PapelVO(model);
                formulario.setPapel(papelVO);
            } catch (Exception e) {
                conexao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Não foi possível gravar o papel.", e);
            }

            // The messages are set inside the connection block, on both the success path and the
            // rollback path.
            formulario.setEsMensagens(esMensagens);
        }

        return formulario;
    }

    /**
     * Updates the name and level of an existing role and reconciles its per-action permissions
     * with the form. Client, system and instance come from the stored role and are never taken
     * from the form.
     */
    public ContaPapelFormulario alterarPapel(UUID idPapel, ContaPapelFormulario formulario) {
        if (formulario == null) {
            formulario = new ContaPapelFormulario();
        }
        EsMensagens esMensagens = new EsMensagens();
        if (formulario.getPapel() == null) {
            esMensagens.adicionarNovoErro("Papel inválido.");
            formulario.setEsMensagens(esMensagens);
            return formulario;
        }

        try (Conexao conexao = new Conexao(sessaoJwt)) {
            PapelVO papel = formulario.getPapel();

            PapelDAO papelDao = new PapelDAO(conexao);
            // The stored role is read first, because the authority check must use its real system
            // and client rather than values sent in the form.
            PapelModel model = papelDao.buscarPorIdPapel(idPapel);
            if (model == null) {
                esMensagens.adicionarNovoErro("Papel não encontrado.");
                formulario.setEsMensagens(esMensagens);
                return formulario;
            }
            NivelDeAutoridadePapel maiorNivelPermitido = NivelDeAutoridadePapel.USUARIO;
            maiorNivelPermitido = new PapelDAO(conexao)
                    .buscarMaiorNivelAutoridadeDoUsuarioNoSistemaECliente(sessaoJwt.getIdUsuario(), model.getSistema().getIdSistema(), model.getCliente().getIdCliente());
            // Rejects when either the requested level or the current level is above the caller's.
            // So a caller can neither raise a role past themselves nor edit one already above
            // them. For example, a caller at paraInt 1 editing a stored role at 2 down to 1 is
            // still refused.
            if(maiorNivelPermitido.paraInt() < papel.getNivelDeAutoridade().paraInt()
                    || maiorNivelPermitido.paraInt() < model.getNivelDeAutoridade().paraInt()) {
                esMensagens.adicionarNovoErro("Usuário sem permissão para gravar papel com esse nível.");
                formulario.setEsMensagens(esMensagens);
                return formulario;
            }
            model.setNivelDeAutoridade(papel.getNivelDeAutoridade());
            model.setNome(papel.getNomePapel());
            List<AcaoVO> acoes = formulario.getAcoes();
            // Existing action rows are loaded before the transaction. Form entries are matched
            // against them by idPapelAcao, which listarAcoesDoSistemaEClienteSelecionado puts into
            // each AcaoVO.
            List<PapelAcaoModel> papelAcoes = papelDao.buscarPapelAcaoPorIdPapel(idPapel);

            conexao.beginTransaction();

            try {
                model = papelDao.gravar(model);

                if(model.getNivelDeAutoridade().equals(NivelDeAutoridadePapel.USUARIO)) {
                    for (AcaoVO acao : acoes) {
                        // A form entry whose idPapelAcao matches no stored row yields null here,
                        // and it is treated as a new action.
                        PapelAcaoModel papelAcao = papelAcoes.stream().filter(acaoPapel -> acaoPapel.getIdPapelAcao().equals(acao.getIdPapelAcao())).findAny().orElse(null);
                        // The cases are as follows. Level equal to LOGADO with an existing row
                        // deletes that row. Level above LOGADO updates the existing row, or
                        // creates one when none matched. Level below LOGADO, or LOGADO with no
                        // row, changes nothing.
                        if (NivelPermissao.LOGADO.paraInt() == acao.getNivelPermissao() && papelAcao != null) {
                            papelDao.excluirPapelAcao(papelAcao);
                        } else if (NivelPermissao.LOGADO.paraInt() < acao.getNivelPermissao()) {
                            if (papelAcao == null) {
                                papelAcao = new PapelAcaoModel();
                                papelAcao.setPapel(model);
                                AcaoModel acaoModel = new AcaoModel();
                                acaoModel.setIdAcao(acao.getIdAcao());
                                papelAcao.setAcao(acaoModel);
                            }
                            papelAcao.setNivelPermissao(acao.getNivelPermissao());
                            papelAcao = papelDao.gravarPapelAcao(papelAcao);
                        }
                    }
                } else {
                    // Raising a role above USUARIO drops all of its action rows, keeping the rule
                    // that only USUARIO roles hold per-action permissions.
                    papelDao.excluirPapelAcaoPorIdPapel(model.getIdPapel());
                }

                conexao.commitTransaction();
                esMensagens.adicionarNovoSucessoAtualizacao();

                PapelAcaoGerenciadorDeCache.marcarCacheParaAtualizar();
                PapelSistemaGerenciadorDeCache.marcarCacheParaAtualizar();
                formulario.setPapel(new PapelVO(model));
            } catch (Exception e) {
                conexao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Não foi possível gravar o papel.", e);
            }
        }

        formulario.setEsMensagens(esMensagens);
        return formulario;
    }

    /**
     * Deletes a role after three checks: the role exists, the caller's level is not below the
     * role's level, and no user is linked to it. Each failed check returns with a single error and
     * no transaction.
     */
    public ContaPapelFormulario apagarPapel(UUID idPapel) {
        ContaPapelFormulario formulario = new ContaPapelFormulario();
        EsMensagens esMensagens = new EsMensagens();

        try (Conexao conexao = new Conexao(sessaoJwt)) {
            PapelModel model = new PapelDAO(conexao).buscarPorIdPapel(idPapel);
            if (model == null) {
                esMensagens.adicionarNovoErro("Papel não encontrado.");
                formulario.setEsMensagens(esMensagens);
                return formulario;
            }
            NivelDeAutoridadePapel maiorNivelPermitido = NivelDeAutoridadePapel.USUARIO;
            maiorNivelPermitido = new PapelDAO(conexao)
                    .buscarMaiorNivelAutoridadeDoUsuarioNoSistemaECliente(sessaoJwt.getIdUsuario(), model.getSistema().getIdSistema(), model.getCliente().getIdCliente());
            if(maiorNivelPermitido.paraInt() < model.getNivelDeAutoridade().paraInt()) {
                esMensagens.adicionarNovoErro("Usuário sem permissão para apagar um papel com esse nível.");
                formulario.setEsMensagens(esMensagens);
                return formulario;
            }

            List<UsuarioModel> usuarios = new UsuarioDAO(conexao).buscarUsuariosPorIdPapel(idPapel);
            // The message reports how many users block the deletion, for example "Existe 3
            // usuário(s)" when three users hold the role.
            if (usuarios.size() > 0) {
                esMensagens.adicionarNovoErro("Não é possível apagar o papel! \n"+" Existe "+usuarios.size()+" usuário(s) vinculado(s) a este papel.");
                formulario.setEsMensagens(esMensagens);
                return formulario;
            }

            conexao.beginTransaction();

            try {
                // The action rows are deleted before the role itself, inside the same transaction,
                // so a failure on either leaves both in place.
                new PapelDAO(conexao).excluirPapelAcaoPorIdPapel(model.getIdPapel());
                new PapelDAO(conexao).excluir(model);

                conexao.commitTransaction();
                esMensagens.adicionarNovoSucessoExclusao();

                PapelAcaoGerenciadorDeCache.marcarCacheParaAtualizar();
                PapelSistemaGerenciadorDeCache.marcarCacheParaAtualizar();
            } catch (Exception e) {
                conexao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Não foi possível apagar o papel.", e);
            }
        }

        formulario.setEsMensagens(esMensagens);
        return formulario;
    }

    /**
     * Builds the action list shown when editing a role. It loads every action of the client and
     * system plus the role's stored PapelAcao rows. It sorts the actions ascending by the
     * "ordemComPai" property, then copies the stored level and idPapelAcao onto each matching
     * AcaoVO. Actions without a stored row keep the defaults set by the AcaoVO constructor.
     */
    public ContaPapelFormulario listarAcoesDoSistemaEClienteSelecionado(UUID idSistema, UUID idCliente, UUID idPapel) {
        ContaPapelFormulario formulario = new ContaPapelFormulario();

        List<AcaoModel> acoesModel;
        List<PapelAcaoModel> acoesPapel;
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            acoesModel = new AcaoDAO(conexao).buscarAcoesPorIdClienteEIdSistema(idCliente, idSistema);
            acoesPapel = new PapelDAO(conexao).buscarPapelAcaoPorIdPapel(idPapel);
        }
        acoesModel = Ordenador.ordenarAsc(acoesModel, "ordemComPai");
        List<AcaoVO> acoes = new ArrayList<>();
        for (AcaoModel acao : acoesModel) {
            AcaoVO acaoTela = new AcaoVO(acao);
            // Matching is by action id through a linear scan of the role's rows for each action,
            // so the cost grows with actions times rows.
            PapelAcaoModel papelAcao = acoesPapel.stream().filter(acaoPapel -> acao.getIdAcao().equals(acaoPapel.getAcao().getIdAcao())).findAny().orElse(null);
            if (papelAcao != null) {
                acaoTela.setNivelPermissao(papelAcao.getNivelPermissao());
                acaoTela.setIdPapelAcao(papelAcao.getIdPapelAcao());
            }
            acoes.add(acaoTela);
        }

        formulario.setAcoes(acoes);
        return formulario;
    }

    /**
     * Pages the client's users and flags those already linked to the role in the form. An unknown
     * role yields an empty page with total 0 and no role name.
     */
    public ContaPapelUsuarioFormulario buscarUsuariosPorIdClienteEIndicarOsQuePertencemAoPapel(ContaPapelUsuarioFormulario formulario) {
        if (formulario == null) {
            formulario = new ContaPapelUsuarioFormulario();
        }
        Pagina<UsuarioModel> paginaUsuario = new Pagina<>(new ArrayList<>(), 0);
        List<UsuarioModel> usuariosPapel = new ArrayList<>();
        List<PapelUsuarioVO> usuariosTela = new ArrayList<>();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            PapelModel papel = new PapelDAO(conexao).buscarPorIdPapel(formulario.getIdPapel());
            if (papel == null) {
                formulario.setPaginaUsuario(new Pagina<PapelUsuarioVO>(usuariosTela, 0));
                return formulario;
            }
            formulario.setNomePapel(papel.getNome());
            // When the flag is set, the search is limited to the role's own system; otherwise null
            // is passed for the system filter.
            if (formulario.getSomenteUsuariosDoSistameDoPapel()) {
                paginaUsuario =
                        new UsuarioDAO(conexao)
                                .buscarUsuariosPaginadosPorIdClienteEFiltroNomeUsuarioEIdSistema(
                                        papel.getCliente().getIdCliente(), formulario.getNumeroPagina(),
                                        formulario.getQuantidadePorPagina(),
                                        formulario.getFiltroNomeUsuario(), papel.getSistema().getIdSistema(), false);
            } else {
                paginaUsuario =
                        new UsuarioDAO(conexao)
                                .buscarUsuariosPaginadosPorIdClienteEFiltroNomeUsuarioEIdSistema(
                                        papel.getCliente().getIdCliente(), formulario.getNumeroPagina(),
                                        formulario.getQuantidadePorPagina(),
                                        formulario.getFiltroNomeUsuario(), null, false);
            }
            // This is the role's full member list, not just the current page. A user on any page
            // is flagged correctly by matching on idUsuario below.
            usuariosPapel = new UsuarioDAO(conexao).buscarUsuariosPorIdPapel(formulario.getIdPapel());
        }
        for (UsuarioModel usuario : paginaUsuario.getRegistros()) {
            UsuarioModel usuarioPapel =
                    usuariosPapel
                            .stream()
                            .filter(user -> usuario.getIdUsuario().equals(user.getIdUsuario())).findAny().orElse(null);
            boolean selecionado = usuarioPapel != null;
            usuariosTela.add(new PapelUsuarioVO(selecionado, usuario));
        }
        formulario.setPaginaUsuario(new Pagina<PapelUsuarioVO>(usuariosTela, paginaUsuario.getQuantidadeTotal()));
        return formulario;
    }

    /**
     * Toggles the link between a user and a role: an existing link is removed and a missing one is
     * created. Three checks run in order before the write: the role exists, the last role is kept,
     * and the caller has enough authority. Any failed check returns its error without opening a
     * transaction.
     */
    public EsMensagens atualizarPapelUsuario(UUID idUsuario, UUID idPapel) {
        EsMensagens esMensagens = new EsMensagens();

        try (Conexao conexao = new Conexao(sessaoJwt)) {
            PapelUsuarioDAO papelUsuarioDao = new PapelUsuarioDAO(conexao);
            PapelModel papel = new PapelDAO(conexao).buscarPorIdPapel(idPapel);
            if (papel == null) {
                esMensagens.adicionarNovoErro("Papel não encontrado.");
                return esMensagens;
            }
            // Counts the user's roles within the role's client only, so roles held in other
            // clients do not count toward the last-role rule.
            List<PapelUsuarioModel> papeisUsuario = papelUsuarioDao.listarPapeisUsuarioPorIdUsuarioEIdCliente(
                    idUsuario, papel.getCliente().getIdCliente());
            PapelUsuarioModel papelUsuario =
                    papelUsuarioDao.buscarPapelUsuariosPorIdUsuarioEIdPapel(idUsuario, idPapel);

            // Removal is refused when this link exists and it is the user's only role in the
            // client. For example, a user whose sole role is R cannot be unlinked from R, but can
            // still be linked to another role S, because then no link to S exists yet.
            if (papeisUsuario.size() <= 1 && papelUsuario != null) {
                esMensagens.adicionarNovoErro("Não é possível remover o último papel do usuário.");
                return esMensagens;
            }

            NivelDeAutoridadePapel maiorNivelPermitido = NivelDeAutoridadePapel.USUARIO;
            maiorNivelPermitido = new PapelDAO(conexao).buscarMaiorNivelAutoridadeDoUsuarioNoSistemaECliente(sessaoJwt.getIdUsuario(), papel.getSistema().getIdSistema(), papel.getCliente().getIdCliente());
            // The caller's authority is measured in the role's own system and client. The error
            // text depends on whether the toggle would have linked or unlinked the user.
            if(maiorNivelPermitido.paraInt() < papel.getNivelDeAutoridade().paraInt()) {
                if(papelUsuario == null) {
                    esMensagens.adicionarNovoErro("Usuário sem permissão para vincular um papel com esse nível.");
                } else {
                    esMensagens.adicionarNovoErro("Usuário sem permissão para remover um papel com esse nível.");
                }
                return esMensagens;
            }

            conexao.beginTransaction();
            try {
                if (papelUsuario == null) {
                    papelUsuario = new PapelUsuarioModel();
                    // New links are never marked as the default role.
                    papelUsuario.setEhDefault(false);
                    papelUsuario.setPapel(papel);
                    UsuarioModel usuario = new UsuarioModel();
                    usuario.setIdUsuario(idUsuario);
                    papelUsuario.setUsuario(usuario);
                    papelUsuarioDao.gravar(papelUsuario);
                } else {
                    papelUsuarioDao.excluir(papelUsuario);
                }
                conexao.commitTransaction();

                // Only the user-to-role cache is flagged, since roles and actions are unchanged.
                PapelUsuarioGerenciadorDeCache.marcarCacheParaAtualizar();
            } catch (Exception e) {
                conexao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Não foi possível concluir a operação.", e);
            }
        }

        return esMensagens;
    }

    /**
     * Lists roles in the selected client and system that the logged user could still give to the
     * selected user. Roles that user already holds are left out.
     */
    public ContaPapelListagemFormulario listarPermissoesQuePossoAtribuirProUsuarioSelecionado(
            ContaPapelListagemFormulario formulario) {
        if (formulario == null) {
            formulario = new ContaPapelListagemFormulario();
        }
        Pagina<PapelModel> paginaPapeis = new Pagina<>(new ArrayList<>(), 0);

        UUID idUsuarioSelecionado = formulario.getIdUsuarioSelecionado();

        // The selected user's current roles come from the static caches, not the database. The
        // user cache gives role ids, and the system cache gives each role's client. Only roles of
        // the selected client are kept, and the Set drops repeats.
        Set<UUID> papeisUsuarioSelecionado = new HashSet<>();
        PapelUsuarioCache papelUsuarioCache = PapelUsuarioGerenciadorDeCache.getPapeis(idUsuarioSelecionado);
        // With no cache entry for the user, nothing is excluded and every role the DAO returns is
        // offered.
        if (papelUsuarioCache != null) {
            for (UUID idPapel : papelUsuarioCache.getIdsPapeis()) {
                PapelSistemaCache papelSistemaCache = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel(idPapel);
                // Roles missing from the system cache, or belonging to another client, are
                // skipped. A null selected client therefore matches no role.
                if (papelSistemaCache != null && papelSistemaCache.getIdCliente().equals(formulario.getIdClienteSelecionada())) {
                    papeisUsuarioSelecionado.add(papelSistemaCache.getIdPapel());
                }
            }
        }

        UUID idUsuarioLogado = sessaoJwt.getIdUsuario();
        UUID idCliente = formulario.getIdClienteSelecionada();
        String nomePapel = formulario.getFiltroNomePapel();
        Integer pagina = formulario.getNumeroPaginaAtual();
        Integer qunatidadeRegistros = formulario.getRegistrosPorPagina();
        UUID idSistema = formulario.getIdSistema();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            paginaPapeis = new PapelDAO(conexao)
                    .listarPapeisQueUsuarioTemNivelIgualOuMenorPorIdClienteEIdSistemaENomeComPaginacaoIgnorandoListaDePapeisPassada(
                            idUsuarioLogado,idCliente,idSistema,nomePapel,pagina,qunatidadeRegistros, new ArrayList<>(papeisUsuarioSelecionado));
        }

        List<PapelVO> papeis = new ArrayList<>();
        for (PapelModel papel : paginaPapeis.getRegistros()) {
            papeis.add(new PapelVO(papel));
        }

        formulario.setPapeis(new Pagina<>(papeis, paginaPapeis.getQuantidadeTotal()));

        return formulario;
    }

    /**
     * True when the logged user's highest level in this system and client is at or above
     * ADMINISTRADOR, compared through paraInt.
     */
    public boolean usuarioEhAdministrador(UUID idSistema, UUID idCliente) {
        UUID idUsuario = sessaoJwt.getIdUsuario();
        NivelDeAutoridadePapel maiorNivelPermitido = NivelDeAutoridadePapel.USUARIO;
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            maiorNivelPermitido = new PapelDAO(conexao).buscarMaiorNivelAutoridadeDoUsuarioNoSistemaECliente(idUsuario, idSistema, idCliente);
        }
        return maiorNivelPermitido.paraInt() >= NivelDeAutoridadePapel.ADMINISTRADOR.paraInt();
    }

    /**
     * Returns just the ids of the logged user's roles for the client and system, in the order the
     * DAO gives them.
     */
    public List<UUID> listaIdPapeisUsuarioSistema(UUID idCliente, UUID idSistema) {
        UUID idUsuario = sessaoJwt.getIdUsuario();
        List<PapelModel> lista = new ArrayList<>();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            lista = new PapelDAO(conexao).buscarPapeisDoUsuarioParaIdClienteEIdSistema(idUsuario, idCliente, idSistema);
        }
        return lista.stream().map(item -> item.getIdPapel()).collect(Collectors.toList());
    }

    /**
     * Pages the roles of a client and system as id/name options; paging, name filter and ordering
     * are passed straight to the DAO, and the DAO's total is kept.
     */
    public Pagina<OpcaoParaSelect> listaPapeiSistema(UUID idCliente, UUID idSistema, Integer pagina, Integer quantidade, String nome, String ordenacao) {
        List<OpcaoParaSelect> lista = new ArrayList<>();
        Pagina<PapelModel> paginaPapel;
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            paginaPapel = new PapelDAO(conexao).buscarPapeisDeUsuarioParaIdClienteEIdSistema(idCliente, idSistema, pagina, quantidade, nome, ordenacao);
        }
        for(PapelModel papel: paginaPapel.getRegistros()) {
            lista.add(new OpcaoParaSelect(papel.getIdPapel(), papel.getNome()));
        }
        return new Pagina<>(lista, paginaPapel.getQuantidadeTotal());
    }

    /**
     * Same as listaPapeiSistema but across several systems and returning full VOs. The systems
     * arrive as one comma-separated string of UUIDs.
     */
    public Pagina<PapelVO> listaPapeisMultiSistemas(UUID idCliente, String idsSistemas, Integer pagina, Integer quantidade, String nome, String ordenacao) {
        List<PapelVO> lista = new ArrayList<>();
        Pagina<PapelModel> paginaPapel;
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            // Pieces are not trimmed, so each one, including any spaces around the commas, goes
            // straight to UUID.fromString. A malformed piece throws IllegalArgumentException,
            // which leaves the method after the connection is closed.
            List<UUID> listaIdsSistemas = Arrays.stream(idsSistemas.split(","))
                    .map(UUID::fromString).collect(Collectors.toList());
            paginaPapel = new PapelDAO(conexao).buscarPapeisDeUsuarioParaIdClienteEidsSistemas(idCliente, listaIdsSistemas, pagina, quantidade, nome, ordenacao);
        }
        for(PapelModel papel: paginaPapel.getRegistros()) {
            lista.add(new PapelVO(papel));
        }
        return new Pagina<>(lista, paginaPapel.getQuantidadeTotal());
    }

    /**
     * Returns the enum constant name of the logged user's highest level in the system and client,
     * for callers that need it as text.
     */
    public String getMaiorNivelAutoridadeUsuario(UUID idSistema, UUID idCliente) {
        UUID idUsuario = sessaoJwt.getIdUsuario();
        NivelDeAutoridadePapel maiorNivelPermitido = NivelDeAutoridadePapel.USUARIO;
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            maiorNivelPermitido = new PapelDAO(conexao).buscarMaiorNivelAutoridadeDoUsuarioNoSistemaECliente(idUsuario, idSistema, idCliente);
        }
        return maiorNivelPermitido.name();
    }

    /**
     * Same lookup for any user id. The connection is opened as the fixed
     * UsuariosHardcode.USUARIO_WS_INTEGRACAO identity, so this overload never reads the session.
     */
    public String getMaiorNivelAutoridadeUsuario(UUID idSistema, UUID idCliente, UUID idUsuario) {
        UsuarioLogado usuarioConexao = UsuariosHardcode.USUARIO_WS_INTEGRACAO;
        NivelDeAutoridadePapel maiorNivelPermitido = NivelDeAutoridadePapel.USUARIO;
        try (Conexao conexao = new Conexao(usuarioConexao)) {
            maiorNivelPermitido = new PapelDAO(conexao).buscarMaiorNivelAutoridadeDoUsuarioNoSistemaECliente(idUsuario, idSistema, idCliente);
        }
        return maiorNivelPermitido.name();
    }
}
