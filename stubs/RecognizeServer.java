// Stand-in for the recognition service, which can't be had here: it recognises nothing, and answers
// with the type and the picture's size. Run: java stubs/RecognizeServer.java [port] (8090 by default)
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

public class RecognizeServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/recognize", exchange -> {
            byte[] picture = exchange.getRequestBody().readAllBytes();
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
            String size = image != null ? image.getWidth() + "×" + image.getHeight() : picture.length + " bytes";
            byte[] line = ("type " + exchange.getRequestURI().getQuery().replace("type=", "") + ": a picture of " + size + "\n")
                    .getBytes("UTF-8");
            exchange.sendResponseHeaders(200, line.length);
            exchange.getResponseBody().write(line);
            exchange.close();
        });
        server.start();
        System.out.println("listening on " + port);
    }
}
