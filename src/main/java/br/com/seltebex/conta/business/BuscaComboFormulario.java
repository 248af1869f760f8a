/*
 * Holds the request and result of a paged combo search, keeping idAuxiliar as text and parsing it
 * to a UUID on demand.
 */
package br.com.seltebex.conta.business;

import br.com.seltebex.utils.front.OpcaoParaSelect;
import br.com.seltebex.utils.front.paginacao.Pagina;

import java.util.UUID;

import lombok.Data;

@Data
public class BuscaComboFormulario {

    private String nome;
    private String idAuxiliar;
    private Integer numeroPaginaAtual;
    private Integer registrosPorPagina;
    private String campoTextoAuxiliar;
    private Pagina<OpcaoParaSelect> paginaCombo;

    public UUID idAuxiliarComoUUID()
    {
        // Null or blank text means no id; malformed text makes UUID.fromString throw.
        if (this.idAuxiliar == null || this.idAuxiliar.isBlank())
            return null;

        return UUID.fromString(this.idAuxiliar);
    }
}
