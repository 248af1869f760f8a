// Stand-in for the maker's library (not the original): one audit row (table LOG) written by Conexao.
package br.com.seltebex.utils.dao.interfaces;

import java.sql.Timestamp;
import java.util.Set;
import java.util.UUID;

public interface ILog {

	void setIdUsuario(UUID idUsuario);

	void setData(Timestamp data);

	void setAcao(TipoDeLog acao);

	void setNomeTabela(String nomeTabela);

	void setValorChavePrimaria(String valorChavePrimaria);

	void setIp(String ip);

	Set<? extends ILogCampo> getCampos();

	void setCampos(Set<? extends ILogCampo> campos);
}
