/*
 * Base for one database update step, identified by its version number. Subclasses implement
 * processar. setConexao must be called first, because it creates the ContaExecutor that
 * inserirAcaoSeNaoExistir and subclasses use for writes on the shared connection.
 */
package br.com.seltebex.conta.model.atualizador.core.atualizacao;

import br.com.seltebex.conta.model.atualizador.core.AcaoUtil;

import java.sql.Connection;
import java.text.DecimalFormat;

public abstract class AtualizacaoDeBancoBase {

    private final Double versaoDaAtualizacao;

    protected Connection conexao;
    protected ContaExecutor executor;

    public AtualizacaoDeBancoBase(Double versaoDaAtualizacao) {
        this.versaoDaAtualizacao = versaoDaAtualizacao;
    }

    public abstract void processar();

    public double getVersaoDaAtualizacao() {
        return versaoDaAtualizacao;
    }

    /**
     * Always shows three decimals with a dot, even where the default locale uses a comma, e.g. 1.5
     * gives "1.500".
     */
    public String getVersaoDaAtualizacaoFormatada() {
        DecimalFormat fmt = new DecimalFormat("0.000");
        return fmt.format(versaoDaAtualizacao).replace(",", ".");
    }

    public String getDescricao() {
        return this.getVersaoDaAtualizacaoFormatada();
    }

    public void setConexao(Connection conexao) {
        this.conexao = conexao;
        instanciarFerramentas();
    }

    private void instanciarFerramentas() {
        executor = new ContaExecutor(conexao);
    }

    /**
     * Validates first, then checks existence on a separate connection and inserts through this
     * step's executor. Only committed rows count as existing.
     */
    public void inserirAcaoSeNaoExistir(AcaoDto acao) {
        AcaoUtil acaoUtil = new AcaoUtil();
        acaoUtil.validarAcao(acao);
        if (!acaoUtil.existeAcao(acao.getIdAcao())) {
            executor.executar(acaoUtil.montarInsertAcao(acao));
        }
    }
}
