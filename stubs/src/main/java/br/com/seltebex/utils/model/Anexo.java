// Stand-in for the maker's library (not the original): e-mail attachment (bytes, MIME type, file name).
package br.com.seltebex.utils.model;

import lombok.Data;

@Data
public class Anexo {

	private byte[] conteudo;
	private String contentType;
	private String nome;
}
