/*
 * Daily clean-up job that deletes chat messages older than ninety days. Spring triggers it on the
 * cron schedule. It opens a Conexao as a fixed integration user and loads the older messages
 * through ChatMensagemDAO. It then deletes them one by one over that same connection, which
 * try-with-resources closes at the end.
 */
package br.com.seltebex.conta.business.chat;

import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.conta.model.chat.ChatMensagemModel;
import br.com.seltebex.conta.persistence.chat.ChatMensagemDAO;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.tratamento.TrataData;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
* @apiNote Classe responsavel pelas rotinas do modulo de chat
*/
@Component
public class ChatScheduler {

    private static final Logger log = LoggerFactory.getLogger(ChatScheduler.class);
 
    //Tira historico de mensagens de 90 dias 
    @Scheduled(cron = "0 0 2 * * *")
    public void excluirHistoricoMensagens() {
        log.info(" INICIO rotina de exclusão de histórico de mensagens. ");

        try(Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)){

            //Calculando data de corte
            Date dataDeCorte = TrataData.adicionarDiasToDate(new Date(), -90);

            //Buscando mensagens
            log.info(" Buscando mensagens anteriores a {}...", dataDeCorte);
            List<ChatMensagemModel> mensagens = new ChatMensagemDAO(conexao).listarMensagensPorDataCriacaoMenorQue(dataDeCorte);

            //Excluindo mensagens
            log.info(" Excluindo mensagens... ", dataDeCorte);
            // If a deletion throws, the loop stops and later messages wait for the next run. The
            // exception leaves the method after the connection closes, skipping the final log
            // line.
            mensagens.stream().forEach(m -> new ChatMensagemDAO(conexao).excluir(m));

        }
        
        log.info(" FIM rotina de exclusão de histórico de mensagens. ");
    }

}
