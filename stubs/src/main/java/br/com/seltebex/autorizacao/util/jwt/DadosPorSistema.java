// Stand-in for the maker's library (not the original): what the token keeps for one system.
package br.com.seltebex.autorizacao.util.jwt;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DadosPorSistema {

	private UUID idSistema;
	private UUID idCliente;
	private Boolean ehAdminSeltebex;
}
