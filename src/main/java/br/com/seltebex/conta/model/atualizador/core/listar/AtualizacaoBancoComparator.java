/*
 * Orders database updates by ascending version by comparing the Double values each update reports,
 * which is how the lister sorts its pending list.
 */
package br.com.seltebex.conta.model.atualizador.core.listar;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.Comparator;

/**
 * Compara duas atualizações de banco com base na versão.
 *
 */
public class AtualizacaoBancoComparator implements Comparator<AtualizacaoDeBancoBase> {
	
	@Override
	public int compare(AtualizacaoDeBancoBase o1, AtualizacaoDeBancoBase o2) {
		Double versaoO1 = o1.getVersaoDaAtualizacao();
		// Both versions are boxed Doubles, so a null version on either side throws
		// NullPointerException, and equal versions return zero.
		return versaoO1.compareTo(o2.getVersaoDaAtualizacao());
	}

}
