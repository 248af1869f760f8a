/*
 * Handles the account login flows: the credential check with attempt counting and token issue,
 * logoff, password recovery through an e-mailed link, password change without a session, CPF
 * checks for other systems, and the login-panel name lookup. Most methods open their own Conexao
 * as the integration user inside try-with-resources and wrap writes in begin/commit with rollback
 * on failure. Validation failures come back as messages in the EsMensagens of the returned object.
 * Recovery links are HMAC-signed JWTs, and both generating and verifying them go through
 * algoritmoRecuperacao, so they always use the same key.
 */
package br.com.seltebex.conta.business.login;

import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.autorizacao.util.jwt.DadosPorSistema;
import br.com.seltebex.autorizacao.util.jwt.TokenServico;
import br.com.seltebex.conta.business.SimNao;
import br.com.seltebex.conta.business.email.ContaEnvioEmailServico;
import br.com.seltebex.conta.business.permissao.selecao.cliente.SelecaoClienteControlador;
import br.com.seltebex.conta.business.senha.alterar.ContaAlterarSenhaControlador;
import br.com.seltebex.conta.business.senha.alterar.ContaAlterarSenhaFormulario;
import br.com.seltebex.conta.business.usuario.AdministracaoUsuarioControlador;
import br.com.seltebex.conta.model.configuracao.ConfiguracaoEnvioEmailModel;
import br.com.seltebex.conta.model.papel.PapelModel;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.conta.persistence.configuracao.ConfiguracaoEnvioEmailDAO;
import br.com.seltebex.conta.persistence.licenca.cache.LicencaCache;
import br.com.seltebex.conta.persistence.licenca.cache.LicencaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.PapelDAO;
import br.com.seltebex.conta.persistence.sistema.cache.SistemaCache;
import br.com.seltebex.conta.persistence.sistema.cache.SistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.usuario.UsuarioDAO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.configuracao.ConfiguracaoFactory;
import br.com.seltebex.utils.login.CriaSenhaServico;
import br.com.seltebex.utils.login.ValidaLoginServico;
import br.com.seltebex.utils.mail.ValidadorDeEmail;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;

import jakarta.servlet.http.HttpServletResponse;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LoginControlador {

	/**
	 * Shared by the unknown-login and wrong-password branches, so both cases give the same reply.
	 */
	private static final String USUARIO_OU_SENHA_INVALIDOS = "Usuário ou senha inválidos";

	/**
	 * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, added to the current time as the
	 * recovery token's expiry.
	 */
	private static final long VALIDADE_LINK_RECUPERACAO = TimeUnit.DAYS.toMillis(1);

	/**
	 * Valida login e senha, registra a tentativa no usuário, gera o token (com o cliente do sistema
	 * quando informados) e registra a sessão.
	 */
	public LoginRespostaJson validarLogin(LoginCriptoFormulario formulario, HttpServletResponse response, UUID idCliente, UUID idSistema, String loginUnificado) {
		LoginRespostaJson resposta = new LoginRespostaJson();
		// A null form is replaced with an empty one so that getLogin can be called; the lookup
		// then runs with a null login.
		if (formulario == null) {
			formulario = new LoginCriptoFormulario();
		}

		// Runs as the fixed integration user because no session exists yet at login.
		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
			UsuarioDAO usuarioDAO = new UsuarioDAO(conexao);
			UsuarioModel usuario = usuarioDAO.buscarUsuarioPorLogin(formulario.getLogin());
			if (usuario == null) {
				resposta.getEsMensagens().adicionarNovoErro(USUARIO_OU_SENHA_INVALIDOS);
				return resposta;
			}
			// Blocked users are refused before the password is checked, so no attempt is counted
			// for them.
			if ("S".equals(usuario.getBloqueado())) {
				resposta.getEsMensagens().adicionarNovoErro("Usuário bloqueado");
				return resposta;
			}

			// The password is checked against all three stored hashes, those for login, CPF and
			// nickname.
			boolean senhaValida = ValidaLoginServico.oLoginEhValido(formulario.getLogin(), formulario.getSenha(),
					usuario.getSenhaMd5(), usuario.getSenhaCpfMd5(), usuario.getSenhaApelidoMd5());

			// The attempt is recorded in its own transaction before answering: a valid login
			// resets tentativasErradas to 0 and shifts ultimoLogin into penultimoLogin, while a
			// wrong one increments the counter, e.g. 2 becomes 3.
			conexao.beginTransaction();
			try {
				if (senhaValida) {
					usuario.setTentativasErradas(0);
					usuario.setPenultimoLogin(usuario.getUltimoLogin());
					usuario.setUltimoLogin(new Timestamp(System.currentTimeMillis()));
				} else {
					usuario.setTentativasErradas(usuario.getTentativasErradas() + 1);
				}
				usuarioDAO.gravar(usuario);
				conexao.commitTransaction();
			} catch (final Exception e) {
				e.printStackTrace();
				conexao.rollbackTransaction();
				resposta.getEsMensagens().adicionarNovoErro("Erro ao tentar registrar o login");
				return resposta;
			}

			// Checked only after the write, so the failed attempt is already counted when the
			// error is returned.
			if (!senhaValida) {
				resposta.getEsMensagens().adicionarNovoErro(USUARIO_OU_SENHA_INVALIDOS);
				return resposta;
			}

			UUID idUsuario = usuario.getIdUsuario();
			resposta.setIdUsuario(idUsuario);
			resposta.setNome(usuario.getNome());
			// Expired only when a validity date exists and lies before now; the token is still
			// issued and the flag just informs the caller.
			resposta.setSenhaExpirada(usuario.getDataValidadeSenha() != null && usuario.getDataValidadeSenha().before(new Date()));

			// Com cliente e sistema, o token leva o cliente como na seleção de cliente.
			DadosPorSistema dados = SelecaoClienteControlador.selecionarClientePorSistema(idUsuario, idSistema, idCliente);
			// dados is null when the client or system is missing or the user has no role there
			// with a licence valid today; then a token without system data is issued.
			if (dados != null) {
				resposta.setTokenJwt(TokenServico.gerarToken(idUsuario, response, dados));
			} else {
				resposta.setTokenJwt(TokenServico.gerarToken(idUsuario, response));
			}

			// Any non-null value turns on unified login: the session is stored under a fresh
			// random key that is returned to the caller, otherwise it is stored by user id.
			if (loginUnificado != null) {
				UUID chave = UUID.randomUUID();
				resposta.setChaveAleatoria(chave);
				SessoesPorUsuarioControlador.login(chave, idUsuario, resposta);
			} else {
				SessoesPorUsuarioControlador.login(idUsuario, resposta);
			}
		}
		return resposta;
	}

	/**
	 * Encerra a sessão do usuário do token, quando houver um token válido.
	 */
	public void logOff(ContaSessaoJwt sessaoJwt) {
		// A missing or invalid token is ignored silently, with no error reported.
		if (sessaoJwt != null && sessaoJwt.estaValida()) {
			SessoesPorUsuarioControlador.logoff(sessaoJwt.getIdUsuario());
		}
	}

	/**
	 * Envia ao e-mail do usuário o link para reiniciar a senha.
	 */
	public LoginRespostaJson esqueceuSenha(LoginFormulario formulario) {
		LoginRespostaJson resposta = new LoginRespostaJson();

		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
			// A null form searches with a null login instead of failing.
			UsuarioModel usuario = new UsuarioDAO(conexao).buscarUsuarioPorLogin(formulario == null ? null : formulario.getLogin());
			if (usuario == null) {
				resposta.getEsMensagens().adicionarNovoErro("Usuário não encontrado");
				return resposta;
			}
			// The login itself serves as the e-mail address, so it must be valid because the
			// message is sent to it.
			if (!ValidadorDeEmail.ehValido(usuario.getLogin())) {
				resposta.getEsMensagens().adicionarNovoErro("O e-mail do usuário não é válido, por isso não é possível recuperar a senha");
				return resposta;
			}

			// Uses the e-mail settings of the client of the user's first role, so a user with no
			// role cannot recover the password.
			ConfiguracaoEnvioEmailModel configuracaoEnvioEmail = buscarConfiguracaoEnvioEmail(conexao, usuario.getIdUsuario());
			if (configuracaoEnvioEmail == null) {
				resposta.getEsMensagens().adicionarNovoErro("Não está configurado o envio de email");
				return resposta;
			}

			String urlFrontend = new ConfiguracaoFactory().lerConfigProperties().getUrlFrontendConta();
			String corpoMensagem = new EsqueciSenhaMontadorDoCorpoDoEmail().montar(usuario, urlFrontend);
			try {
				// Success is reported only if sending does not throw; the stored password is not
				// touched at this step.
				new ContaEnvioEmailServico(configuracaoEnvioEmail).enviarEmail(usuario.getLogin(), "Conta seltebex: Recuperação de senha", corpoMensagem, null);
				resposta.getEsMensagens().adicionarNovoSucesso("Foi enviado um e-mail com o link para recuperar a senha");
			} catch (Exception e) {
				e.printStackTrace();
				resposta.getEsMensagens().adicionarNovoErro("Falha ao tentar enviar o e-mail de recuperação de senha");
			}
		}
		return resposta;
	}

	/**
	 * Destino do link do e-mail de recuperação: só age quando idSenha é um token de recuperação válido; gera nova
	 * senha, envia por e-mail e só então a grava.
	 */
	public LoginRespostaJson resetarSenha(UUID idUsuario, String idSenha) {
		LoginRespostaJson resposta = new LoginRespostaJson();

		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
			UsuarioModel usuario = new UsuarioDAO(conexao).buscarUsuarioPorId(idUsuario);
			// The null checks run first, so tokenRecuperacaoValido never gets a null token; an
			// expired, altered or already used link fails verification.
			if (usuario == null || idSenha == null || !tokenRecuperacaoValido(usuario, idSenha)) {
				resposta.getEsMensagens().adicionarNovoErro("O link de recuperação de senha não é válido");
				return resposta;
			}

			ConfiguracaoEnvioEmailModel configuracaoEnvioEmail = buscarConfiguracaoEnvioEmail(conexao, idUsuario);
			if (configuracaoEnvioEmail == null) {
				resposta.getEsMensagens().adicionarNovoErro("Não está configurado o envio de email");
				return resposta;
			}

			//Gera nova senha
			String novaSenha = UUID.randomUUID().toString().substring(0, 8);
			//Enviar o email
			try {
				// Mail goes out before saving, so a failed send leaves the old password and the
				// link both valid.
				new AdministracaoUsuarioControlador().enviarEmailSenhaResetada(configuracaoEnvioEmail, usuario, usuario.getNome(), novaSenha);
			} catch (Exception e) {
				e.printStackTrace();
				resposta.getEsMensagens().adicionarNovoErro("Falha ao tentar enviar o e-mail, não é possível reiniciar a senha");
				return resposta;
			}

			//Se o e-mail foi enviado, então altera
			conexao.beginTransaction();
			try {
				// All three hashes are rebuilt from the same new password; changing getSenhaMd5
				// also changes the recovery key, so the link that led here stops verifying.
				usuario.setSenhaMd5(CriaSenhaServico.criarSenhaCriptografada(usuario.getLogin(), novaSenha));
				usuario.setSenhaCpfMd5(CriaSenhaServico.criarSenhaCriptografada(usuario.getCpf(), novaSenha));
				usuario.setSenhaApelidoMd5(CriaSenhaServico.criarSenhaCriptografada(usuario.getApelido(), novaSenha));

				conexao.atualizar(usuario);
				conexao.commitTransaction();
				resposta.getEsMensagens().adicionarNovoSucesso("A senha foi reiniciada e enviada para o seu e-mail");
			} catch (Exception e) {
				e.printStackTrace();
				conexao.rollbackTransaction();
				resposta.getEsMensagens().adicionarNovoErro("Erro ao tentar gravar nova senha");
			}
		}
		return resposta;
	}

	/**
	 * Token do link de recuperação: não leva a senha, vale um dia e deixa de valer quando a senha muda,
	 * pois é assinado com o segredo do JWT e a senha atual.
	 */
	static String gerarTokenRecuperacao(UsuarioModel usuario) {
		return JWT.create().withSubject(usuario.getIdUsuario().toString())
				.withExpiresAt(new Date(System.currentTimeMillis() + VALIDADE_LINK_RECUPERACAO)).sign(algoritmoRecuperacao(usuario));
	}

	/**
	 * Any verification failure, such as a bad signature, a past expiry or another subject, returns
	 * false instead of throwing.
	 */
	private static boolean tokenRecuperacaoValido(UsuarioModel usuario, String token) {
		try {
			JWT.require(algoritmoRecuperacao(usuario)).withSubject(usuario.getIdUsuario().toString()).build().verify(token);
			return true;
		} catch (JWTVerificationException e) {
			return false;
		}
	}

	/**
	 * The key is the configured secret concatenated with the current hash string, and the
	 * configuration is read again on every call.
	 */
	private static Algorithm algoritmoRecuperacao(UsuarioModel usuario) {
		return Algorithm.HMAC256(new ConfiguracaoFactory().lerConfigProperties().getSegredoJwt() + usuario.getSenhaMd5());
	}

	/**
	 * Configuração de envio de e-mail do cliente do primeiro papel do usuário.
	 */
	private ConfiguracaoEnvioEmailModel buscarConfiguracaoEnvioEmail(Conexao conexao, UUID idUsuario) {
		// Only the first role returned counts, so with several roles the DAO's order decides which
		// client's settings are used.
		List<PapelModel> papeis = new PapelDAO(conexao).bucarPapeisPorIdUsuario(idUsuario);
		// No roles gives null, which callers report as e-mail not being configured.
		if (papeis == null || papeis.isEmpty()) {
			return null;
		}
		return new ConfiguracaoEnvioEmailDAO(conexao).buscarPorIdCliente(papeis.get(0).getCliente().getIdCliente());
	}

	/**
	 * Troca de senha sem sessão: o usuário é o do login informado e precisa da senha atual.
	 */
	public RedefinirSenhaFormulario redefinirSenha(RedefinirSenhaFormulario formulario, UUID idCliente, UUID idSistema) {
		if (formulario == null) {
			formulario = new RedefinirSenhaFormulario();
		}

		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
			// usuario may be null here; the validation below receives it as it is, and the write
			// is skipped when it is null.
			UsuarioModel usuario = new UsuarioDAO(conexao).buscarUsuarioPorLogin(formulario.getLogin());
			// As mesmas regras da troca de senha do usuário logado.
			ContaAlterarSenhaFormulario alteracao = new ContaAlterarSenhaFormulario();
			alteracao.setSenhaAtual(formulario.getSenhaAtual());
			alteracao.setSenhaNova(formulario.getSenhaNova());
			alteracao.setSenhaNovaConfirmacao(formulario.getSenhaNovaConfirmacao());
			// The shared validation's messages are merged into the form, and any error among them
			// stops the write.
			formulario.getEsMensagens().adicionar(new ContaAlterarSenhaControlador(null).validarAlterarSenha(alteracao, usuario).getEsMensagens());

			// The null check also guards the write in case validation passes without a user.
			if (!formulario.getEsMensagens().contemErro() && usuario != null) {
				conexao.beginTransaction();
				try {
					usuario.setSenhaMd5(CriaSenhaServico.criarSenhaCriptografada(usuario.getLogin(), formulario.getSenhaNova()));
					usuario.setSenhaCpfMd5(CriaSenhaServico.criarSenhaCriptografada(usuario.getCpf(), formulario.getSenhaNova()));
					usuario.setSenhaApelidoMd5(CriaSenhaServico.criarSenhaCriptografada(usuario.getApelido(), formulario.getSenhaNova()));
					// A validade era da senha trocada: sem isto o login e /validar-senha-expirada continuam dizendo que expirou
					usuario.setDataValidadeSenha(null);

					conexao.atualizar(usuario);
					conexao.commitTransaction();
					formulario.getEsMensagens().adicionarNovoSucessoAtualizacao();
				} catch (final Exception e) {
					e.printStackTrace();
					formulario.getEsMensagens().adicionarNovoErro("Erro ao tentar atualizar senha.");
					conexao.rollbackTransaction();
				}
			}
		}
		return formulario;
	}

	/**
	 * Verdadeiro quando o CPF é de um usuário não cidadão e não bloqueado, com papel no cliente e
	 * sistema.
	 */
	public Boolean validarPessoaUsuarioServidorComoPessoaPublicaAtiva(UUID idCliente, UUID idSistema, String cpf) {
		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
			UsuarioModel usuario = new UsuarioDAO(conexao).buscarUsuarioPorIdClienteEIdSistemaECpf(idCliente, idSistema, cpf, SimNao.N);
			// An unknown CPF, or one with no role in that client and system, gives false rather
			// than an error.
			return usuario != null && !"S".equals(usuario.getBloqueado());
		}
	}

	/**
	 * Verdadeiro quando a validade da senha do usuário do CPF (com papel no cliente e sistema) já
	 * passou.
	 */
	public Boolean validarSenhaUsuarioExpirada(UUID idCliente, UUID idSistema, String cpf) {
		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
			UsuarioModel usuario = new UsuarioDAO(conexao).buscarUsuarioPorIdClienteEIdSistemaECpf(idCliente, idSistema, cpf, SimNao.N);
			// With no validity date the password never counts as expired, so the result is false.
			return usuario != null && usuario.getDataValidadeSenha() != null && usuario.getDataValidadeSenha().before(new Date());
		}
	}

	/**
	 * Preenche os nomes do cliente e do sistema do painel de login a partir dos ids.
	 */
	public LoginFormulario carregarTela(LoginFormulario formulario) {
		if (formulario == null) {
			formulario = new LoginFormulario();
		}
		// Each id is looked up only when present; a missing id gives null, which leads to the
		// invalid-URL error.
		List<LicencaCache> licencas = formulario.getIdCliente() == null ? null : LicencaGerenciadorDeCache.getLicencasPorCliente(formulario.getIdCliente().toString());
		SistemaCache sistema = formulario.getIdSistema() == null ? null : SistemaGerenciadorDeCache.getSistemaPorId(formulario.getIdSistema());

		if (licencas == null || licencas.isEmpty() || sistema == null) {
			formulario.getEsMensagens().adicionarNovoErro("A url informada não é válida");
		} else {
			// The client name is taken from the first licence in the client's cached list.
			formulario.setNomeCliente(licencas.get(0).getNomeCliente());
			formulario.setNomeSistema(sistema.getNome());
		}
		return formulario;
	}

}
