/*
 * Integration tests for permission checks, licences and menus. Licences arrive through POST
 * /licenca but are read through caches, so every push goes through enviarLicencas, which also
 * resets those caches before anything is asserted. Each test uses its own client numbers (7201 to
 * 7206), so licences pushed in one test don't change the result of another. Users are created with
 * chosen roles and then logged in, and their tokens are used to check /verificarPermissao and the
 * menus.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.seltebex.conta.persistence.licenca.cache.LicencaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelAcaoGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;

import com.fasterxml.jackson.databind.JsonNode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/** /verificarPermissao, the systems and clients allowed, default role and own menu. */
class PermissaoTest extends ContaTesteBase {

	/**
	 * Used as both creator and updater in the rows inserted directly with SQL.
	 */
	private static final String ID_CRIADOR = "41f3e5ce-ae13-8c9f-adf8-2bddd2614254";
	private static final String ID_SISTEMA_ALMOX = "078e4718-e9cd-312e-029c-242089a5143e";
	private static final String ID_SISTEMA_TRAMITE = "fe5fa9aa-90dd-d42f-ba3b-5769505bdc78";
	/** Almoxarifado "Produto" and Tramitação "Abertura de Processos". */
	private static final String ID_ACAO_PRODUTO = "7ea56130-c94e-9b82-7374-801e1b7ea461";

	/**
	 * One licence item: fill in the client number and a last-login day-month-year string. An item
	 * without podeLogarAte revokes the licence, as a later test shows.
	 */
	private static final String ALMOX = "{\"idSistema\":182,\"idCliente\":%d,\"podeLogarAte\":\"%s\"}";
	private static final String TRAMITE = "{\"idSistema\":186,\"idCliente\":%d,\"podeLogarAte\":\"%s\"}";

	/** Pushes licences through POST /licenca and reloads every cache that reads them. */
	private void enviarLicencas(String... itens) throws Exception {
		// The body is sent as a raw JSON string; no token is needed for this call.
		assertEquals(200, chamar(HttpMethod.POST, "/licenca", "{\"licencas\":[" + String.join(",", itens) + "]}", null).getStatusCode().value());
		// The licence cache reloads only hourly and nothing refreshes it on a push: load it afresh.
		Field ultimaBusca = LicencaGerenciadorDeCache.class.getDeclaredField("dataUltimaBuscaEmMillis");
		ultimaBusca.setAccessible(true);
		// The field is static, so the instance argument is null. Zero makes the last load look
		// long past, so the next read loads the licences again.
		ultimaBusca.setLong(null, 0L);
		PapelUsuarioGerenciadorDeCache.marcarCacheParaAtualizar();
		PapelSistemaGerenciadorDeCache.marcarCacheParaAtualizar();
		PapelAcaoGerenciadorDeCache.marcarCacheParaAtualizar();
	}

	private static String idCliente(int idNoSca) {
		// The cast returns the id as text. If no row exists, String.valueOf turns the null result
		// into "null".
		return String.valueOf(consultar("SELECT CAST(IDCLIENTE AS VARCHAR) FROM CLIENTE WHERE IDNOSCA = ?", idNoSca));
	}

	private static String idPapel(String nome) {
		return String.valueOf(consultar("SELECT CAST(IDPAPEL AS VARCHAR) FROM PAPEL WHERE NOME = ?", nome));
	}

	/** The first message of /verificarPermissao, or "" when the action is allowed. */
	private String verificar(String token, String idAcao, String nivel, String idCliente) {
		ResponseEntity<String> resposta = chamar(HttpMethod.POST, "/verificarPermissao",
				Map.of("idAcao", idAcao, "nivelPermissaoSolicitada", nivel, "idCliente", idCliente), token);
		assertEquals(200, resposta.getStatusCode().value(), resposta.getBody());
		// path() never throws on missing nodes, so an allowed action with no message yields "".
		return json(resposta).path("esMensagens").path("mensagens").path(0).path("mensagem").asText("");
	}

	private List<String> menu(String token, String idSistema) {
		ResponseEntity<String> resposta = chamar(HttpMethod.GET, "/obterMenuPorSistema?idSistema=" + idSistema, null, token);
		assertEquals(200, resposta.getStatusCode().value(), resposta.getBody());
		List<String> nomes = new ArrayList<>();
		// Names are kept in the order the menu returns them.
		json(resposta).forEach(item -> nomes.add(item.path("nome").asText()));
		return nomes;
	}

	@Test
	void verificarPermissaoAtendeUmPapelComAAcaoELicencaVigente() {
		assertEquals("", verificar(logarAdmin(), ID_ACAO_PRODUTO, "LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR", ID_CLIENTE));
	}

	@Test
	void verificarPermissaoRecusaUmPapelAbaixoDoNivelPedido() throws Exception {
		enviarLicencas(String.format(ALMOX, 7201, "31-12-2030"));
		String cliente = idCliente(7201);
		String idPapel = UUID.randomUUID().toString();
		// Copies the client's Almoxarifado administrator role under a new name with authority
		// level 0.
		executar("INSERT INTO PAPEL (IDPAPEL, IDSISTEMAINSTANCIA, IDSISTEMA, IDCLIENTE, NOME, NIVELDEAUTORIDADE, IDUSUARIOCRIADOR, DATACRIACAO, IDUSUARIOATUALIZADOR, DATAATUALIZACAO)"
				+ " SELECT ?::uuid, IDSISTEMAINSTANCIA, IDSISTEMA, IDCLIENTE, 'Usuário Almoxarifado teste 7', 0, IDUSUARIOCRIADOR, NOW(), IDUSUARIOATUALIZADOR, NOW()"
				+ " FROM PAPEL WHERE NOME = 'Administrador Almoxarifado da Entidade 7201'", idPapel);
		// Gives the copied role the product action at permission level 2.
		executar("INSERT INTO PAPELACAO (IDPAPELACAO, IDPAPEL, IDACAO, NIVELPERMISSAO, IDUSUARIOCRIADOR, DATACRIACAO, IDUSUARIOATUALIZADOR, DATAATUALIZACAO)"
				+ " VALUES (GEN_RANDOM_UUID(), ?::uuid, ?::uuid, 2, ?::uuid, NOW(), ?::uuid, NOW())", idPapel, ID_ACAO_PRODUTO, ID_CRIADOR, ID_CRIADOR);
		// Rows written directly with SQL bypass the API, so the action cache is marked for reload.
		PapelAcaoGerenciadorDeCache.marcarCacheParaAtualizar();
		String token = logar(login(criarUsuario(null, "N", cpf(), idPapel)), SENHA);

		// Level 2 covers reading and altering but not inserting and deleting.
		assertEquals("", verificar(token, ID_ACAO_PRODUTO, "LOGADO_PODE_LER_ALTERAR", cliente));
		assertEquals("Usuário sem permissão para esta ação", verificar(token, ID_ACAO_PRODUTO, "LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR", cliente));
	}

	@Test
	void verificarPermissaoRecusaLicencaVencidaDeOutroModuloOuRevogada() throws Exception {
		enviarLicencas(String.format(ALMOX, 7202, "01-01-2020"), String.format(TRAMITE, 7202, "31-12-2030"),
				String.format(TRAMITE, 7203, "31-12-2030"), String.format(ALMOX, 7204, "31-12-2030"));
		String token = logarAdmin();

		// Client 7202 has a valid Tramitação licence, but the expired Almoxarifado licence still
		// fails the check, and the message shows the expiry date.
		assertEquals("A licença venceu em 01/01/2020", verificar(token, ID_ACAO_PRODUTO, "LOGADO_PODE_LER", idCliente(7202)));
		// Client 7203 has only a Tramitação licence, which is not enough for this action.
		assertEquals("Licença não encontrada para o módulo", verificar(token, ID_ACAO_PRODUTO, "LOGADO_PODE_LER", idCliente(7203)));

		assertEquals("", verificar(token, ID_ACAO_PRODUTO, "LOGADO_PODE_LER", idCliente(7204)));
		// Pushing the item without podeLogarAte revokes the licence that had just allowed the
		// action.
		enviarLicencas("{\"idSistema\":182,\"idCliente\":7204}");
		assertEquals("Licença não encontrada para o módulo", verificar(token, ID_ACAO_PRODUTO, "LOGADO_PODE_LER", idCliente(7204)));
	}

	@Test
	void sistemasEClientesPermitidosPapelPadraoEMenuProprio() throws Exception {
		enviarLicencas(String.format(ALMOX, 7205, "31-12-2030"), String.format(TRAMITE, 7205, "31-12-2030"));
		String papelAlmox = idPapel("Administrador Almoxarifado da Entidade 7205");
		String papelTramite = idPapel("Administrador Tramitação de Processos da Entidade 7205");
		// The user holds one administrator role per module, so two system-and-client pairs are
		// allowed.
		String idUsuario = criarUsuario(null, "N", cpf(), papelAlmox, papelTramite);
		String token = logar(login(idUsuario), SENHA);

		JsonNode permitidos = json(chamar(HttpMethod.GET, "/listarSistemaClientePermitidos", null, token));
		assertEquals(2, permitidos.size());
		assertEquals("Entidade 7205", permitidos.get(0).path("nomeCliente").asText());

		JsonNode gravado = json(chamar(HttpMethod.POST, "/gravarPapelSistemaClientePadrao", Map.of("idPapelSelecionado", papelTramite), token));
		assertEquals("SUCESSO", gravado.path("mensagens").path(0).path("tipo").asText());
		// Making a role the default sets EHDEFAULT to 1 on that user's link. Afterwards only the
		// matching entry is listed as selected.
		assertEquals(1, consultar("SELECT EHDEFAULT FROM PAPELUSUARIO WHERE IDUSUARIO = ?::uuid AND IDPAPEL = ?::uuid", idUsuario, papelTramite));
		JsonNode depois = json(chamar(HttpMethod.GET, "/listarSistemaClientePermitidos", null, token));
		depois.forEach(item -> assertEquals(item.path("idPapel").asText().equals(papelTramite), item.path("selecionado").asBoolean()));

		assertEquals("Solicitação de Retirada", menu(token, ID_SISTEMA_ALMOX).get(0));
	}

	@Test
	void oMenuMostraOsItensDeUmModuloSoEnquantoSuaLicencaVale() throws Exception {
		enviarLicencas(String.format(ALMOX, 7206, "31-12-2030"), String.format(TRAMITE, 7206, "31-12-2030"));
		String idUsuario = criarUsuario(null, "N", cpf(), idPapel("Administrador Almoxarifado da Entidade 7206"), idPapel("Administrador Tramitação de Processos da Entidade 7206"));
		String token = logar(login(idUsuario), SENHA);
		assertTrue(menu(token, ID_SISTEMA_ALMOX).size() > 0);

		// Only the Almoxarifado licence is replaced with an expired one. Its menu empties, while
		// the Tramitação menu keeps its items.
		enviarLicencas(String.format(ALMOX, 7206, "01-01-2020"));
		assertEquals(List.of(), menu(token, ID_SISTEMA_ALMOX));
		assertTrue(menu(token, ID_SISTEMA_TRAMITE).size() > 0);
	}

	@Test
	void oMenuDoCidadaoNaoMudaOMenuExterno() throws Exception {
		enviarLicencas(String.format(TRAMITE, 1, "31-12-2030"));
		// Created with "S" where other tests pass "N", and given a Tramitação role for client 1,
		// which is why that client's licence is pushed first.
		String idCidadao = criarUsuario(null, "S", cpf(), criarPapel(ID_SISTEMA_TRAMITE, 1));
		// Login through /validarLogin for a client and system returns the JWT in tokenJwt.
		String token = json(chamar(HttpMethod.PUT, "/validarLogin/" + ID_CLIENTE + "/" + ID_SISTEMA_TRAMITE, Map.of("login", login(idCidadao), "senha", SENHA), null)).path("tokenJwt").asText();
		assertTrue(json(chamar(HttpMethod.GET, "/obterMenuPorSistema/" + ID_SISTEMA_TRAMITE, null, token)).findValuesAsText("link").contains("/abertura-processo/entidade/1"));
		// The anonymous request, made after the citizen's one, still gets the bare link, so the
		// link specific to the citizen's client does not carry over into the menu served without a
		// token.
		assertTrue(json(chamar(HttpMethod.GET, "/obterMenuPorSistema/" + ID_SISTEMA_TRAMITE, null, null)).findValuesAsText("link").contains("/abertura-processo"));
	}
}
