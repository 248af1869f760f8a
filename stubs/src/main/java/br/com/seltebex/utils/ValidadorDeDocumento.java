// Stand-in for the maker's library (not the original): CPF and CNPJ check-digit validation.
package br.com.seltebex.utils;

public class ValidadorDeDocumento {

	private ValidadorDeDocumento() {
	}

	public static boolean ehCpfValido(String cpf) {
		return valido(cpf, 11, 11);
	}

	public static boolean ehCnpjValido(String cnpj) {
		return valido(cnpj, 14, 9);
	}

	// pesoMaximo: weights run 2, 3, ... from the rightmost digit and wrap back to 2 after pesoMaximo.
	private static boolean valido(String documento, int tamanho, int pesoMaximo) {
		if (documento == null) {
			return false;
		}
		String numeros = documento.replaceAll("\\D", "");
		if (numeros.length() != tamanho || numeros.chars().distinct().count() == 1) {
			return false;
		}
		String base = numeros.substring(0, tamanho - 2);
		base += digito(base, pesoMaximo);
		base += digito(base, pesoMaximo);
		return base.equals(numeros);
	}

	private static int digito(String numeros, int pesoMaximo) {
		int soma = 0;
		int peso = 2;
		for (int i = numeros.length() - 1; i >= 0; i--) {
			soma += (numeros.charAt(i) - '0') * peso;
			peso = peso == pesoMaximo ? 2 : peso + 1;
		}
		int resto = soma % 11;
		return resto < 2 ? 0 : 11 - resto;
	}
}
