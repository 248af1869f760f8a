/*
 * Exposes HTTP endpoints for roles (papéis): reading and editing them, filling select boxes with
 * clients, systems, instances and authority levels, listing actions and users for a role, and
 * answering questions about a user's roles and authority level. Every handler builds a fresh
 * ContaPapelControlador from the injected sessaoJwt and returns its result unchanged, so this
 * class keeps no per-request state and any filtering by user happens inside the controller. Each
 * route carries either RequerPermissao with a level from NivelPermissao, from LOGADO up to
 * LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR, or AcessoPublico.
 */
package br.com.seltebex.conta.view;

import static br.com.seltebex.autorizacao.util.constantes.NivelPermissao.LOGADO;
import static br.com.seltebex.autorizacao.util.constantes.NivelPermissao.LOGADO_PODE_LER;
import static br.com.seltebex.autorizacao.util.constantes.NivelPermissao.LOGADO_PODE_LER_ALTERAR;
import static br.com.seltebex.autorizacao.util.constantes.NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR;

import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.conta.business.BuscaComboFormulario;
import br.com.seltebex.conta.business.papel.ContaPapelControlador;
import br.com.seltebex.conta.business.papel.ContaPapelFormulario;
import br.com.seltebex.conta.business.papel.ContaPapelListagemFormulario;
import br.com.seltebex.conta.business.papel.ContaPapelUsuarioFormulario;
import br.com.seltebex.conta.business.papel.PapelVO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.utils.front.OpcaoParaSelect;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.front.paginacao.Pagina;

import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ContaPapelRest {

  /**
   * This session object is shared by all handlers. Each call passes it to a new
   * ContaPapelControlador, which lives only for that request.
   */
  @Autowired
  private ContaSessaoJwt sessaoJwt;

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping(value = "/carregar-clientes")
  public Pagina<OpcaoParaSelect> carregarListagemCliente(BuscaComboFormulario formulario) {
    return new ContaPapelControlador(sessaoJwt).carregarClientesQueUsuarioTemAcesso(formulario);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping(value = "/papeis")
  public ContaPapelListagemFormulario carregarPapelListagem(ContaPapelListagemFormulario formulario) {
    return new ContaPapelControlador(sessaoJwt).carregarPapeisQueUsuarioTemAcessoPorClienteSelecionadoEFiltroNomePapel(formulario);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping(value = "/papeis/{id}")
  public ContaPapelFormulario buscarPapel(@PathVariable("id") UUID idPapel) {
    return new ContaPapelControlador(sessaoJwt).buscarPapelPorIdPapel(idPapel);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping(value = "/carregar-sistemas/{idCliente}")
  public Pagina<OpcaoParaSelect> carregarListagemSistema(@PathVariable("idCliente") UUID idCliente, BuscaComboFormulario formulario) {
    return new ContaPapelControlador(sessaoJwt).carregarSistemaQueUsuarioTemAcesso(idCliente, formulario);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping(value = "/carregar-sistema-instancias/{idCliente}/{idSistema}")
  public List<OpcaoParaSelect> carregarListagemSistemaInstancia(@PathVariable("idSistema") UUID idSistema,
                                                                       @PathVariable("idCliente") UUID idCliente) {
    return new ContaPapelControlador(sessaoJwt).carregarSistemaInstanciasDoSistemaEClienteSelecionadoQueOUsuarioTemAcesso(idSistema, idCliente);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping(value = "/carregar-niveis-autoridade/{idCliente}/{idSistema}")
  public List<OpcaoParaSelect> carregarListagemNiveis(@PathVariable("idSistema") UUID idSistema,
      @PathVariable("idCliente") UUID idCliente) {
    return new ContaPapelControlador(sessaoJwt).carregarNiveisDePermissaoQueUsuarioPodeAtribuir(idSistema, idCliente);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR)
  @PostMapping(value = "/papeis")
  public ContaPapelFormulario gravarNovoPapel(@RequestBody ContaPapelFormulario formulario) {
    return new ContaPapelControlador(sessaoJwt).gravarNovoPapel(formulario);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER_ALTERAR)
  @PutMapping(value = "/papeis/{id}")
  public ContaPapelFormulario alterarPapel(@PathVariable("id") UUID idPapel,
                                           @RequestBody ContaPapelFormulario formulario) {
    return new ContaPapelControlador(sessaoJwt).alterarPapel(idPapel, formulario);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR)
  @DeleteMapping(value = "/papeis/{id}")
  public ContaPapelFormulario apagarPapel(@PathVariable("id") UUID idPapel) {
    return new ContaPapelControlador(sessaoJwt).apagarPapel(idPapel);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping(value = "/papeis/acoes/{idCliente}/{idSistema}")
  public ContaPapelFormulario listarAcoes(@PathVariable("idSistema") UUID idSistema,
                                      @PathVariable("idCliente") UUID idCliente) {
    return new ContaPapelControlador(sessaoJwt).listarAcoesDoSistemaEClienteSelecionado(idSistema, idCliente, null);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping(value = "/papeis/acoes/{idCliente}/{idSistema}/{idPapel}")
  public ContaPapelFormulario listarAcoesPorIdPapel(@PathVariable("idSistema") UUID idSistema,
                                                    @PathVariable("idCliente") UUID idCliente,
                                                    @PathVariable("idPapel") UUID idPapel) {
    return new ContaPapelControlador(sessaoJwt).listarAcoesDoSistemaEClienteSelecionado(idSistema, idCliente, idPapel);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping(value = "/papeis/usuarios")
  public ContaPapelUsuarioFormulario buscarUsuariosPorIdClienteEIndicarOsQuePertencemAoPapel(ContaPapelUsuarioFormulario formulario) {
    return new ContaPapelControlador(sessaoJwt).buscarUsuariosPorIdClienteEIndicarOsQuePertencemAoPapel(formulario);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER_ALTERAR)
  @PutMapping(value = "/papeis/usuarios/{idUsuario}/{idPapel}")
  public EsMensagens atualizarPapelUsuario(@PathVariable("idUsuario") UUID idUsuario,
                                           @PathVariable("idPapel") UUID idPapel) {
    return new ContaPapelControlador(sessaoJwt).atualizarPapelUsuario(idUsuario, idPapel);
  }

  @RequerPermissao(permissao = LOGADO_PODE_LER)
  @GetMapping(value = "/papeis-livres-pro-usuario")
  public ContaPapelListagemFormulario listarPapeisDisponiveisProUsuario(ContaPapelListagemFormulario formulario) {
    return new ContaPapelControlador(sessaoJwt).listarPermissoesQuePossoAtribuirProUsuarioSelecionado(formulario);
  }

  @RequerPermissao(permissao = LOGADO)
  @GetMapping(value = "/usuario-administrador/{idSistema}/{idCliente}")
  public boolean usuarioEhAdmin(@PathVariable("idSistema") UUID idSistema, @PathVariable("idCliente") UUID idCliente) {
    return new ContaPapelControlador(sessaoJwt).usuarioEhAdministrador(idSistema, idCliente);
  }

  @RequerPermissao(permissao = LOGADO)
  @GetMapping(value = "/papeis/id-papeis-usuario-sistema/{idCliente}/{idSistema}")
  public List<UUID> listaIdPapeisUsuarioSistema(@PathVariable("idCliente") UUID idCliente,
          @PathVariable("idSistema") UUID idSistema) {
    return new ContaPapelControlador(sessaoJwt).listaIdPapeisUsuarioSistema(idCliente, idSistema);
  }

  @RequerPermissao(permissao = LOGADO)
  @GetMapping(value = "/papeis/papeis-sistema/{idCliente}/{idSistema}/{pagina}/{quantidade}/{nome}")
  public Pagina<OpcaoParaSelect> listaPapeisDeUsuarioSistema(@PathVariable("idCliente") UUID idCliente,
          @PathVariable("idSistema") UUID idSistema,
          @PathVariable("pagina") Integer pagina,
          @PathVariable("quantidade") Integer quantidade,
          @PathVariable("nome") String nome) {
    return new ContaPapelControlador(sessaoJwt).listaPapeiSistema(idCliente, idSistema, pagina, quantidade, nome, null);
  }

  @RequerPermissao(permissao = LOGADO)
  @GetMapping(value = "/papeis/papeis-sistema/{idCliente}/{idSistema}/{pagina}/{quantidade}")
  public Pagina<OpcaoParaSelect> listaPapeisDeUsuarioSistema(@PathVariable("idCliente") UUID idCliente,
          @PathVariable("idSistema") UUID idSistema,
          @PathVariable("pagina") Integer pagina,
          @PathVariable("quantidade") Integer quantidade) {
    return new ContaPapelControlador(sessaoJwt).listaPapeiSistema(idCliente, idSistema, pagina, quantidade, null, null);
  }

  @RequerPermissao(permissao = LOGADO)
  @GetMapping(value = {"/papeis/papeis-sistema/ordenado/{idCliente}/{idSistema}/{pagina}/{quantidade}/{ordenacao}"
          , "/papeis/papeis-sistema/ordenado/{idCliente}/{idSistema}/{pagina}/{quantidade}/{ordenacao}/{nome}"})
  public Pagina<OpcaoParaSelect> listaPapeisDeUsuarioSistema(@PathVariable("idCliente") UUID idCliente,
          @PathVariable("idSistema") UUID idSistema,
          @PathVariable("pagina") Integer pagina,
          @PathVariable("quantidade") Integer quantidade,
          @PathVariable("ordenacao") String ordenacao,
          @PathVariable(value = "nome", required = false) String nome) {
    return new ContaPapelControlador(sessaoJwt).listaPapeiSistema(idCliente, idSistema, pagina, quantidade, nome, ordenacao);
  }

  @RequerPermissao(permissao = LOGADO)
  @GetMapping(value = {"/papeis/papeis-multi-sistemas/ordenado/{idCliente}/{pagina}/{quantidade}/{ordenacao}"
          , "/papeis/papeis-multi-sistemas/ordenado/{idCliente}/{pagina}/{quantidade}/{ordenacao}/{nome}"})
  public Pagina<PapelVO> listaPapeisDeUsuarioSistemasAlmox(@PathVariable("idCliente") UUID idCliente,
          @RequestParam String idsSistemas,
          @PathVariable("pagina") Integer pagina,
          @PathVariable("quantidade") Integer quantidade,
          @PathVariable("ordenacao") String ordenacao,
          @PathVariable(value = "nome", required = false) String nome) {
    return new ContaPapelControlador(sessaoJwt).listaPapeisMultiSistemas(idCliente, idsSistemas, pagina, quantidade, nome, ordenacao);
  }

  @RequerPermissao(permissao = LOGADO)
  @GetMapping(value = "/nivel-autoridade-usuario/{idSistema}/{idCliente}")
  public String buscarNivelAutoridadeUsuario(@PathVariable("idSistema") UUID idSistema,
                                             @PathVariable("idCliente") UUID idCliente) {
    return new ContaPapelControlador(sessaoJwt).getMaiorNivelAutoridadeUsuario(idSistema, idCliente);
  }

  @AcessoPublico
  @GetMapping(value = "/nivel-autoridade-usuario/{idSistema}/{idCliente}/{idUsuario}")
  public String buscarNivelAutoridadeUsuarioAcesso(@PathVariable("idSistema") UUID idSistema,
                                             @PathVariable("idCliente") UUID idCliente,
                                             @PathVariable("idUsuario") UUID idUsuario) {
    return new ContaPapelControlador(sessaoJwt).getMaiorNivelAutoridadeUsuario(idSistema, idCliente, idUsuario);
  }
  
  @RequerPermissao(permissao = LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR)
  @GetMapping(value = "/papeis/papel-cidadao-eprocessos/{idCliente}")
  public ContaPapelFormulario obterPapelCidadaoEProcessos(@PathVariable("idCliente") UUID idCliente) {
    return new ContaPapelControlador(sessaoJwt).obterPapelCidadaoEProcessos(idCliente);
  }
}
