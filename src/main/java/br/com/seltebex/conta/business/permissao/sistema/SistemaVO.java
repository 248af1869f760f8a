/*
 * Lombok-generated accessors hold a system's id, name and image, which a constructor copies from a
 * SistemaCache. Instances are attached one at a time through a list that is created lazily.
 */
package br.com.seltebex.conta.business.permissao.sistema;

import br.com.seltebex.conta.persistence.sistema.cache.SistemaCache;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Data
public class SistemaVO {

    private UUID idSistema;
    private String nome;
    private String imagemBase64;
    private List<InstanciaSistemaVO> instancias;

    public SistemaVO() {
    }

    public SistemaVO(SistemaCache sistemaCache) {
        this.nome = sistemaCache.getNome();
        this.imagemBase64 = sistemaCache.getImagemBase64ComMime();
        this.idSistema = sistemaCache.getIdSistema();
    }

    /**
     * Creates the list on the first add, so instancias stays null until then unless a setter fills
     * it. Readers must allow for null as well as for an empty list.
     */
    public void adicionarInstancia(InstanciaSistemaVO instanciaSistemaVO) {
        if (this.instancias == null) {
            this.instancias = new ArrayList<>();
        }
        this.instancias.add(instanciaSistemaVO);
    }

}
