// Stand-in for the maker's library (not the original): the user on whose behalf a Conexao writes.
package br.com.seltebex.utils.dao.interfaces;

import java.util.UUID;

public interface UsuarioLogado {

	UUID getIdUsuario();
}
