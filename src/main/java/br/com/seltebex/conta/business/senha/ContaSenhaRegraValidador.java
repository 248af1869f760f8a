/*
 * Checks a candidate password against the strength rules and collects one message per broken rule
 * in a new EsMensagens, so a caller sees every failing rule at once rather than only the first.
 */
package br.com.seltebex.conta.business.senha;

import br.com.seltebex.utils.front.mensagem.EsMensagens;

public class ContaSenhaRegraValidador {

    public EsMensagens validarRegrasSenha(final String senha) {
        EsMensagens esMensagens = new EsMensagens();

        // A null or blank password gets only the non-empty message, and the other rules are
        // skipped for it.
        if (senha == null || senha.isBlank()) {
            esMensagens.adicionarNovoErroNaoVazio("Senha");
        } else {
            if (senha.length() < 8) {
                esMensagens.adicionarNovoErro("A senha nova deve ter no mínimo 8 caracteres");
            }
    
            if (!contemMaiusculas(senha)) {
                esMensagens.adicionarNovoErro("A senha nova deve ter no mínimo 1 caracter em maiúsculo (ex: ABCDEF...)");
            }
    
            if (!contemMinusculas(senha)) {
                esMensagens.adicionarNovoErro("A senha nova deve ter no mínimo 1 caracter em minúsculo (ex: abcdef...)");
            }
    
            if (!contemNumeros(senha)) {
                esMensagens.adicionarNovoErro("A senha nova deve ter no mínimo 1 número (ex: 12345...)");
            }
    
            if (!contemSimbolos(senha)) {
                esMensagens.adicionarNovoErro("A senha nova deve ter no mínimo 1 símbolo (ex: !@#$%...)");
            }

        }

        return esMensagens;
    }

    private boolean contemMaiusculas(final String string) {
        return string.chars().anyMatch(Character::isUpperCase);
    }

    private boolean contemMinusculas(final String string) {
        return string.chars().anyMatch(Character::isLowerCase);
    }

    private boolean contemNumeros(final String string) {
        return string.chars().anyMatch(Character::isDigit);
    }

    private boolean contemSimbolos(final String string) {
        // Anything that is not a digit and not an upper- or lower-case letter counts as a symbol,
        // so a space or an underscore passes; "Senha123" fails only this rule.
        return string.chars().anyMatch(s -> !Character.isDigit(s) && !Character.isUpperCase(s) && !Character.isLowerCase(s));
    }

}
