package br.com.seltebex.conta.business.permissao.sistema;

import br.com.seltebex.autorizacao.util.constantes.SistemaIds;
import br.com.seltebex.conta.business.licenca.LicencaControlador;
import br.com.seltebex.conta.model.sistema.SistemaInstanciaModel;
import br.com.seltebex.conta.business.permissao.selecao.cliente.SelecaoClienteControlador;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;
import br.com.seltebex.conta.persistence.sistema.cache.SistemaCache;
import br.com.seltebex.conta.persistence.sistema.cache.SistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.sistema.cache.SistemaInstanciaContaGerenciadorDeCache;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.utils.ordenacao.Ordenador;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PermissaoSistemaServico {

    /**
     * Sistemas em que o usuário pode entrar, cada um com suas instâncias (uma por cliente e URL),
     * a partir dos papéis em cache com licença válida hoje (o Conta não precisa de licença).
     * Sistemas em ordem (ordem, nome); instâncias por cliente e nome. idNoSca restringe a esse
     * cliente (desconhecido: lista vazia). Sem usuário na sessão devolve só o Conta com a sua
     * instância, para que um portal anônimo chegue ao login.
     */
    public List<SistemaVO> listarSistemas(ContaSessaoJwt sessaoJwt, Integer idNoSca) {
        UUID idUsuario = sessaoJwt != null ? sessaoJwt.getIdUsuario() : null;
        if (idUsuario == null) {
            return listarSistemaConta();
        }

        List<SistemaVO> sistemas = new ArrayList<>();
        UUID idCliente = null;
        if (idNoSca != null) {
            idCliente = new LicencaControlador().recuperarIdClientePorIdNoSca(idNoSca);
            if (idCliente == null) {
                return sistemas;
            }
        }

        PapelUsuarioCache papeisPorUsuario = PapelUsuarioGerenciadorDeCache.getPapeis(idUsuario);
        if (papeisPorUsuario == null) {
            return sistemas;
        }

        // Por sistema, uma instância por cliente e URL; o papel padrão tem preferência.
        Map<UUID, Map<String, InstanciaSistemaVO>> instanciasPorSistema = new HashMap<>();
        for (UUID idPapel : papeisPorUsuario.getIdsPapeis()) {
            PapelSistemaCache papel = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel(idPapel);
            if (papel == null
                    || (idCliente != null && !idCliente.equals(papel.getIdCliente()))
                    || !SelecaoClienteControlador.temLicencaValidaHoje(papel.getIdSistema(), papel.getIdCliente())) {
                continue;
            }
            InstanciaSistemaVO instancia = new InstanciaSistemaVO();
            instancia.setIdCliente(papel.getIdCliente());
            instancia.setNomeCliente(papel.getNomeCliente());
            instancia.setNome(papel.getNomeInstancia());
            instancia.setUrl(papel.getUrl());
            instancia.setIdPapel(idPapel);
            instancia.setSelecionado(idPapel.equals(papeisPorUsuario.getIdPapelDefault()));

            Map<String, InstanciaSistemaVO> instancias = instanciasPorSistema.computeIfAbsent(papel.getIdSistema(), id -> new HashMap<>());
            String chave = papel.getIdCliente() + "_" + instancia.getUrl();
            InstanciaSistemaVO existente = instancias.get(chave);
            if (existente == null || (!existente.isSelecionado() && instancia.isSelecionado())) {
                instancias.put(chave, instancia);
            }
        }

        List<SistemaCache> sistemasCache = new ArrayList<>();
        for (UUID idSistema : instanciasPorSistema.keySet()) {
            SistemaCache sistemaCache = SistemaGerenciadorDeCache.getSistemaPorId(idSistema);
            if (sistemaCache != null) {
                sistemasCache.add(sistemaCache);
            }
        }
        for (SistemaCache sistemaCache : Ordenador.ordenarAsc(sistemasCache, "ordem", "nome")) {
            SistemaVO sistemaVO = new SistemaVO(sistemaCache);
            List<InstanciaSistemaVO> instancias = new ArrayList<>(instanciasPorSistema.get(sistemaCache.getIdSistema()).values());
            for (InstanciaSistemaVO instancia : Ordenador.ordenarAsc(instancias, "nomeCliente", "nome")) {
                sistemaVO.adicionarInstancia(instancia);
            }
            sistemas.add(sistemaVO);
        }
        return sistemas;
    }

    /**
     * Só o Conta, com a instância do Conta (sem cliente nem papel).
     */
    private List<SistemaVO> listarSistemaConta() {
        List<SistemaVO> sistemas = new ArrayList<>();
        SistemaCache sistemaConta = SistemaGerenciadorDeCache.getSistemaPorId(SistemaIds.CONTA.getIdSistema());
        SistemaInstanciaModel instanciaConta = SistemaInstanciaContaGerenciadorDeCache.getInstanciaConta();
        if (sistemaConta != null && instanciaConta != null) {
            InstanciaSistemaVO instancia = new InstanciaSistemaVO();
            instancia.setNome(instanciaConta.getNome());
            // Mesma composição de PapelSistemaCache.getUrl: url da instância + url do sistema.
            instancia.setUrl(instanciaConta.getUrl() + (sistemaConta.getUrl() == null ? "" : sistemaConta.getUrl()));
            SistemaVO sistemaVO = new SistemaVO(sistemaConta);
            sistemaVO.adicionarInstancia(instancia);
            sistemas.add(sistemaVO);
        }
        return sistemas;
    }
}
