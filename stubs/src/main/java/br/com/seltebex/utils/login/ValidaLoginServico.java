// Stand-in for the maker's library (not the original): checks a password against the stored salted hashes.
package br.com.seltebex.utils.login;

public class ValidaLoginServico {

	private ValidaLoginServico() {
	}

	public static boolean oLoginEhValido(String login, String senha, String senhaMd5, String senhaCpfMd5, String senhaApelidoMd5) {
		String hash = CriaSenhaServico.criarSenhaCriptografada(login, senha);
		return hash.equals(senhaMd5) || hash.equals(senhaCpfMd5) || hash.equals(senhaApelidoMd5);
	}
}
