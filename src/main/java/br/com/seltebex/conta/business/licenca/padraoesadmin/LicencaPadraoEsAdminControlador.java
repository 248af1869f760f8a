/*
 * Synchronizes local license records with a remote licensing service. atualizarLicencas loads
 * every client, sends one GET per client (query from montarUrl, sent by chamar through
 * invocarServicoViaGet), and passes any error-free, non-empty answer to
 * inserirAtualizarRemoverLicencas. That method opens its own connection and, per client, runs one
 * transaction in which each module with a system acronym is matched against the answer and updated
 * or inserted.
 */
package br.com.seltebex.conta.business.licenca.padraoesadmin;

import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.autorizacao.util.permissao.IOUtils;
import br.com.seltebex.conta.model.licenca.ClienteModel;
import br.com.seltebex.conta.model.licenca.LicencaModel;
import br.com.seltebex.conta.model.sistema.ModuloModel;
import br.com.seltebex.conta.persistence.licenca.ClienteDAO;
import br.com.seltebex.conta.persistence.licenca.LicencaDAO;
import br.com.seltebex.dao.Conexao;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class LicencaPadraoEsAdminControlador
{
	private static final String LICENCA_V3 = "/solicitarLicenca/solicitarV3";
	private static final String SITE_SELTEBEX = "https://central.licencas.example";
	private static final String CODIGO_VERIFICACAO = "CODIGO_VERIFICACAO_PLACEHOLDER";

	/**
	 * Read timeout in milliseconds: 3,000,000 ms is 3,000 seconds, or 50 minutes, of waiting for
	 * the body.
	 */
	private static final int TIME_OUT = 3000000;

	public void atualizarLicencas()
	{
		List<ClienteModel> listaClientes;
		// The client list is read and the connection closed before the loop, so no database
		// connection stays open during the HTTP calls.
		try(Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_LICENCA))
		{
			listaClientes = new ClienteDAO(conexao).buscarTodosClientes();
		}

		for(ClienteModel cliente : listaClientes)
		{

			String urlParaRequisicaoGet = montarUrl(cliente.getIdNoSca());

			RespostaSolicitacaoLicencaJson resposta = chamar(urlParaRequisicaoGet);

			if(!resposta.getEsMensagens().contemErro() && resposta.getLicencas() != null && !resposta.getLicencas().isEmpty())
			{
				// The whole client list is passed, but only answer entries whose entidade matches
				// a client's idNoSca are applied; other clients get empty transactions.
				inserirAtualizarRemoverLicencas(resposta.getLicencas(), listaClientes);
			}
		}
	}

	/**
	 * Modules are loaded once and reused for every client. Each client's work is committed on its
	 * own, so an exception rolls back only that client's changes and the loop continues with the
	 * next.
	 */
	private void inserirAtualizarRemoverLicencas(List<SolicitacaoLicencaVO> licencasResposta, List<ClienteModel> listaClientes)
	{
		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_LICENCA))
		{
			List<ModuloModel> modulos = new LicencaDAO(conexao).buscarTodosModulos();
		
			for (ClienteModel cli : listaClientes)
			{
				conexao.beginTransaction();
				
				// Cliente persistente, associado às licenças inseridas
				ClienteModel cliente = new ClienteDAO(conexao).buscarClienteSCA(cli.getIdNoSca());
				
				try
				{			
					for(ModuloModel modulo : modulos)
					{
						// A module without a system acronym cannot match any answer entry.
						if(modulo.getSiglaSistema() == null)
						{
							continue;
						}

						SolicitacaoLicencaVO licencaResposta = recuperarLicencaResposta(cli.getIdNoSca(), modulo.getSiglaSistema(), licencasResposta);

						LicencaModel licencaModel = new LicencaDAO(conexao).buscarLicencasPorModulo(cli.getIdNoSca(), modulo.getSiglaSistema());
						
						// Licenças sem resposta válida nunca são removidas
						if(licencaResposta != null && licencaResposta.getLiberadoAteAsDate() != null)
						{
							// Reached only when liberadoAte parsed as dd/MM/yyyy; the existing
							// record decides between update and insert.
							if(licencaModel != null)
							{
								atualizarLicenca(licencaResposta, licencaModel, conexao);
							}
							else
							{
								inserirLicenca(modulo, licencaResposta, cliente, conexao);
							}
						}
						
					}
					
					conexao.commitTransaction();
				}
				catch(Exception e)
				{
					e.printStackTrace();
					conexao.rollbackTransaction();
				}
			}
		}
	}

	/**
	 * Returns the first entry whose system equals siglaSistema and whose entity matches
	 * codEntidade, or null. Entities are compared as text, so 42 and 42 both become "42" and match
	 * regardless of Integer identity.
	 */
	private SolicitacaoLicencaVO recuperarLicencaResposta(Integer codEntidade, String siglaSistema, List<SolicitacaoLicencaVO> licencasResposta)
	{
		for(SolicitacaoLicencaVO licencaResposta : licencasResposta)
		{
			if(licencaResposta.getSistema().equals(siglaSistema) && licencaResposta.getEntidade().toString().equals(codEntidade.toString()))
			{
				return licencaResposta;
			}
		}

		return null;
	}

	private void inserirLicenca(ModuloModel modulo, SolicitacaoLicencaVO licencaResposta, ClienteModel cliente, Conexao conexao)
	{
		LicencaModel licenca = new LicencaModel();
		licenca.setModulo(modulo);
		licenca.setCliente(cliente);
		licenca.setChaveInstalacao(licencaResposta.getChaveInstalacao());
		licenca.setChaveLiberacao(licencaResposta.getChaveLiberacao());
		licenca.setDataInstalacao(licencaResposta.getInstaladoEmAsDate());
		licenca.setNumeroVersao(licencaResposta.getNumVersao());
		licenca.setPodeLogarAte(licencaResposta.getLiberadoAteAsDate());

		conexao.inserir(licenca);
	}

	/**
	 * Overwrites all five fields from the answer, storing a null install date when instaladoEm
	 * fails to parse, and saves inside the caller's transaction.
	 */
	private void atualizarLicenca(SolicitacaoLicencaVO licencaResposta, LicencaModel licencaModel, Conexao conexao)
	{
		licencaModel.setChaveInstalacao(licencaResposta.getChaveInstalacao());
		licencaModel.setChaveLiberacao(licencaResposta.getChaveLiberacao());
		licencaModel.setDataInstalacao(licencaResposta.getInstaladoEmAsDate());
		licencaModel.setNumeroVersao(licencaResposta.getNumVersao());
		licencaModel.setPodeLogarAte(licencaResposta.getLiberadoAteAsDate());

		conexao.atualizar(licencaModel);
	}
	
	/**
	 * Builds only the query string; chamar adds the base URL and the question mark. Values are
	 * appended as they are, so a null codEntidade appears as the text null.
	 */
	private String montarUrl(Integer codEntidade)
	{
		StringBuilder url = new StringBuilder();
		
		url.append("formulario.codigoVerificacao=" + CODIGO_VERIFICACAO);
		url.append("&formulario.entidade=" + codEntidade);

		url.append("&formulario.versaoCpp.versaoDb=1");
		url.append("&formulario.versaoCpp.versaoSistema=1");
		url.append("&formulario.versaoCpp.subVersaoSistema=x");

		url.append("&formulario.versaoJava.nrVersaoSistema=x");
		url.append("&formulario.versaoJava.nrVersaoBd=1");

		return url.toString();
	}

	/**
	 * Turns failures into messages: it returns the parsed answer, or a fresh response whose
	 * EsMensagens holds an error that atualizarLicencas checks with contemErro.
	 */
	private RespostaSolicitacaoLicencaJson chamar(String envio)
	{
		RespostaSolicitacaoLicencaJson resposta = new RespostaSolicitacaoLicencaJson();
		String urlBase = SITE_SELTEBEX + LICENCA_V3;
		String jsonStringResposta = null;

		try
		{
			String url =  urlBase + "?" + envio;

			jsonStringResposta = invocarServicoViaGet(url, null);
			return new Gson().fromJson(jsonStringResposta, RespostaSolicitacaoLicencaJson.class);	
		}
		catch(FileNotFoundException e) 
		{ 
			// HttpURLConnection throws FileNotFoundException for a 404 or 410 status when the body
			// is read.
			resposta.getEsMensagens().adicionarNovoErro("Ocorreu um problema ao conectar com a URL:\n" + urlBase + "\n" + "favor entrar em contato com a Licentia Sistemas");
		}
		catch (JsonSyntaxException e)
		{
			// jsonStringResposta was set before Gson failed, so the raw body goes into the
			// message.
			resposta.getEsMensagens().adicionarNovoErro("Ocorreu um problema ao tentar processar a resposta \n" + "favor entrar em contato com a Licentia Sistemas" + "\n\n" + jsonStringResposta);
		}
		catch (Exception e)
		{
			resposta.getEsMensagens().adicionarNovoErro("Ocorreu um problema ao conectar com o WebService, \n" + 	"favor entrar em contato com a Licentia Sistemas passando os dados abaixo:", e);
		}
		return resposta;
	}

	/**
	 * Performs one GET and returns the whole body decoded as UTF-8, throwing failures to the
	 * caller. The cookie is added only for a non-null jSessionId; chamar passes null.
	 */
	public  String invocarServicoViaGet(String urlParaRequisicaoGet, String jSessionId) throws MalformedURLException, IOException, UnsupportedEncodingException, ProtocolException
	{
		URL url = new URL(urlParaRequisicaoGet);
		HttpURLConnection connection = (HttpURLConnection)url.openConnection();

		if(jSessionId != null)
		{
			connection.setRequestProperty("Cookie", "JSESSIONID="+ URLEncoder.encode(jSessionId, "UTF-8")); 
		}

		connection.setReadTimeout(TIME_OUT);
		connection.setRequestMethod("GET");
		connection.setDoOutput(true);
		String stringResposta = null;
		try(InputStream input = connection.getInputStream())
		{		
			byte[] bytes = IOUtils.toByteArray(input);

			stringResposta = new String(bytes, StandardCharsets.UTF_8);
			connection.disconnect();
		}
		return stringResposta;

	}
}
