/*
 * Adds a nullable CPF column of up to 11 characters to USUARIOSOLICITACAO. Existing rows get null,
 * and PostgreSQL rejects the ALTER if the column already exists.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao228 extends AtualizacaoDeBancoBase
{
    public Atualizacao228(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        sql.append(" ALTER TABLE USUARIOSOLICITACAO ADD COLUMN CPF VARCHAR(11); ");

        executor.executar(sql);
    }
}
