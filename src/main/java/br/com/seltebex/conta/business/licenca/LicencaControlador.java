/*
 * Applies a batch of license grants and revocations sent as JSON, and answers two client lookups.
 * gravarLicencas parses the request, then in one transaction walks each entry. For each one it
 * finds the existing license by client and system SCA ids, deletes it when no date comes, and
 * otherwise updates the date or inserts a new license. An insert can first create the client, a
 * system instance with its links and two administrator roles, and, for a new client only, a link
 * and roles on a fixed instance. Every helper writes through the shared Conexao, so all of this
 * commits or rolls back together. The two recuperar methods each open their own short-lived
 * connection.
 */
package br.com.seltebex.conta.business.licenca;

import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.conta.business.SimNao;
import br.com.seltebex.conta.model.licenca.ClienteModel;
import br.com.seltebex.conta.model.licenca.LicencaModel;
import br.com.seltebex.conta.model.papel.NivelDeAutoridadePapel;
import br.com.seltebex.conta.model.papel.PapelModel;
import br.com.seltebex.conta.model.papel.PapelUsuarioModel;
import br.com.seltebex.conta.model.sistema.InstanciaClienteModel;
import br.com.seltebex.conta.model.sistema.InstanciaSistemaModel;
import br.com.seltebex.conta.model.sistema.ModuloModel;
import br.com.seltebex.conta.model.sistema.SistemaInstanciaModel;
import br.com.seltebex.conta.model.sistema.SistemaModel;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.conta.persistence.licenca.ClienteDAO;
import br.com.seltebex.conta.persistence.licenca.LicencaDAO;
import br.com.seltebex.conta.persistence.sistema.ModuloDAO;
import br.com.seltebex.conta.persistence.sistema.SistemaDAO;
import br.com.seltebex.dao.Conexao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.UUID;

public class LicencaControlador {

	/**
	 * Returns an HTTP-style status: 400 when the JSON cannot be parsed, has no licencas list, or
	 * any entry fails, and 200 once all entries are committed. An empty list still opens a
	 * transaction, commits nothing and returns 200.
	 */
	public Integer gravarLicencas(String json) {

		EnvioSolicitacaoLicencaSaasJson solicitacao = null;

		// Rewrites a midnight UTC suffix as a fixed -03:00 offset before parsing, so
		// "...T00:00:00.000Z" becomes "...T00:00:00.000-0300".
		json = json.replaceAll("T00:00:00.000Z", "T00:00:00.000-0300");

		try {
			Gson gson = new Gson();
			JsonReader reader = new JsonReader(new StringReader(json));
			// Lenient reading lets Gson accept input that strict JSON would reject, such as
			// unquoted names or single-quoted strings.
			reader.setLenient(true);
			solicitacao = (EnvioSolicitacaoLicencaSaasJson)gson.fromJson(reader, EnvioSolicitacaoLicencaSaasJson.class);

		} catch (Exception e) {
			return 400;
		}

		// A null result or a body without the licencas field is rejected before any connection is
		// opened.
		if (solicitacao == null || solicitacao.getLicencas() == null) {
			return 400;
		}

		// Opened as the license web-service user; try-with-resources closes it on every return,
		// including the 400 inside.
		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_LICENCA)) {

			conexao.beginTransaction();

			try {
				for (SolicitacaoLicencaSaasVO solicitacaoLicenca : solicitacao.getLicencas()) {

					// Looked up before the branch so that a delete can skip a missing license and
					// an upsert knows whether to insert.
					LicencaModel licenca = obterLicenca(conexao, solicitacaoLicenca);

					// A null date means revoke; for client 1 the getter supplies a fixed date
					// instead of the sent value.
					if (solicitacaoLicenca.getPodeLogarAte() == null) {
						deletarLicenca(conexao, licenca);
					} else {
						atualiza(conexao, solicitacaoLicenca, licenca);
					}
				}

				// Commit runs only after every entry succeeded; one failing entry also rolls back
				// the changes of the entries before it.
				conexao.commitTransaction();
			} catch (Exception e) {
				e.printStackTrace();
				conexao.rollbackTransaction();
				return 400;
			}

			return 200;
		}

	}

	/**
	 * Matches on the client's and system's SCA integer ids; a null result means no license exists
	 * for that pair.
	 */
	private LicencaModel obterLicenca(Conexao conexao, SolicitacaoLicencaSaasVO solicitacaoLicenca) {
		LicencaDAO licencaDAO = new LicencaDAO(conexao);
		LicencaModel  licenca = licencaDAO.buscarLicencaClienteEModuloSCA(solicitacaoLicenca.getIdCliente(), solicitacaoLicenca.getIdSistema());
		return licenca;
	}

	/**
	 * Upsert: a null license from obterLicenca means insert, otherwise only the date changes.
	 */
	private void atualiza(Conexao conexao, SolicitacaoLicencaSaasVO solicitacaoLicenca, LicencaModel licenca) {

		if (licenca == null) {
			inserirLicenca(conexao, solicitacaoLicenca);
		} else {
			atualizarLicenca(conexao, solicitacaoLicenca, licenca);
		}
	}

	/**
	 * Only podeLogarAte changes; the module and client of the existing license stay as they were.
	 */
	private void atualizarLicenca(Conexao conexao, SolicitacaoLicencaSaasVO solicitacaoLicenca, LicencaModel licenca) {

		licenca.setPodeLogarAte(solicitacaoLicenca.getPodeLogarAte());

		conexao.atualizar(licenca);
	}

	/**
	 * When no module matches the system's SCA id, nothing is written for this entry, no exception
	 * is raised and the batch still commits.
	 */
	private void inserirLicenca(Conexao conexao, SolicitacaoLicencaSaasVO solicitacaoLicenca) {

		ModuloDAO moduloDAO = new ModuloDAO(conexao);
		ClienteDAO clienteDAO = new ClienteDAO(conexao);

		ModuloModel modulo = moduloDAO.buscarModuloSCA(solicitacaoLicenca.getIdSistema());

		if (modulo != null) {

			ClienteModel cliente = clienteDAO.buscarClienteSCA(solicitacaoLicenca.getIdCliente());

			if (cliente == null) {

				// NOVO CLIENTE
				cliente = inserirNovoCliente(conexao, solicitacaoLicenca);

				// NOVO SISTEMA INSTANCIA DO SISTEMA
				SistemaInstanciaModel sistemaInstancia = inserirNovoSistemaInstanciaSistema(conexao, solicitacaoLicenca, modulo.getSistema());
				// NOVA INSTANCIA CLIENTE DO SISTEMA
				inserirNovaInstanciaClienteSistema(conexao, sistemaInstancia, cliente);
				// NOVA INSTANCIA SISTEMA SISTEMA
				inserirNovaInstanciaSistemaSistema(conexao, sistemaInstancia, modulo.getSistema());

				// NOVO PAPEL SISTEMA
				PapelModel papel = inserirNovoPapelSistema(conexao, sistemaInstancia, modulo.getSistema(), cliente);
				// NOVO PAPEL USUARIO SISTEMA
				inserirNovoPapelUsuarioSistema(conexao, papel);

				// NOVA INSTANCIA CLIENTE DA CONTA
				inserirNovaInstanciaClienteConta(conexao, cliente);

				// NOVO PAPEL CONTA
				PapelModel papelConta = inserirNovoPapelConta(conexao, cliente);
				// NOVO PAPEL USUARIO CONTA
				inserirNovoPapelUsuarioConta(conexao, papelConta);


			} else {

				// For an existing client the instance is looked up by client and module SCA ids.
				// In this branch the account-instance link and account roles are not created
				// again.
				SistemaInstanciaModel sistemaInstancia = new LicencaDAO(conexao).buscarSistemaInstanciaCliente(cliente.getIdNoSca(), modulo.getIdNoSca());

				if (sistemaInstancia == null) {
					// NOVO SISTEMA INSTANCIA DO SISTEMA
					sistemaInstancia = inserirNovoSistemaInstanciaSistema(conexao, solicitacaoLicenca, modulo.getSistema());
					// NOVA INSTANCIA CLIENTE DO SISTEMA
					inserirNovaInstanciaClienteSistema(conexao, sistemaInstancia, cliente);
					// NOVA INSTANCIA SISTEMA SISTEMA
					inserirNovaInstanciaSistemaSistema(conexao, sistemaInstancia, modulo.getSistema());

					// NOVO PAPEL SISTEMA
					PapelModel papel = inserirNovoPapelSistema(conexao, sistemaInstancia, modulo.getSistema(), cliente);
					// NOVO PAPEL USUARIO SISTEMA
					inserirNovoPapelUsuarioSistema(conexao, papel);
				}

			}

			// The license itself is inserted on every path that found a module, after whatever
			// client, instance and role rows that path needed.
			LicencaModel licenca = new LicencaModel();
			licenca.setModulo(modulo);
			licenca.setCliente(cliente);
			licenca.setPodeLogarAte(solicitacaoLicenca.getPodeLogarAte());

			conexao.inserir(licenca);

		}
	}

	/**
	 * Revoking a license that does not exist does nothing and raises no error.
	 */
	private void deletarLicenca(Conexao conexao, LicencaModel licenca) {
		if (licenca != null) {
			conexao.excluir(licenca);
		}
	}


	/**
	 * Returns the client's UUID for an SCA integer id, or null when none matches. The connection,
	 * opened as the integration user, is closed before the null check.
	 */
	public UUID recuperarIdClientePorIdNoSca(Integer idNoSca) {

		ClienteModel cliente = null;

		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
			cliente = new ClienteDAO(conexao).buscarClienteSCA(idNoSca);
		}

		if (cliente == null) {
			return null;
		} else {
			return cliente.getIdCliente();
		}
	}

	/**
	 * The client gets the SCA id and a generated name, so id 42 gives "Entidade 42". Callers go on
	 * to use the object that conexao.inserir returns.
	 */
	private ClienteModel inserirNovoCliente(Conexao conexao, SolicitacaoLicencaSaasVO solicitacaoLicenca) {
		ClienteModel cliente = new ClienteModel();
		cliente.setIdNoSca(solicitacaoLicenca.getIdCliente());
		cliente.setNome("Entidade " + solicitacaoLicenca.getIdCliente());

		cliente = (ClienteModel)conexao.inserir(cliente);
		return cliente;

	}

	/**
	 * The name drops " Seltebex" from the system name: "Compras Seltebex" for client 42 gives
	 * "Compras Entidade 42". The URL is descriptive text holding the client id.
	 */
	private SistemaInstanciaModel inserirNovoSistemaInstanciaSistema(Conexao conexao, SolicitacaoLicencaSaasVO solicitacaoLicenca, SistemaModel sistema) {

		SistemaInstanciaModel sistemaInstancia = new SistemaInstanciaModel();
		sistemaInstancia.setNome(sistema.getNome().replace(" Seltebex", "") + " Entidade " + solicitacaoLicenca.getIdCliente());
		sistemaInstancia.setUrl("URL que a entidade " + solicitacaoLicenca.getIdCliente() + " ira usar para acessar");

		sistemaInstancia = (SistemaInstanciaModel)conexao.inserir(sistemaInstancia);
		return sistemaInstancia;

	}

	/**
	 * Links the new instance to the client; the value returned by inserir is not used afterwards.
	 */
	private void inserirNovaInstanciaClienteSistema(Conexao conexao, SistemaInstanciaModel sistemaInstancia, ClienteModel cliente) {

		InstanciaClienteModel instanciaCliente = new InstanciaClienteModel();
		instanciaCliente.setCliente(cliente);
		instanciaCliente.setInstancia(sistemaInstancia);

		instanciaCliente = (InstanciaClienteModel)conexao.inserir(instanciaCliente);

	}

	/**
	 * Links the new instance to the module's system, so the instance is tied to both its client
	 * and its system.
	 */
	private void inserirNovaInstanciaSistemaSistema(Conexao conexao, SistemaInstanciaModel sistemaInstancia, SistemaModel sistema) {

		InstanciaSistemaModel instanciaSistema = new InstanciaSistemaModel();
		instanciaSistema.setInstancia(sistemaInstancia);
		instanciaSistema.setSistema(sistema);

		instanciaSistema = (InstanciaSistemaModel)conexao.inserir(instanciaSistema);

	}

	/**
	 * Creates two roles on the instance. The ADMINISTRADOR_SELTEBEX role is returned and gets the
	 * fixed users; the ADMINISTRADOR role gets no users here. Example name: "Administrador Compras
	 * da Entidade 42".
	 */
	private PapelModel inserirNovoPapelSistema(Conexao conexao, SistemaInstanciaModel sistemaInstancia, SistemaModel sistema, ClienteModel cliente) {

		PapelModel papel = new PapelModel();
		papel.setInstancia(sistemaInstancia);
		papel.setSistema(sistema);
		papel.setCliente(cliente);
		papel.setNome("Administrador Seltebex " + sistema.getNome().replace(" Seltebex", "") + " da Entidade " + cliente.getIdNoSca());
		papel.setNivelDeAutoridade(NivelDeAutoridadePapel.ADMINISTRADOR_SELTEBEX);
		papel.setPapelCidadao(SimNao.N.toString());

		papel = (PapelModel)conexao.inserir(papel);

		PapelModel papelAdm = new PapelModel();
		papelAdm.setInstancia(sistemaInstancia);
		papelAdm.setSistema(sistema);
		papelAdm.setCliente(cliente);
		papelAdm.setNome("Administrador " + sistema.getNome().replace(" Seltebex", "") + " da Entidade " + cliente.getIdNoSca());
		papelAdm.setNivelDeAutoridade(NivelDeAutoridadePapel.ADMINISTRADOR);
		papelAdm.setPapelCidadao(SimNao.N.toString());

		papelAdm = (PapelModel)conexao.inserir(papelAdm);


		return papel;

	}

	/**
	 * Grants the given role to two fixed user ids, neither marked as default.
	 * inserirNovoPapelUsuarioConta makes the same two grants on the account role.
	 */
	private void inserirNovoPapelUsuarioSistema(Conexao conexao, PapelModel papel) {

		PapelUsuarioModel papelUsuario = new PapelUsuarioModel();
		papelUsuario.setEhDefault(false);
		papelUsuario.setPapel(papel);
		UsuarioModel usuario = new UsuarioModel();
		usuario.setIdUsuario(UUID.fromString("53e9f07e-61bd-a81a-cf42-52b336b8008e"));
		papelUsuario.setUsuario(usuario);

		papelUsuario = (PapelUsuarioModel) conexao.inserir(papelUsuario);

		papelUsuario = new PapelUsuarioModel();
		papelUsuario.setEhDefault(false);
		papelUsuario.setPapel(papel);
		usuario = new UsuarioModel();
		usuario.setIdUsuario(UUID.fromString("04a2be72-a72e-4700-928d-127e04f5c76c"));
		papelUsuario.setUsuario(usuario);

		papelUsuario = (PapelUsuarioModel) conexao.inserir(papelUsuario);

	}


	/**
	 * Links the client to the instance found under a fixed UUID, the same one
	 * inserirNovoPapelConta uses.
	 */
	private void inserirNovaInstanciaClienteConta(Conexao conexao, ClienteModel cliente) {

		InstanciaClienteModel instanciaCliente = new InstanciaClienteModel();
		instanciaCliente.setCliente(cliente);

		SistemaInstanciaModel sistemaInstancia = new SistemaDAO(conexao).buscarSistemaInstanciaPorIdSistemaInstancia(UUID.fromString("1762aaf5-6ae2-10b1-f19a-1b8cee566357"));
		instanciaCliente.setInstancia(sistemaInstancia);

		instanciaCliente = (InstanciaClienteModel)conexao.inserir(instanciaCliente);

	}


	/**
	 * Follows the same two-role pattern as inserirNovoPapelSistema, but on the instance and system
	 * that one fixed UUID finds; it is passed to both lookups. For client 42 the names are
	 * "Administrador Seltebex Conta da Entidade 42" and "Administrador Conta da Entidade 42".
	 * Returns the ADMINISTRADOR_SELTEBEX role.
	 */
	private PapelModel inserirNovoPapelConta(Conexao conexao, ClienteModel cliente) {

		PapelModel papel = new PapelModel();

		SistemaInstanciaModel sistemaInstancia = new SistemaDAO(conexao).buscarSistemaInstanciaPorIdSistemaInstancia(UUID.fromString("1762aaf5-6ae2-10b1-f19a-1b8cee566357"));
		papel.setInstancia(sistemaInstancia);

		SistemaModel sistema = new SistemaDAO(conexao).buscarSistemaProIdSistema(UUID.fromString("1762aaf5-6ae2-10b1-f19a-1b8cee566357"));
		papel.setSistema(sistema);

		papel.setCliente(cliente);
		papel.setNome("Administrador Seltebex Conta da Entidade " + cliente.getIdNoSca());
		papel.setNivelDeAutoridade(NivelDeAutoridadePapel.ADMINISTRADOR_SELTEBEX);
		papel.setPapelCidadao(SimNao.N.toString());

		papel = (PapelModel)conexao.inserir(papel);

		PapelModel papelAdm = new PapelModel();
		papelAdm.setInstancia(sistemaInstancia);
		papelAdm.setSistema(sistema);
		papelAdm.setCliente(cliente);
		papelAdm.setNome("Administrador Conta da Entidade " + cliente.getIdNoSca());
		papelAdm.setNivelDeAutoridade(NivelDeAutoridadePapel.ADMINISTRADOR);
		papelAdm.setPapelCidadao(SimNao.N.toString());

		papelAdm = (PapelModel)conexao.inserir(papelAdm);

		return papel;

	}

	private void inserirNovoPapelUsuarioConta(Conexao conexao, PapelModel papel) {

		PapelUsuarioModel papelUsuario = new PapelUsuarioModel();
		papelUsuario.setEhDefault(false);
		papelUsuario.setPapel(papel);
		UsuarioModel usuario = new UsuarioModel();
		usuario.setIdUsuario(UUID.fromString("53e9f07e-61bd-a81a-cf42-52b336b8008e"));
		papelUsuario.setUsuario(usuario);

		papelUsuario = (PapelUsuarioModel) conexao.inserir(papelUsuario);


		papelUsuario = new PapelUsuarioModel();
		papelUsuario.setEhDefault(false);
		papelUsuario.setPapel(papel);
		usuario = new UsuarioModel();
		usuario.setIdUsuario(UUID.fromString("04a2be72-a72e-4700-928d-127e04f5c76c"));
		papelUsuario.setUsuario(usuario);

		papelUsuario = (PapelUsuarioModel) conexao.inserir(papelUsuario);

	}

	/**
	 * Mirrors recuperarIdClientePorIdNoSca, keyed by the client UUID, and returns the name or
	 * null.
	 */
	public String recuperarNomeClientePorIdCliente(UUID idCliente) {

		ClienteModel cliente = null;

		try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
			cliente = new ClienteDAO(conexao).buscarClientePorIdCliente(idCliente);
		}

		if (cliente == null) {
			return null;
		} else {
			return cliente.getNome();
		}
	}

}
