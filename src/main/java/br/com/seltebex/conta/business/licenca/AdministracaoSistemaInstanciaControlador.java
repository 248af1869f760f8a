/*
 * Backs the system-instance admin screens and two JSON lookups of system URLs. Each operation
 * opens its own Conexao in a try-with-resources block, queries or writes through SistemaDAO, and
 * turns models into view objects once the connection is closed. Listing, lookup and update connect
 * with the session passed to the constructor, while the two URL lookups connect as the fixed
 * integration user instead. Update validates first, then loads the existing record, copies the
 * form onto it and writes it in a transaction. Failures come back as EsMensagens, not as thrown
 * exceptions.
 */
package br.com.seltebex.conta.business.licenca;

import br.com.seltebex.autorizacao.util.constantes.SistemaIds;
import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.conta.model.sistema.InstanciaSistemaModel;
import br.com.seltebex.conta.model.sistema.SistemaInstanciaModel;
import br.com.seltebex.conta.persistence.sistema.SistemaDAO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.front.paginacao.Pagina;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class AdministracaoSistemaInstanciaControlador {

	/**
	 * Session used to open the connection in every method except the two URL lookups, which ignore
	 * it.
	 */
	private ContaSessaoJwt sessaoJwt;

	public AdministracaoSistemaInstanciaControlador(ContaSessaoJwt sessaoJwt) {
		this.sessaoJwt = sessaoJwt;
	}

	/**
	 * A null form is replaced by a new one, so its own defaults drive the query. The same form
	 * object is returned with its page filled in.
	 */
	public SistemaInstanciaFormularioListagem carregarTelaListagem(SistemaInstanciaFormularioListagem formulario) {
		if (formulario == null) {
			formulario = new SistemaInstanciaFormularioListagem();
		}

		Pagina<InstanciaSistemaModel> paginaInstancias;

		try (Conexao conexao = new Conexao(this.sessaoJwt)) {
			paginaInstancias = new SistemaDAO(conexao).listarInstanciaSistemaPaginado(formulario.getNumeroPaginaAtual(),
					formulario.getRegistrosPorPagina(), formulario.getOrdenacao(), formulario.getBusca());
		}

		formulario.setPaginaInstancias(this.converterPaginaSistemaInstanciaModelParaSistemaInstanciaListagemVo(paginaInstancias));

		return formulario;
	}

	/**
	 * Keeps the total count from the source page rather than the size of the converted list, so
	 * paging still reflects every match. Example: 10 rows out of 57 matches give a page of 10 VOs
	 * with total 57.
	 */
	private Pagina<SistemaInstanciaVO> converterPaginaSistemaInstanciaModelParaSistemaInstanciaListagemVo(
			Pagina<InstanciaSistemaModel> paginaInstancias) {
		List<SistemaInstanciaVO> instanciasVo;

		instanciasVo = paginaInstancias.getRegistros().stream().map(instancia -> new SistemaInstanciaVO(instancia))
				.collect(Collectors.toList());

		return new Pagina<>(instanciasVo, paginaInstancias.getQuantidadeTotal());
	}

	/**
	 * Returns a form in every case: either carrying the found instance, or carrying only an error
	 * message when the id matches nothing.
	 */
	public SistemaInstanciaFormulario buscar(UUID idInstanciaSistema) {
		SistemaInstanciaFormulario formulario = new SistemaInstanciaFormulario();
		EsMensagens esMensagens = new EsMensagens();
		InstanciaSistemaModel instanciaSistema;

		try (Conexao conexao = new Conexao(this.sessaoJwt)) {
			instanciaSistema = new SistemaDAO(conexao)
					.buscarInstanciaSistemaModelPorIdInstanciaSistema(idInstanciaSistema);
		}

		if (instanciaSistema == null) {
			esMensagens.adicionarNovoErro("Sistema instância não encontrado.");
			formulario.setEsMensagens(esMensagens);

			return formulario;
		}

		formulario.setSistemaInstancia(new SistemaInstanciaVO(instanciaSistema));

		return formulario;
	}

	/**
	 * Name and URL are checked independently, so one call can report up to two errors. A value of
	 * exactly 100 characters passes and 101 fails, for example a null name plus a 101-character
	 * URL yields two errors.
	 */
	public EsMensagens validarSistemaInstancia(SistemaInstanciaVO instancia) {
		EsMensagens esMensagens = new EsMensagens();

		if (instancia.getNome() == null) {
			esMensagens.adicionarNovoErro("Nome é obrigatório.");
		} else if (instancia.getNome().length() > 100) {
			esMensagens.adicionarNovoErro("Nome excede o tamanho máximo (100).");
		}

		if (instancia.getUrl() == null) {
			esMensagens.adicionarNovoErro("URL é obrigatório.");
		} else if (instancia.getUrl().length() > 100) {
			esMensagens.adicionarNovoErro("URL excede o tamanho máximo (100).");
		}

		return esMensagens;
	}

	/**
	 * Validation runs before any connection is opened, so invalid input never reaches the database
	 * and returns only the validation errors.
	 */
	public EsMensagens atualizar(UUID idSistemaInstancia, SistemaInstanciaFormulario formulario) {
		if (formulario == null) {
			formulario = new SistemaInstanciaFormulario();
		}

		EsMensagens esMensagens = new EsMensagens();

		esMensagens.adicionar(this.validarSistemaInstancia(formulario.getSistemaInstancia()));

		if (esMensagens.contemErro()) {
			return esMensagens;
		}

		try (Conexao conexao = new Conexao(this.sessaoJwt)) {
			SistemaDAO sistemaDAO = new SistemaDAO(conexao);
			// The record is loaded first so that gravar saves changes onto an existing row. An
			// unknown id returns an error before any transaction starts.
			SistemaInstanciaModel instancia = sistemaDAO.buscarSistemaInstanciaPorIdSistemaInstancia(idSistemaInstancia);

			if (instancia == null) {
				esMensagens.adicionarNovoErro("Sistema instância não encontrado.");

				return esMensagens;
			}

			instancia = formulario.popularSistemaInstanciaModelAtravesDoFormulario(instancia);
			// The transaction starts only after the form values are copied, so it covers just the
			// write and the commit.
			conexao.beginTransaction();

			try {
				instancia = sistemaDAO.gravar(instancia);
				conexao.commitTransaction();
				esMensagens.adicionarNovoSucessoAtualizacao();
			} catch (Exception e) {
				conexao.rollbackTransaction();
				esMensagens.adicionarNovoErro(e);
			}
		}

		return esMensagens;
	}

	/**
	 * Connects as the integration user, not the session. Each result row is an Object[] whose
	 * first five positions map in order to client name, system id, system name, instance name and
	 * URL. A null column stays null, and sigla and img are left null. A malformed idCliente makes
	 * UUID.fromString throw before any query runs.
	 */
	public String buscarListaDeUrlSistemasPorIdClienteECpfUsuario(String idCliente, String cpf) {
		List<Object> litRetorno;
		List<ClienteSistemaInstanciaVO> listClienteSistemaInstancia = new ArrayList<>();
		ObjectMapper objectMapper = new ObjectMapper();
		String json = "";

		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
			litRetorno = new SistemaDAO(conexao).buscarListaDeUrlSistemasPorIdClienteECpfUsuario(UUID.fromString(idCliente), cpf );
		}

		for (Object retorno : litRetorno) {

			Object[] vetor = (Object[]) retorno;
			String nomeCliente = (vetor[0] != null) ? vetor[0].toString() : null;
			String idSistema    = (vetor[1] != null) ? vetor[1].toString() : null;
			String nomeSistema  = (vetor[2] != null) ? vetor[2].toString() : null;
			String nomeInstancia = (vetor[3] != null) ? vetor[3].toString() : null;
			String url = (vetor[4] != null) ? vetor[4].toString() : null;

			listClienteSistemaInstancia.add(new ClienteSistemaInstanciaVO(nomeCliente ,idSistema ,nomeSistema ,nomeInstancia ,url ,null ,null ));
		}

		// If serialization fails, the trace is printed and the initial empty string is returned
		// instead of JSON.
		try {
			json = objectMapper.writeValueAsString(listClienteSistemaInstancia);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * Uses the same row layout as the lookup by client. Two fixed system ids get a path suffix, a
	 * sigla and an image key. All other rows keep empty sigla and img, and the filter below then
	 * drops every row whose id matches neither SistemaIds constant.
	 */
	public String buscarListaDeUrlSistemasPorIdNoSca(Integer idnosca) {
		List<Object> litRetorno;
		List<ClienteSistemaInstanciaVO> listClienteSistemaInstancia = new ArrayList<>();
		ObjectMapper objectMapper = new ObjectMapper();
		String json = "";

		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
			litRetorno = new SistemaDAO(conexao).buscarListaDeUrlSistemasPorIdNoSca(idnosca );
		}

		for (Object retorno : litRetorno) {

			Object[] vetor = (Object[]) retorno;
			String nomeCliente = (vetor[0] != null) ? vetor[0].toString() : null;
			String idSistema    = (vetor[1] != null) ? vetor[1].toString() : null;
			String nomeSistema  = (vetor[2] != null) ? vetor[2].toString() : null;
			String nomeInstancia = (vetor[3] != null) ? vetor[3].toString() : null;
			String url = (vetor[4] != null) ? vetor[4].toString() : null;
			StringBuilder urlBilder = new StringBuilder(url);
			String sigla = "";
			String img = "";

			// A row with this id gets "/tramitacaoProcesso" appended to its URL, so a base of
			// "/app" becomes "/app/tramitacaoProcesso".
			if( idSistema.contentEquals("fe5fa9aa-90dd-d42f-ba3b-5769505bdc78")) {
				urlBilder.append("/tramitacaoProcesso");
				sigla = "E-PROCESSOS";
				img = "stp";
			}

			if( idSistema.contentEquals("078e4718-e9cd-312e-029c-242089a5143e")) {
				urlBilder.append("/almoxarifado");
				sigla = "ALMOXARIFADO";
				img = "esadmin";
			}

			listClienteSistemaInstancia.add(new ClienteSistemaInstanciaVO(nomeCliente ,idSistema ,nomeSistema ,nomeInstancia ,urlBilder.toString() ,sigla ,img ));
		}

		// The filter runs after the mapping, so the output holds only rows for those two systems.
		listClienteSistemaInstancia = listClienteSistemaInstancia.stream()
				.filter(sc -> sc.getIdSistema().equals(SistemaIds.ALMOXARIFADO.getIdSistemaString())
						|| sc.getIdSistema().equals(SistemaIds.TRAMITACAO_PROCESSO.getIdSistemaString()))
				.collect(Collectors.toList());

		try {
			json = objectMapper.writeValueAsString(listClienteSistemaInstancia);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}

		return json;
	}

}
