/*
 * Forwards permission queries to the matching service, building a fresh service object on every
 * call, so the controller holds no state and calls need no set order. Action checks go to the
 * action service, system listing to the system service and menu building to the menu service.
 * Everything tied to a client goes to the client-system service: listing, saving the default role,
 * license validity, and client id and name lookups. Results pass back untouched, including any
 * error messages inside returned objects.
 */
package br.com.seltebex.conta.business.permissao;

import br.com.seltebex.autorizacao.util.permissao.VerificarPermissaoFormulario;
import br.com.seltebex.conta.business.permissao.acao.PermissaoAcaoServico;
import br.com.seltebex.conta.business.permissao.menu.MenuVO;
import br.com.seltebex.conta.business.permissao.menu.PermissaoMenuServico;
import br.com.seltebex.conta.business.permissao.sistema.PermissaoSistemaServico;
import br.com.seltebex.conta.business.permissao.sistema.SistemaVO;
import br.com.seltebex.conta.business.permissao.usuariosistemacliente.PermissaoSistemaClienteServico;
import br.com.seltebex.conta.business.permissao.usuariosistemacliente.SistemaClienteVO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.utils.front.mensagem.EsMensagens;

import java.util.List;
import java.util.UUID;

public class PermissaoControlador {


    /**
     * The action service reports refusals as messages inside the returned form rather than by
     * throwing, because it catches its own exceptions.
     */
    public VerificarPermissaoFormulario podeInvocarAcao(VerificarPermissaoFormulario formulario) {
        return new PermissaoAcaoServico().podeInvocarAcao(formulario);
    }

    public List<SistemaVO> listarSistemas(ContaSessaoJwt sessaoJwt, Integer idNoSca) {
        return new PermissaoSistemaServico().listarSistemas(sessaoJwt, idNoSca);
    }

    public List<MenuVO> obterMenuPorSistema(String idSistema, ContaSessaoJwt sessaoJwt) {
        return new PermissaoMenuServico().obterMenuPorSistema(idSistema, sessaoJwt);
    }

    public List<SistemaClienteVO> listarSistemaCliente(ContaSessaoJwt sessaoJwt) {
        return new PermissaoSistemaClienteServico().listarSistemaCliente(sessaoJwt);
    }

    public EsMensagens gravarPapelSistemaClientePadrao(ContaSessaoJwt sessaoJwt, String idPapelSelecionado) {
        return new PermissaoSistemaClienteServico().gravarPapelSistemaClientePadrao(sessaoJwt, idPapelSelecionado);
    }

    public Boolean aLicencaEstaValida(String idModulo, String idCliente) {
        return new PermissaoSistemaClienteServico().aLicencaEstaValida(idModulo, idCliente);
    }

    public UUID idClientePorIdNoSca(Integer idNoSca) {
        return new PermissaoSistemaClienteServico().idClientePorIdNoSca(idNoSca);
    }

    public String nomeClientePorIdCliente(UUID idCliente) {
        return new PermissaoSistemaClienteServico().nomeClientePorIdCliente(idCliente);
    }

}
