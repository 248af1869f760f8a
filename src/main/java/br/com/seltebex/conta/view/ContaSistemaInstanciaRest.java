/*
 * Handles system instances under /sistema-instancia: a listing and a single lookup for readers, an
 * update for editors, and two AcessoPublico lookups that return a string. One of those lookups
 * works by client and cpf, the other by an idNoSca number. The guarded routes build
 * AdministracaoSistemaInstanciaControlador from the injected sessaoJwt, while the public ones
 * build it with null and so receive no session.
 */
package br.com.seltebex.conta.view;

import static br.com.seltebex.autorizacao.util.constantes.NivelPermissao.LOGADO_PODE_LER;
import static br.com.seltebex.autorizacao.util.constantes.NivelPermissao.LOGADO_PODE_LER_ALTERAR;

import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.conta.business.licenca.AdministracaoSistemaInstanciaControlador;
import br.com.seltebex.conta.business.licenca.SistemaInstanciaFormulario;
import br.com.seltebex.conta.business.licenca.SistemaInstanciaFormularioListagem;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.utils.front.mensagem.EsMensagens;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sistema-instancia")
public class ContaSistemaInstanciaRest {

  @Autowired
  private ContaSessaoJwt sessaoJwt;

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping
  public SistemaInstanciaFormularioListagem listar(SistemaInstanciaFormularioListagem formulario) {
    return new AdministracaoSistemaInstanciaControlador(sessaoJwt).carregarTelaListagem(formulario);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping(value = "/{id}")
  public SistemaInstanciaFormulario buscar(@PathVariable("id") UUID idInstanciaSistema) {
    return new AdministracaoSistemaInstanciaControlador(sessaoJwt).buscar(idInstanciaSistema);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER_ALTERAR)
  @PutMapping(value = "/{id}")
  public EsMensagens atualizar(@PathVariable("id") UUID idSistemaInstancia,
                               @RequestBody SistemaInstanciaFormulario formulario) {
    return new AdministracaoSistemaInstanciaControlador(sessaoJwt).atualizar(idSistemaInstancia, formulario);
  }

  @AcessoPublico
  @GetMapping(value = "/url-sistemas/{idCliente}/{cpf}")
  public String buscarListaDeUrlSistemasPorIdClienteECpfUsuario(@PathVariable("idCliente") String idCliente,
                                                                @PathVariable("cpf") String cpf) {
    return new AdministracaoSistemaInstanciaControlador(null).buscarListaDeUrlSistemasPorIdClienteECpfUsuario(idCliente, cpf);
  }

  @AcessoPublico
  @GetMapping(value = "/url-sistemas-id-no-sca/{idNoSca}")
  public String buscarListaDeUrlSistemasPorIdNoSca(@PathVariable("idNoSca") Integer idNoSca) {
    return new AdministracaoSistemaInstanciaControlador(null).buscarListaDeUrlSistemasPorIdNoSca(idNoSca);
  }
}
