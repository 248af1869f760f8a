// Stand-in for the maker's library (not the original): date helpers (day start/end, now, add days, parse and format).
package br.com.seltebex.utils.tratamento;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TrataData {

	private TrataData() {
	}

	public static Date ajustarHoraPara23e59(Date data) {
		return ajustarHora(data, 23, 59, 59, 999);
	}

	public static Date ajustaHoraParaZeroHoras(Date data) {
		return ajustarHora(data, 0, 0, 0, 0);
	}

	public static Timestamp getAgoraTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}

	public static Calendar getAgoraCalendar() {
		return Calendar.getInstance();
	}

	public static Date adicionarDiasToDate(Date data, int dias) {
		if (data == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		cal.add(Calendar.DAY_OF_MONTH, dias);
		return cal.getTime();
	}

	public static Date getDate(String data, String formato) {
		if (data == null || data.isBlank()) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(formato);
		sdf.setLenient(false);
		try {
			return sdf.parse(data.trim());
		} catch (ParseException e) {
			throw new RuntimeException("Data '" + data + "' não está no formato " + formato, e);
		}
	}

	public static String getDate(Date data, String formato) {
		return data == null ? null : new SimpleDateFormat(formato).format(data);
	}

	private static Date ajustarHora(Date data, int hora, int minuto, int segundo, int milissegundo) {
		if (data == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		cal.set(Calendar.HOUR_OF_DAY, hora);
		cal.set(Calendar.MINUTE, minuto);
		cal.set(Calendar.SECOND, segundo);
		cal.set(Calendar.MILLISECOND, milissegundo);
		return cal.getTime();
	}
}
