/*
 * Handles self-service access requests for a client's system. carregarTela resolves the client and
 * system names from caches. solicitarAcesso and solicitarAcessoViaEsAdmin validate the form,
 * reject pending requests and duplicate identities, store UsuarioSolicitacaoModel rows and send a
 * confirmation email. validarEmail then moves a stored request from email validation to pending
 * evaluation. Problems are collected in the form's EsMensagens, and rows are written only when no
 * error was added; each public method opens its own Conexao in try-with-resources and saves rows
 * and sends emails inside one transaction.
 */
package br.com.seltebex.conta.business.solicitacao;

import br.com.seltebex.conta.business.SimNao;
import br.com.seltebex.conta.business.email.ContaEnvioEmailServico;
import br.com.seltebex.conta.business.senha.ContaSenhaRegraValidador;
import br.com.seltebex.conta.model.configuracao.ConfiguracaoEnvioEmailModel;
import br.com.seltebex.conta.model.licenca.ClienteModel;
import br.com.seltebex.conta.model.sistema.SistemaModel;
import br.com.seltebex.conta.model.usuario.SituacaoSolicitacao;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.conta.model.usuario.UsuarioSolicitacaoModel;
import br.com.seltebex.conta.persistence.configuracao.ConfiguracaoEnvioEmailDAO;
import br.com.seltebex.conta.persistence.licenca.cache.LicencaCache;
import br.com.seltebex.conta.persistence.licenca.cache.LicencaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;
import br.com.seltebex.conta.persistence.sistema.SistemaDAO;
import br.com.seltebex.conta.persistence.sistema.cache.SistemaCache;
import br.com.seltebex.conta.persistence.sistema.cache.SistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.usuario.UsuarioDAO;
import br.com.seltebex.conta.persistence.usuario.UsuarioSolicitacaoDAO;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.ValidadorDeDocumento;
import br.com.seltebex.utils.configuracao.ConfiguracaoFactory;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.login.CriaSenhaServico;
import br.com.seltebex.utils.mail.ValidadorDeEmail;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.hibernate.exception.ConstraintViolationException;

public class SolicitacaoAcessoControlador
{
	/**
	 * Matched as suffixes of the lowercased constraint name in tratarErro: 01 maps to the CPF
	 * duplicate message and 02 to the apelido message.
	 */
	private static final String AK_USUARIOSOLICITACAO_01 = "ak_usuariosolicitacao_01";
	private static final String AK_USUARIOSOLICITACAO_02 = "ak_usuariosolicitacao_02";

	/**
	 * Resolves the client through its first cached license and the system through the system
	 * cache. A null, malformed or unknown id in either yields one invalid-URL error and leaves
	 * both names unset.
	 */
	public SolicitacaoAcessoFormulario carregarTela( SolicitacaoAcessoFormulario formulario )
	{
		LicencaCache cliente = buscarPrimeiraLicencaPorCliente( formulario.getIdCliente() );
		SistemaCache sistema = buscarSistemaPorIdSistema( formulario.getIdSistema() );

		if( cliente == null || sistema == null )
		{
			formulario.getEsMensagens().adicionarNovoErro( "A url informada não é válida" );
		}
		else
		{
			formulario.setNomeCliente( cliente.getNomeCliente() );
			formulario.setNomeSistema( sistema.getNome() );
		}

		return formulario;
	}

	/**
	 * Runs the pending-request check, then validar, then three uniqueness checks, and saves only
	 * if no error was collected. An earlier non-pending request for the same identity is updated
	 * rather than duplicated.
	 */
	public SolicitacaoAcessoFormulario solicitarAcesso( SolicitacaoAcessoFormulario formulario )
	{
		// A null form is replaced so messages can still be returned. Its ids are then null, and
		// UUID.fromString throws below; the try has no catch, so that exception reaches the
		// caller.
		if( formulario == null )
		{
			formulario = new SolicitacaoAcessoFormulario();
		}

		try( Conexao conexao = new Conexao( null ); )
		{
			// procurar solicitacao
			UsuarioSolicitacaoModel usuarioComSolicitacao = new UsuarioSolicitacaoDAO( conexao )
					.buscarSolicitacaoPorIdClienteIdSistemaELogin(
							UUID.fromString( formulario.getIdCliente() ),
							UUID.fromString( formulario.getIdSistema() ),
							formulario.getLogin(),
							formulario.getApelido(),
							formulario.getCpf() );

			// Only the two pending situations stop the flow. A request in any other situation
			// falls through and is later reused by its id, so it is updated instead of a second
			// row being inserted.
			if( usuarioComSolicitacao != null )
			{
				if( usuarioComSolicitacao.getSituacao() == SituacaoSolicitacao.VALIDACAO_EMAIL_PENDENTE )
				{
					formulario.getEsMensagens().adicionarNovoErro( "Já existe uma pendência de validação de e-mail para este usuário" );
					return formulario;
				}

				if( usuarioComSolicitacao.getSituacao() == SituacaoSolicitacao.AVALIACAO_PENDENTE )
				{
					formulario.getEsMensagens().adicionarNovoErro( "Já existe uma pendência de avaliação para este usuário" );
					return formulario;
				}
			}

			// bucando usuario existente
			UsuarioModel usuario = null;

			// The existing account is looked up only when login, CPF and apelido are all present.
			// Otherwise usuario stays null, and the role and password checks in validar return
			// false for it.
			if( formulario.getLogin() != null && formulario.getCpf() != null && formulario.getApelido() != null )
			{
				usuario = new UsuarioDAO( conexao ).buscarUsuarioPorLoginECpfEApelido( formulario.getLogin(), formulario.getCpf(), formulario.getApelido() );
			}

			// validando formulario de solicitação
			formulario = validar( formulario, usuario );

			UUID idUsuario = null;

			if( usuario != null )
			{
				idUsuario = usuario.getIdUsuario();
			}

			// procurando usuario existente, não considera se este usuario é o mesmo que foi recuperado acima
			UsuarioModel usuarioTeste = new UsuarioDAO( conexao ).buscarUsuarioPorLoginEIdUsuario( formulario.getLogin(), idUsuario );

			// None of the three uniqueness checks returns early, so one call can report the email,
			// CPF and apelido conflicts together with any errors from validar.
			if( usuarioTeste != null )
			{
				formulario.getEsMensagens().adicionarNovoErro( "Já existe um usuário com este e-mail" );
			}

			// procurando usuario existente, não considera se este usuario é o mesmo que foi recuperado acima
			usuarioTeste = new UsuarioDAO( conexao ).buscarUsuarioPorCpfEIdUsuario( formulario.getCpf(), idUsuario );

			if( usuarioTeste != null )
			{
				formulario.getEsMensagens().adicionarNovoErro( "Já existe um usuário com este CPF" );
			}

			// procurando usuario existente, não considera se este usuario é o mesmo que foi recuperado acima
			usuarioTeste = new UsuarioDAO( conexao ).buscarUsuarioPorApelidoEIdUsuario( formulario.getApelido(), idUsuario );

			if( usuarioTeste != null )
			{
				formulario.getEsMensagens().adicionarNovoErro( "Já existe um usuário com este apelido" );
			}

			// Persistence is attempted only when neither validar nor the uniqueness checks added
			// an error.
			if( !formulario.getEsMensagens().contemErro() )
			{
				// buscando configuracao de email de envio
				ConfiguracaoEnvioEmailModel configuracaoEmailEnvioEmail = new ConfiguracaoEnvioEmailDAO( conexao )
						.buscarPorIdCliente( UUID.fromString( formulario.getIdCliente() ) );

				// Without a sending configuration for the client no request is stored, because the
				// confirmation email could not be sent.
				if( configuracaoEmailEnvioEmail == null )
				{
					formulario.getEsMensagens().adicionarNovoErro( "Erro ao tentar registrar solicitação: Não existe configuração de envio de email para esta empresa" );
				}
				else
				{
					// buscando solicitacao equivalente já persistida, se existir
					UsuarioSolicitacaoModel solicitacao = buscarSolicitacaoEquivalente( formulario, conexao );

					UUID idSolicitacao = null;

					if( solicitacao != null )
					{
						idSolicitacao = solicitacao.getIdSolicitacao();
					}

					// instanciando solicitacao a ser gravada
					formulario.setIdSolicitacao( idSolicitacao );
					solicitacao = instanciarNovaSolicitacao( formulario, usuario );

					// Save and email share this transaction. The email is sent before the commit,
					// so if sending throws, the catch rolls back the insert or update and no
					// request is left without its confirmation email.
					conexao.beginTransaction();

					try
					{
						if( solicitacao.getIdSolicitacao() == null )
						{
							conexao.inserir( solicitacao );
						}
						else
						{
							conexao.atualizar( solicitacao );
						}

						// enviando email de confirmacao
						enviarConfirmacaoEmail( solicitacao, configuracaoEmailEnvioEmail, SimNao.N );

						conexao.commitTransaction();

						formulario.getEsMensagens().adicionarNovoSucesso( "Sua solicitação foi registrada e aguarda a confirmação de email. Um email foi enviado para: " + formulario.getLogin() );

					}
					catch( Exception e )
					{
						// tratarErro turns known constraint violations into specific duplicate
						// messages; the messages are added before the rollback.
						formulario.getEsMensagens().adicionar( tratarErro( e ) );
						conexao.rollbackTransaction();
					}
				}
			}
		}

		return formulario;
	}

	/**
	 * Both ids are parsed from the form, so a malformed id throws IllegalArgumentException out to
	 * solicitarAcesso's caller.
	 */
	private UsuarioSolicitacaoModel buscarSolicitacaoEquivalente( SolicitacaoAcessoFormulario formulario, Conexao conexao )
	{
		UUID idSistema = UUID.fromString( formulario.getIdSistema() );
		UUID idCliente = UUID.fromString( formulario.getIdCliente() );

		// procurar solicitacao
		return new UsuarioSolicitacaoDAO( conexao )
				.buscarSolicitacaoPorIdClienteIdSistemaELogin(
						idCliente,
						idSistema,
						formulario.getLogin(),
						formulario.getApelido(),
						formulario.getCpf() );
	}

	/**
	 * Builds a detached entity from the form and copies the form's id, so a non-null id makes
	 * solicitarAcesso update instead of insert. Every request built here starts in
	 * VALIDACAO_EMAIL_PENDENTE, stamped with the current time.
	 */
	private UsuarioSolicitacaoModel instanciarNovaSolicitacao( SolicitacaoAcessoFormulario formulario, UsuarioModel usuario )
	{
		UsuarioSolicitacaoModel solicitacao = new UsuarioSolicitacaoModel();

		solicitacao.setIdSolicitacao( formulario.getIdSolicitacao() );

		// Standard requests bind the single system from the form. EsAdmin requests leave it unset
		// because solicitarAcessoViaEsAdmin sets one system per row after this call.
		if( formulario.getSolicitacaoEsAdmin() == null )
		{
			SistemaModel sistema = new SistemaModel();
			sistema.setIdSistema( UUID.fromString( formulario.getIdSistema() ) );
			solicitacao.setSistema( sistema );
		}

		ClienteModel cliente = new ClienteModel();
		cliente.setIdCliente( UUID.fromString( formulario.getIdCliente() ) );
		solicitacao.setCliente( cliente );
		solicitacao.setUsuario( usuario );
		solicitacao.setNome( formulario.getNome() );
		solicitacao.setLogin( formulario.getLogin() );
		solicitacao.setCpf( formulario.getCpf() );
		solicitacao.setApelido( formulario.getApelido() );
		// Three hashes of the same password are stored, each combined with a different identifier:
		// login, CPF and apelido. jaExisteUmUsuarioComEsteLoginEOutraSenha compares all three
		// against an existing account.
		solicitacao.setSenhaMd5( CriaSenhaServico.criarSenhaCriptografada( formulario.getLogin(), formulario.getSenha() ) );
		solicitacao.setSenhaCpfMd5( CriaSenhaServico.criarSenhaCriptografada( formulario.getCpf(), formulario.getSenha() ) );
		solicitacao.setSenhaApelidoMd5( CriaSenhaServico.criarSenhaCriptografada( formulario.getApelido(), formulario.getSenha() ) );
		solicitacao.setMotivo( formulario.getMotivo() );
		solicitacao.setPapeis( formulario.getPapeis() );
		solicitacao.setCargo( formulario.getCargo() );
		solicitacao.setSetor( formulario.getSetor() );
		solicitacao.setDataSolicitacao( new Timestamp( new Date().getTime() ) );
		solicitacao.setSituacao( SituacaoSolicitacao.VALIDACAO_EMAIL_PENDENTE );
		solicitacao.setEmailConfirmacao( formulario.getEmailConfirmacao() );

		// For an EsAdmin request flagged S, the login-based hash is replaced by the precomputed
		// value from the form. The CPF and apelido hashes still come from the plain password.
		if( formulario.getSolicitacaoEsAdmin() != null && formulario.getSolicitacaoEsAdmin().equals( SimNao.S ) )
		{
			solicitacao.setSenhaMd5( formulario.getSenhaEsAdminMd5() );
		}

		return solicitacao;
	}

	/**
	 * Reads the frontend URL from the configuration properties on every call and builds the body
	 * from the request and that URL. The recipient is emailConfirmacao when the flag is S and the
	 * login otherwise; validar checks the login as an email only for non-EsAdmin requests.
	 */
	private void enviarConfirmacaoEmail( UsuarioSolicitacaoModel solicitacao, ConfiguracaoEnvioEmailModel configuracaoEmailEnvioEmail, SimNao solicitacaoEsAdmin )
	{
		String assunto = "Conta seltebex: Confirmação de email";
		String replyTo = null;
		String urlFrontend = new ConfiguracaoFactory().lerConfigProperties().getUrlFrontendConta();

		String corpoMensagem = new SolicitacaoAcessoMontadorDoCorpoDoEmail().montar( solicitacao, urlFrontend );

		ContaEnvioEmailServico emailServico = new ContaEnvioEmailServico( configuracaoEmailEnvioEmail );
		emailServico.enviarEmail( ( solicitacaoEsAdmin.equals( SimNao.S ) ? solicitacao.getEmailConfirmacao() : solicitacao.getLogin() ), assunto, corpoMensagem, replyTo );
	}

	/**
	 * Checks every field and appends each failure without stopping, so one call can report several
	 * problems. The form is returned so callers can reassign it. The role and password checks
	 * against an existing account only act when usuario is non-null.
	 */
	private SolicitacaoAcessoFormulario validar( SolicitacaoAcessoFormulario formulario, UsuarioModel usuario )
	{
		EsMensagens esMensagens = formulario.getEsMensagens();

		LicencaCache cliente = buscarPrimeiraLicencaPorCliente( formulario.getIdCliente() );

		if( cliente == null )
		{
			esMensagens.adicionarNovoErro( "Empresa inválida" );
		}

		SistemaCache sistema = buscarSistemaPorIdSistema( formulario.getIdSistema() );

		// EsAdmin requests skip this check; their systems come from getIdSistemas in
		// solicitarAcessoViaEsAdmin.
		if( sistema == null && formulario.getSolicitacaoEsAdmin() == null )
		{
			esMensagens.adicionarNovoErro( "Sistema inválido" );
		}

		if( formulario.getNome() == null || formulario.getNome().isBlank() )
		{
			esMensagens.adicionarNovoErroNaoNulo( "Nome" );
		}

		if( formulario.getLogin() == null || formulario.getLogin().isBlank() )
		{
			esMensagens.adicionarNovoErroNaoNulo( "Login" );
		}
		else
		{
			if( !ValidadorDeEmail.ehValido( formulario.getLogin() ) && formulario.getSolicitacaoEsAdmin() == null )
			{
				esMensagens.adicionarNovoErro( "Deve ser um email válido" );
			}
		}

		// Length is checked before the CPF algorithm and counts the raw string. "12345678909" (11
		// chars) goes on to ehCpfValido, while "123.456.789-09" (14 chars) is reported with the
		// not-null message.
		if( formulario.getCpf() == null || formulario.getCpf().isBlank() || formulario.getCpf().length() > 11 )
		{
			esMensagens.adicionarNovoErroNaoNulo( "CPF" );
		}
		else
		{
			if( !ValidadorDeDocumento.ehCpfValido( formulario.getCpf() ) )
			{
				esMensagens.adicionarNovoErro( "Deve ser um CPF válido" );
			}
		}

		// An apelido over 255 characters is reported with the same not-null message as an empty
		// one.
		if( formulario.getApelido() == null || formulario.getApelido().isBlank() || formulario.getApelido().length() > 255 )
		{
			esMensagens.adicionarNovoErroNaoNulo( "Apelido" );
		}

		if( formulario.getSenha() == null || formulario.getSenha().isBlank() )
		{
			esMensagens.adicionarNovoErroNaoNulo( "Senha" );
		}
		else
		{
			// Password rules apply only to standard requests; EsAdmin requests only need a
			// non-blank password.
			if( formulario.getSolicitacaoEsAdmin() == null )
			{
				esMensagens.adicionar( new ContaSenhaRegraValidador().validarRegrasSenha( formulario.getSenha() ) );
			}
		}

		// Motive and role text are required only for standard requests.
		if( formulario.getSolicitacaoEsAdmin() == null )
		{
			if( formulario.getMotivo() == null || formulario.getMotivo().isBlank() )
			{
				esMensagens.adicionarNovoErro( "Um motivo deve ser preenchido ex: Fui contratado(a) para o setor ..." );
			}
		}

		if( formulario.getSolicitacaoEsAdmin() == null )
		{
			if( formulario.getPapeis() == null || formulario.getPapeis().isBlank() )
			{
				esMensagens.adicionarNovoErro( "Uma função deve ser preenchida ex: Para exercer a função ..." );
			}
		}

		// Skipped when the client or the single system could not be resolved, which includes
		// EsAdmin requests whose getIdSistema does not resolve.
		if( cliente != null && sistema != null && jaExistePapelParaEsteUsuarioNesteSistemaDesteCliente( usuario, cliente.getIdCliente(), sistema.getIdSistema() ) )
		{
			esMensagens.adicionarNovoErro( "O usuário: " + formulario.getLogin() + " já tem acesso ao sistema " + sistema.getNome() + " na empresa " + cliente.getNomeCliente() );
		}

		// exceto ES Admin
		if( formulario.getSolicitacaoEsAdmin() == null && jaExisteUmUsuarioComEsteLoginEOutraSenha( usuario, formulario ) )
		{
			esMensagens.adicionarNovoErro( "Já existe um usuário com o login: " + formulario.getLogin() + " ou com o apelido: " + formulario.getApelido() + " ou com o CPF: " + formulario.getCpf() + ", favor utilizar os mesmos dados, incluindo a mesma senha" );
		}

		return formulario;
	}

	/**
	 * Returns true when an existing account was found and any of its three stored hashes differs
	 * from the hash of the submitted password. With no account or any missing field it returns
	 * false, so new users are not blocked here.
	 */
	private boolean jaExisteUmUsuarioComEsteLoginEOutraSenha( UsuarioModel usuario, SolicitacaoAcessoFormulario formulario )
	{
		if( usuario == null || formulario.getLogin() == null || formulario.getCpf() == null || formulario.getApelido() == null || formulario.getSenha() == null )
		{
			return false;
		}

		String senhaMd5 = CriaSenhaServico.criarSenhaCriptografada( formulario.getLogin(), formulario.getSenha() );
		String senhaCpfMd5 = CriaSenhaServico.criarSenhaCriptografada( formulario.getCpf(), formulario.getSenha() );
		String senhaApelidoMd5 = CriaSenhaServico.criarSenhaCriptografada( formulario.getApelido(), formulario.getSenha() );

		// A wrong login-based password adds a two-second pause before the result, so each such
		// mismatched attempt costs the caller that time. A match on the login hash does not pause,
		// even if the CPF or apelido hash differs.
		if( !senhaMd5.equals( usuario.getSenhaMd5() ) )
		{
			aguardarDoisSegundos();
		}

		return !senhaMd5.equals( usuario.getSenhaMd5() ) ||
				!senhaCpfMd5.equals( usuario.getSenhaCpfMd5() ) ||
				!senhaApelidoMd5.equals( usuario.getSenhaApelidoMd5() );
	}

	/**
	 * An interrupt ends the pause early, and the exception is otherwise ignored.
	 */
	private void aguardarDoisSegundos()
	{
		try
		{
			Thread.sleep( 2000 );
		}
		catch( InterruptedException e )
		{}
	}

	/**
	 * Reads the user's role ids from the user-role cache, then looks up each role's cached system
	 * binding, and returns true on the first role bound to the same client and system. Roles
	 * without a cached binding are skipped; null ids or an empty role set give false.
	 */
	private boolean jaExistePapelParaEsteUsuarioNesteSistemaDesteCliente( UsuarioModel usuario, UUID idCliente, UUID idSistema )
	{
		if( usuario == null || idCliente == null || idSistema == null )
		{
			return false;
		}

		PapelUsuarioCache papeis = PapelUsuarioGerenciadorDeCache.getPapeis( usuario.getIdUsuario() );

		if( papeis == null || papeis.getIdsPapeis().isEmpty() )
		{
			return false;
		}

		for( UUID idPapel : papeis.getIdsPapeis() )
		{
			PapelSistemaCache papelSistemaCache = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel( idPapel );

			if( papelSistemaCache != null && papelSistemaCache.getIdCliente().equals( idCliente ) && papelSistemaCache.getIdSistema().equals( idSistema ) )
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Any failure in the lookup, including a null list, becomes null, so callers only see found or
	 * not found. When the client has several licenses, the first one the list iterates is used.
	 */
	private LicencaCache buscarPrimeiraLicencaPorCliente( String idCliente )
	{
		if( idCliente == null )
		{
			return null;
		}

		try
		{
			List<LicencaCache> licencaCaches = LicencaGerenciadorDeCache.getLicencasPorCliente( idCliente );

			if( licencaCaches.isEmpty() )
			{
				return null;
			}

			return licencaCaches.iterator().next();
		}
		catch( Exception e )
		{
			return null;
		}
	}

	/**
	 * A null or malformed id makes UUID.fromString throw, which is caught, so the method returns
	 * null just as it does for an unknown system.
	 */
	private SistemaCache buscarSistemaPorIdSistema( String idSistemaString )
	{
		try
		{
			UUID idSistema = UUID.fromString( idSistemaString );
			return SistemaGerenciadorDeCache.getSistemaPorId( idSistema );
		}
		catch( Exception e )
		{
			return null;
		}
	}

	/**
	 * Moves a request to AVALIACAO_PENDENTE, one of the two states that the pending checks in both
	 * request methods reject. A malformed id, a missing request, or one no longer awaiting
	 * validation produces an error and changes nothing.
	 */
	public EsMensagens validarEmail( String idSolicitacaoString )
	{
		EsMensagens esMensagens = new EsMensagens();

		try( Conexao conexao = new Conexao( null ); )
		{
			UUID idSolicitacao = UUID.fromString( idSolicitacaoString );

			UsuarioSolicitacaoModel solicitacao = conexao.buscar( UsuarioSolicitacaoModel.class, idSolicitacao );

			if( solicitacao == null )
			{
				esMensagens.adicionarNovoErro( "Solicitação inválida" );
			}
			else
			{
				if( !solicitacao.aguardandoValidacaoEmail() )
				{
					esMensagens.adicionarNovoErro( "Esta solicitação não está mais aguardando validação de email" );
				}
				else
				{
					conexao.beginTransaction();

					try
					{
						solicitacao.setSituacao( SituacaoSolicitacao.AVALIACAO_PENDENTE );

						// Update and commit share one transaction. On failure the stack trace is
						// printed, a generic error is reported and the change is rolled back.
						conexao.atualizar( solicitacao );

						conexao.commitTransaction();

						esMensagens.adicionarNovoSucesso( "Email validado. A solicitação agora vai para análise." );
					}
					catch( Exception e )
					{
						e.printStackTrace();
						esMensagens.adicionarNovoErro( "Erro ao tentar validar email" );
						conexao.rollbackTransaction();
					}
				}
			}
		}
		catch( Exception e )
		{
			esMensagens.adicionarNovoErro( "Erro ao tentar validar email" );
		}

		return esMensagens;
	}

	/**
	 * Returns a form built from the stored request when it is found. A malformed id or a missing
	 * request returns a form carrying only the invalid-request error, so callers inspect its
	 * messages rather than test for null.
	 */
	public SolicitacaoAcessoFormulario consultarSolicitacao( String idSolicitacaoString )
	{
		EsMensagens esMensagens = new EsMensagens();

		try( Conexao conexao = new Conexao( null ); )
		{
			UUID idSolicitacao = UUID.fromString( idSolicitacaoString );

			UsuarioSolicitacaoModel solicitacao = conexao.buscar( UsuarioSolicitacaoModel.class, idSolicitacao );

			if( solicitacao != null )
			{
				return new SolicitacaoAcessoFormulario( solicitacao );
			}

			esMensagens.adicionarNovoErro( "Solicitação inválida" );
		}
		catch( Exception e )
		{
			esMensagens.adicionarNovoErro( "Solicitação inválida" );
		}

		return new SolicitacaoAcessoFormulario( esMensagens );
	}

	/**
	 * Only a ConstraintViolationException as the direct cause is recognised. A null cause, another
	 * cause type (the cast throws and is caught) or an unknown constraint name falls back to the
	 * generic message with the exception text.
	 */
	private EsMensagens tratarErro( Exception e )
	{
		EsMensagens esMensagens = new EsMensagens();

		try
		{
			ConstraintViolationException constraintViolationException = ( ConstraintViolationException ) e.getCause();

			if( constraintViolationException != null )
			{
				String constraintName = constraintViolationException.getConstraintName();

				if( constraintName != null && !constraintName.isBlank() )
				{
					// Matching on a suffix of the lowercased name also accepts schema-qualified or
					// upper-case names. For example, "PUBLIC.AK_USUARIOSOLICITACAO_01" lowercases
					// to a name ending in the 01 constant and gives the CPF message.
					if( constraintName.toLowerCase().endsWith( AK_USUARIOSOLICITACAO_01 ) )
					{
						esMensagens.adicionarNovoErro( "CPF já foi cadastrado." );
					}
					else if( constraintName.toLowerCase().endsWith( AK_USUARIOSOLICITACAO_02 ) )
					{
						esMensagens.adicionarNovoErro( "Apelido(login) já foi cadastrado." );
					}
					else
					{
						esMensagens.adicionarNovoErro( "Erro ao tentar registrar solicitação. " + e.getMessage() );
					}
				}
				else
				{
					esMensagens.adicionarNovoErro( "Erro ao tentar registrar solicitação. " + e.getMessage() );
				}

			}
			else
			{
				esMensagens.adicionarNovoErro( "Erro ao tentar registrar solicitação. " + e.getMessage() );
			}
		}
		catch( Exception ex )
		{
			esMensagens.adicionarNovoErro( "Erro ao tentar registrar solicitação. " + e.getMessage() );
		}

		return esMensagens;
	}

	/**
	 * Follows the solicitarAcesso flow for several systems at once. emailConfirmacao replaces
	 * login as the identity, the password arrives as a precomputed hash, one row is inserted per
	 * system id, and every confirmation email goes to emailConfirmacao.
	 */
	public SolicitacaoAcessoFormulario solicitarAcessoViaEsAdmin( SolicitacaoAcessoFormulario formulario )
	{
		if( formulario == null )
		{
			formulario = new SolicitacaoAcessoFormulario();
		}

		List<UsuarioSolicitacaoModel> solicitacoesGravadas = new ArrayList<>();

		try( Conexao conexao = new Conexao( null ); )
		{
			// procurar solicitacao
			for( String idSistema : formulario.getIdSistemas() )
			{
				UsuarioSolicitacaoModel usuarioComSolicitacao = new UsuarioSolicitacaoDAO( conexao )
						.buscarSolicitacaoPorIdClienteIdSistemaELogin(
								UUID.fromString( formulario.getIdCliente() ),
								UUID.fromString( idSistema ),
								formulario.getLogin(),
								formulario.getApelido(),
								formulario.getCpf() );

				if( usuarioComSolicitacao != null )
				{
					if( usuarioComSolicitacao.getSituacao() == SituacaoSolicitacao.VALIDACAO_EMAIL_PENDENTE )
					{
						formulario.getEsMensagens().adicionarNovoErro( "Já existe uma pendência de validação de e-mail para este usuário" );
						return formulario;
					}

					if( usuarioComSolicitacao.getSituacao() == SituacaoSolicitacao.AVALIACAO_PENDENTE )
					{
						formulario.getEsMensagens().adicionarNovoErro( "Já existe uma pendência de avaliação para este usuário" );
						return formulario;
					}
				}
			}

			// bucando usuario existente
			UsuarioModel usuario = null;

			// The existing account is looked up by emailConfirmacao instead of login.
			if( formulario.getEmailConfirmacao() != null && formulario.getCpf() != null && formulario.getApelido() != null )
			{
				usuario = new UsuarioDAO( conexao ).buscarUsuarioPorLoginECpfEApelido( formulario.getEmailConfirmacao(), formulario.getCpf(), formulario.getApelido() );
			}

			// validando formulario de solicitação
			formulario = validar( formulario, usuario );

			if( usuario != null )
			{
				// The supplied hash must equal either the stored CPF-based hash or the login-based
				// hash of the existing account. Otherwise the call returns at once, before the
				// uniqueness checks.
				if( !usuario.getSenhaCpfMd5().equals( formulario.getSenhaEsAdminMd5() ) && !usuario.getSenhaMd5().equals( formulario.getSenhaEsAdminMd5() ) )
				{
					formulario.getEsMensagens().adicionarNovoErro( "Usuário no sistema Conta com login ou senha diferentes, estas credenciais devem ser iguais no EsAdmin, atualize-as." );
					return formulario;
				}
			}

			UUID idUsuario = null;

			if( usuario != null )
			{
				idUsuario = usuario.getIdUsuario();
			}

			// procurando usuario existente, não considera se este usuario é o mesmo que foi recuperado acima
			UsuarioModel usuarioTeste = new UsuarioDAO( conexao ).buscarUsuarioPorLoginEIdUsuario( formulario.getEmailConfirmacao(), idUsuario );

			if( usuarioTeste != null )
			{
				formulario.getEsMensagens().adicionarNovoErro( "Já existe um usuário com este e-mail" );
			}

			// procurando usuario existente, não considera se este usuario é o mesmo que foi recuperado acima
			usuarioTeste = new UsuarioDAO( conexao ).buscarUsuarioPorCpfEIdUsuario( formulario.getCpf(), idUsuario );

			if( usuarioTeste != null )
			{
				formulario.getEsMensagens().adicionarNovoErro( "Já existe um usuário com este CPF" );
			}

			// procurando usuario existente, não considera se este usuario é o mesmo que foi recuperado acima
			usuarioTeste = new UsuarioDAO( conexao ).buscarUsuarioPorApelidoEIdUsuario( formulario.getApelido(), idUsuario );

			if( usuarioTeste != null )
			{
				formulario.getEsMensagens().adicionarNovoErro( "Já existe um usuário com este apelido" );
			}

			if( !formulario.getEsMensagens().contemErro() )
			{
				// buscando configuracao de email de envio
				ConfiguracaoEnvioEmailModel configuracaoEmailEnvioEmail = new ConfiguracaoEnvioEmailDAO( conexao )
						.buscarPorIdCliente( UUID.fromString( formulario.getIdCliente() ) );

				if( configuracaoEmailEnvioEmail == null )
				{
					formulario.getEsMensagens().adicionarNovoErro( "Erro ao tentar registrar solicitação: Não existe configuração de envio de email para esta empresa" );
					return formulario;
				}
				else
				{
					conexao.beginTransaction();

					try
					{
						// Each system id is loaded through SistemaDAO and set on a freshly built
						// entity, filling the system that instanciarNovaSolicitacao left unset.
						// The entity returned by inserir is kept for mailing.
						for( String idSistema : formulario.getIdSistemas() )
						{
							SistemaModel sistema = new SistemaDAO( conexao ).buscarSistemaPorIdSistema( UUID.fromString( idSistema ) );

							UsuarioSolicitacaoModel solicitacao = instanciarNovaSolicitacao( formulario, usuario );
							solicitacao.setSistema( sistema );
							solicitacoesGravadas.add( conexao.inserir( solicitacao ) );
						}

						// Emails go out only after all rows are inserted and before the commit. A
						// failed insert or send therefore rolls back every row of this call, but
						// emails already sent for earlier rows are not recalled; one email is sent
						// per system, all to the same address.
						for( UsuarioSolicitacaoModel us : solicitacoesGravadas )
						{
							// enviando email de confirmacao
							enviarConfirmacaoEmail( us, configuracaoEmailEnvioEmail, SimNao.S );
						}

						conexao.commitTransaction();

						formulario.getEsMensagens().adicionarNovoSucesso( "Sua solicitação foi registrada e aguarda a confirmação de email. Um email foi enviado para: " + formulario.getEmailConfirmacao() );
					}
					catch( Exception e )
					{
						formulario.getEsMensagens().adicionar( tratarErro( e ) );
						conexao.rollbackTransaction();
					}
				}
			}
		}

		return formulario;
	}

}
