/*
 * Reads the database version number from row IDVERSAO = 1 of VERSAO_CONTA on a fresh connection
 * and returns it as a double, or 0 when that row is missing.
 */
package br.com.seltebex.conta.model.atualizador.core;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class VersaoUtil {

    public double buscarVersaoDoBanco() {
        StringBuilder sql = new StringBuilder("SELECT NUMEROVERSAOBANCO FROM VERSAO_CONTA WHERE IDVERSAO = 1 ");

        try (Connection conn = new ConexaoUtil().pegarNovaConexaoJdbc();
             PreparedStatement prep = conn.prepareStatement(sql.toString())) {
            ResultSet res = prep.executeQuery();
            if (res.next()) {
                String versaoBancoStr = res.getString("NUMEROVERSAOBANCO");
                // The text is parsed as a double, e.g. "1.025" gives 1.025. A null column throws
                // NullPointerException, and non-numeric text throws NumberFormatException.
                return Double.parseDouble(versaoBancoStr);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        return 0;
    }
}
