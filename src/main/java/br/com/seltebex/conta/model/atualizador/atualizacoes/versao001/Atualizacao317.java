package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao317 extends AtualizacaoDeBancoBase
{
    public Atualizacao317(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();
        // This row is the parent of the actions added in Atualizacao318, 321 and 322, which
        // likewise set SomenteSeltebex to false.
        sql.append(" UPDATE ACAO SET SOMENTEEQUIPLANO = 0 WHERE IDACAO = '00cec1c1-b323-e12b-d88f-87f423f69eb9'; ");
        executor.executar(sql);

    }
}
