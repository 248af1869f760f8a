// Stand-in for the maker's library (not the original): holds the entity classes Conexao uses for audit rows.
package br.com.seltebex.dao.log;

import br.com.seltebex.utils.dao.interfaces.ILog;
import br.com.seltebex.utils.dao.interfaces.ILogCampo;

public class LogInstanciador {

	private static volatile Class<? extends ILog> classeLog;
	private static volatile Class<? extends ILogCampo> classeLogCampo;

	public static void setClasseLog(Class<? extends ILog> classe) {
		classeLog = classe;
	}

	public static void setClasseLogCampo(Class<? extends ILogCampo> classe) {
		classeLogCampo = classe;
	}

	public static boolean estaConfigurado() {
		return classeLog != null && classeLogCampo != null;
	}

	public static ILog novoLog() throws ReflectiveOperationException {
		return classeLog.getDeclaredConstructor().newInstance();
	}

	public static ILogCampo novoLogCampo() throws ReflectiveOperationException {
		return classeLogCampo.getDeclaredConstructor().newInstance();
	}
}
