/*
 * Computes check digits for digit strings. One is a modulo-10 digit with weights alternating 2 and
 * 1, and the other is a modulo-11 digit with weights cycling 2 to 7, applied from either end. All
 * methods are static and stateless, and any non-digit character makes Integer.parseInt throw
 * NumberFormatException.
 */
package br.com.seltebex.conta.persistence.licenca.cache;

public class CalculateMod {

    private static final Integer VALOR_MINIMO = 2;
    private static final Integer VALOR_MAXIMO = 7;

    public enum Orientacao {
        ASCENDENTE, DESCENDENTE
    }

    /**
     * Weights go 2,1,2,1 from the left, and the products are joined as text so two-digit products
     * add digit by digit. For example, "19" gives 1*2=2 and 9*1=9, text "29", total 11, result
     * 10-1=9, while "5" gives "10", total 1, result 9.
     */
    public static Integer calculateMod10(String value) {
        String tmp = "";
        Integer total = 0;
        Integer indice;
        Integer peso;

        for (indice = 1; indice <= value.length(); indice++) {
            peso = 2;
            if (indice % 2 == 0) {
                peso = 1;
            }

            tmp = tmp + String.valueOf(Integer.parseInt(value.substring(indice - 1, indice)) * peso);
        }

        for (indice = 0; indice < tmp.length(); indice++) {
            total += Integer.parseInt(tmp.substring(indice, indice + 1));
        }

        if (total.equals(0) || total % 10 == 0) {
            return 0;
        } else {
            return 10 - (total % 10);
        }
    }

    public static final Integer calculateMod11(Integer value) {
        return calculateMod11(String.valueOf(value));
    }

    public static final Integer calculateMod11(String value) {
        Integer peso = VALOR_MINIMO;
        Integer total = 0;

        // Weights start at 2 on the rightmost digit and wrap back to 2 after 7. For example, "123"
        // gives 3*2+2*3+1*4=16, and 16%11=5 gives digit 6.
        for (Integer indice = value.length() - 1; indice >= 0; indice--) {
            total = total + Integer.parseInt(value.substring(indice, indice + 1)) * (peso++);
            peso = getPeso(peso);
        }

        return getDigito(total);
    }

    /**
     * ASCENDENTE applies the same weights from the leftmost digit, so "123" gives 1*2+2*3+3*4=20,
     * remainder 9, digit 2. A null orientacao throws NullPointerException.
     */
    public static final Integer calculateMod11(String value, Orientacao orientacao) {

        if (orientacao.equals(Orientacao.DESCENDENTE)) {
            return calculateMod11(value);
        }


        Integer peso = VALOR_MINIMO;
        Integer total = 0;

        for (Integer indice = 0; indice < value.length(); indice++) {
            total = total + Integer.parseInt(value.substring(indice, indice + 1)) * (peso++);
            peso = getPeso(peso);
        }

        return getDigito(total);
    }

    private static Integer getPeso(Integer peso) {
        if (peso.compareTo(VALOR_MAXIMO) > 0) {
            peso = VALOR_MINIMO;
        }

        return peso;
    }

    /**
     * Remainder 0 yields 1 and remainder 1 yields 0, so the result is always 0 to 9. An empty
     * input sums to 0 and yields 1.
     */
    private static Integer getDigito(Integer total) {
        Integer mod = total % 11;

        if (mod.compareTo(1) > 0) {
            return 11 - mod;
        } else if (mod.equals(1)) {
            return 0;
        } else {
            return 1;
        }
    }
}
