/*
 * Keeps an in-memory map from user id to that user's role ids and default role, reloaded from the
 * database at most about once a minute when read. getPapeis first calls the synchronized refresh
 * check, which reloads when there is no map yet or the last load is over a minute old, and then
 * reads the map for the user. A reload collects licences whose login-until date is today or later,
 * filters them by a configuration flag and an external licence check, and then queries the roles
 * of the clients holding the kept licences. marcarCacheParaAtualizar zeroes the load time so that
 * the next read reloads.
 */
package br.com.seltebex.conta.persistence.papel.cache;

import br.com.seltebex.conta.model.licenca.LicencaModel;
import br.com.seltebex.conta.persistence.licenca.cache.VerificarLicencaPadraoEsAdminControlador;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;
import br.com.seltebex.utils.configuracao.ConfiguracaoDTO;
import br.com.seltebex.utils.configuracao.ConfiguracaoFactory;
import br.com.seltebex.utils.tratamento.TrataData;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class PapelUsuarioGerenciadorDeCache {

    /**
     * O cache deve durar 1 minuto.
     */
    private static final long UM_MINUTOS_EM_MILLIS = 1000L * 60;

    /**
     * A chave do cache será o id do usuário e o valor serão os ids dos papeis que o usuário possui.
     */
    private static ConcurrentMap<UUID, PapelUsuarioCache> cache;

    /**
     * Atributo que armazena a data/hora da última operação de atualização que foi feita na lista em memória.
     */
    private static long dataUltimaBuscaEmMillis = 0;

    /**
     * Shared licence checker, called only during reloads when the configuration flag is "S".
     */
    private static final VerificarLicencaPadraoEsAdminControlador VERIFICAR_LICENCA = new VerificarLicencaPadraoEsAdminControlador();

    /**
     * Private constructor, so all access goes through the static methods.
     */
    private PapelUsuarioGerenciadorDeCache() {

    }

    /**
     * Returns null for a user with no cached roles, including when no licence qualified on the
     * last load.
     */
    public static PapelUsuarioCache getPapeis(UUID idUsuario) {
        garantirCacheAtualizado();
        return cache.get(idUsuario);
    }

    /**
     * Synchronized, so concurrent readers that find the map stale run one reload between them; the
     * map is replaced as a whole here and nowhere else.
     */
    private synchronized static void garantirCacheAtualizado() {
        if (deveAtualizarCache()) {
            cache = buscarPapelUsuario();
            // The time is taken after the queries finish, so the minute counts from the end of the
            // load.
            dataUltimaBuscaEmMillis = (new Date()).getTime();
        }
    }

    private static boolean deveAtualizarCache() {
        if (cache == null) {
            return true;
        }

        // Example: if the load ended at 100000 ms, a read at 160000 ms keeps the map and a read at
        // 160001 ms reloads, because the comparison is strictly greater.
        if ((new Date()).getTime() > (dataUltimaBuscaEmMillis + UM_MINUTOS_EM_MILLIS)) {
            return true;
        }

        return false;
    }

    private static ConcurrentMap<UUID, PapelUsuarioCache> buscarPapelUsuario() {
        // Midnight of today, so a licence whose login limit is any time today still counts.
        final Timestamp hoje = new Timestamp(TrataData.ajustaHoraParaZeroHoras(TrataData.getAgoraTimestamp()).getTime());

        List<UUID> listaIdsLicenca = new ArrayList<>();

        ConsultaComParametros consultaLicenca = new ConsultaComParametros();
        consultaLicenca.concatenar(" SELECT licenca FROM LicencaModel licenca ");
        consultaLicenca.concatenar(" JOIN FETCH licenca.modulo modulo ");
        consultaLicenca.concatenar(" JOIN FETCH licenca.cliente cliente ");
        consultaLicenca.concatenar(" WHERE licenca.podeLogarAte >= :data ");
        consultaLicenca.adicionarParametro("data", hoje);

        List<LicencaModel> licencas = null;
        try (Conexao conexao = new Conexao(null)) {
            licencas = conexao.buscar(consultaLicenca);
        }

        // The configuration is read again on every reload, so a change to the flag takes effect at
        // the next reload.
        ConfiguracaoDTO configuracao = new ConfiguracaoFactory().lerConfigProperties();

        for (LicencaModel licenca : licencas) {

            // With the flag "S", licences of one fixed client are kept unconditionally; the others
            // are kept only when their module has a siglaSistema and the checker accepts the
            // client's idNoSca with that sigla. With any other value, every fetched licence is
            // kept.
            if ("S".equals(configuracao.getBuscarLicenca())) {
                if (licenca.getCliente().getIdCliente().equals(UUID.fromString("98b07a56-76f9-7c64-bc92-a43e59aa8c43"))) {
                    listaIdsLicenca.add(licenca.getIdLicenca());

                } else {
                    if (licenca.getModulo().getSiglaSistema() != null
                            && VERIFICAR_LICENCA.licencaEstaValida(licenca.getCliente().getIdNoSca(), licenca.getModulo().getSiglaSistema())) {
                        listaIdsLicenca.add(licenca.getIdLicenca());
                    }

                }

            } else {
                listaIdsLicenca.add(licenca.getIdLicenca());
            }

        }

        ConcurrentMap<UUID, PapelUsuarioCache> papeisPorUsuarios = new ConcurrentHashMap<>();

        // With no qualifying licence the role query is skipped and an empty map is cached, which
        // also drops roles that only the OR conditions below would match; every lookup then
        // returns null until the next reload.
        if (listaIdsLicenca.size() > 0) {
            ConsultaComParametros consulta = new ConsultaComParametros();
            consulta.concatenar(" SELECT usuario.idUsuario, papel.idPapel, papelUsuario.ehDefault ");
            consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
            consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
            consulta.concatenar(" JOIN papelUsuario.papel papel ");
            consulta.concatenar(" WHERE papel.cliente.idCliente IN ( ");
            consulta.concatenar(" SELECT cliente.idCliente FROM LicencaModel licenca ");
            consulta.concatenar(" JOIN licenca.cliente cliente ");
            consulta.concatenar(" WHERE licenca.idLicenca IN (:listaIdsLicenca) ");
            consulta.concatenar(" ) ");
            consulta.adicionarParametro("listaIdsLicenca", listaIdsLicenca);
            // These OR branches ignore the licence list, so roles of clients whose idNoSca is 1,
            // or roles of one fixed system, are loaded for every user who has them.
            consulta.concatenar(" OR papel.cliente.idNoSca = 1 ");
            consulta.concatenar(" OR papel.sistema.idSistema = '1762aaf5-6ae2-10b1-f19a-1b8cee566357' ");

            try (Conexao conexao = new Conexao(null)) {
                List<Object[]> resultados = conexao.buscar(consulta);
                for (Object[] resultado : resultados) {
                    final UUID idUsuario = (UUID) resultado[0];
                    final UUID idPapel = (UUID) resultado[1];
                    final Boolean ehDefault = (Boolean) resultado[2];

                    // Rows are grouped per user, and each user gets one entry that gathers all of
                    // that user's roles.
                    PapelUsuarioCache papeisPorUsuario = papeisPorUsuarios.get(idUsuario);
                    if (papeisPorUsuario == null) {
                        papeisPorUsuario = new PapelUsuarioCache();
                        papeisPorUsuarios.put(idUsuario, papeisPorUsuario);
                    }

                    // If several rows of a user are marked default, the last one read wins.
                    if (ehDefault) {
                        papeisPorUsuario.setIdPapelDefault(idPapel);
                    }

                    papeisPorUsuario.adicionarPapel(idPapel);
                }
            }
        }

        return papeisPorUsuarios;
    }

    /**
     * Zeroing the time forces a reload on the next getPapeis, because the current time is always
     * more than one minute past zero.
     */
    public synchronized static void marcarCacheParaAtualizar() {
        dataUltimaBuscaEmMillis = 0;
    }
}
