/*
 * Menu node built from a cached action, which nests child nodes through a submenu list kept sorted
 * by order.
 */
package br.com.seltebex.conta.business.permissao.menu;

import br.com.seltebex.conta.persistence.papel.cache.AcaoCache;
import br.com.seltebex.utils.ordenacao.Ordenador;

import com.google.gson.annotations.Expose;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Data
public class MenuVO {

    private UUID idAcao;
    private Integer ordem;
    @Expose
    private String nome;
    @Expose
    private String iconeFontAwesome;
    @Expose
    private String link;
    @Expose
    private List<MenuVO> subMenus = new ArrayList<>();

    public MenuVO() {
    }

    public MenuVO(AcaoCache acao) {
        this.idAcao = acao.getIdAcao();
        this.nome = acao.getDescricao();
        this.iconeFontAwesome = acao.getIcone();
        this.link = acao.getLink();
        this.ordem = acao.getOrdem();
    }

    public void adicionarSubMenu(MenuVO submenu) {
        this.subMenus.add(submenu);
        // Sorting after every add keeps the submenu list ordered by the ordem field at all times.
        this.subMenus = Ordenador.ordenarAsc(this.subMenus, "ordem");
    }
}
