/*
 * Runs the per-client SMTP sending settings screen: it lists the clients the session user
 * administers, loads a client's stored settings into the edit form, and saves edits. Saving has a
 * fixed order. First validation runs. Then OAuth credentials are filled in for two specific sender
 * accounts, and a test message goes to the sender's own address through ContaEnvioEmailServico.
 * The database write happens only if the form's EsMensagens still holds no error after those
 * steps. Validation, test-send and write failures are reported through that message holder, which
 * the returned form carries back to the screen.
 */
package br.com.seltebex.conta.business.email;

import br.com.seltebex.autorizacao.util.constantes.SistemaIds;
import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.conta.model.configuracao.ConfiguracaoEnvioEmailModel;
import br.com.seltebex.conta.model.configuracao.EmailCredencial;
import br.com.seltebex.conta.model.licenca.ClienteModel;
import br.com.seltebex.conta.persistence.configuracao.ConfiguracaoEnvioEmailDAO;
import br.com.seltebex.conta.persistence.licenca.ClienteDAO;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.front.mensagem.EsMensagens;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ContaConfiguracaoEnvioEmailControlador {
	/**
	 * Builds one listing entry per admin role the user holds in the CONTA system, each with that
	 * role's client id and name. It returns an empty list when the user has no cached roles or
	 * none qualifies. Two admin roles tied to the same client yield two entries, since nothing
	 * removes duplicates.
	 */
	public List<ContaConfiguracaoEnvioEmailListagemVO> listar(ContaSessaoJwt sessaoJwt) {
		List<ContaConfiguracaoEnvioEmailListagemVO> configuracoesVos = new ArrayList<>();
		PapelUsuarioCache papelUsuarioCache = PapelUsuarioGerenciadorDeCache.getPapeis(sessaoJwt.getIdUsuario());
		if (papelUsuarioCache != null) {
			List<PapelSistemaCache> papeisAdmin = new ArrayList<>();
			for(UUID idPapel : papelUsuarioCache.getIdsPapeis()) {
				PapelSistemaCache papelSistema = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel(idPapel);
				// A role counts only if it is found in the system-role cache, is admin and belongs
				// to the CONTA system; roles of other systems are skipped.
				if (papelSistema != null && papelSistema.ehAdmin() && SistemaIds.CONTA.getIdSistema().equals(papelSistema.getIdSistema())) {
					papeisAdmin.add(papelSistema);
				}
			}
			if (!papeisAdmin.isEmpty()) {
				for (PapelSistemaCache papel : papeisAdmin) {
					ContaConfiguracaoEnvioEmailListagemVO vo = new ContaConfiguracaoEnvioEmailListagemVO();
					vo.setIdCliente(papel.getIdCliente().toString());
					vo.setNomeCliente(papel.getNomeCliente());
					configuracoesVos.add(vo);
				}
			}
		}
		return configuracoesVos;
	}
	
	/**
	 * A missing or malformed client id returns the form untouched with no database access. When no
	 * settings are stored for the client, the form keeps whatever values the caller sent. The
	 * stored password is copied into the form as is.
	 */
	public ContaConfiguracaoEnvioEmailFormularioEdicao carregarTela(ContaConfiguracaoEnvioEmailFormularioEdicao formulario, ContaSessaoJwt sessaoJwt) {
		if (formulario == null) formulario = new ContaConfiguracaoEnvioEmailFormularioEdicao();
		
		UUID idCliente = formulario.pegarIdClienteUuid();
		if (idCliente != null) {
			// The connection is opened under the session user's identity and closed by
			// try-with-resources.
			try (Conexao conexao = new Conexao(sessaoJwt)) {
				ConfiguracaoEnvioEmailModel configuracaoEnvioEmail = new ConfiguracaoEnvioEmailDAO(conexao).buscarPorIdCliente(idCliente);
				if (configuracaoEnvioEmail != null) {
					formulario.setNomeCliente(configuracaoEnvioEmail.getCliente().getNome());
					formulario.setSmtpUser(configuracaoEnvioEmail.getSmtpUser());
					formulario.setSmtpPassword(configuracaoEnvioEmail.getSmtpPassword());
					formulario.setSmtpHost(configuracaoEnvioEmail.getSmtpHost());
					formulario.setSmtpPort(configuracaoEnvioEmail.getSmtpPort());
				}
			}
		}
		return formulario;
	}
	
	/**
	 * Same loading as the session variant, but it starts from an empty form and connects as the
	 * fixed UsuariosHardcode.USUARIO_CRIADOR, so no session is needed. The returned form's
	 * idCliente field is left unset.
	 */
	public ContaConfiguracaoEnvioEmailFormularioEdicao carregarTela(UUID idCliente) {
		ContaConfiguracaoEnvioEmailFormularioEdicao formulario = new ContaConfiguracaoEnvioEmailFormularioEdicao();
		
		if (idCliente != null) {
			try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_CRIADOR)) {
				ConfiguracaoEnvioEmailModel configuracaoEnvioEmail = new ConfiguracaoEnvioEmailDAO(conexao).buscarPorIdCliente(idCliente);
				if (configuracaoEnvioEmail != null) {
					formulario.setNomeCliente(configuracaoEnvioEmail.getCliente().getNome());
					formulario.setSmtpUser(configuracaoEnvioEmail.getSmtpUser());
					formulario.setSmtpPassword(configuracaoEnvioEmail.getSmtpPassword());
					formulario.setSmtpHost(configuracaoEnvioEmail.getSmtpHost());
					formulario.setSmtpPort(configuracaoEnvioEmail.getSmtpPort());
				}
			}
		}
		return formulario;
	}
	
	/**
	 * Order matters: validate, build or update the model, apply credentials, test-send, then
	 * insert or update inside a transaction. Each stage runs only while the form holds no error.
	 */
	public ContaConfiguracaoEnvioEmailFormularioEdicao gravar(ContaConfiguracaoEnvioEmailFormularioEdicao formulario, ContaSessaoJwt sessaoJwt) {
		if (formulario == null) formulario = new ContaConfiguracaoEnvioEmailFormularioEdicao();
		
		// Read before validation, but a null id always adds an error in validarGravacao, so the
		// database steps are never reached with a null id.
		UUID idCliente = formulario.pegarIdClienteUuid();
		
		formulario = validarGravacao(formulario);
		if (!formulario.getEsMensagens().contemErro()) {
			
			try (Conexao conexao = new Conexao(sessaoJwt)) {
				ConfiguracaoEnvioEmailModel configuracaoEnvioEmail = new ConfiguracaoEnvioEmailDAO(conexao).buscarPorIdCliente(idCliente);
				// Decides between insert and update, based on whether a record already exists for
				// the client.
				Boolean novo = false;
				if (configuracaoEnvioEmail == null) {
					novo = true;
					ClienteModel cliente = new ClienteModel();
					cliente.setIdCliente(idCliente);
					
					configuracaoEnvioEmail = new ConfiguracaoEnvioEmailModel();
					// A new record uses the client id as its own key, so there is one settings
					// record per client.
					configuracaoEnvioEmail.setIdConfiguracaoEnvioEmail(idCliente);
					configuracaoEnvioEmail.setCliente(cliente);
				}
				configuracaoEnvioEmail.setSmtpUser(formulario.getSmtpUser());
				configuracaoEnvioEmail.setSmtpPassword(formulario.getSmtpPassword());
				configuracaoEnvioEmail.setSmtpHost(formulario.getSmtpHost());
				configuracaoEnvioEmail.setSmtpPort(formulario.getSmtpPort());
				// Must run after smtpUser is copied from the form, because the credential choice
				// matches on that value.
				configuracaoEnvioEmail = aplicarCredenciais(configuracaoEnvioEmail);
				// TENTA ENVIAR UM EMAIL PARA VALIDAR AS CREDENCIAIS DO SMTP
				try {
					// A failed test send turns into a form error, so the record is not saved with
					// settings that cannot send.
					enviarEmailDeTeste(configuracaoEnvioEmail);
				} catch (Exception e) {
					formulario.getEsMensagens().adicionarNovoErro("Erro ao validar o envio. Verifique os dados e tente novamente.");
				}
				// SE NAO OCORREU ERRO, SALVA O REGISTRO
				if (!formulario.getEsMensagens().contemErro()) {
					// The transaction is opened only after the test send succeeded.
					conexao.beginTransaction();
					try {
						if (novo) {
							conexao.inserir(configuracaoEnvioEmail);
						} else {
							conexao.atualizar(configuracaoEnvioEmail);
						}
						conexao.commitTransaction();
						// Reloads the client name through ClienteDAO, since a newly created model
						// only carries the client id.
						formulario.setNomeCliente(new ClienteDAO(conexao).buscarPorIdCliente(idCliente).getNome());
						formulario.getEsMensagens().adicionarNovoSucessoAtualizacao();
					} catch (Exception e) {
						// The error is reported on the form, and the rollback undoes the pending
						// insert or update.
						formulario.getEsMensagens().adicionarNovoErro("Erro ao tentar gravar configuracao de envio de email");
						e.printStackTrace();
						conexao.rollbackTransaction();
					}
				}
			}
		}
		return formulario;
	}
	
	/**
	 * An invalid client id adds one generic error and skips the field checks. Otherwise each blank
	 * field adds its own not-null error, up to four. The form's message holder is changed in place
	 * and the same form is returned.
	 */
	private ContaConfiguracaoEnvioEmailFormularioEdicao validarGravacao(ContaConfiguracaoEnvioEmailFormularioEdicao formulario) {
		EsMensagens esMensagens = formulario.getEsMensagens();
		
		if (formulario.pegarIdClienteUuid() == null) {
			esMensagens.adicionarNovoErro("Registro inválido");
		} else {
			if (formulario.getSmtpUser() == null || formulario.getSmtpUser().isBlank()) {
				esMensagens.adicionarNovoErroNaoNulo("Nome de usuário/Remetente");
			}
			if (formulario.getSmtpPassword() == null || formulario.getSmtpPassword().isBlank()) {
				esMensagens.adicionarNovoErroNaoNulo("Senha");
			}
			if (formulario.getSmtpHost() == null || formulario.getSmtpHost().isBlank()) {
				esMensagens.adicionarNovoErroNaoNulo("Servidor SMTP");
			}
			if (formulario.getSmtpPort() == null || formulario.getSmtpPort().isBlank()) {
				esMensagens.adicionarNovoErroNaoNulo("Porta SMTP");
			}
		}
		
		return formulario;
	}
	
	/**
	 * Sends to the sender's own address with no reply-to and no attachment. Any exception from the
	 * service propagates to gravar.
	 */
	private void enviarEmailDeTeste(ConfiguracaoEnvioEmailModel configuracaoEmailEnvioEmail) {
		String assunto = "Teste de configuração";
		String replyTo = null;
		
		String corpoMensagem = "Teste de envio de e-mail para validar a configuração cadastrada";
		ContaEnvioEmailServico emailServico = new ContaEnvioEmailServico(configuracaoEmailEnvioEmail);
		emailServico.enviarEmail(configuracaoEmailEnvioEmail.getSmtpUser(), assunto, corpoMensagem, replyTo);
	}
	
	// Contas de e-mail proprias usam credenciais OAuth pre-cadastradas
	private ConfiguracaoEnvioEmailModel aplicarCredenciais(ConfiguracaoEnvioEmailModel configuracaoEnvioEmail) {
		// Exact, case-sensitive match on the sender. Any other sender keeps whatever client id,
		// secret and refresh token the model already holds. The values are stored encrypted and
		// are decrypted by ContaEnvioEmailServico.
		if (configuracaoEnvioEmail.getSmtpUser().equals("naoresponda@empresa.example")) {
			configuracaoEnvioEmail.setClientId(EmailCredencial.CLIENTID_EMAIL_NAORESPONDA.getDescricao());
			configuracaoEnvioEmail.setClientSecret(EmailCredencial.CLIENTSECRET_EMAIL_NAORESPONDA.getDescricao());
			configuracaoEnvioEmail.setRefreshToken(EmailCredencial.REFRESHTOKEN_EMAIL_NAORESPONDA.getDescricao());
		} else if (configuracaoEnvioEmail.getSmtpUser().equals("suporte@empresa.example")) {
			configuracaoEnvioEmail.setClientId(EmailCredencial.CLIENTID_EMAIL_SUPORTE.getDescricao());
			configuracaoEnvioEmail.setClientSecret(EmailCredencial.CLIENTSECRET_EMAIL_SUPORTE.getDescricao());
			configuracaoEnvioEmail.setRefreshToken(EmailCredencial.REFRESHTOKEN_EMAIL_SUPORTE.getDescricao());
		}
		
		return configuracaoEnvioEmail;
	}
	
}
