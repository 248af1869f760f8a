// Stand-in for the maker's library (not the original): ordered list of error, warning and success messages returned to the front end.
package br.com.seltebex.utils.front.mensagem;

import br.com.seltebex.utils.front.mensagem.Mensagem.TipoMensagem;

import java.util.ArrayList;
import java.util.List;

public class EsMensagens {

	private List<Mensagem> mensagens = new ArrayList<>();

	public EsMensagens() {
	}

	public List<Mensagem> getMensagens() {
		return lista();
	}

	public void setMensagens(List<Mensagem> mensagens) {
		this.mensagens = mensagens != null ? new ArrayList<>(mensagens) : new ArrayList<>();
	}

	/** Not a bean getter, so JSON does not see it twice. */
	public List<Mensagem> listarMensagens() {
		return lista();
	}

	public EsMensagens adicionarNovoErro(String mensagem) {
		return adicionarNova(TipoMensagem.ERRO, mensagem);
	}

	public EsMensagens adicionarNovoErro(Exception e) {
		return adicionarNovoErro(detalhe(e));
	}

	public EsMensagens adicionarNovoErro(String mensagem, Exception e) {
		return adicionarNovoErro(mensagem + ": " + detalhe(e));
	}

	public EsMensagens adicionarNovoErroNaoNulo(String campo) {
		return adicionarNovoErro("O campo " + campo + " é obrigatório");
	}

	public EsMensagens adicionarNovoErroNaoVazio(String campo) {
		return adicionarNovoErro("O campo " + campo + " não pode ser vazio");
	}

	public EsMensagens adicionarNovoAviso(String mensagem) {
		return adicionarNova(TipoMensagem.AVISO, mensagem);
	}

	public EsMensagens adicionarNovoSucesso(String mensagem) {
		return adicionarNova(TipoMensagem.SUCESSO, mensagem);
	}

	public EsMensagens adicionarNovoSucessoInsercao() {
		return adicionarNovoSucesso("Registro inserido com sucesso");
	}

	public EsMensagens adicionarNovoSucessoAtualizacao() {
		return adicionarNovoSucesso("Registro atualizado com sucesso");
	}

	public EsMensagens adicionarNovoSucessoExclusao() {
		return adicionarNovoSucesso("Registro excluído com sucesso");
	}

	public EsMensagens adicionar(EsMensagens outras) {
		return outras == null ? this : adicionar(outras.lista());
	}

	public EsMensagens adicionar(List<Mensagem> outras) {
		if (outras != null) {
			lista().addAll(new ArrayList<>(outras));
		}
		return this;
	}

	public boolean contemErro() {
		return lista().stream().anyMatch(m -> m != null && m.getTipo() == TipoMensagem.ERRO);
	}

	public boolean contemAvisoOuErro() {
		return lista().stream().anyMatch(m -> m != null && (m.getTipo() == TipoMensagem.ERRO || m.getTipo() == TipoMensagem.AVISO));
	}

	private EsMensagens adicionarNova(TipoMensagem tipo, String mensagem) {
		lista().add(new Mensagem(tipo, mensagem));
		return this;
	}

	// Gson writes the field directly and may leave it null.
	private List<Mensagem> lista() {
		if (mensagens == null) {
			mensagens = new ArrayList<>();
		}
		return mensagens;
	}

	private static String detalhe(Throwable e) {
		if (e == null) {
			return "Erro desconhecido";
		}
		if (e.getMessage() != null && !e.getMessage().isBlank()) {
			return e.getMessage();
		}
		if (e.getCause() != null && e.getCause().getMessage() != null && !e.getCause().getMessage().isBlank()) {
			return e.getCause().getMessage();
		}
		return e.getClass().getName();
	}
}
