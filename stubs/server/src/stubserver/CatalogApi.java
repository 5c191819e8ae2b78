/*
 * Stand-in backend: catalogue (products, search with facets, suggestions, stock), stores
 * and marketplace shops, product interests, wishlists, content (CMS pages, configurations, shop
 * navigation, home page), the review API, bundles, makeup configuration, analytics pixels and
 * product images.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Main.Req;
import stubserver.Main.Res;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Db.a;
import static stubserver.Db.arr;
import static stubserver.Db.bool;
import static stubserver.Db.num;
import static stubserver.Db.o;
import static stubserver.Db.str;
import static stubserver.Main.Auth.ANY;
import static stubserver.Main.Auth.NONE;
import static stubserver.Main.Auth.USER;
import static stubserver.Main.OCC;

class CatalogApi {
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7");
    /** Dates as the commerce API writes them (2024-01-31T09:30:00+0000). */
    static final java.time.format.DateTimeFormatter OCC_DATE = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(java.time.ZoneOffset.UTC);
    static final String[][] SORTS = {{"relevance", "Relevance"}, {"topRated", "Top rated"}, {"name-asc", "Name (A-Z)"},
            {"name-desc", "Name (Z-A)"}, {"price-asc", "Price (low to high)"}, {"price-desc", "Price (high to low)"}};

    static void routes(Main m) {
        // ---- products
        m.get(OCC + "products/suggestions", ANY, r -> suggestions(m.db, r.q("term", "")));
        m.get(OCC + "products/ean/{ean}", ANY, r -> {
            for (JsonObject p : m.db.products.values()) if (r.v("ean").equals(str(p, "ean"))) return Res.json(m.db.product(p));
            return Res.error(404, "UnknownIdentifierError", "No product with EAN " + r.v("ean"), r.v("ean"));
        });
        m.get(OCC + "products", ANY, r -> {
            JsonObject out = new JsonObject();
            for (String c : r.qs("codes")) { JsonObject p = m.db.product(c); if (p != null) out.add(c, p); }
            return Res.json(out);
        });
        m.get(OCC + "products/{code}", ANY, r -> {
            JsonObject p = m.db.product(r.v("code"));
            return p == null ? Res.error(404, "UnknownIdentifierError", "Product not found", r.v("code")) : Res.json(p);
        });
        m.get(OCC + "products/{code}/references", ANY, r -> {
            JsonObject p = m.db.products.get(r.v("code"));
            if (p == null) return Res.error(404, "UnknownIdentifierError", "Product not found", r.v("code"));
            JsonArray refs = new JsonArray();
            if (p.has("bundle")) for (JsonElement c : p.getAsJsonArray("bundle"))
                refs.add(o("referenceType", "BUNDLE", "target", m.db.product(c.getAsString()), "quantity", 1, "preselected", true));
            return Res.json(o("references", refs));
        });
        m.get(OCC + "products/{code}/stock", ANY, r -> productStock(m.db, r));
        m.get(OCC + "search", ANY, r -> Res.json(search(m.db, r.q("categoryCode"), r.q("query", ""), r.q("sort"), r.qi("currentPage", 0), r.qi("pageSize", 20))));
        m.get(OCC + "categories/{code}/products", ANY, r -> {
            JsonArray out = new JsonArray();
            Set<String> subtree = subtree(m.db, r.v("code"));
            for (JsonObject p : m.db.products.values()) if (str(p, "baseProduct") == null && inCategories(p, subtree)) out.add(m.db.product(p));
            return Res.json(out);
        });

        // ---- stores and marketplace shops
        m.get(OCC + "stores", ANY, r -> Res.json(stores(m.db, r, null)));
        m.get(OCC + "shops/{shop}", ANY, r -> {
            JsonObject s = m.db.shops.get(r.v("shop"));
            if (s == null) return Res.error(404, "UnknownIdentifierError", "Shop not found", r.v("shop"));
            JsonArray ev = s.getAsJsonArray("evaluations");
            // This stub gives every shop the same shippingCountry, "GB", whatever its stored data
            // holds, where a real backend reports each shop's own shipping country.
            double grade = ev.asList().stream().mapToDouble(e -> num(e, "grade", 0)).average().orElse(0);
            // The logo relative to the app's ImageBaseUrl, which the app puts in front of it
            return Res.json(o("id", str(s, "id"), "name", str(s, "name"), "description", str(s, "description"),
                    "grade", Db.round2(grade), "evaluationCount", ev.size(), "logo", str(s, "logo"),
                    "approvalRate", num(s, "approvalRate", 0), "shippingCountry", "GB",
                    "deliveryInformation", str(s, "deliveryInformation"), "returnPolicy", str(s, "returnPolicy")));
        });
        m.get(OCC + "shops/{shop}/evaluations", ANY, r -> {
            JsonObject s = m.db.shops.get(r.v("shop"));
            if (s == null) return Res.error(404, "UnknownIdentifierError", "Shop not found", r.v("shop"));
            // Evaluation pages count from 1 (MarketplaceController asks for page 1 first).
            return Res.json(page(s.getAsJsonArray("evaluations"), "evaluations", Math.max(0, r.qi("currentPage", 1) - 1), r.qi("pageSize", 10)));
        });

        // ---- product interests (back in stock)
        m.get(OCC + "users/{u}/productinterests", USER, r -> {
            JsonArray out = new JsonArray();
            String type = r.q("notificationType", "BACK_IN_STOCK");
            for (JsonElement i : arr(r.user, "interests")) {
                if (r.q("productCode") != null && !r.q("productCode").equals(str(i, "product"))) continue;
                if (!type.equals(str(i, "type"))) continue;
                out.add(interest(m.db, i.getAsJsonObject()));
            }
            return Res.json(page(out, "results", r.qi("currentPage", 0), r.qi("pageSize", 20)));
        });
        m.post(OCC + "users/{u}/productinterests", USER, r -> {
            String code = r.q("productCode");
            if (m.db.products.get(code) == null) return Res.error(400, "UnknownIdentifierError", "Product not found", code);
            String type = r.q("notificationType", "BACK_IN_STOCK");
            JsonObject found = null;
            for (JsonElement i : arr(r.user, "interests")) if (code.equals(str(i, "product")) && type.equals(str(i, "type"))) found = i.getAsJsonObject();
            if (found == null) arr(r.user, "interests").add(found = o("product", code, "type", type, "date", Instant.now().toString()));
            return Res.created(interest(m.db, found));
        });

        // ---- wishlist and save for later
        m.get(OCC + "wishlist/saveForLater", USER, r -> Res.json(wishlist(m.db, list(m.db, r.user, "SFL"), r.q("sort"), true)));
        m.get(OCC + "wishlist", USER, r -> Res.json(wishlist(m.db, list(m.db, r.user, "W"), r.q("sort"), true)));
        m.get(OCC + "wishlist/{code}", USER, r -> {
            JsonObject w = m.db.wishlists.get(r.v("code"));
            boolean own = w != null && str(r.user, "uid").equals(str(w, "owner"));
            if (w == null || !own && (r.q("token") == null || !r.q("token").equals(str(w, "token"))))
                return Res.error(404, "UnknownIdentifierError", "Wishlist not found", r.v("code"));
            return Res.json(wishlist(m.db, w, r.q("sort"), own));
        });
        m.post(OCC + "wishlist/entries/{product}", USER, r -> addToList(m.db, list(m.db, r.user, "W"), r.v("product")));
        m.post(OCC + "wishlist/{code}/entries/{product}", USER, r -> {
            JsonObject w = ownList(m.db, r.user, r.v("code"));
            return w == null ? Res.error(404, "UnknownIdentifierError", "Wishlist not found", r.v("code")) : addToList(m.db, w, r.v("product"));
        });
        m.delete(OCC + "wishlist/entries/{product}", USER, r -> removeFromList(list(m.db, r.user, "W"), r.v("product")));
        m.delete(OCC + "wishlist/{code}/entries/{product}", USER, r -> {
            JsonObject w = ownList(m.db, r.user, r.v("code"));
            return w == null ? Res.error(404, "UnknownIdentifierError", "Wishlist not found", r.v("code")) : removeFromList(w, r.v("product"));
        });
        m.post(OCC + "wishlist/{code}/share", USER, r -> {
            JsonObject w = ownList(m.db, r.user, r.v("code"));
            if (w == null) return Res.error(404, "UnknownIdentifierError", "Wishlist not found", r.v("code"));
            JsonObject b = r.json();
            List<String> to = new ArrayList<>();
            for (String k : new String[]{"recipient", "emails", "email", "emailAddresses", "recipients", "to"}) {
                JsonElement e = b.get(k);
                if (e == null) continue;
                if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> to.add(x.getAsString()));
                else to.addAll(List.of(e.getAsString().split("[,;\\s]+")));
            }
            to.removeIf(x -> !x.contains("@"));
            if (to.isEmpty()) return Res.error(400, "ValidationError", "At least one e-mail address is required", "emails");
            if (str(w, "token") == null) w.addProperty("token", Db.uuid());
            String link = str(m.db.config.getAsJsonObject("remote"), "WebBaseUrl") + "wishlist/" + str(w, "code") + "?token=" + str(w, "token");
            // In this stub each share mail is only appended to the in-memory mails list of Db, so
            // nothing is sent, unlike a real backend, which e-mails each recipient.
            for (String t : to) m.db.mails.add(o("to", t, "type", "wishlistShare", "link", link, "message", AccountApi.first(b, "message", "note")));
            return Res.json(o("code", str(w, "code"), "token", str(w, "token"), "shareUrl", link, "url", link, "recipients", Db.el(to)));
        });
        m.put(OCC + "wishlist/{code}/reserve/entries/{product}", USER, r -> {
            JsonObject w = m.db.wishlists.get(r.v("code"));
            if (w == null || !String.valueOf(r.q("token")).equals(str(w, "token"))) return Res.error(404, "UnknownIdentifierError", "Wishlist not found", r.v("code"));
            for (JsonElement e : arr(w, "entries")) if (r.v("product").equals(str(e, "product"))) {
                JsonObject entry = e.getAsJsonObject();
                boolean reserve = !"false".equals(r.q("isReserved"));
                String by = str(entry, "reservedBy");
                if (reserve && by != null && !by.equals(str(r.user, "uid"))) return Res.error(400, "WishlistError", "Already reserved", r.v("product"));
                entry.addProperty("reserved", reserve);
                if (reserve) entry.addProperty("reservedBy", str(r.user, "uid")); else entry.remove("reservedBy");
                return Res.json(entry(m.db, entry, false));
            }
            return Res.error(404, "UnknownIdentifierError", "Entry not found", r.v("product"));
        });

        // ---- content
        m.get(OCC + "cms/pages/{page}", ANY, r -> cmsPage(m.db, r.v("page")));
        m.get(OCC + "configurations/group", ANY, r -> Res.json(m.db.content.get("configurations")));
        m.get("content/navigation.json", NONE, r -> Res.json(navigation(m.db)));
        m.get("content/home.json", NONE, r -> Res.json(Home.page(m.db, "default")));
        m.get("content/home/{env}/{id}", NONE, r -> Res.json(Home.page(m.db, r.v("id").replace(".json", ""))));

        // ---- reviews (read, write, media hosts)
        Reviews.routes(m);

        // ---- bundles, makeup configuration, pixels, images
        m.get("swogo/bundles/pdp", NONE, r -> {
            JsonObject out = new JsonObject();
            for (String sku : r.qs("skus")) {
                JsonObject p = m.db.products.get(sku);
                if (p == null || !p.has("bundle")) continue;
                String own = str(p, "baseProduct") != null ? str(p, "baseProduct") : sku;
                // One accessory list per bundle item in stock: its code, then its alternatives (the other products
                // of its categories in stock, not the page's product)
                JsonArray set = new JsonArray();
                for (JsonElement c : p.getAsJsonArray("bundle")) {
                    JsonObject item = m.db.products.get(c.getAsString());
                    if (m.db.stockOf(item) <= 0) continue;
                    Set<String> cats = new LinkedHashSet<>();
                    for (JsonElement cat : item.getAsJsonArray("categories")) cats.add(cat.getAsString());
                    JsonArray accessory = a(c);
                    for (JsonObject alt : baseProducts(m.db))
                        if (inCategories(alt, cats) && m.db.stockOf(alt) > 0 && !str(alt, "code").equals(own) && !str(alt, "code").equals(c.getAsString()))
                            accessory.add(str(alt, "code"));
                    set.add(accessory);
                }
                if (!set.isEmpty()) out.add(sku, a(o("accessories", set, "messages", a("Frequently bought together"))));
            }
            return Res.json(out);
        });
        m.get("makeup/arwen.json", NONE, r -> Res.json(Home.arwen(m.db)));
        m.get("makeup/placements.json", NONE, r -> Res.json(m.db.content.get("placements")));
        m.get("bloomreach/pix.gif", NONE, r -> pixel(m.db, "bloomreach", r));
        m.get("pix.gif", NONE, r -> pixel(m.db, "bloomreach", r));
        m.get("pixel", NONE, r -> pixel(m.db, "swogo", r));
        // Both image routes return the same embedded PNG bytes for any file and folder name, where
        // a real image server returns the requested picture, or a 404 for an unknown file.
        m.get("images/{file}", NONE, r -> Res.bytes("image/png", PNG));
        m.get("images/{dir}/{file}", NONE, r -> Res.bytes("image/png", PNG));
    }

    static Res pixel(Db db, String source, Req r) {
        JsonObject rec = o("source", source, "time", Instant.now().toString());
        r.query.forEach((k, v) -> rec.addProperty(k, v.get(0)));
        // Each pixel hit is only appended to the in-memory pixels list, keeping just the first
        // value of each query key. The reply is the same embedded GIF whatever the query.
        db.pixels.add(rec);
        return Res.bytes("image/gif", GIF);
    }

    // ---------------------------------------------------------------- catalogue

    static List<JsonObject> baseProducts(Db db) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.products.values()) if (str(p, "baseProduct") == null && !bool(p, "hidden")) out.add(p);
        return out;
    }

    static Set<String> subtree(Db db, String code) {
        Set<String> out = new LinkedHashSet<>();
        if (code == null || !db.categories.containsKey(code)) return out;
        out.add(code);
        for (JsonElement c : db.categories.get(code).getAsJsonArray("children")) out.addAll(subtree(db, c.getAsString()));
        return out;
    }

    static boolean inCategories(JsonObject p, Set<String> cats) {
        if (p.has("categories")) for (JsonElement c : p.getAsJsonArray("categories")) if (cats.contains(c.getAsString())) return true;
        return false;
    }

    static Res suggestions(Db db, String term) {
        String t = term.toLowerCase(Locale.ROOT).trim();
        Set<String> out = new LinkedHashSet<>();
        if (!t.isEmpty()) {
            for (JsonObject b : db.brands.values()) if (str(b, "name").toLowerCase(Locale.ROOT).startsWith(t)) out.add(str(b, "name"));
            for (JsonObject c : db.categories.values()) if (str(c, "name").toLowerCase(Locale.ROOT).contains(t)) out.add(str(c, "name"));
            for (JsonObject p : baseProducts(db)) if (str(p, "name").toLowerCase(Locale.ROOT).contains(t)) out.add(str(p, "name"));
        }
        JsonArray s = new JsonArray();
        out.stream().limit(10).forEach(v -> s.add(o("value", v)));
        return Res.json(o("suggestions", s));
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Search: query is "text:sort:facet:value:facet:value…" (OCC style); price takes "min TO max"; categoryCode scopes to a category tree or a brand. */
    static JsonObject search(Db db, String categoryCode, String query, String sortParam, int page, int pageSize) {
        String[] parts = query.split(":", -1);
        String text = parts.length > 0 ? parts[0].trim() : "";
        if (text.equals("*")) text = ""; // "*" asks for every product
        String sort = sortParam != null && !sortParam.isEmpty() ? sortParam : parts.length > 1 && !parts[1].isEmpty() ? parts[1] : "relevance";
        List<String[]> filters = new ArrayList<>();
        for (int i = 2; i + 1 < parts.length; i += 2) filters.add(new String[]{parts[i], parts[i + 1]});
        String base = text + ":" + sort;
        StringBuilder current = new StringBuilder(base);
        for (String[] f : filters) current.append(':').append(f[0]).append(':').append(f[1]);

        Set<String> catScope = categoryCode == null || categoryCode.isEmpty() ? null : subtree(db, categoryCode);
        List<JsonObject> scope = new ArrayList<>();
        for (JsonObject p : baseProducts(db)) {
            if (catScope != null && !inCategories(p, catScope) && !categoryCode.equals(str(p, "brand"))) continue;
            if (!text.isEmpty()) {
                String hay = (str(p, "name") + " " + str(db.brands.get(str(p, "brand")), "name") + " " + str(p, "description")
                        + " " + str(p, "code") + " " + str(p, "ean")).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : text.toLowerCase(Locale.ROOT).split("\\s+")) if (!hay.contains(w)) all = false;
                if (!all) continue;
            }
            scope.add(p);
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : scope) if (matches(db, p, filters)) hits.add(p);
        Comparator<JsonObject> cmp = switch (sort) {
            case "name-asc" -> Comparator.comparing(p -> str(p, "name"));
            case "name-desc" -> Comparator.<JsonObject, String>comparing(p -> str(p, "name")).reversed();
            case "price-asc" -> Comparator.comparingDouble(p -> num(p, "price", 0));
            case "price-desc" -> Comparator.<JsonObject>comparingDouble(p -> num(p, "price", 0)).reversed();
            case "topRated" -> Comparator.<JsonObject>comparingDouble(p -> num(p, "rating", 0)).reversed();
            // For "relevance" and any unknown sort code the comparator finds every pair equal, and
            // List.sort is stable, so hits keep their stored catalogue order. A real relevance
            // sort ranks products by how well they match the text.
            default -> Comparator.comparingInt(p -> 0);
        };
        hits.sort(cmp);

        JsonArray products = new JsonArray();
        for (int i = page * pageSize; i < Math.min(hits.size(), (page + 1) * pageSize); i++) products.add(db.product(hits.get(i)));
        JsonArray sorts = new JsonArray();
        for (String[] s : SORTS) sorts.add(o("code", s[0], "name", s[1], "selected", s[0].equals(sort)));
        int totalPages = (hits.size() + pageSize - 1) / pageSize;

        JsonArray facets = new JsonArray();
        facets.add(valueFacet(db, "category", "Category", hits, filters, current.toString(), p -> p.has("categories") ? p.getAsJsonArray("categories").asList().stream().map(JsonElement::getAsString).toList() : List.of(),
                c -> str(db.categories.get(c), "name")));
        facets.add(valueFacet(db, "brand", "Brand", hits, filters, current.toString(), p -> str(p, "brand") == null ? List.of() : List.of(str(p, "brand")),
                b -> str(db.brands.get(b), "name")));
        facets.add(valueFacet(db, "rating", "Rating", hits, filters, current.toString(), p -> {
            List<String> l = new ArrayList<>();
            for (int s = 1; s <= (int) num(p, "rating", 0); s++) l.add(String.valueOf(s));
            return l;
        }, s -> s + " stars & up"));
        double min = scope.stream().mapToDouble(p -> num(p, "price", 0)).min().orElse(0);
        double max = scope.stream().mapToDouble(p -> num(p, "price", 0)).max().orElse(0);
        double[] sel = {Math.floor(min), Math.ceil(max)};
        for (String[] f : filters) if (f[0].equals("price")) sel = range(f[1], sel);
        String withoutPrice = withoutFacet(current.toString(), "price", null);
        facets.add(o("code", "price", "name", "Price", "interval", true, "visible", true, "multiSelect", false,
                "minValue", String.valueOf((int) Math.floor(min)), "maxValue", String.valueOf((int) Math.ceil(max)),
                "minSelected", String.valueOf((int) sel[0]), "maxSelected", String.valueOf((int) sel[1]),
                "values", a(o("code", "price", "name", "Price", "query", o("query", o("value", enc(withoutPrice + ":price:priceFacetValue")))))));

        return o("products", products, "facets", facets, "sorts", sorts, "freeTextSearch", text, "categoryCode", categoryCode,
                "currentQuery", o("query", o("value", enc(current.toString())), "url", "/search?q=" + enc(current.toString())),
                "pagination", o("currentPage", page, "pageSize", pageSize, "totalPages", totalPages, "totalResults", hits.size(),
                        "sort", sort, "hasMoreData", page + 1 < totalPages));
    }

    static double[] range(String v, double[] def) {
        Matcher mm = Pattern.compile("(\\d+(?:\\.\\d+)?)\\D+(\\d+(?:\\.\\d+)?)").matcher(v);
        return mm.find() ? new double[]{Double.parseDouble(mm.group(1)), Double.parseDouble(mm.group(2))} : def;
    }

    static boolean matches(Db db, JsonObject p, List<String[]> filters) {
        Map<String, List<String>> byKey = new LinkedHashMap<>();
        for (String[] f : filters) byKey.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f[1]);
        for (Map.Entry<String, List<String>> e : byKey.entrySet()) {
            boolean any = false;
            for (String v : e.getValue()) any |= switch (e.getKey()) {
                case "category" -> inCategories(p, subtree(db, v));
                case "brand" -> v.equals(str(p, "brand"));
                case "rating" -> num(p, "rating", 0) >= Double.parseDouble(v);
                case "price" -> {
                    double[] r = range(v, new double[]{0, Double.MAX_VALUE});
                    double pr = num(p, "price", 0);
                    yield pr >= r[0] && pr <= r[1];
                }
                default -> true;
            };
            if (!any) return false;
        }
        return true;
    }

    static String withoutFacet(String q, String key, String value) {
        String[] parts = q.split(":", -1);
        StringBuilder sb = new StringBuilder(parts[0] + ":" + (parts.length > 1 ? parts[1] : "relevance"));
        for (int i = 2; i + 1 < parts.length; i += 2)
            if (!(parts[i].equals(key) && (value == null || parts[i + 1].equals(value)))) sb.append(':').append(parts[i]).append(':').append(parts[i + 1]);
        return sb.toString();
    }

    static JsonObject valueFacet(Db db, String code, String name, List<JsonObject> hits, List<String[]> filters, String current,
                                 java.util.function.Function<JsonObject, List<String>> keys, java.util.function.Function<String, String> label) {
        Map<String, Integer> counts = new TreeMap<>();
        for (JsonObject p : hits) for (String k : keys.apply(p)) counts.merge(k, 1, Integer::sum);
        JsonArray values = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            boolean selected = filters.stream().anyMatch(f -> f[0].equals(code) && f[1].equals(e.getKey()));
            String q = selected ? withoutFacet(current, code, e.getKey()) : current + ":" + code + ":" + e.getKey();
            values.add(o("code", e.getKey(), "name", label.apply(e.getKey()), "count", e.getValue(), "selected", selected,
                    "query", o("query", o("value", enc(q)), "url", "/search?q=" + enc(q))));
        }
        return o("code", code, "name", name, "category", code.equals("category"), "multiSelect", true, "visible", !values.isEmpty(),
                "interval", false, "values", values);
    }

    static JsonObject page(JsonArray all, String key, int page, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = page * pageSize; i < Math.min(all.size(), (page + 1) * pageSize); i++) out.add(all.get(i));
        int totalPages = pageSize == 0 ? 0 : (all.size() + pageSize - 1) / pageSize;
        return o(key, out, "pagination", o("currentPage", page, "pageSize", pageSize, "totalPages", totalPages, "totalResults", all.size(),
                "hasMoreData", page + 1 < totalPages));
    }

    // ---------------------------------------------------------------- stores and stock

    /** Reference point of a store search: coordinates, or a town / post code / store name text. */
    static double[] origin(Db db, Req r) {
        if (r.q("latitude") != null && r.q("longitude") != null) return new double[]{r.qd("latitude", 0), r.qd("longitude", 0)};
        String text = r.q("query") != null ? r.q("query") : r.q("location");
        if (text == null || text.isBlank()) return null;
        String t = text.toLowerCase(Locale.ROOT).replaceAll("\\s", "");
        for (JsonObject s : db.stores) {
            String hay = (str(s, "town") + str(s, "postalCode") + str(s, "displayName")).toLowerCase(Locale.ROOT).replaceAll("\\s", "");
            if (hay.contains(t) || t.length() >= 2 && str(s, "postalCode").toLowerCase(Locale.ROOT).replaceAll("\\s", "").startsWith(t))
                return new double[]{num(s, "lat", 0), num(s, "lng", 0)};
        }
        JsonObject places = db.storesData.getAsJsonObject("places");
        if (places != null && places.has(t)) return new double[]{places.getAsJsonArray(t).get(0).getAsDouble(), places.getAsJsonArray(t).get(1).getAsDouble()};
        return new double[]{Double.NaN, Double.NaN};
    }

    /** Stores sorted by distance within the radius (metres), with optional stock for a product. */
    static JsonObject stores(Db db, Req r, String productCode) {
        double[] from = origin(db, r);
        double radiusKm = r.qd("radius", 100000) / 1000.0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : db.stores) {
            if ("true".equals(r.q("pickupAvailable")) && bool(s, "noPickup")) continue;
            if (r.q("posType") != null && !r.q("posType").equalsIgnoreCase(str(s, "posType") == null ? "STORE" : str(s, "posType"))) continue;
            if (r.q("features") != null && (s.get("features") == null || !s.getAsJsonArray("features").toString().contains("\"" + r.q("features") + "\""))) continue;
            Double lat = from == null ? null : from[0], lng = from == null ? null : from[1];
            if (lat != null && lat.isNaN()) continue;
            JsonObject store = db.store(s, lat, lng);
            if (lat != null && num(store, "distanceKm", 0) > radiusKm) continue;
            if (productCode != null) {
                int level = db.storeStock(s, productCode);
                store.add("stockInfo", o("stockLevel", level, "stockLevelStatus", Db.stockStatus(level)));
            }
            found.add(store);
        }
        found.sort(Comparator.comparingDouble(s -> num(s, "distanceKm", 0)));
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        JsonObject out = page(all, "stores", r.qi("currentPage", 0), r.qi("pageSize", 20));
        out.add("sorts", a(o("code", "asc", "name", "Distance", "selected", true)));
        if (from != null && !Double.isNaN(from[0])) {
            out.addProperty("sourceLatitude", from[0]);
            out.addProperty("sourceLongitude", from[1]);
        }
        out.addProperty("locationText", r.q("query") != null ? r.q("query") : r.q("location"));
        return out;
    }

    static Res productStock(Db db, Req r) {
        if (db.products.get(r.v("code")) == null) return Res.error(404, "UnknownIdentifierError", "Product not found", r.v("code"));
        JsonObject out = stores(db, r, r.v("code"));
        out.add("product", db.product(r.v("code")));
        return Res.json(out);
    }

    static JsonObject interest(Db db, JsonObject i) {
        // This stub always sends a null expirationDate, whatever the interest holds.
        return o("product", db.product(str(i, "product")), "productInterestEntry",
                a(o("interestType", str(i, "type"), "dateAdded", str(i, "date"), "expirationDate", null)));
    }

    // ---------------------------------------------------------------- wishlists

    /** The user's own list of a kind (W = wishlist, SFL = save for later), created on first use. */
    static JsonObject list(Db db, JsonObject user, String kind) {
        String code = kind + "-" + str(user, "customerId");
        return db.wishlists.computeIfAbsent(code, c -> o("code", c, "owner", str(user, "uid"), "kind", kind,
                "name", kind.equals("W") ? str(user, "firstName") + "'s wishlist" : "Saved for later", "entries", new JsonArray()));
    }

    static JsonObject ownList(Db db, JsonObject user, String code) {
        JsonObject w = db.wishlists.get(code);
        if (w == null && (code.equals("W-" + str(user, "customerId")) || code.equals("SFL-" + str(user, "customerId"))))
            w = list(db, user, code.startsWith("W") ? "W" : "SFL");
        return w != null && str(user, "uid").equals(str(w, "owner")) ? w : null;
    }

    static Res addToList(Db db, JsonObject w, String productCode) {
        if (db.products.get(productCode) == null) return Res.error(400, "UnknownIdentifierError", "Product not found", productCode);
        JsonObject entry = null;
        for (JsonElement e : arr(w, "entries")) if (productCode.equals(str(e, "product"))) entry = e.getAsJsonObject();
        if (entry == null) arr(w, "entries").add(entry = o("product", productCode, "addedDate", OCC_DATE.format(Instant.now()), "reserved", false));
        return Res.json(o("code", str(w, "code"), "statusCode", "success", "entry", entry(db, entry, true), "wishlist", wishlist(db, w, null, true)));
    }

    static Res removeFromList(JsonObject w, String productCode) {
        JsonArray entries = arr(w, "entries");
        for (int i = 0; i < entries.size(); i++) if (productCode.equals(str(entries.get(i), "product"))) {
            entries.remove(i);
            return Res.ok();
        }
        return Res.error(404, "UnknownIdentifierError", "Entry not found", productCode);
    }

    static JsonObject entry(Db db, JsonObject e, boolean own) {
        return o("product", db.product(str(e, "product")), "addedDate", str(e, "addedDate"), "reserved", bool(e, "reserved"),
                "reservedByMe", !own && str(e, "reservedBy") != null, "productCode", str(e, "product"));
    }

    static JsonObject wishlist(Db db, JsonObject w, String sort, boolean own) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : arr(w, "entries")) entries.add(entry(db, e.getAsJsonObject(), own));
        if (sort != null && sort.startsWith("name")) entries.sort(Comparator.comparing(e -> str(e.get("product"), "name")));
        else if (sort != null && sort.startsWith("price")) entries.sort(Comparator.comparingDouble(e -> num(e.getAsJsonObject("product").get("price"), "value", 0)));
        else entries.sort(Comparator.comparing((JsonObject e) -> str(e, "addedDate")).reversed());
        if (sort != null && sort.endsWith("desc") && !sort.startsWith("date")) java.util.Collections.reverse(entries);
        JsonObject owner = db.users.get(str(w, "owner"));
        return o("code", str(w, "code"), "name", str(w, "name"), "entries", Db.el(entries), "shared", str(w, "token") != null,
                "token", own ? str(w, "token") : null, "owner", owner == null ? null : str(owner, "uid"),
                "ownerName", owner == null ? null : str(owner, "firstName") + " " + str(owner, "lastName"));
    }

    // ---------------------------------------------------------------- content

    static Res cmsPage(Db db, String id) {
        JsonObject pages = db.content.getAsJsonObject("cmsPages");
        if (!pages.has(id)) return Res.error(404, "CMSItemNotFoundError", "Page not found", id);
        JsonObject page = pages.getAsJsonObject(id);
        JsonArray components = new JsonArray();
        for (JsonElement c : page.getAsJsonArray("components")) {
            JsonObject comp = c.getAsJsonObject().deepCopy();
            if (comp.has("content") && !comp.has("plainText")) comp.addProperty("plainText", str(comp, "content").replaceAll("<[^>]*>", ""));
            if (comp.has("productCodes")) {
                JsonArray ps = new JsonArray();
                for (String code : str(comp, "productCodes").split("\\s+")) if (db.product(code) != null) ps.add(db.product(code));
                comp.add("products", ps);
            }
            components.add(comp);
        }
        return Res.json(o("uid", id, "name", str(page, "title"), "title", str(page, "title"), "template", "ContentPageTemplate",
                "contentSlots", o("contentSlot", a(o("slotId", id + "-Slot", "position", "Section1", "name", id,
                        "components", o("component", components))))));
    }

    static JsonArray navigation(Db db) {
        JsonArray tabs = new JsonArray();
        JsonObject root = navNode(db, "root");
        tabs.add(o("title", "Shop", "type", "SHOP", "navigation", root));
        Map<String, JsonArray> byLetter = new TreeMap<>();
        List<JsonObject> brands = new ArrayList<>(db.brands.values());
        brands.sort(Comparator.comparing(b -> str(b, "name")));
        for (JsonObject b : brands) {
            String first = str(b, "name").substring(0, 1).toUpperCase(Locale.ROOT);
            byLetter.computeIfAbsent(first.matches("[A-Z]") ? first : "0-9", k -> new JsonArray())
                    .add(o("code", str(b, "code"), "name", str(b, "name"), "url", "/brand/" + str(b, "code")));
        }
        JsonObject brandMap = new JsonObject();
        byLetter.forEach(brandMap::add);
        tabs.add(o("title", "Brands", "type", "BRANDS", "brands", brandMap));
        for (JsonElement t : db.content.getAsJsonArray("searchTabs")) tabs.add(t);
        return tabs;
    }

    static JsonObject navNode(Db db, String code) {
        JsonObject c = db.categories.get(code);
        JsonArray subs = new JsonArray();
        for (JsonElement ch : c.getAsJsonArray("children")) subs.add(navNode(db, ch.getAsString()));
        return o("id", code, "categoryCode", code, "name", str(c, "name"), "url", "/c/" + code,
                "image", str(c, "image") == null ? null : db.url("images/" + str(c, "image")), "subcategories", subs);
    }
}
