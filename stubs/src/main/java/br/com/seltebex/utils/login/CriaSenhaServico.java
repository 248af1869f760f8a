// Stand-in for the maker's library (not the original): MD5 hash of a password salted with a login identifier.
package br.com.seltebex.utils.login;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class CriaSenhaServico {

	private CriaSenhaServico() {
	}

	/** 32 lowercase hex chars of MD5(identificador trimmed and lower-cased + senha). */
	public static String criarSenhaCriptografada(String identificador, String senha) {
		String sal = identificador == null ? "" : identificador.trim().toLowerCase(Locale.ROOT);
		String texto = sal + (senha == null ? "" : senha);
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest(texto.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, hash));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
