/*
 * Carries the result of alterarFlag; flagVO starts as an empty FlagVO, so it is not null even
 * after a failed save.
 */
package br.com.seltebex.conta.business.flag;

import br.com.seltebex.utils.front.mensagem.EsMensagens;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class FlagFormulario {

    private FlagVO flagVO = new FlagVO();
    private EsMensagens esMensagens;

}
