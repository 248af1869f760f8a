// Stand-in for the maker's library (not the original): an audited entity with logical-deletion columns.
package br.com.seltebex.utils.dao.interfaces;

import java.sql.Timestamp;
import java.util.UUID;

public interface EntidadeComLogEExclusaoLogica extends EntidadeComLog {

	Timestamp getDataExclusao();

	void setDataExclusao(Timestamp dataExclusao);

	UUID getIdUsuarioExcluidor();

	void setIdUsuarioExcluidor(UUID idUsuarioExcluidor);
}
