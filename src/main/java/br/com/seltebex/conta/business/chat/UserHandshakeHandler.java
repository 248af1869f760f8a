package br.com.seltebex.conta.business.chat;

import br.com.seltebex.conta.view.infra.ContaSessaoJwt;

import java.security.Principal;
import java.util.Map;
import java.util.UUID;

import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.web.socket.WebSocketHandler;
import org.springframework.web.socket.server.support.DefaultHandshakeHandler;

/**
 * Principal da conexão STOMP em /chat: o idUsuario do token do handshake (o navegador não envia
 * cabeçalhos no WebSocket, então o token vem no parâmetro "token"); sem token válido, um id
 * aleatório.
 */
public class UserHandshakeHandler extends DefaultHandshakeHandler {

    @Override
    protected Principal determineUser(ServerHttpRequest request, WebSocketHandler wsHandler, Map<String, Object> attributes) {
        UUID idUsuario = null;
        if (request instanceof ServletServerHttpRequest servletRequest) {
            idUsuario = new ContaSessaoJwt(servletRequest.getServletRequest()).getIdUsuario();
        }
        String nome = (idUsuario != null ? idUsuario : UUID.randomUUID()).toString();
        return () -> nome;
    }
}
