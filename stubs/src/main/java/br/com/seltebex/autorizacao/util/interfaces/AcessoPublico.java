// Stand-in for the maker's library (not the original): marks a REST method that needs no session or permission.
package br.com.seltebex.autorizacao.util.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AcessoPublico {
}
