/*
 * Builds the list of database updates that still have to run. It reads the current database
 * version, then collects update class file names from the running jar or war, or from a class
 * directory. Each name must match PATTERN_ATUALIZACAO, and each update is created by reflection
 * with a version parsed from that same pattern. Updates newer than the database are sorted by
 * version and returned together with the highest version found among all update files.
 */
package br.com.seltebex.conta.model.atualizador.core.listar;

import br.com.seltebex.conta.model.atualizador.ContaAtualizador;
import br.com.seltebex.conta.model.atualizador.core.VersaoUtil;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

/**
 * Lista todas as atualizações de banco que deverão ser executadas para atualizar o banco para a versão mais recente.
 *
 */
public class ListadorDeAtualizacoesDeBanco {

	/**
	 * <strong>GRUPO 1</strong>: o prefixo onde está o caminho para as atualizações<br/>
	 * <strong>GRUPO 2</strong>: é a versão<br/>
	 * <strong>GRUPO 3</strong>: restante do caminho até o nome da classe<br/>
	 * <strong>GRUPO 4</strong>: fixo "Atualizacao"<br/>
	 * <strong>GRUPO 5</strong>: número da atualização dentro da versão (3 dígitos)<br/>
	 * <strong>GRUPO 6</strong>: sufixo ".class"
	 */
	private final Pattern PATTERN_ATUALIZACAO = Pattern.compile("^(.*br/com/seltebex/conta/model/atualizador/atualizacoes/versao)(\\d*)(.*)(Atualizacao)([0-9][0-9][0-9])(\\.class)$");
	/**
	 * Resolved relative to ContaAtualizador only in the directory case, where each child is
	 * treated as a version folder holding update classes.
	 */
	private final String CAMINHO_PARA_VERSOES = "/br/com/seltebex/conta/model/atualizador/atualizacoes";

	/**
	 * Example: with the database at 1.002 and files versao1/Atualizacao002.class and
	 * versao1/Atualizacao005.class, the versions are 1.002 and 1.005. Only 1.005 is pending and
	 * ultimoNumeroVersao is 1.005; with no update files the list is empty and the version stays 0.
	 */
	public ListagemDasAtualizacoes listarAtualizacoesPendentes() {
		Double versaoAtualDoBanco = buscarVersaoDoBanco();

		List<String> nomesDosArquivosAtualizacoes = listarArquivosDasAtualizacoes();

		double ultimoNumeroVersao = 0;
		List<AtualizacaoDeBancoBase> atualizacoesPendentes = new ArrayList<>();
		for (String nomeDoArquivo : nomesDosArquivosAtualizacoes) {
			AtualizacaoDeBancoBase atualizacao = instanciaAtualizacao(nomeDoArquivo);

			// The comparison is strict, so an update whose version equals the database version is
			// not pending; a null database version throws on unboxing.
			if (atualizacao.getVersaoDaAtualizacao() > versaoAtualDoBanco) {
				atualizacoesPendentes.add(atualizacao);
			}
			
			// Tracked over every update, not just pending ones, so the highest version is known
			// even when the database is already current.
			if (atualizacao.getVersaoDaAtualizacao() > ultimoNumeroVersao) {
				ultimoNumeroVersao = atualizacao.getVersaoDaAtualizacao();
			}
		}
		
		// Neither jar entries nor listFiles return a guaranteed order, so sorting is what makes
		// updates run in ascending version order.
		Collections.sort(atualizacoesPendentes, new AtualizacaoBancoComparator());
		
		ListagemDasAtualizacoes listagem = new ListagemDasAtualizacoes();
		listagem.setAtualizacoesPendentes(atualizacoesPendentes);
		listagem.setUltimoNumeroVersao(ultimoNumeroVersao);
		
		return listagem;
	}

	private List<String> listarArquivosDasAtualizacoes() {
		// A packaged archive reports a location containing ".jar!" or ".war!"; any other location
		// is treated as a plain directory of classes.
		String codeLocationPath = getClass().getProtectionDomain().getCodeSource().getLocation().getPath();
		if (!codeLocationPath.contains(".jar!") && !codeLocationPath.contains(".war!")) {
			return listarArquivosDasAtualizacoesEclipse();
		}
		
		return listarArquivosDasAtualizacoesJar(codeLocationPath);
	}

	private List<String> listarArquivosDasAtualizacoesJar(String codeLocationPath) {
		List<String> nomesDosArquivosAtualizacoes = new ArrayList<>();
		
		// Keeps the text before the first '!' and drops a leading "file:", so
		// "file:/opt/app.jar!/x!/" becomes "/opt/app.jar".
		String jarFilePath = codeLocationPath.substring(0, codeLocationPath.indexOf("!"));
		if (jarFilePath.startsWith("file:")) {
			jarFilePath = jarFilePath.substring(5);
		}
		// '+' is escaped first so URLDecoder keeps it as a literal plus instead of turning it into
		// a space, while "%20" still decodes to a space.
		jarFilePath = URLDecoder.decode(jarFilePath.replace("+", "%2B"), StandardCharsets.UTF_8);

		File jarFile = new File(jarFilePath);
		try (JarFile jar = new JarFile(jarFile)) {
			final Enumeration<JarEntry> entries = jar.entries();

			while (entries.hasMoreElements()) {
				String nomeDoArquivo = entries.nextElement().getName();
				// Separators are normalized to single forward slashes because the pattern only
				// matches '/'.
				nomeDoArquivo = nomeDoArquivo.replaceAll("\\\\", "/");
				nomeDoArquivo = nomeDoArquivo.replaceAll("//", "/");
				
				// matches() needs the whole name to fit, and the pattern's leading ".*" absorbs
				// any prefix before the package path inside the archive.
				if (PATTERN_ATUALIZACAO.matcher(nomeDoArquivo).matches()) {
					nomesDosArquivosAtualizacoes.add(nomeDoArquivo);
				}
			}
			
		} catch (IOException e) {
			// The I/O failure is wrapped unchecked, so listing aborts instead of returning a
			// partial list.
			throw new RuntimeException("Falha ao tentar listar as atualizações dentro do jar ", e);
		}
		return nomesDosArquivosAtualizacoes;
	}

	private List<String> listarArquivosDasAtualizacoesEclipse() {
		List<String> nomesDosArquivosAtualizacoes = new ArrayList<>();
		URL url = ContaAtualizador.class.getResource(CAMINHO_PARA_VERSOES);
		try {
			File versoes = new File(url.toURI());
			// Scans exactly two levels, version directories and then their direct files, so deeper
			// nesting is never examined.
			for (File versao : versoes.listFiles()) {
				for (File atualizacao : versao.listFiles()) {
					String nomeDoArquivo;
					// The absolute path carries the whole file system prefix, which the pattern's
					// leading ".*" absorbs.
					nomeDoArquivo = atualizacao.getAbsolutePath();
					nomeDoArquivo = nomeDoArquivo.replaceAll("\\\\", "/");
					nomeDoArquivo = nomeDoArquivo.replaceAll("//", "/");
					
					if (PATTERN_ATUALIZACAO.matcher(nomeDoArquivo).matches()) {
						nomesDosArquivosAtualizacoes.add(nomeDoArquivo);
					}
				}
			}
		} catch (URISyntaxException e) {
			throw new RuntimeException("Falha ao tentar listar as atualizações rodando pelo eclipse ", e);
		}
		return nomesDosArquivosAtualizacoes;
	}

	private Double buscarVersaoDoBanco() {
		return new VersaoUtil().buscarVersaoDoBanco();
	}
	
	@SuppressWarnings("unchecked")
	private AtualizacaoDeBancoBase instanciaAtualizacao(String nomeCompletoDoArquivo) {
		String nomeCompletoDaClasse = nomeCompletoDoArquivo; //para reportar erro depois se necessário
		try {
			//instanciando nome da classe 
			nomeCompletoDaClasse = nomeCompletoDaClasse.replaceAll("/", ".");
			// Cutting at the last occurrence of the package name removes the archive or file
			// system prefix before the class name is loaded.
			nomeCompletoDaClasse = nomeCompletoDaClasse.substring(nomeCompletoDaClasse.lastIndexOf("br.com.seltebex.conta.model.atualizador.atualizacoes"));
			nomeCompletoDaClasse = nomeCompletoDaClasse.replaceAll(".class", "");
			// asSubclass throws ClassCastException when the class is not an
			// AtualizacaoDeBancoBase, and the catch below wraps that failure.
			Class<? extends AtualizacaoDeBancoBase> clazz = Class.forName(nomeCompletoDaClasse).asSubclass(AtualizacaoDeBancoBase.class);
			
			//instanciando número da versão no nome da classe
			Double versaoDaAtualizacao = Double.parseDouble(nomeCompletoDoArquivo.replaceAll(PATTERN_ATUALIZACAO.toString(), "$2.$5"));
			
			// The class needs a public constructor taking one Double, which receives the version
			// built from groups 2 and 5. For example, ".../versao2/x/Atualizacao015.class" yields
			// "2.015", which parses to 2.015.
			Constructor<AtualizacaoDeBancoBase> construtor = (Constructor<AtualizacaoDeBancoBase>) clazz.getConstructor(new Class<?>[]{Double.class});
			//Instanciando atualizacao
			return construtor.newInstance(versaoDaAtualizacao);
		} catch (Exception e) {
			// Every failure is reported under the class name; if it happens before the first
			// conversion, the raw file path is reported.
			throw new RuntimeException("Erro ao tentar instanciar atualizacao: "+nomeCompletoDaClasse, e);
		}
	}
}
