// Stand-in for the maker's library (not the original): name/value pair sent as an HTTP request header.
package br.com.seltebex.autorizacao.util.endpointconta;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ParametroRequest {

	private String nome;
	private String valor;
}
