package drive.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

/**
 * Stands in for the cloud drive API server (auth, drive and text-render APIs, the S3-style form
 * upload and the file host) that the app talks to. State lives in memory: one account given at
 * start, its team, draft comics with their items (ordered 1..n), versions and uploaded files.
 * Requests are {"body":{..}}; answers {"body":..,"message":..,"code":..} at HTTP 200, or 403 with
 * E001001 when the "token" header is missing or unknown. It listens on 127.0.0.1 at a port
 * chosen at start; baseUrl() gives "http://127.0.0.1:PORT".
 */
public class DriveServer {

    static final String[] LAYOUT = {"title", "description", "ownerId", "pageProgressionDirection", "renditionSpread",
            "defaultRenditionFirstPageSpread", "comicRulerType", "defaultWidth", "defaultHeight", "defaultDPI",
            "defaultColorMode", "defaultUnit", "defaultBackgroundColor", "renditionOrientation", "renditionLayout"};

    static class Draft {
        long id, createdAt, updatedAt;
        ObjectNode fields;
        List<Item> items = new ArrayList<>();
    }

    static class Item {
        long id, ownerId, createdAt;
        String pageSpread;
        boolean copying;
        ObjectNode copySource, latest, applied;
        List<Version> versions = new ArrayList<>();
    }

    static class Version {
        long number;
        JsonNode parent, stat, comment;
        String uuid, signature;
    }

    final ObjectMapper mapper = new ObjectMapper();
    final String email, password;
    final Map<Long, String> teams = new LinkedHashMap<>();
    final Map<Long, Draft> drafts = new LinkedHashMap<>();
    final Set<String> tokens = new HashSet<>();
    final Map<String, Version> pendingUploads = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> uploadTypes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    long nextId = 1;
    HttpServer http;

    DriveServer(String email, String password) {
        this.email = email;
        this.password = password;
        teams.put(nextId++, email.split("@")[0]);
    }

    /** Starts a server that accepts the one account (email, password). */
    public static DriveServer start(String email, String password) throws IOException {
        System.setProperty("java.awt.headless", "true");
        DriveServer server = new DriveServer(email, password);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    static String date(long millis) {
        return Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.MILLIS).toString();
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] in = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            // The path with each number replaced by "#"; the numbers in order go to ids.
            List<Long> ids = new ArrayList<>();
            StringBuilder key = new StringBuilder();
            for (String seg : path.split("/")) {
                if (seg.isEmpty()) continue;
                if (seg.matches("\\d+")) {
                    ids.add(Long.parseLong(seg));
                    seg = "#";
                }
                key.append(key.length() == 0 ? "" : "/").append(seg);
            }
            String k = key.toString();
            if (k.equals("upload")) {
                upload(ex, in);
                return;
            }
            if (k.equals("text-api/v1/render")) {
                send(ex, 200, "image/png", render(ex, in));
                return;
            }
            JsonNode body = in.length == 0 ? mapper.createObjectNode() : mapper.readTree(in).path("body");
            if ((k.startsWith("drive/") || k.equals("auth/v1/logout")) && !tokens.contains(ex.getRequestHeaders().getFirst("token"))) {
                answer(ex, 403, "E001001", "Not logged in.", null);
                return;
            }
            ObjectNode out = mapper.createObjectNode();
            String code = route(k, ids, body, out, ex.getRequestHeaders().getFirst("token"));
            if (code == null) {
                send(ex, 404, "text/plain", "not found".getBytes());
            } else {
                String message = out.has("message") ? out.remove("message").asText() : "OK";
                answer(ex, 200, code, message, code.startsWith("E") ? null : out);
            }
        } catch (Exception e) {
            answer(ex, 200, "E000000", String.valueOf(e.getMessage()), null);
        }
    }

    /** Answers one API call into out; returns its code, or null for an unknown path. */
    String route(String k, List<Long> ids, JsonNode b, ObjectNode out, String token) throws Exception {
        Draft d = k.startsWith("drive/v1/draftcomics/#") ? drafts.get(ids.get(0)) : null;
        if (k.startsWith("drive/v1/draftcomics/#") && d == null) return error(out, "E002001", "The artwork was not found.");
        Item item = k.startsWith("drive/v1/draftcomics/#/items/#") ? find(d, ids.get(1)) : null;
        if (k.startsWith("drive/v1/draftcomics/#/items/#") && item == null) return error(out, "E002002", "The item was not found.");
        long now = System.currentTimeMillis();
        switch (k) {
            case "auth/v1/visitors/allocate":
                out.put("visitorId", UUID.randomUUID().toString());
                return "S000000";
            case "auth/v1/login":
                if (!email.equals(b.path("email").asText()) || !password.equals(b.path("password").asText()))
                    return error(out, "E010001", "The email address or password is incorrect.");
                String apiKey = UUID.randomUUID().toString();
                tokens.add(apiKey);
                out.put("apiKey", apiKey);
                return "S000000";
            case "auth/v1/logout":
                tokens.remove(token);
                return "S000000";
            case "drive/v1/teams": {
                ArrayNode list = out.putArray("items");
                boolean desc = b.path("ordering").asText("createdAt__desc").endsWith("__desc");
                teams.forEach((id, name) -> list.insert(desc ? 0 : list.size(), team(id)));
                out.put("totalItems", list.size());
                return "S000000";
            }
            case "drive/v1/artworks": {
                String ordering = b.path("ordering").asText("updatedAt__desc");
                boolean byCreated = ordering.startsWith("createdAt");
                List<Draft> list = new ArrayList<>(drafts.values());
                list.sort(Comparator.comparingLong((Draft x) -> byCreated ? x.createdAt : x.updatedAt).thenComparingLong(x -> x.id));
                if (ordering.endsWith("__desc")) Collections.reverse(list);
                ArrayNode items = out.putArray("items");
                for (Draft x : list) {
                    if (b.path("typeFilters").size() > 0 && !contains(b.get("typeFilters"), "draftcomic")) continue;
                    if (b.path("ownerFilters").size() > 0 && !contains(b.get("ownerFilters"), x.fields.path("ownerId").asText())) continue;
                    ObjectNode a = items.addObject().put("id", x.id).put("createdAt", date(x.createdAt)).put("updatedAt", date(x.updatedAt));
                    for (String name : new String[] {"title", "description", "ownerId"})
                        if (x.fields.hasNonNull(name)) a.set(name, x.fields.get(name));
                    if (!x.items.isEmpty() && x.items.get(0).latest != null) a.set("thumbnail", x.items.get(0).latest.get("thumbnail"));
                }
                out.put("totalItems", items.size());
                return "S000000";
            }
            case "drive/v1/draftcomics/create": {
                long owner = b.path("ownerId").asLong(teams.keySet().iterator().next());
                if (!teams.containsKey(owner)) return error(out, "E002004", "The team was not found.");
                d = new Draft();
                d.id = nextId++;
                d.createdAt = d.updatedAt = now;
                d.fields = mapper.createObjectNode().put("defaultUnit", "px");
                setLayout(d, b);
                d.fields.put("ownerId", owner);
                drafts.put(d.id, d);
                out.put("id", d.id);
                return "S000000";
            }
            case "drive/v1/draftcomics/#":
                out.put("id", d.id).put("createdAt", date(d.createdAt)).put("updatedAt", date(d.updatedAt)).setAll(d.fields);
                out.set("relatedTeam", team(d.fields.path("ownerId").asLong()));
                out.putArray("relatedUsers");
                return "S000000";
            case "drive/v1/draftcomics/#/update":
                setLayout(d, b);
                d.updatedAt = now;
                return "S000000";
            case "drive/v1/draftcomics/#/delete":
                drafts.remove(d.id);
                return "S000000";
            case "drive/v1/draftcomics/#/publish":
                if (d.items.isEmpty()) return error(out, "E110001", "The artwork has no page to publish.");
                for (Item x : d.items)
                    if (x.applied == null) return error(out, "E110002", "A page has no applied version.");
                out.put("url", baseUrl() + "/published/" + d.id);
                return "S000000";
            case "drive/v1/draftcomics/#/items": {
                ArrayNode items = out.putArray("items");
                for (Item x : d.items) items.add(item(d, x, false));
                if (b.path("ordering").asText().endsWith("__desc")) {
                    ArrayNode reversed = mapper.createArrayNode();
                    items.forEach(n -> reversed.insert(0, n));
                    out.set("items", reversed);
                }
                out.put("totalItems", d.items.size());
                out.putArray("relatedTeams").add(team(d.fields.path("ownerId").asLong()));
                out.putArray("relatedUsers");
                return "S000000";
            }
            case "drive/v1/draftcomics/#/items/create": {
                Item x = new Item();
                x.id = nextId++;
                x.createdAt = now;
                x.ownerId = b.path("ownerId").asLong(d.fields.path("ownerId").asLong());
                x.pageSpread = b.path("renditionPageSpread").asText("auto");
                if (b.hasNonNull("copyfromId")) {
                    Item source = null;
                    for (Draft y : drafts.values()) source = source != null ? source : find(y, b.get("copyfromId").asLong());
                    if (source == null) return error(out, "E020003", "The item to copy was not found.");
                    x.copying = true;
                    x.copySource = source.latest == null ? null : source.latest.deepCopy();
                }
                d.items.add(x);
                d.updatedAt = now;
                out.setAll(item(d, x, true));
                if (x.copying) return error(out, "R000001", "The item is being copied.");
                return "S000000";
            }
            case "drive/v1/draftcomics/#/items/reorder": {
                List<Item> ordered = new ArrayList<>();
                for (JsonNode id : b.path("ordered")) {
                    Item x = find(d, id.asLong());
                    if (x == null) return error(out, "E030001", "An item to reorder was not found.");
                    ordered.add(x);
                }
                d.items.removeAll(ordered);
                d.items.addAll(0, ordered);
                d.updatedAt = now;
                return "S000000";
            }
            case "drive/v1/draftcomics/#/items/#":
                if (item.copying) {
                    // The copy finishes on the first poll: this answer says R, the next ones S.
                    item.copying = false;
                    out.put("message", "The item is being copied.");
                    if (item.copySource != null) {
                        item.copySource.put("versionNumber", 1).remove("parentVersionNumber");
                        item.latest = item.applied = item.copySource;
                        Version v = new Version();
                        v.number = 1;
                        item.versions.add(v);
                    }
                    out.setAll(item(d, item, true));
                    return "R000001";
                }
                out.setAll(item(d, item, true));
                return "S000000";
            case "drive/v1/draftcomics/#/items/#/delete":
                d.items.remove(item);
                d.updatedAt = now;
                return "S000000";
            case "drive/v1/draftcomics/#/items/#/versions/create": {
                Version v = new Version();
                v.number = item.versions.size() + 1;
                v.parent = b.get("parentVersionNumber");
                v.stat = b.path("sourceFileStat");
                v.comment = b.get("comment");
                v.uuid = UUID.randomUUID().toString();
                v.signature = UUID.randomUUID().toString().replace("-", "");
                item.versions.add(v);
                pendingUploads.put(v.uuid, v);
                out.put("versionNumber", v.number).put("createdAt", date(now));
                out.set("parentVersionNumber", v.parent);
                ObjectNode info = out.putObject("sourceFileUploadInfo").put("url", baseUrl() + "/upload/")
                        .put("uuid", v.uuid).put("filePropertyName", "file");
                String policy = "{\"conditions\":[{\"key\":\"" + v.uuid + "\"},{\"success_action_status\":\"201\"}]}";
                info.putObject("formData").put("awsAccessKeyId", "drive-stand-in").put("key", v.uuid)
                        .put("policy", Base64.getEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)))
                        .put("successActionStatus", "201").put("signature", v.signature);
                return "S000000";
            }
            case "drive/v1/draftcomics/#/items/#/versions/#/createcompleted": {
                long number = ids.get(2);
                if (number < 1 || number > item.versions.size()) return error(out, "E002003", "The version was not found.");
                Version v = item.versions.get((int) number - 1);
                if (v.uuid == null || !v.uuid.equals(b.path("sourceFileUploadUUID").asText()))
                    return error(out, "E080001", "The upload UUID does not belong to this version.");
                byte[] data = uploads.get(v.uuid);
                if (data == null) return error(out, "R080001", "The uploaded file was not found yet.");
                if (!md5(data).equals(v.stat.path("md5").asText())) return error(out, "R080003", "The uploaded file does not match its MD5.");
                ObjectNode version = mapper.createObjectNode().put("versionNumber", v.number).put("createdAt", date(now));
                version.set("parentVersionNumber", v.parent);
                version.set("comment", v.comment);
                ObjectNode source = v.stat.isObject() ? ((ObjectNode) v.stat).deepCopy() : mapper.createObjectNode();
                if (!source.hasNonNull("contentType") && uploadTypes.get(v.uuid) != null) source.put("contentType", uploadTypes.get(v.uuid));
                files.put(v.uuid + ".dci", data);
                source.put("url", baseUrl() + "/files/" + v.uuid + ".dci").put("size", data.length).put("md5", md5(data));
                version.set("sourceFile", source);
                byte[] canvas = unzip(data, "canvas.png");
                if (canvas != null) {
                    BufferedImage image = ImageIO.read(new ByteArrayInputStream(canvas));
                    files.put(v.uuid + ".png", canvas);
                    ObjectNode export = version.putObject("exportFile").put("url", baseUrl() + "/files/" + v.uuid + ".png")
                            .put("contentType", "image/png").put("width", image.getWidth()).put("height", image.getHeight())
                            .put("size", canvas.length).put("md5", md5(canvas));
                    version.putObject("thumbnail").put("url", export.get("url").asText())
                            .put("width", image.getWidth()).put("height", image.getHeight());
                }
                item.latest = version;
                if (b.path("withApply").asBoolean()) item.applied = version;
                v.uuid = null;
                d.updatedAt = now;
                out.setAll(version);
                return "S000000";
            }
            default:
                return null;
        }
    }

    static String error(ObjectNode out, String code, String message) {
        out.put("message", message);
        return code;
    }

    static boolean contains(JsonNode array, String value) {
        for (JsonNode n : array)
            if (n.asText().equals(value)) return true;
        return false;
    }

    static Item find(Draft d, long id) {
        for (Item x : d.items)
            if (x.id == id) return x;
        return null;
    }

    void setLayout(Draft d, JsonNode b) {
        for (String name : LAYOUT)
            if (b.has(name)) d.fields.set(name, b.get(name));
    }

    ObjectNode team(long id) {
        return mapper.createObjectNode().put("id", id).put("name", teams.get(id));
    }

    ObjectNode item(Draft d, Item x, boolean detail) {
        ObjectNode n = mapper.createObjectNode().put("id", x.id).put("ordering", d.items.indexOf(x) + 1)
                .put("ownerId", x.ownerId).put("renditionPageSpread", x.pageSpread).put("createdAt", date(x.createdAt));
        if (x.latest != null) n.set("thumbnail", x.latest.get("thumbnail"));
        if (detail && x.latest != null) n.set("latestVersion", x.latest);
        if (detail && x.applied != null) n.set("appliedVersion", x.applied);
        return n;
    }

    void get(HttpExchange ex, String path) throws IOException {
        String name = path.startsWith("/files/") ? path.substring(7) : "";
        if (files.containsKey(name)) {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", files.get(name));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes());
        }
    }

    /** An S3-style form upload: the form fields and the file part, checked against the issued key and signature. */
    void upload(HttpExchange ex, byte[] in) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/form-data") || !type.contains("boundary=")) {
            send(ex, 400, "text/plain", "multipart/form-data expected".getBytes());
            return;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        // ISO-8859-1 maps every byte to one char, so the file part's bytes come back unchanged.
        for (String part : new String(in, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            // Every part is read wherever it comes in the body, and the last part with a filename
            // wins; S3 ignores form fields that come after the file.
            if (head.contains("filename=")) file = value.getBytes(StandardCharsets.ISO_8859_1);
            else fields.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        // Only the key and signature are checked, by plain comparison with the values issued at
        // version create; S3 instead verifies the signature against the policy and enforces the
        // policy's conditions, and neither is read here.
        Version v = pendingUploads.get(fields.get("key"));
        if (v == null || !v.signature.equals(fields.get("signature")) || file == null) {
            send(ex, 403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes());
            return;
        }
        uploads.put(v.uuid, file);
        uploadTypes.put(v.uuid, fields.get("Content-Type"));
        String status = String.valueOf(fields.get("success_action_status"));
        // The 201 document from S3 also carries Bucket and ETag elements; this one has only
        // Location and Key.
        if (status.equals("201")) {
            send(ex, 201, "application/xml", ("<PostResponse><Location>" + baseUrl() + "/upload/" + v.uuid
                    + "</Location><Key>" + v.uuid + "</Key></PostResponse>").getBytes());
        } else {
            send(ex, status.equals("200") ? 200 : 204, null, new byte[0]);
        }
    }

    /** Draws the text (form fields text, font_size, vertical) into a PNG, one font-size cell per character. */
    byte[] render(HttpExchange ex, byte[] in) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("json")) {
            mapper.readTree(in).path("body").fields().forEachRemaining(e -> p.put(e.getKey(), e.getValue().asText()));
        } else {
            for (String pair : new String(in, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) p.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String[] lines = p.getOrDefault("text", "").split("\n");
        int size = (int) Double.parseDouble(p.getOrDefault("font_size", "12"));
        boolean vertical = Boolean.parseBoolean(p.get("vertical"));
        int longest = 1;
        for (String line : lines) longest = Math.max(longest, line.codePointCount(0, line.length()));
        int w = size * (vertical ? lines.length : longest), h = size * (vertical ? longest : lines.length);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, size));
        for (int i = 0; i < lines.length; i++) {
            int[] chars = lines[i].codePoints().toArray();
            for (int j = 0; j < chars.length; j++) {
                // Vertical text runs top to bottom in columns from the right.
                int x = vertical ? w - (i + 1) * size : j * size, y = vertical ? j * size : i * size;
                g.drawString(new String(chars, j, 1), x, y + size * 4 / 5);
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static byte[] unzip(byte[] zip, String name) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; )
                if (e.getName().equals(name)) return z.readAllBytes();
        }
        return null;
    }

    static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", x));
        return hex.toString();
    }

    void answer(HttpExchange ex, int status, String code, String message, JsonNode body) throws IOException {
        ObjectNode out = mapper.createObjectNode();
        out.set("body", body);
        out.put("message", message).put("code", code);
        send(ex, status, "application/json; charset=utf-8", mapper.writeValueAsBytes(out));
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }
}
