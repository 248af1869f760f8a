package br.com.seltebex.conta;

import br.com.seltebex.conta.business.licenca.LicencaControlador;
import br.com.seltebex.conta.model.atualizador.ContaAtualizador;
import br.com.seltebex.conta.model.atualizador.core.ConexaoUtil;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;
import br.com.seltebex.utils.login.CriaSenhaServico;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * Runs the updater once, as main does, then starts the program on a random port. Every test class
 * shares the same context and database.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ContaTesteBase {

	static {
		new ContaAtualizador().atualizar();
		// Client 1 gets a current licence before any cache loads, as POST /licenca gives it.
		new LicencaControlador().gravarLicencas("{\"licencas\":[{\"idSistema\":182,\"idCliente\":1,\"podeLogarAte\":\"31-12-2030\"}]}");
	}

	protected static final ObjectMapper JSON = new ObjectMapper();

	/** Seeded administrator (Atualizacao084), holder of every "Administrador" role; no seeded user has a password. */
	protected static final String ID_ADMIN = "53e9f07e-61bd-a81a-cf42-52b336b8008e";
	protected static final String LOGIN_ADMIN = "administrador@empresa.example";
	protected static final String SENHA = "Senha@123";
	/** Client "Exemplo Software" (IDNOSCA 1) and the Conta system. */
	protected static final String ID_CLIENTE = "98b07a56-76f9-7c64-bc92-a43e59aa8c43";
	protected static final String ID_SISTEMA_CONTA = "1762aaf5-6ae2-10b1-f19a-1b8cee566357";

	@Autowired
	protected TestRestTemplate rest;

	protected ResponseEntity<String> chamar(HttpMethod metodo, String caminho, Object corpo, String token) {
		HttpHeaders cabecalhos = new HttpHeaders();
		cabecalhos.setContentType(MediaType.APPLICATION_JSON);
		if (token != null) {
			cabecalhos.setBearerAuth(token);
		}
		String texto;
		try {
			texto = corpo == null || corpo instanceof String ? (String) corpo : JSON.writeValueAsString(corpo);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return rest.exchange(caminho, metodo, new HttpEntity<>(texto, cabecalhos), String.class);
	}

	/** Stores the three hashes of the password, as every writer of USUARIO does. */
	protected static void definirSenha(String idUsuario, String senha) {
		executar("UPDATE USUARIO SET SENHAMD5 = ?, SENHACPFMD5 = ?, SENHAAPELIDOMD5 = ?, BLOQUEADO = 'N' WHERE IDUSUARIO = ?::uuid",
				CriaSenhaServico.criarSenhaCriptografada(login(idUsuario), senha),
				CriaSenhaServico.criarSenhaCriptografada((String) consultar("SELECT CPF FROM USUARIO WHERE IDUSUARIO = ?::uuid", idUsuario), senha),
				CriaSenhaServico.criarSenhaCriptografada((String) consultar("SELECT APELIDO FROM USUARIO WHERE IDUSUARIO = ?::uuid", idUsuario), senha),
				idUsuario);
	}

	/** A new role of client 1 in the system (whose instance has the system's id) at this level; returns its id. */
	protected static String criarPapel(String idSistema, int nivel) {
		String idPapel = UUID.randomUUID().toString();
		executar("INSERT INTO PAPEL (IDPAPEL, IDSISTEMAINSTANCIA, IDSISTEMA, IDCLIENTE, NOME, NIVELDEAUTORIDADE, IDUSUARIOCRIADOR, DATACRIACAO, IDUSUARIOATUALIZADOR, DATAATUALIZACAO)"
				+ " VALUES (?::uuid, ?::uuid, ?::uuid, ?::uuid, ?, ?, ?::uuid, now(), ?::uuid, now())",
				idPapel, idSistema, idSistema, ID_CLIENTE, "Papel " + idPapel, nivel, ID_ADMIN, ID_ADMIN);
		PapelSistemaGerenciadorDeCache.marcarCacheParaAtualizar();
		return idPapel;
	}

	/**
	 * A user with password SENHA, a new login (an e-mail) and nickname, named "Usuário ..." when nome is null,
	 * holding the roles (none as default); returns its id.
	 */
	protected static String criarUsuario(String nome, String cidadao, String cpf, String... idsPapeis) {
		String sufixo = UUID.randomUUID().toString().substring(0, 8);
		return inserirUsuario("u" + sufixo + "@teste.example", nome == null ? "Usuário " + sufixo : nome, "u" + sufixo, cpf, cidadao, SENHA, idsPapeis);
	}

	/** A user with exactly these data and password, holding the roles (none as default); returns its id. */
	protected static String inserirUsuario(String login, String nome, String apelido, String cpf, String cidadao, String senha, String... idsPapeis) {
		String id = UUID.randomUUID().toString();
		executar("INSERT INTO USUARIO (IDUSUARIO, LOGIN, SENHAMD5, NOME, APELIDO, CPF, SENHACPFMD5, SENHAAPELIDOMD5, BLOQUEADO, TENTATIVASERRADAS, CIDADAO,"
				+ " IDUSUARIOCRIADOR, DATACRIACAO, IDUSUARIOATUALIZADOR, DATAATUALIZACAO) VALUES (?::uuid, ?, '-', ?, ?, ?, '-', '-', 'N', 0, ?, ?::uuid, now(), ?::uuid, now())",
				id, login, nome, apelido, cpf, cidadao, ID_ADMIN, ID_ADMIN);
		definirSenha(id, senha);
		for (String idPapel : idsPapeis) {
			executar("INSERT INTO PAPELUSUARIO (IDPAPELUSUARIO, IDPAPEL, IDUSUARIO, EHDEFAULT, IDUSUARIOCRIADOR, DATACRIACAO, IDUSUARIOATUALIZADOR, DATAATUALIZACAO)"
					+ " VALUES (gen_random_uuid(), ?::uuid, ?::uuid, 0, ?::uuid, now(), ?::uuid, now())", idPapel, id, ID_ADMIN, ID_ADMIN);
		}
		PapelUsuarioGerenciadorDeCache.marcarCacheParaAtualizar();
		return id;
	}

	protected static String login(String idUsuario) {
		return (String) consultar("SELECT LOGIN FROM USUARIO WHERE IDUSUARIO = ?::uuid", idUsuario);
	}

	/** Eleven random digits (no check-digit rule). */
	protected static String cpf() {
		return String.format("%011d", ThreadLocalRandom.current().nextLong(100_000_000_000L));
	}

	/** Logs in through PUT /validarLogin and returns the token. */
	protected String logar(String login, String senha) {
		ResponseEntity<String> resposta = chamar(HttpMethod.PUT, "/validarLogin", java.util.Map.of("login", login, "senha", senha), null);
		return json(resposta).path("tokenJwt").asText(null);
	}

	/** The administrator, with a known password and a session. */
	protected String logarAdmin() {
		definirSenha(ID_ADMIN, SENHA);
		return logar(LOGIN_ADMIN, SENHA);
	}

	protected static JsonNode json(ResponseEntity<String> resposta) {
		try {
			return JSON.readTree(resposta.getBody());
		} catch (Exception e) {
			throw new IllegalStateException(resposta.getBody(), e);
		}
	}

	/** First column of the first row, or null. */
	protected static Object consultar(String sql, Object... parametros) {
		try (Connection c = new ConexaoUtil().pegarNovaConexaoJdbc(); PreparedStatement p = c.prepareStatement(sql)) {
			for (int i = 0; i < parametros.length; i++) {
				p.setObject(i + 1, parametros[i]);
			}
			try (ResultSet r = p.executeQuery()) {
				return r.next() ? r.getObject(1) : null;
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	protected static void executar(String sql, Object... parametros) {
		try (Connection c = new ConexaoUtil().pegarNovaConexaoJdbc(); PreparedStatement p = c.prepareStatement(sql)) {
			for (int i = 0; i < parametros.length; i++) {
				p.setObject(i + 1, parametros[i]);
			}
			p.executeUpdate();
			c.commit();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
