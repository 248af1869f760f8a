/*
 * Maps the USUARIO table as a JPA entity holding a user's identity, three password hashes, lock
 * and citizen flags, login tracking, forwarded-email preference and audit columns. Equality and
 * hash code rely only on idUsuario, which Hibernate generates as a random UUID on persist, so two
 * unsaved instances with null ids compare equal.
 */
package br.com.seltebex.conta.model.usuario;

import br.com.seltebex.conta.business.SimNao;
import br.com.seltebex.conta.model.chat.ConfigChatUsuarioModel;
import br.com.seltebex.utils.dao.interfaces.EntidadeComLog;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToOne;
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
@EqualsAndHashCode(of = "idUsuario")
@ToString
@Entity
@Table(name = "USUARIO")
public class UsuarioModel implements EntidadeComLog {
    @Id
    @Column(name = "IDUSUARIO")
    @GenericGenerator(name = "UsuarioModelUUIDGenerator", strategy = "org.hibernate.id.UUIDGenerator")
    @GeneratedValue(generator = "UsuarioModelUUIDGenerator")
    private UUID idUsuario;

    @NotNull
    @Length(max = 255)
    private String nome;

    @NotNull
    @Length(max = 255)
    private String login;

    @NotNull
    @Length(max = 14)
    private String cpf;

    @NotNull
    @Length(max = 255)
    private String apelido;

    /**
     * Length 32 fits a hex-encoded MD5 digest; the two following hash fields use the same width
     * for the CPF-based and nickname-based passwords.
     */
    @NotNull
    @Column(name = "SENHAMD5")
    @Length(max = 32)
    private String senhaMd5;

    @NotNull
    @Column(name = "SENHACPFMD5")
    @Length(max = 32)
    private String senhaCpfMd5;

    @NotNull
    @Column(name = "SENHAAPELIDOMD5")
    @Length(max = 32)
    private String senhaApelidoMd5;

    /**
     * Single-character flag; only its length is constrained here, not which characters are
     * allowed.
     */
    @NotNull
    @Column(name = "BLOQUEADO")
    @Length(max = 1)
    private String bloqueado;

    @NotNull
    @Column(name = "CIDADAO")
    @Length(max = 1)
    private String cidadao;

    /**
     * Not nullable, so a new user needs an explicit starting count before validation passes.
     */
    @NotNull
    @Column(name = "TENTATIVASERRADAS")
    private Integer tentativasErradas;

    @Column(name = "ULTIMOLOGIN")
    private Timestamp ultimoLogin;

    /**
     * Eager fetch loads the chat configuration with every user query, and the generated toString
     * includes it; orphanRemoval false leaves the config row in place when this reference is
     * cleared.
     */
    @OneToOne(orphanRemoval = false, fetch = FetchType.EAGER)
    @JoinColumn(name = "IDCONFIGCHATUSUARIO")
    private ConfigChatUsuarioModel configChatUsuario;

    /**
     * Holds the login before ultimoLogin, so showing the previous access means shifting
     * ultimoLogin here before overwriting it.
     */
    @Column(name = "PENULTIMOLOGIN")
    private Timestamp penultimoLogin;

    @Column(name = "DATAVALIDADESENHA")
    private Timestamp dataValidadeSenha;

    @Column(name = "DATAVALIDADESENHASCP")
    private Timestamp dataValidadeSenhaScp;

    /**
     * Stored as the constant's name, so renaming a SimNao constant breaks reading existing rows.
     */
    @Column(name = "RECEBEREMAILENCAMINHADO")
    @Enumerated(EnumType.STRING)
    private SimNao receberEmailEncaminhado;

    /**
     * Creation and update audit pairs are all required, so callers must fill them before
     * validation passes.
     */
    @NotNull
    private UUID idUsuarioCriador;
    @NotNull
    private Timestamp dataCriacao;

    @NotNull
    private UUID idUsuarioAtualizador;
    @NotNull
    private Timestamp dataAtualizacao;
}
