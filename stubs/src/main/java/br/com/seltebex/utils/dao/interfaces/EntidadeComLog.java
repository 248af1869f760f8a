// Stand-in for the maker's library (not the original): an entity whose audit columns Conexao fills.
package br.com.seltebex.utils.dao.interfaces;

import java.sql.Timestamp;
import java.util.UUID;

public interface EntidadeComLog {

	UUID getIdUsuarioCriador();

	void setIdUsuarioCriador(UUID idUsuarioCriador);

	Timestamp getDataCriacao();

	void setDataCriacao(Timestamp dataCriacao);

	UUID getIdUsuarioAtualizador();

	void setIdUsuarioAtualizador(UUID idUsuarioAtualizador);

	Timestamp getDataAtualizacao();

	void setDataAtualizacao(Timestamp dataAtualizacao);
}
