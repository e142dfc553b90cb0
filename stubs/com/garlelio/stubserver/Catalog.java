package com.garlelio.stubserver;

import com.garlelio.stubserver.StubServer.Fail;
import com.garlelio.stubserver.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stands in for TMDB: the v3 and v4 APIs (api.themoviedb.org /3 and /4), the sign-in approve pages of
 * www.themoviedb.org (/authenticate/{token}, /auth/access), and the OMDb answer built from the same titles.
 * Everything is computed from the data set (stubs/data: movies.json, tv.json, people.json, misc.json);
 * request tokens, sessions, v4 access tokens and each session's favourites, watchlist and ratings live in memory.
 */
final class Catalog {
    /**
     * Five results a page, where TMDB gives twenty. With 12 matches, page 1 holds the first five
     * and page 3 the last two; total_pages is (12 + 4) / 5 = 3, and page 4 comes back with empty
     * results.
     */
    static final int PAGE_SIZE = 5;
    private static final long TOKEN_LIFE = 60 * 60 * 1000L;
    /** Data fields that are references or raw material, expanded by the code rather than copied into a detail. */
    private static final Set<String> REFS = Set.of("genres", "cast", "crew", "videos", "images", "recommendations",
            "similar", "release_dates", "collection", "lists", "seasons", "external_ids");
    /**
     * Only these parts are served, where TMDB has more (reviews, keywords, translations and
     * others). Such a path is not found, and such a name in append_to_response is dropped without
     * error.
     */
    private static final Set<String> PARTS = Set.of("videos", "credits", "images", "external_ids", "release_dates",
            "recommendations", "similar");
    /** The approve links fetch their own address before navigating, so the approval is in before the app reacts. */
    private static final String FETCH_FIRST = " onclick=\"var x=new XMLHttpRequest();x.open('GET',this.href,false);x.send()\"";
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject misc;
    private final Map<String, JsonObject> titles = new LinkedHashMap<>();   // "movie:5001" -> data
    private final Map<String, JsonObject> people = new LinkedHashMap<>();   // "301" -> data
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Map<String, Map<String, Double>>> sessions = new HashMap<>(); // id -> favorite/watchlist/rated -> "movie:5001" -> value
    private final Set<String> accessTokens = new LinkedHashSet<>();

    private static final class Token {
        final int version;
        final long expires = System.currentTimeMillis() + TOKEN_LIFE;
        Boolean approved;   // null until the user allows or denies

        Token(int version) { this.version = version; }

        boolean approved() { return Boolean.TRUE.equals(approved) && System.currentTimeMillis() < expires; }
    }

    Catalog(Path dir) throws IOException {
        misc = read(dir.resolve("misc.json")).getAsJsonObject();
        for (String type : new String[]{"movie", "tv"}) {
            for (JsonElement e : read(dir.resolve(type + (type.equals("tv") ? "" : "s") + ".json")).getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("media_type", type);
                titles.put(type + ":" + t.get("id").getAsString(), t);
            }
        }
        for (JsonElement e : read(dir.resolve("people.json")).getAsJsonArray()) {
            people.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    static JsonElement read(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(r);
        }
    }

    // ---------------------------------------------------------------- v3

    JsonElement v3(Req r) {
        if (!contains(misc.getAsJsonArray("api_keys"), r.q("api_key"))) {
            throw new Fail(401, 7, "Invalid API key: You must be granted a valid key.");
        }
        String a = r.seg(1), b = r.seg(2), c = r.seg(3), d = r.seg(4);
        int n = r.seg.length - 1;
        switch (a) {
            case "authentication":
                if ("token".equals(b) && "new".equals(c)) return newToken(3);
                if ("session".equals(b) && "new".equals(c)) return newSession(r.q("request_token"));
                break;
            case "account":
                if (n == 1) return account(session(r));
                if (n == 3 && r.method.equals("POST") && (c.equals("favorite") || c.equals("watchlist"))) return mark(r, c);
                if (n == 4 && Set.of("favorite", "watchlist", "rated").contains(c) && Set.of("movies", "tv").contains(d)) {
                    return accountList(session(r), c, d.equals("tv") ? "tv" : "movie", r.q("sort_by"), pageNo(r));
                }
                break;
            case "movie":
            case "tv":
                if (n < 2) break;
                if (n == 2 && !b.matches("\\d+")) return category(a, b, pageNo(r));
                JsonObject t = title(a, b);
                if (n == 2) return detail(t, r.q("append_to_response"));
                if (n == 3 && c.equals("account_states")) return accountStates(session(r), t);
                if (n == 3 && c.equals("rating")) return rate(r, t);
                if (n == 3 && PARTS.contains(c)) return part(t, c, pageNo(r));
                if (n == 4 && a.equals("tv") && c.equals("season")) return season(t, d);
                break;
            case "trending":
                if (n == 3) return trending(b, c, pageNo(r));
                break;
            case "discover":
                if (n == 2 && (b.equals("movie") || b.equals("tv"))) {
                    // Any sort_by and every filter but with_genres are ignored, so results always
                    // come most popular first; TMDB orders discover results by the sort_by it is
                    // given.
                    return page(list(b, x -> hasGenres(x, r.q("with_genres")), byNumber("popularity")), pageNo(r));
                }
                break;
            case "search":
                String query = r.q("query") == null ? "" : r.q("query").toLowerCase(Locale.ROOT);
                if (n == 2 && b.equals("person")) {
                    return page(people(p -> !query.isEmpty() && s(p, "name").toLowerCase(Locale.ROOT).contains(query)), pageNo(r));
                }
                if (n == 2 && (b.equals("movie") || b.equals("tv"))) {
                    return page(list(b, x -> !query.isEmpty() && matches(x, query), byNumber("popularity")), pageNo(r));
                }
                break;
            case "person":
                if (n == 2 && b.equals("popular")) return page(people(p -> true), pageNo(r));
                JsonObject p = person(b);
                if (n == 2) return personDetail(p);
                if (n == 3) return personPart(p, c);
                break;
            case "collection":
                if (n == 2) return collection(b);
                break;
            default:
        }
        throw StubServer.notFound();
    }

    private JsonObject newToken(int version) {
        String token = hex(20);
        tokens.put(token, new Token(version));
        String expires = ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(TOKEN_LIFE / 1000)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss 'UTC'"));
        return obj("success", true, "expires_at", expires, "request_token", token);
    }

    /** A session is issued only for a request token the user has approved. */
    private JsonObject newSession(String requestToken) {
        Token token = tokens.get(requestToken);
        if (token == null) throw new Fail(401, 33, "Invalid request token: The request token is either expired or invalid.");
        if (!token.approved()) throw new Fail(401, 17, "Session denied.");
        String id = hex(20);
        Map<String, Map<String, Double>> marks = new HashMap<>();
        for (String list : new String[]{"favorite", "watchlist", "rated"}) marks.put(list, new LinkedHashMap<>());
        sessions.put(id, marks);
        return obj("success", true, "session_id", id);
    }

    private Map<String, Map<String, Double>> session(Req r) {
        Map<String, Map<String, Double>> marks = sessions.get(r.q("session_id"));
        if (marks == null) throw new Fail(401, 3, "Authentication failed: You do not have permissions to access the service.");
        return marks;
    }

    private JsonObject account(Map<String, Map<String, Double>> session) {
        JsonObject a = misc.getAsJsonObject("account");
        return obj("avatar", obj("gravatar", obj("hash", a.get("gravatar")), "tmdb", obj("avatar_path", null)),
                "id", a.get("id"), "iso_639_1", a.get("iso_639_1"), "iso_3166_1", a.get("iso_3166_1"),
                "name", a.get("name"), "include_adult", a.get("include_adult"), "username", a.get("username"));
    }

    /** Adds or removes a favourite / watchlist entry: form fields or a JSON body with media_type, media_id and the list's name. */
    private JsonObject mark(Req r, String list) {
        Map<String, Double> marks = session(r).get(list);
        String type = r.q("media_type"), id = r.q("media_id"), value = r.q(list);
        if (type == null || id == null || value == null) throw new Fail(400, 5, "Invalid parameters: Your request parameters are incorrect.");
        title(type, id);
        String key = type + ":" + id;
        if (!Boolean.parseBoolean(value)) {
            marks.remove(key);
            return status(13);
        }
        return status(marks.put(key, 1.0) == null ? 1 : 12);
    }

    private JsonObject rate(Req r, JsonObject t) {
        Map<String, Double> rated = session(r).get("rated");
        String key = key(t);
        if (r.method.equals("DELETE")) {
            rated.remove(key);
            return status(13);
        }
        double value;
        try {
            value = Double.parseDouble(String.valueOf(r.q("value")));
        } catch (NumberFormatException e) {
            throw new Fail(400, 5, "Invalid parameters: Your request parameters are incorrect.");
        }
        if (value < 0.5) throw new Fail(400, 18, "Value too low: Value must be greater than 0.0.");
        // Any value from 0.5 to 10 is stored, 7.3 included, where TMDB also refuses a value that
        // is not a multiple of 0.5.
        if (value > 10) throw new Fail(400, 19, "Value too high: Value must be less than, or equal to 10.0.");
        return status(rated.put(key, value) == null ? 1 : 12);
    }

    private static JsonObject status(int code) {
        String message = code == 1 ? "Success." : code == 12 ? "The item/record was updated successfully."
                : "The item/record was deleted successfully.";
        return obj("success", true, "status_code", code, "status_message", message);
    }

    private JsonObject accountStates(Map<String, Map<String, Double>> session, JsonObject t) {
        Double rating = session.get("rated").get(key(t));
        return obj("id", t.get("id"), "favorite", session.get("favorite").containsKey(key(t)),
                "rated", rating == null ? false : obj("value", rating),
                "watchlist", session.get("watchlist").containsKey(key(t)));
    }

    private JsonObject accountList(Map<String, Map<String, Double>> session, String list, String type, String sortBy, int page) {
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, Double> e : session.get(list).entrySet()) {
            if (!e.getKey().startsWith(type + ":")) continue;
            JsonObject item = item(titles.get(e.getKey()));
            if (list.equals("rated")) item.addProperty("rating", e.getValue());
            items.add(item);
        }
        if ("created_at.desc".equals(sortBy)) Collections.reverse(items);
        return page(items, page);
    }

    private JsonObject category(String type, String name, int page) {
        if (name.equals("popular")) return page(list(type, t -> true, byNumber("popularity")), page);
        if (name.equals("top_rated")) {
            return page(list(type, t -> t.get("vote_count").getAsInt() > 0, byNumber("vote_average")), page);
        }
        List<String> tagged = type.equals("movie") ? List.of("now_playing", "upcoming") : List.of("airing_today", "on_the_air");
        if (!tagged.contains(name)) throw StubServer.notFound();
        // Membership of these lists comes from the title's lists tags in the data, not from its
        // dates as on TMDB, and the movie lists carry no dates range object.
        return page(list(type, t -> t.has("lists") && contains(t.getAsJsonArray("lists"), name), byNumber("popularity")), page);
    }

    /** "day" ranks by popularity, "week" by vote count; "all" mixes movies and series. */
    private JsonObject trending(String type, String window, int page) {
        if (!Set.of("movie", "tv", "all").contains(type) || !Set.of("day", "week").contains(window)) throw StubServer.notFound();
        return page(list(type, t -> true, byNumber(window.equals("day") ? "popularity" : "vote_count")), page);
    }

    /** with_genres: "a,b" needs every genre, "a|b" any of them. */
    private static boolean hasGenres(JsonObject t, String withGenres) {
        if (withGenres == null || withGenres.isEmpty()) return true;
        boolean any = withGenres.contains("|");
        for (String g : withGenres.split("[,|]")) {
            boolean has = contains(t.getAsJsonArray("genres"), g.trim());
            if (any && has) return true;
            if (!any && !has) return false;
        }
        return !any;
    }

    private static boolean matches(JsonObject t, String query) {
        for (String k : new String[]{"title", "name", "original_title", "original_name"}) {
            if (s(t, k) != null && s(t, k).toLowerCase(Locale.ROOT).contains(query)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- titles

    JsonObject title(String type, String id) {
        JsonObject t = titles.get(type + ":" + id);
        if (t == null) throw StubServer.notFound();
        return t;
    }

    /** The title whose IMDb id is the given one (movies: imdb_id, series: external_ids.imdb_id), or null. */
    JsonObject byImdb(String imdbId) {
        for (JsonObject t : titles.values()) {
            if (imdbId != null && imdbId.equals(imdb(t))) return t;
        }
        return null;
    }

    static String imdb(JsonObject t) {
        return t.has("external_ids") ? s(t.getAsJsonObject("external_ids"), "imdb_id") : s(t, "imdb_id");
    }

    private static String key(JsonObject t) {
        return s(t, "media_type") + ":" + t.get("id").getAsString();
    }

    private List<JsonObject> list(String type, Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : titles.values()) {
            if ((type.equals("all") || s(t, "media_type").equals(type)) && keep.test(t)) found.add(t);
        }
        found.sort(order);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject t : found) items.add(item(t));
        return items;
    }

    private static Comparator<JsonObject> byNumber(String field) {
        return Comparator.comparingDouble((JsonObject t) -> t.get(field).getAsDouble()).reversed();
    }

    /** A title as it stands in result lists. */
    JsonObject item(JsonObject t) {
        boolean movie = s(t, "media_type").equals("movie");
        String name = movie ? "title" : "name", original = movie ? "original_title" : "original_name";
        JsonObject o = obj("adult", false, "id", t.get("id"), name, t.get(name),
                original, t.has(original) ? t.get(original) : t.get(name), "media_type", t.get("media_type"),
                "poster_path", firstImage(t, "posters"), "backdrop_path", firstImage(t, "backdrops"),
                "genre_ids", t.get("genres"));
        for (String k : new String[]{"original_language", "overview", "popularity", "vote_average", "vote_count",
                movie ? "release_date" : "first_air_date"}) {
            o.add(k, t.get(k));
        }
        if (!movie) o.add("origin_country", t.get("origin_country"));
        return o;
    }

    private static JsonElement firstImage(JsonObject t, String kind) {
        JsonArray a = t.getAsJsonObject("images").getAsJsonArray(kind);
        return a.size() > 0 ? a.get(0) : JsonNull.INSTANCE;
    }

    /** The detail of a title with the append_to_response parts asked for. */
    private JsonObject detail(JsonObject t, String append) {
        JsonObject o = item(t);
        o.remove("genre_ids");
        for (Map.Entry<String, JsonElement> e : t.entrySet()) {
            if (!REFS.contains(e.getKey())) o.add(e.getKey(), e.getValue());
        }
        JsonArray genres = new JsonArray();
        for (JsonElement g : t.getAsJsonArray("genres")) genres.add(obj("id", g, "name", genreName(s(t, "media_type"), g)));
        o.add("genres", genres);
        if (s(t, "media_type").equals("movie")) {
            JsonObject c = null;
            for (JsonElement e : misc.getAsJsonArray("collections")) {
                if (t.has("collection") && e.getAsJsonObject().get("id").equals(t.get("collection"))) c = e.getAsJsonObject();
            }
            o.add("belongs_to_collection", c == null ? JsonNull.INSTANCE : obj("id", c.get("id"), "name", c.get("name"),
                    "poster_path", c.get("poster_path"), "backdrop_path", c.get("backdrop_path")));
        } else {
            JsonArray seasons = new JsonArray(), createdBy = new JsonArray();
            int count = 0, episodes = 0;
            for (JsonElement e : t.getAsJsonArray("seasons")) {
                JsonObject head = seasonHead(t, e.getAsJsonObject());
                int size = e.getAsJsonObject().getAsJsonArray("episodes").size();
                head.addProperty("episode_count", size);
                seasons.add(head);
                if (head.get("season_number").getAsInt() > 0) {
                    count++;
                    episodes += size;
                }
            }
            for (JsonElement c : t.getAsJsonArray("crew")) {
                if (c.getAsJsonArray().get(1).getAsString().equals("Creator")) createdBy.add(personLite(person(c.getAsJsonArray().get(0).getAsString())));
            }
            o.add("seasons", seasons);
            o.addProperty("number_of_seasons", count);
            o.addProperty("number_of_episodes", episodes);
            o.add("created_by", createdBy);
        }
        if (append != null) {
            for (String part : append.split(",")) {
                if (PARTS.contains(part.trim()) && (t.has(part.trim()) || !part.trim().equals("release_dates"))) {
                    o.add(part.trim(), part(t, part.trim(), 1));
                }
            }
        }
        return o;
    }

    private String genreName(String type, JsonElement id) {
        return s(misc.getAsJsonObject("genres").getAsJsonObject(type), id.getAsString());
    }

    /** One part of a title, alone (/movie/{id}/videos) or appended to its detail. */
    private JsonObject part(JsonObject t, String name, int page) {
        if (name.equals("recommendations") || name.equals("similar")) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement id : t.getAsJsonArray(name)) items.add(item(title(s(t, "media_type"), id.getAsString())));
            return page(items, page);
        }
        JsonObject o = obj("id", t.get("id"));
        switch (name) {
            case "videos":
                JsonArray videos = new JsonArray();
                for (JsonElement v : t.getAsJsonArray("videos")) {
                    String key = v.getAsJsonArray().get(0).getAsString(), title = v.getAsJsonArray().get(1).getAsString();
                    // Every video is an official YouTube video in en and US, and its type is read
                    // off its name (Trailer, else Teaser, else Clip). TMDB gives each video its
                    // own site, language, type and official flag; here the key also serves as the
                    // id.
                    videos.add(obj("id", key, "iso_639_1", "en", "iso_3166_1", "US", "key", key, "name", title,
                            "site", "YouTube", "type", title.contains("Trailer") ? "Trailer" : title.contains("Teaser") ? "Teaser" : "Clip",
                            "official", true));
                }
                o.add("results", videos);
                break;
            case "credits":
                JsonArray cast = new JsonArray(), crew = new JsonArray();
                for (JsonElement c : t.getAsJsonArray("cast")) {
                    JsonObject m = personLite(person(c.getAsJsonArray().get(0).getAsString()));
                    m.add("character", c.getAsJsonArray().get(1));
                    m.addProperty("order", cast.size());
                    cast.add(m);
                }
                for (JsonElement c : t.getAsJsonArray("crew")) {
                    JsonObject m = personLite(person(c.getAsJsonArray().get(0).getAsString()));
                    m.add("job", c.getAsJsonArray().get(1));
                    m.addProperty("department", department(c.getAsJsonArray().get(1).getAsString()));
                    crew.add(m);
                }
                o.add("cast", cast);
                o.add("crew", crew);
                break;
            case "images":
                o.add("backdrops", images(t.getAsJsonObject("images").getAsJsonArray("backdrops"), 1920, 1080));
                o.add("posters", images(t.getAsJsonObject("images").getAsJsonArray("posters"), 1000, 1500));
                break;
            case "external_ids":
                JsonObject ids = t.has("external_ids") ? t.getAsJsonObject("external_ids")
                        : obj("imdb_id", t.get("imdb_id"), "facebook_id", null, "instagram_id", null, "twitter_id", null);
                for (Map.Entry<String, JsonElement> e : ids.entrySet()) o.add(e.getKey(), e.getValue());
                break;
            default: // release_dates
                if (!t.has(name)) throw StubServer.notFound();
                o.add("results", t.get(name));
        }
        return o;
    }

    private static JsonArray images(JsonArray paths, int width, int height) {
        JsonArray out = new JsonArray();
        for (JsonElement p : paths) {
            // Every image of a kind gets the same size, no language and a fixed 5.3 average from 2
            // votes, where TMDB gives each image its own values. The ratio is rounded to three
            // places, so 1920 by 1080 gives 1.778.
            out.add(obj("aspect_ratio", Math.round(1000.0 * width / height) / 1000.0, "file_path", p, "width", width,
                    "height", height, "iso_639_1", null, "vote_average", 5.3, "vote_count", 2));
        }
        return out;
    }

    private static String department(String job) {
        // Every job but Director and Producer is filed under Writing, where TMDB has departments
        // such as Camera, Sound and Editing.
        return job.equals("Director") ? "Directing" : job.equals("Producer") ? "Production" : "Writing";
    }

    private JsonObject season(JsonObject t, String number) {
        for (JsonElement e : t.getAsJsonArray("seasons")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("season_number").getAsString().equals(number)) continue;
            JsonObject o = seasonHead(t, s);
            o.addProperty("_id", t.get("id").getAsString() + "s" + number);
            JsonArray episodes = new JsonArray();
            for (JsonElement ep : s.getAsJsonArray("episodes")) {
                int n = episodes.size() + 1;
                // Episode ids come from show, season and position, not from the data as on TMDB.
                // Show 42, season 3, third episode gives 42 * 10000 + 3 * 100 + 3 = 420303;
                // seasonHead gives that season 42 * 100 + 3 = 4203.
                JsonObject out = obj("id", t.get("id").getAsInt() * 10000 + s.get("season_number").getAsInt() * 100 + n,
                        "episode_number", n, "season_number", s.get("season_number"), "show_id", t.get("id"),
                        "crew", new JsonArray(), "guest_stars", new JsonArray());
                for (Map.Entry<String, JsonElement> f : ep.getAsJsonObject().entrySet()) out.add(f.getKey(), f.getValue());
                episodes.add(out);
            }
            o.add("episodes", episodes);
            return o;
        }
        throw StubServer.notFound();
    }

    private static JsonObject seasonHead(JsonObject t, JsonObject s) {
        return obj("id", t.get("id").getAsInt() * 100 + s.get("season_number").getAsInt(), "season_number", s.get("season_number"),
                "name", s.get("name"), "overview", s.get("overview"), "air_date", s.get("air_date"), "poster_path", s.get("poster_path"));
    }

    private JsonObject collection(String id) {
        for (JsonElement e : misc.getAsJsonArray("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("id").getAsString().equals(id)) continue;
            List<JsonObject> parts = list("movie", t -> t.has("collection") && t.get("collection").getAsString().equals(id),
                    Comparator.comparing((JsonObject t) -> s(t, "release_date")));
            JsonObject o = c.deepCopy();
            o.add("parts", toArray(parts));
            return o;
        }
        throw StubServer.notFound();
    }

    // ---------------------------------------------------------------- people

    private JsonObject person(String id) {
        JsonObject p = people.get(id);
        if (p == null) throw StubServer.notFound();
        return p;
    }

    private static JsonObject personLite(JsonObject p) {
        JsonArray images = p.getAsJsonArray("images");
        return obj("adult", false, "id", p.get("id"), "name", p.get("name"), "gender", p.get("gender"),
                "known_for_department", p.get("known_for_department"), "popularity", p.get("popularity"),
                "profile_path", images.size() > 0 ? images.get(0) : null);
    }

    /** People matching the filter, most popular first, each with the three most popular titles they are known for. */
    private List<JsonObject> people(Predicate<JsonObject> keep) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : people.values()) if (keep.test(p)) found.add(p);
        found.sort(byNumber("popularity"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : found) {
            List<JsonObject> credited = new ArrayList<>();
            for (JsonObject t : titles.values()) if (credits(t, p, "cast") != null || credits(t, p, "crew") != null) credited.add(t);
            credited.sort(byNumber("popularity"));
            JsonObject o = personLite(p);
            JsonArray knownFor = new JsonArray();
            for (JsonObject t : credited.subList(0, Math.min(3, credited.size()))) knownFor.add(item(t));
            o.add("known_for", knownFor);
            out.add(o);
        }
        return out;
    }

    /** The person's entries in a title's cast or crew list ([person id, character or job]), or null. */
    private static List<String> credits(JsonObject t, JsonObject p, String list) {
        List<String> found = null;
        for (JsonElement c : t.getAsJsonArray(list)) {
            if (c.getAsJsonArray().get(0).equals(p.get("id"))) {
                if (found == null) found = new ArrayList<>();
                found.add(c.getAsJsonArray().get(1).getAsString());
            }
        }
        return found;
    }

    private JsonObject personDetail(JsonObject p) {
        JsonObject o = personLite(p);
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!e.getKey().equals("images") && !e.getKey().equals("external_ids")) o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    private JsonObject personPart(JsonObject p, String part) {
        JsonObject o = obj("id", p.get("id"));
        switch (part) {
            case "images":
                o.add("profiles", images(p.getAsJsonArray("images"), 500, 750));
                return o;
            case "external_ids":
                o.add("imdb_id", p.get("imdb_id"));
                for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("external_ids").entrySet()) o.add(e.getKey(), e.getValue());
                return o;
            case "movie_credits":
            case "tv_credits":
            case "combined_credits":
                JsonArray cast = new JsonArray(), crew = new JsonArray();
                for (JsonObject t : titles.values()) {
                    if (!part.startsWith("combined") && !part.startsWith(s(t, "media_type"))) continue;
                    for (String character : orEmpty(credits(t, p, "cast"))) {
                        JsonObject item = item(t);
                        item.addProperty("character", character);
                        cast.add(item);
                    }
                    for (String job : orEmpty(credits(t, p, "crew"))) {
                        JsonObject item = item(t);
                        item.addProperty("job", job);
                        item.addProperty("department", department(job));
                        crew.add(item);
                    }
                }
                o.add("cast", cast);
                o.add("crew", crew);
                return o;
            default:
                throw StubServer.notFound();
        }
    }

    private static List<String> orEmpty(List<String> list) {
        return list == null ? Collections.emptyList() : list;
    }

    // ---------------------------------------------------------------- v4

    JsonElement v4(Req r) {
        String bearer = r.header("Authorization") == null ? "" : r.header("Authorization").replaceFirst("(?i)^Bearer\\s+", "").trim();
        if (!contains(misc.getAsJsonArray("read_access_tokens"), bearer) && !accessTokens.contains(bearer)) {
            throw new Fail(401, 7, "Invalid API key: You must be granted a valid key.");
        }
        String a = r.seg(1), b = r.seg(2), c = r.seg(3), d = r.seg(4);
        int n = r.seg.length - 1;
        String user = s(misc.getAsJsonObject("account"), "v4_id");
        if (a.equals("auth") && n == 2 && r.method.equals("POST")) {
            if (b.equals("request_token")) {
                String token = hex(20);
                tokens.put(token, new Token(4));
                return obj("success", true, "status_code", 1, "status_message", "Success.", "request_token", token);
            }
            if (b.equals("access_token")) {
                Token token = tokens.get(r.q("request_token"));
                if (token == null || token.version != 4 || !token.approved()) {
                    throw new Fail(401, 36, "This token hasn't been granted by the user.");
                }
                // The access token is 64 random hex characters and the request token above is 40,
                // where TMDB's v4 tokens are signed JWTs.
                String access = hex(32);
                accessTokens.add(access);
                return obj("success", true, "status_code", 1, "status_message", "Success.", "access_token", access, "account_id", user);
            }
        }
        if (a.equals("account") && n == 3 && c.equals("lists")) {
            List<JsonObject> lists = new ArrayList<>();
            for (JsonElement e : misc.getAsJsonArray("lists")) {
                if (s(e.getAsJsonObject(), "account").equals(b)) lists.add(listHead(e.getAsJsonObject()));
            }
            if (lists.isEmpty() && !b.equals(user)) throw StubServer.notFound();
            return page(lists, pageNo(r));
        }
        if (a.equals("account") && n == 4 && (c.equals("movie") || c.equals("tv")) && d.equals("recommendations")) {
            if (!b.equals(user)) throw StubServer.notFound();
            return page(recommendations(c), pageNo(r));
        }
        if (a.equals("list") && n == 2) {
            for (JsonElement e : misc.getAsJsonArray("lists")) {
                if (!e.getAsJsonObject().get("id").getAsString().equals(b)) continue;
                JsonObject o = listHead(e.getAsJsonObject());
                for (Map.Entry<String, JsonElement> f : page(listItems(e.getAsJsonObject()), pageNo(r)).entrySet()) o.add(f.getKey(), f.getValue());
                return o;
            }
        }
        throw StubServer.notFound();
    }

    private List<JsonObject> listItems(JsonObject list) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement ref : list.getAsJsonArray("items")) {
            items.add(item(title(ref.getAsJsonArray().get(0).getAsString(), ref.getAsJsonArray().get(1).getAsString())));
        }
        return items;
    }

    /** A v4 list's summary: counts, average rating and total runtime (minutes) are computed from its items. */
    private JsonObject listHead(JsonObject list) {
        double ratings = 0;
        int runtime = 0;
        List<JsonObject> items = listItems(list);
        for (JsonElement ref : list.getAsJsonArray("items")) {
            JsonObject t = title(ref.getAsJsonArray().get(0).getAsString(), ref.getAsJsonArray().get(1).getAsString());
            ratings += t.get("vote_average").getAsDouble();
            if (t.has("runtime") && !t.get("runtime").isJsonNull()) runtime += t.get("runtime").getAsInt();
            for (JsonElement s : t.has("seasons") ? t.getAsJsonArray("seasons") : new JsonArray()) {
                runtime += t.getAsJsonArray("episode_run_time").get(0).getAsInt() * s.getAsJsonObject().getAsJsonArray("episodes").size();
            }
        }
        JsonObject first = items.isEmpty() ? new JsonObject() : items.get(0);
        // public, language, country and sort_by are the same fixed values for every list, where
        // TMDB keeps each list's own settings.
        return obj("id", list.get("id"), "name", list.get("name"), "description", list.get("description"), "public", true,
                "iso_639_1", "en", "iso_3166_1", "US", "number_of_items", items.size(),
                "average_rating", items.isEmpty() ? 0.0 : Math.round(100 * ratings / items.size()) / 100.0, "runtime", runtime,
                "backdrop_path", first.get("backdrop_path"), "poster_path", first.get("poster_path"), "sort_by", "original_order.asc");
    }

    /** What the user's favourites, watchlist and ratings (all sessions: one account) recommend, less what they hold. */
    private List<JsonObject> recommendations(String type) {
        Set<String> own = new LinkedHashSet<>(), found = new LinkedHashSet<>();
        for (Map<String, Map<String, Double>> session : sessions.values()) {
            for (Map<String, Double> marks : session.values()) own.addAll(marks.keySet());
        }
        for (String key : own) {
            if (!key.startsWith(type + ":")) continue;
            for (JsonElement id : titles.get(key).getAsJsonArray("recommendations")) found.add(type + ":" + id.getAsString());
        }
        found.removeAll(own);
        List<JsonObject> items = new ArrayList<>();
        for (String key : found) items.add(item(titles.get(key)));
        return items;
    }

    // ---------------------------------------------------------------- approve pages (www.themoviedb.org)

    /** /authenticate/{token}[/allow|/deny] (v3) and /auth/access[/approve]?request_token= (v4). */
    String approvePage(Req r) {
        boolean v3 = r.seg(0).equals("authenticate");
        String id = v3 ? r.seg(1) : r.q("request_token"), action = r.seg(2);
        Token token = id == null ? null : tokens.get(id);
        if (token == null || (!v3 && !"access".equals(r.seg(1)))) throw new Fail(404, 33, "Invalid request token.");
        if (action.isEmpty()) {
            String base = v3 ? "/authenticate/" + id + "/" : "/auth/access/";
            String query = v3 ? "" : "?request_token=" + id;
            // The page offers Approve and Deny at once, with no sign-in first as on TMDB's real
            // page.
            return "<h1>Approve access</h1><p>Allow SeriPro to use your account?</p>"
                    + "<p><a id=\"allow\" href=\"" + base + (v3 ? "allow" : "approve") + query + "\"" + FETCH_FIRST + ">Approve</a> "
                    + "<a id=\"deny\" href=\"" + base + "deny" + query + "\">Deny</a></p>";
        }
        if (action.equals("allow") || action.equals("approve")) {
            if (token.approved == null) token.approved = true;
            return token.approved ? "<h1>Approved</h1><p>You can go back to the app.</p>" : "<h1>Denied</h1>";
        }
        if (action.equals("deny")) {
            token.approved = false;
            return "<h1>Denied</h1>";
        }
        throw StubServer.notFound();
    }

    // ---------------------------------------------------------------- OMDb

    /** OMDb's answer for an IMDb id: facts from the title, ratings from misc.json's "omdb". */
    JsonObject omdb(String imdbId) {
        JsonObject t = byImdb(imdbId);
        JsonObject extra = misc.getAsJsonObject("omdb").getAsJsonObject(String.valueOf(imdbId));
        if (t == null || extra == null) return obj("Response", "False", "Error", "Incorrect IMDb ID.");
        boolean movie = s(t, "media_type").equals("movie");
        String date = s(t, movie ? "release_date" : "first_air_date");
        List<String> genres = new ArrayList<>(), directors = new ArrayList<>(), writers = new ArrayList<>(), actors = new ArrayList<>();
        for (JsonElement g : t.getAsJsonArray("genres")) genres.add(genreName(s(t, "media_type"), g));
        for (JsonElement c : t.getAsJsonArray("crew")) {
            String name = s(person(c.getAsJsonArray().get(0).getAsString()), "name");
            (c.getAsJsonArray().get(1).getAsString().equals("Director") ? directors : writers).add(name);
        }
        for (JsonElement c : t.getAsJsonArray("cast")) actors.add(s(person(c.getAsJsonArray().get(0).getAsString()), "name"));
        List<String> languages = new ArrayList<>();
        for (JsonElement l : t.getAsJsonArray(movie ? "spoken_languages" : "languages")) {
            languages.add(movie ? s(l.getAsJsonObject(), "english_name") : new Locale(l.getAsString()).getDisplayLanguage(Locale.ENGLISH));
        }
        JsonArray ratings = new JsonArray();
        String imdbRating = "N/A", metascore = "N/A";
        for (JsonElement e : extra.getAsJsonArray("Ratings")) {
            String source = e.getAsJsonArray().get(0).getAsString(), value = e.getAsJsonArray().get(1).getAsString();
            ratings.add(obj("Source", source, "Value", value));
            if (source.equals("Internet Movie Database")) imdbRating = value.split("/")[0];
            if (source.equals("Metacritic")) metascore = value.split("/")[0];
        }
        // Poster is always N/A and a series' Year always ends in an open dash, where OMDb gives a
        // poster link and closes the year range of an ended series.
        JsonObject o = obj("Title", t.get(movie ? "title" : "name"), "Year", date.substring(0, 4) + (movie ? "" : "–"),
                "Rated", extra.get("Rated"),
                "Released", LocalDate.parse(date).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)),
                "Runtime", (movie ? s(t, "runtime") : t.getAsJsonArray("episode_run_time").get(0).getAsString()) + " min",
                "Genre", join(genres), "Director", join(directors), "Writer", join(writers), "Actors", join(actors),
                "Plot", t.get("overview"), "Language", join(languages),
                "Country", movie ? s(t.getAsJsonArray("production_countries").get(0).getAsJsonObject(), "name")
                        : t.getAsJsonArray("origin_country").get(0).getAsString(),
                "Awards", extra.get("Awards"), "Poster", "N/A", "Ratings", ratings, "Metascore", metascore,
                "imdbRating", imdbRating, "imdbVotes", String.format(Locale.ENGLISH, "%,d", t.get("vote_count").getAsInt()),
                "imdbID", imdbId, "Type", movie ? "movie" : "series", "Response", "True");
        int seasons = 0;
        for (JsonElement e : movie ? new JsonArray() : t.getAsJsonArray("seasons")) {
            if (e.getAsJsonObject().get("season_number").getAsInt() > 0) seasons++;
        }
        if (!movie) o.addProperty("totalSeasons", String.valueOf(seasons));
        return o;
    }

    private static String join(List<String> names) {
        return names.isEmpty() ? "N/A" : String.join(", ", new LinkedHashSet<>(names));
    }

    // ---------------------------------------------------------------- helpers

    private static int pageNo(Req r) {
        String page = r.q("page");
        if (page == null || page.isEmpty()) return 1;
        if (!page.matches("\\d{1,3}") || Integer.parseInt(page) < 1 || Integer.parseInt(page) > 500) {
            throw new Fail(400, 22, "Invalid page: Pages start at 1 and max at 500. They are expected to be an integer.");
        }
        return Integer.parseInt(page);
    }

    static JsonObject page(List<JsonObject> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return obj("page", page, "results", toArray(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))),
                "total_pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "total_results", all.size());
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    static boolean contains(JsonArray a, String value) {
        return value != null && a.contains(new JsonPrimitive(value)) || value != null && value.matches("-?\\d+")
                && a.contains(new JsonPrimitive(Long.parseLong(value)));
    }

    /** A string field, or null when missing or JSON null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** An object from key, value pairs (values: JSON elements, strings, numbers, booleans or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof String ? new JsonPrimitive((String) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive((Number) v));
        }
        return o;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
