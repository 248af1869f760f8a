/*
 * Reads and writes policy records through a Conexao given by the caller, building queries with
 * named parameters. Lookups by id and by chave take the first result, list queries return every
 * match, and gravar chooses between insert and update by whether the id is set.
 */
package br.com.seltebex.conta.persistence.protecao.dados;

import br.com.seltebex.conta.model.protecao.dados.PoliticaModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.List;
import java.util.UUID;

public class PoliticaDAO {

    /**
     * Supplied and owned by the caller; this class never opens or closes it.
     */
    private Conexao conexao;

    public PoliticaDAO(Conexao conexao) {
        this.conexao = conexao;
    }

    /**
     * Lista os regitros de Politicas, conforme o parametro indicativo de possuir modelo.
     */
    public List<PoliticaModel> listarPoliticas(boolean possuiModelo) {

        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT politica ");
        consulta.concatenar(" FROM PoliticaModel politica ");
        // With false no filter is added, so every policy is listed, including those that have a
        // model.
        if (possuiModelo) {
            consulta.concatenar(" WHERE politica.modelo IS NOT NULL ");
        }
        return conexao.buscar(consulta);
    }

    /**
     * Busca Politica pelo ID.
     */
    public PoliticaModel buscarPoliticaPorIdPolitica(UUID idPolitica) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT politica ");
        consulta.concatenar(" FROM PoliticaModel politica ");
        consulta.concatenar(" WHERE politica.idPolitica = :idPolitica ");
        consulta.adicionarParametro("idPolitica", idPolitica);
        return (PoliticaModel) conexao.buscarPrimeiroResultado(consulta);
    }

    /**
     * Busca Politica pela chave informada.
     */
    public PoliticaModel buscarPoliticaPelaChave(String chave) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT politica ");
        consulta.concatenar(" FROM PoliticaModel politica ");
        consulta.concatenar(" WHERE politica.chave = :chave ");
        consulta.adicionarParametro("chave", chave);
        // First-result lookup, so if several policies share a chave, one of them is returned.
        return (PoliticaModel) conexao.buscarPrimeiroResultado(consulta);
    }

    /**
     * Insere ou atualiza o registro de Politica.
     */
    public PoliticaModel gravar(PoliticaModel politica) {
        // A null id marks a new record; the caller gets back the object that Conexao returns, not
        // necessarily the argument.
        if (politica.getIdPolitica() == null) {
            return conexao.inserir(politica);

        } else {
            return conexao.atualizar(politica);
        }
    }
}
