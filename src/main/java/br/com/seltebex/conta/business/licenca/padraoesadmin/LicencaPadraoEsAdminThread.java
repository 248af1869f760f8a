package br.com.seltebex.conta.business.licenca.padraoesadmin;

import org.joda.time.DateTime;

/**
 * Runs the update once a night. After a run it sleeps 3 h, so a run started at 01:00 next checks
 * after 04:00, outside the window.
 */
public class LicencaPadraoEsAdminThread extends Thread
{
	//Horas que serão utilizadas no IF para definir se irá ou não atualizar o banco com as informações do serviço de licenças
	private static final Integer HORA_INICIAL = 1;
	private static final Integer HORA_FINAL = 3;

	//Tempo de espera(Time Out) para começar a próxima execução após a que foi realizada. 3 horas é o padrão.
	private static final int TIME_OUT_POS_EXECUCAO = 3 * 3600000;
	
	//Tempo de espera(Time Out) até verificar novamente se está no horário de execução
	private static final int TIME_OUT = 2 * 3600000;

	@Override
	public void run()
	{
		while(true)
		{
			// Hours 1 to 3 inclusive mean 01:00 to 03:59 in the JVM's default zone. That window is
			// 3 h wide and the idle sleep is 2 h, so a check always lands inside it.
			if(HORA_INICIAL <= DateTime.now().getHourOfDay() && HORA_FINAL >= DateTime.now().getHourOfDay())
			{		
				new LicencaPadraoEsAdminControlador().atualizarLicencas();

				try
				{
					Thread.sleep(TIME_OUT_POS_EXECUCAO);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
			// só vai executar o método atualizarLicencas entre 1 e 3 da manhã
			// se esse IF não fosse necessário, dava pra trocar o método por uma Scheduled Task
			else
			{
				try
				{
					Thread.sleep(TIME_OUT);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
