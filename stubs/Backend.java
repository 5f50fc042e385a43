// Stand-in for the shop's PHP server: the app's four scripts over HTTPS on 127.0.0.1:443, users and
// components kept in memory.
import com.sun.net.httpserver.*;
import java.net.*;
import java.util.*;
import javax.net.ssl.SSLContext;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    static final String FAILED = "{\"success\":false}", DONE = "{\"success\":true}";
    // username -> {password, name, age}
    static final Map<String, String[]> users = Map.of("irvin", new String[]{"irvin123", "Irvin", "21"});
    static final Map<String, Map<String, String>> components = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        System.setProperty("javax.net.ssl.keyStore", "stubs/backend.p12");
        System.setProperty("javax.net.ssl.keyStorePassword", "backend");
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/app/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
            }
            byte[] body = answer(exchange.getRequestURI().getPath(), form).getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    static String answer(String path, Map<String, String> form) {
        Map<String, String> stored = components.get(form.get("componente"));
        String[] user = users.get(form.getOrDefault("username", ""));
        if (path.equals("/app/Login.php") && user != null && user[0].equals(form.get("password")))
            return "{\"success\":true,\"name\":" + quote(user[1]) + ",\"username\":" + quote(form.get("username")) + ",\"age\":" + user[2] + "}";
        if (path.equals("/app/sub/RegistroComponentes.php") && stored == null) {
            components.put(form.get("componente"), form);
            return DONE;
        }
        if (path.equals("/app/ActualizarComponentes.php") && stored != null) {
            stored.putAll(form);
            return DONE;
        }
        if (!path.equals("/app/Comp.php")) return FAILED;
        StringJoiner list = new StringJoiner(",", "[", "]");
        for (Map<String, String> component : components.values()) {
            if (!component.get("categoria").equals(form.get("categoria"))) continue;
            StringJoiner members = new StringJoiner(",", "{", "}");
            component.forEach((key, value) -> members.add(quote(key) + ":" + quote(value)));
            list.add(members.toString());
        }
        return list.toString();
    }

    static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) b.append(c < ' ' || c > '~' || c == '"' || c == '\\' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return b.append('"').toString();
    }
}
