// Stand-in for the maker's library (not the original): e-mail address syntax check.
package br.com.seltebex.utils.mail;

import java.util.regex.Pattern;

public class ValidadorDeEmail {

	private static final Pattern EMAIL =
			Pattern.compile("^[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*@[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}$");

	private ValidadorDeEmail() {
	}

	public static boolean ehValido(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
