/*
 * Stand-in backend: the product-review service paths (read: reviews per product with paging,
 * sort, filters and rollup; write: template and submit; vote and flag; media upload and delete).
 * Served at the root of this server so the review hosts can point here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Main.Req;
import stubserver.Main.Res;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Db.a;
import static stubserver.Db.bool;
import static stubserver.Db.num;
import static stubserver.Db.o;
import static stubserver.Db.str;
import static stubserver.Main.Auth.NONE;

class Reviews {
    static void routes(Main m) {
        m.get("m/{merchant}/l/{locale}/product/{page}/reviews", NONE, r -> productReviews(m.db, r));
        m.get("m/{merchant}/reviews", NONE, r -> {
            List<JsonObject> all = new ArrayList<>(m.db.reviews);
            all.sort(Comparator.comparing((JsonObject x) -> str(x, "date")).reversed());
            return Res.json(result(m.db, null, all, r));
        });
        m.post("voteugc", NONE, r -> {
            JsonObject b = r.json();
            JsonObject rev = find(m.db, (int) num(b, "ugc_id", -1));
            if (rev == null) return Res.error(404, "NotFound", "Unknown review");
            boolean helpful = String.valueOf(str(b, "vote_type")).toLowerCase(Locale.ROOT).startsWith("helpful");
            rev.addProperty(helpful ? "helpful" : "notHelpful", num(rev, helpful ? "helpful" : "notHelpful", 0) + 1);
            return Res.json(o("statusCode", "200", "message", "Vote recorded", "interactionData",
                    o("ugc_id", (int) num(b, "ugc_id", 0), "vote_type", str(b, "vote_type"), "merchant_id", str(b, "merchant_id"))));
        });
        m.post("flagugc", NONE, r -> {
            JsonObject b = r.json();
            JsonObject rev = find(m.db, (int) num(b, "ugc_id", -1));
            if (rev == null) return Res.error(404, "NotFound", "Unknown review");
            Db.arr(rev, "flags").add(o("type", str(b, "flag_type"), "comment", str(b, "flag_comment"), "email", str(b, "contact_email")));
            return Res.json(o("statusCode", "200", "message", "Flag recorded"));
        });
        m.get("api/b2b/writereview/review_template", NONE, r -> {
            if (m.db.products.get(r.q("page_id")) == null) return Res.error(404, "NotFound", "Unknown product", r.q("page_id"));
            JsonObject t = m.db.reviewsData.getAsJsonObject("template").deepCopy();
            t.addProperty("page_id", r.q("page_id"));
            return Res.json(t);
        });
        m.post("api/b2b/writereview/submit_review", NONE, r -> submit(m.db, r));
        m.post("v1_1/powerreviews/auto/upload", NONE, r -> upload(m.db, r, "image"));
        m.post("v1_1/powerreviews/video/upload", NONE, r -> upload(m.db, r, "video"));
        m.post("v1_1/powerreviews/delete_by_token", NONE, r -> {
            boolean removed = m.db.reviewsData.getAsJsonObject("uploads") != null && m.db.reviewsData.getAsJsonObject("uploads").remove(String.valueOf(str(r.json(), "token"))) != null;
            return removed ? Res.json(o("result", "ok")) : Res.error(404, "NotFound", "Unknown token");
        });
    }

    static JsonObject find(Db db, int id) {
        for (JsonObject r : db.reviews) if ((int) num(r, "id", -2) == id) return r;
        return null;
    }

    static Res productReviews(Db db, Req r) {
        String page = r.v("page");
        JsonObject product = db.products.get(page);
        if (product == null) return Res.error(404, "NotFound", "Unknown product", page);
        String base = str(product, "baseProduct") == null ? page : str(product, "baseProduct");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject x : db.reviews) if (base.equals(str(x, "product"))) all.add(x);
        List<JsonObject> list = new ArrayList<>(all);
        if ("true".equals(r.q("image_only"))) list.removeIf(x -> !x.has("media"));
        Matcher rating = Pattern.compile("rating:([0-9,]+)").matcher(r.q("filters", ""));
        if (rating.find()) {
            String allowed = "," + rating.group(1) + ",";
            list.removeIf(x -> !allowed.contains("," + (int) num(x, "rating", 0) + ","));
        }
        String search = r.q("search", "").toLowerCase(Locale.ROOT);
        if (!search.isEmpty()) list.removeIf(x -> !(str(x, "headline") + " " + str(x, "comments")).toLowerCase(Locale.ROOT).contains(search));
        String sort = r.q("sort", "").toLowerCase(Locale.ROOT);
        Comparator<JsonObject> byDate = Comparator.comparing(x -> str(x, "date"));
        if (sort.contains("helpful")) list.sort(Comparator.comparingDouble((JsonObject x) -> num(x, "helpful", 0)).reversed());
        else if (sort.contains("oldest") || sort.contains("asc")) list.sort(byDate);
        else if (sort.contains("lowest")) list.sort(Comparator.comparingDouble(x -> num(x, "rating", 0)));
        else if (sort.contains("highest")) list.sort(Comparator.comparingDouble((JsonObject x) -> num(x, "rating", 0)).reversed());
        else if (sort.contains("media")) list.sort(Comparator.comparing((JsonObject x) -> x.has("media") ? 0 : 1));
        else list.sort(byDate.reversed());
        JsonObject out = result(db, base, list, r);
        if (!"false".equals(r.q("include_rollup"))) out.getAsJsonArray("results").get(0).getAsJsonObject().add("rollup", rollup(all));
        return Res.json(out);
    }

    static JsonObject result(Db db, String page, List<JsonObject> list, Req r) {
        int size = r.qi("paging.size", 10), from = r.qi("paging.from", 0);
        JsonArray reviews = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) reviews.add(review(db, list.get(i)));
        int pages = (list.size() + size - 1) / size;
        return o("name", "Reviews", "paging", o("total_results", list.size(), "pages_total", pages, "page_size", size,
                        "current_page_number", from / size + 1, "next_page_url", from + size < list.size() ? "paging.from=" + (from + size) : null),
                "results", a(o("page_id", page, "reviews", reviews)));
    }

    static JsonObject review(Db db, JsonObject x) {
        int id = (int) num(x, "id", 0);
        long created = java.time.LocalDate.parse(str(x, "date")).atStartOfDay().toInstant(java.time.ZoneOffset.UTC).toEpochMilli();
        JsonArray media = new JsonArray();
        if (x.has("media")) for (JsonElement u : x.getAsJsonArray("media"))
            media.add(o("id", "M" + id, "type", "image", "uri", db.url("images/" + u.getAsString()), "caption", str(x, "headline")));
        return o("ugc_id", id, "review_id", id, "internal_review_id", id, "legacy_id", id,
                "details", o("headline", str(x, "headline"), "comments", str(x, "comments"), "nickname", str(x, "nickname"),
                        "location", str(x, "location"), "created_date", created, "updated_date", created,
                        "product_name", str(db.products.get(str(x, "product")), "name"), "properties", new JsonArray()),
                "badges", o("is_staff_reviewer", false, "is_verified_buyer", bool(x, "verified"), "is_verified_reviewer", false),
                "media", media, "metrics", o("helpful_votes", (int) num(x, "helpful", 0), "not_helpful_votes", (int) num(x, "notHelpful", 0),
                        "rating", num(x, "rating", 0), "helpful_score", (int) (num(x, "helpful", 0) - num(x, "notHelpful", 0))));
    }

    static JsonObject rollup(List<JsonObject> all) {
        int[] hist = new int[5];
        double sum = 0;
        int recommended = 0;
        for (JsonObject x : all) {
            int rt = (int) num(x, "rating", 0);
            if (rt >= 1 && rt <= 5) hist[rt - 1]++;
            sum += rt;
            if (rt >= 4) recommended++;
        }
        JsonArray h = new JsonArray();
        for (int v : hist) h.add(v);
        return o("properties", new JsonArray(), "rating_histogram", h, "review_histogram", h.deepCopy(), "rating_count", all.size(),
                "review_count", all.size(), "average_rating", all.isEmpty() ? 0 : Db.round2(sum / all.size()),
                "recommended_ratio", all.isEmpty() ? 0 : Db.round2((double) recommended / all.size()), "media", new JsonArray(),
                "native_review_count", all.size());
    }

    static Res submit(Db db, Req r) {
        String page = r.q("page_id");
        if (db.products.get(page) == null) return Res.error(404, "NotFound", "Unknown product", page);
        JsonObject b = r.json();
        JsonObject fields = b.has("fields") && b.get("fields").isJsonObject() ? b.getAsJsonObject("fields") : b;
        if (b.has("fields") && b.get("fields").isJsonArray()) {
            // The app sends the template's fields back as a list: key, then a value or the chosen choices
            fields = new JsonObject();
            for (JsonElement e : b.getAsJsonArray("fields")) {
                JsonObject f0 = e.getAsJsonObject();
                JsonElement v = f0.has("value") && !f0.get("value").isJsonNull() ? f0.get("value")
                        : f0.has("choices") && f0.getAsJsonArray("choices").size() > 0 ? f0.getAsJsonArray("choices").get(0).getAsJsonObject().get("value") : null;
                if (v != null) fields.add(str(f0, "key") != null ? str(f0, "key") : str(f0, "id"), v);
            }
        }
        Map<String, String> f = Db.flat(fields);
        JsonArray errors = new JsonArray();
        for (JsonElement t : db.reviewsData.getAsJsonObject("template").getAsJsonArray("fields"))
            if (bool(t, "required") && (f.get(str(t, "key")) == null || f.get(str(t, "key")).isBlank()))
                errors.add(o("field", str(t, "key"), "message", str(t, "label") + " is required"));
        if (!errors.isEmpty()) {
            Res res = Res.json(o("errors", errors));
            res.status = 400;
            return res;
        }
        int id = db.seq.incrementAndGet();
        String base = str(db.products.get(page), "baseProduct") == null ? page : str(db.products.get(page), "baseProduct");
        // Submitted reviews wait for moderation before they are listed
        JsonObject review = o("id", id, "product", base, "rating", Double.parseDouble(f.getOrDefault("rating", "0")), "headline", f.get("headline"),
                "comments", f.get("comments"), "nickname", f.get("name"), "location", f.get("location"),
                "date", java.time.LocalDate.now().toString(), "status", "PENDING");
        Db.arr(db.reviewsData, "submitted").add(review);
        return Res.json(o("status", "success", "review_id", id, "ugc_id", id));
    }

    static Res upload(Db db, Req r, String type) {
        JsonObject parts = r.json();
        String file = parts.has("file") ? str(parts, "file") : "upload";
        String id = "pr-" + db.seq.incrementAndGet();
        String token = Db.uuid();
        if (!db.reviewsData.has("uploads")) db.reviewsData.add("uploads", new JsonObject());
        db.reviewsData.getAsJsonObject("uploads").addProperty(token, id);
        String url = db.url("images/uploads/" + id + ".png");
        // Width and height are fixed at 1, and the format comes from the route rather than from
        // the uploaded file, whereas a real media upload service reports the stored file's own
        // dimensions and format.
        return Res.json(o("asset_id", id, "public_id", id, "bytes", r.body.length, "width", 1, "height", 1, "format", type.equals("image") ? "png" : "mp4",
                "resource_type", type, "url", url, "secure_url", url, "delete_token", token, "original_filename", file));
    }
}
