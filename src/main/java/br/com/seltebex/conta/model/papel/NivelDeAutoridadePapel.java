/*
 * Ordered authority levels for roles, each carrying a display label.
 */
package br.com.seltebex.conta.model.papel;

/*
 * Classe que define o nível de autoridade dos papéis.
 */
public enum NivelDeAutoridadePapel {
    USUARIO("Usuário"),
    ADMINISTRADOR("Administrador"),
    ADMINISTRADOR_SELTEBEX("Administrador SELTEBEX");

    private final String descricao;

    private NivelDeAutoridadePapel(String descricao) {
        this.descricao = descricao;
    }

    public String getDescricao() {
        return this.descricao;
    }

    /**
     * Returns the declaration position: USUARIO 0, ADMINISTRADOR 1, ADMINISTRADOR_SELTEBEX 2.
     * Reordering the constants changes these numbers.
     */
    public int paraInt() {
        return this.ordinal();
    }
}
