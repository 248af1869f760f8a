// Stand-in for the maker's library (not the original): value/label pair with a checked flag for a checkbox list.
package br.com.seltebex.utils.front;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ItemParaSeletor {

	private String valor;
	private String texto;
	private boolean selecionado;
}
