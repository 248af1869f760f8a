/*
 * Builds the HTML body of a password-reset email that greets the affected user, shows the new
 * password, names the admin who ran the reset and stamps the current time. Every caller-supplied
 * value passes through escaparHtml before concatenation, so markup inside it renders as text.
 */
package br.com.seltebex.conta.business.usuario;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ResetarSenhaMontadorDoCorpoDoEmail {

  public String montar(String nomeUsuarioParaAlterar, String nomeUsuarioAdmin, String novaSenha) {
    var corpo = new StringBuilder();
    corpo.append("<h1>Olá " + escaparHtml(nomeUsuarioParaAlterar) + ", </h1>");
    corpo.append("<br/>");
    corpo.append("<big>");
    corpo.append("<big>");
    corpo.append("Sua senha foi reiniciada.");
    corpo.append("<br/>");
    corpo.append("A nova senha é: <b>" + escaparHtml(novaSenha) + "</b>");
    corpo.append("<br/>");
    corpo.append("Operação executada por: " + escaparHtml(nomeUsuarioAdmin));
    corpo.append("<br/>");
    // Uses the JVM default time zone, and creates a new SimpleDateFormat on each call because that
    // class is not thread-safe.
    corpo.append("Em: " + new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));
    corpo.append("</big>");
    corpo.append("</big>");
    return corpo.toString();
  }

  private static String escaparHtml(String valor) {
    // String.valueOf turns a null argument into the text "null" instead of throwing.
    var texto = String.valueOf(valor);
    var resultado = new StringBuilder(texto.length());
    for (char c : texto.toCharArray()) {
      switch (c) {
        case '&': resultado.append("&amp;"); break;
        case '<': resultado.append("&lt;"); break;
        case '>': resultado.append("&gt;"); break;
        case '"': resultado.append("&quot;"); break;
        case '\'': resultado.append("&#39;"); break;
        default: resultado.append(c);
      }
    }
    return resultado.toString();
  }

}
