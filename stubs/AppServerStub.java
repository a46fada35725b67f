/*
 * Stand-in for the app-server that serves the encrypted POS quick-config (not the real server).
 * Run from the project root: java stubs/AppServerStub.java <port> (terminals from stubs/pos-terminals.txt)
 * It makes an RSA key pair at start, prints its public key (Base64 of X.509) and the QR text of each
 * registered terminal, and answers GET /app-server/api/pos_config/<code> with the POSConfigResp JSON,
 * config and signKey encrypted under its private key (RSA/ECB/PKCS1Padding, Base64); 404 {"msg"} otherwise.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class AppServerStub {

    private static final String PATH = "/app-server/api/pos_config/";

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        System.out.println("public key: " + Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));

        // code merchantNo terminalNo randomKey validityMinutes iso8583Host:port apiHost:port signKey [scanpayHost:port]
        Map<String, String[]> terminals = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get("stubs/pos-terminals.txt"))) {
            if (line.trim().isEmpty() || line.startsWith("#"))
                continue;
            String[] fields = line.trim().split("\\s+");
            terminals.put(fields[0], fields);
            System.out.println("qr: 127.0.0.1:" + port + "&" + fields[0]);
        }

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> {
            String code = exchange.getRequestURI().getPath().substring(PATH.length());
            String[] terminal = terminals.get(code);
            if (terminal == null) {
                send(exchange, 404, "{\"msg\": \"未找到该POS配置\"}");
                return;
            }
            long expiryTime = System.currentTimeMillis() + Long.parseLong(terminal[4]) * 60000;
            String config = terminal[1] + ":" + terminal[2] + ":" + terminal[3] + ":" + expiryTime
                    + "&" + terminal[5] + ":" + terminal[6] + (terminal.length > 8 ? "&" + terminal[8] : "");
            try {
                send(exchange, 200, "{\"qrCode\": \"127.0.0.1:" + port + "&" + code + "\", \"config\": \""
                        + encrypt(keyPair, config) + "\", \"signKey\": \"" + encrypt(keyPair, terminal[7]) + "\"}");
            } catch (Exception e) {
                send(exchange, 500, "{\"msg\": \"" + e + "\"}");
            }
        });
        server.start();
        System.out.println("listening on 127.0.0.1:" + port);
    }

    private static String encrypt(KeyPair keyPair, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPrivate());
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static void send(HttpExchange exchange, int status, String json) throws java.io.IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
