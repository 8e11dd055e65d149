package giphy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the Giphy web API (api.giphy.com, not reachable here): a small HTTP server on
 * 127.0.0.1 that answers the sticker search the app sends (GET /v1/stickers/search?q=..&offset=..)
 * in Giphy's JSON shape, from a folder of GIF files whose names contain the keyword, 25 a page,
 * and serves the files themselves under /media/. Point the app at it with the "giphy_search_url"
 * preference (see getSearchUrl). Run: java giphy.server.GiphyServer FOLDER [PORT].
 */
public class GiphyServer {
    public static final int PAGE_SIZE = 25;

    private final File folder;
    private HttpServer server;

    public GiphyServer(File folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws IOException {
        GiphyServer server = new GiphyServer(new File(args[0]));
        server.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.getSearchUrl());
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/stickers/search", this::search);
        // Giphy serves its media from separate hosts, while here the same local server hands out
        // the folder's files.
        server.createContext("/media/", this::media);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getSearchUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/stickers/search";
    }

    /**
     * Reads only q and offset: api_key, limit, rating and lang are ignored, unlike Giphy, which
     * refuses a request without a valid api_key and honours limit.
     */
    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String keyword = normalize(query.getOrDefault("q", ""));
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));

        List<File> matches = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (name.endsWith(".gif") && normalize(name).contains(keyword)) {
                    matches.add(file);
                }
            }
        }

        JsonArray data = new JsonArray();
        String mediaBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/";
        // Pages are always 25 long here, whereas Giphy takes the page size from limit and uses 25
        // only when limit is absent.
        for (int i = offset; i < Math.min(matches.size(), offset + PAGE_SIZE); i++) {
            File file = matches.get(i);
            String id = file.getName().substring(0, file.getName().length() - 4);
            int[] size = readGifSize(file);
            JsonObject original = new JsonObject();
            original.addProperty("url", mediaBase + file.getName());
            original.addProperty("width", String.valueOf(size[0]));
            original.addProperty("height", String.valueOf(size[1]));
            original.addProperty("size", String.valueOf(file.length()));
            // Only the original rendition is given; Giphy also lists smaller and still versions
            // such as fixed_height.
            JsonObject images = new JsonObject();
            images.add("original", original);
            JsonObject gif = new JsonObject();
            gif.addProperty("type", "gif");
            gif.addProperty("id", id);
            gif.addProperty("title", id);
            // The rating is always g here, whatever the file, while Giphy gives each result its
            // own rating.
            gif.addProperty("rating", "g");
            gif.addProperty("is_sticker", 1);
            gif.add("images", images);
            data.add(gif);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_count", matches.size());
        pagination.addProperty("count", data.size());
        pagination.addProperty("offset", offset);
        JsonObject meta = new JsonObject();
        meta.addProperty("status", 200);
        meta.addProperty("msg", "OK");
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("pagination", pagination);
        answer.add("meta", meta);
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        File file = new File(folder, name);
        if (name.contains("/") || !file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "image/gif", Files.readAllBytes(file.toPath()));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Lower case, letters and digits only: "Thumbs up" matches "thumbs_up.gif". */
    private static String normalize(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return values;
    }

    /** Logical screen width and height from the GIF header (little-endian at bytes 6 to 9). */
    private static int[] readGifSize(File file) throws IOException {
        byte[] header = new byte[10];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.readFully(header);
        }
        return new int[]{(header[6] & 0xff) | (header[7] & 0xff) << 8, (header[8] & 0xff) | (header[9] & 0xff) << 8};
    }
}
