/*
 * Flattens an instance-of-system model, together with its nested instance and system, into one
 * bean of ids, names and a url. Each nested part is read only when present, so a partial model
 * gives a partly filled VO instead of failing.
 */
package br.com.seltebex.conta.business.licenca;

import br.com.seltebex.conta.model.sistema.InstanciaSistemaModel;

import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Carries both ids: GET /sistema-instancia/{id} takes idInstanciaSistema, PUT takes
 * idSistemaInstancia. A null model gives an empty VO.
 */
@Data
@NoArgsConstructor
public class SistemaInstanciaVO {

    private UUID idInstanciaSistema;
    private UUID idSistemaInstancia;
    private UUID idSistema;
    private String nomeSistema;
    private String nome;
    private String url;

    public SistemaInstanciaVO(InstanciaSistemaModel instanciaSistema) {
        if (instanciaSistema == null) {
            return;
        }
        this.idInstanciaSistema = instanciaSistema.getIdInstanciaSistema();
        // With no nested instance, idSistemaInstancia, nome and url stay null while
        // idInstanciaSistema is still set.
        if (instanciaSistema.getInstancia() != null) {
            this.idSistemaInstancia = instanciaSistema.getInstancia().getIdSistemaInstancia();
            this.nome = instanciaSistema.getInstancia().getNome();
            this.url = instanciaSistema.getInstancia().getUrl();
        }
        // With no nested system, idSistema and nomeSistema stay null; this is independent of the
        // instance check above.
        if (instanciaSistema.getSistema() != null) {
            this.idSistema = instanciaSistema.getSistema().getIdSistema();
            this.nomeSistema = instanciaSistema.getSistema().getNome();
        }
    }
}
