/*
 * Defines the lifecycle states of an account request, each paired with a display label, and turns
 * them into select options keyed by constant name.
 */
package br.com.seltebex.conta.model.usuario;

import br.com.seltebex.utils.front.OpcaoParaSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * The request entity stores this enum by ordinal, so reordering or inserting constants changes
 * what existing rows mean.
 */
public enum SituacaoSolicitacao {
    VALIDACAO_EMAIL_PENDENTE("Aguardando confirmação de email"),
    AVALIACAO_PENDENTE("Aguardando avaliação"),
    APROVADA("Aprovada"),
    REJEITADA("Rejeitada");

    private final String descricao;

    SituacaoSolicitacao(String descricao) {
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }

    /**
     * Exact, case-sensitive match on the constant name; unknown or null input yields null instead
     * of the exception valueOf would throw.
     */
    public static SituacaoSolicitacao getByName(String name) {
        for (SituacaoSolicitacao st : values()) {
            if (st.name().equals(name)) {
                return st;
            }
        }

        return null;
    }

    /**
     * Options come out in declaration order, with the constant name as key and the description as
     * label.
     */
    public static List<OpcaoParaSelect> getOpcoes() {
        List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();

        for (SituacaoSolicitacao st : values()) {
            opcoes.add(new OpcaoParaSelect(st.name(), st.getDescricao()));
        }

        return opcoes;
    }
}
