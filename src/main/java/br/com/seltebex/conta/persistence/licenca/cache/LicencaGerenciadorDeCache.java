/*
 * Keeps every licence in a static in-memory map keyed first by client id and then by module id,
 * both as UUID strings. Each public lookup first calls garantirCacheAtualizado, which reloads the
 * whole map from the database when it was never loaded or is more than an hour old, and then reads
 * from that map. An unknown client yields null rather than an empty result.
 */
package br.com.seltebex.conta.persistence.licenca.cache;

import br.com.seltebex.conta.model.licenca.LicencaModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Classe para gerenciar a captura e atualização do cache de licenças
 */
public class LicencaGerenciadorDeCache {
    /**
     * Replaced as a whole on each reload and never modified in place once assigned.
     */
    private static Map<String, Map<String,LicencaCache>> cache;
    private static long dataUltimaBuscaEmMillis = 0l;
    private static final long UMA_HORA_EM_MILLIS = 1000l * 60l * 60l;

    private LicencaGerenciadorDeCache() {
    }

    /**
     * Busca uma licença com base no id do cliente e do modulo, buscando no banco caso o cache esteja desatualizado
     */
    public static LicencaCache getLicenca(String idModulo, String idCliente) {
        garantirCacheAtualizado();
        Map<String,LicencaCache> licencasPorModulo = cache.get(idCliente);

        if (licencasPorModulo == null) {
            return null;
        }
        return licencasPorModulo.get(idModulo);
    }

    /**
     * Busca licenças com base no id do cliente, buscando no banco caso o cache esteja desatualizado
     */
    public static List<LicencaCache> getLicencasPorCliente(String idCliente) {
        garantirCacheAtualizado();
        Map<String,LicencaCache> licencasPorModulo = cache.get(idCliente);

        if (licencasPorModulo == null) {
            return null;
        }

        // Returns a new list, so callers can change it without touching the cached map.
        return new ArrayList<>(licencasPorModulo.values());
    }

    public static LicencaCache getLicenca(UUID idModulo, UUID idCliente) {
        return getLicenca(idModulo.toString(), idCliente.toString());
    }


    /**
     * Synchronized on the class so concurrent callers run one reload at a time. The timestamp is
     * set only after buscarLicencas returns, so a failed query leaves the previous map and time in
     * place and the next call retries.
     */
    private synchronized static void garantirCacheAtualizado() {
        if (deveAtualizarCache()) {
            cache = buscarLicencas();
            dataUltimaBuscaEmMillis = new Date().getTime();
        }
    }

    private static Map<String, Map<String, LicencaCache>> buscarLicencas() {
        Map<String, Map<String, LicencaCache>> licencasPorClientes = new HashMap<>();
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT licenca ");
        consulta.concatenar(" FROM LicencaModel licenca ");
        consulta.concatenar(" JOIN FETCH licenca.modulo modulo ");
        consulta.concatenar(" JOIN FETCH modulo.sistema sistema "  );

        try(Conexao conexao = new Conexao(null)){

            List<LicencaModel> licencas = conexao.buscar(consulta);

            // A later licence with the same client and module replaces an earlier one in the inner
            // map.
            for(LicencaModel licenca : licencas) {
                String idCliente = licenca.getCliente().getIdCliente().toString();
                String idModulo = licenca.getModulo().getIdModulo().toString();

                Map<String, LicencaCache> licencasPorModulo = licencasPorClientes.get(idCliente);
                if (licencasPorModulo == null) {
                    licencasPorModulo = new HashMap<>();
                    licencasPorClientes.put(idCliente, licencasPorModulo);
                }
                licencasPorModulo.put(idModulo, new LicencaCache(licenca));
            }
        }

        return licencasPorClientes;
    }

    /**
     * Verifica se o cache deva ser buscado novamente
     */
    private static boolean deveAtualizarCache() {
        if (cache == null) {
            return true;
        }
        // The comparison is strictly greater, so a map loaded at t=1,000,000 ms stays in use up to
        // and including t=4,600,000 ms and is reloaded from the next millisecond.
        if ((new Date().getTime() > dataUltimaBuscaEmMillis + UMA_HORA_EM_MILLIS)) {
            return true;
        }
        return false;
    }
}
