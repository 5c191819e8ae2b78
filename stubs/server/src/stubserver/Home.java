/*
 * Stand-in backend: the home page content (com.gartetra.aswgandalf JSON, components by typeCode)
 * and the makeup configuration, both built from the seeded catalogue and content.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;

import static stubserver.Db.a;
import static stubserver.Db.num;
import static stubserver.Db.o;
import static stubserver.Db.str;

class Home {
    static JsonObject component(String typeCode, String uid, Object... kv) {
        JsonObject c = o(kv);
        c.addProperty("typeCode", typeCode);
        c.addProperty("uid", uid);
        c.addProperty("uuid", uid + "-uuid");
        c.addProperty("gandalfMobileComponent", true);
        return c;
    }

    static JsonObject image(Db db, String file, String alt) {
        return o("code", file, "mime", "image/png", "altText", alt, "url", db.url("images/" + file), "downloadUrl", db.url("images/" + file));
    }

    /** A home page (the default one or one of the multiple home pages by id). */
    static JsonObject page(Db db, String id) {
        JsonObject home = db.content.getAsJsonObject("home");
        JsonObject spec = home.has(id) ? home.getAsJsonObject(id) : home.getAsJsonObject("default");
        JsonArray comps = new JsonArray();
        JsonArray banners = new JsonArray();
        int i = 0;
        for (JsonElement b : spec.getAsJsonArray("banners"))
            banners.add(component("PromoBannerComponent", id + "-banner-" + i++, "headline", str(b, "headline"), "content", str(b, "content"),
                    "media", image(db, str(b, "image"), str(b, "headline")),
                    "responsiveMedia", o("mobile", image(db, str(b, "image"), str(b, "headline"))), "urlLink", str(b, "link"), "localizedURLLink", str(b, "link")));
        comps.add(component("GandalfTopImageCarouselComponent", id + "-top", "title", str(spec, "title"), "gandalfBanners", banners));
        comps.add(component("GandalfLoyaltyComponent", id + "-loyalty", "title", "Your card"));
        JsonArray cats = new JsonArray();
        for (JsonElement c : db.categories.get("root").getAsJsonArray("children")) {
            JsonObject cat = db.categories.get(c.getAsString());
            cats.add(component("CategoryFeatureComponent", id + "-cat-" + c.getAsString(), "title", str(cat, "name"), "category", str(cat, "name"),
                    "categoryUrl", "/c/" + c.getAsString(), "urlLink", "/c/" + c.getAsString(), "media", image(db, str(cat, "image") == null ? "categories/" + c.getAsString() + ".png" : str(cat, "image"), str(cat, "name"))));
        }
        comps.add(component("GandalfTopCategoriesComponent", id + "-categories", "title", "Shop by category", "header", "Shop by category", "gandalfNestedComponents", cats));
        JsonArray products = new JsonArray();
        StringBuilder codes = new StringBuilder();
        for (JsonElement c : spec.getAsJsonArray("products")) {
            JsonObject p = db.product(c.getAsString());
            if (p != null) { products.add(p); codes.append(codes.length() == 0 ? "" : " ").append(c.getAsString()); }
        }
        comps.add(component("ProductCarouselComponent", id + "-products", "title", str(spec, "productsTitle"), "gandalfProducts", products, "productCodes", codes.toString()));
        if (str(spec, "productOfTheDay") != null)
            comps.add(component("GandalfProductOfDayComponent", id + "-potd", "title", "Product of the day", "gandalfProduct", db.product(str(spec, "productOfTheDay"))));
        if (spec.has("tryOn")) // the virtual try-on tile: its image is the first tile's article thumbnail
            comps.add(component("SelverelComponent", id + "-tryon", "title", str(spec.get("tryOn"), "title"),
                    "gandalfTiles", a(o("article", o("imageUrls", o("thumbnail", db.url("images/" + str(spec.get("tryOn"), "image"))))))));
        comps.add(component("GandalfLastOrderComponent", id + "-last-order", "title", "Your last order"));
        comps.add(component("GandalfStoreLocatorComponent", id + "-stores", "title", "Your nearest store"));
        comps.add(component("TextComponent", id + "-text", "title", str(spec, "text"), "urlLink", "/help", "localizedUrl", "/help"));
        return o("uid", "homepage-" + id, "uuid", "homepage-" + id + "-uuid", "typeCode", "ContentPage", "gandalfVersion", "1",
                "gandalfBuild", "stub", "gandalfLastUpdate", Instant.now().toString(),
                "contentSlots", o("contentSlot", a(o("slotId", "Section1", "slotUuid", "Section1-uuid", "name", "Section1", "position", "1",
                        "components", o("component", comps)))));
    }

    /**
     * The makeup try-on configuration: a root category per makeup area with the shades of the products flagged
     * "makeup" (the other shades of a product as its related ones), the looks of content.json as a looks root and
     * as promotions, and the first shade of each product for the try-on product list.
     */
    static JsonObject arwen(Db db) {
        JsonArray rootCats = new JsonArray();
        JsonArray tryProducts = new JsonArray();
        for (JsonElement area : db.content.getAsJsonArray("makeupAreas")) {
            String cat = area.getAsString();
            JsonArray products = new JsonArray();
            for (JsonObject p : db.products.values()) {
                if (!Db.bool(p, "makeup") || str(p, "baseProduct") == null || !cat.equals(makeupArea(db, p))) continue;
                products.add(shade(db, p, cat));
                if (str(db.products.get(str(p, "baseProduct")).getAsJsonArray("variants").get(0), "code").equals(str(p, "code")))
                    tryProducts.add(o("id", str(p, "code"), "title", str(p, "name"), "localization_key", "makeup2.look." + cat));
            }
            String name = str(db.categories.get(cat), "name");
            rootCats.add(o("id", cat, "title", name, "type", "category", "localization_key", "makeup2.look." + cat, "categories",
                    a(o("id", cat + "-all", "title", name, "render_assets", a(cat), "products", products,
                            "preview_image", db.url("images/categories/" + cat + ".png")))));
        }
        JsonArray looks = new JsonArray();
        JsonArray promotions = new JsonArray();
        for (JsonElement l : db.content.getAsJsonArray("makeupLooks")) {
            String id = str(l, "id"), image = db.url("images/" + str(l, "image"));
            JsonArray items = new JsonArray();
            for (JsonElement c : l.getAsJsonObject().getAsJsonArray("shades")) {
                JsonObject p = db.products.get(c.getAsString());
                String cat = makeupArea(db, p);
                items.add(o("id", id + "-" + str(p, "code"), "title", str(p, "name"), "render_assets", a(cat), "product", shade(db, p, cat)));
            }
            looks.add(o("id", id, "title", str(l, "title"), "preview_image", image, "render_assets", new JsonArray(), "looks", items));
            promotions.add(o("id", id, "preview_image", image, "title", str(l, "title")));
        }
        rootCats.add(o("id", "looks", "title", "Looks", "type", "looks", "categories", looks));
        return o("version", 1.0, "banners", a(o("image", db.url("images/makeup-banner.png"), "type", "products")),
                "categories", rootCats, "products", tryProducts, "promotions", promotions);
    }

    /** The makeup area (content.json "makeupAreas") a product is listed in, or null. */
    static String makeupArea(Db db, JsonObject p) {
        for (JsonElement area : db.content.getAsJsonArray("makeupAreas"))
            if (p.getAsJsonArray("categories").toString().contains("\"" + area.getAsString() + "\"")) return area.getAsString();
        return null;
    }

    /** One shade as the try-on engine reads it; its image is relative to the app's ImageBaseUrl. */
    static JsonObject shade(Db db, JsonObject p, String cat) {
        String hex = str(p, "hex") == null ? "#000000" : str(p, "hex");
        JsonArray related = new JsonArray();
        for (JsonElement v : db.products.get(str(p, "baseProduct")).getAsJsonArray("variants"))
            if (!str(v, "code").equals(str(p, "code"))) related.add(str(v, "code"));
        return o("id", str(p, "code"), "title", str(p, "name"), "type", cat, "color", hex,
                "color_description", str(p, "variantValue"), "description", str(p, "description"), "ean", true, "eanCode", str(p, "ean"),
                "gloss", num(p, "gloss", 0.2), "transparency", num(p, "transparency", 0.3), "image", "products/" + str(p, "code") + ".png",
                "related", related, "provider_info", o("shade", o("category", cat, "color", hex)));
    }
}
