// Stand-in for the recognition service, which can't be had here: it recognises nothing, and answers
// with the type and the picture's size in bytes. Run: java stubs/RecognizeServer.java
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class RecognizeServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8090), 0);
        server.createContext("/recognize", exchange -> {
            int size = exchange.getRequestBody().readAllBytes().length;
            byte[] line = ("type " + exchange.getRequestURI().getQuery().replace("type=", "") + ": a picture of " + size + " bytes\n")
                    .getBytes("UTF-8");
            exchange.sendResponseHeaders(200, line.length);
            exchange.getResponseBody().write(line);
            exchange.close();
        });
        server.start();
        System.out.println("listening on 8090");
    }
}
