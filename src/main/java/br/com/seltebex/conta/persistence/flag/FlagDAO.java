/*
 * Reads and writes flag records through the shared Conexao, one query per method built as text
 * plus named parameters in a ConsultaComParametros. The lookup by description matches one user and
 * client, while the reverse lookup returns the users whose active flag matches. gravar picks
 * insert or update from whether the entity already has an id.
 */
package br.com.seltebex.conta.persistence.flag;

import br.com.seltebex.conta.model.flag.FlagModel;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.List;
import java.util.UUID;

public class FlagDAO {

	private Conexao conexao;

	public FlagDAO(Conexao conexao) {
		this.conexao = conexao;
	}
	
	
	/**
	 * Matches the flag text exactly, together with the user and client. flagAtiva is not filtered,
	 * unlike buscarUsuariosPorFlag, so inactive rows come back too.
	 */
	public List<FlagModel> buscarFlagPorIdUsuarioEDescricao(String flagDescricao, UsuarioModel usuario, UUID idCliente) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT flag ");
		consulta.concatenar(" FROM FlagModel flag ");
		consulta.concatenar(" WHERE flag.flag = :flagDescricao ");
		consulta.concatenar(" AND flag.usuario = :usuario");
		consulta.concatenar(" AND flag.idCliente = :idCliente");
		
		consulta.adicionarParametro("idCliente", idCliente);
		consulta.adicionarParametro("usuario", usuario);
		consulta.adicionarParametro("flagDescricao", flagDescricao);
		
		return this.conexao.buscar(consulta);
	}
	
	
	/**
	 * A null idFlag marks a new entity and goes to inserir. Any other value goes to atualizar. The
	 * caller gets back whatever Conexao returns for that call.
	 */
	public FlagModel gravar(FlagModel entidade) {
		if(entidade.getIdFlag() == null) {
			return this.conexao.inserir(entidade);
		}
		
		return this.conexao.atualizar(entidade);
	}
	
	
	
	/**
	 * Projects flag.usuario rather than the flag, and keeps only rows whose flagAtiva is 'S'.
	 */
	public List<UsuarioModel> buscarUsuariosPorFlag(String flagDescricao, UUID idCliente) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT flag.usuario ");
		consulta.concatenar(" FROM FlagModel flag ");
		consulta.concatenar(" WHERE flag.flag = :flagDescricao ");
		consulta.concatenar(" AND flag.idCliente = :idCliente");
		consulta.concatenar(" AND flag.flagAtiva = 'S'");
		
		consulta.adicionarParametro("idCliente", idCliente);
		consulta.adicionarParametro("flagDescricao", flagDescricao);
		
		return this.conexao.buscar(consulta);
	}
	
}
