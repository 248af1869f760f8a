/*
 * Checks, validates and builds SQL for rows of the ACAO table. existeAcao opens its own connection
 * from ConexaoUtil and reports whether a row with the given id exists. validarAcao enforces the
 * required fields of an AcaoDto. montarInsertAcao turns the DTO into INSERT text that the caller
 * runs elsewhere. Validation must come before building, because montarInsertAcao dereferences
 * idAcao, idModulo and descricao without checking them.
 */
package br.com.seltebex.conta.model.atualizador.core;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

public class AcaoUtil {

    /**
     * Link value that exempts an action without a parent from needing an icon in validarAcao.
     */
    public static final String ABA_TELA = "aba-tela";

    /**
     * Queries on a new connection that try-with-resources closes, not the caller's, so a row
     * inserted but not yet committed elsewhere is not seen. It returns false when no row comes
     * back, and true only for a non-empty id. SQLException is wrapped in RuntimeException.
     */
    public boolean existeAcao(UUID idAcao) {
        StringBuilder sql = new StringBuilder("SELECT IDACAO FROM ACAO WHERE IDACAO = '" + idAcao.toString() + "';");

        try (Connection conn = new ConexaoUtil().pegarNovaConexaoJdbc();
             PreparedStatement prep = conn.prepareStatement(sql.toString())) {
            ResultSet res = prep.executeQuery();
            if (res.next()) {
                String id = res.getString("IDACAO");
                return id != null && !id.isEmpty();
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        return false;
    }

    public void validarAcao(AcaoDto acao) {
        if (acao == null) {
            throw new RuntimeException("Objeto ação não pode ser nulo");
        }
        if (acao.getIdAcao() == null) {
            throw new RuntimeException("IdAcao não pode ser nulo");
        }
        if (acao.getIdModulo() == null) {
            throw new RuntimeException("IdModulo não pode ser nulo");
        }
        // Icon rule, by case: no parent and link not "aba-tela" requires an icon. A parent plus a
        // link plus an icon is rejected. A child without a link may carry an icon either way. A
        // top-level "aba-tela" action may have an icon or not.
        if (acao.getIdAcaoPai() == null && !ABA_TELA.equals(acao.getLink())) {
            if (acao.getIcone() == null) {
                throw new RuntimeException("Ícone não pode ser nulo");
            }
        } else if (acao.getIdAcaoPai() != null && acao.getLink() != null && acao.getIcone() != null) {
            throw new RuntimeException("Ícone tem que ser nulo");
        }
        // An empty description is rejected as well as a null one.
        if (acao.getDescricao() == null || acao.getDescricao().equals("")) {
            throw new RuntimeException("Descrição não pode ser nulo");
        }
        if (acao.getOrdem() == null) {
            throw new RuntimeException("Ordem não pode ser nulo");
        }
    }

    /**
     * Values go in the table's own column order, with no column list: idAcao, idModulo, icone,
     * descricao, ordem, link, classe, idAcaoPai, somenteSeltebex. A null optional field becomes
     * the bare keyword null, not the quoted text 'null'.
     */
    public StringBuilder montarInsertAcao(AcaoDto acao) {
        StringBuilder sql = new StringBuilder();

        sql.append(" INSERT INTO ACAO VALUES ( ");
        sql.append("	'" + acao.getIdAcao().toString() + "', ");
        sql.append("	'" + acao.getIdModulo().toString() + "', ");
        if (acao.getIcone() != null) {
            sql.append("	'" + escaparAspas(acao.getIcone()) + "', ");
        } else {
            sql.append("	null, ");
        }
        sql.append("	'" + escaparAspas(acao.getDescricao()) + "', ");
        // ordem is written unquoted as a number, e.g. 3 gives "3,".
        sql.append("	" + acao.getOrdem() + ", ");
        if (acao.getLink() != null) {
            sql.append("	'" + escaparAspas(acao.getLink()) + "', ");
        } else {
            sql.append("	null, ");
        }
        if (acao.getClasse() != null) {
            sql.append("	'" + escaparAspas(acao.getClasse()) + "', ");
        } else {
            sql.append("	null, ");
        }
        if (acao.getIdAcaoPai() != null) {
            sql.append("	'" + acao.getIdAcaoPai().toString() + "', ");
        } else {
            sql.append("	null, ");
        }
        // somenteSeltebex must be set. A null fails when unboxed, and validarAcao does not check
        // it.
        sql.append("	" + (acao.getSomenteSeltebex() ? "1" : "0") + " ");
        sql.append(" ); ");

        return sql;
    }

    // Duplica aspas simples para uso seguro dentro de literais SQL
    private static String escaparAspas(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }
}
