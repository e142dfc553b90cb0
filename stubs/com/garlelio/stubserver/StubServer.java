/*
 * Serves canned replies for the app's remote services from one loopback HttpServer. start reads
 * the data folder into a Catalog and sends every path to handle, which parses a Req, runs route
 * while holding the class lock and writes the resulting Reply. route picks a handler by the first
 * path segment. Handlers throw Fail (404 via notFound) for anything they do not know, which handle
 * turns into a TMDB-style JSON error; any other RuntimeException becomes a 500. Handlers share the
 * static catalog, the data path and statusReports, which counts POSTed status reports per "id
 * status" pair and is cleared on each start. Links in replies come from url(), so they only work
 * while the server runs; stop sets server to null so a later start binds again.
 */
package com.garlelio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.garlelio.stubserver.Catalog.obj;
import static com.garlelio.stubserver.Catalog.s;

/**
 * Stands in for every remote server the app calls, on one loopback port (the app reaches it through the system
 * property seripro.server, which ApiClients.baseUrl puts in place of scheme://host): TMDB v3 (/3), v4 (/4) and its
 * sign-in pages (see Catalog), OMDb (/?i=&apikey=), the OpenSubtitles REST search (/search/...) and the zip
 * downloads it links to (/download/sub/{id}), and the app's backend (/api/series2019/: metadata.json, streams,
 * streaming status). It also serves what the streams point at: an embed page (/embed/{code}), a generated WAV tone
 * (/media/{code}.wav) and an HLS stream of the same tone in fragmented MP4 (/media/{code}.m3u8).
 * Data set: stubs/data (or -Dstubserver.data).
 */
public final class StubServer {
    private static HttpServer server;
    private static ExecutorService executor;
    private static Catalog catalog;
    private static Path data;
    private static final Map<String, Integer> statusReports = new HashMap<>();

    private StubServer() {
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) and returns the bound port; when running, returns its port. */
    public static synchronized int start(int port) {
        if (server != null) return server.getAddress().getPort();
        try {
            data = Paths.get(System.getProperty("stubserver.data", "stubs/data"));
            catalog = new Catalog(data);
            statusReports.clear();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", StubServer::handle);
            executor = Executors.newCachedThreadPool();
            server.setExecutor(executor);
            server.start();
            return server.getAddress().getPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        catalog = null;
    }

    /** The server's address, e.g. http://127.0.0.1:8089, or null when it is not running. */
    public static synchronized String url() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Runs the server as its own process: argument the port (default 8089); prints its URL. */
    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(url());
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            synchronized (StubServer.class) {
                reply = route(r);
            }
        } catch (Fail f) {
            // Every route's errors take TMDB's shape here, including the OMDb route, whereas the
            // real OMDb answers errors as a Response/Error object.
            reply = Reply.json(f.http, obj("success", false, "status_code", f.code, "status_message", f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, obj("success", false, "status_code", 11, "status_message", "Internal error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Reply route(Req r) {
        switch (r.seg(0)) {
            case "":
                return omdb(r);
            case "3":
                return Reply.json(200, catalog.v3(r));
            case "4":
                return Reply.json(200, catalog.v4(r));
            case "authenticate":
            case "auth":
                return new Reply(200, "text/html; charset=utf-8",
                        ("<!DOCTYPE html><html><body>" + catalog.approvePage(r) + "</body></html>").getBytes(StandardCharsets.UTF_8));
            case "search":
                return subtitles(r);
            case "download":
                return zip(r);
            case "api":
                if (r.seg(1).equals("series2019")) return backend(r);
                break;
            case "embed":
                return new Reply(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><body><video controls autoplay src=\"/media/"
                        + stream(r.seg(1)).get("id").getAsString() + ".m3u8\"></video></body></html>").getBytes(StandardCharsets.UTF_8));
            case "media":
                return media(r.seg(1));
            default:
        }
        throw notFound();
    }

    // ---------------------------------------------------------------- OMDb

    private static Reply omdb(Req r) {
        if (r.q("apikey") == null || r.q("apikey").isEmpty()) {
            return Reply.json(401, obj("Response", "False", "Error", "No API key provided."));
        }
        // Any non-empty apikey is accepted here; the real OMDb answers 401 for a key it does not
        // know.
        return Reply.json(200, catalog.omdb(r.q("i")));
    }

    // ---------------------------------------------------------------- OpenSubtitles

    /** /search/imdbid-{id}/sublanguageid-{lang} and /search/episode-{e}/imdbid-{id}/season-{s}/sublanguageid-{lang}. */
    private static Reply subtitles(Req r) {
        if (r.header("X-User-Agent") == null) return Reply.json(403, obj("error", "X-User-Agent header is required."));
        Map<String, String> criteria = new HashMap<>();
        for (int i = 1; i < r.seg.length; i++) {
            int dash = r.seg[i].indexOf('-');
            if (dash > 0) criteria.put(r.seg[i].substring(0, dash), r.seg[i].substring(dash + 1));
        }
        String lang = criteria.getOrDefault("sublanguageid", "all");
        JsonArray found = new JsonArray();
        for (JsonElement e : catalog.misc.getAsJsonArray("subtitles")) {
            JsonObject sub = e.getAsJsonObject();
            if (!Objects.equals(number(s(sub, "imdb")), number(criteria.get("imdbid")))
                    || !Objects.equals(number(s(sub, "season")), number(criteria.get("season")))
                    || !Objects.equals(number(s(sub, "episode")), number(criteria.get("episode")))
                    || !lang.equals("all") && !List.of(lang.split(",")).contains(s(sub, "lang"))) {
                continue;
            }
            JsonObject t = catalog.byImdb(s(sub, "imdb"));
            boolean episode = sub.has("season");
            found.add(obj("IDSubtitleFile", sub.get("id"), "IDSubtitle", sub.get("id"), "SubFileName", sub.get("file"),
                    "SubFormat", "srt", "SubEncoding", "UTF-8", "SubLanguageID", sub.get("lang"),
                    "IDMovieImdb", number(s(sub, "imdb")), "MovieName", t == null ? null : t.get(t.has("title") ? "title" : "name"),
                    "MovieKind", episode ? "episode" : "movie",
                    "SeriesSeason", episode ? s(sub, "season") : "0", "SeriesEpisode", episode ? s(sub, "episode") : "0",
                    "ZipDownloadLink", url() + "/download/sub/" + s(sub, "id")));
        }
        return Reply.json(200, found);
    }

    /** "tt0012345" and "12345" alike, as a number string; null stays null. */
    private static String number(String id) {
        return id == null ? null : id.replaceFirst("^tt", "").replaceFirst("^0+(?=\\d)", "");
    }

    /** A zip holding the data set's .srt under the subtitle's file name. */
    private static Reply zip(Req r) {
        for (JsonElement e : catalog.misc.getAsJsonArray("subtitles")) {
            if (!r.seg(1).equals("sub") || !s(e.getAsJsonObject(), "id").equals(r.seg(2))) continue;
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry(s(e.getAsJsonObject(), "file")));
                    // Every subtitle id gets the same data-set file under its own name, whereas
                    // real downloads hold each subtitle's own text.
                    zip.write(Files.readAllBytes(data.resolve("subtitle.srt")));
                    zip.closeEntry();
                }
                return new Reply(200, "application/zip", bytes.toByteArray());
            } catch (IOException x) {
                throw new UncheckedIOException(x);
            }
        }
        throw notFound();
    }

    // ---------------------------------------------------------------- backend

    /**
     * metadata.json (the data set's, with ${server} standing for this server's URL); {mediaType}/{idType}/{id} and
     * {mediaType}/{idType}?id=&season=&episode= (streams); POST {mediaType}/{id}/update/status (form status).
     */
    private static Reply backend(Req r) {
        int n = r.seg.length - 2;
        if (n == 1 && r.seg(2).equals("metadata.json")) {
            try {
                String text = new String(Files.readAllBytes(data.resolve("metadata.json")), StandardCharsets.UTF_8);
                return new Reply(200, "application/json; charset=utf-8", text.replace("${server}", url()).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        if (n == 4 && r.method.equals("POST") && r.seg(4).equals("update") && r.seg(5).equals("status")) {
            String id = r.seg(3);
            boolean known = false;
            for (JsonElement e : catalog.misc.getAsJsonArray("streams")) known |= s(e.getAsJsonObject(), "id").equals(id);
            if (!known) return Reply.json(200, obj("error", true, "message", "Unknown id " + id + "."));
            statusReports.merge(id + " " + r.q("status"), 1, Integer::sum);
            return Reply.json(200, obj("error", false, "message", "Status recorded.", "id", id, "status", r.q("status"),
                    "reports", statusReports.get(id + " " + r.q("status"))));
        }
        if (r.method.equals("GET") && (n == 3 || n == 2)) {
            String type = r.seg(2).equals("tv") ? "series" : r.seg(2), idType = r.seg(3), id = n == 3 ? r.seg(4) : r.q("id");
            if (!type.equals("movie") && !type.equals("series") || !idType.equals("tmdb") && !idType.equals("imdb")) throw notFound();
            JsonObject t = idType.equals("imdb") ? catalog.byImdb(id) : null;
            String tmdb = t != null ? t.get("id").getAsString() : id;
            for (JsonElement e : catalog.misc.getAsJsonArray("streams")) {
                JsonObject st = e.getAsJsonObject();
                if (!s(st, "type").equals(type) || !s(st, "tmdb").equals(tmdb) || type.equals("series")
                        && (!Objects.equals(s(st, "season"), number(r.q("season"))) || !Objects.equals(s(st, "episode"), number(r.q("episode"))))) {
                    continue;
                }
                boolean spider = st.has("spider") && st.get("spider").getAsBoolean();
                List<String> links = new ArrayList<>();
                for (JsonElement server : spider ? new JsonArray() : st.getAsJsonArray("servers")) {
                    links.add(server.getAsString() + " " + s(st, "id"));
                }
                return Reply.json(200, obj("error", false, "message", obj("id", st.get("id"), "url", spider ? null : String.join(" ", links),
                        "is_spider", spider, "is_avaliable", !spider)));
            }
            return Reply.json(200, obj("error", true, "message", obj("id", null, "url", null, "is_spider", false, "is_avaliable", false)));
        }
        throw notFound();
    }

    /** The stream entry of the data set with this id (the code the stream links carry). */
    private static JsonObject stream(String code) {
        for (JsonElement e : catalog.misc.getAsJsonArray("streams")) {
            if (s(e.getAsJsonObject(), "id").equals(code)) return e.getAsJsonObject();
        }
        throw notFound();
    }

    /**
     * {code}.wav: a 3 s tone (pitch from the code), 8 kHz mono 16-bit; {code}.m3u8: an HLS playlist of the same tone as fragmented
     * MP4, its init segment {code}.mp4 (ftyp, moov with one 16-bit PCM 'sowt' track and mvex) and its one media segment {code}.m4s
     * (moof, mdat of 0.1 s samples).
     */
    private static Reply media(String file) {
        int dot = file.lastIndexOf('.');
        String code = stream(dot < 0 ? file : file.substring(0, dot)).get("id").getAsString(), ext = file.substring(dot + 1);
        int rate = 8000, seconds = 3, samples = rate * seconds;
        if (ext.equals("m3u8")) {
            String playlist = "#EXTM3U\n#EXT-X-VERSION:6\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-TARGETDURATION:" + seconds
                    + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-MAP:URI=\"" + code + ".mp4\"\n#EXTINF:" + seconds + ".0,\n" + code
                    + ".m4s\n#EXT-X-ENDLIST\n";
            return new Reply(200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
        }
        if (ext.equals("mp4")) {
            int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
            byte[] stbl = box("stbl", box("stsd", 0, 1, box("sowt", new byte[6], (short) 1, new byte[8], (short) 1, (short) 16, 0, rate << 16)),
                    box("stts", 0, 0), box("stsc", 0, 0), box("stsz", 0, 2, 0), box("stco", 0, 0));
            byte[] trak = box("trak", box("tkhd", 3, 0, 0, 1, 0, 0, new byte[12], (short) 0x100, (short) 0, matrix, 0, 0),
                    box("mdia", box("mdhd", 0, 0, 0, rate, 0, (short) 0x55c4, (short) 0), box("hdlr", 0, 0, "soun", new byte[13]),
                            box("minf", box("smhd", 0, 0), box("dinf", box("dref", 0, 1, box("url ", 1))), stbl)));
            byte[] ftyp = box("ftyp", "iso6", 0, "isom", "iso6"), moov = box("moov", box("mvhd", 0, 0, 0, rate, 0, 0x10000, (short) 0x100,
                    new byte[10], matrix, new byte[24], 2), trak, box("mvex", box("trex", 0, 1, 1, 0, 0, 0)));
            return new Reply(200, "audio/mp4", ByteBuffer.allocate(ftyp.length + moov.length).put(ftyp).put(moov).array());
        }
        if (!ext.equals("wav") && !ext.equals("m4s")) throw notFound();
        double pitch = 220 * Math.pow(2, Math.floorMod(code.hashCode(), 12) / 12.0);
        ByteBuffer pcm = ByteBuffer.allocate(2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) pcm.putShort((short) (8000 * Math.sin(2 * Math.PI * pitch * i / rate)));
        if (ext.equals("m4s")) {
            int frames = rate / 10;
            // tfhd: default-base-is-moof, default sample duration and size; trun: sample count and data offset (patched in below)
            byte[] moof = box("moof", box("mfhd", 0, 1), box("traf", box("tfhd", 0x20018, 1, frames, 2 * frames), box("tfdt", 0, 0),
                    box("trun", 1, samples / frames, 0))), mdat = box("mdat", pcm.array());
            ByteBuffer.wrap(moof).putInt(moof.length - 4, moof.length + 8);
            return new Reply(200, "audio/mp4", ByteBuffer.allocate(moof.length + mdat.length).put(moof).put(mdat).array());
        }
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples).put(pcm.array());
        return new Reply(200, "audio/wav", b.array());
    }

    /** An MP4 box: its size and type, then its fields (Integer: 4 bytes, Short: 2, int[]: its ints, String: its ASCII, byte[]: as is). */
    private static byte[] box(String type, Object... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[4]);
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        for (Object f : fields) {
            if (f instanceof byte[]) out.writeBytes((byte[]) f);
            else if (f instanceof String) out.writeBytes(((String) f).getBytes(StandardCharsets.US_ASCII));
            else if (f instanceof Short) out.writeBytes(ByteBuffer.allocate(2).putShort((Short) f).array());
            else for (int i : f instanceof int[] ? (int[]) f : new int[] {(Integer) f}) out.writeBytes(ByteBuffer.allocate(4).putInt(i).array());
        }
        byte[] box = out.toByteArray();
        ByteBuffer.wrap(box).putInt(box.length);
        return box;
    }

    // ---------------------------------------------------------------- plumbing

    static Fail notFound() {
        return new Fail(404, 34, "The resource you requested could not be found.");
    }

    /** An error reply in TMDB's form: {success:false, status_code, status_message}. */
    static final class Fail extends RuntimeException {
        final int http, code;

        Fail(int http, int code, String message) {
            super(message, null, false, false);
            this.http = http;
            this.code = code;
        }
    }

    /** A request: method, decoded path segments, and query and form (or JSON body) parameters in one map. */
    static final class Req {
        final String method;
        final String[] seg;
        private final Map<String, String> params = new HashMap<>();
        private final Headers headers;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            headers = ex.getRequestHeaders();
            List<String> parts = new ArrayList<>();
            for (String p : ex.getRequestURI().getRawPath().split("/")) {
                if (!p.isEmpty()) parts.add(URLDecoder.decode(p.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            seg = parts.toArray(new String[0]);
            form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (String.valueOf(headers.getFirst("Content-Type")).contains("json") && !body.isBlank()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                }
            } else {
                form(body);
            }
        }

        private void form(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        /** Path segment i, or "" past the end. */
        String seg(int i) {
            return i < seg.length ? seg[i] : "";
        }

        String q(String name) {
            return params.get(name);
        }

        String header(String name) {
            return headers.getFirst(name);
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
