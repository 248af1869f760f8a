/*
 * Gives a view copy of a FlagModel's id, user, active value and description; Lombok generates the
 * accessors and the no-argument constructor.
 */
package br.com.seltebex.conta.business.flag;

import br.com.seltebex.conta.business.SimNao;
import br.com.seltebex.conta.model.flag.FlagModel;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.UUID;

@Data
@NoArgsConstructor
public class FlagVO {

    private UUID idFlag;
    private UsuarioModel usuario;
    private SimNao flagAtiva;
    private String flag;

    /**
     * Copies the four fields one by one, and the usuario reference is shared with the model.
     */
    public FlagVO(FlagModel flagModel) {
        this.idFlag = flagModel.getIdFlag();
        this.usuario = flagModel.getUsuario();
        this.flagAtiva = flagModel.getFlagAtiva();
        this.flag = flagModel.getFlag();
    }

}
