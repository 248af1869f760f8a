/*
 * Decides whether a user may run one action and answers through the same form it receives: any
 * error message added to the form means refusal, and none means permission. The checks run in a
 * fixed order: user id present, session still valid, action resolved, requested level present,
 * user has roles and the best role level is high enough. When a client is given, it then needs a
 * license for the action's module that is valid today. Each failing check adds one message and
 * returns at once, so later checks never run.
 */
package br.com.seltebex.conta.business.permissao.acao;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
import br.com.seltebex.autorizacao.util.permissao.VerificarPermissaoFormulario;
import br.com.seltebex.conta.business.login.SessoesPorUsuarioControlador;
import br.com.seltebex.conta.persistence.licenca.cache.LicencaCache;
import br.com.seltebex.conta.persistence.licenca.cache.LicencaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.AcaoCache;
import br.com.seltebex.conta.persistence.papel.cache.AcaoGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelAcaoCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelAcaoGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;

import java.text.SimpleDateFormat;
import java.util.UUID;

public class PermissaoAcaoServico {

    public VerificarPermissaoFormulario podeInvocarAcao(VerificarPermissaoFormulario formulario) {
        // A null form is replaced so the method can still hand back an error message instead of
        // failing.
        if (formulario == null) formulario = new VerificarPermissaoFormulario();
        try {
            // Verifica pré-requisitos para esta ação funcionar
            if (formulario.getIdUsuario() == null) {
                formulario.getEsMensagens().adicionarNovoErro("idUsuario deve ser informado");
                return formulario; // Não invoque esta ação sem passar idUsuario
            }
            if (!SessoesPorUsuarioControlador.estaValido(formulario.getIdUsuarioUuid())) {
                formulario.getEsMensagens().adicionarNovoErro("Esta sessão já não está válida");
                return formulario;
            }
            // An action id given in the form wins, and the class name is looked up in the action
            // cache only when no id was sent. An unknown class name leaves the id null for the
            // check below.
            UUID idAcao = formulario.getIdAcaoUuid();
            if (idAcao == null && formulario.getNomeClasse() != null) {
                AcaoCache acao = AcaoGerenciadorDeCache.getAcao(formulario.getNomeClasse());
                if (acao != null) {
                    idAcao = acao.getIdAcao();
                }
            }
            if (idAcao == null) {
                formulario.getEsMensagens().adicionarNovoErro("Ação não encontrada pelo idAcao/nomeClasse");
                return formulario;
            }
            if (formulario.getNivelPermissaoSolicitada() == null) {
                formulario.getEsMensagens().adicionarNovoErro("nivelPermissaoSolicitada deve ser informado");
                return formulario;
            }

            // Pegar os papeis do usuário que vai invocar esta ação
            PapelUsuarioCache papeisPorUsuario = PapelUsuarioGerenciadorDeCache.getPapeis(formulario.getIdUsuarioUuid());
            if (papeisPorUsuario == null || papeisPorUsuario.getIdsPapeis() == null || papeisPorUsuario.getIdsPapeis().isEmpty()) {
                formulario.getEsMensagens().adicionarNovoErro("Usuário sem permissão para esta ação");
                return formulario;
            }

            // Pegar o nível de permissão do usuário para esta ação
            UUID idModulo = null;
            // The level starts at LOGADO and only rises, so it ends as the highest level among all
            // roles that grant this action; roles with no entry for the action add nothing. For
            // example, roles granting levels 2 and 3 give 3, so a request for 3 passes and a
            // request for 4 fails.
            NivelPermissao nivelPermissaoParaEstaAcao = NivelPermissao.LOGADO;
            for (UUID idPapel : papeisPorUsuario.getIdsPapeis()) {
                PapelAcaoCache papelAcaoCache = PapelAcaoGerenciadorDeCache.getPermissao(idPapel.toString(), idAcao.toString());
                if (papelAcaoCache != null) {
                    // The module kept is the one from the last matching role in the loop, and only
                    // the license lookup below uses it.
                    idModulo = papelAcaoCache.getIdModulo();
                    if (papelAcaoCache.getNivelPermissao() > nivelPermissaoParaEstaAcao.paraInt()) {
                        nivelPermissaoParaEstaAcao = NivelPermissao.deInt(papelAcaoCache.getNivelPermissao());
                    }
                }
            }
            // Se o nivelPermissaoMaximo que o usuario tem na pagina eh menor do que o nivel de permissao solicitado, retorna erro
            if (formulario.getNivelPermissaoSolicitada().paraInt() > nivelPermissaoParaEstaAcao.paraInt()) {
                formulario.getEsMensagens().adicionarNovoErro("Usuário sem permissão para esta ação");
                return formulario;
            }

            if (formulario.getIdCliente() == null) {
                return formulario; // Nao tem idCliente entao considere que esta tudo ok
            }

            // Verificar se a licença para este modulo esta valida
            LicencaCache licenca = LicencaGerenciadorDeCache.getLicenca(idModulo, formulario.getIdClienteUuid());
            // The license is found by the module taken from the role loop together with the client
            // from the form.
            if (licenca == null) {
                formulario.getEsMensagens().adicionarNovoErro("Licença não encontrada para o módulo");
                return formulario;
            }
            if (!licenca.estaValidaHoje()) {
                // The message carries the last allowed login date, formatted day/month/year.
                formulario.getEsMensagens().adicionarNovoErro("A licença venceu em " + new SimpleDateFormat("dd/MM/yyyy").format(licenca.getPodeLogarAte()));
                return formulario;
            }

            return formulario; // Sinal de que esta tudo ok
        } catch (Exception e) {
            // Any exception during the checks becomes an error message on the form, so callers
            // always get the form back instead of an exception.
            formulario.getEsMensagens().adicionarNovoErro(e);
            return formulario;
        }
    }
}
