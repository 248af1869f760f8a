/*
 * Runs the administrator's side of access requests: listing them, loading one for review,
 * approving, rejecting, deleting, changing the email and resending the confirmation, and building
 * request links. What an operator may see or grant comes from cached roles looked up by the
 * session's user id, keeping only roles the system cache marks as admin. Each operation opens its
 * own Conexao from the session in try-with-resources. Writes run between beginTransaction and
 * commitTransaction, with a rollback when an exception is caught. Outcomes go back as EsMensagens
 * entries, either returned or added to the form. Approval checks the requested roles through
 * papeisQueOperadorPodeConceder, which reuses listarPapeisQueEsteOperadorTemPermissaoAdmin.
 */
package br.com.seltebex.conta.business.solicitacao.admin;

import br.com.seltebex.conta.business.SimNao;
import br.com.seltebex.conta.business.email.ContaEnvioEmailServico;
import br.com.seltebex.conta.business.solicitacao.SolicitacaoAcessoFormulario;
import br.com.seltebex.conta.business.solicitacao.SolicitacaoAcessoMontadorDoCorpoDoEmail;
import br.com.seltebex.conta.business.solicitacao.SolicitacaoAcessoVO;
import br.com.seltebex.conta.model.configuracao.ConfiguracaoEnvioEmailModel;
import br.com.seltebex.conta.model.papel.NivelDeAutoridadePapel;
import br.com.seltebex.conta.model.papel.PapelModel;
import br.com.seltebex.conta.model.papel.PapelUsuarioModel;
import br.com.seltebex.conta.model.usuario.SituacaoSolicitacao;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.conta.model.usuario.UsuarioSolicitacaoModel;
import br.com.seltebex.conta.persistence.configuracao.ConfiguracaoEnvioEmailDAO;
import br.com.seltebex.conta.persistence.licenca.cache.LicencaCache;
import br.com.seltebex.conta.persistence.licenca.cache.LicencaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.PapelDAO;
import br.com.seltebex.conta.persistence.papel.PapelUsuarioDAO;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;
import br.com.seltebex.conta.persistence.sistema.cache.SistemaCache;
import br.com.seltebex.conta.persistence.sistema.cache.SistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.usuario.UsuarioDAO;
import br.com.seltebex.conta.persistence.usuario.UsuarioSolicitacaoDAO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.configuracao.ConfiguracaoFactory;
import br.com.seltebex.utils.front.ItemParaSeletor;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.front.paginacao.Pagina;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Holds no fields, so every result depends only on the arguments, the session and the caches read
 * during the call.
 */
public class AdministracaoSolicitacaoAcessoControlador {

	/**
	 * Fills the form with one page of requests for the operator's admin roles. If the operator has
	 * no cached roles, or none of them is admin, the form comes back without a new page.
	 */
	public AdministracaoSolicitacaoAcessoFormularioListagem listar(AdministracaoSolicitacaoAcessoFormularioListagem formulario,
			ContaSessaoJwt sessaoJwt) {

		if (formulario == null) {
			formulario = new AdministracaoSolicitacaoAcessoFormularioListagem();
		}

		// This has to run before buscarSolicitacaoes, whose fallback loop walks the situation list
		// again without checking it for null.
		if (formulario.getParametroSituacoes() == null) {
			formulario.carregarDefault();
		}
		
		PapelUsuarioCache papeisUsuario = PapelUsuarioGerenciadorDeCache.getPapeis(sessaoJwt.getIdUsuario());
		if (papeisUsuario != null) {

			// Roles missing from the system cache or not marked admin are dropped. The search only
			// runs if at least one admin role remains.
			List<PapelSistemaCache> papeisAdmin = new ArrayList<PapelSistemaCache>();
			for (UUID idPapel : papeisUsuario.getIdsPapeis()) {
				PapelSistemaCache papelSistema = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel(idPapel);
				if (papelSistema != null && papelSistema.ehAdmin()) {
					papeisAdmin.add(papelSistema);
				}
			}

			if (!papeisAdmin.isEmpty()) {
				Pagina<UsuarioSolicitacaoModel> paginaSolicitacoes = this.buscarSolicitacaoes(papeisAdmin, formulario, sessaoJwt);

				List<SolicitacaoAcessoVO> solicitacoesVOs = new ArrayList<SolicitacaoAcessoVO>();
				for (UsuarioSolicitacaoModel s : paginaSolicitacoes.getRegistros()) {
					solicitacoesVOs.add(new SolicitacaoAcessoVO(s));
				}
				
				// The total count is copied from the model page, so paging still reflects every
				// match and not only the converted records.
				formulario.setPaginaSolicitacoes(new Pagina<SolicitacaoAcessoVO>(solicitacoesVOs, paginaSolicitacoes.getQuantidadeTotal()));
			}
		}

		return formulario;
	}

	private Pagina<UsuarioSolicitacaoModel> buscarSolicitacaoes(List<PapelSistemaCache> papeisAdmin, AdministracaoSolicitacaoAcessoFormularioListagem formulario,
			ContaSessaoJwt sessaoJwt) {
		// Each selected selector item is turned into a SituacaoSolicitacao by its value. For
		// example, items "AVALIACAO_PENDENTE" and "APROVADA" both selected give a two-entry
		// filter.
		List<SituacaoSolicitacao> filtroSituacoes = new ArrayList<SituacaoSolicitacao>();
		if (formulario.getParametroSituacoes() != null) {
			for (ItemParaSeletor sit : formulario.getParametroSituacoes()) {
				if (sit.isSelecionado()) {
					filtroSituacoes.add(SituacaoSolicitacao.getByName(sit.getValor()));
				}
			}
		}

		// With nothing selected, the search falls back to AVALIACAO_PENDENTE. The matching item is
		// also marked selected, so the screen shows the filter that was actually applied.
		if (filtroSituacoes.isEmpty()) {
			filtroSituacoes.add(SituacaoSolicitacao.AVALIACAO_PENDENTE);
			for (ItemParaSeletor sit : formulario.getParametroSituacoes()) {
				if (SituacaoSolicitacao.AVALIACAO_PENDENTE.name().equals(sit.getValor())) {
					sit.setSelecionado(true);
				}
			}
		}

		try (Conexao conexao = new Conexao(sessaoJwt)) {
			return new UsuarioSolicitacaoDAO(conexao).buscarSolicitacaoes(papeisAdmin, filtroSituacoes, formulario.getPaginaAtual(),
					formulario.getQuantidadePorPagina());
		}
	}

	/**
	 * Rebuilds the form from the stored request when it is found, which drops any other values the
	 * incoming form held. With no id, or an unknown id, the incoming form, or a new empty one, is
	 * returned unchanged.
	 */
	public SolicitacaoAcessoFormulario carregarTelaAvaliarSolicitacao(SolicitacaoAcessoFormulario formulario, ContaSessaoJwt sessaoJwt) {
		if (formulario == null) {
			formulario = new SolicitacaoAcessoFormulario();
		}

		if (formulario.getIdSolicitacao() != null) {
			try (Conexao conexao = new Conexao(sessaoJwt)) {
				UsuarioSolicitacaoModel solicitacao = conexao.buscar(UsuarioSolicitacaoModel.class, formulario.getIdSolicitacao());
				if (solicitacao != null) {
					formulario = new SolicitacaoAcessoFormulario(solicitacao); 
				}
			}
		}

		return formulario;
	}

	/**
	 * Finds the highest authority level among the operator's admin roles that belong to both the
	 * given client and the given system. It starts from USUARIO and raises the level whenever
	 * paraInt is greater. It then lists the client and system roles at or below that level. When
	 * no admin role matches, the query still runs with USUARIO.
	 */
	public List<PapelVO> listarPapeisQueEsteOperadorTemPermissaoAdmin(final String idCliente, final String idSistema, ContaSessaoJwt sessaoJwt) {
		List<PapelVO> papeisVOs = new ArrayList<PapelVO>();

		NivelDeAutoridadePapel nivelAutoridade = NivelDeAutoridadePapel.USUARIO;

		// A null or malformed id, or an empty licence list, turns into null here. That skips the
		// role loop, so the level stays USUARIO.
		LicencaCache cliente = this.buscarPrimeiraLicencaPorCliente(idCliente);
		SistemaCache sistema = this.buscarSistemaPorIdSistema(idSistema);

		if (cliente != null && sistema != null) {
			PapelUsuarioCache papelUsuarioCache = PapelUsuarioGerenciadorDeCache.getPapeis(sessaoJwt.getIdUsuario());
			if (papelUsuarioCache != null) {
				for (UUID idPapel : papelUsuarioCache.getIdsPapeis()) {
					PapelSistemaCache papelSistemaCache = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel(idPapel);

					if (papelSistemaCache != null && papelSistemaCache.ehAdmin()) {
						if (papelSistemaCache.getIdCliente().equals(cliente.getIdCliente())) {
							if (papelSistemaCache.getIdSistema().equals(sistema.getIdSistema())) {
								if (papelSistemaCache.getNivelDeAutoridade().paraInt() > nivelAutoridade.paraInt()) {
									nivelAutoridade = papelSistemaCache.getNivelDeAutoridade();
								}
							}
						}
					}
				}
			}
		}

		// An operator whose highest level is ADMINISTRADOR_SELTEBEX is queried as ADMINISTRADOR.
		if (nivelAutoridade.equals(NivelDeAutoridadePapel.ADMINISTRADOR_SELTEBEX)) {
			nivelAutoridade = NivelDeAutoridadePapel.ADMINISTRADOR;
		}

		List<PapelModel> papeis = new ArrayList<PapelModel>();
		try (Conexao conexao = new Conexao(sessaoJwt)) {
			// Unlike the cache lookups above, these UUID.fromString calls are not wrapped, so a
			// malformed id throws out of the method.
			papeis = new PapelDAO(conexao).buscarPapeisPorIdClienteEIdSistemaComNivelMenorOuIgualAoNivelInformado(UUID.fromString(idCliente),
					UUID.fromString(idSistema), nivelAutoridade);
		}

		for (PapelModel papel : papeis) {
			papeisVOs.add(new PapelVO(papel));
		}

		return papeisVOs;
	}

	/**
	 * Only getIdCliente of the result is used, so any licence of the client serves. Exceptions
	 * raised by the cache lookup are swallowed and become null.
	 */
	private LicencaCache buscarPrimeiraLicencaPorCliente(String idCliente) {
		if (idCliente == null) {
			return null;
		}
		try {
			List<LicencaCache> licencaCaches = LicencaGerenciadorDeCache.getLicencasPorCliente(idCliente);
			if (licencaCaches.isEmpty()) {
				return null;
			}
			return licencaCaches.iterator().next();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * A null or malformed id makes UUID.fromString throw. The catch turns that into null, the same
	 * as a system missing from the cache.
	 */
	private SistemaCache buscarSistemaPorIdSistema(String idSistemaString) {
		try {
			UUID idSistema = UUID.fromString(idSistemaString);
			return SistemaGerenciadorDeCache.getSistemaPorId(idSistema);
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Método que altera o e-mail da solicitação e reenvia o e-mail de confirmação
	 * quando a solicitação ainda não foi confirmada
	 */
	public EsMensagens alterarEReenviarEmail(SolicitacaoAcessoFormulario formulario, ContaSessaoJwt sessaoJwt) {
		EsMensagens retorno = new EsMensagens();
		
		EsMensagens alteracaoEmailMensagem = this.alterarEmail(formulario, sessaoJwt);
		retorno.adicionar(alteracaoEmailMensagem);
		
		// The resend is skipped when the change produced a warning or an error. If alterarEmail
		// returned no message at all, because the request was missing or not awaiting email
		// validation, the resend still runs and reports that the request is no longer available.
		if(alteracaoEmailMensagem.contemAvisoOuErro()) {
			return retorno;
		}
		
		// getIdCliente is not checked for null here. getIdSolicitacao is already known to be
		// non-null, because alterarEmail returns an error otherwise.
		EsMensagens reenvioEmailMensagem = this.reenviarEmail(formulario.getIdCliente().toString(), formulario.getIdSolicitacao().toString(), sessaoJwt);
		retorno.adicionar(reenvioEmailMensagem);
		
		return retorno;
	}

	/**
	 * Método que altera o e-mail da solicitação para a confirmação do administrativo
	 * quando a solicitação ainda não foi confirmada
	 */
	public EsMensagens alterarEmail(SolicitacaoAcessoFormulario formulario, ContaSessaoJwt sessaoJwt) {
		EsMensagens retorno = new EsMensagens();
		
		if (formulario.getIdSolicitacao() != null && formulario.getLogin() != null) {
			try (Conexao conexao = new Conexao(sessaoJwt)) {
				
				// A null user id means any user holding this login blocks the change. The check
				// happens before the request is read or written.
				UsuarioModel verificaUsuarioMesmoEmail = new UsuarioDAO(conexao).buscarUsuarioPorLoginEIdUsuario(formulario.getLogin(), null);
				if(verificaUsuarioMesmoEmail != null) {
					return retorno.adicionarNovoErro("Já existe um usuário com este e-mail");
				}
				
				UsuarioSolicitacaoModel solicitacao = conexao.buscar(UsuarioSolicitacaoModel.class, formulario.getIdSolicitacao());
				// Only requests still awaiting email validation are changed. In any other state
				// nothing is written and an empty message set is returned.
				if (solicitacao != null && solicitacao.getSituacao().equals(SituacaoSolicitacao.VALIDACAO_EMAIL_PENDENTE)) {
					conexao.beginTransaction();
					try {
						/* Sem e-mail de confirmação, o próprio login é o e-mail a ser alterado */
						if(solicitacao.getEmailConfirmacao() == null) {
							solicitacao.setLogin(formulario.getLogin());
						}else {
							// The confirmation address takes the new value and the login stays as
							// it was. reenviarEmail uses the same precedence, so the resend goes
							// to the address just changed.
							solicitacao.setEmailConfirmacao(formulario.getLogin());
						}
						
						conexao.atualizar(solicitacao); 
						conexao.commitTransaction();
						retorno.adicionarNovoSucessoAtualizacao();
					} catch (Exception e) {
						conexao.rollbackTransaction();
						retorno.adicionarNovoErro("Erro ao tentar alterar o e-mail da solicitação");
					}
				}
			}
			return retorno;
		}
		
		return retorno.adicionarNovoErro("Erro ao tentar alterar o e-mail da solicitação");
	}
	
	/**
	 * Reenvia o e-mail para confirmação pois o usuario ainda não confirmou
	 */
	public EsMensagens reenviarEmail(String idCliente, String idSolicitacao, ContaSessaoJwt sessaoJwt) {
		EsMensagens retorno = new EsMensagens();
		
		// idCliente is not checked. A null or malformed value throws from UUID.fromString below,
		// outside any catch.
		if (idSolicitacao == null) {
			return retorno.adicionarNovoErro("Erro ao tentar reenviar e-mail");
		}
		
		try (Conexao conexao = new Conexao(sessaoJwt)) {
			ConfiguracaoEnvioEmailModel configuracaoEmailEnvioEmail = new ConfiguracaoEnvioEmailDAO(conexao).buscarPorIdCliente(UUID.fromString(idCliente));
			
			// Without the client's email sending configuration no message can be built, so this
			// returns before the request is read.
			if (configuracaoEmailEnvioEmail == null) {
				return retorno.adicionarNovoErro("Erro ao tentar registrar solicitação: Não existe configuração de envio de email para esta empresa");
			}
			
			UsuarioSolicitacaoModel solicitacao = conexao.buscar(UsuarioSolicitacaoModel.class, UUID.fromString(idSolicitacao));
			if (solicitacao != null && solicitacao.getSituacao().equals(SituacaoSolicitacao.VALIDACAO_EMAIL_PENDENTE)) {
				try {
					String assunto = "Conta seltebex: Confirmação de email";
					String replyTo = null;
					String urlFrontend = new ConfiguracaoFactory().lerConfigProperties().getUrlFrontendConta();
					String corpoMensagem = new SolicitacaoAcessoMontadorDoCorpoDoEmail().montar(solicitacao, urlFrontend);
					ContaEnvioEmailServico emailServico = new ContaEnvioEmailServico(configuracaoEmailEnvioEmail);
					// Same rule as alterarEmail: the confirmation address when present, otherwise
					// the login.
					String email = solicitacao.getEmailConfirmacao() != null ? solicitacao.getEmailConfirmacao() : solicitacao.getLogin();
					emailServico.enviarEmail(email, assunto, corpoMensagem, replyTo);
					
					retorno.adicionarNovoSucesso("Sua solicitação foi reenviada e aguarda a confirmação de email. Um e-mail foi enviado para: "+email);
				} catch (Exception e) {
					// Only failures while building or sending the email reach this catch.
					// Configuration and request lookups fail outside it.
					retorno.adicionarNovoErro("Erro ao tentar reenviar e-mail");
				}
			}else {
				return retorno.adicionarNovoErro("Erro ao tentar reenviar e-mail. Solicitação não está mais disponível");
			}
		}
		return retorno;
	}

	/**
	 * Approves a request only while it is AVALIACAO_PENDENTE. The user insert, the role links and
	 * the request update share one transaction, so any exception, including the permission check,
	 * rolls back all of them.
	 */
	public SolicitacaoAcessoFormulario aprovarSolicitacao(SolicitacaoAcessoFormulario formulario, ContaSessaoJwt sessaoJwt) {
		if (formulario == null) {
			formulario = new SolicitacaoAcessoFormulario();
		}

		if (formulario.getIdSolicitacao() != null) {
			try (Conexao conexao = new Conexao(sessaoJwt)) {
				UsuarioSolicitacaoModel solicitacao = conexao.buscar(UsuarioSolicitacaoModel.class, formulario.getIdSolicitacao());
				if (solicitacao != null && solicitacao.getSituacao().equals(SituacaoSolicitacao.AVALIACAO_PENDENTE)) {
					conexao.beginTransaction();
					try {
						// apenas o primeiro papel inserido para um usuario novo fica como default
						Boolean deveColocarUmPapelComoDefault = false;
						
						//verificar se o usuario ja existe com este login
						UsuarioModel usuario = new UsuarioDAO(conexao).buscarUsuarioPorLoginETipo(solicitacao.getLogin(), SimNao.N);
						// A user with the same login and type N is reused. Otherwise a new
						// unblocked user is created with zero failed attempts, copying the stored
						// password hashes from the request.
						if(usuario == null) {

							deveColocarUmPapelComoDefault = true;
							
							usuario = new UsuarioModel();
							usuario.setNome(solicitacao.getNome());
							usuario.setLogin(solicitacao.getLogin());
							usuario.setCpf(solicitacao.getCpf());
							usuario.setApelido(solicitacao.getApelido());
							usuario.setSenhaMd5(solicitacao.getSenhaMd5());
							usuario.setSenhaCpfMd5(solicitacao.getSenhaCpfMd5());
							usuario.setSenhaApelidoMd5(solicitacao.getSenhaApelidoMd5());
							usuario.setBloqueado("N");
							usuario.setTentativasErradas(0);
							usuario.setCidadao(SimNao.N.toString());
							
							conexao.inserir(usuario);
						}
						
						PapelUsuarioDAO papelUsuarioDAO = new PapelUsuarioDAO(conexao);
						// The Set drops duplicate ids. A malformed id throws here and rolls back
						// the transaction.
						Set<UUID> idsPapeis = new HashSet<UUID>();
						for (String idPapelString : formulario.getIdsPapeis()) {
							idsPapeis.add(UUID.fromString(idPapelString));
						}
						// Runs after a possible user insert but before any role link is written.
						// For example, if the operator may grant {A, B} and the form asks {A, C},
						// the exception rolls everything back. An empty request passes, because
						// containsAll of an empty set is true.
						if (!this.papeisQueOperadorPodeConceder(solicitacao, sessaoJwt).containsAll(idsPapeis)) {
							throw new IllegalArgumentException("Papel fora da administração do operador");
						}
						// Links the user already has are skipped. For a new user only the first
						// link inserted gets ehDefault true. Since the ids come from a HashSet,
						// that first link does not follow the form's order. For an existing user
						// no new link becomes default.
						for (UUID idPapel : idsPapeis) {
							PapelUsuarioModel papelUsuario = papelUsuarioDAO.buscarPapelUsuariosPorIdUsuarioEIdPapel(usuario.getIdUsuario(), idPapel);
							if(papelUsuario == null) {
								
								// The role object carries only its id, which is all the link
								// record reads from it here.
								PapelModel papel = new PapelModel();
								papel.setIdPapel(idPapel);
								
								papelUsuario = new PapelUsuarioModel();
								papelUsuario.setPapel(papel);
								papelUsuario.setUsuario(usuario);
								papelUsuario.setEhDefault(deveColocarUmPapelComoDefault);
								
								conexao.inserir(papelUsuario);
								
								deveColocarUmPapelComoDefault = false;
							}
						}

						// The approver's id and the approval time are stored in the same
						// transaction that moves the request to APROVADA.
						solicitacao.setUsuario(usuario);
						solicitacao.setDataAprovacao(new Timestamp(new Date().getTime()));
						solicitacao.setIdUsuarioAprovacao(sessaoJwt.getIdUsuario());
						solicitacao.setSituacao(SituacaoSolicitacao.APROVADA);

						conexao.atualizar(solicitacao);
						conexao.commitTransaction();

						formulario.getEsMensagens().adicionarNovoSucessoAtualizacao();
					} catch (Exception e) {
						e.printStackTrace();
						conexao.rollbackTransaction();
						formulario.getEsMensagens().adicionarNovoErro("Erro ao tentar aprovar solicitação");
					}
				}
			}
		}
		return formulario;
	}

	/**
	 * Os papéis que o operador pode conceder na solicitação: os da tela de avaliação, quando ele tem papel
	 * admin no cliente e sistema dela, como na listagem; senão nenhum.
	 */
	private Set<UUID> papeisQueOperadorPodeConceder(UsuarioSolicitacaoModel solicitacao, ContaSessaoJwt sessaoJwt) {
		// Returns an empty set when the operator has no cached roles or the request has no system.
		// The empty set makes any non-empty role request fail the approval check.
		Set<UUID> idsPapeis = new HashSet<UUID>();
		PapelUsuarioCache papeisOperador = PapelUsuarioGerenciadorDeCache.getPapeis(sessaoJwt.getIdUsuario());
		if (papeisOperador == null || solicitacao.getSistema() == null) {
			return idsPapeis;
		}
		UUID idCliente = solicitacao.getCliente().getIdCliente();
		UUID idSistema = solicitacao.getSistema().getIdSistema();
		for (UUID idPapel : papeisOperador.getIdsPapeis()) {
			PapelSistemaCache papelSistema = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel(idPapel);
			// One admin role on the request's own client and system is enough. The delegate scans
			// all of the operator's roles again to find the level, so the loop stops after the
			// first match.
			if (papelSistema != null && papelSistema.ehAdmin() && idCliente.equals(papelSistema.getIdCliente()) && idSistema.equals(papelSistema.getIdSistema())) {
				for (PapelVO papel : this.listarPapeisQueEsteOperadorTemPermissaoAdmin(idCliente.toString(), idSistema.toString(), sessaoJwt)) {
					idsPapeis.add(UUID.fromString(papel.getIdPapel()));
				}
				break;
			}
		}
		return idsPapeis;
	}

	public SolicitacaoAcessoFormulario reprovarSolicitacao(SolicitacaoAcessoFormulario formulario, ContaSessaoJwt sessaoJwt) {
		if (formulario == null) {
			formulario = new SolicitacaoAcessoFormulario();
		}

		// Both the id and a rejection reason are required. Without them the form comes back with
		// no message.
		if (formulario.getIdSolicitacao() != null && formulario.getMotivoRejeicao() != null) {
			try (Conexao conexao = new Conexao(sessaoJwt)) {
				UsuarioSolicitacaoModel solicitacao = conexao.buscar(UsuarioSolicitacaoModel.class, formulario.getIdSolicitacao());
				// No situation is checked here: any request that is found is marked REJEITADA,
				// with the operator's id and the current time.
				if (solicitacao != null) {
					conexao.beginTransaction();
					try {
						solicitacao.setDataRejeicao(new Timestamp(new Date().getTime()));
						solicitacao.setIdUsuarioRejeicao(sessaoJwt.getIdUsuario());
						solicitacao.setSituacao(SituacaoSolicitacao.REJEITADA);
						solicitacao.setMotivoRejeicao(formulario.getMotivoRejeicao());

						conexao.atualizar(solicitacao);
						conexao.commitTransaction();

						formulario.getEsMensagens().adicionarNovoSucessoAtualizacao();
					} catch (Exception e) {
						e.printStackTrace();
						conexao.rollbackTransaction();
						formulario.getEsMensagens().adicionarNovoErro("Erro ao tentar reprovar solicitação");
					}
				}
			}
		}
		return formulario;
	}
	
	public EsMensagens excluirSolicitacao(String idSolicitacao, ContaSessaoJwt sessaoJwt) {
		EsMensagens retorno = new EsMensagens();
		
		if (idSolicitacao == null) {
			return retorno.adicionarNovoErro("Erro ao tentar excluir solicitação");
		}
		
		try (Conexao conexao = new Conexao(sessaoJwt)) {
			UsuarioSolicitacaoModel solicitacao = conexao.buscar(UsuarioSolicitacaoModel.class, UUID.fromString(idSolicitacao));
			// Only requests still awaiting email validation can be deleted. A missing request, or
			// one in any other state, gets the "não está mais disponível" error.
			if (solicitacao != null && solicitacao.getSituacao().equals(SituacaoSolicitacao.VALIDACAO_EMAIL_PENDENTE)) {
				conexao.beginTransaction();
				try {
					conexao.excluir(solicitacao);
					conexao.commitTransaction();
					
					retorno.adicionarNovoSucessoExclusao();
				} catch (Exception e) {
					conexao.rollbackTransaction();
					retorno.adicionarNovoErro("Erro ao tentar excluir solicitação");
				}
			}else {
				return retorno.adicionarNovoErro("Erro ao tentar excluir solicitação. Solicitação não está mais disponível");
			}
		}
		return retorno;
	}

	/**
	 * Builds one link for each admin role the operator holds, so two admin roles on the same
	 * client and system produce two identical entries.
	 */
	public List<UrlParaSolicitacaoDeAcessoVO> listarUrlsParaSolicitacaoDeAcesso(ContaSessaoJwt sessaoJwt) {
		
		List<UrlParaSolicitacaoDeAcessoVO> urlsParaSolicitacoes = new ArrayList<UrlParaSolicitacaoDeAcessoVO>();
		
		PapelUsuarioCache papeisUsuario = PapelUsuarioGerenciadorDeCache.getPapeis(sessaoJwt.getIdUsuario());
		if (papeisUsuario != null) {
			String urlFrontend = new ConfiguracaoFactory().lerConfigProperties().getUrlFrontendConta();
			for (UUID idPapel : papeisUsuario.getIdsPapeis()) {
				PapelSistemaCache papelSistema = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel(idPapel);
				if (papelSistema != null && papelSistema.ehAdmin()) {
					UrlParaSolicitacaoDeAcessoVO vo = new UrlParaSolicitacaoDeAcessoVO();
					vo.setNomeCliente(papelSistema.getNomeCliente());
					vo.setNomeSistema(papelSistema.getNomeSistema());
					// The link is the frontend base URL followed by "/#/solicitar-acesso/", then
					// the client id, "/", and the system id.
					vo.setUrl(urlFrontend+"/#/solicitar-acesso/"+papelSistema.getIdCliente().toString()+"/"+papelSistema.getIdSistema().toString());
					urlsParaSolicitacoes.add(vo);
				}
			}
		}
		
		return urlsParaSolicitacoes;
	}

	
}
