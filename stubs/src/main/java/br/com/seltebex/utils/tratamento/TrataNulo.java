// Stand-in for the maker's library (not the original): replaces null with 0 or the empty string.
package br.com.seltebex.utils.tratamento;

public class TrataNulo {

	private TrataNulo() {
	}

	public static Integer getInteger(Integer valor) {
		return valor == null ? 0 : valor;
	}

	public static String getString(String valor) {
		return valor == null ? "" : valor;
	}
}
