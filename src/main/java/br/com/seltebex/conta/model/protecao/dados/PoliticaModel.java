/*
 * Maps POLITICA rows to an entity that holds a description, a key and a modelo text, each
 * required, plus the creator and updater audit fields used across these models. Hibernate
 * generates the UUID key at persist, and that key alone decides equality.
 */
package br.com.seltebex.conta.model.protecao.dados;

import br.com.seltebex.utils.dao.interfaces.EntidadeComLog;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotNull;

import java.sql.Timestamp;
import java.util.UUID;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Setter
@Getter
@Entity
@Table(name = "POLITICA")
@ToString
@EqualsAndHashCode(of = "idPolitica")
@FieldDefaults(level = AccessLevel.PRIVATE)
public class PoliticaModel implements EntidadeComLog {

       @Id
       @GenericGenerator(name = "PoliticaModelUUIDGenerator", strategy = "org.hibernate.id.UUIDGenerator") 
       @GeneratedValue(generator = "PoliticaModelUUIDGenerator")
       UUID idPolitica;

       @NotNull
       @Length(max = 100)
       String descricao;

       /**
        * Validation caps descricao and chave at 100 characters, while modelo below has no declared
        * length limit.
        */
       @NotNull
       @Length(max = 100)
       String chave;

       @NotNull
       String modelo;

       /**
        * Creator and updater ids and timestamps are all required before validation passes.
        */
       @NotNull
       UUID idUsuarioCriador;

       @NotNull
       Timestamp dataCriacao;

       @NotNull
       UUID idUsuarioAtualizador;

       @NotNull
       Timestamp dataAtualizacao;

}
