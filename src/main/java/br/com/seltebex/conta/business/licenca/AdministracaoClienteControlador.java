/*
 * Manages clients: a paged listing, lookup by UUID or by a numeric SCA code, checking and updating
 * client data, and queries for a client's systems and related ids. Each public method opens its
 * own Conexao in try-with-resources and converts models to VOs after the connection closes.
 * Screens tied to the logged-in user connect through sessaoJwt; the lookups by SCA id, URL or id
 * list connect as the integration user. atualizar runs validarCliente before it opens any
 * connection, and it only writes a client that it has just reloaded from the database.
 */
package br.com.seltebex.conta.business.licenca;

import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.conta.business.permissao.sistema.SistemaVO;
import br.com.seltebex.conta.model.licenca.ClienteModel;
import br.com.seltebex.conta.model.sistema.InstanciaSistemaModel;
import br.com.seltebex.conta.model.sistema.SistemaModel;
import br.com.seltebex.conta.persistence.licenca.ClienteDAO;
import br.com.seltebex.conta.persistence.sistema.SistemaDAO;
import br.com.seltebex.conta.persistence.sistema.cache.SistemaCache;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.front.paginacao.Pagina;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class AdministracaoClienteControlador {

    private ContaSessaoJwt sessaoJwt;

    public AdministracaoClienteControlador(final ContaSessaoJwt sessaoJwt) {
        this.sessaoJwt = sessaoJwt;
    }

    public ClienteFormularioListagem carregarTelaListagem(ClienteFormularioListagem formulario) {

        // A null form is replaced by a new ClienteFormularioListagem, so the paging and search
        // values come from that class's defaults.
        if (formulario == null) {
            formulario = new ClienteFormularioListagem();
        }

        final Pagina<ClienteModel> paginaClientes;
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            paginaClientes = new ClienteDAO(conexao).listarClientesPaginado(
                    formulario.getNumeroPaginaAtual(), formulario.getRegistrosPorPagina(), formulario.getOrdenacao(),
                    formulario.getBusca());
        }

        formulario.setPaginaClientes(converterPaginaClienteModelParaClienteListagemVo(paginaClientes));

        return formulario;
    }

    /**
     * Only the current page's records are converted; the total count is carried over from the
     * model page so paging stays right.
     */
    private Pagina<ClienteVO> converterPaginaClienteModelParaClienteListagemVo(Pagina<ClienteModel> paginaClientes) {
        final List<ClienteVO> clientesVo = paginaClientes
                .getRegistros()
                .stream()
                .map(cliente -> new ClienteVO(cliente))
                .collect(Collectors.toList());

        return new Pagina<>(clientesVo, paginaClientes.getQuantidadeTotal());
    }

    public ClienteFormulario buscar(final UUID idCliente) {

        final var formulario = new ClienteFormulario();
        final var esMensagens = new EsMensagens();

        final ClienteModel cliente;
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            cliente = new ClienteDAO(conexao).buscarClientePorIdCliente(idCliente);
        }

        // When the client is not found, the form comes back with an error message and no client
        // set.
        if (cliente == null) {
            esMensagens.adicionarNovoErro("Cliente não encontrado.");
            formulario.setEsMensagens(esMensagens);
            return formulario;
        }

        formulario.setCliente(new ClienteVO(cliente));

        return formulario;
    }

    /**
     * Checks only the name: a null name gives the required-field error, and a name of 101 or more
     * characters gives the size error. A valid name leaves the message list empty.
     */
    public EsMensagens validarCliente(ClienteVO cliente) {
        final var esMensagens = new EsMensagens();

        if (cliente.getNome() == null) {
            esMensagens.adicionarNovoErro("Nome é obrigatório.");
        } else if (cliente.getNome().length() > 100) {
            esMensagens.adicionarNovoErro("Nome excede o tamanho máximo (100).");
        }

        return esMensagens;
    }

    public EsMensagens atualizar(final UUID idCliente, ClienteFormulario formulario) {

        if (formulario == null) {
            formulario = new ClienteFormulario();
        }

        final var esMensagens = new EsMensagens();
        // Validation errors return before any connection is opened, so nothing is read or written.
        esMensagens.adicionar(validarCliente(formulario.getCliente()));

        if (esMensagens.contemErro()) {
            return esMensagens;
        }

        try (Conexao conexao = new Conexao(sessaoJwt)) {
            ClienteDAO clienteDao = new ClienteDAO(conexao);

            // The stored client is reloaded and the form's values are applied onto it, instead of
            // building a new model from the form alone.
            var cliente = clienteDao.buscarClientePorIdCliente(idCliente);

            if (cliente == null) {
                esMensagens.adicionarNovoErro("Cliente não encontrado.");
                return esMensagens;
            }

            cliente = formulario.popularClienteModelAtravesDoFormulario(cliente);

            conexao.beginTransaction();
            // A failed save rolls back, and the exception is passed on as the error message.
            try {
                cliente = clienteDao.gravar(cliente);
                conexao.commitTransaction();
                esMensagens.adicionarNovoSucessoAtualizacao();
            } catch (Exception e) {
                conexao.rollbackTransaction();
                esMensagens.adicionarNovoErro(e);
            }
        }
        return esMensagens;
    }

    public ClienteVO buscarClientePorIdNoSca(final String idNoSca) {

        var cliente = (ClienteModel) null;
        // Zero marks text that is not a number: a failed parse leaves 0 and the UUID lookup is
        // used. For example, "123" calls buscarClienteSCA(123), while UUID text goes to
        // buscarClientePorIdCliente; text that is neither, including "0", makes UUID.fromString
        // throw IllegalArgumentException.
        Integer codEntidade = 0;

        try {
            codEntidade = Integer.parseInt(idNoSca);
        } catch (Exception e) {
        }

        try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
            if (codEntidade.intValue() != 0) {
                cliente = new ClienteDAO(conexao).buscarClienteSCA(codEntidade);
            } else {
                final var idCliente = UUID.fromString(idNoSca);
                cliente = new ClienteDAO(conexao).buscarClientePorIdCliente(idCliente);
            }
        }


        // Returns null when neither lookup finds a client.
        if (cliente == null) {
            return null;
        }

        return new ClienteVO(cliente);
    }

    public List<SistemaVO> listarSistemasPorCliente(final UUID idCliente) {
        List<SistemaModel> sistemas;

        try (Conexao conexao = new Conexao(sessaoJwt)) {
            sistemas = new SistemaDAO(conexao).buscarSistemasPorIdCliente(idCliente);
        }

        // Each SistemaModel is wrapped in a SistemaCache, which the SistemaVO constructor takes.
        final var sistemasVo = sistemas
            .stream()
            .map(sistema -> new SistemaVO(new SistemaCache(sistema)))
            .collect(Collectors.toList());

        return sistemasVo;
    }

    public SistemaInstanciaVO obterSistemasInstanciaPorIdSistema(final UUID idCliente, final UUID idSistema) {

        final InstanciaSistemaModel sistema;
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            sistema = new SistemaDAO(conexao).obterSistemasInstanciaPorIdSistema(idCliente, idSistema);
        }
        // The VO is built from whatever the DAO returns, including null.
        final var retorno = new SistemaInstanciaVO(sistema);
        return retorno;
    }

    /**
     * Retorna o ID do cliente no SCA, caso exista. Caso contrário, retorna o ID de valor 0.
     */
    public String buscarIdClienteNoScaPorIdCliente(final UUID idCliente) {
        var idNoSca = (String) null;

        try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
            idNoSca = new ClienteDAO(conexao).buscarIdClienteNoScaPorIdCliente(idCliente);
        }

        // A null from the DAO becomes "0", so the caller always gets a string.
        if (idNoSca == null) {
            idNoSca = "0";
        }

        return idNoSca;
    }

    public List<String> buscarIdClientePorUrlSistemaEIdSistema(String urlSistema, UUID idSistema) {
        // The empty list is only a starting value; the DAO result replaces it.
        List<String> listIds = new ArrayList<>();

        try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
            listIds = new ClienteDAO(conexao).buscarIdClientePorUrlSistemaEIdSistema(urlSistema, idSistema);
        }

        return listIds;
    }

    public List<ClienteVO> buscarListaCliente(List<UUID> idClientes) {
        List<ClienteModel> clientes = new ArrayList<>();
        try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
            clientes = new ClienteDAO(conexao).buscarClientesById(idClientes);
        }

        // A null or empty DAO result both become an immutable empty list, unlike
        // buscarUsuariosPorFlag, which returns null.
        if (clientes != null && !clientes.isEmpty()) {
            return clientes
                    .stream()
                    .map(ClienteVO::new)
                    .collect(Collectors.toList());
        } else {
            return Collections.emptyList();
        }
    }

}
