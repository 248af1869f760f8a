package br.com.seltebex.conta.business.protecao.dados;

import br.com.seltebex.conta.business.usuario.ContaUsuarioControlador;
import br.com.seltebex.conta.model.protecao.dados.PoliticaModel;
import br.com.seltebex.conta.persistence.protecao.dados.PoliticaDAO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.front.OpcaoParaSelect;
import br.com.seltebex.utils.front.mensagem.EsMensagens;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Controlador das políticas de privacidade e proteção de dados pessoais.
 * 
 * Implementa os métodos para listar, buscar e atualizar políticas.
 *
 */
public class ProtecaoDadosControlador {

  /*********************************/
  /** ATRIBUTOS */
  private ContaSessaoJwt sessaoJwt;

  /*********************************/
  /** CONSTRUTOR */
  public ProtecaoDadosControlador(ContaSessaoJwt sessao) {
    // Every Conexao opened in this controller is built from this session.
    this.sessaoJwt = sessao;
  }

  /*********************************/
  /** MÉTODOS */

  /**
   * Lista as políticas como opções para um select
   * @return as opções (id e descrição) de cada política
   */
  public List<OpcaoParaSelect> listarPoliticasSelect() {

    List<PoliticaModel> politicas;

    // Try-with-resources closes the connection once the list is read; the mapping runs outside the
    // block.
    try (Conexao conexao = new Conexao(this.sessaoJwt)) {
      // The select list passes false here, while the full listing passes true.
      politicas = new PoliticaDAO(conexao).listarPoliticas(false);
    }

    List<OpcaoParaSelect> opcoesPoliticas = new ArrayList<>();

    for (PoliticaModel politica : politicas) {
      opcoesPoliticas.add(new OpcaoParaSelect(politica.getIdPolitica(), politica.getDescricao()));
    }

    return opcoesPoliticas;
  }

  /**
   * Pega todas as políticas do banco e transforma elas em VO
   * @return um formulário para listar as polítcas
   */
  public ProtecaoDadosFormularioListagem listarPoliticas() {

    ProtecaoDadosFormularioListagem formulario = new ProtecaoDadosFormularioListagem();
    // abre conexão com o banco
    List<PoliticaModel> politicas;
    try (Conexao conexao = new Conexao(this.sessaoJwt);) {
      politicas = new PoliticaDAO(conexao).listarPoliticas(true);
    }

    List<PoliticaVO> listaPoliticas = new ArrayList<>();
    for (PoliticaModel politica : politicas) {
      listaPoliticas.add(new PoliticaVO(politica));
    }

    formulario.setPoliticas(listaPoliticas);
    return formulario;
  }

  /**
   * Busca uma política pelo seu ID
   * @return um formulário que contém a mensagem (e o VO para a View) se tiver sido achado a Politica
   */
  public ProtecaoDadosFormulario buscarPoliticaPorIdPolitica(UUID idPolitica) {

    ProtecaoDadosFormulario formulario = new ProtecaoDadosFormulario();
    EsMensagens esMensagens = new EsMensagens();
    PoliticaModel politica;

    // abre conexão
    try (Conexao conexao = new Conexao(this.sessaoJwt);) {
      politica = new PoliticaDAO(conexao).buscarPoliticaPorIdPolitica(idPolitica);

      // If nothing is found, the form keeps its default empty VO and only an error is added.
      if (politica != null) {

        // Only the lookup by id fills dates and user names; both dates must be non-null, since
        // format throws on null.
        PoliticaVO politicaVo = new PoliticaVO(politica);
        
        // formata as datas no padrão dd/MM/yyyy HH:mm:ss
        politicaVo.setDataCriacao(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(politica.getDataCriacao()));
        politicaVo.setDataAtualizacao(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(politica.getDataAtualizacao()));

        // os nomes dos usuários criador e atualizador são obtidos através do ContaUsuarioControlador
        politicaVo.setNomeUsuarioCriador(new ContaUsuarioControlador(null).buscarNomeUsuario(politica.getIdUsuarioCriador()));
        // Each name lookup builds its own ContaUsuarioControlador with a null session, outside
        // this method's Conexao.
        politicaVo.setNomeUsuarioAtualizador(new ContaUsuarioControlador(null).buscarNomeUsuario(politica.getIdUsuarioAtualizador())); 
        
        formulario.setPolitica(politicaVo);
      }
      else {
        esMensagens.adicionarNovoErro("Política não encontrada.");
      }
    }
    // Set on both the found and not-found paths, so callers get a non-null esMensagens.
    formulario.setEsMensagens(esMensagens);
    return formulario;

  }

  /** 
   * Busca uma política pela sua chave
   * @return um formulário que contém a mensagem (e o VO para a View) se tiver sido achado a Politica
   */
  public ProtecaoDadosFormulario buscarPoliticaPelaChave(String chave) {
    ProtecaoDadosFormulario formulario = new ProtecaoDadosFormulario();
    EsMensagens esMensagens = new EsMensagens();
    PoliticaModel politica;

    try (Conexao conexao = new Conexao(this.sessaoJwt);) {
      // Unlike the lookup by id, only id, description and model are filled here.
      politica = new PoliticaDAO(conexao).buscarPoliticaPelaChave(chave);
      if (politica != null) {
        formulario.setPolitica(new PoliticaVO(politica));
      }
      else {
        esMensagens.adicionarNovoErro("Política não encontrada.");
      }
    }
    formulario.setEsMensagens(esMensagens);
    return formulario;
  }

  /**
   * Updates only the model text from the form; a blank model still calls gravar with the stored
   * values. Returns success or error messages.
   */
  public EsMensagens atualizarPolitica(UUID idPolitica, ProtecaoDadosFormulario formulario) {

    EsMensagens esMensagens = new EsMensagens();
    PoliticaDAO politicaDAO;
    PoliticaModel politica;

    try (Conexao conexao = new Conexao(this.sessaoJwt);) {

      politicaDAO = new PoliticaDAO(conexao);
      
      // buscar a polítca cadastrada que ta sendo alterada
      politica = politicaDAO.buscarPoliticaPorIdPolitica(idPolitica);

      if (politica == null) {
        esMensagens.adicionarNovoErro("Política não encontrada.");
        // Returning inside the try still closes the connection, and no transaction has been
        // started yet.
        return esMensagens;
      }

      // transferir os valores contidos no formulário para o objeto PoliticaModel
      politica = formulario.getPolitica().popularPoliticaModelAtravesDoFormulario(politica);

      // grava dentro de uma transação, desfazendo tudo em caso de erro
      conexao.beginTransaction();
      // Any exception from gravar or the commit is rolled back and reported as a message, not
      // rethrown.
      try {
        politica = politicaDAO.gravar(politica);
        conexao.commitTransaction();
        esMensagens.adicionarNovoSucessoAtualizacao();
      } catch (Exception e) {
        conexao.rollbackTransaction();
        esMensagens.adicionarNovoErro(e);
      }
      
    }
    
    return esMensagens;
  }

}
