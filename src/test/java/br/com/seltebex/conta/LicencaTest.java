/*
 * Posts licence batches to /licenca and checks the clients, instances, roles and licences they
 * produce by reading the tables directly. Each licence-posting test uses its own IDNOSCA, from
 * 7101 to 7104, so the counts per client do not depend on the other tests. enviar returns just the
 * HTTP status, and doCliente narrows a query to the client with a given IDNOSCA. licencas
 * snapshots the whole LICENCA table as one string for before-and-after comparison. Tests that set
 * the buscarLicenca system property restore it through restaurar in a finally block, which also
 * marks the role cache for reload.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.seltebex.conta.business.licenca.padraoesadmin.LicencaPadraoEsAdminControlador;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;

import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** POST /licenca, /aLicencaEstaValida, the licence pull and the release-key check. */
class LicencaTest extends ContaTesteBase {

	private static final String ID_MODULO_ALMOX = "6d552453-67ef-5b52-ded3-d7b3c153ba0b";
	private static final String ID_MODULO_TRAMITE = "159c4053-c8d5-c5f0-2682-f5c1273362f9";
	/** "Legislativo Vale Modelo" (IDNOSCA 405): its seeded Almoxarifado licence ended on 31-12-2021. */
	private static final String ID_CLIENTE_405 = "a22ca91c-cc4e-6e15-1185-925f6b622fc1";

	private int enviar(String json) {
		return chamar(HttpMethod.POST, "/licenca", json, null).getStatusCode().value();
	}

	/**
	 * Appends a WHERE on the client resolved from the IDNOSCA, so the sql passed in must have no
	 * WHERE of its own.
	 */
	private static Object doCliente(String sql, int idNoSca) {
		return consultar(sql + " WHERE IDCLIENTE = (SELECT IDCLIENTE FROM CLIENTE WHERE IDNOSCA = ?)", idNoSca);
	}

	private static String licencas() {
		// Rows are ordered by IDLICENCA and a missing key shows as "-". Two snapshots are
		// therefore equal only if no licence row changed its id, date or key, or was added or
		// removed.
		return (String) consultar("SELECT STRING_AGG(IDLICENCA || ' ' || PODELOGARATE || ' ' || COALESCE(CHAVELIBERACAO, '-'), ',' ORDER BY IDLICENCA) FROM LICENCA");
	}

	@Test
	void aPrimeiraLicencaDeUmaEntidadeCriaClienteInstanciaVinculosEPapeis() {
		// A single licence for an unknown IDNOSCA creates a client named after that number.
		assertEquals(200, enviar("{\"licencas\":[{\"idSistema\":182,\"idCliente\":7101,\"podeLogarAte\":\"31-12-2030\"}]}"));

		assertEquals("Entidade 7101", consultar("SELECT NOME FROM CLIENTE WHERE IDNOSCA = 7101"));
		// One first licence is expected to yield two instance links, four roles and four role
		// assignments for the new client.
		assertEquals(2L, doCliente("SELECT COUNT(*) FROM INSTANCIACLIENTE", 7101));
		assertEquals(1L, consultar("SELECT COUNT(*) FROM INSTANCIASISTEMA I JOIN SISTEMAINSTANCIA S USING (IDSISTEMAINSTANCIA) WHERE S.NOME = 'Almoxarifado Entidade 7101'"));
		assertEquals(4L, doCliente("SELECT COUNT(*) FROM PAPEL", 7101));
		assertEquals(4L, consultar("SELECT COUNT(*) FROM PAPELUSUARIO PU JOIN PAPEL P USING (IDPAPEL) JOIN CLIENTE C USING (IDCLIENTE) WHERE C.IDNOSCA = 7101"));
		assertEquals("2030-12-31", String.valueOf(doCliente("SELECT CAST(PODELOGARATE AS DATE) FROM LICENCA", 7101)));
	}

	@Test
	void umaEntidadeConhecidaRenovaALicencaEUmaDataAusenteAExclui() {
		assertEquals(200, enviar("{\"licencas\":[{\"idSistema\":182,\"idCliente\":7102,\"podeLogarAte\":\"31-12-2030\"}]}"));
		// A second batch for the same IDNOSCA reuses the client, so the count stays 1, and
		// replaces the licence date.
		assertEquals(200, enviar("{\"licencas\":[{\"idSistema\":182,\"idCliente\":7102,\"podeLogarAte\":\"30-06-2031\"}]}"));
		assertEquals(1L, consultar("SELECT COUNT(*) FROM CLIENTE WHERE IDNOSCA = 7102"));
		assertEquals("2031-06-30", String.valueOf(doCliente("SELECT CAST(PODELOGARATE AS DATE) FROM LICENCA", 7102)));

		// An item without podeLogarAte removes that client's licence.
		assertEquals(200, enviar("{\"licencas\":[{\"idSistema\":182,\"idCliente\":7102}]}"));
		assertEquals(0L, doCliente("SELECT COUNT(*) FROM LICENCA", 7102));
	}

	@Test
	void jsonIlegivelDa400EUmItemComFalhaDesfazOLoteInteiro() {
		// A body that is not JSON gets status 400.
		assertEquals(400, enviar("isto não é json"));

		// The second item has no client: the first item's new client must not survive.
		assertEquals(400, enviar("{\"licencas\":[{\"idSistema\":182,\"idCliente\":7103,\"podeLogarAte\":\"31-12-2030\"},"
				+ "{\"idSistema\":182,\"podeLogarAte\":\"31-12-2030\"}]}"));
		assertNull(consultar("SELECT IDCLIENTE FROM CLIENTE WHERE IDNOSCA = 7103"));
	}

	@Test
	void aLicencaEstaValidaSoComLicencaVigenteDoModuloParaOCliente() {
		assertEquals("true", chamar(HttpMethod.GET, "/aLicencaEstaValida/" + ID_MODULO_ALMOX + "/" + ID_CLIENTE, null, null).getBody());
		// Expired, and no licence at all for that module.
		assertEquals("false", chamar(HttpMethod.GET, "/aLicencaEstaValida/" + ID_MODULO_ALMOX + "/" + ID_CLIENTE_405, null, null).getBody());
		assertEquals("false", chamar(HttpMethod.GET, "/aLicencaEstaValida/" + ID_MODULO_TRAMITE + "/" + ID_CLIENTE_405, null, null).getBody());
	}

	@Test
	void comBuscarLicencaSAPuxadaPedeAoServicoERecusadaDeixaAsLicencasComoEstavam() {
		// Snapshot taken before the pull. The test expects the service to refuse it and nothing to
		// be written.
		String antes = licencas();
		// The previous value is kept so restaurar can put it back, or clear it if there was none.
		String anterior = System.getProperty("buscarLicenca");
		System.setProperty("buscarLicenca", "S");
		try {
			new LicencaPadraoEsAdminControlador().atualizarLicencas();
		} finally {
			restaurar(anterior);
		}
		assertEquals(antes, licencas());
	}

	@Test
	void comBuscarLicencaSUmaLicencaSemChaveNaoDaPapeisAosUsuariosDoCliente() {
		assertEquals(200, enviar("{\"licencas\":[{\"idSistema\":182,\"idCliente\":7104,\"podeLogarAte\":\"31-12-2030\"}]}"));
		// The Almoxarifado administrator role just created for the new client is looked up by its
		// generated name.
		UUID papelAlmox = UUID.fromString((String) consultar("SELECT CAST(IDPAPEL AS VARCHAR) FROM PAPEL WHERE NOME = 'Administrador Seltebex Almoxarifado da Entidade 7104'"));
		UUID papelAlmoxCliente1 = UUID.fromString("33e47706-d393-66e1-8f54-c2dbb3b5d50d");
		// The cache is marked stale so getPapeis reloads and includes the roles the licence just
		// created.
		PapelUsuarioGerenciadorDeCache.marcarCacheParaAtualizar();
		assertTrue(PapelUsuarioGerenciadorDeCache.getPapeis(UUID.fromString(ID_ADMIN)).getIdsPapeis().contains(papelAlmox));

		String anterior = System.getProperty("buscarLicenca");
		System.setProperty("buscarLicenca", "S");
		try {
			// Marked stale again after the property is set, so the reload runs with buscarLicenca
			// set to S.
			PapelUsuarioGerenciadorDeCache.marcarCacheParaAtualizar();
			Set<UUID> papeis = PapelUsuarioGerenciadorDeCache.getPapeis(UUID.fromString(ID_ADMIN)).getIdsPapeis();
			assertFalse(papeis.contains(papelAlmox));
			// Client 98b07a56 needs no key, so the other users keep their access.
			assertTrue(papeis.contains(papelAlmoxCliente1));
		} finally {
			restaurar(anterior);
		}
	}

	/**
	 * Clears the property if it was absent before, otherwise resets the old value. It then marks
	 * the role cache, so later loads run without the override.
	 */
	private static void restaurar(String anterior) {
		if (anterior == null) {
			System.clearProperty("buscarLicenca");
		} else {
			System.setProperty("buscarLicenca", anterior);
		}
		PapelUsuarioGerenciadorDeCache.marcarCacheParaAtualizar();
	}
}
