// Stand-in for the comic website that the app reads with Jsoup: it generates the site's pages
// and plain PNG images from catalogue.txt, and is used by the tests and the start command.
//   java stubs/site/SiteServer.java PORT [CATALOGUE]  (default stubs/site/catalogue.txt, from repo root)
// The app's JVM uses this as its HTTP proxy, so requests come proxy-style (GET http://host/list?page=2);
// plain ones (GET /list?page=2) are answered the same. Markup matches the app's Jsoup selectors.

import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Loads the catalogue once at start into shared static maps: main parses each pipe-separated line
 * into a Comic, indexes it by slug, collects genres in first-seen order, and then starts a
 * four-thread server whose handler sends every GET through route to the home, list, search, genre,
 * comic, chapter or image builders by path shape. Unlike a live site, it gives six comics to each
 * list page, matches search only as a substring of the name, and turns any routing exception into
 * a plain-text 500 reply.
 */
public class SiteServer {
    record Comic(String name, String slug, String author, List<String> genres, String status, int chapters, int pages) {}
    record Resp(int code, String type, byte[] body) {}

    static final List<Comic> COMICS = new ArrayList<>();
    static final Map<String, Comic> BY_SLUG = new HashMap<>();
    static final Map<String, String> GENRES = new LinkedHashMap<>(); // slug -> name, first-seen order
    static int port;

    public static void main(String[] args) throws IOException {
        if (args.length < 1) { System.err.println("usage: SiteServer PORT [CATALOGUE]"); System.exit(2); }
        System.setProperty("java.awt.headless", "true");
        port = Integer.parseInt(args[0]);
        for (String line : Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/site/catalogue.txt"), UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.strip().split("\\s*\\|\\s*", -1);
            if (f.length != 6) throw new IllegalArgumentException("bad catalogue line: " + line);
            List<String> genres = List.of(f[2].split("\\s*,\\s*"));
            Comic c = new Comic(f[0], slug(f[0]), f[1], genres, f[3], Integer.parseInt(f[4]), Integer.parseInt(f[5]));
            if (BY_SLUG.putIfAbsent(c.slug(), c) != null) throw new IllegalArgumentException("duplicate: " + line);
            COMICS.add(c);
            for (String g : genres) GENRES.putIfAbsent(slug(g), g);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", SiteServer::handle);
        server.start();
        System.out.println("SiteServer: " + COMICS.size() + " comics on 127.0.0.1:" + port);
    }

    static void handle(HttpExchange ex) {
        try (ex) {
            Resp r;
            try { r = route(ex); } catch (Exception e) { e.printStackTrace(); r = text(500, "Internal error"); }
            ex.getResponseHeaders().set("Content-Type", r.type());
            ex.sendResponseHeaders(r.code(), r.body().length);
            ex.getResponseBody().write(r.body());
        } catch (IOException e) { /* client went away */ }
    }

    static Resp route(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("GET")) return text(405, "Method not allowed");
        String path = ex.getRequestURI().getPath(), q = ex.getRequestURI().getRawQuery();
        if (path == null || path.isEmpty()) path = "/";
        String[] p = path.split("/", -1); // "/manga/x/3" -> "", "manga", "x", "3"
        List<Comic> hits = new ArrayList<>();
        if (path.equals("/")) return home();
        if (path.equals("/list")) {
            String s = param(q, "page");
            int n = s == null ? 1 : s.matches("\\d{1,9}") ? Integer.parseInt(s) : 0, from = (n - 1) * 6;
            if (n >= 1 && from < COMICS.size()) hits = COMICS.subList(from, Math.min(from + 6, COMICS.size()));
            return cards("Page " + n, hits);
        }
        if (path.equals("/search")) {
            String t = Objects.requireNonNullElse(param(q, "srch-term"), ""), term = t.strip().toLowerCase(Locale.ROOT);
            for (Comic c : COMICS) if (!term.isEmpty() && c.name().toLowerCase(Locale.ROOT).contains(term)) hits.add(c);
            return cards("Search: " + t, hits);
        }
        if (p.length == 3 && p[1].equals("genre") && GENRES.containsKey(p[2])) {
            for (Comic c : COMICS) if (c.genres().contains(GENRES.get(p[2]))) hits.add(c);
            return cards(GENRES.get(p[2]), hits);
        }
        Comic c = p.length >= 3 && p[1].equals("manga") ? BY_SLUG.get(p[2]) : null;
        if (c != null && p.length == 3) return comic(c);
        if (c != null && p.length == 4 && p[3].matches("[1-9]\\d{0,3}") && Integer.parseInt(p[3]) <= c.chapters()) {
            String host = ex.getRequestHeaders().getFirst("Host");
            return chapter(c, Integer.parseInt(p[3]), host == null || host.isBlank() ? "127.0.0.1:" + port : host);
        }
        if (p.length >= 4 && p[1].equals("img") && path.endsWith(".png")) return image(path);
        return text(404, "Not found");
    }

    static Resp home() {
        StringBuilder b = new StringBuilder("<div class=\"container\"><section class=\"main-content\"><div class=\"owl-carousel\">");
        for (Comic c : COMICS.subList(Math.max(0, COMICS.size() - 9), COMICS.size())) b.append(card("div", " class=\"item\"", c));
        b.append("</div></section><div class=\"row\"><div class=\"col-md-2\"><div class=\"genres\"><ul>");
        GENRES.forEach((s, g) -> b.append("<li><a href=\"/genre/").append(esc(s)).append("\">").append(esc(g)).append("</a></li>"));
        b.append("</ul></div></div><div class=\"sidebar--right\"><div class=\"hot\"><ul class=\"list-item\">");
        for (Comic c : COMICS.subList(0, Math.min(8, COMICS.size()))) b.append(card("li", "", c));
        return page("Home", b.append("</ul></div></div></div></div>"));
    }

    static Resp cards(String title, List<Comic> list) {
        StringBuilder b = new StringBuilder("<div class=\"row\"><div class=\"col-md-10\"><div class=\"group\"><h1>")
                .append(esc(title)).append("</h1><div class=\"list-item\"><div class=\"row\">");
        for (Comic c : list) b.append(card("div", " class=\"col-sm-6\"", c));
        return page(title, b.append("</div></div></div></div></div>"));
    }

    static String card(String tag, String attrs, Comic c) {
        String href = "href=\"/manga/" + esc(c.slug()) + "\"";
        return "<" + tag + attrs + "><a " + href + "><img src=\"/img/cover/" + esc(c.slug()) + ".png\"></a><a class=\"name\" "
                + href + ">" + esc(c.name()) + "</a></" + tag + ">";
    }

    static Resp comic(Comic c) {
        StringBuilder b = new StringBuilder("<div class=\"row\"><div class=\"col-md-8\"><div class=\"row\"><div class=\"col-xs-12\"><h1>")
                .append(esc(c.name())).append("</h1><div class=\"meta\">Read new chapter Chapter ").append(c.chapters())
                .append("</div><p class=\"extra-info\">Author: ").append(esc(c.author()))
                .append("</p><p class=\"extra-info\">Genres: ").append(esc(String.join(", ", c.genres())))
                .append("</p><p class=\"extra-info\">Status: ").append(esc(c.status())).append("</p><div id=\"chapter\">"
                        + "<div class=\"panel-group\"><div class=\"panel\"><div id=\"collapseTwo\"><div class=\"panel-body\"><table class=\"table\"><tbody>");
        for (int n = c.chapters(); n >= 1; n--)
            b.append("<tr><td><a href=\"/manga/").append(esc(c.slug())).append('/').append(n).append("\">Chapter ").append(n).append("</a></td></tr>");
        return page(c.name(), b.append("</tbody></table></div></div></div></div></div></div></div></div></div>"));
    }

    static Resp chapter(Comic c, int n, String host) {
        String title = c.name() + " - Chapter " + n;
        StringBuilder b = new StringBuilder("<h1>").append(esc(title)).append("</h1><div id=\"reader\">");
        for (int i = 1; i <= c.pages(); i++) // absolute: the app reads data-original without resolving it
            b.append("<div class=\"col-xs-12\"><img class=\"lazy\" data-original=\"")
                    .append(esc("http://" + host + "/img/page/" + c.slug() + "/" + n + "/" + i + ".png")).append("\"></div>");
        return page(title, b.append("</div>"));
    }

    /**
     * Covers and pages are each a single flat colour taken from the path's hash, 90×120 for covers
     * and 240×320 for pages, so a URL always gives the same picture but never real artwork. Any
     * path under /img/ that ends in .png gets an image, even if no such comic or page exists.
     */
    static Resp image(String path) throws IOException {
        boolean big = path.startsWith("/img/page/");
        int w = big ? 240 : 90, h = big ? 320 : 120, x = path.hashCode() * 0x9E3779B9;
        int[] px = new int[w * h];
        Arrays.fill(px, (x ^ (x >>> 15)) & 0xFFFFFF);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, w, h, px, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Resp(200, "image/png", out.toByteArray());
    }

    static Resp page(String title, CharSequence body) {
        return new Resp(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + esc(title) + "</title></head><body>" + body + "</body></html>").getBytes(UTF_8));
    }

    static Resp text(int code, String msg) { return new Resp(code, "text/plain; charset=utf-8", (msg + "\n").getBytes(UTF_8)); }

    static String param(String rawQuery, String name) {
        for (String kv : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int i = kv.indexOf('=');
            if (dec(i < 0 ? kv : kv.substring(0, i)).equals(name)) return i < 0 ? "" : dec(kv.substring(i + 1));
        }
        return null;
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    static String slug(String s) { return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", ""); }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
}
