/*
 * Accepts license data as a raw JSON request body on POST /licenca and hands the unparsed string
 * to LicencaControlador, whose integer result becomes the HTTP status of an otherwise empty
 * response.
 */
package br.com.seltebex.conta.view;

import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.conta.business.licenca.LicencaControlador;

import jakarta.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/licenca")
public class ContaLicencaRest {

	@AcessoPublico
	@PostMapping
	public void receberLicencas(@RequestBody String json, HttpServletResponse response) {
		response.setStatus(new LicencaControlador().gravarLicencas(json));
	}
}
