/*
 * Holds a client id, client secret and refresh token constant for each of the senders named
 * NAORESPONDA and SUPORTE. Each constant carries an opaque string that getDescricao returns.
 */
package br.com.seltebex.conta.model.configuracao;

public enum EmailCredencial {

	/**
	 * Each string is returned by getDescricao exactly as written, with no transformation in this
	 * enum.
	 */
	CLIENTID_EMAIL_NAORESPONDA("4T1rtTQVBzsBjODUdJ9MCgNAaTb9DKUFERYGc/oqlVBEREE4mN+I8vkNPmnbqa/tG8JyqwFGw+1aiTsB/2fZ86pt88w7Liz4ja2iAKMrvy0="),
	CLIENTSECRET_EMAIL_NAORESPONDA("AqpNU+rdZjnuXUgFBpzcmdh+WXu9Uw9R0KT+ep0E3STG7l9H8P7fMkhLZDNVqIHh"),
	REFRESHTOKEN_EMAIL_NAORESPONDA("TvzgwD7i3o60iujEFj4/UmpUSayAU9M79+lH+1W/1TjCUAJpRhqBnLDnTQcWu3wELeGf2Lc9YqnvjA0GusWvdnrS3sjLPDnL47yuyZr3Mvu3FBlFbAzoBuY98vSd1NLlrDx4eGY93Cf1WfcsTJbOAg=="),
	
	CLIENTID_EMAIL_SUPORTE("xlp4nfDxKcx3GeUmoZON2M49uH+Yup1HzuF9ENrsPvsbrf0vOrzH+BnnnPugZaX2G8JyqwFGw+1aiTsB/2fZ86pt88w7Liz4ja2iAKMrvy0="),
	CLIENTSECRET_EMAIL_SUPORTE("0ixNQ58xAUXgDsTcXGWC9ipwMauCmu6QVWciE9CaDzRGcmVGGmi4eD9i6+l2YB/2"),
	REFRESHTOKEN_EMAIL_SUPORTE("vI/Aolvyrvc2WzEcODtTRWpUSayAU9M79+lH+1W/1Tgds2w3WflX6O1qQMnOjPB5E47d1Gn8ElsrBbIFzYQqUF35Ut+0a/XlDgEDmcuHLqhZQK9E4puskgrpiaGFWFnXfUyJ9ylQ8unxP1XqRjCsAw==");
	
	private final String descricao;
	
	private EmailCredencial(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
	
}
