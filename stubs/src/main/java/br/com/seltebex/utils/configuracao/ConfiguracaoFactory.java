// Stand-in for the maker's library (not the original): reads conta.properties from the classpath
// (or the file named by the system property conta.configuracao); a system property with a key's name overrides it.
package br.com.seltebex.utils.configuracao;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ConfiguracaoFactory {

	private static Properties arquivo;

	public ConfiguracaoDTO lerConfigProperties() {
		Properties propriedades = lerArquivo();
		ConfiguracaoDTO dto = new ConfiguracaoDTO();
		dto.setNrVersao(ler(propriedades, "nrVersao"));
		dto.setBuscarLicenca(ler(propriedades, "buscarLicenca"));
		dto.setBdUrl(ler(propriedades, "bdUrl"));
		dto.setBdUsuario(ler(propriedades, "bdUsuario"));
		dto.setBdSenha(ler(propriedades, "bdSenha"));
		dto.setUrlFrontendConta(ler(propriedades, "urlFrontendConta"));
		dto.setChaveAES(ler(propriedades, "chaveAES"));
		dto.setSegredoJwt(ler(propriedades, "segredoJwt"));
		return dto;
	}

	private static String ler(Properties propriedades, String chave) {
		return System.getProperty(chave, propriedades.getProperty(chave));
	}

	private static synchronized Properties lerArquivo() {
		if (arquivo == null) {
			Properties propriedades = new Properties();
			String caminho = System.getProperty("conta.configuracao");
			try (InputStream in = caminho != null ? new FileInputStream(caminho)
					: ConfiguracaoFactory.class.getClassLoader().getResourceAsStream("conta.properties")) {
				if (in == null) {
					throw new IllegalStateException("Arquivo conta.properties não encontrado");
				}
				propriedades.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new IllegalStateException("Erro ao ler as configurações", e);
			}
			arquivo = propriedades;
		}
		return arquivo;
	}
}
