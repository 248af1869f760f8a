/*
 * Maps a row of the LICENCA table that ties one client to one module, with the moment until which
 * login is allowed and optional version and installation fields. estaValidaHoje adjusts that
 * moment with TrataData.ajustarHoraPara23e59 and compares the result with the current time.
 */
package br.com.seltebex.conta.model.licenca;

import br.com.seltebex.conta.model.sistema.ModuloModel;
import br.com.seltebex.utils.tratamento.TrataData;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;
import jakarta.validation.constraints.NotNull;

import java.util.Date;
import java.util.UUID;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Data
@EqualsAndHashCode(of = "idLicenca")
@Entity
@Table(name = "LICENCA")
public class LicencaModel {

    @Id
    @Column(name = "IDLICENCA")
    @GenericGenerator(name = "LicencaModelUUIDGenerator", strategy = "org.hibernate.id.UUIDGenerator")
    @GeneratedValue(generator = "LicencaModelUUIDGenerator")
    private UUID idLicenca;

    @NotNull
    @ManyToOne
    @JoinColumn(name = "IDCLIENTE")
    private ClienteModel cliente;

    @NotNull
    @ManyToOne
    @JoinColumn(name = "IDMODULO")
    private ModuloModel modulo;

    @NotNull
    @Column(name = "PODELOGARATE")
    private Date podeLogarAte;

    @Column(name = "NUMVERSAO")
    @Length(max = 10)
    private String numeroVersao;

    /**
     * TemporalType.DATE stores only the calendar date, dropping any time of day.
     */
    @Temporal(TemporalType.DATE)
    private Date dataInstalacao;

    @Length(max = 30)
    private String chaveInstalacao;

    @Length(max = 10)
    private String chaveLiberacao;

    /**
     * Returns true when the adjusted limit is not before now, so a limit equal to the current
     * instant still counts as valid.
     */
    public Boolean estaValidaHoje() {
        return !TrataData.ajustarHoraPara23e59(podeLogarAte).before(new Date());
    }
}
