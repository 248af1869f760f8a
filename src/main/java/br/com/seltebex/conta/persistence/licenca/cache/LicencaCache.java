/*
 * Holds a detached snapshot of a licence's client, system, module and login deadline, copied from
 * a LicencaModel, with Lombok generating accessors, equals, hashCode and toString.
 */
package br.com.seltebex.conta.persistence.licenca.cache;

import br.com.seltebex.conta.model.licenca.LicencaModel;
import br.com.seltebex.utils.tratamento.TrataData;
import lombok.Data;

import java.util.Date;
import java.util.UUID;

@Data
public class LicencaCache {
    private UUID idCliente;
    private String nomeCliente;
    private UUID idSistema;
    private UUID idModulo;
    private Date podeLogarAte;

    public LicencaCache(LicencaModel licenca) {
        this.idCliente = licenca.getCliente().getIdCliente();
        this.nomeCliente = licenca.getCliente().getNome();
        this.idSistema = licenca.getModulo().getSistema().getIdSistema();
        this.idModulo = licenca.getModulo().getIdModulo();
        this.podeLogarAte = licenca.getPodeLogarAte();
    }

    /**
     * True until the deadline, as adjusted by TrataData.ajustarHoraPara23e59, falls before the
     * current moment.
     */
    public Boolean estaValidaHoje() {
        return !TrataData.ajustarHoraPara23e59(this.podeLogarAte).before(new Date());
    }
}
