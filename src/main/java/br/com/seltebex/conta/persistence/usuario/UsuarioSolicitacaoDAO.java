/*
 * Queries user requests through a Conexao supplied by the caller, which the DAO neither opens nor
 * closes. One method finds a possibly repeated request for a client and system. The other pages
 * through requests in chosen situations, limited to the client-system pairs of the given admin
 * roles. It runs a count query and a fetch-joined page query built from the same FROM/WHERE text
 * and returns both in a Pagina.
 */
package br.com.seltebex.conta.persistence.usuario;

import br.com.seltebex.conta.model.usuario.SituacaoSolicitacao;
import br.com.seltebex.conta.model.usuario.UsuarioSolicitacaoModel;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaCache;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;
import br.com.seltebex.utils.front.paginacao.Pagina;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class UsuarioSolicitacaoDAO {

    private Conexao conexao;

    public UsuarioSolicitacaoDAO(Conexao conexao) {
        this.conexao = conexao;
    }

    /**
     * Matches when at least two of login, apelido and cpf agree, with login and apelido compared
     * ignoring case and cpf compared exactly; the all-three clause is already covered by the pair
     * clauses. For example, the same login and cpf with a different apelido matches, but a lone
     * login match does not. Returns the first row found.
     */
    public UsuarioSolicitacaoModel buscarSolicitacaoPorIdClienteIdSistemaELogin(UUID idCliente, UUID idSistema, String login, String apelido, String cpf) {
        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" SELECT solicitacao  ");
        consulta.concatenar(" FROM UsuarioSolicitacaoModel solicitacao ");
        consulta.concatenar(" WHERE solicitacao.cliente.idCliente = :idCliente ");
        consulta.concatenar(" AND solicitacao.sistema.idSistema = :idSistema ");
        consulta.concatenar(" AND ((LOWER(solicitacao.login) = LOWER( :login )");
        consulta.concatenar(" AND LOWER(solicitacao.apelido) = LOWER( :apelido )");
        consulta.concatenar(" AND solicitacao.cpf = :cpf )");
        consulta.concatenar(" OR (LOWER(solicitacao.login) = LOWER( :login )");
        consulta.concatenar(" AND LOWER(solicitacao.apelido) = LOWER( :apelido ))");
        consulta.concatenar(" OR (LOWER(solicitacao.login) = LOWER( :login )");
        consulta.concatenar(" AND solicitacao.cpf = :cpf )");
        consulta.concatenar(" OR (LOWER(solicitacao.apelido) = LOWER( :apelido )");
        consulta.concatenar(" AND solicitacao.cpf = :cpf ))");
        consulta.adicionarParametro("idCliente", idCliente);
        consulta.adicionarParametro("idSistema", idSistema);
        consulta.adicionarParametro("login", login);
        consulta.adicionarParametro("apelido", apelido);
        consulta.adicionarParametro("cpf", cpf);

        return (UsuarioSolicitacaoModel) conexao.buscarPrimeiroResultado(consulta);
    }

    public Pagina<UsuarioSolicitacaoModel> buscarSolicitacaoes(List<PapelSistemaCache> papeisAdmin, List<SituacaoSolicitacao> filtroSituacoes,
            Integer paginaAtual, Integer quantidadePorPagina) {

        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" FROM UsuarioSolicitacaoModel solicitacao ");
        consulta.concatenar(" JOIN solicitacao.cliente cliente ");
        consulta.concatenar(" JOIN solicitacao.sistema sistema ");
        consulta.concatenar(" WHERE solicitacao.situacao IN :situacoes ");
        consulta.concatenar(" AND ( ");

        // Each admin role adds one client/system pair, joined with OR, so two roles give ( (c1,s1)
        // OR (c2,s2) ); the ids go into the text as quoted UUID strings rather than as parameters.
        Iterator<PapelSistemaCache> iterador = papeisAdmin.iterator();
        while (iterador.hasNext()) {
            PapelSistemaCache papelAdmin = iterador.next();

            consulta.concatenar("     (cliente.idCliente = '" + papelAdmin.getIdCliente().toString()
            + "' AND sistema.idSistema = '" + papelAdmin.getIdSistema().toString() + "') ");

            if (iterador.hasNext()) {
                consulta.concatenar("     OR ");
            }
        }

        consulta.concatenar(" ) ");

        consulta.adicionarParametro("situacoes", filtroSituacoes);

        ConsultaComParametros consultaTotal = new ConsultaComParametros();
        consultaTotal.concatenar(" SELECT COUNT(1) ");
        // The count reuses the same body, so the total covers every matching row regardless of the
        // page.
        consultaTotal.concatenar(consulta);

        Long totalDeRegistros = (Long) this.conexao.buscarResultadoUnico(consultaTotal);

        ConsultaComParametros consultaPaginada = new ConsultaComParametros();
        consultaPaginada.concatenar(" SELECT solicitacao ");

        String sql = consulta.getConsulta().toString();
        // Every JOIN becomes JOIN FETCH only in the page query, loading client and system with
        // each request; the count query keeps plain joins because a COUNT select holds no entity
        // to own fetched associations.
        sql = sql.replaceAll("JOIN", "JOIN FETCH");

        consultaPaginada.concatenar(sql);
        // The situacoes parameter is added again because this query is built from the raw text of
        // consulta.
        consultaPaginada.adicionarParametro("situacoes", filtroSituacoes);

        List<UsuarioSolicitacaoModel> registros = this.conexao.buscarPaginada(consultaPaginada, paginaAtual, quantidadePorPagina);

        return new Pagina<UsuarioSolicitacaoModel>(registros, totalDeRegistros);
    }

}
