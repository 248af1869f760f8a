// Stand-in for the maker's library (not the original): query text plus its named parameters.
package br.com.seltebex.dao;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConsultaComParametros {

	private final StringBuilder consulta = new StringBuilder();
	private final Map<String, Object> parametros = new LinkedHashMap<>();

	public ConsultaComParametros concatenar(String texto) {
		consulta.append(texto);
		return this;
	}

	public ConsultaComParametros concatenar(Object valor) {
		consulta.append(valor);
		return this;
	}

	public ConsultaComParametros concatenar(ConsultaComParametros outra) {
		consulta.append(outra.consulta);
		parametros.putAll(outra.parametros);
		return this;
	}

	public ConsultaComParametros adicionarParametro(String nome, Object valor) {
		parametros.put(nome, valor);
		return this;
	}

	public StringBuilder getConsulta() {
		return consulta;
	}

	public Map<String, Object> getParametros() {
		return parametros;
	}
}
