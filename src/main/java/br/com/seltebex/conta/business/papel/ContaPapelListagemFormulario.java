/*
 * Holds the state of the role listing screen: the selected client, system and user, the role-name
 * filter, the page number and page size requested, and the page of roles found. EsMensagens
 * travels with it for feedback, and all other fields are plain values read and written through
 * getters and setters.
 */
package br.com.seltebex.conta.business.papel;

import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.front.paginacao.Pagina;

import java.util.UUID;

public class ContaPapelListagemFormulario {

  //region ATRIBUTOS

  private EsMensagens esMensagens = new EsMensagens();

  private UUID idClienteSelecionada;

  private String filtroNomePapel;

  /**
   * The page of roles found; it stays null until set.
   */
  private Pagina<PapelVO> papeis;

  //endregion

  //region ATRIBUTOS PAGINAÇÃO

  private Integer numeroPaginaAtual;

  private Integer registrosPorPagina;

  //endregion

  //region GET & SETS

  public EsMensagens getEsMensagens() {
    return esMensagens;
  }

  public void setEsMensagens(EsMensagens esMensagens) {
    this.esMensagens = esMensagens;
  }

  public UUID getIdClienteSelecionada() {
    return idClienteSelecionada;
  }

  public void setIdClienteSelecionada(UUID idClienteSelecionada) {
    this.idClienteSelecionada = idClienteSelecionada;
  }

  public String getFiltroNomePapel() {
    return filtroNomePapel;
  }

  public void setFiltroNomePapel(String filtroNomePapel) {
    this.filtroNomePapel = filtroNomePapel;
  }

  public Pagina<PapelVO> getPapeis() {
    return papeis;
  }

  public void setPapeis(Pagina<PapelVO> papeis) {
    this.papeis = papeis;
  }

  public Integer getNumeroPaginaAtual() {
    return numeroPaginaAtual;
  }

  public void setNumeroPaginaAtual(Integer numeroPaginaAtual) {
    this.numeroPaginaAtual = numeroPaginaAtual;
  }

  public Integer getRegistrosPorPagina() {
    return registrosPorPagina;
  }

  public void setRegistrosPorPagina(Integer registrosPorPagina) {
    this.registrosPorPagina = registrosPorPagina;
  }

  //endregion
  private UUID idSistema;

  /**
   * Fields declared after the first accessor region, with their own getters and setters below;
   * they add the selected system and user to the listing state.
   */
  private UUID idUsuarioSelecionado;

  //region GETS & SETS
  public UUID getIdSistema() {
    return idSistema;
  }

  public void setIdSistema(UUID idSistema) {
    this.idSistema = idSistema;
  }

  public UUID getIdUsuarioSelecionado() {
    return idUsuarioSelecionado;
  }

  public void setIdUsuarioSelecionado(UUID idUsuarioSelecionado) {
    this.idUsuarioSelecionado = idUsuarioSelecionado;
  }
  //endregion
}
