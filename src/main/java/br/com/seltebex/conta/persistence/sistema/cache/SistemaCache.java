/*
 * Snapshot of a system's id, name, URL, order and logo, copied from a SistemaModel when built and
 * stored in SistemaGerenciadorDeCache's map; Lombok generates equals, hashCode, toString and
 * accessors over all five fields.
 */
package br.com.seltebex.conta.persistence.sistema.cache;

import br.com.seltebex.conta.model.sistema.SistemaModel;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Base64;
import java.util.UUID;

@EqualsAndHashCode
@ToString
@Getter
@Setter
public class SistemaCache {

    private UUID idSistema;
    private String nome;
    private String url;
    private Integer ordem;
    private String imagemBase64ComMime;

    public SistemaCache(SistemaModel sistema) {
        this.idSistema = sistema.getIdSistema();

        this.nome = sistema.getNome();

        this.url = sistema.getUrl();

        this.ordem = sistema.getOrdem();

        // The logo becomes a data URI only when both the MIME type and the bytes are present,
        // otherwise the field stays null; for example, image/png with bytes 1,2,3 gives
        // data:image/png;base64,AQID.
        if (sistema.getMimeImagemLogo() != null && sistema.getImagemLogo() != null) {
            StringBuilder sb = new StringBuilder();

            sb.append("data:");
            sb.append(sistema.getMimeImagemLogo());
            sb.append(";base64,");
            sb.append(Base64.getEncoder().encodeToString(sistema.getImagemLogo()));

            this.imagemBase64ComMime = sb.toString();
        }
    }

}
