// Stand-in for the maker's library (not the original): one message text with its type.
package br.com.seltebex.utils.front.mensagem;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Mensagem {

	public enum TipoMensagem {
		ERRO, AVISO, SUCESSO
	}

	private TipoMensagem tipo;
	private String mensagem;
}
