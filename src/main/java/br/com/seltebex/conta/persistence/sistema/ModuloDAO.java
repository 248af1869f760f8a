/*
 * Looks up modules through a Conexao given by the caller: by idNoSca, by primary key, by system id
 * or list of system ids, and by siglaSistema. The single-module queries use buscarResultadoUnico
 * rather than a first-result lookup, the primary-key lookup loads the entity class directly, and
 * the list query returns every match.
 */
package br.com.seltebex.conta.persistence.sistema;

import br.com.seltebex.conta.model.sistema.ModuloModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.List;
import java.util.UUID;

public class ModuloDAO {

    private Conexao conexao;
    
    public ModuloDAO(Conexao conexao) {
        this.conexao = conexao;
    }

    /**
     * Takes the numeric idNoSca, not the UUID primary key; how several matching modules are
     * handled depends on buscarResultadoUnico in Conexao.
     */
    public ModuloModel buscarModuloSCA(Integer idModulo) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar("SELECT modulo ");
        consulta.concatenar("FROM ModuloModel modulo ");
        consulta.concatenar("WHERE modulo.idNoSca = :idModulo ");
        consulta.adicionarParametro("idModulo", idModulo);

        return (ModuloModel) conexao.buscarResultadoUnico(consulta);
    }
    
    /**
     * Busca os modulos conforme id de Sistema informado.
     * 
     * @param idSistemas lista de IDs de Sistemas
     */
    public List<ModuloModel> buscarModuloPorListaDeIdSistemas(List<UUID> idSistemas) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar("SELECT modulo ");
        consulta.concatenar("FROM ModuloModel modulo ");
        consulta.concatenar("JOIN modulo.sistema sistema ");
        consulta.concatenar("WHERE sistema.idSistema IN ( :idSistemas ) ");
        consulta.adicionarParametro("idSistemas", idSistemas);

        return conexao.buscar(consulta);
    }

    /**
     * Loads by primary key through the entity class instead of a written query.
     */
    public ModuloModel buscarModuloPorIdModulo(UUID idModulo) {
        return conexao.buscar(ModuloModel.class, idModulo);
    }

    /**
     * Matches the module's own siglaSistema field, the same one checked when filtering licences in
     * the role cache.
     */
    public ModuloModel buscarModuloPorSiglaSistema(String siglaSistema) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar("SELECT modulo ");
        consulta.concatenar("FROM ModuloModel modulo ");
        consulta.concatenar("WHERE modulo.siglaSistema = :siglaSistema ");
        consulta.adicionarParametro("siglaSistema", siglaSistema);

        return (ModuloModel) conexao.buscarResultadoUnico(consulta);
    }
    
    /**
     * Returns only the module's UUID, selected as modulo.idModulo, and not the module model; it
     * expects a single module for the given system.
     */
    public UUID buscarModuloModelPorIdSistema(UUID idSistema) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar("SELECT modulo.idModulo ");
        consulta.concatenar("FROM ModuloModel modulo ");
        consulta.concatenar("JOIN modulo.sistema sistema ");
        consulta.concatenar("WHERE sistema.idSistema = :idSistema ");
        consulta.adicionarParametro("idSistema", idSistema);

        return (UUID) conexao.buscarResultadoUnico(consulta);

    }
}
