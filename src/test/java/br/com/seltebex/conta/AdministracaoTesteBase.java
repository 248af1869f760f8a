package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.seltebex.conta.persistence.papel.cache.PapelAcaoGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/**
 * What the administration tests share: their own clients, users and roles, made through the
 * program's HTTP API.
 */
abstract class AdministracaoTesteBase extends ContaTesteBase {

	protected static final String SENHA_USUARIO = "Abc!12345";
	/** Tramitação de Processos (IDNOSCA 186 in MODULO): a licence for it gives a new client its instance and roles. */
	protected static final String ID_SISTEMA_TRAMITE = "fe5fa9aa-90dd-d42f-ba3b-5769505bdc78";
	/** ACAO rows looked up by the REST class name. */
	protected static final String ID_ACAO_USUARIOS = "56538427-25b7-1dd8-58cc-bb3c0cae81ce";

	/** The client with this IDNOSCA, made by POST /licenca (Tramitação) the first time. */
	protected String clienteProprio(int idNoSca) {
		if (consultar("SELECT IDCLIENTE FROM CLIENTE WHERE IDNOSCA = ?", idNoSca) == null) {
			chamar(HttpMethod.POST, "/licenca", "{\"licencas\":[{\"idSistema\":186,\"idCliente\":" + idNoSca + ",\"podeLogarAte\":\"31-12-2030\"}]}", null);
			marcarCachesDePapeis();
		}
		return consultar("SELECT IDCLIENTE FROM CLIENTE WHERE IDNOSCA = ?", idNoSca).toString();
	}

	protected static void marcarCachesDePapeis() {
		PapelUsuarioGerenciadorDeCache.marcarCacheParaAtualizar();
		PapelSistemaGerenciadorDeCache.marcarCacheParaAtualizar();
		PapelAcaoGerenciadorDeCache.marcarCacheParaAtualizar();
	}

	/** A user made through POST /criarUsuario; returns its id. */
	protected String criarUsuario(String token, String nome) {
		String sufixo = UUID.randomUUID().toString().substring(0, 8);
		ResponseEntity<String> resposta = chamar(HttpMethod.POST, "/criarUsuario", Map.of("nome", nome, "cpf", cpfValido(),
				"apelido", "ap" + sufixo, "login", "u" + sufixo + "@teste5.example", "senha", SENHA_USUARIO), token);
		assertTrue(mensagens(json(resposta)).contains("Registro inserido com sucesso"), resposta.getBody());
		return consultar("SELECT IDUSUARIO FROM USUARIO WHERE LOGIN = ?", "u" + sufixo + "@teste5.example").toString();
	}

	protected static String cpfDe(String idUsuario) {
		return (String) consultar("SELECT CPF FROM USUARIO WHERE IDUSUARIO = ?::uuid", idUsuario);
	}

	/** A level-0 role made through POST /papeis, giving the level on the action; returns its id. */
	protected String criarPapelUsuario(String token, String idCliente, String idSistema, String nome, String idAcao, int nivelPermissao) {
		String idInstancia = json(chamar(HttpMethod.GET, "/carregar-sistema-instancias/" + idCliente + "/" + idSistema, null, token)).get(0).get("valor").asText();
		Map<String, Object> corpo = Map.of(
				"papel", Map.of("idCliente", idCliente, "idSistema", idSistema, "idSistemaInstancia", idInstancia, "nomePapel", nome, "nivelDeAutoridade", "USUARIO"),
				"acoes", idAcao == null ? List.of() : List.of(Map.of("idAcao", idAcao, "nivelPermissao", nivelPermissao)));
		JsonNode resposta = json(chamar(HttpMethod.POST, "/papeis", corpo, token));
		assertTrue(mensagens(resposta).contains("Registro inserido com sucesso"), resposta.toString());
		return resposta.path("papel").path("idPapel").asText();
	}

	/** The texts of an EsMensagens, at the top of the body or under esMensagens. */
	protected static List<String> mensagens(JsonNode corpo) {
		JsonNode lista = corpo.has("esMensagens") ? corpo.path("esMensagens").path("mensagens") : corpo.path("mensagens");
		List<String> textos = new ArrayList<>();
		lista.forEach(mensagem -> textos.add(mensagem.path("mensagem").asText()));
		return textos;
	}

	protected static List<String> mensagens(ResponseEntity<String> resposta) {
		return mensagens(json(resposta));
	}

	/** The "valor" of each OpcaoParaSelect. */
	protected static List<String> valores(JsonNode opcoes) {
		List<String> valores = new ArrayList<>();
		opcoes.forEach(opcao -> valores.add(opcao.get("valor").asText()));
		return valores;
	}

	/** The "texto" of each OpcaoParaSelect. */
	protected static List<String> textos(JsonNode opcoes) {
		List<String> textos = new ArrayList<>();
		opcoes.forEach(opcao -> textos.add(opcao.get("texto").asText()));
		return textos;
	}

	/** A CPF with valid check digits, new on each call. */
	protected static String cpfValido() {
		int[] d = new int[11];
		for (int i = 0; i < 9; i++) {
			d[i] = ThreadLocalRandom.current().nextInt(i == 0 ? 1 : 0, 10);
		}
		for (int n = 9; n < 11; n++) {
			int soma = 0;
			for (int i = 0; i < n; i++) {
				soma += d[i] * (n + 1 - i);
			}
			d[n] = soma * 10 % 11 % 10;
		}
		StringBuilder cpf = new StringBuilder();
		for (int digito : d) {
			cpf.append(digito);
		}
		return cpf.toString();
	}
}
