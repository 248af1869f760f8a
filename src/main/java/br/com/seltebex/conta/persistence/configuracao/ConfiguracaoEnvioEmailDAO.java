/*
 * Reads the email sending configuration attached to a client, joining through its cliente
 * association.
 */
package br.com.seltebex.conta.persistence.configuracao;

import br.com.seltebex.conta.model.configuracao.ConfiguracaoEnvioEmailModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.UUID;

public class ConfiguracaoEnvioEmailDAO {

    private Conexao conexao;

    public ConfiguracaoEnvioEmailDAO(Conexao conexao) {
        this.conexao = conexao;
    }

    /**
     * buscarPrimeiroResultado takes only the first match, so if a client has several
     * configurations just one comes back, and with no ORDER BY the query does not fix which; the
     * result is cast to the model type.
     */
    public ConfiguracaoEnvioEmailModel buscarPorIdCliente(UUID idCliente) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT conf ");
        consulta.concatenar(" FROM ConfiguracaoEnvioEmailModel conf ");
        consulta.concatenar(" JOIN conf.cliente cliente ");
        consulta.concatenar(" WHERE cliente.idCliente = :idCliente ");
        consulta.adicionarParametro("idCliente", idCliente);

        return (ConfiguracaoEnvioEmailModel) conexao.buscarPrimeiroResultado(consulta);
    }
}
