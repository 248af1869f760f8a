/*
 * Turns exceptions thrown by controllers and interceptors into EsMensagens error bodies, so
 * clients get one message structure instead of Spring's default error response. Spring picks the
 * most specific matching handler. The session, HTTP-method, binding and null-pointer cases
 * therefore win over the catch-all Exception handler, which answers with 400 and the exception's
 * own message. Order(2) ranks this advice among other advice beans.
 */
package br.com.seltebex.conta.view.infra;

import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.front.mensagem.MensagensPadrao;

import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.validation.BindException;
import org.springframework.validation.FieldError;
import org.springframework.validation.ObjectError;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
@Order(2)
public class ContaMensagemGenericaHandler {

	@ExceptionHandler(ContaSessaoInvalidaException.class)
	@ResponseStatus(HttpStatus.UNAUTHORIZED)
	public EsMensagens handleSessaoInvalidaException(ContaSessaoInvalidaException ex) {

		EsMensagens esMensagens = new EsMensagens();
		esMensagens.adicionarNovoErro(ex.getMessage());
		return esMensagens;
	}

	@ExceptionHandler(HttpRequestMethodNotSupportedException.class)
	@ResponseStatus(HttpStatus.BAD_REQUEST)
	public EsMensagens handleHttpRequestMethodNotSupportedException(HttpRequestMethodNotSupportedException ex) {
		EsMensagens esMensagens = new EsMensagens();
		// ex.getMethod() is the rejected verb. For example, a DELETE sent to a GET-only path
		// produces O tipo de Request 'DELETE' não é suportado para este método.
		esMensagens.adicionarNovoErro("O tipo de Request '" + ex.getMethod() + "' não é suportado para este método");
		return esMensagens;
	}

	@ExceptionHandler(BindException.class)
	@ResponseStatus(HttpStatus.BAD_REQUEST)
	public EsMensagens handleConversionFailedException(BindException ex) {

		EsMensagens esMensagens = new EsMensagens();
		for (ObjectError error : ex.getAllErrors()) {
			// A field error names both the field and the rejected value, so a date field sent as
			// abc gives Campo data não suporta o formato abc. Errors not tied to a field use their
			// default message.
			if (error instanceof FieldError fieldError) {
				esMensagens.adicionarNovoErro("Campo " + fieldError.getField() + " não suporta o formato " + fieldError.getRejectedValue());
			} else {
				esMensagens.adicionarNovoErro(error.getDefaultMessage());
			}
		}
		return esMensagens;
	}

	@ExceptionHandler(NullPointerException.class)
	@ResponseStatus(HttpStatus.BAD_REQUEST)
	public EsMensagens handleConversionFailedException(NullPointerException ex) {

		// The trace is printed because the client receives only the generic standard message,
		// never the exception's own text.
		ex.printStackTrace();
		EsMensagens esMensagens = new EsMensagens();
		esMensagens.adicionarNovoErro(MensagensPadrao.NULL_POINTER_EXCEPTION.getMensagem());
		return esMensagens;
	}

	@ExceptionHandler(Exception.class)
	@ResponseStatus(HttpStatus.BAD_REQUEST)
	public EsMensagens handleExceptionBusiness(Exception ex) {
		ex.printStackTrace();
		EsMensagens esMensagens = new EsMensagens();
		// getMessage() can be null for exceptions created without a message, and that null is
		// passed on as the error text.
		esMensagens.adicionarNovoErro(ex.getMessage());
		return esMensagens;
	}
}
