/*
 * Changes USUARIO.CPF to VARCHAR(14) with PostgreSQL ALTER COLUMN TYPE syntax; 14 characters fits
 * a CPF with punctuation, eleven digits plus two dots and a dash.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao439 extends AtualizacaoDeBancoBase{
    public Atualizacao439(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar(){
        StringBuilder sql = new StringBuilder();
        sql.append(" ALTER TABLE USUARIO ALTER COLUMN CPF TYPE VARCHAR(14); ");
        executor.executar(sql);
    }
}
