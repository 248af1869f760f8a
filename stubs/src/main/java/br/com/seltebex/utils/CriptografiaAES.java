// Stand-in for the maker's library (not the original): decrypts Base64 AES/ECB text with a key derived from the chaveAES setting.
package br.com.seltebex.utils;

import br.com.seltebex.utils.configuracao.ConfiguracaoFactory;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CriptografiaAES {

	public CriptografiaAES() {
	}

	public String descriptografar(String textoCriptografado) throws Exception {
		if (textoCriptografado == null) {
			return null;
		}
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, chave());
		byte[] claro = cipher.doFinal(Base64.getDecoder().decode(textoCriptografado.trim()));
		return new String(claro, StandardCharsets.UTF_8);
	}

	// First 16 bytes of SHA-256 of the setting: an AES-128 key.
	private SecretKeySpec chave() throws Exception {
		String chaveAES = new ConfiguracaoFactory().lerConfigProperties().getChaveAES();
		if (chaveAES == null || chaveAES.isEmpty()) {
			throw new IllegalStateException("A configuração chaveAES não foi informada");
		}
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(chaveAES.getBytes(StandardCharsets.UTF_8));
		return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
	}
}
