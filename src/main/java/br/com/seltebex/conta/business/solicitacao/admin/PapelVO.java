/*
 * Carries a role to the view as a text id, a name and an authority level, copied from either a
 * cached system role or a persisted role model. The empty constructor leaves every field null.
 */
package br.com.seltebex.conta.business.solicitacao.admin;

import br.com.seltebex.conta.model.papel.NivelDeAutoridadePapel;
import br.com.seltebex.conta.model.papel.PapelModel;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaCache;
import lombok.Data;

@Data
public class PapelVO {
    private String idPapel;
    private String nomePapel;

    private NivelDeAutoridadePapel nivelDeAutoridade;
    
    public PapelVO(){}

    public PapelVO(final PapelSistemaCache cache){
        // The id is converted with toString, so a role whose id is null makes this constructor
        // throw a NullPointerException.
        this.idPapel = cache.getIdPapel().toString();
        this.nomePapel=cache.getNomePapel();
        this.nivelDeAutoridade = cache.getNivelDeAutoridade();
    }

    public PapelVO(final PapelModel papel){
        this.idPapel = papel.getIdPapel().toString();
        this.nomePapel=papel.getNome();
        this.nivelDeAutoridade = papel.getNivelDeAutoridade();
    }

}
