// Stand-in for the maker's library (not the original): the program's settings, read by ConfiguracaoFactory.
package br.com.seltebex.utils.configuracao;

import lombok.Data;

@Data
public class ConfiguracaoDTO {

	private String nrVersao;
	private String buscarLicenca;
	private String bdUrl;
	private String bdUsuario;
	private String bdSenha;
	private String urlFrontendConta;
	private String chaveAES;
	private String segredoJwt;
}
