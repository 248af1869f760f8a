/*
 * Holds the listing result, the version-sorted pending updates and the highest update version
 * found, with accessors generated by Lombok.
 */
package br.com.seltebex.conta.model.atualizador.core.listar;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ListagemDasAtualizacoes {

	private List<AtualizacaoDeBancoBase> atualizacoesPendentes = new ArrayList<>();
	private double ultimoNumeroVersao;
	
	public String getUltimoNumeroVersaoFormatado() {
		// Always prints three decimals, and the comma swap keeps a dot in decimal-comma locales,
		// so 1.5 prints as "1.500".
		DecimalFormat fmt = new DecimalFormat("0.000");
		return fmt.format(ultimoNumeroVersao).replace(",", ".");
	}

}
