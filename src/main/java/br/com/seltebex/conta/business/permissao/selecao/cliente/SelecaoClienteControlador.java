package br.com.seltebex.conta.business.permissao.selecao.cliente;

import br.com.seltebex.autorizacao.util.constantes.SistemaIds;
import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.autorizacao.util.jwt.DadosPorSistema;
import br.com.seltebex.conta.model.licenca.ClienteModel;
import br.com.seltebex.conta.persistence.licenca.ClienteDAO;
import br.com.seltebex.conta.persistence.licenca.cache.LicencaCache;
import br.com.seltebex.conta.persistence.licenca.cache.LicencaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.ordenacao.Ordenador;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Seleção do cliente com que o usuário logado vai trabalhar em um sistema. Os papéis vêm dos
 * caches; um papel só conta com licença do sistema válida hoje para o cliente (o Conta não precisa
 * de licença).
 */
public class SelecaoClienteControlador {

    private final ContaSessaoJwt sessaoJwt;

    public SelecaoClienteControlador(ContaSessaoJwt sessaoJwt) {
        this.sessaoJwt = sessaoJwt;
    }

    /**
     * Clientes em que o usuário tem papel no sistema, ordenados por nome. Com url, só os clientes
     * cuja instância do papel tem essa URL. Um idSistema que não é UUID dá lista vazia.
     */
    public List<ClienteVO> listarClientes(String idSistemaString, String url) {
        UUID idSistema;
        try {
            idSistema = UUID.fromString(idSistemaString);
        } catch (Exception e) {
            return new ArrayList<>();
        }

        Set<UUID> idsClientes = new HashSet<>();
        for (PapelSistemaCache papel : buscarPapeisComLicenca(sessaoJwt != null ? sessaoJwt.getIdUsuario() : null, idSistema, null)) {
            if (url == null || url.equals(papel.getUrlInstancia())) {
                idsClientes.add(papel.getIdCliente());
            }
        }
        if (idsClientes.isEmpty()) {
            return new ArrayList<>();
        }

        try (Conexao conexao = new Conexao(sessaoJwt)) {
            List<ClienteVO> clientes = new ClienteDAO(conexao).buscarClientesById(new ArrayList<>(idsClientes))
                    .stream()
                    .map(ClienteVO::new)
                    .collect(Collectors.toList());
            return Ordenador.ordenarAsc(clientes, "nome");
        }
    }

    /**
     * Consulta pública (sem sessão): null quando o cliente não existe.
     */
    public ClienteVO buscaClientePorId(UUID idCliente) {
        try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
            ClienteModel cliente = new ClienteDAO(conexao).buscarPorIdCliente(idCliente);
            return cliente != null ? new ClienteVO(cliente) : null;
        }
    }

    /**
     * Dados do sistema para o token: o cliente escolhido e se o usuário é administrador SELTEBEX
     * nele. Null quando o usuário não tem papel nesse sistema e cliente com licença válida hoje.
     */
    public DadosPorSistema selecionarClientePorSistema(UUID idSistema, UUID idCliente) {
        return selecionarClientePorSistema(sessaoJwt != null ? sessaoJwt.getIdUsuario() : null, idSistema, idCliente);
    }

    /**
     * O mesmo para um usuário ainda sem sessão (login com cliente e sistema).
     */
    public static DadosPorSistema selecionarClientePorSistema(UUID idUsuario, UUID idSistema, UUID idCliente) {
        if (idSistema == null || idCliente == null) {
            return null;
        }
        List<PapelSistemaCache> papeis = buscarPapeisComLicenca(idUsuario, idSistema, idCliente);
        if (papeis.isEmpty()) {
            return null;
        }
        boolean ehAdminSeltebex = papeis.stream().anyMatch(PapelSistemaCache::ehAdminSeltebex);
        return new DadosPorSistema(idSistema, idCliente, ehAdminSeltebex);
    }

    /**
     * Papéis do usuário no sistema (e no cliente, quando informado) com licença válida hoje.
     */
    private static List<PapelSistemaCache> buscarPapeisComLicenca(UUID idUsuario, UUID idSistema, UUID idCliente) {
        List<PapelSistemaCache> papeis = new ArrayList<>();
        if (idUsuario == null) {
            return papeis;
        }
        PapelUsuarioCache papeisPorUsuario = PapelUsuarioGerenciadorDeCache.getPapeis(idUsuario);
        if (papeisPorUsuario == null) {
            return papeis;
        }
        for (UUID idPapel : papeisPorUsuario.getIdsPapeis()) {
            PapelSistemaCache papel = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel(idPapel);
            if (papel != null && idSistema.equals(papel.getIdSistema())
                    && (idCliente == null || idCliente.equals(papel.getIdCliente()))
                    && temLicencaValidaHoje(papel.getIdSistema(), papel.getIdCliente())) {
                papeis.add(papel);
            }
        }
        return papeis;
    }

    /**
     * Licença do cliente para o sistema válida hoje; o Conta não precisa de licença.
     */
    public static boolean temLicencaValidaHoje(UUID idSistema, UUID idCliente) {
        if (SistemaIds.CONTA.getIdSistema().equals(idSistema)) {
            return true;
        }
        List<LicencaCache> licencas = LicencaGerenciadorDeCache.getLicencasPorCliente(idCliente.toString());
        if (licencas == null) {
            return false;
        }
        for (LicencaCache licenca : licencas) {
            if (idSistema.equals(licenca.getIdSistema()) && licenca.estaValidaHoje()) {
                return true;
            }
        }
        return false;
    }
}
