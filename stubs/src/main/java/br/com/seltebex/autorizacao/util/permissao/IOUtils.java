// Stand-in for the maker's library (not the original): reads a whole stream into a byte array.
package br.com.seltebex.autorizacao.util.permissao;

import java.io.IOException;
import java.io.InputStream;

public class IOUtils {

	private IOUtils() {
	}

	public static byte[] toByteArray(InputStream entrada) throws IOException {
		return entrada.readAllBytes();
	}
}
