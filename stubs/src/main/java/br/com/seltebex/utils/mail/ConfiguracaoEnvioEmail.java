// Stand-in for the maker's library (not the original): SMTP and OAuth settings used to send e-mail.
package br.com.seltebex.utils.mail;

public interface ConfiguracaoEnvioEmail {

	String getSmtpHost();

	String getSmtpPort();

	String getSmtpUser();

	String getSmtpPassword();

	String getClientId();

	String getClientSecret();

	String getRefreshToken();
}
