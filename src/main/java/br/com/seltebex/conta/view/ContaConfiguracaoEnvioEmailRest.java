/*
 * REST endpoints for each client's e-mail sender settings: a listing, loading one client's edit
 * form, and saving that form. Every handler creates a new ContaConfiguracaoEnvioEmailControlador
 * and passes it the injected ContaSessaoJwt along with the request data. The two GET endpoints
 * require LOGADO_PODE_LER and the PUT requires LOGADO_PODE_LER_ALTERAR through RequerPermissao.
 */
package br.com.seltebex.conta.view;

import static br.com.seltebex.autorizacao.util.constantes.NivelPermissao.LOGADO_PODE_LER;
import static br.com.seltebex.autorizacao.util.constantes.NivelPermissao.LOGADO_PODE_LER_ALTERAR;

import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.conta.business.email.ContaConfiguracaoEnvioEmailControlador;
import br.com.seltebex.conta.business.email.ContaConfiguracaoEnvioEmailFormularioEdicao;
import br.com.seltebex.conta.business.email.ContaConfiguracaoEnvioEmailListagemVO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Configuração do remetente de e-mail de cada cliente (ACAO da tela
 * /configuracao/configuracao-email-listagem).
 */
@RestController
@RequestMapping("/configuracao-envio-email")
public class ContaConfiguracaoEnvioEmailRest {

  /**
   * Injected by Spring and forwarded to the controller by each of the three handlers.
   */
  @Autowired
  private ContaSessaoJwt sessaoJwt;

  /**
   * Clientes em que o usuário é administrador do Conta.
   */
  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping
  public List<ContaConfiguracaoEnvioEmailListagemVO> listar() {
    // A new controller instance is made on every call, so this class keeps nothing between
    // requests.
    return new ContaConfiguracaoEnvioEmailControlador().listar(sessaoJwt);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping(value = "/{idCliente}")
  public ContaConfiguracaoEnvioEmailFormularioEdicao carregarTela(@PathVariable("idCliente") String idCliente) {
    // The path id is copied as a raw String into an otherwise empty form, which carregarTela then
    // fills.
    var formulario = new ContaConfiguracaoEnvioEmailFormularioEdicao();
    formulario.setIdCliente(idCliente);
    return new ContaConfiguracaoEnvioEmailControlador().carregarTela(formulario, sessaoJwt);
  }

  /**
   * Envia o e-mail de teste com os dados informados e só grava se ele for enviado.
   */
  @RequerPermissao(permissao = LOGADO_PODE_LER_ALTERAR)
  @PutMapping
  public ContaConfiguracaoEnvioEmailFormularioEdicao gravar(@RequestBody ContaConfiguracaoEnvioEmailFormularioEdicao formulario) {
    // Whatever form gravar returns, including any messages it added, becomes the response body.
    return new ContaConfiguracaoEnvioEmailControlador().gravar(formulario, sessaoJwt);
  }
}
