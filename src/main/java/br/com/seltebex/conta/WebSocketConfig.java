/*
 * Sets up STOMP messaging over WebSocket: clients connect at /chat, send to /app destinations
 * handled by the application, and receive broadcasts on /topic or per-user messages under /user.
 */
package br.com.seltebex.conta;

import br.com.seltebex.conta.business.chat.UserHandshakeHandler;

import org.springframework.context.annotation.Configuration;
import org.springframework.messaging.simp.config.MessageBrokerRegistry;
import org.springframework.web.socket.config.annotation.EnableWebSocketMessageBroker;
import org.springframework.web.socket.config.annotation.StompEndpointRegistry;
import org.springframework.web.socket.config.annotation.WebSocketMessageBrokerConfigurer;

@Configuration
@EnableWebSocketMessageBroker
public class WebSocketConfig implements WebSocketMessageBrokerConfigurer {

    @Override
    public void configureMessageBroker(final MessageBrokerRegistry registry) {
        // /topic is served by Spring's in-memory simple broker, and /user destinations are routed
        // to the sessions of the principal they name.
        registry.setApplicationDestinationPrefixes("/app")
                .setUserDestinationPrefix("/user")
                .enableSimpleBroker("/topic");
    }

    @Override
    public void registerStompEndpoints(final StompEndpointRegistry registry) {
        // Any origin may open the handshake, and UserHandshakeHandler decides which principal the
        // session carries.
        registry.addEndpoint("/chat")
                .setAllowedOriginPatterns("*")
                .setHandshakeHandler(new UserHandshakeHandler());
    }
}
