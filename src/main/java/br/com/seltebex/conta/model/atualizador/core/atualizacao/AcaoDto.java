/*
 * Mutable carrier for one ACAO row, filled through setters and read by AcaoUtil for validation and
 * INSERT building. Lombok generates equals, hashCode and toString over all nine fields.
 */
package br.com.seltebex.conta.model.atualizador.core.atualizacao;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.UUID;

@EqualsAndHashCode
@ToString
public class AcaoDto {

    private UUID idAcao;
    private UUID idModulo;
    private String descricao;
    /**
     * Must be non-null for validarAcao, and it goes into the INSERT unquoted as a number.
     */
    private Integer ordem;
    private Boolean somenteSeltebex;
    /**
     * Required when idAcaoPai is null and link is not "aba-tela". Rejected when both idAcaoPai and
     * link are set.
     */
    private String icone;
    /**
     * The value "aba-tela" exempts a top-level action from needing an icon.
     */
    private String link;
    private String classe;
    /**
     * Null marks a top-level action and is written as SQL null. It decides which icon rule
     * validarAcao applies.
     */
    private UUID idAcaoPai;

    public UUID getIdAcao() {
        return idAcao;
    }

    public UUID getIdModulo() {
        return idModulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public Boolean getSomenteSeltebex() {
        return somenteSeltebex;
    }

    public String getIcone() {
        return icone;
    }

    public String getLink() {
        return link;
    }

    public String getClasse() {
        return classe;
    }

    public UUID getIdAcaoPai() {
        return idAcaoPai;
    }

    public void setIdAcao(final UUID idAcao) {
        this.idAcao = idAcao;
    }

    public void setIdModulo(final UUID idModulo) {
        this.idModulo = idModulo;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }

    public void setOrdem(final Integer ordem) {
        this.ordem = ordem;
    }

    public void setSomenteSeltebex(final Boolean somenteSeltebex) {
        this.somenteSeltebex = somenteSeltebex;
    }

    public void setIcone(final String icone) {
        this.icone = icone;
    }

    public void setLink(final String link) {
        this.link = link;
    }

    public void setClasse(final String classe) {
        this.classe = classe;
    }

    public void setIdAcaoPai(final UUID idAcaoPai) {
        this.idAcaoPai = idAcaoPai;
    }
}
