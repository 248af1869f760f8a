/*
 * Holds two text constants: a multi-line ASCII-art banner framed by dashed rules, and LINHA, a
 * single dashed rule. Lines are joined with \n, and backslashes are doubled as Java escapes.
 */
package br.com.seltebex.conta.model.atualizador.core;

public class AtualizadorBanner {

    public static final String BANNER_SELTEBEX = " ---------------------------------------------------------------- \n" +
            "  ______                   _           _                         \n" +
            " |  ____|                 (_)         | |                        \n" +
            " | |__      __ _   _   _   _   _ __   | |   __ _   _ __     ___  \n" +
            " |  __|    / _` | | | | | | | | '_ \\  | |  / _` | | '_ \\   / _ \\ \n" +
            " | |____  | (_| | | |_| | | | | |_) | | | | (_| | | | | | | (_) |\n" +
            " |______|  \\__, |  \\__,_| |_| | .__/  |_|  \\__,_| |_| |_|  \\___/ \n" +
            " -------------|_|-------------|_|--------------------------------";

    /**
     * Same width as the banner's top rule, without the trailing space.
     */
    public static final String LINHA = " ----------------------------------------------------------------";
}
