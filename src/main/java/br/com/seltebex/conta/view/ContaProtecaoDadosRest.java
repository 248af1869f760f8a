/*
 * Serves policies under /protecao-dados. Anyone may list them or fetch one by id, a reader may get
 * them as select options or look one up by key, and an editor may update one by id. Each handler
 * builds a new ProtecaoDadosControlador from the injected sessaoJwt, including the AcessoPublico
 * ones, and returns the controller's result as the response.
 */
package br.com.seltebex.conta.view;

import static br.com.seltebex.autorizacao.util.constantes.NivelPermissao.LOGADO_PODE_LER;
import static br.com.seltebex.autorizacao.util.constantes.NivelPermissao.LOGADO_PODE_LER_ALTERAR;

import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.conta.business.protecao.dados.ProtecaoDadosControlador;
import br.com.seltebex.conta.business.protecao.dados.ProtecaoDadosFormulario;
import br.com.seltebex.conta.business.protecao.dados.ProtecaoDadosFormularioListagem;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.utils.front.OpcaoParaSelect;
import br.com.seltebex.utils.front.mensagem.EsMensagens;

import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/protecao-dados")
public class ContaProtecaoDadosRest {

  @Autowired
  private ContaSessaoJwt sessaoJwt;

  @AcessoPublico
  @GetMapping(value = "/politica")
  public ProtecaoDadosFormularioListagem listarPoliticas() {
    return new ProtecaoDadosControlador(sessaoJwt).listarPoliticas();
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping(value = "/politicas-select")
  public List<OpcaoParaSelect> listarPoliticasSelect() {
    return new ProtecaoDadosControlador(sessaoJwt).listarPoliticasSelect();
  }

  @AcessoPublico
  @GetMapping(value = "/politica/{id}")
  public ProtecaoDadosFormulario buscarPolitica(@PathVariable("id") UUID idPolitica) {
    return new ProtecaoDadosControlador(sessaoJwt).buscarPoliticaPorIdPolitica(idPolitica);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping(value = "/politica/buscar-chave/{chave}")
  public ProtecaoDadosFormulario buscarPoliticaPelaChave(@PathVariable("chave") String chave) {
    return new ProtecaoDadosControlador(sessaoJwt).buscarPoliticaPelaChave(chave);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER_ALTERAR)
  @PutMapping(value = "/politica/{id}")
  public EsMensagens atualizar(@PathVariable("id") UUID idPolitica, @RequestBody ProtecaoDadosFormulario formulario) {
    return new ProtecaoDadosControlador(sessaoJwt).atualizarPolitica(idPolitica, formulario);
  }
}
