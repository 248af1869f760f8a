/*
 * Sends HTML e-mail to one or more recipients, with an optional attachment, using the SMTP
 * settings from a ConfiguracaoEnvioEmail. Each send first exchanges the stored, AES-encrypted
 * client id, secret and refresh token for an OAuth access token at Google's token endpoint. On
 * port 465 it connects over SSL with XOAUTH2 to Gmail's SMTP server, using that token as the
 * password. Other ports use Transport.send with a user and password authenticator, with STARTTLS
 * for every host but one. Failures while building or sending the message are rethrown as
 * RuntimeException.
 */
package br.com.seltebex.conta.business.email;

import br.com.seltebex.utils.CriptografiaAES;
import br.com.seltebex.utils.mail.ConfiguracaoEnvioEmail;
import br.com.seltebex.utils.model.Anexo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.mail.smtp.SMTPTransport;

import jakarta.activation.DataHandler;
import jakarta.mail.Address;
import jakarta.mail.Authenticator;
import jakarta.mail.Message;
import jakarta.mail.Multipart;
import jakarta.mail.PasswordAuthentication;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class ContaEnvioEmailServico {
	private ConfiguracaoEnvioEmail configuracaoEnvioEmail;

	public ContaEnvioEmailServico(ConfiguracaoEnvioEmail configuracaoEnvioEmail) {
		this.configuracaoEnvioEmail = configuracaoEnvioEmail;
	}
	
	/**
	 * All overloads end in the list-plus-attachment variant, passing a null attachment where none
	 * is given.
	 */
	public void enviarEmail(String destinatario, String assunto, String corpoMensagem, String replyTo) {
		enviarEmail(destinatario, assunto, corpoMensagem, null, replyTo);
	}

	public void enviarEmail(List<String> destinatarios, String assunto, String corpoMensagem, String replyTo) {
		enviarEmail(destinatarios, assunto, corpoMensagem, null, replyTo);
	}
	
	/**
	 * Wraps the single recipient in a fixed-size list.
	 */
	public void enviarEmail(String destinatario, String assunto, String corpoMensagem, Anexo anexo, String replyTo) {
		enviarEmail(Arrays.asList(destinatario), assunto, corpoMensagem, anexo, replyTo);
	}

	public void enviarEmail(List<String> destinatarios, String assunto, String corpoMensagem, Anexo anexo, String replyTo) {
		// The token is requested on every send, including the non-465 path that does not use it.
		// On any failure it comes back as an empty string and the send continues.
		String accessToken = this.getAccessTokenDoOAuth();

		Properties properties = new Properties();
		properties.put("mail.host", configuracaoEnvioEmail.getSmtpHost());
		properties.put("mail.smtp.port", configuracaoEnvioEmail.getSmtpPort());
		properties.put("mail.smtp.auth", "true");

		// Se for SMTP com SSL (porta 465), usa XOAUTH2 e o SSLSocketFactory, se nao faz o StartTLS
		if (configuracaoEnvioEmail.getSmtpPort().trim().equals("465")) {
			properties.put("mail.smtp.auth.mechanisms", "XOAUTH2");
			properties.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
			properties.put("mail.smtp.socketFactory.port", "465"); 
		} else if (!configuracaoEnvioEmail.getSmtpHost().equals("mail.cliente.example")) {
			properties.put("mail.smtp.starttls.enable", "true");
		}
		
		// Supplies the stored user and password whenever the session needs authentication. The 465
		// path passes its credentials to connect directly.
		Session mailSession = Session.getInstance(properties, new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(configuracaoEnvioEmail.getSmtpUser(), configuracaoEnvioEmail.getSmtpPassword());
			}
		});

		try {
			MimeMessage message = new MimeMessage(mailSession);
			// The sender is the SMTP user, so that value must parse as an e-mail address.
			message.setFrom(new InternetAddress(configuracaoEnvioEmail.getSmtpUser()));

			// Define os destinatários como TO
			for (String destinatario : destinatarios) {
				message.addRecipient(Message.RecipientType.TO, new InternetAddress(destinatario));				
			}
			
			if(replyTo != null) {
				message.setReplyTo(new Address[] {new InternetAddress(replyTo)});
			}

			message.setSubject(assunto);
			Multipart multipart = new MimeMultipart();

			// Adiciona corpo do email
			MimeBodyPart bodyPart = new MimeBodyPart();
			// The body is declared as HTML in ISO-8859-1, so characters outside that charset may
			// not arrive intact.
			bodyPart.setContent(corpoMensagem, "text/html; charset=iso-8859-1");
			multipart.addBodyPart(bodyPart);

			if (anexo != null) {
				// Adiciona anexo
				MimeBodyPart bodyPartAnexo = new MimeBodyPart();
				ByteArrayDataSource dataSource = new ByteArrayDataSource(anexo.getConteudo(), anexo.getContentType());
				bodyPartAnexo.setDataHandler(new DataHandler(dataSource));
				bodyPartAnexo.setFileName(anexo.getNome());
				multipart.addBodyPart(bodyPartAnexo);
			}
			message.setContent(multipart);
			
			if (configuracaoEnvioEmail.getSmtpPort().trim().equals("465")) {
				SMTPTransport transport =  (SMTPTransport) mailSession.getTransport("smtp");
				try {
					// Connects to Gmail's SMTP host whatever smtpHost holds, with the OAuth token
					// in the password position as XOAUTH2 requires.
					transport.connect("smtp.gmail.com", configuracaoEnvioEmail.getSmtpUser(), accessToken);
					transport.sendMessage(message, message.getAllRecipients());
				} finally {
					// The transport is closed even when sending throws.
					transport.close();
				}
			} else {
				Transport.send(message);
			}
		}catch(Exception mex){
			mex.printStackTrace();
			// Wrapping in RuntimeException lets callers such as the test send in gravar catch the
			// failure.
			throw new RuntimeException(mex);
		}
	}
	
    /**
     * Posts a form-encoded refresh_token grant and reads the access_token field from the JSON
     * reply. Any failure is logged and an empty string is returned: decryption, an HTTP error
     * status (which makes getInputStream throw), or a missing field.
     */
    private String getAccessTokenDoOAuth() {
    	try {
        CriptografiaAES aes = new CriptografiaAES();
        URL url = new URL("https://oauth2.googleapis.com/token");
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

        // Each stored value is decrypted with CriptografiaAES, then URL-encoded before being
        // joined into the request body.
        String body = "client_id=" + URLEncoder.encode(aes.descriptografar(configuracaoEnvioEmail.getClientId()), "UTF-8") +
                      "&client_secret=" + URLEncoder.encode(aes.descriptografar(configuracaoEnvioEmail.getClientSecret()), "UTF-8") +
                      "&refresh_token=" + URLEncoder.encode(aes.descriptografar(configuracaoEnvioEmail.getRefreshToken()), "UTF-8") +
                      "&grant_type=refresh_token";

        try (OutputStream os = conn.getOutputStream()) {
        	os.write(body.getBytes(StandardCharsets.UTF_8));
        }

        try (InputStream is = conn.getInputStream();
        		InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8)) {
                Gson gson = new Gson();
                JsonObject json = gson.fromJson(isr, JsonObject.class);
                return json.get("access_token").getAsString();
            }
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    	return "";
    }
}
