/*
 * Sends outbound HTTP calls and records each response's status code in a per-thread slot. The
 * public getRequest goes through sendGet, which uses java.net.http.HttpClient, follows one
 * redirect by hand and returns the body. sendHttps and sendHttp use HttpURLConnection with a
 * method, an optional JWT and extra headers, and return the body of the success or error stream.
 * Each send path writes the code with setStatusCodeResponse before returning, so a caller on the
 * same thread reads getStatusCodeResponse right after its own call to get that call's outcome.
 */
package br.com.seltebex.conta.utils;

import br.com.seltebex.autorizacao.util.endpointconta.ParametroRequest;
import br.com.seltebex.autorizacao.util.jwt.TokenServico;
import br.com.seltebex.autorizacao.util.permissao.IOUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.stream.Stream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Static helper for outbound HTTP calls. The last status code is kept per thread.
 */
public class HttpRequestApi {

	/**
	 * Read timeout in milliseconds for the HttpURLConnection paths; 300_000 ms is five minutes.
	 * The HttpClient path uses its own 30-second timeouts instead.
	 */
	private static final int TIME_OUT = 300_000;

	/**
	 * Starts at 0 until a request of this thread records a code. Each call overwrites it, so read it
	 * right after your own call.
	 */
	private static final ThreadLocal<Integer> statusCodeResponse = ThreadLocal.withInitial(() -> 0);

	/**
	 * Builds a new client for each call, with 30-second connect and request timeouts, and sends a
	 * GET. Its headers are the two fixed ones plus each parameter whose name and value are both
	 * non-null.
	 */
	private static String sendGet(String url, List<ParametroRequest> parametros, SSLContext sslContext) throws Exception {

	    HttpClient.Builder clientBuilder = HttpClient.newBuilder()
	            .connectTimeout(Duration.ofSeconds(30));

	    // With a null context the client keeps the JVM's default SSL context.
	    if (sslContext != null) {
	        clientBuilder.sslContext(sslContext);
	    }

	    HttpClient client = clientBuilder.build();

	    HttpRequest.Builder builder = HttpRequest.newBuilder()
	            .uri(URI.create(url))
	            .timeout(Duration.ofSeconds(30));

	    builder.header("Accept-Charset", "UTF-8");
	    builder.header("Content-Type", "application/json; charset=UTF-8");

	    // Entries with a null name or value are skipped because HttpRequest.Builder.header rejects
	    // null arguments.
	    if (parametros != null && !parametros.isEmpty()) {
	        for (ParametroRequest p : parametros) {
	            if (p.getNome() != null && p.getValor() != null) {
	                builder.header(p.getNome(), p.getValor());
	            }
	        }
	    }

	    HttpRequest request = builder.GET().build();

	    HttpResponse<String> resp =
	            client.send(request, HttpResponse.BodyHandlers.ofString());

	    // The code is stored before the redirect check, so if the redirect step throws, the 3xx
	    // code stays recorded.
	    setStatusCodeResponse(resp.statusCode());

	    // 🔁 Tratamento manual do redirect
	    if (resp.statusCode() / 100 == 3) {
	        String location = resp.headers()
	                .firstValue("Location")
	                .orElseThrow(() -> new IllegalStateException("Redirect sem Location"));

	        // 🔁 Cria uma NOVA request (não reenvia a original)
	        HttpRequest redirected = HttpRequest.newBuilder()
	                .uri(request.uri().resolve(location))
	                .timeout(Duration.ofSeconds(30))
	                .headers(
	                        request.headers()
	                                .map()
	                                .entrySet()
	                                .stream()
	                                .flatMap(e ->
	                                        e.getValue()
	                                                .stream()
	                                                .flatMap(v ->
	                                                        Stream.of(e.getKey(), v)
	                                                )
	                                )
	                                .toArray(String[]::new)
	                )
	                .GET()
	                .build();

	        // The stored status code is replaced with this response's code.
	        resp = client.send(redirected, HttpResponse.BodyHandlers.ofString());
	        setStatusCodeResponse(resp.statusCode());
	    }

	    // ===== LOG =====
	    System.out.println("URL REQUEST -> : " + url);
	    System.out.println("==== REQUEST HEADERS ====");
	    // Only header names are printed, not their values. The headers logged belong to the first
	    // request even when a redirect was followed.
	    request.headers().map().forEach((k, v) ->
	            System.out.println(k));

	    System.out.println("STATUS: " + resp.statusCode());
	    System.out.println("==== RESPONSE ====");
	    System.out.println("BODY LENGTH: " + resp.body().length());

	    // The body is returned for every status, 4xx and 5xx included; callers tell them apart
	    // through the stored code.
	    return resp.body();
	}


	/**
	 * Any exception from sendGet, such as a redirect without Location or an I/O failure, is
	 * printed and becomes a null return. The stored code then keeps the last value recorded on
	 * this thread, which may come from this call's first response or from an earlier call.
	 */
	public static String getRequest(String endPoint,
			SSLContext sslContext,
			List<ParametroRequest> parametros) {

		String jsonString = null;
		try {
			jsonString = sendGet(endPoint, parametros, sslContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonString;
	}

	/**
	 * The URL must be https, because the result of openConnection is cast to HttpsURLConnection;
	 * an http URL ends in ClassCastException.
	 */
	private static String sendHttps(String urlParaRequisicaoGet,
			String method,
			String tokenJwt,
			SSLContext sslContext,
			List<ParametroRequest> parametros) throws Exception {

		// setDefaultSSLSocketFactory sets the factory for every HttpsURLConnection created
		// afterwards in the JVM, not only this one. A null context leaves the current default in
		// place.
		if (sslContext != null) {
			HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
		}
		
		HttpsURLConnection connection = null;
		try {
			URL url = new URL(urlParaRequisicaoGet);

			connection = (HttpsURLConnection) url.openConnection();
			connection.setReadTimeout(TIME_OUT);

			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			connection.setDoOutput(true);
			connection.setRequestMethod(method);
			connection.setDoInput(true);
			connection.addRequestProperty("Accept-Charset", "UTF-8");

			if (tokenJwt != null) {
				// The connection returned by TokenServico replaces the local one, so the headers
				// added below go to it.
				connection = TokenServico.adicionarTokenNaConexao(connection, tokenJwt);
			}

			if (parametros != null && parametros.size() > 0) {
				for (ParametroRequest parametro : parametros) {
					connection.addRequestProperty(parametro.getNome(), parametro.getValor());
				}
			}
			
			System.out.println("HEADERS DA REQUEST:");
			connection.getRequestProperties().forEach((k, v) -> System.out.println(k + " = " + v));

			// getResponseCode sends the request and waits for the reply; reads are bounded by
			// TIME_OUT.
			int code = connection.getResponseCode();
			setStatusCodeResponse(code);

			// getInputStream throws for codes of 400 and up, so those bodies are read from the
			// error stream. That stream can be null when the server sent no body, which gives an
			// empty string rather than null.
			InputStream stream = (code >= 400) ? connection.getErrorStream() : connection.getInputStream();

			if (stream != null) {
				byte[] bytes = IOUtils.toByteArray(stream);
				return new String(bytes, StandardCharsets.UTF_8);
			} else {
				return "";
			}
		} finally {
			// disconnect runs on success and on failure, after the body has been read fully into
			// memory.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Plain-HTTP counterpart of sendHttps with no SSL setup. setDoOutput(false) means no request
	 * body is written. An https URL is also accepted, since HttpsURLConnection extends
	 * HttpURLConnection.
	 */
	private static String sendHttp(String urlParaRequisicaoGet,
			String method,
			String tokenJwt,
			List<ParametroRequest> parametros) throws Exception {

		HttpURLConnection connection = null;

		try {
			URL url = new URL(urlParaRequisicaoGet);
			connection = (HttpURLConnection) url.openConnection();
			connection.setReadTimeout(TIME_OUT);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			connection.setDoOutput(false);
			connection.setRequestMethod(method);
			connection.setDoInput(true);
			connection.setRequestProperty("Accept-Charset", "UTF-8");

			if (tokenJwt != null) {
				connection = TokenServico.adicionarTokenNaConexao(connection, tokenJwt);
			}

			if (parametros != null && parametros.size() > 0) {
				for (ParametroRequest parametro : parametros) {
					connection.addRequestProperty(parametro.getNome(), parametro.getValor());
				}
			}

			// getHeaderFields returns the response headers, so this line already connects and
			// sends the request. getResponseCode below reads the code of that same response.
			System.out.println("Hader Req -> " + connection.getHeaderFields());

			int code = connection.getResponseCode();
			setStatusCodeResponse(code);

			InputStream stream = (code >= 400) ? connection.getErrorStream() : connection.getInputStream();

			if (stream != null) {
				byte[] bytes = IOUtils.toByteArray(stream);
				return new String(bytes, StandardCharsets.UTF_8);
			} else {
				return "";
			}
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	
	}

	/**
	 * Returns the code of the most recent call made by this thread.
	 */
	public static Integer getStatusCodeResponse() {
		return statusCodeResponse.get();
	}

	/**
	 * Public, so any code on the same thread can overwrite the stored code; whatever Integer is
	 * passed is kept, null included.
	 */
	public static void setStatusCodeResponse(Integer statusCodeResponse) {
		HttpRequestApi.statusCodeResponse.set(statusCodeResponse);
	}
}
