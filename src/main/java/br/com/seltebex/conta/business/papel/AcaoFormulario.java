/*
 * Holds the editable fields of an action together with its module's id and name. It is filled from
 * a saved action, from a module alone for a new action, or left empty, and Lombok's @Data supplies
 * the accessors that carry values in and out.
 */
package br.com.seltebex.conta.business.papel;

import br.com.seltebex.conta.model.papel.AcaoModel;
import br.com.seltebex.conta.model.sistema.ModuloModel;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import lombok.Data;

import java.util.UUID;

@Data
public class AcaoFormulario {

    private UUID idAcao;

    private UUID idModulo;

    private String descricaoModulo;

    private String descricao;

    private Integer ordem;

    private boolean somenteSeltebex;

    private String icone;

    private String link;

    private String classe;

    private UUID idAcaoPai;

    /**
     * Each instance starts with its own message holder, so every constructor path has one.
     */
    private EsMensagens esMensagens = new EsMensagens();

    public AcaoFormulario(AcaoModel acao) {
        this.idAcao = acao.getIdAcao();
        this.idModulo = acao.getModulo().getIdModulo();
        this.descricaoModulo = acao.getModulo().getNome();
        this.descricao = acao.getDescricao();
        this.ordem = acao.getOrdem();
        this.somenteSeltebex = acao.getSomenteSeltebex();
        this.icone = acao.getIcone();
        this.link = acao.getLink();
        this.classe = acao.getClasse();
        // A top-level action leaves idAcaoPai null.
        if (acao.getAcaoPai() != null) this.idAcaoPai = acao.getAcaoPai().getIdAcao();
    }

    public AcaoFormulario(ModuloModel modulo) {
        this.idModulo = modulo.getIdModulo();
        this.descricaoModulo = modulo.getNome();
    }

    public AcaoFormulario() {
    }
}
