/*
 * Opens PostgreSQL JDBC connections, either from the configuration read by ConfiguracaoFactory or
 * from a given ConfiguracaoDTO. Each call returns a new connection with auto-commit off, so the
 * caller must commit or roll back and close it.
 */
package br.com.seltebex.conta.model.atualizador.core;

import br.com.seltebex.utils.configuracao.ConfiguracaoDTO;
import br.com.seltebex.utils.configuracao.ConfiguracaoFactory;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class ConexaoUtil {

    private static final String ORG_POSTGRESQL_DRIVER = "org.postgresql.Driver";

    public Connection pegarNovaConexaoJdbc() {
        ConfiguracaoDTO parametros = new ConfiguracaoFactory().lerConfigProperties();
        return pegarNovaConexaoJdbc(parametros);
    }

    public Connection pegarNovaConexaoJdbc(ConfiguracaoDTO configuracao) {
        Connection conexao = null;
        Properties connectionProps = new Properties();
        connectionProps.put("user", configuracao.getBdUsuario());
        connectionProps.put("password", configuracao.getBdSenha());
        // Passes UTF-8 to the driver as the charSet property, alongside the user and password from
        // the configuration.
        connectionProps.put("charSet", StandardCharsets.UTF_8.name());

        try {
            // Loads the driver class explicitly. If it is absent, the failure becomes a
            // RuntimeException naming the class.
            Class.forName(ORG_POSTGRESQL_DRIVER);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Classe: " + ORG_POSTGRESQL_DRIVER + " não encontrada");
        }

        try {
            conexao = DriverManager.getConnection(configuracao.getBdUrl(), connectionProps);
            // With auto-commit off, writes through this connection stay uncommitted until the
            // caller commits.
            conexao.setAutoCommit(false);
        } catch (SQLException e) {
            // Only a message is kept here. The SQLException is not attached as the cause.
            throw new RuntimeException("Erro ao tentar estabelecer uma conexão com o banco");
        }

        return conexao;
    }
}
