/*
 * Manages actions, the entries that belong to modules: it lists modules and actions for selects
 * and trees, loads one action or module into an AcaoFormulario, and inserts, updates or deletes
 * actions. Each public method opens its own Conexao from the session JWT in try-with-resources, so
 * no connection is kept between calls. Insert, update and delete first ask
 * verificaPermissaoUsuario whether the session user holds an admin role for the system that owns
 * the module. That check reads the role caches, not the database. Writes then run in a transaction
 * and, once committed, flag the action, role-action and role-system caches for refresh, while
 * validation and transaction errors go back in the form's EsMensagens.
 */
package br.com.seltebex.conta.business.papel;

import br.com.seltebex.conta.model.papel.AcaoModel;
import br.com.seltebex.conta.model.sistema.ModuloModel;
import br.com.seltebex.conta.model.sistema.SistemaModel;
import br.com.seltebex.conta.persistence.papel.AcaoDAO;
import br.com.seltebex.conta.persistence.papel.cache.AcaoGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelAcaoGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaGerenciadorDeCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioCache;
import br.com.seltebex.conta.persistence.papel.cache.PapelUsuarioGerenciadorDeCache;
import br.com.seltebex.conta.persistence.sistema.ModuloDAO;
import br.com.seltebex.conta.persistence.sistema.SistemaDAO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.front.OpcaoParaSelect;
import br.com.seltebex.utils.front.mensagem.EsMensagens;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class ContaAcaoControlador {

  /**
   * Session whose user id drives the permission checks and from which each Conexao is built; it is
   * set once by the constructor.
   */
  private ContaSessaoJwt sessaoJwt;

  public ContaAcaoControlador(ContaSessaoJwt sessao) { sessaoJwt = sessao; }

  //region LISTAR MODULOS DE UM USUÁRIO

  public List<OpcaoParaSelect> listarModulosQueUsuarioAdministradorSeltebexPodeAcessar() {

    UUID idUsuario = sessaoJwt.getIdUsuario();

    // Busca id dos sistemas em que o usuário é administrador
    Set<UUID> idSistemas = new HashSet<>();
    // Admin systems are worked out from the cached role mappings: each of the user's roles is
    // looked up in the role-system cache and kept only when flagged admin, and the HashSet turns
    // several admin roles in one system into a single id. A user with no cached roles ends with an
    // empty set.
    PapelUsuarioCache papelUsuarioCache = PapelUsuarioGerenciadorDeCache.getPapeis(idUsuario);
    if (papelUsuarioCache != null) {
      for (UUID idPapel : papelUsuarioCache.getIdsPapeis()) {
        PapelSistemaCache papelSistemaCache = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel(idPapel);
        if (papelSistemaCache != null && papelSistemaCache.ehAdminSeltebex())
          idSistemas.add(papelSistemaCache.getIdSistema());
      }
    }

    List<ModuloModel> modulos;
    try (Conexao conexao = new Conexao(sessaoJwt)) {
      modulos = new ModuloDAO(conexao).buscarModuloPorListaDeIdSistemas(new ArrayList<>(idSistemas));
    }

    // Each module becomes an id/name pair for a select, in the order the DAO returned them.
    List<OpcaoParaSelect> opcoesModulos = new ArrayList<>();
    for (ModuloModel modulo : modulos)
      opcoesModulos.add(new OpcaoParaSelect(modulo.getIdModulo(), modulo.getNome()));

    return opcoesModulos;
  }

  //endregion

  //region LISTAR AÇÕES DE UM MÓDULO

  public List<AcaoVO> listarAcoesRaizDeUmModulo(UUID idModulo) {

    // Rows come back as raw Object[] columns, read here as [0] action id, [1] description, [2]
    // has-children flag and [3] icon.
    List<Object[]> acoes = new ArrayList<>();
    try (Conexao conexao = new Conexao(sessaoJwt)) {
      acoes = new AcaoDAO(conexao).buscarAcoesRaizPorModulo(idModulo);
    }

    List<AcaoVO> acoesVo = new ArrayList<>();
    for (Object[] acao : acoes) {
      AcaoVO acaoVo = new AcaoVO();

      UUID idAcao = UUID.fromString(acao[0].toString());
      acaoVo.setIdAcao(idAcao);

      acaoVo.setDescricao(acao[1].toString());

      // The children flag is compared as text, so only a value whose toString is exactly "true"
      // counts; for example Boolean.TRUE gives true, while "TRUE" or 1 give false.
      acaoVo.setTemFilhos(acao[2].toString().equals("true"));
      acaoVo.setIcone(acao[3] != null ? acao[3].toString() : null);
      // Root actions are always level 0, and a null icon column stays null.
      acaoVo.setNivel(0);

      acoesVo.add(acaoVo);
    }

    return acoesVo;
  }

  /**
   * Lists the actions whose parent is idAcaoPai, mapping columns 0 to 2 the same way as the root
   * listing; icon and level are not set here, so they keep AcaoVO's defaults.
   */
  public List<AcaoVO> listarAcoesPorIdAcaoPai(UUID idAcaoPai) {

    List<Object[]> acoes = new ArrayList<>();
    try (Conexao conexao = new Conexao(sessaoJwt)) {
      acoes = new AcaoDAO(conexao).buscarAcoesPorIdAcaoPai(idAcaoPai);
    }

    List<AcaoVO> acoesVo = new ArrayList<>();
    for (Object[] acao : acoes) {
      AcaoVO acaoVo = new AcaoVO();

      UUID idAcao = UUID.fromString(acao[0].toString());
      acaoVo.setIdAcao(idAcao);

      acaoVo.setDescricao(acao[1].toString());

      acaoVo.setTemFilhos(acao[2].toString().equals("true"));

      acoesVo.add(acaoVo);
    }

    return acoesVo;
  }

  //endregion

  //region LISTAR AÇÕES AÇÕES QUE PODEM RECEBER AÇÕES FILHAS

  public List<OpcaoParaSelect> listarAcoesDoModuloQuePodemReceberAcoesFilhas(UUID idModulo) {

    // Only actions the DAO returns as able to hold children are offered as parent options.
    List<AcaoModel> acoes;
    try (Conexao conexao = new Conexao(sessaoJwt)) {
      acoes = new AcaoDAO(conexao).buscarAcoesQuePodemTerAcoesFilhasPorIdModulo(idModulo);
    }

    List<OpcaoParaSelect> opcoesAcoes = new ArrayList<>();
    for (AcaoModel acao : acoes)
      opcoesAcoes.add(new OpcaoParaSelect(acao.getIdAcao(), acao.getDescricao()));

    return opcoesAcoes;
  }

  //endregion

  //region BUSCAR AÇÃO

  public AcaoFormulario buscarAcao(UUID idAcao) {

    AcaoModel acao;
    try (Conexao conexao = new Conexao(sessaoJwt)) {
      acao = new AcaoDAO(conexao).buscarAcao(idAcao);
    }

    // If no action matches, null reaches the AcaoFormulario constructor.
    return new AcaoFormulario(acao);
  }

  //endregion

  //region GRAVAR AÇÃO

  public AcaoFormulario gravarAcao(AcaoFormulario formulario) {

    // A null form is replaced with an empty one so the messages can always be attached and
    // returned.
    if (formulario == null)
      formulario = new AcaoFormulario();

    EsMensagens esMensagens = new EsMensagens();
    try (Conexao conexao = new Conexao(sessaoJwt)) {

      // Permission is judged on the system that owns the module named in the form; an unknown
      // module gives a null system, which makes the check false and stops the insert.
      SistemaModel sistema = new SistemaDAO(conexao).buscarSistemasPorIdModulo(formulario.getIdModulo());
      boolean podeContinuar = verificaPermissaoUsuario(sistema);
      if (!podeContinuar) {
        esMensagens.adicionarNovoErro("Usuário não é administrador Acme no sistema para gravar a ação");
        formulario.setEsMensagens(esMensagens);
        return formulario;
      }

      AcaoDAO acaoDao = new AcaoDAO(conexao);
      // The action id comes from the form, so an existing action with that id means a duplicate,
      // and the insert is refused before any transaction starts.
      AcaoModel model = acaoDao.buscarAcao(formulario.getIdAcao());
      if (model != null) {
        esMensagens.adicionarNovoErro("Já existe uma ação com este idAcao");
        formulario.setEsMensagens(esMensagens);
        return formulario;
      }

      // Copies the form onto a fresh model; module and parent become stubs that carry only their
      // ids.
      model = popularAcao(new AcaoModel(), formulario);

      // On any exception the write is rolled back and the form as received is returned with the
      // error; on success the form is rebuilt from the saved model.
      conexao.beginTransaction();
      try {
        model = acaoDao.gravarAcao(model);

        conexao.commitTransaction();

        esMensagens.adicionarNovoSucessoInsercao();
        formulario = new AcaoFormulario(model);

        // Caches are flagged only after commit, so a failed insert leaves them untouched.
        AcaoGerenciadorDeCache.marcarCacheParaAtualizar();
        PapelAcaoGerenciadorDeCache.marcarCacheParaAtualizar();
        PapelSistemaGerenciadorDeCache.marcarCacheParaAtualizar();
      }
      catch (Exception e) {
        conexao.rollbackTransaction();
        esMensagens.adicionarNovoErro("Erro ao gravar ação", e);
      }
    }

    formulario.setEsMensagens(esMensagens);
    return formulario;
  }

  /**
   * Overwrites every editable field of model from the form, nulls included, and returns the same
   * instance; a null idAcaoPai leaves the model's existing parent unchanged.
   */
  private AcaoModel popularAcao(AcaoModel model, AcaoFormulario formulario) {
    model.setIdAcao(formulario.getIdAcao());
    model.setDescricao(formulario.getDescricao());
    model.setIcone(formulario.getIcone());
    model.setLink(formulario.getLink());
    model.setOrdem(formulario.getOrdem());
    model.setSomenteSeltebex(formulario.isSomenteSeltebex());
    model.setClasse(formulario.getClasse());

    ModuloModel modulo = new ModuloModel();
    modulo.setIdModulo(formulario.getIdModulo());
    model.setModulo(modulo);

    if (formulario.getIdAcaoPai() != null) {
      AcaoModel acaoPai = new AcaoModel();
      acaoPai.setIdAcao(formulario.getIdAcaoPai());
      model.setAcaoPai(acaoPai);
    }
    return model;
  }

  //endregion

  //region BUSCAR MÓDULO

  public AcaoFormulario buscarModulo(UUID idModulo) {

    ModuloModel modulo;
    try (Conexao conexao = new Conexao(sessaoJwt)) {
      modulo = new ModuloDAO(conexao).buscarModuloPorIdModulo(idModulo);
    }

    // excluirAcao uses this same module-based form to hand back the module after a delete.
    return new AcaoFormulario(modulo);
  }

  //endregion

  //region ALTERAR AÇÃO
  public AcaoFormulario alterarAcao(AcaoFormulario formulario) {
    if (formulario == null)
      formulario = new AcaoFormulario();

    EsMensagens esMensagens = new EsMensagens();
    try (Conexao conexao = new Conexao(sessaoJwt)) {

      // Update checks twice: here against the module the form targets, and below against the
      // module the stored action is in now, so the user must administer both systems to move an
      // action between them.
      SistemaModel sistema = new SistemaDAO(conexao).buscarSistemasPorIdModulo(formulario.getIdModulo());
      boolean podeContinuar = verificaPermissaoUsuario(sistema);
      if (!podeContinuar) {
        esMensagens.adicionarNovoErro("Usuário não é administrador Acme no sistema para alterar a ação");
        formulario.setEsMensagens(esMensagens);
        return formulario;
      }

      AcaoDAO acaoDao = new AcaoDAO(conexao);
      AcaoModel model = acaoDao.buscarAcao(formulario.getIdAcao());
      if (model == null) {
        esMensagens.adicionarNovoErro("Não existe uma ação com este idAcao para ser alterado");
        formulario.setEsMensagens(esMensagens);
        return formulario;
      }

      SistemaModel sistemaAtual = new SistemaDAO(conexao).buscarSistemasPorIdModulo(model.getModulo().getIdModulo());
      if (!verificaPermissaoUsuario(sistemaAtual)) {
        esMensagens.adicionarNovoErro("Usuário não é administrador Acme no sistema para alterar a ação");
        formulario.setEsMensagens(esMensagens);
        return formulario;
      }

      // popularAcao writes onto the loaded model, so a parent the form does not set (null
      // idAcaoPai) keeps its stored value.
      model = popularAcao(model, formulario);

      conexao.beginTransaction();
      try {
        // Same transaction pattern as gravarAcao, ending with the update success message.
        model = acaoDao.alterarAcao(model);

        conexao.commitTransaction();

        esMensagens.adicionarNovoSucessoAtualizacao();
        formulario = new AcaoFormulario(model);

        AcaoGerenciadorDeCache.marcarCacheParaAtualizar();
        PapelAcaoGerenciadorDeCache.marcarCacheParaAtualizar();
        PapelSistemaGerenciadorDeCache.marcarCacheParaAtualizar();
      }
      catch (Exception e) {
        conexao.rollbackTransaction();
        esMensagens.adicionarNovoErro("Erro ao gravar ação", e);
      }
    }

    formulario.setEsMensagens(esMensagens);
    return formulario;
  }

  /**
   * True only when the session user has a cached role that is flagged admin and belongs to this
   * very system; for example, admin of system A plus a plain role in system B gives true for A and
   * false for B. A null system, or a user with no cached roles, gives false.
   */
  private boolean verificaPermissaoUsuario(SistemaModel sistema) {
    boolean podeContinuar = false;
    if (sistema != null) {
      UUID idUsuario = sessaoJwt.getIdUsuario();
      PapelUsuarioCache papelUsuarioCache = PapelUsuarioGerenciadorDeCache.getPapeis(idUsuario);
      if (papelUsuarioCache != null) {
        for (UUID idPapel : papelUsuarioCache.getIdsPapeis()) {
          PapelSistemaCache papelSistemaCache = PapelSistemaGerenciadorDeCache.getPapelSistemaPorIdPapel(idPapel);
          if (papelSistemaCache != null && papelSistemaCache.ehAdminSeltebex() && sistema.getIdSistema().equals(papelSistemaCache.getIdSistema()))
            podeContinuar = true;
        }
      }
    }
    return podeContinuar;
  }

  //endregion

  //region EXCLUIR AÇÃO
  public AcaoFormulario excluirAcao(UUID idAcao) {
    // Unlike insert and update, delete gathers every validation error before deciding, so a
    // missing action, a missing permission and existing children can be reported together.
    EsMensagens esMensagens = new EsMensagens();
    AcaoFormulario formulario = new AcaoFormulario();
    try (Conexao conexao = new Conexao(sessaoJwt)) {
      AcaoDAO acaoDao = new AcaoDAO(conexao);
      AcaoModel model = acaoDao.buscarAcao(idAcao);
      if (model == null) {
        esMensagens.adicionarNovoErro("Não existe uma ação com este idAcao");
      }

      if (model != null) {
        SistemaModel sistema = new SistemaDAO(conexao).buscarSistemasPorIdModulo(model.getModulo().getIdModulo());
        boolean podeContinuar = verificaPermissaoUsuario(sistema);
        if (!podeContinuar) {
          esMensagens.adicionarNovoErro("Usuário não é administrador Acme no sistema para gravar a ação");
        }
      }

      // The children check runs even when the action was not found; an action that still has
      // children is refused.
      if (new AcaoDAO(conexao).buscarAcoesPorIdAcaoPai(idAcao).size() > 0) {
        esMensagens.adicionarNovoErro("Não é possivel excluir uma ação que possui filhos");
      }

      // Getting past this point means no error was recorded, so model is non-null for the delete
      // and getModulo below.
      if (esMensagens.contemErro()) {
        formulario.setEsMensagens(esMensagens);
        return formulario;
      }

      conexao.beginTransaction();
      try {
        acaoDao.excluirAcao(model);
        conexao.commitTransaction();

        esMensagens.adicionarNovoSucessoExclusao();
        // On success the returned form carries the deleted action's module instead of the action;
        // on failure it stays the empty form created at the start.
        formulario = new AcaoFormulario(model.getModulo());

        AcaoGerenciadorDeCache.marcarCacheParaAtualizar();
        PapelAcaoGerenciadorDeCache.marcarCacheParaAtualizar();
        PapelSistemaGerenciadorDeCache.marcarCacheParaAtualizar();
      }
      catch (Exception e) {
        conexao.rollbackTransaction();
        esMensagens.adicionarNovoErro("Erro ao excluir ação", e);
      }
    }

    formulario.setEsMensagens(esMensagens);
    return formulario;
  }
  //endregion
}
