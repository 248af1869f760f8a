/*
 * Registers the account web layer's interceptors, CORS mapping and date converter with Spring MVC.
 * It also sets the log model classes used by LogInstanciador. Interceptors run in the order they
 * are registered, so the login interceptor's preHandle comes before the permission check.
 */
package br.com.seltebex.conta.view.infra;

import br.com.seltebex.conta.model.log.ContaLogCampoModel;
import br.com.seltebex.conta.model.log.ContaLogModel;
import br.com.seltebex.conta.view.infra.converters.ContaDateConverter;
import br.com.seltebex.dao.log.LogInstanciador;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.format.FormatterRegistry;
import org.springframework.web.servlet.config.annotation.CorsRegistry;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class ContaRegistraComponentes implements WebMvcConfigurer {

	@Autowired
	private ContaLoginInterceptor loginInterceptor;

	/**
	 * Because of RequestScope, Spring injects a proxy here, so each request uses its own
	 * interceptor and its own ContaSessaoJwt.
	 */
	@Autowired
	private ContaPermissaoInterceptor permissaoInterceptor;

	@Autowired
	private ContaDateConverter dateConverter;

	@Override
	public void addInterceptors(InterceptorRegistry registry) {

		registry.addInterceptor(loginInterceptor);
		// Since it is registered second, this runs only when the login interceptor's preHandle
		// returned true, and swapping the two lines would check permissions before login handling.
		registry.addInterceptor(permissaoInterceptor);
	}

	/**
	 * O Spring recusa (403) um preflight sem configuração CORS antes de chamar qualquer interceptor;
	 * esta deixa todos passarem, e o ContaLoginInterceptor escreve os cabeçalhos e responde o OPTIONS.
	 */
	@Override
	public void addCorsMappings(CorsRegistry registry) {
		registry.addMapping("/**").allowedMethods("*");
	}

	@Override
	public void addFormatters(FormatterRegistry registry) {

		registry.addConverter(dateConverter);
	}

	@Override
	public void addResourceHandlers(ResourceHandlerRegistry registry) {
		WebMvcConfigurer.super.addResourceHandlers(registry);

		// This runs during Spring MVC setup, so the static log classes are set before any request
		// is handled.
		LogInstanciador.setClasseLog(ContaLogModel.class);
		LogInstanciador.setClasseLogCampo(ContaLogCampoModel.class);
	}
}
