/*
 * Yes/no enum whose constant names are the codes sent as option values and whose descriptions are
 * the labels shown to users.
 */
package br.com.seltebex.conta.business;

import br.com.seltebex.utils.front.OpcaoParaSelect;

import java.util.ArrayList;
import java.util.List;

public enum SimNao {
    S("Sim"),
    N("Não");

    private final String descricao;

    SimNao(String desc) {
        descricao = desc;
    }

    public String getDescricao() {
        return descricao;
    }

    /**
     * Builds a new list on each call, in declaration order: S, then N.
     */
    public static List<OpcaoParaSelect> getOpcoes() {
        List<OpcaoParaSelect> opcoes = new ArrayList<>();
        for (SimNao simNao : SimNao.values()) {
            opcoes.add(new OpcaoParaSelect(simNao.name(), simNao.getDescricao()));
        }
        return opcoes;
    }
}
