// Stand-in for the maker's library (not the original): one page of records plus the total over the whole filter.
package br.com.seltebex.utils.front.paginacao;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class Pagina<T> {

	private List<T> registros;
	private Long quantidadeTotal;

	public Pagina(List<T> registros, long quantidadeTotal) {
		this.registros = registros;
		this.quantidadeTotal = quantidadeTotal;
	}
}
