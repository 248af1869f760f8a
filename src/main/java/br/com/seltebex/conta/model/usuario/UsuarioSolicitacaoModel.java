/*
 * Maps USUARIOSOLICITACAO, a request for a user account on a given system and client, holding the
 * requested credentials and profile data until it is approved or rejected. The situacao field
 * tracks the flow through SituacaoSolicitacao, and approval and rejection each record their own
 * timestamp and acting user. Equality depends only on the generated idSolicitacao.
 */
package br.com.seltebex.conta.model.usuario;

import br.com.seltebex.conta.model.licenca.ClienteModel;
import br.com.seltebex.conta.model.sistema.SistemaModel;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotNull;

import java.sql.Timestamp;
import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Setter
@Getter
@EqualsAndHashCode(of = "idSolicitacao")
@ToString
@Entity
@Table(name = "USUARIOSOLICITACAO")
public class UsuarioSolicitacaoModel {
    @Id
    @Column(name = "IDSOLICITACAO")
    @GenericGenerator(name = "UsuarioSolicitacaoModelUUIDGenerator", strategy = "org.hibernate.id.UUIDGenerator")
    @GeneratedValue(generator = "UsuarioSolicitacaoModelUUIDGenerator")
    private UUID idSolicitacao;

    @ManyToOne
    @JoinColumn(name = "IDSISTEMA")
    @NotNull
    private SistemaModel sistema;

    @ManyToOne
    @JoinColumn(name = "IDCLIENTE")
    @NotNull
    private ClienteModel cliente;

    /**
     * Nullable, so a request can exist without being linked to a user row.
     */
    @ManyToOne
    @JoinColumn(name = "IDUSUARIO")
    private UsuarioModel usuario;

    @Length(max = 255)
    private String nome;

    @Length(max = 255)
    private String login;

    @Length(max = 32)
    private String senhaMd5;

    @Length(max = 32)
    private String senhaCpfMd5;

    @Length(max = 32)
    private String senhaApelidoMd5;

    @Length(max = 1000)
    private String motivo;

    @Length(max = 1000)
    private String papeis;

    @Length(max = 50)
    private String cargo;

    @Length(max = 100)
    private String setor;

    @NotNull
    private Timestamp dataSolicitacao;

    /**
     * No EnumType given, so JPA stores the ordinal: AVALIACAO_PENDENTE is saved as 1 and REJEITADA
     * as 3.
     */
    @Enumerated
    private SituacaoSolicitacao situacao;

    @Length(max = 250)
    private String emailConfirmacao;

    private Timestamp dataAprovacao;
    private UUID idUsuarioAprovacao;

    private Timestamp dataRejeicao;
    private UUID idUsuarioRejeicao;

    @Length(max = 2000)
    private String motivoRejeicao;

    /**
     * Allows 11 characters against 14 in UsuarioModel, and apelido allows 50 against 255, so user
     * values do not always fit here.
     */
    @NotNull
    @Length(max = 11)
    private String cpf;

    @NotNull
    @Length(max = 50)
    private String apelido;

    /**
     * Returns false rather than null when situacao is unset, since the constant is the receiver of
     * equals.
     */
    public Boolean aguardandoValidacaoEmail() {
        return SituacaoSolicitacao.VALIDACAO_EMAIL_PENDENTE.equals(situacao);
    }
}
