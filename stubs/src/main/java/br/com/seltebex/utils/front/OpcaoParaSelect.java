// Stand-in for the maker's library (not the original): value/label pair for a select box.
package br.com.seltebex.utils.front;

import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class OpcaoParaSelect {

	private String valor;
	private String texto;

	public OpcaoParaSelect(UUID valor, String texto) {
		this(valor != null ? valor.toString() : null, texto);
	}

	public OpcaoParaSelect(String valor, String texto) {
		this.valor = valor;
		this.texto = texto;
	}
}
