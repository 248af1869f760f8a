// Stand-in for the maker's library (not the original): cumulative permission levels, stored as their ordinal 0..3.
package br.com.seltebex.autorizacao.util.constantes;

public enum NivelPermissao {

	LOGADO,
	LOGADO_PODE_LER,
	LOGADO_PODE_LER_ALTERAR,
	LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR;

	public int paraInt() {
		return ordinal();
	}

	public static NivelPermissao deInt(int valor) {
		NivelPermissao[] niveis = values();
		if (valor < 0 || valor >= niveis.length) {
			throw new IllegalArgumentException("Nível de permissão inválido: " + valor);
		}
		return niveis[valor];
	}
}
