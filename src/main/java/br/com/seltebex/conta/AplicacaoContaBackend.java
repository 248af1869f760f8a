/*
 * Starts the account backend as a jar through main or as a war through configure, running
 * ContaAtualizador's update first on either path. Version constants are read from the
 * configuration properties at class load, and a license thread is started after construction only
 * when the configuration asks for it.
 */
package br.com.seltebex.conta;

import br.com.seltebex.conta.business.licenca.padraoesadmin.LicencaPadraoEsAdminThread;
import br.com.seltebex.conta.model.atualizador.ContaAtualizador;
import br.com.seltebex.utils.configuracao.ConfiguracaoDTO;
import br.com.seltebex.utils.configuracao.ConfiguracaoFactory;

import jakarta.annotation.PostConstruct;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Esse e o primeiro metodo chamado quando vai rodar a plicacao de Conta
 */
@EnableScheduling
@SpringBootApplication
public class AplicacaoContaBackend extends SpringBootServletInitializer {

    public static final String VERSAO = new ConfiguracaoFactory().lerConfigProperties().getNrVersao();
    /**
     * Splits the dotted version string, so "3.12.1" gives commercial "3" and database "12"; a null
     * version falls back to "0" for both.
     */
    public static final String VERSAO_COMERCIAL = VERSAO != null ? VERSAO.split("\\.")[0] : "0";
    public static final String VERSAO_BD= VERSAO != null ? VERSAO.split("\\.")[1] : "0";

    public static void main(String[] args) {
        // Runs before SpringApplication.run, so the update finishes before any bean is created.
        new ContaAtualizador().atualizar();
        SpringApplication.run(AplicacaoContaBackend.class, args);
    }
    @PostConstruct
    public void postConstruct(){
        ConfiguracaoDTO configuracao = new ConfiguracaoFactory().lerConfigProperties();
        if("S".equals(configuracao.getBuscarLicenca())) {
            new LicencaPadraoEsAdminThread().start();
        }
    }

    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
        // A servlet container never calls main, so the same update is repeated here for war
        // deployments.
        new ContaAtualizador().atualizar();
        return application.sources(AplicacaoContaBackend.class);
    }
}
