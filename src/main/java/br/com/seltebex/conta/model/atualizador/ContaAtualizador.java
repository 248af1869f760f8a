/*
 * Applies pending database updates one by one and records each applied version. atualizar gets the
 * pending list, prints a banner, reads the configuration once and passes each update to
 * processarAtualizacaoBanco. That method opens a new JDBC connection for each update, runs the
 * update on it and commits. registrarAtualizacao then stores the version number and a history row
 * on the same connection. Any failure is rolled back and rethrown as a RuntimeException, which
 * ends the run at that update.
 */
package br.com.seltebex.conta.model.atualizador;

import br.com.seltebex.conta.AplicacaoContaBackend;
import br.com.seltebex.conta.model.atualizador.core.ConexaoUtil;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;
import br.com.seltebex.conta.model.atualizador.core.listar.ListadorDeAtualizacoesDeBanco;
import br.com.seltebex.conta.model.atualizador.core.listar.ListagemDasAtualizacoes;
import br.com.seltebex.utils.configuracao.ConfiguracaoDTO;
import br.com.seltebex.utils.configuracao.ConfiguracaoFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Rotina para atualizar o banco de dados. 
 */
public class ContaAtualizador {
	
	public void atualizar() {
	
		SimpleDateFormat dataFmt = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

		Date antes = new Date();
		
		System.out.println(" ----------------------------------------------------------------");
		System.out.println(" Iniciando o atualizador " + dataFmt.format(antes));
		
		// Listar as atualizações pendentes.
		ListagemDasAtualizacoes listagemDasAtualizacoes = new ListadorDeAtualizacoesDeBanco().listarAtualizacoesPendentes();
		
		// Header do atualizador. 
		System.out.println(" ---------------------------------------------------------------- \n" + 
		"  ______                   _           _                         \n" + 
		" |  ____|                 (_)         | |                        \n" + 
		" | |__      __ _   _   _   _   _ __   | |   __ _   _ __     ___  \n" + 
		" |  __|    / _` | | | | | | | | '_ \\  | |  / _` | | '_ \\   / _ \\ \n" + 
		" | |____  | (_| | | |_| | | | | |_) | | | | (_| | | | | | | (_) |\n" + 
		" |______|  \\__, |  \\__,_| |_| | .__/  |_|  \\__,_| |_| |_|  \\___/ \n" + 
		" -------------|_|-------------|_|--------------------------------");
		
		// The version is built before any update runs, from the commercial version constant and
		// the listing's formatted last version number.
		String versao = " Atualizador Conta v" + AplicacaoContaBackend.VERSAO_COMERCIAL + "." + listagemDasAtualizacoes.getUltimoNumeroVersaoFormatado();
		System.out.println(versao);
		System.out.println(" ----------------------------------------------------------------");
		
		// Informar que existem atualizações pendentes.
		Integer quantidadeDeAtualizacoesPendentes = listagemDasAtualizacoes.getAtualizacoesPendentes().size();
		System.out.println(" Existem " + quantidadeDeAtualizacoesPendentes + " atualizações pendentes");
		
		// Iterar sobre as atualizações pendentes uma a uma. 
		Integer atualizacaoAtual = 1;
		ConfiguracaoDTO configuracao = new ConfiguracaoFactory().lerConfigProperties();
		// Updates run in the order the listing returns them. An exception leaves this loop, so
		// later updates are skipped and the closing lines are not printed. An empty list prints
		// only the count of 0 and the timing.
		for(AtualizacaoDeBancoBase atualizacao : listagemDasAtualizacoes.getAtualizacoesPendentes()) {
			// The counter is passed and then incremented, so 3 pending updates print (1/3), (2/3),
			// (3/3).
			processarAtualizacaoBanco(atualizacao, configuracao, quantidadeDeAtualizacoesPendentes, atualizacaoAtual++);
		}
		
		System.out.println(" ----------------------------------------------------------------");
		
		Date depois = new Date();
		// Dividing by 1000.0 keeps the fraction: 2345 ms becomes 2.345, shown with three decimals
		// by the pattern below.
		Double duracaoEmSegundos = (depois.getTime() - antes.getTime()) / 1000.0;
		DecimalFormat segundoFmt = new DecimalFormat("0.000");
		
		System.out.println(" Finalizando o atualizador " + dataFmt.format(new Date()) + " (Duração: " + segundoFmt.format(duracaoEmSegundos) + " segundos)");
		System.out.println(" ----------------------------------------------------------------");
		
    }

	private void processarAtualizacaoBanco(AtualizacaoDeBancoBase atualizacao, ConfiguracaoDTO configuracao, Integer quantidadeDeAtualizacoesPendentes, Integer atualizacaoAtual) {
		
		// Try-with-resources closes each update's own connection whether the update succeeds or
		// fails.
		try(Connection conexao = new ConexaoUtil().pegarNovaConexaoJdbc(configuracao)){
			
			Long antes = new Date().getTime();
			try {
				// print leaves the line open, so either the OK message or the blank line in the
				// catch finishes it.
				System.out.print(" Processando: " + atualizacao.getDescricao() + " (" + atualizacaoAtual + "/" + quantidadeDeAtualizacoesPendentes + ")");
				
				// The connection is set before processar, and the commit on this same connection
				// makes the update's work permanent.
				atualizacao.setConexao(conexao);
				atualizacao.processar();
				
				conexao.commit();
				
				// The version is recorded only after the update's own commit. If recording fails,
				// the update's changes stay committed.
				registrarAtualizacao(atualizacao.getVersaoDaAtualizacao(), conexao);
				
				System.out.println(" OK! (em " + formataTempoExecucao(new Date().getTime() - antes) + ")");
		        
			} catch (Exception e){
				System.out.println(" ");
				
				try {
		        	// If the rollback itself fails, its message is thrown with the original
		        	// failure kept as the cause.
		        	conexao.rollback();
		        } catch (SQLException e1) {
			        throw new RuntimeException(e1.getMessage(), e);
		        }
	        	throw new RuntimeException("Problemas na atualização do banco de dados:" + "\n" + atualizacao.getDescricao(), e);
	        }
		} catch (RuntimeException re){
			throw re;
        } catch (Exception e) {
	        throw new RuntimeException(e);
        }
		
    }

	/**
	 * Overwrites NUMEROVERSAOBANCO on the row with IDVERSAO 1, then inserts a history row with a
	 * random UUID and the current time, committing each step separately. If that row is absent,
	 * the UPDATE changes nothing and raises no error.
	 */
	private void registrarAtualizacao(Double numeroVersaoBanco, Connection conexao) {
		
		String sqlRegistrarVersao = " UPDATE VERSAO_CONTA SET NUMEROVERSAOBANCO = ? WHERE IDVERSAO = 1 ";

		try (PreparedStatement prep = conexao.prepareStatement(sqlRegistrarVersao.toString())) {
			try {
				prep.setDouble(1, numeroVersaoBanco);
				prep.executeUpdate();
				conexao.commit();
			} catch (SQLException e) {
				conexao.rollback();
				throw new RuntimeException(e.getMessage());
			}
		} catch (RuntimeException re) {
			throw re;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		Timestamp timestampAtualizacao = new Timestamp(new Date().getTime());

		String sqlRegistrarHistorico = " INSERT INTO VERSAO_HISTORICO(IDVERSAOHISTORICO, NUMEROVERSAOBANCO, QUANDO) VALUES (? , ? , ?) ";

		try (PreparedStatement prep = conexao.prepareStatement(sqlRegistrarHistorico.toString())) {
			try {
				prep.setObject(1, UUID.randomUUID());
				prep.setDouble(2, numeroVersaoBanco);
				prep.setTimestamp(3, timestampAtualizacao);
				prep.executeUpdate();
				conexao.commit();
			} catch (SQLException e) {
				conexao.rollback();
				throw new RuntimeException(e.getMessage());
			}
		} catch (RuntimeException re) {
			throw re;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
    }
	
	/**
	 * Integer division truncates: 850 gives 850 ms, 59999 gives 59 segundos and 125000 gives 2
	 * minutos.
	 */
	private String formataTempoExecucao(Long tempoDeExecucaoEmMilis) {
		
		if(tempoDeExecucaoEmMilis < 1_000) {
			return tempoDeExecucaoEmMilis + " ms";
		} else if (tempoDeExecucaoEmMilis < 60_000) {
			return tempoDeExecucaoEmMilis / 1_000 + " segundos";
		} else {
			return tempoDeExecucaoEmMilis / 60_000 + " minutos";
		}
	}
	
}
