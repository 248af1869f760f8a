/*
 * Reads and writes menu actions through a Conexao supplied by the caller, which this class never
 * opens or closes. Most queries are JPQL over entity names, built piece by piece with
 * ConsultaComParametros and named parameters. The external-link queries are native SQL over table
 * names, run through buscarSqlNativo. Several queries wrap a subquery in "idAcao IN (...)" so the
 * outer select returns whole AcaoModel entities or ordered ids, and the tree queries return
 * Object[] rows with a has-children flag computed by a correlated count.
 */
package br.com.seltebex.conta.persistence.papel;

import br.com.seltebex.autorizacao.util.constantes.SistemaIds;
import br.com.seltebex.conta.business.acesso.externo.AcessoExternoVO;
import br.com.seltebex.conta.model.papel.AcaoModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AcaoDAO {

    /**
     * Owned by the caller; every query and write in this class goes through this one instance.
     */
    private Conexao conexao;

    public AcaoDAO(Conexao conexao) {
        this.conexao = conexao;
    }

    /**
     * Each row is papel id, papel name, system name, module name, action id and action
     * description, with one row per action of every module of the papel's system. Actions are tied
     * to modules only through the WHERE condition, not a JOIN.
     */
    public List<Object[]> buscarAcaoPorIdPapel(UUID idPapel) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT papel.idPapel, papel.nome, sistema.nome, modulos.nome, acao.idAcao, acao.descricao ");
        consulta.concatenar(" FROM PapelModel papel, AcaoModel acao ");
        consulta.concatenar(" JOIN papel.sistema sistema ");
        consulta.concatenar(" JOIN sistema.modulos modulos ");
        consulta.concatenar(" WHERE modulos.idModulo = acao.modulo.idModulo ");
        consulta.concatenar(" AND papel.idPapel = :idPapel ");
        consulta.adicionarParametro("idPapel", idPapel);

        return conexao.buscar(consulta);
    }

    /**
     * Returns AcaoModel entities of the given system that are not marked somenteSeltebex and have
     * a class. For CONTA every such action is returned and idCliente is ignored.
     */
    public List<AcaoModel> buscarAcoesPorIdClienteEIdSistema(UUID idCliente, UUID idSistema) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT menu FROM AcaoModel menu WHERE menu.idAcao IN ( ");
        consulta.concatenar(" SELECT acao.idAcao ");

        //se não for o conta.. Deve-se filtrar apenas as ações das licenças
        if (!idSistema.equals(SistemaIds.CONTA.getIdSistema())) {
            // Adds the licenca and cliente aliases that the second CONTA check below relies on.
            // Both checks test the same condition, so they must stay in step or the query refers
            // to an undefined alias or binds an unused parameter.
            consulta.concatenar(" FROM AcaoModel acao, LicencaModel licenca ");
            consulta.concatenar(" JOIN licenca.cliente cliente ");
        } else {
            consulta.concatenar(" FROM AcaoModel acao ");
        }

        consulta.concatenar(" JOIN acao.modulo modulo ");
        consulta.concatenar(" JOIN modulo.sistema sistema ");
        consulta.concatenar(" WHERE sistema.idSistema = :idSistema ");
        consulta.adicionarParametro("idSistema", idSistema);
        //ações que não são para seltebex
        consulta.concatenar(" AND acao.somenteSeltebex = :somenteSeltebex ");
        consulta.adicionarParametro("somenteSeltebex", false);

        if (!idSistema.equals(SistemaIds.CONTA.getIdSistema())) {
            // Several licences for the same module give duplicate subquery rows, which the outer
            // IN collapses into one entity each.
            consulta.concatenar(" AND licenca.modulo.idModulo = modulo.idModulo ");
            consulta.concatenar(" AND cliente.idCliente = :idCliente ");
            consulta.adicionarParametro("idCliente", idCliente);
        }

        // somente ações cuja classe não seja nula
        consulta.concatenar(" AND acao.classe IS NOT NULL ");
        consulta.concatenar(" ) ");
        return conexao.buscar(consulta);
    }

    /**
     * Ids of actions in the TRAMITACAO_PROCESSO system whose link is one of the four listed paths,
     * excluding somenteSeltebex ones, ordered by menu order.
     */
    public List<UUID> buscarIdsAcoesExternasEProcessos() {
        ConsultaComParametros consulta = new ConsultaComParametros();
        // The outer query selects only ids, so this returns UUIDs, and the IN wrapper lets the
        // ordering use menu.ordem.
        consulta.concatenar(" SELECT idAcao FROM AcaoModel menu WHERE menu.idAcao IN ( ");
        consulta.concatenar("	SELECT acao.idAcao ");
        consulta.concatenar("		FROM AcaoModel acao ");
        consulta.concatenar("		JOIN acao.modulo modulo ");
        consulta.concatenar("		JOIN modulo.sistema sistema ");
        consulta.concatenar(" 		WHERE sistema.idSistema = :idSistema ");
        consulta.adicionarParametro("idSistema", SistemaIds.TRAMITACAO_PROCESSO.getIdSistema());
        consulta.concatenar("		AND acao.somenteSeltebex = :somenteSeltebex ");
        consulta.adicionarParametro("somenteSeltebex", false);
        consulta.concatenar(" 		AND (acao.link = '/abertura-processo' OR acao.link = '/consulta-processo' OR acao.link = '/esqueci-processo' OR acao.link = '/consulta-anexo-assinado') ");
        consulta.concatenar(" ) ");
        consulta.concatenar(" ORDER BY menu.ordem ");
        return conexao.buscar(consulta);
    }

    /**
     * Walks instanciacliente to sistemainstancia, instanciasistema, sistema, modulo and acao,
     * limited to the client and the TRAMITACAO_PROCESSO system. Each element is a row holding the
     * action id cast to a 36-character string and the link joined with the client's idNoSca. For
     * example, "/consulta-processo" with idNoSca 42 gives "/consulta-processo/entidade/42".
     */
    public List<Object> buscarIdsAcoesExternasEProcessosCidadao(UUID idCliente) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar("  SELECT CAST(acao.idAcao AS CHAR(36)), CONCAT(acao.link, '/entidade/', cliente.idNoSca)  ");
        consulta.concatenar("  FROM instanciacliente instanciaCliente  ");
        consulta.concatenar("  JOIN sistemainstancia ON sistemainstancia.idsistemainstancia = instanciacliente.idsistemainstancia  ");
        consulta.concatenar("  JOIN instanciasistema ON instanciasistema.idsistemainstancia = sistemainstancia.idsistemainstancia  ");
        consulta.concatenar("  JOIN cliente ON cliente.idcliente = instanciacliente.idcliente  ");
        consulta.concatenar("  JOIN sistema ON sistema.idsistema = instanciasistema.idsistema  ");
        consulta.concatenar("  JOIN modulo ON modulo.idsistema = sistema.idsistema  ");
        consulta.concatenar("  JOIN acao ON acao.idmodulo = modulo.idmodulo  ");
        consulta.concatenar("  WHERE cliente.idcliente = :idCliente  ");
        consulta.concatenar("  AND sistema.idSistema = :idSistema ");
        consulta.concatenar("  AND (acao.link = '/abertura-processo' OR acao.link = '/consulta-processo' OR acao.link = '/esqueci-processo' OR acao.link = '/consulta-anexo-assinado')  ");
        consulta.concatenar("  ORDER BY acao.ordem  ");

        consulta.adicionarParametro("idSistema", SistemaIds.TRAMITACAO_PROCESSO.getIdSistema());
        consulta.adicionarParametro("idCliente", idCliente);

        return conexao.buscarSqlNativo(consulta);
    }

    /**
     * Uses the same table path and link filter as the citizen query but has no system restriction,
     * so matching actions from any system of the client's instances are returned. The full URL
     * joins the instance URL, system URL, "/#", the link, "/entidade/" and idNoSca.
     */
    public List<AcessoExternoVO> buscarUrlsExternasEProcessos(UUID idCliente) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar("  SELECT acao.link, CONCAT(sistemainstancia.url, sistema.url, '/#', acao.link, '/entidade/', cliente.idNoSca)  ");
        consulta.concatenar("  FROM instanciacliente instanciaCliente  ");
        consulta.concatenar("  JOIN sistemainstancia ON sistemainstancia.idsistemainstancia = instanciacliente.idsistemainstancia  ");
        consulta.concatenar("  JOIN instanciasistema ON instanciasistema.idsistemainstancia = sistemainstancia.idsistemainstancia  ");
        consulta.concatenar("  JOIN cliente ON cliente.idcliente = instanciacliente.idcliente  ");
        consulta.concatenar("  JOIN sistema ON sistema.idsistema = instanciasistema.idsistema  ");
        consulta.concatenar("  JOIN modulo ON modulo.idsistema = sistema.idsistema  ");
        consulta.concatenar("  JOIN acao ON acao.idmodulo = modulo.idmodulo  ");
        consulta.concatenar("  WHERE cliente.idcliente = :idCliente  ");
        consulta.concatenar("  AND (acao.link = '/abertura-processo' OR acao.link = '/consulta-processo' OR acao.link = '/esqueci-processo' OR acao.link = '/consulta-anexo-assinado')  ");
        consulta.concatenar("  ORDER BY acao.ordem  ");

        consulta.adicionarParametro("idCliente", idCliente);
        List<Object> resultadosObj = conexao.buscarSqlNativo(consulta);
        List<AcessoExternoVO> resultadosVo = new ArrayList<>();
        for(Object item : resultadosObj) {
            // Native queries with two columns come back as Object[] rows, where index 0 is
            // acao.link and index 1 is the built URL.
            Object[] resultArray = (Object[])item;
            AcessoExternoVO resultadoVo = new AcessoExternoVO();
            // Stripping non-word characters turns "/abertura-processo" into the name
            // "aberturaprocesso".
            resultadoVo.setNome(resultArray[0].toString().replaceAll("\\W", ""));
            resultadoVo.setLink(resultArray[1].toString());
            resultadosVo.add(resultadoVo);
        }

        return resultadosVo;
    }


    /**
     * Each row is id, description, a boolean that is true when at least one action names it as
     * acaoPai, and icon. Only the module's top-level actions are listed, in ordem order.
     */
    public List<Object[]> buscarAcoesRaizPorModulo(UUID idModulo) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT acao.idAcao, acao.descricao, ((SELECT COUNT(acao2.idAcao) FROM AcaoModel acao2 where acao2.acaoPai.idAcao = acao.idAcao) > 0), acao.icone ");
        consulta.concatenar(" FROM AcaoModel acao ");
        consulta.concatenar(" JOIN acao.modulo modulo ");
        consulta.concatenar(" WHERE modulo.idModulo = :idModulo ");
        consulta.adicionarParametro("idModulo", idModulo);

        //acao raiz
        consulta.concatenar(" AND acao.acaoPai IS NULL ");
        consulta.concatenar(" ORDER BY acao.ordem ");
        return conexao.buscar(consulta);
    }

    /**
     * Same row shape as buscarAcoesRaizPorModulo without the icon column, listing the direct
     * children of idAcaoPai with no module filter.
     */
    public List<Object[]> buscarAcoesPorIdAcaoPai(UUID idAcaoPai) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT acao.idAcao, acao.descricao, ((SELECT COUNT(acao2.idAcao) FROM AcaoModel acao2 where acao2.acaoPai.idAcao = acao.idAcao) > 0) ");
        consulta.concatenar(" FROM AcaoModel acao ");
        consulta.concatenar(" WHERE acao.acaoPai.idAcao = :idAcaoPai ");
        consulta.concatenar(" ORDER BY acao.ordem ");
        consulta.adicionarParametro("idAcaoPai", idAcaoPai);

        return conexao.buscar(consulta);
    }

    /**
     * Returns whole entities for the module's actions that have neither link nor class, with no
     * ordering applied.
     */
    public List<AcaoModel> buscarAcoesQuePodemTerAcoesFilhasPorIdModulo(UUID idModulo) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT menu FROM AcaoModel menu WHERE menu.idAcao IN ( ");
        consulta.concatenar(" SELECT acao.idAcao ");
        consulta.concatenar(" FROM AcaoModel acao ");
        consulta.concatenar(" JOIN acao.modulo modulo ");
        consulta.concatenar(" WHERE modulo.idModulo = :idModulo ");
        consulta.adicionarParametro("idModulo", idModulo);
        // apenas ações sem link e sem classe
        consulta.concatenar(" AND acao.link IS NULL ");
        consulta.concatenar(" AND acao.classe IS NULL ");
        consulta.concatenar(" ) ");
        return conexao.buscar(consulta);
    }

    /**
     * Primary-key lookup through Conexao; gravarAcao, alterarAcao and excluirAcao below likewise
     * delegate directly to it.
     */
    public AcaoModel buscarAcao(UUID idAcao) {
        return conexao.buscar(AcaoModel.class, idAcao);
    }

    public AcaoModel gravarAcao(AcaoModel entidade) {
        return conexao.inserir(entidade);
    }

    public AcaoModel alterarAcao(AcaoModel entidade) {
        return conexao.atualizar(entidade);
    }

    public void excluirAcao(AcaoModel entidade) {
        conexao.excluir(entidade);
    }

}
