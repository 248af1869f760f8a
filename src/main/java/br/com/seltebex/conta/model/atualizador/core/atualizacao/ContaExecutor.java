/*
 * Runs update SQL text on the connection given at construction and returns the affected row count.
 * Each Statement is closed after use, and any exception is wrapped in RuntimeException.
 */
package br.com.seltebex.conta.model.atualizador.core.atualizacao;

import java.sql.Connection;
import java.sql.Statement;

public class ContaExecutor {

    private final Connection conexao;

    public ContaExecutor(Connection conexao) {
        this.conexao = conexao;
    }

    public int executar(final StringBuilder sql) {
        return executar(sql.toString());
    }

    public int executar(final String sql) {
        try (Statement stmt = this.conexao.createStatement()) {
            return stmt.executeUpdate(sql);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always throws, with a message pointing to executar, so any equality comparison of an
     * executor fails at runtime. hashCode keeps the identity hash.
     */
    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException(ContaExecutor.class.getName()
                + " não tem método equals(obj), você nao queria dizer \"executar()\"?");
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
