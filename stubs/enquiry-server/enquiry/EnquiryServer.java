/*
 * Stand-in for the enquiry server behind AppConstant.URL, which can't be had here. It takes the
 * JSON object that the app's forms POST on /json_api/enquiry, keeps each one it receives, answers
 * with a JSON reply naming how many it holds, and answers 400 to a body that is not a JSON object.
 * Start it with a port as its argument: mvn -q test-compile exec:java -Dexec.args=8080
 */
package enquiry;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EnquiryServer {

    public static final String PATH = "/json_api/enquiry";

    private final HttpServer server;
    private final List<JSONObject> received = Collections.synchronizedList(new ArrayList<JSONObject>());

    /**
     * Listens on 127.0.0.1 at the given port; 0 takes a free one.
     */
    public EnquiryServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Every JSON object received so far, oldest first.
     */
    public List<JSONObject> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject body;
        try {
            body = new JSONObject(read(exchange.getRequestBody()));
        } catch (JSONException e) {
            reply(exchange, 400, "{\"error\":\"body is not a JSON object\"}");
            return;
        }
        received.add(body);
        System.out.println("received " + body);
        reply(exchange, 200, "{\"status\":\"received\",\"count\":" + received.size() + "}");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        EnquiryServer server = new EnquiryServer(Integer.parseInt(args[0]));
        System.out.println("Enquiry server on http://127.0.0.1:" + server.port() + PATH);
    }
}
