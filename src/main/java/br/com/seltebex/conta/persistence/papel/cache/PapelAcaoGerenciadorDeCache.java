package br.com.seltebex.conta.persistence.papel.cache;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
import br.com.seltebex.conta.model.papel.NivelDeAutoridadePapel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/*
 * Cache das permissões de cada papel por ação, recarregado quando expira
 * (cinco minutos) ou quando marcado para atualizar.
 */
public class PapelAcaoGerenciadorDeCache {

	/**
	 * 5 * 60 * 1000 = 300000 ms. The product fits in int before widening to long.
	 */
	private static final long CINCO_MINUTOS_EM_MILLIS = 5 * 60 * 1000;

	private static Map<String, Map<String, PapelAcaoCache>> cache;
	private static long dataUltimaBuscaEmMillis = 0;

	private PapelAcaoGerenciadorDeCache() {
	}

	/**
	 * Busca uma permissão específica para a combinação papel+ação.
	 * 
	 * @param idPapel uuid do papel do usuário logado.
	 * @param idAcao  uuid da ação que deseja buscar permissão.
	 * @return permissão do papel para a ação, ou null.
	 */
	public static PapelAcaoCache getPermissao(final String idPapel, final String idAcao) {
		// Reloads first if needed, so cache is non-null before the lookup below.
		garantirCacheAtualizado();
		Map<String, PapelAcaoCache> acoesDoPapel = cache.get(idPapel);
		if (acoesDoPapel == null) {
			// The role appears in none of the three queries, for example a USUARIO role with no
			// PapelAcao rows.
			return null;
		}
		return acoesDoPapel.get(idAcao);
	}

	/**
	 * Busca todas as permissões cadastradas para um papel específico.
	 * 
	 * @param idPapel uuid do papel do usuário logado.
	 * @return lista de registros com as permissões do papel.
	 */
	public static List<PapelAcaoCache> getPermissoesPorPapel(final String idPapel) {
		garantirCacheAtualizado();
		Map<String, PapelAcaoCache> acoesDoPapel = cache.get(idPapel);
		if (acoesDoPapel == null) {
			// Gives an empty list rather than null for an unknown role.
			return new ArrayList<>();
		}
		// Returns a copy, so callers can change the list without touching the cached map.
		return new ArrayList<>(acoesDoPapel.values());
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
		if (new Date().getTime() > (dataUltimaBuscaEmMillis + CINCO_MINUTOS_EM_MILLIS)) {
			// Strict comparison: at exactly 300000 ms after the last load the cache still counts
			// as valid. After marcarCacheParaAtualizar sets the time to 0, this is true on the
			// next call.
			return true;
		}

		return false;
	}

	/**
	 * Atualiza o cache de forma segura em modo thread-safe.
	 */
	private static synchronized void garantirCacheAtualizado() {
		if (deveAtualizarCache()) {
			// The new map is filled completely before it replaces the reference at the assignment
			// below. A reader that already holds the old map keeps seeing a whole set of data.
			Map<String, Map<String, PapelAcaoCache>> permissoes = new HashMap<>();
			// Each query filters by a different nivelDeAutoridade, so a role key comes from only
			// one of them. The putAll order only matters if keys collide; then the later call
			// wins.
			permissoes.putAll(buscarPermissoesParaUsuarioComum());
			permissoes.putAll(buscarPermissoesParaUsuarioAdministrador());
			permissoes.putAll(buscarPermissoesParaUsuarioAdministradorSeltebex());
			// Reached only if all three queries succeed. If any one throws, the old cache and
			// timestamp stay, and the next call tries the load again.
			cache = permissoes;
			// The five-minute window counts from the end of the load, not its start.
			dataUltimaBuscaEmMillis = new Date().getTime();
		}
	}

	/**
	 * Pairs every ADMINISTRADOR_SELTEBEX role with every action in a module of the role's system.
	 * There is no somenteSeltebex filter, and every pair gets full permission.
	 */
	private static Map<String, Map<String, PapelAcaoCache>> buscarPermissoesParaUsuarioAdministradorSeltebex() {
		final Map<String, Map<String, PapelAcaoCache>> acoesPorPapeis = new HashMap<>();
		final ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT papel.idPapel, acao.idAcao, sistema.idSistema, moduloAcao.idModulo, papel.cliente.idCliente ");
		consulta.concatenar(" FROM PapelModel papel, AcaoModel acao ");
		consulta.concatenar(" JOIN papel.sistema sistema ");
		consulta.concatenar(" JOIN sistema.modulos moduloPapel ");
		consulta.concatenar(" JOIN acao.modulo moduloAcao ");
		consulta.concatenar(" WHERE moduloAcao.idModulo = moduloPapel.idModulo ");
		consulta.concatenar(" AND papel.nivelDeAutoridade = :nivelDeAutoridade ");
		consulta.adicionarParametro("nivelDeAutoridade", NivelDeAutoridadePapel.ADMINISTRADOR_SELTEBEX);

		// try-with-resources closes the connection even if the query or a cast throws.
		try (final Conexao conexao = new Conexao(null)) {
			final List<Object[]> resultados = conexao.buscar(consulta);

			for (Object[] resultado : resultados) {
				// The indices follow the column order of the SELECT above; reordering columns
				// requires changing these casts.
				UUID idPapel = (UUID) resultado[0];
				UUID idAcao = (UUID) resultado[1];
				UUID idSistema = (UUID) resultado[2];
				UUID idModulo = (UUID) resultado[3];
				UUID idCliente = (UUID) resultado[4];

				PapelAcaoCache papelAcaoCache = new PapelAcaoCache();
				papelAcaoCache.setIdPapel(idPapel);
				papelAcaoCache.setIdCliente(idCliente);
				papelAcaoCache.setIdAcao(idAcao);
				papelAcaoCache.setIdSistema(idSistema);
				papelAcaoCache.setIdModulo(idModulo);
				/*este nível de papel não define nível de permissão. independentemente, tudo é permitido*/
				papelAcaoCache.setNivelPermissao(NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR.paraInt());

				// Keys are UUID.toString() text, which is lowercase. getPermissao must receive ids
				// in that same form, or lookups miss.
				Map<String, PapelAcaoCache> acoesDoPapel = acoesPorPapeis.get(idPapel.toString());
				if (acoesDoPapel == null) {
					acoesDoPapel = new HashMap<>();
					acoesPorPapeis.put(idPapel.toString(), acoesDoPapel);
				}
				// A repeated (role, action) pair overwrites the earlier entry.
				acoesDoPapel.put(idAcao.toString(), papelAcaoCache);
			}
		}

		return acoesPorPapeis;
	}

	/**
	 * Same pairing as the ADMINISTRADOR_SELTEBEX query, but actions marked somenteSeltebex are
	 * left out.
	 */
	private static Map<String, Map<String, PapelAcaoCache>> buscarPermissoesParaUsuarioAdministrador() {
		final Map<String, Map<String, PapelAcaoCache>> acoesPorPapeis = new HashMap<>();
		final ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT papel.idPapel, acao.idAcao, sistema.idSistema, moduloAcao.idModulo, papel.cliente.idCliente ");
		consulta.concatenar(" FROM PapelModel papel, AcaoModel acao ");
		consulta.concatenar(" JOIN papel.sistema sistema ");
		consulta.concatenar(" JOIN sistema.modulos moduloPapel ");
		consulta.concatenar(" JOIN acao.modulo moduloAcao ");
		consulta.concatenar(" WHERE moduloAcao.idModulo = moduloPapel.idModulo ");
		consulta.concatenar(" AND papel.nivelDeAutoridade = :nivelDeAutoridade ");
		// The bound parameter is literally named "false" and is set to Boolean.FALSE below.
		consulta.concatenar(" AND acao.somenteSeltebex = :false ");
		consulta.adicionarParametro("nivelDeAutoridade", NivelDeAutoridadePapel.ADMINISTRADOR);
		consulta.adicionarParametro("false", Boolean.FALSE);

		try (final Conexao conexao = new Conexao(null)) {
			final List<Object[]> resultados = conexao.buscar(consulta);

			for (Object[] resultado : resultados) {
				UUID idPapel = (UUID) resultado[0];
				UUID idAcao = (UUID) resultado[1];
				UUID idSistema = (UUID) resultado[2];
				UUID idModulo = (UUID) resultado[3];
				UUID idCliente = (UUID) resultado[4];

				PapelAcaoCache papelAcaoCache = new PapelAcaoCache();
				papelAcaoCache.setIdPapel(idPapel);
				papelAcaoCache.setIdCliente(idCliente);
				papelAcaoCache.setIdAcao(idAcao);
				papelAcaoCache.setIdSistema(idSistema);
				papelAcaoCache.setIdModulo(idModulo);
				papelAcaoCache.setNivelPermissao(NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR.paraInt());

				Map<String, PapelAcaoCache> acoesDoPapel = acoesPorPapeis.get(idPapel.toString());
				if (acoesDoPapel == null) {
					acoesDoPapel = new HashMap<>();
					acoesPorPapeis.put(idPapel.toString(), acoesDoPapel);
				}
				acoesDoPapel.put(idAcao.toString(), papelAcaoCache);
			}
		}

		return acoesPorPapeis;
	}

	/**
	 * Only actions explicitly linked through PapelAcaoModel are included. Each keeps its stored
	 * permission level instead of full access.
	 */
	private static Map<String, Map<String, PapelAcaoCache>> buscarPermissoesParaUsuarioComum() {
		final Map<String, Map<String, PapelAcaoCache>> acoesPorPapeis = new HashMap<>();
		final ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT papel.idPapel, acao.idAcao, sistema.idSistema, modulo.idModulo, papel.cliente.idCliente, papelAcao.nivelPermissao ");
		consulta.concatenar(" FROM PapelAcaoModel papelAcao ");
		consulta.concatenar(" JOIN papelAcao.papel papel ");
		consulta.concatenar(" JOIN papel.sistema sistema ");
		consulta.concatenar(" JOIN papelAcao.acao acao ");
		consulta.concatenar(" JOIN acao.modulo modulo ");
		consulta.concatenar(" WHERE papel.nivelDeAutoridade = :nivelDeAutoridade ");
		consulta.concatenar(" AND acao.somenteSeltebex = :false ");
		consulta.adicionarParametro("nivelDeAutoridade", NivelDeAutoridadePapel.USUARIO);
		consulta.adicionarParametro("false", Boolean.FALSE);

		try (final Conexao conexao = new Conexao(null)) {
			final List<Object[]> resultados = conexao.buscar(consulta);

			for (Object[] resultado : resultados) {
				UUID idPapel = (UUID) resultado[0];
				UUID idAcao = (UUID) resultado[1];
				UUID idSistema = (UUID) resultado[2];
				UUID idModulo = (UUID) resultado[3];
				UUID idCliente = (UUID) resultado[4];
				// Unboxing a null nivelPermissao throws NullPointerException and aborts the whole
				// refresh.
				int nivelPermissao = (Integer) resultado[5];

				PapelAcaoCache papelAcaoCache = new PapelAcaoCache();
				papelAcaoCache.setIdPapel(idPapel);
				papelAcaoCache.setIdCliente(idCliente);
				papelAcaoCache.setIdAcao(idAcao);
				papelAcaoCache.setIdSistema(idSistema);
				papelAcaoCache.setIdModulo(idModulo);
				papelAcaoCache.setNivelPermissao(nivelPermissao);

				Map<String, PapelAcaoCache> acoesDoPapel = acoesPorPapeis.get(idPapel.toString());
				if (acoesDoPapel == null) {
					acoesDoPapel = new HashMap<>();
					acoesPorPapeis.put(idPapel.toString(), acoesDoPapel);
				}
				acoesDoPapel.put(idAcao.toString(), papelAcaoCache);
			}
		}

		return acoesPorPapeis;
	}

	public static synchronized void marcarCacheParaAtualizar() {
		// Does not clear the map. The current data is served until the next read triggers a
		// reload.
		dataUltimaBuscaEmMillis = 0;
	}

}
