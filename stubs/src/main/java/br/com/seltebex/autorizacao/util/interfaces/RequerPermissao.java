// Stand-in for the maker's library (not the original): marks a REST method with the permission level it needs.
package br.com.seltebex.autorizacao.util.interfaces;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequerPermissao {

	NivelPermissao permissao() default NivelPermissao.LOGADO_PODE_LER;

	/** Blank means the action is looked up by the REST class name. */
	String idAcao() default "";
}
