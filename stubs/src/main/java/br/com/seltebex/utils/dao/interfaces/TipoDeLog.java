// Stand-in for the maker's library (not the original): the kind of write an audit row records.
package br.com.seltebex.utils.dao.interfaces;

public enum TipoDeLog {
	INSERCAO, ALTERACAO, EXCLUSAO
}
