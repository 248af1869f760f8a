/*
 * Reads and switches flags looked up by description, user and client under /flag. Ids arrive as
 * plain query strings and go through UUID.fromString, which throws on a missing or malformed
 * value. The read handlers reduce the flag that was found to a boolean that is true only when it
 * exists and is marked SimNao.S.
 */
package br.com.seltebex.conta.view;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.conta.business.SimNao;
import br.com.seltebex.conta.business.flag.FlagControlador;
import br.com.seltebex.conta.business.flag.FlagFormulario;
import br.com.seltebex.conta.business.usuario.UsuarioVO;
import br.com.seltebex.conta.model.flag.FlagModel;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;

import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/flag")
public class ContaFlagRest {

	@Autowired
	private ContaSessaoJwt sessaoJwt;

	@AcessoPublico
	@GetMapping
	public boolean buscarflag(String idUsuario, String flagDescricao, String idCliente) {
		FlagModel flag = new FlagControlador(null).buscarFlagPorDescricao(UUID.fromString(idUsuario), flagDescricao,
				UUID.fromString(idCliente));
		// A flag that is not stored counts as inactive rather than as an error.
		if(flag == null)
			return false;
		return flag.getFlagAtiva() == SimNao.S;
	}

	@AcessoPublico
	@GetMapping("/logado")
	public boolean buscarflagLogado(String flagDescricao, String idCliente) {
		// The user comes from the JWT session instead of a parameter, so the result depends on who
		// is logged in.
		FlagModel flag = new FlagControlador(null).buscarFlagPorDescricao(sessaoJwt.getIdUsuario(), flagDescricao,
				UUID.fromString(idCliente));
		if(flag == null)
			return false;
		return flag.getFlagAtiva() == SimNao.S;
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@PutMapping("/{flag}")
	public FlagFormulario alterarFlag(String flagDescricao, @PathVariable("flag") SimNao flag, String idCliente) {
		// The new state is the enum constant named in the path, e.g. PUT /flag/S with the
		// description and client as query parameters; any other path value fails conversion.
		return new FlagControlador(sessaoJwt).alterarFlag(flag, flagDescricao, UUID.fromString(idCliente));
	}

	@AcessoPublico
	@GetMapping("/usuario")
	public List<UsuarioVO> buscarUsuariosPorFlag(String flagDescricao, String idCliente) {
		// The controller takes the client id first and the description second, the reverse of the
		// read calls.
		return new FlagControlador(null).buscarUsuariosPorFlag(UUID.fromString(idCliente), flagDescricao);
	}
}
