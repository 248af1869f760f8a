/*
 * Carries an action's id, its description from getDescricaoComPai and a permission level that the
 * model constructor sets to zero; the other fields stay unset until their setters are called.
 */
package br.com.seltebex.conta.business.papel;

import br.com.seltebex.conta.model.papel.AcaoModel;
import lombok.Data;

import java.util.UUID;

@Data
public class AcaoVO {
    private UUID idAcao;

    private UUID idPapelAcao;

    private String descricao;

    private int nivelPermissao;

    private boolean temFilhos;

    private Integer nivel;

    private String icone;

    public AcaoVO(AcaoModel acao) {
        this.idAcao = acao.getIdAcao();
        this.descricao = acao.getDescricaoComPai();
        this.nivelPermissao = 0;
    }

    public AcaoVO() {
    }
}
