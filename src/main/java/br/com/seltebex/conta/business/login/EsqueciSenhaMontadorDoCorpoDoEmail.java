/*
 * Builds the HTML bodies of two emails: one asks a requester to confirm their email and check
 * their request, the other carries a password-reset link. Each overload appends fixed markup to a
 * StringBuilder and returns the string. The link targets are built from the frontend URL, a hash
 * route and identifiers, inside inline-styled anchors shown as buttons. The reset overload also
 * calls LoginControlador.gerarTokenRecuperacao to put a token in its link.
 */
package br.com.seltebex.conta.business.login;

import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.conta.model.usuario.UsuarioSolicitacaoModel;

public class EsqueciSenhaMontadorDoCorpoDoEmail {

	/**
	 * Both links end with getIdSolicitacao; for example, base "/app" and id abc give
	 * "/app/#/validar-email/abc" and "/app/#/consultar-solicitacao/abc".
	 */
	public String montar(UsuarioSolicitacaoModel solicitacao, String urlFrontend) {
		
		StringBuilder corpo = new StringBuilder();

		corpo.append("<h1>Olá " + solicitacao.getNome() +", </h1>");
		corpo.append("<br/>");
		// The two nested big tags stay open until the matching closes at the end, so added text
		// must go between them.
		corpo.append("<big>");
		corpo.append("<big>");
		corpo.append("É necessário confirmar o email para sua solicitação de acesso prosseguir para avaliação.");
		corpo.append("<br/>");
		corpo.append("Clique no link abaixo para validar seu email:");
		corpo.append("<br/>");
		corpo.append("<a");
		corpo.append(" href=\"");
		corpo.append(urlFrontend + "/#/validar-email/" + solicitacao.getIdSolicitacao());
		corpo.append("\" ");
		corpo.append(" style=\"display: block;");
		corpo.append("  width: 115px;");
		corpo.append("  height: 25px;");
		corpo.append("  background: green;");
		corpo.append("  padding: 10px;");
		corpo.append("  text-align: center;");
		corpo.append("  border-radius: 5px;");
		corpo.append("  color: white;");
		corpo.append("\ttext-decoration: none;");
		corpo.append("  font-weight: bold;\" ");
		corpo.append(">Validar</a> ");

		corpo.append("<br/>");
		corpo.append("Para consultar a situação:");
		corpo.append("<br/>");

		corpo.append("<a");
		corpo.append(" href=\"");
		corpo.append(urlFrontend + "/#/consultar-solicitacao/" + solicitacao.getIdSolicitacao());
		corpo.append("\" ");
		corpo.append(" style=\"display: block;");
		corpo.append("  width: 115px;");
		corpo.append("  height: 25px;");
		corpo.append("  background: blue;");
		corpo.append("  padding: 10px;");
		corpo.append("  text-align: center;");
		corpo.append("  border-radius: 5px;");
		corpo.append("  color: white;");
		corpo.append("\ttext-decoration: none;");
		corpo.append("  font-weight: bold;\" ");
		corpo.append(">Consultar</a> ");

		corpo.append("<br/>");
		corpo.append("</big>");
		corpo.append("</big>");
		
		return corpo.toString();
	}
	
	/**
	 * Reset-link overload, keyed by the user rather than by a request.
	 */
	public String montar(UsuarioModel usuario, String urlFrontend) {
		
		StringBuilder corpo = new StringBuilder();

		corpo.append("<h1>Olá " + usuario.getNome() +", </h1>");
		corpo.append("<br/>");
		corpo.append("<big>");
		corpo.append("<big>");
		corpo.append("Clique no link abaixo para recuperar sua senha:");
		corpo.append("<br/>");
		corpo.append("<br/>");

		corpo.append("<a");
		corpo.append(" href=\"");
		// The path takes the form /#/resetar-senha/{idUsuario}/{token}, with the token generated
		// for this user at the time the body is built.
		corpo.append(urlFrontend + "/#/resetar-senha/" + usuario.getIdUsuario() + "/" + LoginControlador.gerarTokenRecuperacao(usuario));
		corpo.append("\" ");
		corpo.append(" style=\"display: block;");
		// This is wider than the 115px buttons of the other overload, to fit the longer "Recuperar
		// senha" label.
		corpo.append("  width: 215px;");
		corpo.append("  height: 25px;");
		corpo.append("  background: green;");
		corpo.append("  padding: 10px;");
		corpo.append("  text-align: center;");
		corpo.append("  border-radius: 5px;");
		corpo.append("  color: white;");
		corpo.append("\ttext-decoration: none;");
		corpo.append("  font-weight: bold;\" ");
		corpo.append(">Recuperar senha</a> ");

		corpo.append("<br/>");
		corpo.append("</big>");
		corpo.append("</big>");
		
		return corpo.toString();
	}

}
