/*
 * Flat snapshot of an AcaoModel that stores ids in place of related entities, so a cached entry
 * can be read with no open connection. Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package br.com.seltebex.conta.persistence.papel.cache;

import br.com.seltebex.conta.model.papel.AcaoModel;
import lombok.Data;

import java.util.UUID;

@Data
public class AcaoCache
{
	private UUID idAcao;
	private UUID idModulo;
	private String descricao;
	private Integer ordem;
	private String ordemComPai;
	private Boolean somenteSeltebex;
	private String icone;
	private String link;
	private String classe;
	private UUID idAcaoPai;
	private Integer nivel;

	public AcaoCache(AcaoModel acao)
	{
		this.idAcao = acao.getIdAcao();
		// Requires the action to have a modulo. A null modulo makes this line throw
		// NullPointerException.
		this.idModulo = acao.getModulo().getIdModulo();
		this.descricao = acao.getDescricao();
		this.ordem = acao.getOrdem();
		this.ordemComPai = acao.getOrdemComPai();
		this.somenteSeltebex = acao.getSomenteSeltebex();
		this.icone = acao.getIcone();
		this.link = acao.getLink();
		this.classe = acao.getClasse();

		// Root actions have no parent and leave idAcaoPai null.
		if (acao.getAcaoPai() != null)
			this.idAcaoPai = acao.getAcaoPai().getIdAcao();

		this.nivel = acao.getNivel();
	}
}
