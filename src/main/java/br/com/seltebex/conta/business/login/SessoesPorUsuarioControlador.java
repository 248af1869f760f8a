/*
 * Keeps an in-memory, static registry of sessions keyed by user id, plus a map from random keys to
 * user ids, so a session can be found by either id. The public methods work through synchronized
 * static methods that share both maps. Adding a session sets its validity with
 * TrataData.ajustarHoraPara23e59 from the current date. Each add, change or remove then prunes
 * expired sessions and any random key whose user no longer has a session. Lookups try the given id
 * as a user id first and then as a random key.
 */
package br.com.seltebex.conta.business.login;

import br.com.seltebex.utils.tratamento.TrataData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SessoesPorUsuarioControlador {

	private static enum Operacao {

		ADICIONAR, ALTERAR, REMOVER;

	}

	// Relaciona a chave aleatória ao idUsuario dono da sessão
	private static final Map<UUID, UUID> chavesAleatorias = new HashMap<UUID, UUID>();

	/**
	 * Holds at most one session per user id, so a second login replaces the first.
	 */
	private static final Map<UUID, SessaoAtiva> sessoes = new HashMap<UUID, SessaoAtiva>();

	// Nunca criamos objetos desta classe, usamos somente como um agrupador de métodos estáticos.
	private SessoesPorUsuarioControlador() {
	}

	/**
	 * The key is stored first, and the session is added in the same call before pruning runs, so
	 * the new key is not dropped as orphaned.
	 */
	public static synchronized void login(final UUID idChaveAleatoria, final UUID idUsuario, final LoginRespostaJson tokenJwt) {
		chavesAleatorias.put(idChaveAleatoria, idUsuario);
		SessoesPorUsuarioControlador.alterarSessoes(idUsuario, Operacao.ADICIONAR, tokenJwt);
	}

	public static void login(final UUID idUsuario, final LoginRespostaJson tokenJwt) {
		SessoesPorUsuarioControlador.alterarSessoes(idUsuario, Operacao.ADICIONAR, tokenJwt);
	}

	public static void atualizar(final UUID idUsuario, final LoginRespostaJson tokenJwt) {
		SessoesPorUsuarioControlador.alterarSessoes(idUsuario, Operacao.ALTERAR, tokenJwt);
	}

	public static void logoff(final UUID idUsuario) {
		SessoesPorUsuarioControlador.alterarSessoes(idUsuario, Operacao.REMOVER, null);
	}

	/**
	 * Returns true while the validity date is now or later. This method does not prune, and an id
	 * found in neither map gives false.
	 */
	public static synchronized Boolean estaValido(final UUID idUsuario) {
		SessaoAtiva sessao = sessoes.get(idUsuario);
		if (sessao == null) {
			final UUID idUser = chavesAleatorias.get(idUsuario);
			sessao = sessoes.get(idUser);
		}
		Date dataLimite = null;
		if (sessao != null) {
			dataLimite = sessao.getValidaAte();
		}
		if (dataLimite == null) {
			return false;
		}
		return !dataLimite.before(new Date());
	}
	
	/**
	 * Pruning happens before the lookup, so an expired session yields null rather than a stale
	 * token.
	 */
	public static synchronized LoginRespostaJson recuperarSessaoJwt(final UUID idUsuario) {
		SessoesPorUsuarioControlador.limparSessoesExpiradas();
		SessaoAtiva sessao = sessoes.get(idUsuario);
		if (sessao == null) {
			final UUID idUser = chavesAleatorias.get(idUsuario);
			if(idUser != null) {				
				sessao = sessoes.get(idUser);
			}
		}
		if (sessao == null) {
			return null;
		}
		return sessao.getTokemJwt();
	}

	private static synchronized void alterarSessoes(final UUID idUsuario, final Operacao operacao, final LoginRespostaJson tokenJwt) {
		switch (operacao) {
		case ADICIONAR:
			SessaoAtiva sessao = new SessaoAtiva();
			sessao.setValidaAte(TrataData.ajustarHoraPara23e59(new Date()));
			sessao.setTokemJwt(tokenJwt);
			sessoes.put(idUsuario, sessao);
			SessoesPorUsuarioControlador.limparSessoesExpiradas();
			break;
		case ALTERAR:
			// ALTERAR only swaps the token and keeps the original validity date. An id known in
			// neither map is silently ignored.
			if (sessoes.get(idUsuario) != null) {
				sessoes.get(idUsuario).setTokemJwt(tokenJwt);
			} else {
				final UUID idUser = chavesAleatorias.get(idUsuario);
				if (idUser != null && sessoes.get(idUser) != null) {
					sessoes.get(idUser).setTokemJwt(tokenJwt);
				}
			}
			SessoesPorUsuarioControlador.limparSessoesExpiradas();
			break;
		case REMOVER:
			// Removing through a random key deletes the user's session. The key itself is then
			// discarded by the pruning below.
			final SessaoAtiva sessaoRemover = sessoes.get(idUsuario);
			if (sessaoRemover != null) {
				sessoes.remove(idUsuario);
			} else {
				final UUID idUser = chavesAleatorias.get(idUsuario);
				if (idUser != null) {
					sessoes.remove(idUser);
				}
			}
			SessoesPorUsuarioControlador.limparSessoesExpiradas();
			break;
		default:
			break;
		}
	}

	/**
	 * Runs in two passes, collecting ids first and then removing them, because removing from a
	 * HashMap while iterating its keySet would throw ConcurrentModificationException. Keys are
	 * checked after sessions so that keys pointing at sessions just expired are dropped too.
	 */
	private static synchronized void limparSessoesExpiradas() {
		final Date agora = new Date();
		List<UUID> apagar = new ArrayList<UUID>();
		if (!sessoes.isEmpty()) {
			for (final UUID idUsuario : sessoes.keySet()) {
				if (sessoes.get(idUsuario) == null || sessoes.get(idUsuario).getValidaAte().before(agora)) {
					apagar.add(idUsuario);
				}
			}
		}
		for (final UUID id : apagar) {
			sessoes.remove(id);
		}
		apagar = new ArrayList<UUID>();
		if (!chavesAleatorias.isEmpty()) {
			for (final UUID idChaveAleatoria : chavesAleatorias.keySet()) {
				final UUID idUser = chavesAleatorias.get(idChaveAleatoria);
				if (sessoes.get(idUser) == null) {
					apagar.add(idChaveAleatoria);
				}
			}
		}
		for (final UUID id : apagar) {
			chavesAleatorias.remove(id);
		}
	}

}
