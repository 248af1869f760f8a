/*
 * Returns the backend version as a small JSON object and is open to anyone through AcessoPublico.
 */
package br.com.seltebex.conta.view;

import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.conta.AplicacaoContaBackend;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ContaVersaoRest {

	@AcessoPublico
	@RequestMapping("/versao")
	public String obterVersao() {
		// Because RequestMapping names no method, any HTTP verb gets this response.
		return "{\"versao\": \"" + AplicacaoContaBackend.VERSAO + "\"}";
	}
}
