/*
 * Holds the SistemaInstanciaModel whose id is the CONTA entry of SistemaIds, fetched by primary
 * key and reused for twenty-four hours. getInstanciaConta runs the synchronized refresh check
 * before returning the static field, so the first call and any call after expiry go to the
 * database.
 */
package br.com.seltebex.conta.persistence.sistema.cache;

import br.com.seltebex.autorizacao.util.constantes.SistemaIds;
import br.com.seltebex.conta.model.sistema.SistemaInstanciaModel;
import br.com.seltebex.dao.Conexao;

import java.util.Date;

public class SistemaInstanciaContaGerenciadorDeCache {

    // Vinte e quatro horas em milissegundos
    private static final long VINTE_E_QUATRO_HORAS_EM_MILLIS = 1000L * 60 * 60 * 24;

    private static SistemaInstanciaModel cache;

    private static long dataUltimaBuscaEmMillis = 0;

    private SistemaInstanciaContaGerenciadorDeCache() {
        super();
    }

    public static SistemaInstanciaModel getInstanciaConta() {
        garantirCacheAtualizado();

        return cache;
    }

    private synchronized static void garantirCacheAtualizado() {
        if (deveAtualizarCache()) {
            // If the lookup finds nothing, cache stays null and every later call queries again
            // instead of waiting out the interval.
            cache = buscar();

            dataUltimaBuscaEmMillis = new Date().getTime();
        }
    }

    private static boolean deveAtualizarCache() {
        if (cache == null) {
            return true;
        }

        if (new Date().getTime() > (dataUltimaBuscaEmMillis + VINTE_E_QUATRO_HORAS_EM_MILLIS)) {
            return true;
        }

        return false;
    }

    private static SistemaInstanciaModel buscar() {
        try (Conexao conexao = new Conexao(null)) {
            SistemaInstanciaModel novoCache = conexao.buscar(SistemaInstanciaModel.class, SistemaIds.CONTA.getIdSistema());

            if (novoCache != null) {
                // Detaching removes the entity from the persistence context before the connection
                // closes, so the shared instance is no longer tracked by that EntityManager.
                conexao.getEntityManager().detach(novoCache);
            }

            return novoCache;
        }
    }

}
