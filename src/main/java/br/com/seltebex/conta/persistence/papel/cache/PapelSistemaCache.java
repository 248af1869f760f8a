package br.com.seltebex.conta.persistence.papel.cache;

import br.com.seltebex.conta.model.papel.NivelDeAutoridadePapel;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.UUID;

/**
 * Esta classe é como se fosse um registro de banco de dados, contendo dados
 * sobre uma tríade Papel/Sistema/Instância.
 */
@Data
@EqualsAndHashCode(of = "idPapel")
public class PapelSistemaCache {
	/**
	 * Lombok equality and hashCode use only idPapel, so two instances for the same role are equal
	 * whatever their other fields.
	 */
	private UUID idPapel;
	private String nomePapel;
	private UUID idSistema;
	private String nomeSistema;
	private String urlSistema;
	private UUID idCliente;
	private String nomeCliente;
	private String nomeInstancia;
	private String urlInstancia;
	private NivelDeAutoridadePapel nivelDeAutoridade;

	/**
	 * Papel possui nível de administrador.
	 * 
	 * @return true caso papel possua nível de autoridade administrador.
	 */
	public Boolean ehAdmin() {
		// Depends on the declaration order of NivelDeAutoridadePapel. Any level declared at or
		// after ADMINISTRADOR counts. A null level throws NullPointerException.
		return this.nivelDeAutoridade.ordinal() >= NivelDeAutoridadePapel.ADMINISTRADOR.ordinal();
	}

	/**
	 * Papel possui nível de autoridade ADMINISTRADOR_SELTEBEX.
	 * 
	 * @return true caso papel possua nível de autoridade ADMINISTRADOR_SELTEBEX.
	 */
	public Boolean ehAdminSeltebex() {
		return this.nivelDeAutoridade.ordinal() >= NivelDeAutoridadePapel.ADMINISTRADOR_SELTEBEX.ordinal();
	}

	/**
	 * Busca URL da instancia+sistema.
	 * 
	 * @return retorna a URL da instancia+sistema.
	 */
	public String getUrl() {
		// No separator is added: "a" + "b" gives "ab". A null urlSistema adds nothing.
		return urlInstancia + (urlSistema == null ? "" : urlSistema);
	}

}
