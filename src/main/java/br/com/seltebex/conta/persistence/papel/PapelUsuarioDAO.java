/*
 * Reads and writes user-role links (PapelUsuarioModel) through a Conexao passed in by the caller.
 * The list and lookup methods build JPQL text with named parameters in a ConsultaComParametros and
 * hand it to the connection. gravar and excluir pass the entity straight to that connection. The
 * class keeps no state except the connection and never opens or closes it.
 */
package br.com.seltebex.conta.persistence.papel;

import br.com.seltebex.conta.model.papel.PapelUsuarioModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.List;
import java.util.UUID;

public class PapelUsuarioDAO
{
	private Conexao conexao;

	public PapelUsuarioDAO(Conexao conexao)
	{
		this.conexao = conexao;
	}

	/**
	 * 
	 * Retorna lista de PapelUsuario associados x Usuario
	 * 
	 * @param idUsuario
	 * @return
	 */
	public List<PapelUsuarioModel> listarPapelUsuariosPorIdUsuario(UUID idUsuario)
	{
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT papelUsuario ");
		consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
		// JOIN FETCH loads each link's papel in the same query, so callers can read the role
		// without another lookup. usuario is joined only to filter by id.
		consulta.concatenar(" JOIN FETCH papelUsuario.papel papel ");
		consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
		consulta.concatenar(" WHERE usuario.idUsuario = :idUsuario ");
		consulta.adicionarParametro("idUsuario", idUsuario);

		return conexao.buscar(consulta);
	}

	public List<PapelUsuarioModel> listarPapeisUsuarioPorIdUsuarioEIdCliente(UUID idUsuario, UUID idCliente)
	{
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT papelUsuario ");
		consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
		consulta.concatenar(" JOIN FETCH papelUsuario.papel papel ");
		consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
		consulta.concatenar(" WHERE usuario.idUsuario = :idUsuario ");
		// Narrows the result to roles owned by the given client, reached through papel.cliente.
		consulta.concatenar(" AND papel.cliente.idCliente = :idCliente ");
		consulta.adicionarParametro("idUsuario", idUsuario);
		consulta.adicionarParametro("idCliente", idCliente);

		return conexao.buscar(consulta);
	}

	/**
	 * 
	 * Retorna o primeiro PapelUsuario que associa o Usuario x Papel
	 * 
	 * @param idUsuario
	 * @param idPapel
	 * @return
	 */
	public PapelUsuarioModel buscarPapelUsuariosPorIdUsuarioEIdPapel(UUID idUsuario, UUID idPapel)
	{
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT papelUsuario ");
		consulta.concatenar(" FROM PapelUsuarioModel papelUsuario ");
		// A plain JOIN here, unlike the list methods, so papel is only used to filter and is not
		// fetched with the result.
		consulta.concatenar(" JOIN papelUsuario.papel papel ");
		consulta.concatenar(" JOIN papelUsuario.usuario usuario ");
		consulta.concatenar(" WHERE papel.idPapel = :idPapel ");
		consulta.concatenar(" AND usuario.idUsuario = :idUsuario ");
		consulta.adicionarParametro("idUsuario", idUsuario);
		consulta.adicionarParametro("idPapel", idPapel);

		// The cast relies on the query selecting PapelUsuarioModel. When several links match, only
		// the first result from buscarPrimeiroResultado is returned.
		return (PapelUsuarioModel) conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * Persiste um PapelUsuario
	 * 
	 * @param entidade
	 * @return
	 */
	public PapelUsuarioModel gravar(PapelUsuarioModel entidade)
	{
		// A null id marks an entity not yet stored, so it is inserted. Any entity with an id is
		// updated. Either way, the instance Conexao returns is passed back to the caller.
		if (entidade.getIdPapelUsuario() == null)
		{
			return this.conexao.inserir(entidade);
		}
		else
		{
			return this.conexao.atualizar(entidade);
		}
	}

	/**
	 * Remove <code>PapelUsuario</code> do banco.
	 * 
	 * @param entidade
	 */
	public void excluir(PapelUsuarioModel entidade)
	{
		this.conexao.excluir(entidade);
	}
}
