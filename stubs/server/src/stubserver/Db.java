/*
 * Stand-in backend state: everything the stub server knows, kept in memory and seeded from the
 * JSON files in stubs/server/data. Also the JSON helpers and the builders that turn the compact
 * seed records into the shapes the app reads (products, prices, stores, addresses).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

class Db {
    static class Token {
        String access, refresh, uid; // uid null for a guest (client_credentials) token
        long expires;
    }

    final int port;
    final JsonObject clients, config, content, forms, catalog, storesData, reviewsData;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();   // seed records by code (base and variants)
    final Map<String, JsonObject> categories = new LinkedHashMap<>(); // code -> {code,name,parent,children}
    final Map<String, JsonObject> brands = new LinkedHashMap<>();
    final List<JsonObject> stores = new ArrayList<>();
    final Map<String, JsonObject> shops = new LinkedHashMap<>();
    final Map<String, JsonObject> carts = new LinkedHashMap<>();      // guid -> cart state
    final Map<String, JsonObject> orders = new LinkedHashMap<>();     // code -> order
    final Map<String, JsonObject> wishlists = new LinkedHashMap<>();  // code -> wishlist state
    final Map<String, JsonObject> giftCards = new LinkedHashMap<>();  // card number -> {number,pin,balance}
    final JsonArray pixels = new JsonArray();
    final JsonArray mails = new JsonArray();
    final List<JsonObject> reviews = new ArrayList<>();
    final AtomicInteger seq = new AtomicInteger(1000);

    Db(int port) {
        this.port = port;
        clients = load("clients.json");
        config = load("config-server.json");
        content = load("content.json");
        forms = load("forms.json");
        catalog = load("catalog.json");
        storesData = load("stores.json");
        reviewsData = load("reviews.json");
        for (JsonElement u : load("users.json").getAsJsonArray("users")) seedUser(u.getAsJsonObject());
        for (JsonElement c : catalog.getAsJsonArray("categories")) seedCategory(c.getAsJsonObject(), null);
        for (JsonElement b : catalog.getAsJsonArray("brands")) brands.put(str(b, "code"), b.getAsJsonObject());
        for (JsonElement p : catalog.getAsJsonArray("products")) {
            JsonObject base = p.getAsJsonObject();
            products.put(str(base, "code"), base);
            if (base.has("variants")) for (JsonElement v : base.getAsJsonArray("variants")) {
                JsonObject variant = base.deepCopy();
                variant.remove("variants");
                for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) variant.add(e.getKey(), e.getValue());
                variant.addProperty("baseProduct", str(base, "code"));
                variant.addProperty("variantValue", str(v, "name"));
                variant.addProperty("name", str(base, "name") + " - " + str(v, "name"));
                products.put(str(v, "code"), variant);
            }
        }
        for (JsonElement s : storesData.getAsJsonArray("stores")) stores.add(s.getAsJsonObject());
        for (JsonElement s : storesData.getAsJsonArray("shops")) shops.put(str(s, "id"), s.getAsJsonObject());
        for (JsonElement g : catalog.getAsJsonArray("giftCards")) giftCards.put(str(g, "number"), g.getAsJsonObject().deepCopy());
        for (JsonElement r : reviewsData.getAsJsonArray("reviews")) reviews.add(r.getAsJsonObject().deepCopy());
        CartApi.seedOrders(this);
    }

    private void seedUser(JsonObject u) {
        JsonObject user = u.deepCopy();
        user.addProperty("uid", str(u, "uid").toLowerCase(Locale.ROOT));
        if (!user.has("addresses")) user.add("addresses", new JsonArray());
        for (JsonElement a : user.getAsJsonArray("addresses")) {
            JsonObject addr = a.getAsJsonObject();
            if (!addr.has("id")) addr.addProperty("id", "A" + seq.incrementAndGet());
        }
        users.put(str(user, "uid"), user);
    }

    private void seedCategory(JsonObject c, String parent) {
        JsonObject cat = o("code", str(c, "code"), "name", str(c, "name"), "parent", parent, "image", str(c, "image"));
        categories.put(str(c, "code"), cat);
        JsonArray children = new JsonArray();
        if (c.has("children")) for (JsonElement ch : c.getAsJsonArray("children")) {
            seedCategory(ch.getAsJsonObject(), str(c, "code"));
            children.add(str(ch, "code"));
        }
        cat.add("children", children);
    }

    // ---------------------------------------------------------------- data files

    static JsonObject load(String name) {
        try {
            String dir = Main.setting("stubserver.data", "STUB_SERVER_DATA", null);
            List<Path> candidates = new ArrayList<>();
            if (dir != null) candidates.add(Path.of(dir, name));
            Path cwd = Path.of("").toAbsolutePath();
            for (Path p = cwd; p != null; p = p.getParent()) {
                candidates.add(p.resolve("stubs/server/data").resolve(name));
                candidates.add(p.resolve("data").resolve(name));
            }
            for (Path p : candidates) if (Files.isRegularFile(p)) return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
            try (InputStream in = Db.class.getResourceAsStream("/stubserver/data/" + name)) {
                if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read stub data " + name, e);
        }
        throw new IllegalStateException("stub data file not found: " + name + " (set stubserver.data)");
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(el(i));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof List<?> l) {
            JsonArray a = new JsonArray();
            for (Object i : l) a.add(el(i));
            return a;
        }
        return Main.GSON.toJsonTree(v);
    }

    static String str(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) return null;
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonElement o, String key, double def) {
        if (o == null || !o.isJsonObject()) return def;
        JsonElement e = o.getAsJsonObject().get(key);
        try { return e == null || e.isJsonNull() ? def : e.getAsDouble(); } catch (Exception x) { return def; }
    }

    static boolean bool(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) return false;
        JsonElement e = o.getAsJsonObject().get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static JsonObject price(double value) {
        double v = round2(value);
        return o("currencyIso", "GBP", "value", v, "formattedValue", String.format(Locale.UK, "£%.2f", v), "priceType", "BUY");
    }

    String newId() {
        return String.valueOf(seq.incrementAndGet());
    }

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    String url(String path) {
        return "http://127.0.0.1:" + port + "/" + path;
    }

    // ---------------------------------------------------------------- catalogue shapes

    int stockOf(JsonObject p) {
        return (int) num(p, "stock", 0);
    }

    static String stockStatus(int level) {
        return level <= 0 ? "outOfStock" : level < 5 ? "lowStock" : "inStock";
    }

    JsonArray images(JsonObject p) {
        JsonArray out = new JsonArray();
        String img = str(p, "image") != null ? str(p, "image") : "products/" + str(p, "code") + ".png";
        String[] formats = {"thumbnail", "product", "zoom"};
        // Relative to the app's ImageBaseUrl setting (…/images/), which the app puts in front of product image URLs.
        for (String f : formats)
            out.add(o("imageType", "PRIMARY", "format", f, "url", img, "altText", str(p, "name")));
        out.add(o("imageType", "GALLERY", "format", "product", "galleryIndex", 0, "url", img, "altText", str(p, "name")));
        return out;
    }

    JsonObject category(String code) {
        JsonObject c = categories.get(code);
        return c == null ? o("code", code) : o("code", code, "name", str(c, "name"), "url", "/c/" + code,
                "image", str(c, "image") == null ? null : o("url", url("images/" + str(c, "image"))));
    }

    /** The Product JSON for a seed record (base product or variant). */
    JsonObject product(String code) {
        JsonObject p = products.get(code);
        return p == null ? null : product(p);
    }

    JsonObject product(JsonObject p) {
        String code = str(p, "code");
        int stock = stockOf(p);
        double value = num(p, "price", 0);
        JsonObject brand = brands.get(str(p, "brand"));
        JsonArray cats = new JsonArray();
        if (p.has("categories")) for (JsonElement c : p.getAsJsonArray("categories")) cats.add(category(c.getAsString()));
        double rating = num(p, "rating", 0);
        int reviewCount = (int) reviews.stream().filter(r -> code.equals(str(r, "product")) || str(p, "baseProduct") != null && str(p, "baseProduct").equals(str(r, "product"))).count();
        JsonObject out = o(
                "code", code, "name", str(p, "name"), "url", "/p/" + code,
                "description", str(p, "description"), "summary", str(p, "description"), "shortDescription", str(p, "description"),
                "ean", str(p, "ean"), "manufacturer", brand == null ? null : str(brand, "name"),
                "brand", brand == null ? null : str(brand, "name"),
                "masterBrand", brand == null ? null : o("code", str(brand, "code"), "name", str(brand, "name")),
                "price", price(value), "purchasable", !bool(p, "displayOnly"),
                "stock", o("stockLevel", stock, "stockLevelStatus", stockStatus(stock)),
                "images", images(p), "categories", cats,
                "averageRating", rating, "numberOfReviews", reviewCount,
                "powerReviewsSummary", o("averageRating", rating, "numberOfReviews", reviewCount), "bazaarVoiceReviewSummary", o("averageRating", rating, "numberOfReviews", reviewCount),
                "reviewEnabled", true, "availableForPickup", true,
                "baseProduct", str(p, "baseProduct"), "hexColor", str(p, "hex"),
                "licensedType", str(p, "licensedType"), "questionnaireTemplateId", str(p, "questionnaire"),
                "egiftCard", bool(p, "egiftCard"), "giftWrappable", bool(p, "giftWrappable"),
                "isGiftWrapAvailable", bool(p, "giftWrappable"), "giftOptionType", bool(p, "giftWrappable") ? "GIFT_WRAP" : null,
                "marketplaceProduct", str(p, "shop") != null, "size", str(p, "size"),
                "productLoyaltyPoints", (int) Math.floor(value * 4), "potentialLoyaltyPoints", (int) Math.floor(value * 4),
                "maxOrderQuantity", (int) num(p, "maxOrderQuantity", 10), "minOrderQuantity", 1,
                "selverelEnabled", bool(p, "makeup"), "realTimeStockEnabled", stores.stream().anyMatch(s -> storeStock(s, code) > 0), "tags", p.get("tags"));
        if (p.has("wasPrice")) {
            double was = num(p, "wasPrice", value);
            out.add("rrpPrice", new JsonPrimitive(price(was).get("formattedValue").getAsString()));
            out.addProperty("rrpEnabled", true);
            out.add("topPromotion", o("name", "Save " + Math.round((1 - value / was) * 100) + "%", "promoCode", "SAVE-" + code,
                    "title", "Was " + price(was).get("formattedValue").getAsString(), "promotionType", "MARKDOWN"));
        }
        if (p.has("ageRestricted")) {
            out.addProperty("ageRestricted", true);
            out.add("restrictedProductGroup", o("code", "AGE" + str(p, "ageRestricted"),
                    "minAge", str(p, "ageRestricted"), "title", "Age restricted", "warningMessage", "You must be " + str(p, "ageRestricted") + " or over to buy this product"));
        }
        if (str(p, "shop") != null) {
            JsonObject shop = shops.get(str(p, "shop"));
            out.add("offersSummary", o("bestOffer", o("shopId", str(shop, "id"), "shopName", str(shop, "name"), "code", "OFFER-" + code,
                    "price", price(value), "totalPrice", price(value + num(shop, "shipping", 0)), "minShippingPrice", price(num(shop, "shipping", 0)),
                    "deliveryLeadTime", (int) num(shop, "leadTime", 3))));
            out.addProperty("bestOfferId", "OFFER-" + code);
        }
        // Variants: a base product lists its variants; a variant lists its siblings
        JsonObject base = str(p, "baseProduct") != null ? products.get(str(p, "baseProduct")) : p;
        if (base.has("variants")) {
            JsonArray options = new JsonArray();
            JsonArray swatches = new JsonArray();
            JsonArray codes = new JsonArray();
            JsonArray matrix = new JsonArray();
            for (JsonElement v : base.getAsJsonArray("variants")) {
                JsonObject vp = products.get(str(v, "code"));
                int vs = stockOf(vp);
                options.add(o("code", str(v, "code"), "url", "/p/" + str(v, "code"), "priceData", price(num(vp, "price", 0)),
                        "stock", o("stockLevel", vs, "stockLevelStatus", stockStatus(vs)), "name", str(v, "name"),
                        "hexColor", str(v, "hex"), "variantOptionQualifiers", a(o("qualifier", str(base, "variantType") == null ? "colour" : str(base, "variantType"), "name", "Shade", "value", str(v, "name")))));
                swatches.add(o("code", str(v, "code"), "name", str(v, "name"), "hexColor", str(v, "hex"), "type", str(v, "hex") == null ? "SIZE" : "COLOR"));
                codes.add(str(v, "code"));
                matrix.add(o("isLeaf", true, "parentVariantCategory", o("code", str(base, "variantType"), "name", str(v, "hex") == null ? "Size" : "Color"),
                        "variantValueCategory", o("code", str(v, "hex"), "name", str(v, "name")), "variantOption", options.get(options.size() - 1)));
            }
            out.add("variantOptions", options);
            out.add("variantMatrix", matrix);
            out.add("variantsSwatch", swatches);
            out.add("variantsCode", codes);
            out.addProperty("variantsNumber", codes.size());
            out.addProperty("variantType", str(base, "variantType") == null ? "colour" : str(base, "variantType"));
            out.add("baseOptions", a(o("variantType", str(base, "variantType") == null ? "colour" : str(base, "variantType"),
                    "options", options, "selected", str(p, "baseProduct") == null ? null : options.asList().stream()
                            .filter(x -> code.equals(str(x, "code"))).findFirst().orElse(null))));
            out.addProperty("multidimensional", true);
        } else {
            // A product without variants is its own single option (bundles read prices from the selected option)
            JsonObject option = o("code", code, "url", "/p/" + code, "priceData", price(value),
                    "stock", o("stockLevel", stock, "stockLevelStatus", stockStatus(stock)), "name", str(p, "name"));
            out.add("variantMatrix", a(o("isLeaf", true, "variantOption", option)));
            out.add("baseOptions", a(o("options", a(option), "selected", option)));
        }
        return out;
    }

    // ---------------------------------------------------------------- stores

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    int storeStock(JsonObject store, String productCode) {
        JsonObject stock = store.getAsJsonObject("stock");
        if (stock == null) return 0;
        if (stock.has(productCode)) return stock.get(productCode).getAsInt();
        JsonObject p = products.get(productCode);
        if (p != null && str(p, "baseProduct") != null && stock.has(str(p, "baseProduct"))) return stock.get(str(p, "baseProduct")).getAsInt();
        return stock.has("*") && p != null && stockOf(p) > 0 ? stock.get("*").getAsInt() : 0;
    }

    static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    static JsonObject time(String hhmm) {
        String[] t = hhmm.split(":");
        return o("hour", Integer.parseInt(t[0]), "minute", Integer.parseInt(t[1]), "formattedHour", hhmm);
    }

    /** The PointOfService JSON; distance filled when a reference point is given. */
    JsonObject store(JsonObject s, Double lat, Double lng) {
        JsonArray days = new JsonArray();
        JsonObject hours = s.getAsJsonObject("hours");
        for (String d : DAYS) {
            String h = hours == null ? null : str(hours, d);
            if (h == null || h.equals("closed")) days.add(o("weekDay", d, "closed", true));
            else days.add(o("weekDay", d, "closed", false, "openingTime", time(h.split("-")[0]), "closingTime", time(h.split("-")[1])));
        }
        double sLat = num(s, "lat", 0), sLng = num(s, "lng", 0);
        JsonObject out = o("name", str(s, "name"), "displayName", str(s, "displayName"), "storeType", "STORE",
                "address", o("id", "S" + str(s, "name"), "line1", str(s, "line1"), "town", str(s, "town"), "postalCode", str(s, "postalCode"),
                        "phone", str(s, "phone"), "country", o("isocode", "GB", "name", "United Kingdom"),
                        "formattedAddress", str(s, "line1") + ", " + str(s, "town") + ", " + str(s, "postalCode")),
                "geoPoint", o("latitude", sLat, "longitude", sLng),
                "openingHours", o("code", "OH-" + str(s, "name"), "name", str(s, "displayName"), "openingHoursDefined", hours != null, "weekDayOpeningList", days, "specialDayOpeningList", new JsonArray()),
                "features", o("entry", a(s.get("features") == null ? new Object[0] : s.getAsJsonArray("features").asList().stream()
                        .map(f -> o("key", f.getAsString(), "value", f.getAsString())).toArray())),
                "posType", str(s, "posType") == null ? "STORE" : str(s, "posType"), "pickupAvailable", !bool(s, "noPickup"));
        if (lat != null && lng != null) {
            double d = distanceKm(lat, lng, sLat, sLng);
            out.addProperty("distanceKm", round2(d));
            out.addProperty("formattedDistance", String.format(Locale.UK, "%.1f km", d));
        }
        return out;
    }

    // ---------------------------------------------------------------- users

    JsonObject userJson(JsonObject u) {
        JsonObject out = o("uid", str(u, "uid"), "name", str(u, "firstName") + " " + str(u, "lastName"),
                "firstName", str(u, "firstName"), "lastName", str(u, "lastName"), "titleCode", str(u, "titleCode"),
                "customerId", str(u, "customerId"), "displayUid", str(u, "uid"), "email", str(u, "uid"),
                "dateOfBirth", str(u, "dateOfBirth"), "phone", str(u, "phone"), "mobileNumber", u.has("mobileNumber") ? str(u, "mobileNumber") : str(u, "phone"),
                "loyalty", bool(u, "loyalty"), "ageVerified", bool(u, "ageVerified"),
                "ageVerificationDetails", o("ageVerified", bool(u, "ageVerified"), "blocked", bool(u, "ageBlocked")),
                "currency", o("isocode", "GBP", "name", "Pound", "symbol", "£"), "language", o("isocode", "en", "name", "English"),
                "defaultAddress", defaultAddress(u));
        if (bool(u, "loyalty")) out.add("loyaltyInformation", o("cardNumber", str(u, "cardNumber"),
                "pointsBalance", String.valueOf((long) num(u, "points", 0)), "digitalCard", bool(u, "digitalCard"),
                "cardStatus", str(u, "cardStatus") == null ? "ACTIVE" : str(u, "cardStatus")));
        out.add("vipProgramInformation", o("tierName", str(u, "tier") == null ? "BASE" : str(u, "tier"),
                "totalSpentPoints", (long) num(u, "totalSpentPoints", 0), "tierThreshold", (long) num(u, "tierThreshold", 0)));
        out.add("crmInformation", o("crmSegments", u.has("segments") ? u.get("segments") : new JsonArray()));
        return out;
    }

    JsonObject defaultAddress(JsonObject u) {
        for (JsonElement a : arr(u, "addresses")) if (bool(a, "defaultAddress")) return address(a.getAsJsonObject());
        return null;
    }

    /** An address as the app reads it (country object, formattedAddress). */
    static JsonObject address(JsonObject a) {
        JsonObject out = a.deepCopy();
        String iso = a.has("country") && a.get("country").isJsonObject() ? str(a.get("country"), "isocode") : str(a, "country");
        out.add("country", o("isocode", iso == null ? "GB" : iso, "name", "GB".equals(iso) || iso == null ? "United Kingdom" : iso));
        List<String> parts = new ArrayList<>();
        for (String k : new String[]{"line1", "line2", "town", "postalCode"}) if (str(a, k) != null && !str(a, k).isEmpty()) parts.add(str(a, k));
        out.addProperty("formattedAddress", String.join(", ", parts));
        return out;
    }

    Token issue(String uid) {
        Token t = new Token();
        t.access = uuid();
        t.refresh = uid == null ? null : uuid();
        t.uid = uid;
        t.expires = System.currentTimeMillis() + tokenSeconds() * 1000L;
        tokens.put(t.access, t);
        if (t.refresh != null) refreshTokens.put(t.refresh, t);
        return t;
    }

    static int tokenSeconds() {
        return Integer.parseInt(Main.setting("stubserver.tokenSeconds", "STUB_TOKEN_SECONDS", "3600"));
    }

    void revokeTokens(String uid) {
        tokens.values().removeIf(t -> uid.equals(t.uid));
        refreshTokens.values().removeIf(t -> uid.equals(t.uid));
    }

    static Map<String, String> flat(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString());
        return m;
    }
}
