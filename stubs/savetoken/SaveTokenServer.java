// Stand-in for the app's savetoken.php server, which can't be had: a small HTTP server on loopback
// that stores each POSTed form field "tokenid" and answers JSON saying what it saved and how many
// tokens it holds. JDK only. Start: java stubs/savetoken/SaveTokenServer.java PORT
package savetoken;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SaveTokenServer {
    private final HttpServer server;
    private final List<String> tokens = new CopyOnWriteArrayList<>();

    /** Serves on 127.0.0.1:port; port 0 takes a free one. */
    public SaveTokenServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/savetoken.php";
    }

    public List<String> tokens() {
        return tokens;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply = "{\"success\":0,\"message\":\"no tokenid\"}";
        for (String field : body.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals("tokenid")) {
                String token = URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
                tokens.add(token);
                System.out.println("savetoken.php stand-in: saved " + token);
                reply = "{\"success\":1,\"tokenid\":\"" + token.replace("\\", "\\\\").replace("\"", "\\\"")
                        + "\",\"count\":" + tokens.size() + "}";
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("savetoken.php stand-in on " + new SaveTokenServer(Integer.parseInt(args[0])).url());
    }
}
