/*
 * Lets a logged-in user list the clients available for a system and select one. Selection issues a
 * new JWT carrying that client's per-system data and writes the token back through
 * SessoesPorUsuarioControlador. Listings delegate to SelecaoClienteControlador built from
 * sessaoJwt, while the single-client lookup is AcessoPublico and builds the controller with a null
 * session. Selection is the only handler here that writes anything, and it needs the injected
 * request and response to produce the token before the stored session record is updated.
 */
package br.com.seltebex.conta.view;

import static br.com.seltebex.autorizacao.util.constantes.NivelPermissao.LOGADO;

import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.autorizacao.util.jwt.TokenServico;
import br.com.seltebex.conta.business.login.SessoesPorUsuarioControlador;
import br.com.seltebex.conta.business.permissao.selecao.cliente.ClienteVO;
import br.com.seltebex.conta.business.permissao.selecao.cliente.SelecaoClienteControlador;
import br.com.seltebex.conta.business.permissao.selecao.cliente.SelecaoClienteRespostaJson;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ContaSelecaoDeClienteRest {

  @Autowired
  private ContaSessaoJwt sessaoJwt;

  @Autowired
  private HttpServletRequest request;
  
  @Autowired
  private HttpServletResponse response;
  
  @RequerPermissao(permissao = LOGADO)
  @GetMapping(value = "/listarClientesPorSistema/{idSistema}")
  public List<ClienteVO> listarClientes(@PathVariable("idSistema") String idSistema) {
    return new SelecaoClienteControlador(sessaoJwt).listarClientes(idSistema, null);
  }
  
  @RequerPermissao(permissao = LOGADO)
  @GetMapping(value = "/listar-clientes-por-sistema/{idSistema}")
  public List<ClienteVO> listarClientesComFiltroPorUrl(HttpServletRequest request, @PathVariable("idSistema") String idSistema) {
    return new SelecaoClienteControlador(sessaoJwt).listarClientes(idSistema, request.getHeader("url"));
  }
  
  @AcessoPublico
  @GetMapping(value = "selecionarClientePorSistema/{idCliente}")
  public ClienteVO buscaClientePorIdCliente(@PathVariable("idCliente") UUID idCliente) {
    // No session is handed over, so the controller receives only the id.
    return new SelecaoClienteControlador(null).buscaClientePorId(idCliente);
  }
  
  @RequerPermissao(permissao = LOGADO)
  @GetMapping(value = "/selecionarClientePorSistema/{idSistema}/{idCliente}")
  public SelecaoClienteRespostaJson selecionarClientePorSistema(@PathVariable("idSistema") UUID idSistema,
      @PathVariable("idCliente") UUID idCliente) {
    var resposta = new SelecaoClienteRespostaJson();
    var dadosPorSistema = new SelecaoClienteControlador(sessaoJwt).selecionarClientePorSistema(idSistema, idCliente);
    // A null result means the selection failed. Only an error message is returned, without a
    // token.
    if (dadosPorSistema == null) {
      resposta.getEsMensagens().adicionarNovoErro("Erro ao tentar selecionar cliente");
    } else {
      // The token is created first because the stored session record below must carry the same
      // string as the response.
      String tokenJwt = TokenServico.adicionarDadosPorSistemaSobrescrevendo(request, response, dadosPorSistema);
      resposta.setTokenJwt(tokenJwt);
      resposta.setIdCliente(idCliente.toString());
      resposta.setEhAdminSeltebex(dadosPorSistema.getEhAdminSeltebex());
      // Fetches the user's stored login response by id, swaps in the new token and saves it back.
      // Without this step, the record would still hold the token from before the selection.
      var loginRespostaJson = SessoesPorUsuarioControlador.recuperarSessaoJwt(sessaoJwt.getIdUsuario());
      loginRespostaJson.setTokenJwt(tokenJwt);
      SessoesPorUsuarioControlador.atualizar(sessaoJwt.getIdUsuario(), loginRespostaJson);
    }
    return resposta;
  }
}
