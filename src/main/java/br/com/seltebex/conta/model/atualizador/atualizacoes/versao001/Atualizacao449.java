/*
 * Fills the clientid, clientsecret and refreshtoken columns created by Atualizacao448 for two
 * configuracaoenvioemail rows, each chosen by its smtpuser value. Both UPDATE statements go to the
 * executor as one SQL batch, so this update has to run after Atualizacao448.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao449 extends AtualizacaoDeBancoBase {

	public Atualizacao449(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		// The values are stored exactly as the literal strings given. Rows whose smtpuser matches
		// neither statement are left unchanged, and if no row matches, the statement updates
		// nothing without error.
		sql.append(" UPDATE configuracaoenvioemail SET clientid = 'xlp4nfDxKcx3GeUmoZON2M49uH+Yup1HzuF9ENrsPvsbrf0vOrzH+BnnnPugZaX2G8JyqwFGw+1aiTsB/2fZ86pt88w7Liz4ja2iAKMrvy0=' , clientsecret = '0ixNQ58xAUXgDsTcXGWC9ipwMauCmu6QVWciE9CaDzRGcmVGGmi4eD9i6+l2YB/2' , refreshtoken = 'vI/Aolvyrvc2WzEcODtTRWpUSayAU9M79+lH+1W/1Tgds2w3WflX6O1qQMnOjPB5E47d1Gn8ElsrBbIFzYQqUF35Ut+0a/XlDgEDmcuHLqhZQK9E4puskgrpiaGFWFnXfUyJ9ylQ8unxP1XqRjCsAw==' WHERE smtpuser = 'suporte@empresa.example'; ");
		// The second statement sets the same three columns, with different stored values, for the
		// other smtpuser row.
		sql.append(" UPDATE configuracaoenvioemail SET clientid = '4T1rtTQVBzsBjODUdJ9MCgNAaTb9DKUFERYGc/oqlVBEREE4mN+I8vkNPmnbqa/tG8JyqwFGw+1aiTsB/2fZ86pt88w7Liz4ja2iAKMrvy0=' , clientsecret = 'AqpNU+rdZjnuXUgFBpzcmdh+WXu9Uw9R0KT+ep0E3STG7l9H8P7fMkhLZDNVqIHh', refreshtoken = 'TvzgwD7i3o60iujEFj4/UmpUSayAU9M79+lH+1W/1TjCUAJpRhqBnLDnTQcWu3wELeGf2Lc9YqnvjA0GusWvdnrS3sjLPDnL47yuyZr3Mvu3FBlFbAzoBuY98vSd1NLlrDx4eGY93Cf1WfcsTJbOAg==' WHERE smtpuser = 'naoresponda@empresa.example'; ");

		executor.executar(sql);
	}

}
