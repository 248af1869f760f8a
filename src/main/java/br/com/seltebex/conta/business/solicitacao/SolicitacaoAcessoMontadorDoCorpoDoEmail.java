/*
 * Builds the HTML body of the email that asks a requester to confirm their address. It greets them
 * by name and offers two styled button links into the frontend, one that validates the email and
 * one that shows the request's status. Both links end in the request id, and only the name passes
 * through HTML escaping.
 */
package br.com.seltebex.conta.business.solicitacao;

import br.com.seltebex.conta.model.usuario.UsuarioSolicitacaoModel;

public class SolicitacaoAcessoMontadorDoCorpoDoEmail {

	
	/**
	 * Concatenates urlFrontend directly with the hash routes, so a trailing slash on it produces a
	 * double slash before the '#'. The two <big> tags opened here are closed together at the end,
	 * enlarging the text twice over for the whole block.
	 */
	public String montar(UsuarioSolicitacaoModel solicitacao, String urlFrontend) {
		StringBuilder corpo = new StringBuilder();
		corpo.append("<h1>Olá " + escaparHtml(solicitacao.getNome()) + ", </h1>");
		corpo.append("<br/>");
		corpo.append("<big>");
		corpo.append("<big>");
		corpo.append("É necessário confirmar o email para sua solicitação de acesso prosseguir para avaliação.");
		corpo.append("<br/>");
		corpo.append("Clique no link abaixo para validar seu email:");
		corpo.append("<br/>");
		corpo.append("<a");
		corpo.append(" href=\"" + urlFrontend + "/#/validar-email/" + solicitacao.getIdSolicitacao() + "\" ");
		corpo.append(" style=\"display: block;");
		corpo.append("  width: 115px;");
		corpo.append("  height: 25px;");
		corpo.append("  background: green;");
		corpo.append("  padding: 10px;");
		corpo.append("  text-align: center;");
		corpo.append("  border-radius: 5px;");
		corpo.append("  color: white;");
		corpo.append("	text-decoration: none;");
		corpo.append("  font-weight: bold;\" ");
		corpo.append(">Validar</a> ");
		corpo.append("<br/>");
		corpo.append("Para consultar a situação:");
		corpo.append("<br/>");
		corpo.append("<a");
		corpo.append(" href=\"" + urlFrontend + "/#/consultar-solicitacao/" + solicitacao.getIdSolicitacao() + "\" ");
		corpo.append(" style=\"display: block;");
		corpo.append("  width: 115px;");
		corpo.append("  height: 25px;");
		corpo.append("  background: blue;");
		corpo.append("  padding: 10px;");
		corpo.append("  text-align: center;");
		corpo.append("  border-radius: 5px;");
		corpo.append("  color: white;");
		corpo.append("	text-decoration: none;");
		corpo.append("  font-weight: bold;\" ");
		corpo.append(">Consultar</a> ");
		corpo.append("<br/>");
		corpo.append("</big>");
		corpo.append("</big>");
		return corpo.toString();
	}

	// Escapa o texto informado pelo usuário antes de inseri-lo no HTML do email.
	private String escaparHtml(String texto) {
		// A null name comes back as null, which string concatenation in the greeting prints as the
		// literal text null.
		if (texto == null) {
			return null;
		}
		// The ampersand is replaced first so the entities added later are not escaped again: "<"
		// becomes "&lt;", not "&amp;lt;".
		return texto.replace("&", "&amp;")
				.replace("<", "&lt;")
				.replace(">", "&gt;")
				.replace("\"", "&quot;")
				.replace("'", "&#39;");
	}
}
