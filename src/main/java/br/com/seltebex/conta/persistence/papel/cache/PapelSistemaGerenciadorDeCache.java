package br.com.seltebex.conta.persistence.papel.cache;

import br.com.seltebex.conta.model.papel.NivelDeAutoridadePapel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Esta classe é responsável por criar um cache de todos os papeis e seus
 * respectivos sistemas e instâncias.
 */
public class PapelSistemaGerenciadorDeCache {

	/**
	 * 1 * 60 * 1000 = 60000 ms, shorter than the five minutes of PapelAcaoGerenciadorDeCache.
	 */
	private static final long UM_MINUTOS_EM_MILLIS = 1 * 60 * 1000;

	/**
	 * Keyed by UUID itself, unlike the String keys of PapelAcaoGerenciadorDeCache.
	 */
	private static ConcurrentMap<UUID, PapelSistemaCache> cache;
	private static long dataUltimaBuscaEmMillis = 0;

	private PapelSistemaGerenciadorDeCache() {
	}

	/**
	 * Busca os dados de um papel específico dentro do cache.
	 * 
	 * @param idPapel uuid do papel do usuário logado.
	 * @return dados do papel que possui o mesmo uuid informado como parâmetro.
	 */
	public static PapelSistemaCache getPapelSistemaPorIdPapel(UUID idPapel) {
		garantirCacheAtualizado();
		// Null for an unknown role, and also for a role lacking cliente, sistema or instancia,
		// because of the inner joins.
		return cache.get(idPapel);
	}

	/**
	 * Atualiza o cache de forma segura (em modo thread-safe)
	 */
	private static synchronized void garantirCacheAtualizado() {
		if (deveAtualizarCache()) {
			// The map is built fully before the reference is swapped. If the query throws, the old
			// map and timestamp stay and the next call retries.
			cache = buscarSistemasPorPapel();
			dataUltimaBuscaEmMillis = new Date().getTime();
		}
	}

	/**
	 * Define se deve atualizar o cache com base em validade ou se nunca foi criado
	 * (primeira consulta)
	 */
	private static boolean deveAtualizarCache() {
		// nunca foi criado. sempre vai eleger criar.
		if (cache == null) {
			return true;
		}
		
		// foi criado, mas depois do reload ele estará antigo e será preciso
		// "reconstruir/atualizar"
		if (new Date().getTime() > (dataUltimaBuscaEmMillis + UM_MINUTOS_EM_MILLIS)) {
			// Strict comparison: exactly 60000 ms after the load the cache is still valid. A
			// timestamp reset to 0 forces the reload.
			return true;
		}

		return false;
	}

	/**
	 * Busca dados dos papéis, sistema e instâncias.
	 * 
	 * @return mapa de dados de papéis, sistema e instâncias.
	 */
	private static ConcurrentMap<UUID, PapelSistemaCache> buscarSistemasPorPapel() {
		final ConcurrentMap<UUID, PapelSistemaCache> sistemaPorPapel = new ConcurrentHashMap<>();

		final ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT ");
		consulta.concatenar(" \tpapel.idPapel, ");
		consulta.concatenar(" \tpapel.nome AS nomePapel, ");
		consulta.concatenar(" \tsistema.idSistema, ");
		consulta.concatenar(" \tsistema.nome AS nomeSistema, ");
		consulta.concatenar(" \tsistema.url AS urlSistema, ");
		consulta.concatenar(" \tcliente.idCliente, ");
		consulta.concatenar(" \tcliente.nome AS nomeCliente, ");
		consulta.concatenar(" \tinstancia.nome, ");
		consulta.concatenar(" \tinstancia.url, ");
		consulta.concatenar(" \tpapel.nivelDeAutoridade ");
		consulta.concatenar(" FROM PapelModel papel ");
		consulta.concatenar(" JOIN papel.cliente cliente ");
		consulta.concatenar(" JOIN papel.sistema sistema ");
		// Inner joins: roles missing any of these relations are not cached.
		consulta.concatenar(" JOIN papel.instancia instancia ");

		try (final Conexao conexao = new Conexao(null)) {
			final List<Object[]> resultados = conexao.buscar(consulta);

			for (Object[] resultado : resultados) {
				UUID idPapel = (UUID) resultado[0];
				String nomePapel = (String) resultado[1];
				UUID idSistema = (UUID) resultado[2];
				String nomeSistema = (String) resultado[3];
				String urlSistema = (String) resultado[4];
				UUID idCliente = (UUID) resultado[5];
				String nomeCliente = (String) resultado[6];
				String nomeInstancia = (String) resultado[7];
				String urlInstancia = (String) resultado[8];
				// The indices follow the SELECT column order. The authority level arrives already
				// as the enum.
				NivelDeAutoridadePapel nivelDeAutoridade = (NivelDeAutoridadePapel) resultado[9];

				PapelSistemaCache papelSistemaCache = new PapelSistemaCache();
				papelSistemaCache.setIdPapel(idPapel);
				papelSistemaCache.setNomePapel(nomePapel);
				papelSistemaCache.setNomePapel(nomePapel);
				papelSistemaCache.setIdSistema(idSistema);
				papelSistemaCache.setNomeSistema(nomeSistema);
				papelSistemaCache.setUrlSistema(urlSistema);
				papelSistemaCache.setIdCliente(idCliente);
				papelSistemaCache.setNomeCliente(nomeCliente);
				papelSistemaCache.setNomeInstancia(nomeInstancia);
				papelSistemaCache.setUrlInstancia(urlInstancia);
				papelSistemaCache.setNivelDeAutoridade(nivelDeAutoridade);

				// One entry per role; a role returned twice keeps the last row.
				sistemaPorPapel.put(idPapel, papelSistemaCache);
			}
		}

		return sistemaPorPapel;
	}

	public static synchronized void marcarCacheParaAtualizar() {
		// The map stays in use until the next read reloads it.
		dataUltimaBuscaEmMillis = 0;
	}
}
