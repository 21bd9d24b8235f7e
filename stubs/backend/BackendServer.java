// Stand-in for the app's backend (which can't be had here): the POST endpoints of webservice/RetrofitService on loopback, state in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class BackendServer {

    /** One page of companies or messages; small, so that the seed spans more than one page. */
    public static final int PAGE_SIZE = 4;

    static class Named { int id; String ar; String en; }
    static class Text { String ar; String en; }
    static class Msg { int id; long time; long ago; String content; boolean seen; }
    static class Img { int id; String file; Img(int id, String file) { this.id = id; this.file = file; } }
    static class Account {
        int id; String name; String phone; String email; String password; Integer phoneCodeId; boolean activated;
        String apiToken; String tmpApiToken; String socialToken; String pushToken;
        String code; String codeType; String codePhone;
        int shares; int adClicks;
        List<Msg> messages = new ArrayList<>();
    }
    static class Company {
        int id; int owner; String name; String phone; String email; String type; String about; String acceptanceStatus;
        int cityId; int industryId; int descriptionId; double latitude; double longitude; int nViews; int nPoints;
        List<Integer> ratings = new ArrayList<>();
        String[] keywords = new String[5];
        String logoColor; List<String> imageColors = new ArrayList<>();
        transient String logo; transient List<Img> images = new ArrayList<>(); transient Set<String> raters = new HashSet<>();
    }
    static class Ad { int id; String color; String link; transient String file; }
    static class Seed {
        List<Named> cities, industries, descriptions; List<JsonObject> phoneCodes;
        Text aboutUs, terms; JsonObject contact; int adsChangeTime; List<Ad> ads;
        List<Account> accounts; List<Company> companies;
    }

    private final Seed seed;
    private final HttpServer http;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Set<String> visitors = new HashSet<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    private BackendServer(int port, Path seedFile) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(seedFile), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        }
        for (Account a : seed.accounts) {
            if (a.activated) a.apiToken = token();
            for (Msg m : a.messages) { m.id = nextId++; m.time = System.currentTimeMillis() / 1000 - m.ago; }
        }
        for (Company c : seed.companies) {
            c.logo = store(png(c.logoColor), ".png");
            for (String color : c.imageColors) c.images.add(new Img(nextId++, store(png(color), ".png")));
        }
        for (Ad ad : seed.ads) ad.file = store(png(ad.color), ".png");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one), seeded from -Dbackend.seed or stubs/backend/seed.json. */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json")));
    }

    public static BackendServer start(int port, Path seedFile) throws IOException {
        return new BackendServer(port, seedFile);
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }

    public void stop() { http.stop(0); }

    /** The last code "sent by SMS" to this phone, or null. */
    public synchronized String lastCode(String phone) { return sms.get(phone); }

    /** The push token last registered for the account of this phone, or null. */
    public synchronized String pushToken(String phone) { Account a = find(x -> phone.equals(x.phone)); return a == null ? null : a.pushToken; }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0));
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] out;
            String type = "application/json; charset=utf-8";
            int code = 200;
            if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                String name = path.substring(7);
                synchronized (this) { out = files.get(name); }
                type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
                if (out == null) { code = 404; out = new byte[0]; }
            } else if (path.startsWith("/api/") && "POST".equals(ex.getRequestMethod())) {
                JsonObject in = new JsonObject();
                List<Object[]> parts = new ArrayList<>();
                JsonObject res;
                try {
                    parse(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes(), in, parts);
                    res = api(path.substring(5), in, parts);
                } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                    res = status(400);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    res = status(500);
                }
                if (res == null) { code = 404; res = status(404); }
                System.out.println("POST " + path + " -> " + res.get("status"));
                out = res.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                code = 404;
                out = new byte[0];
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            if (out.length > 0) ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    /** Reads a JSON, form or multipart body into one object of fields; file parts go to parts as {name, fileName, bytes}. */
    static void parse(String contentType, byte[] body, JsonObject in, List<Object[]> parts) {
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (body.length == 0) return;
        if (ct.startsWith("multipart/form-data")) {
            String boundary = param(contentType, "boundary");
            byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
            while (pos >= 0) {
                int start = pos + delim.length - 2;
                if (start + 1 >= body.length || body[start] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
                if (next < 0) break;
                String head = new String(body, start + 2, headEnd - start - 2, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
                String name = param(head, "name"), fileName = param(head, "filename");
                if (fileName != null) parts.add(new Object[]{name, fileName, data});
                else if (name != null) in.addProperty(name, new String(data, StandardCharsets.UTF_8));
                pos = next + 2;
            }
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) in.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        } else {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) in.add(f.getKey(), f.getValue());
        }
    }

    private static String param(String header, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"?([^\";]*)\"?").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- endpoints ----

    private synchronized JsonObject api(String endpoint, JsonObject in, List<Object[]> parts) {
        String lang = "en".equals(str(in, "lang")) ? "en" : "ar";
        Account me = byToken(str(in, "apiToken"));
        switch (endpoint) {
            case "register": {
                String name = str(in, "name"), phone = str(in, "phone"), email = str(in, "email"), password = str(in, "password");
                if (blank(name) || blank(phone) || blank(email) || blank(password)) return status(400);
                if (find(a -> email.equalsIgnoreCase(a.email)) != null) return status(406);
                if (find(a -> phone.equals(a.phone)) != null) return status(407);
                Account a = new Account();
                a.id = nextId++; a.name = name; a.phone = phone; a.email = email; a.password = password; a.phoneCodeId = num(in, "phoneCodeId");
                seed.accounts.add(a);
                sendCode(a, "activation", phone);
                return status(200);
            }
            case "resendCode": {
                String phone = str(in, "phone");
                Account a = phone == null ? null : find(x -> x.code != null && phone.equals(x.codePhone));
                if (a == null && phone != null) a = find(x -> phone.equals(x.phone));
                if (a == null) return status(404);
                if (a.code == null && a.activated) return status(405);
                sendCode(a, a.code != null ? a.codeType : "activation", phone);
                return status(200);
            }
            case "validateCode": {
                String phone = str(in, "phone"), code = str(in, "code");
                Account a = me != null && me.code != null ? me : null;
                if (a == null && phone != null) a = find(x -> x.code != null && phone.equals(x.codePhone));
                if (a == null && phone != null) a = find(x -> phone.equals(x.phone));
                if (a == null) a = me;
                if (a == null) return status(404);
                if (a.code == null) return status(405);
                if (!a.code.equals(code)) return status(408);
                JsonObject res = status(200);
                if ("reset".equals(a.codeType)) {
                    a.tmpApiToken = token();
                    res.addProperty("tmpApiToken", a.tmpApiToken);
                } else {
                    a.activated = true;
                    if (a.apiToken == null) a.apiToken = token();
                    res.addProperty("apiToken", a.apiToken);
                }
                a.code = a.codeType = a.codePhone = null;
                return res;
            }
            case "login": {
                String social = str(in, "socialToken"), phone = str(in, "phone"), password = str(in, "password");
                Account a;
                if (!blank(social)) {
                    a = find(x -> social.equals(x.socialToken));
                    String email = str(in, "email");
                    if (a == null && !blank(email)) a = find(x -> email.equalsIgnoreCase(x.email));
                    if (a == null) {
                        a = new Account();
                        a.id = nextId++; a.name = str(in, "name"); a.email = email; a.activated = true; a.apiToken = token();
                        seed.accounts.add(a);
                    }
                    a.socialToken = social;
                } else {
                    a = blank(phone) ? null : find(x -> phone.equals(x.phone) && x.password != null && x.password.equals(password));
                    if (a == null) return status(410);
                }
                // The app keeps a not yet activated account's token too (LoginActivity's 203 path).
                if (a.apiToken == null) a.apiToken = token();
                JsonObject res = status(a.activated ? 200 : 203);
                JsonObject user = new JsonObject();
                user.addProperty("apiToken", a.apiToken);
                user.addProperty("name", a.name);
                user.addProperty("phone", a.phone);
                user.addProperty("email", a.email);
                user.addProperty("phoneCodeId", a.phoneCodeId == null ? "" : a.phoneCodeId.toString());
                Company c = companyOf(a);
                if (c != null) user.add("company", companyJson(c, lang));
                res.add("user", user);
                return res;
            }
            case "forgetPassword": {
                String phone = str(in, "phone");
                Account a = blank(phone) ? null : find(x -> phone.equals(x.phone));
                if (a == null) return status(0);
                sendCode(a, "reset", phone);
                return status(200);
            }
            case "changePassword": {
                String tmp = str(in, "tmpApiToken"), password = str(in, "newPassword");
                Account a = blank(tmp) ? null : find(x -> tmp.equals(x.tmpApiToken));
                if (a == null) return status(405);
                if (blank(password)) return status(400);
                a.password = password;
                a.tmpApiToken = null;
                return status(200);
            }
            case "updateProfile": {
                if (me == null) return status(405);
                String name = str(in, "name"), email = str(in, "email"), phone = str(in, "phone");
                if (email != null && find(x -> x != me && email.equalsIgnoreCase(x.email)) != null) return status(406);
                if (phone != null && find(x -> x != me && phone.equals(x.phone)) != null) return status(407);
                if (name != null) me.name = name;
                if (email != null) me.email = email;
                if (phone != null) me.phone = phone;
                if (num(in, "phoneCodeId") != null) me.phoneCodeId = num(in, "phoneCodeId");
                return status(200);
            }
            case "updatePassword": {
                if (me == null) return status(405);
                if (me.password == null || !me.password.equals(str(in, "oldPassword"))) return status(411);
                if (blank(str(in, "newPassword"))) return status(400);
                me.password = str(in, "newPassword");
                return status(200);
            }
            case "notificationRegistration": {
                if (me == null) return status(405);
                if (blank(str(in, "token"))) return status(400);
                me.pushToken = str(in, "token");
                return status(200);
            }
            case "companyRegistration": {
                if (me == null) return status(405);
                String name = str(in, "name"), phone = str(in, "phone"), email = str(in, "email");
                Integer cityId = num(in, "cityId"), industryId = num(in, "industryId"), descriptionId = num(in, "descriptionId");
                Double lat = dbl(in, "latitude"), lng = dbl(in, "longitude");
                Object[] logo = parts.stream().filter(p -> "logo".equals(p[0])).findFirst().orElse(null);
                if (blank(name) || blank(phone) || blank(email) || lat == null || lng == null || logo == null
                        || named(seed.cities, cityId, lang) == null || named(seed.industries, industryId, lang) == null
                        || named(seed.descriptions, descriptionId, lang) == null) return status(400);
                if (companyOf(me) != null) return status(409);
                if (findCompany(c -> email.equalsIgnoreCase(c.email)) != null) return status(406);
                if (findCompany(c -> phone.equals(c.phone)) != null) return status(407);
                if (findCompany(c -> name.equalsIgnoreCase(c.name)) != null) return status(408);
                Company c = new Company();
                c.id = nextId++; c.owner = me.id; c.name = name; c.phone = phone; c.email = email;
                c.type = str(in, "type"); c.about = str(in, "about"); c.acceptanceStatus = "waiting";
                c.cityId = cityId; c.industryId = industryId; c.descriptionId = descriptionId; c.latitude = lat; c.longitude = lng;
                for (int i = 0; i < 5; i++) c.keywords[i] = str(in, "keyword" + (i + 1));
                c.logo = store((byte[]) logo[2], (String) logo[1]);
                for (Object[] p : parts) if (p != logo) c.images.add(new Img(nextId++, store((byte[]) p[2], (String) p[1])));
                seed.companies.add(c);
                return status(200);
            }
            case "companyInfo": {
                Integer id = num(in, "companyId");
                Company c = findCompany(x -> id != null && x.id == id);
                if (c == null) return status(404);
                c.nViews++;
                JsonObject res = status(200);
                res.add("company", companyJson(c, lang));
                return res;
            }
            case "updateCompany": {
                if (me == null) return status(405);
                Company c = companyOf(me);
                if (c == null) return status(404);
                if (!listed(c)) return status(410);
                byte[] logo = str(in, "logo") == null ? null : base64(str(in, "logo"));
                List<JsonObject> newImages = new ArrayList<>();
                if (in.get("images") != null && in.get("images").isJsonArray())
                    for (JsonElement e : in.getAsJsonArray("images"))
                        if (str(e.getAsJsonObject(), "file") != null) newImages.add(e.getAsJsonObject());
                List<byte[]> newFiles = newImages.stream().map(x -> base64(str(x, "file"))).collect(Collectors.toList());
                String oldPhone = c.phone;
                String before = Arrays.asList(c.name, c.phone, c.email, c.type, c.latitude, c.longitude, c.cityId, c.industryId, c.descriptionId).toString();
                if (str(in, "name") != null) c.name = str(in, "name");
                if (str(in, "phone") != null) c.phone = str(in, "phone");
                if (str(in, "email") != null) c.email = str(in, "email");
                if (str(in, "type") != null) c.type = str(in, "type");
                if (dbl(in, "latitude") != null) c.latitude = dbl(in, "latitude");
                if (dbl(in, "longitude") != null) c.longitude = dbl(in, "longitude");
                if (named(seed.cities, num(in, "cityId"), lang) != null) c.cityId = num(in, "cityId");
                if (named(seed.industries, num(in, "industryId"), lang) != null) c.industryId = num(in, "industryId");
                if (named(seed.descriptions, num(in, "descriptionId"), lang) != null) c.descriptionId = num(in, "descriptionId");
                if (str(in, "about") != null) c.about = str(in, "about");
                String[] words = new String[5];
                boolean anyWord = false;
                for (int i = 0; i < 5; i++) {
                    // the request class spells these "kewword1".."kewword5"
                    words[i] = str(in, "kewword" + (i + 1)) != null ? str(in, "kewword" + (i + 1)) : str(in, "keyword" + (i + 1));
                    anyWord |= words[i] != null;
                }
                if (anyWord) c.keywords = words;
                if (logo != null) c.logo = store(logo, null);
                JsonArray photos = new JsonArray();
                for (int i = 0; i < newImages.size(); i++) {
                    String file = store(newFiles.get(i), null);
                    Integer imageId = num(newImages.get(i), "companyImageId");
                    Img img = c.images.stream().filter(x -> imageId != null && x.id == imageId).findFirst().orElse(null);
                    if (img == null) c.images.add(img = new Img(nextId++, file));
                    img.file = file;
                    photos.add(url(file));
                }
                boolean review = !before.equals(Arrays.asList(c.name, c.phone, c.email, c.type, c.latitude, c.longitude, c.cityId, c.industryId, c.descriptionId).toString());
                if (review) c.acceptanceStatus = "changes";
                if (review && !c.phone.equals(oldPhone)) sendCode(me, "phone", c.phone);
                JsonObject res = status(review ? 402 : 200);
                if (photos.size() > 0) res.add("photo", photos);
                res.addProperty("logo", url(c.logo));
                return res;
            }
            case "companies":
            case "getCompanies": {
                List<Integer> cities = ids(in, "cities"), descriptions = ids(in, "descriptions"), industries = ids(in, "industries");
                String keyword = str(in, "keyword");
                String kw = blank(keyword) ? null : keyword.trim().toLowerCase(Locale.ROOT);
                Double lat = dbl(in, "latitude"), lng = dbl(in, "longitude");
                Comparator<Company> order = Comparator.comparingInt(c -> 0);
                if (in.has("sortByView") && !in.get("sortByView").isJsonNull() && in.get("sortByView").getAsBoolean())
                    order = order.thenComparing(Comparator.comparingInt((Company c) -> c.nViews).reversed());
                if (lat != null && lng != null) order = order.thenComparingDouble(c -> distance(lat, lng, c.latitude, c.longitude));
                List<Company> found = seed.companies.stream().filter(this::listed)
                        .filter(c -> cities.isEmpty() || cities.contains(c.cityId))
                        .filter(c -> descriptions.isEmpty() || descriptions.contains(c.descriptionId))
                        .filter(c -> industries.isEmpty() || industries.contains(c.industryId))
                        .filter(c -> kw == null || matches(c, kw))
                        .sorted(order.thenComparingInt(c -> c.id)).collect(Collectors.toList());
                JsonArray list = new JsonArray();
                for (Company c : page(found, num(in, "page"))) list.add(companyJson(c, lang));
                JsonObject res = status(200);
                if (endpoint.equals("getCompanies")) {
                    if (me != null) visitors.add("account:" + me.id);
                    else if (!blank(str(in, "deviceId"))) visitors.add("device:" + str(in, "deviceId"));
                    res.addProperty("userCount", visitors.size());
                }
                res.add("companies", list);
                return res;
            }
            case "rateCompany": {
                Integer id = num(in, "companyId"), rate = num(in, "rate");
                String device = str(in, "deviceId");
                if (id == null || id == 0 || rate == null || rate < 1 || rate > 5 || (blank(str(in, "apiToken")) && blank(device))) return status(400);
                Company c = findCompany(x -> x.id == id);
                if (c == null || (!blank(str(in, "apiToken")) && me == null)) return status(405);
                if (me != null && !me.activated) return status(402);
                String rater = me != null ? "account:" + me.id : "device:" + device;
                if (!c.raters.add(rater)) return status(403);
                c.ratings.add(rate);
                return status(200);
            }
            case "cities": return list("cities", seed.cities, lang);
            case "industries": return list("industries", seed.industries, lang);
            case "descriptions": return list("descriptions", seed.descriptions, lang);
            case "phoneCodes": {
                JsonObject res = status(200);
                JsonArray codes = new JsonArray();
                seed.phoneCodes.forEach(codes::add);
                res.add("codes", codes);
                return res;
            }
            case "aboutUs": return text("aboutUs", seed.aboutUs, lang);
            case "policyTerms": return text("terms", seed.terms, lang);
            case "contactUs": {
                JsonObject res = status(200);
                res.add("contacts", seed.contact);
                return res;
            }
            case "ads": {
                JsonObject res = status(200);
                JsonArray ads = new JsonArray();
                for (Ad ad : seed.ads) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", ad.id);
                    o.addProperty("imgUrl", url(ad.file));
                    o.addProperty("linkUrl", ad.link);
                    ads.add(o);
                }
                res.add("ads", ads);
                res.addProperty("changeTime", seed.adsChangeTime);
                return res;
            }
            case "adClicked":
            case "appShare": {
                if (me == null) return status(405);
                if (endpoint.equals("adClicked")) me.adClicks++; else me.shares++;
                return status(200);
            }
            case "messages": {
                if (me == null) return status(405);
                List<Msg> all = new ArrayList<>(me.messages);
                all.sort(Comparator.comparingLong((Msg m) -> m.time).reversed().thenComparingInt(m -> m.id));
                JsonArray list = new JsonArray();
                for (Msg m : page(all, num(in, "page"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", m.id);
                    o.addProperty("time", m.time);
                    o.addProperty("content", m.content);
                    o.addProperty("isSeen", m.seen ? 1 : 0);
                    o.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new java.util.Date(m.time * 1000)));
                    list.add(o);
                    m.seen = true;
                }
                JsonObject res = status(200);
                res.add("messages", list);
                res.addProperty("count", all.size());
                return res;
            }
            case "unseenMessages": {
                if (me == null) return status(405);
                JsonObject res = status(200);
                res.addProperty("unseen", String.valueOf(me.messages.stream().filter(m -> !m.seen).count()));
                return res;
            }
            case "deleteMessage": {
                if (me == null) return status(405);
                Integer id = num(in, "messageId");
                return status(me.messages.removeIf(m -> id != null && m.id == id) ? 200 : 404);
            }
            case "deleteAllMessage": {
                if (me == null) return status(405);
                me.messages.clear();
                return status(200);
            }
            case "complain": {
                Integer cityId = num(in, "cityId");
                if (named(seed.cities, cityId, lang) == null) return status(405);
                if (blank(str(in, "content"))) return status(400);
                JsonObject complaint = new JsonObject();
                complaint.addProperty("account", me == null ? null : me.id);
                complaint.addProperty("cityId", cityId);
                complaint.addProperty("content", str(in, "content"));
                complaints.add(complaint);
                System.out.println("Complaint received: " + complaint);
                return status(200);
            }
            default:
                return null;
        }
    }

    // ---- helpers ----

    private static JsonObject status(int status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static Integer num(JsonObject o, String key) {
        Double d = dbl(o, key);
        return d == null ? null : d.intValue();
    }

    private static Double dbl(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return blank(s) ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Ids from a list of numbers or of {id, name} objects. */
    private static List<Integer> ids(JsonObject o, String key) {
        List<Integer> ids = new ArrayList<>();
        if (o.get(key) != null && o.get(key).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(key)) ids.add(e.isJsonObject() ? num(e.getAsJsonObject(), "id") : e.getAsInt());
        return ids;
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private Account byToken(String token) { return blank(token) ? null : find(a -> token.equals(a.apiToken)); }

    private Account find(java.util.function.Predicate<Account> p) { return seed.accounts.stream().filter(p).findFirst().orElse(null); }

    private Company findCompany(java.util.function.Predicate<Company> p) { return seed.companies.stream().filter(p).findFirst().orElse(null); }

    private Company companyOf(Account a) { return findCompany(c -> c.owner == a.id); }

    /** Accepted companies, and accepted ones whose edits wait for review, are listed. */
    private boolean listed(Company c) { return "accepted".equals(c.acceptanceStatus) || "changes".equals(c.acceptanceStatus); }

    private static boolean matches(Company c, String kw) {
        List<String> texts = new ArrayList<>(Arrays.asList(c.keywords));
        texts.add(c.name);
        texts.add(c.about);
        return texts.stream().anyMatch(t -> t != null && t.toLowerCase(Locale.ROOT).contains(kw));
    }

    private static <T> List<T> page(List<T> all, Integer page) {
        int from = Math.max(page == null ? 0 : page, 0) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static JsonObject named(List<Named> list, Integer id, String lang) {
        Named n = id == null ? null : list.stream().filter(x -> x.id == id).findFirst().orElse(null);
        if (n == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("name", "en".equals(lang) ? n.en : n.ar);
        return o;
    }

    private static JsonObject list(String key, List<Named> list, String lang) {
        JsonArray a = new JsonArray();
        for (Named n : list) a.add(named(list, n.id, lang));
        JsonObject res = status(200);
        res.add(key, a);
        return res;
    }

    private static JsonObject text(String key, Text text, String lang) {
        JsonObject res = status(200);
        res.addProperty(key, "en".equals(lang) ? text.en : text.ar);
        return res;
    }

    private JsonObject companyJson(Company c, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("phone", c.phone);
        o.addProperty("email", c.email);
        o.add("industry", named(seed.industries, c.industryId, lang));
        o.add("description", named(seed.descriptions, c.descriptionId, lang));
        o.add("city", named(seed.cities, c.cityId, lang));
        o.addProperty("latitude", c.latitude);
        o.addProperty("longitude", c.longitude);
        o.addProperty("about", c.about);
        o.addProperty("type", c.type);
        o.addProperty("acceptanceStatus", c.acceptanceStatus);
        o.addProperty("logoUrl", url(c.logo));
        o.addProperty("nViews", c.nViews);
        // points: the seeded ones plus the owner's app shares and ad clicks
        Account owner = find(a -> a.id == c.owner);
        o.addProperty("nPoints", c.nPoints + (owner == null ? 0 : owner.shares + owner.adClicks));
        o.addProperty("rate", c.ratings.stream().mapToInt(Integer::intValue).average().orElse(0));
        for (int i = 0; i < 5; i++) o.addProperty("keyword" + (i + 1), c.keywords[i]);
        JsonArray images = new JsonArray();
        for (Img img : c.images) {
            JsonObject i = new JsonObject();
            i.addProperty("id", img.id);
            i.addProperty("img_url", url(img.file));
            images.add(i);
        }
        o.add("companyImages", images);
        return o;
    }

    private void sendCode(Account a, String type, String phone) {
        a.code = String.format("%06d", random.nextInt(1_000_000));
        a.codeType = type;
        a.codePhone = phone;
        sms.put(phone, a.code);
        System.out.println("SMS to " + phone + ": your code is " + a.code);
    }

    private String token() { return UUID.randomUUID().toString().replace("-", ""); }

    private String url(String file) { return file == null ? null : "http://127.0.0.1:" + port() + "/files/" + file; }

    /** Keeps a file in memory under a new name, served at /files/name. */
    private String store(byte[] data, String fileName) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT)
                : data.length > 1 && (data[0] & 0xff) == 0x89 ? ".png" : data.length > 1 && (data[0] & 0xff) == 0xff ? ".jpg" : ".bin";
        String name = "f" + (nextId++) + ext;
        files.put(name, data);
        return name;
    }

    private static byte[] base64(String s) {
        return Base64.getMimeDecoder().decode(s.substring(s.indexOf(',') + 1));
    }

    /** A 48x48 PNG of one colour ("#rrggbb"), the seed's placeholder pictures. */
    static byte[] png(String color) {
        int rgb = Integer.parseInt(color.substring(1), 16), size = 48;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) { raw.write(rgb >> 16); raw.write(rgb >> 8); raw.write(rgb); }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { raw.writeTo(d); }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
