/*
 * Stand-in for the app's web API, which can't be had here: a small HTTP server on localhost that
 * computes every answer from stubs/api-data.json, and answers every other path (the thumb and big
 * links) with stubs/placeholder.png. Tests and the start command run it in-process.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiStandIn {
    private static HttpServer server;
    private static JsonObject data;
    private static String base;

    /**
     * Starts the stand-in once, on a free port, and gives its base address.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            try (Reader reader = Files.newBufferedReader(Paths.get("stubs/api-data.json"), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, JsonObject.class);
            }
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", ApiStandIn::handle);
            server.start();
            base = "http://localhost:" + server.getAddress().getPort();
        }
        return base + "/";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        JsonElement answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/api/services":
                JsonArray services = new JsonArray();
                for (JsonElement category : data.getAsJsonArray("categories")) {
                    JsonObject service = withLinks(category.getAsJsonObject());
                    service.addProperty("total", products("category", service.get("slug").getAsString()).size());
                    services.add(service);
                }
                answer = services;
                break;
            case "/api/home":
                // That scholar's products in the category; with from_home sent, page is ignored.
                List<JsonObject> featured = products("category", query.get("category_slug"));
                featured.removeIf(product -> !product.get("scholar").getAsString().equals(query.get("scholar")));
                if (Integer.parseInt(query.get("random")) > 0) {
                    Collections.shuffle(featured);
                }
                int homePage = query.containsKey("from_home") ? 1 : Integer.parseInt(query.get("page"));
                JsonObject scholar = new JsonObject();
                scholar.add("featuredProduct", page(featured, homePage, Integer.parseInt(query.get("per_page"))));
                JsonObject home = new JsonObject();
                home.add("scholar", scholar);
                answer = home;
                break;
            case "/api/products":
                List<JsonObject> inCategory = products("category", query.get("category_slug"));
                int perPage = Integer.parseInt(query.get("per_page"));
                JsonObject products = new JsonObject();
                products.add("data", page(inCategory, Integer.parseInt(query.get("page")), perPage));
                products.addProperty("lastPage", Math.max(1, (inCategory.size() + perPage - 1) / perPage));
                answer = products;
                break;
            case "/api/search":
                JsonArray found = new JsonArray();
                for (JsonObject product : products(null, null)) {
                    if (product.get("name").getAsString().contains(query.get("word"))
                            || product.get("desc").getAsString().contains(query.get("word"))) {
                        found.add(product);
                    }
                }
                answer = found;
                break;
            default:
                send(exchange, "image/png", Files.readAllBytes(Paths.get("stubs/placeholder.png")));
                return;
        }
        send(exchange, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The products whose key holds value (all of them for a null key), with their links made absolute.
     */
    private static List<JsonObject> products(String key, String value) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (key == null || product.getAsJsonObject().get(key).getAsString().equals(value)) {
                products.add(withLinks(product.getAsJsonObject()));
            }
        }
        return products;
    }

    private static JsonObject withLinks(JsonObject item) {
        JsonObject copy = item.deepCopy();
        for (String link : new String[]{"thumb", "big"}) {
            if (copy.has(link)) {
                copy.addProperty(link, base + copy.get(link).getAsString());
            }
        }
        return copy;
    }

    private static JsonArray page(List<JsonObject> items, int page, int perPage) {
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) {
            slice.add(items.get(i));
        }
        return slice;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
