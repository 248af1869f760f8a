/*
 * Keeps every system row in a static map keyed by system id, filled by one query and rebuilt after
 * an hour. getSistemaPorId first calls the synchronized refresh check, which on first use or after
 * expiry replaces the whole map and stamps the fetch time. It then reads from whichever map is
 * current, and an unknown id gives null.
 */
package br.com.seltebex.conta.persistence.sistema.cache;

import br.com.seltebex.conta.model.sistema.SistemaModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SistemaGerenciadorDeCache {

    // Uma hora em milissegundos
    private static final long UMA_HORA_EM_MILLIS = 1000L * 60 * 60;

    private static ConcurrentMap<UUID, SistemaCache> cache;

    private static long dataUltimaBuscaEmMillis = 0;

    private SistemaGerenciadorDeCache() {
        super();
    }

    public static SistemaCache getSistemaPorId(UUID idSistema) {
        garantirCacheAtualizado();

        return cache.get(idSistema);
    }

    private synchronized static void garantirCacheAtualizado() {
        if (deveAtualizarCache()) {
            cache = buscarSistemasPorPapel();

            dataUltimaBuscaEmMillis = new Date().getTime();
        }
    }

    private static boolean deveAtualizarCache() {
        if (cache == null) {
            return true;
        }

        // Example: fetched at 10,000 ms, the map is reloaded only once the clock passes 3,610,000
        // ms.
        if (new Date().getTime() > (dataUltimaBuscaEmMillis + UMA_HORA_EM_MILLIS)) {
            return true;
        }

        return false;
    }

    /**
     * Builds a new map off to the side and returns it, so readers keep the old map until the
     * assignment in garantirCacheAtualizado; the connection is closed by try-with-resources.
     */
    private static ConcurrentMap<UUID, SistemaCache> buscarSistemasPorPapel() {
        ConcurrentMap<UUID, SistemaCache> novoCache = new ConcurrentHashMap<>();

        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT sistema FROM SistemaModel sistema ");

        try (Conexao conexao = new Conexao(null)) {
            List<SistemaModel> sistemas = conexao.buscar(consulta);

            for (SistemaModel sistema : sistemas) {
                novoCache.put(sistema.getIdSistema(), new SistemaCache(sistema));
            }
        }

        return novoCache;
    }

}
