/*
 * Builds the navigation menu a user sees for one system. A caller with no user id gets the
 * level-one external actions, and a citizen gets the level-one actions tied to their client.
 * Everyone else goes through a pipeline: collect the role-action grants for the system and client,
 * drop grants whose module license is not valid today, merge duplicates per action, add missing
 * ancestor actions, then shape the grants into a tree of up to three levels. Action details come
 * from the action cache, and database reads use a connection opened as the integration web-service
 * user.
 */
package br.com.seltebex.conta.business.permissao.menu;

import br.com.seltebex.autorizacao.util.constantes.SistemaIds;
import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.conta.persistence.licenca.cache.LicencaCache;
import br.com.seltebex.conta.persistence.licenca.cache.LicencaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.AcaoDAO;
import br.com.seltebex.conta.persistence.papel.cache.AcaoCache;
import br.com.seltebex.conta.persistence.papel.cache.AcaoGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelAcaoCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelAcaoGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;
import br.com.seltebex.conta.persistence.usuario.UsuarioDAO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.dao.interfaces.UsuarioLogado;
import br.com.seltebex.utils.ordenacao.Ordenador;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PermissaoMenuServico {

    /**
     * Actions deeper than this stay pending after the last pass of montarMenu and never appear in
     * the menu.
     */
    private static final Integer NUMERO_MAXIMO_DE_NIVEIS_DO_MENU = 3;

    public List<MenuVO> obterMenuPorSistema(String idSistemaString, ContaSessaoJwt sessaoJwt) {
        UUID idSistema = null;
        UUID idCliente = null;
        UUID idUsuario = null;
        try {
            // A malformed system id, a null session or a failing session lookup lands in the catch
            // and yields an empty menu.
            idSistema = UUID.fromString(idSistemaString);
            idCliente = sessaoJwt.getIdCliente(SistemaIds.porId(idSistemaString));
            idUsuario = sessaoJwt.getIdUsuario();
        } catch (Exception e) {
            // Nao foi informado o sistema direito...
            return new ArrayList<>();
        }

        if (idUsuario == null) {
            return montarMenuExterno();
        }

        // ver se eh cidadao
        UsuarioLogado usuarioConexao = UsuariosHardcode.USUARIO_WS_INTEGRACAO;
        try (Conexao conexao = new Conexao(usuarioConexao);) {
            UsuarioModel usuario = (new UsuarioDAO(conexao).buscarUsuarioPorId(idUsuario));

            // A missing user or a null cidadao flag throws here and ends in the outer catch, which
            // returns an empty menu.
            if (usuario.getCidadao().equals("S")) {
                return montarMenuCidadao(idCliente);
            }


            // Buscar todas as permissoes do usuário para o sistema informado
            List<PapelAcaoCache> permissoes = buscarTodasAsPermissoes(idSistema, idCliente, idUsuario);

            // Remover licenças vencidas
            permissoes = removerAcoesComLicencaVencidas(permissoes);

            // Fazer o merge das permissoes
            permissoes = fazerMergeDasPermissoes(permissoes);

            // Completar a lista com Ações Pais
            permissoes = adicionarAcoesPais(permissoes);

            // Montar o Menu de permissoes
            return montarMenu(permissoes);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Seeds the visited set with every granted action, then climbs each grant's parent chain. An
     * ancestor that is already granted, or was added by an earlier chain, is never added twice.
     */
    private List<PapelAcaoCache> adicionarAcoesPais(List<PapelAcaoCache> permissoes) {
        Set<UUID> idAcaoQueJaForam = new HashSet<>();
        for (PapelAcaoCache permissao : permissoes) {
            idAcaoQueJaForam.add(permissao.getIdAcao());
        }
        List<PapelAcaoCache> permissoesFor = new ArrayList<>(permissoes); // Pq nao podemos alterar a variavel `permissoes` enquanto estou dentro deste for
        for (PapelAcaoCache permissao : permissoesFor) {
            AcaoCache acaoCache = AcaoGerenciadorDeCache.getAcao(permissao.getIdAcao());
            // buscarAcoesPai may grow the list passed in, so looping over the copy keeps the
            // iteration stable. Added parents need no pass of their own, because the recursion has
            // already climbed their chains.
            permissoes = buscarAcoesPai(idAcaoQueJaForam, permissoes, acaoCache);
        }
        return permissoes;
    }

    private List<PapelAcaoCache> buscarAcoesPai(Set<UUID> idAcaoQueJaForam, List<PapelAcaoCache> permissoes, AcaoCache acaoCache) {
        // Recursion stops at an action with no parent or at a parent already seen. Added entries
        // carry only the action id, which is all montarMenu reads. For a level-3 action whose
        // parent and grandparent are not granted, two entries are added.
        if (acaoCache.getIdAcaoPai() != null && !idAcaoQueJaForam.contains(acaoCache.getIdAcaoPai())) {
            AcaoCache acaoCachePai = AcaoGerenciadorDeCache.getAcao(acaoCache.getIdAcaoPai());
            PapelAcaoCache papelAcao = new PapelAcaoCache();
            papelAcao.setIdAcao(acaoCachePai.getIdAcao());
            permissoes.add(papelAcao);
            idAcaoQueJaForam.add(acaoCachePai.getIdAcao());
            permissoes = buscarAcoesPai(idAcaoQueJaForam, permissoes, acaoCachePai);
        }
        return permissoes;
    }

    private List<PapelAcaoCache> removerAcoesComLicencaVencidas(List<PapelAcaoCache> permissoes) {
        List<PapelAcaoCache> permissoesComLicencaValida = new ArrayList<>();
        for (PapelAcaoCache permissao : permissoes) {
            // Grants for the CONTA system skip the license check and are always kept.
            if (SistemaIds.CONTA.getIdSistema().equals(permissao.getIdSistema())) {
                permissoesComLicencaValida.add(permissao);
                continue;
            }
            // Any other grant is kept only if its module has a license for the grant's client that
            // is valid today; a missing license drops the grant.
            LicencaCache licenca = LicencaGerenciadorDeCache.getLicenca(permissao.getIdModulo(), permissao.getIdCliente());
            if (licenca != null && licenca.estaValidaHoje()) {
                permissoesComLicencaValida.add(permissao);
            }
        }
        return permissoesComLicencaValida;
    }

    /**
     * Keeps one grant per action and raises it to the highest level seen. For example, grants of
     * levels 1 and 3 for the same action leave one entry at level 3. The first grant object found
     * for an action is the one updated and returned.
     */
    private List<PapelAcaoCache> fazerMergeDasPermissoes(List<PapelAcaoCache> todasAsPermissoes) {
        Map<UUID, PapelAcaoCache> papeisAcaoCachePorIdAcao = new HashMap<>();
        for (PapelAcaoCache p : todasAsPermissoes) {
            PapelAcaoCache papelAcaoCache = papeisAcaoCachePorIdAcao.get(p.getIdAcao());
            if (papelAcaoCache == null) {
                papeisAcaoCachePorIdAcao.put(p.getIdAcao(), p);
            } else {
                papelAcaoCache.setNivelPermissao(Math.max(papelAcaoCache.getNivelPermissao(), p.getNivelPermissao()));
            }
        }
        // The order follows the HashMap, so nothing downstream depends on it; montarMenu sorts the
        // result at the end.
        return new ArrayList<>(papeisAcaoCachePorIdAcao.values());
    }

    private List<PapelAcaoCache> buscarTodasAsPermissoes(UUID idSistema, UUID idCliente, UUID idUsuario) {
        List<PapelAcaoCache> permissoes = new ArrayList<>();
        PapelUsuarioCache papeisPorUsuario = PapelUsuarioGerenciadorDeCache.getPapeis(idUsuario);

        if (papeisPorUsuario != null && papeisPorUsuario.getIdsPapeis() != null && !papeisPorUsuario.getIdsPapeis().isEmpty()) {
            Set<UUID> idsPapeisDoSistemaEDoCliente = new HashSet<>();
            for (UUID idPapel : papeisPorUsuario.getIdsPapeis()) {
                PapelSistemaCache papelSistemaCache = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel(idPapel);
                // A role counts only if it belongs to the requested system and, when the session
                // names a client, to that client as well. With no client, roles of any client in
                // the system pass.
                if (papelSistemaCache != null && idSistema.equals(papelSistemaCache.getIdSistema())
                        && (idCliente == null || idCliente.equals(papelSistemaCache.getIdCliente()))) {
                    idsPapeisDoSistemaEDoCliente.add(papelSistemaCache.getIdPapel());
                }
            }
            for (UUID idPapelDoSistema : idsPapeisDoSistemaEDoCliente) {
                List<PapelAcaoCache> papelAcaoCaches = PapelAcaoGerenciadorDeCache.getPermissoesPorPapel(idPapelDoSistema.toString());
                if (papelAcaoCaches != null && !papelAcaoCaches.isEmpty()) {
                    permissoes.addAll(papelAcaoCaches);
                }
            }
        }
        return permissoes;
    }

    /**
     * Works in passes from level 1 to the maximum. Each pass turns the current level's actions
     * into nodes, hangs each node under its parent's node from the previous pass, and sends the
     * remaining actions to the next pass. Level-one nodes go straight into the result, and because
     * nodes are shared objects, children attached later show up there too.
     */
    public List<MenuVO> montarMenu(List<PapelAcaoCache> permissoes) {
        List<MenuVO> menus = new ArrayList<>();
        Set<MenuVO> permissoesNivelAtual = new HashSet<>();
        for (Integer nivel = 1; nivel <= NUMERO_MAXIMO_DE_NIVEIS_DO_MENU; nivel++) {
            List<PapelAcaoCache> permissoesPendentes = new ArrayList<>();
            // Only nodes made in the pass just before are searched for a parent, so an action
            // whose parent is not exactly one level up stays unattached.
            Set<MenuVO> permissoesNivelAnterior = new HashSet<>(permissoesNivelAtual);
            permissoesNivelAtual = new HashSet<>();
            for (PapelAcaoCache permissao : permissoes) {
                AcaoCache acao = AcaoGerenciadorDeCache.getAcao(permissao.getIdAcao());
                MenuVO menuVoAcao = new MenuVO(acao);
                // This only matches in the first pass, since level-one actions never reach the
                // pending list.
                if (acao.getNivel().equals(1)) {
                    menus.add(menuVoAcao);
                }
                if (acao.getNivel().equals(nivel)) {
                    permissoesNivelAtual.add(menuVoAcao);
                    if (acao.getIdAcaoPai() != null) {
                        for (MenuVO nivelAnterior : permissoesNivelAnterior) {
                            if (nivelAnterior.getIdAcao().equals(acao.getIdAcaoPai())) {
                                nivelAnterior.adicionarSubMenu(menuVoAcao);
                            }
                        }
                    }
                } else {
                    permissoesPendentes.add(permissao);
                }
            }
            permissoes = permissoesPendentes;
        }//fim fors
        // Only top-level nodes are sorted here; submenus were kept sorted as they were added.
        menus = Ordenador.ordenarAsc(menus, "ordem");
        return menus;
    }

    /**
     * For callers with no user: reads the external and process actions from the database and
     * returns those at level one, with no submenus and no license check.
     */
    public List<MenuVO> montarMenuExterno() {
        List<MenuVO> menus = new ArrayList<>();
        UsuarioLogado usuarioConexao = UsuariosHardcode.USUARIO_WS_INTEGRACAO;
        try (Conexao conexao = new Conexao(usuarioConexao);) {
            List<UUID> idsAcoes = new AcaoDAO(conexao).buscarIdsAcoesExternasEProcessos();
            for (UUID idAcao : idsAcoes) {
                AcaoCache acaoCache = AcaoGerenciadorDeCache.getAcao(idAcao);
                MenuVO menuVoAcao = new MenuVO(acaoCache);
                if (acaoCache.getNivel().equals(1)) {
                    menus.add(menuVoAcao);
                }
            }
        }
        return menus;
    }


    public List<MenuVO> montarMenuCidadao(UUID idCliente) {
        List<MenuVO> menus = new ArrayList<>();
        UsuarioLogado usuarioConexao = UsuariosHardcode.USUARIO_WS_INTEGRACAO;
        try (Conexao conexao = new Conexao(usuarioConexao)) {
            // Each row is an array that holds the action id first and the link to use second; the
            // row's link replaces the one stored in the action cache.
            List<Object> acoes = new AcaoDAO(conexao).buscarIdsAcoesExternasEProcessosCidadao(idCliente);
            for (Object acao : acoes) {
                Object[] item = (Object[]) acao;
                AcaoCache acaoCache = AcaoGerenciadorDeCache.getAcao(UUID.fromString(item[0].toString()));
                // Ids missing from the action cache are skipped. Any failure is printed, and the
                // nodes collected so far are returned.
                if (acaoCache != null) {
                    MenuVO menuVoAcao = new MenuVO(acaoCache);
                    menuVoAcao.setLink(item[1].toString());
                    if (acaoCache.getNivel().equals(1)) {
                        menus.add(menuVoAcao);
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return menus;
    }
}
