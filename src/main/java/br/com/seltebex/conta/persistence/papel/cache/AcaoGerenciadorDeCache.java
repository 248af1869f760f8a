/*
 * Holds every AcaoModel in static in-memory maps, keyed by id and by classe, and reloads them from
 * the database at most once a minute. Each lookup first calls garantirCacheAtualizado, which holds
 * the class lock and reloads when the maps were never built or are over a minute old. A reload
 * builds new maps and then swaps both references. marcarCacheParaAtualizar clears the timestamp so
 * the next lookup reloads.
 */
package br.com.seltebex.conta.persistence.papel.cache;

import br.com.seltebex.conta.model.papel.AcaoModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AcaoGerenciadorDeCache
{
    /**
     * 60,000 ms: how long lookups reuse the maps after a reload.
     */
    private static final long UM_MINUTOS_EM_MILLIS = 1000 * 60 * 1;

    private static ConcurrentMap<UUID, AcaoCache> cachePorId;
    private static ConcurrentMap<String, AcaoCache> cachePorClasse;
    /**
     * Zero forces a reload, because any current time is greater than 0 + 60,000.
     */
    private static long dataUltimaBuscaEmMillis = 0;

    private AcaoGerenciadorDeCache()
    {
    }

    public static AcaoCache getAcao(UUID idAcao)
    {
        garantirCacheAtualizado();
        return cachePorId.get(idAcao);
    }

    public static AcaoCache getAcao(String nomeDaClasse)
    {
        garantirCacheAtualizado();
        return cachePorClasse.get(nomeDaClasse);
    }

    private static synchronized void garantirCacheAtualizado()
    {
        if (deveAtualizarCache())
            atualizarCache();
    }

    private static void atualizarCache()
    {
        // The new maps are filled locally and assigned only after the query finishes. If the query
        // throws, the old maps and timestamp are kept.
        ConcurrentMap<UUID, AcaoCache> acoesPorId = new ConcurrentHashMap<>();
        ConcurrentMap<String, AcaoCache> acoesPorClasse = new ConcurrentHashMap<>();

        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT acao FROM AcaoModel acao ");

        try (Conexao conexao = new Conexao(null))
        {

            List<AcaoModel> acoes = conexao.buscar(consulta);

            for (AcaoModel acao : acoes)
            {
                AcaoCache acaoCache = new AcaoCache(acao);

                acoesPorId.put(acao.getIdAcao(), acaoCache);

                // Actions without a classe can be found only by id. When two actions share a
                // classe, the later one in result order wins.
                if (acao.getClasse() != null)
                    acoesPorClasse.put(acao.getClasse(), acaoCache);
            }
        }

        cachePorId = acoesPorId;
        cachePorClasse = acoesPorClasse;

        dataUltimaBuscaEmMillis = new Date().getTime();
    }

    private static boolean deveAtualizarCache()
    {
        if (cachePorId == null)
            return true;

        // Example: loaded at t=1,000,000 ms, a lookup at 1,060,001 reloads, but one at 1,060,000
        // does not.
        if (new Date().getTime() > dataUltimaBuscaEmMillis + UM_MINUTOS_EM_MILLIS)
            return true;

        return false;
    }

    public static synchronized void marcarCacheParaAtualizar()
    {
        dataUltimaBuscaEmMillis = 0;
    }
}
