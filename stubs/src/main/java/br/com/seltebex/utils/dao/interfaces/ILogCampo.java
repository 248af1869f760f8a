// Stand-in for the maker's library (not the original): one changed field of an audit row (table LOGCAMPO).
package br.com.seltebex.utils.dao.interfaces;

public interface ILogCampo {

	void setLog(ILog log);

	void setNomeCampo(String nomeCampo);

	void setValorAnterior(String valorAnterior);

	void setValorNovo(String valorNovo);
}
