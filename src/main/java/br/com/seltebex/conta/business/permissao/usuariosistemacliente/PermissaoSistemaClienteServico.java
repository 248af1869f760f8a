/*
 * Builds the session user's list of roles grouped by system and client, saves the user's chosen
 * default role, and answers licence and client lookups. Listing reads the per-user role cache and
 * then the per-role system cache. It keeps one entry per system/client name pair, preferring the
 * default role, and sorts by system and client name. Saving rewrites the ehDefault flag on the
 * user's stored role rows in one transaction and marks the role cache for refresh after the
 * commit. Licence checks go to the licence cache, and client lookups go to LicencaControlador.
 */
package br.com.seltebex.conta.business.permissao.usuariosistemacliente;

import br.com.seltebex.conta.business.licenca.LicencaControlador;
import br.com.seltebex.conta.model.papel.PapelUsuarioModel;
import br.com.seltebex.conta.persistence.licenca.cache.LicencaCache;
import br.com.seltebex.conta.persistence.licenca.cache.LicencaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.PapelUsuarioDAO;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.ordenacao.Ordenador;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PermissaoSistemaClienteServico {

    /**
     * Returns an empty list when the user has no cached roles.
     */
    public List<SistemaClienteVO> listarSistemaCliente(ContaSessaoJwt sessaoJwt) {
        List<SistemaClienteVO> papeis = new ArrayList<>();
        PapelUsuarioCache papeisPorUsuarioCache = PapelUsuarioGerenciadorDeCache.getPapeis(sessaoJwt.getIdUsuario());
        if (papeisPorUsuarioCache != null) {
            for (UUID idPapel : papeisPorUsuarioCache.getIdsPapeis()) {
                PapelSistemaCache papelCache = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel(idPapel);
                // Skips roles that have no system cache entry.
                if (papelCache == null) {
                    continue;
                }
                SistemaClienteVO papelVo = new SistemaClienteVO();
                papelVo.setIdPapel(idPapel);
                papelVo.setNomeSistema(papelCache.getNomeSistema());
                papelVo.setNomeCliente(papelCache.getNomeCliente());
                // Marks only the role that matches the user's cached default as selected.
                papelVo.setSelecionado(idPapel.equals(papeisPorUsuarioCache.getIdPapelDefault()));
                papeis.add(papelVo);
            }
            papeis = this.filtrarParaMesmoSistemaECliente(papeis);
            // The sort is needed because the filter returns its entries in HashMap order.
            papeis = Ordenador.ordenarAsc(papeis, new String[]{"nomeSistema", "nomeCliente"});
        }
        return papeis;
    }

    /**
     * Keeps one role per system/client name key. The first pass stores the selected roles, and the
     * second pass fills any still-empty key with the first role found in input order. Example: A
     * (Sys1, Cli1, not default), B (Sys1, Cli1, default) and C (Sys2, Cli1) yield B and C.
     */
    private List<SistemaClienteVO> filtrarParaMesmoSistemaECliente(List<SistemaClienteVO> papeis) {
        Map<String, SistemaClienteVO> papeisMap = new HashMap<>();
        for (SistemaClienteVO papel : papeis) {
            if (papel.isSelecionado()) {
                papeisMap.put(this.montarKey(papel), papel);
            }
        }
        for (SistemaClienteVO papel : papeis) {
            if (papeisMap.get(this.montarKey(papel)) == null) {
                papeisMap.put(this.montarKey(papel), papel);
            }
        }
        return new ArrayList<>(papeisMap.values());
    }

    /**
     * Example: system "Vendas" and client "Loja1" give "Vendas_Loja1". A null name becomes "null"
     * through string concatenation.
     */
    private String montarKey(SistemaClienteVO papel) {
        return papel.getNomeSistema() + "_" + papel.getNomeCliente();
    }

    /**
     * Ignores an id that is not in the user's cached roles and returns no message. An unparseable
     * id, a null cache entry or a database failure all produce the single generic error.
     */
    public EsMensagens gravarPapelSistemaClientePadrao(ContaSessaoJwt sessaoJwt, String idPapelSelecionadoString) {
        EsMensagens esMensagens = new EsMensagens();
        try{
            UUID idPapelSelecionado = UUID.fromString(idPapelSelecionadoString);
            PapelUsuarioCache papeisPorUsuarioCache = PapelUsuarioGerenciadorDeCache.getPapeis(sessaoJwt.getIdUsuario());
            if (papeisPorUsuarioCache.getIdsPapeis().contains(idPapelSelecionado)) {
                try (Conexao conexao = new Conexao(sessaoJwt)) {
                    // The rows are read before the transaction begins.
                    List<PapelUsuarioModel> papeisUsuarios = new PapelUsuarioDAO(conexao)
                            .listarPapelUsuariosPorIdUsuario(sessaoJwt.getIdUsuario());
                    conexao.beginTransaction();
                    try {
                        for (PapelUsuarioModel papelUsuario : papeisUsuarios) {
                            // Sets the flag to true on rows whose role id matches the selection
                            // and to false on every other row.
                            papelUsuario.setEhDefault(idPapelSelecionado.equals(papelUsuario.getPapel().getIdPapel()));
                            conexao.atualizar(papelUsuario);
                        }
                        conexao.commitTransaction();
                        esMensagens.adicionarNovoSucessoAtualizacao();
                        // Runs only after a successful commit, so a failed write leaves the cache
                        // as it was.
                        PapelUsuarioGerenciadorDeCache.marcarCacheParaAtualizar();
                    } catch (Exception e) {
                        // Rolls back and then rethrows, so the outer catch records the error.
                        conexao.rollbackTransaction();
                        throw e;
                    }
                }
            }
        }catch (Exception e){
            esMensagens.adicionarNovoErro("Erro ao tentar gravar Sistema e Empresa padrão");
        }
        return esMensagens;
    }

    /**
     * Returns false when either id is not a UUID or no licence is cached. Otherwise returns
     * whether the licence is valid today. The original strings, not the parsed UUIDs, are passed
     * to the lookup.
     */
    public Boolean aLicencaEstaValida(String idModuloString, String idClienteString) {
        try {
            UUID.fromString(idModuloString);
            UUID.fromString(idClienteString);
        }catch (Exception e){
            return false;
        }
        LicencaCache licenca = LicencaGerenciadorDeCache.getLicenca(idModuloString, idClienteString);
        if (licenca == null) {
            return false;
        } else {
            return licenca.estaValidaHoje();
        }
    }

    /**
     * Creates a new LicencaControlador on each call.
     */
    public UUID idClientePorIdNoSca(Integer idNoSca) {
        return new LicencaControlador().recuperarIdClientePorIdNoSca(idNoSca);
    }

    public String nomeClientePorIdCliente(UUID idCliente) {
        return new LicencaControlador().recuperarNomeClientePorIdCliente(idCliente);
    }

}
