/*
 * Checks the schema updates applied at startup: the stored database version, the history row
 * count, that the lister finds nothing pending, and the /versao endpoint.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.seltebex.conta.model.atualizador.core.listar.ListadorDeAtualizacoesDeBanco;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class AtualizadorTest extends ContaTesteBase {

	@Test
	void aPartidaAplicaTodasAsAtualizacoesEUmaSegundaNaoEncontraPendentes() {
		// compareTo rather than equals because BigDecimal.equals also compares scale, so 1.453 and
		// 1.4530 would differ.
		assertEquals(0, new BigDecimal("1.453").compareTo((BigDecimal) consultar("SELECT NUMEROVERSAOBANCO FROM VERSAO_CONTA WHERE IDVERSAO = 1")));
		assertEquals(452L, consultar("SELECT COUNT(*) FROM VERSAO_HISTORICO"));
		assertEquals(0, new ListadorDeAtualizacoesDeBanco().listarAtualizacoesPendentes().getAtualizacoesPendentes().size());
	}

	@Test
	void versaoRespondeONumeroConfigurado() throws Exception {
		assertEquals("1.0.0", json(chamar(HttpMethod.GET, "/versao", null, null)).get("versao").asText());
	}
}
