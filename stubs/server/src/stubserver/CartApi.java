/*
 * Stand-in backend: carts (entries, vouchers, gift options, questionnaire, e-gift cards,
 * adjustments), checkout (delivery address and modes, click & collect, marketplace delivery,
 * payment modes, pay with points, gift cards), orders (place, history, detail, cancel, seller
 * evaluation and messages) and the stand-in card-payment page that redirects to the app's callback.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.Main.Req;
import stubserver.Main.Res;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.Db.a;
import static stubserver.Db.arr;
import static stubserver.Db.bool;
import static stubserver.Db.num;
import static stubserver.Db.o;
import static stubserver.Db.price;
import static stubserver.Db.round2;
import static stubserver.Db.str;
import static stubserver.Main.Auth.ANY;
import static stubserver.Main.Auth.NONE;
import static stubserver.Main.Auth.USER;
import static stubserver.Main.OCC;

/**
 * Serves cart, checkout and order routes from in-memory JSON held in Db: routes() registers each
 * handler, and cart() wraps the cart-scoped ones so they first resolve the caller's cart through
 * find() and answer with a 400 CartError when it is missing. Handlers change the stored cart
 * object in place (entries, vouchers, gift options, delivery, payment mode, points, gift card
 * transactions), while cartJson() recomputes totals, delivery groups and restrictions from that
 * state each time it is called, so prices follow the current catalog. place() checks the cart
 * through cartJson(), then takes stock, gift card balances and points, copies the cart view into
 * an order with its consignments and removes the cart; cancel() gives those back from the order's
 * saved cartState. The card-payment page links to a result route that updates a pending order's
 * payment status and redirects to a callback URL taken from the query or the remote config.
 */
class CartApi {
    static final String CART = OCC + "users/{u}/carts/{c}";
    static final List<String> CANCELLABLE = List.of("PAYMENT_PENDING", "CREATED");

    interface CartHandler { Res handle(Req r, JsonObject cart); }

    /** Registers a cart route: the cart must exist and belong to the caller. */
    static void cart(Main m, String method, String path, CartHandler h) {
        Main.Handler wrapped = r -> {
            JsonObject cart = find(m.db, r);
            if (cart == null) return notFound(r.v("c"));
            return h.handle(r, cart);
        };
        switch (method) {
            case "GET" -> m.get(CART + path, ANY, wrapped);
            case "POST" -> m.post(CART + path, ANY, wrapped);
            case "PUT" -> m.put(CART + path, ANY, wrapped);
            case "PATCH" -> m.patch(CART + path, ANY, wrapped);
            default -> m.delete(CART + path, ANY, wrapped);
        }
    }

    /** The cart error that the app's CartController reads as "not found" (type CartError, reason notFound). */
    static Res notFound(String subject) {
        Res res = Res.json(o("errors", a(o("type", "CartError", "reason", "notFound", "message", "Cart not found", "subject", subject)),
                "error", "CartError", "error_description", "Cart not found"));
        res.status = 400;
        return res;
    }

    static JsonObject find(Db db, Req r) {
        String owner = r.user == null ? null : str(r.user, "uid");
        String id = r.v("c");
        if ("current".equals(id) && owner != null)
            return db.carts.values().stream().filter(c -> owner.equals(str(c, "owner"))).reduce((x, y) -> y).orElse(null);
        JsonObject cart = db.carts.get(id);
        if (cart == null) for (JsonObject c : db.carts.values()) if (id.equals(str(c, "code")) && owner != null && owner.equals(str(c, "owner"))) cart = c;
        if (cart == null) return null;
        return java.util.Objects.equals(owner, str(cart, "owner")) || str(cart, "owner") == null && "anonymous".equals(r.v("u")) ? cart : null;
    }

    static void routes(Main m) {
        m.post(OCC + "users/{u}/carts", ANY, r -> create(m.db, r));
        cart(m, "GET", "", (r, c) -> Res.json(cartJson(m.db, c)));
        cart(m, "POST", "/entries", (r, c) -> {
            JsonObject mod = add(m.db, c, r.json(), false);
            // As the cart API does, an add of a product with no stock left is refused
            if ("noStock".equals(str(mod, "statusCode"))) {
                JsonObject p = mod.getAsJsonObject("entry").getAsJsonObject("product");
                return Res.error(400, "InsufficientStockError", str(p, "name") + " is out of stock", str(p, "code"));
            }
            return Res.json(mod);
        });
        cart(m, "POST", "/entries/multiple", (r, c) -> {
            JsonObject body = r.json();
            JsonArray list = body.has("orderEntries") ? body.getAsJsonArray("orderEntries") : new JsonArray();
            boolean strict = !"false".equals(r.q("strictStockCheck"));
            JsonArray mods = new JsonArray();
            if (strict) for (JsonElement e : list) {
                JsonObject check = add(m.db, c, e.getAsJsonObject(), true);
                if (!"success".equals(str(check, "statusCode"))) mods.add(check);
            }
            if (mods.isEmpty()) for (JsonElement e : list) mods.add(add(m.db, c, e.getAsJsonObject(), false));
            return Res.json(o("cartModifications", mods));
        });
        cart(m, "PATCH", "/entries/{n}", (r, c) -> {
            JsonObject entry = entry(c, Integer.parseInt(r.v("n")));
            if (entry == null) return Res.error(400, "CartEntryError", "Entry not found", r.v("n"));
            int qty = (int) num(r.json(), "quantity", num(entry, "quantity", 1));
            if (qty <= 0) {
                arr(c, "entries").remove(entry);
                renumber(c);
                return Res.json(o("statusCode", "success", "quantity", 0, "quantityAdded", -(int) num(entry, "quantity", 0)));
            }
            int stock = m.db.stockOf(m.db.products.get(str(entry, "product")));
            int max = (int) num(m.db.products.get(str(entry, "product")), "maxOrderQuantity", 10);
            int set = Math.min(qty, Math.min(stock, max));
            int before = (int) num(entry, "quantity", 0);
            entry.addProperty("quantity", set);
            String status = set == qty ? "success" : set == max ? "maxOrderQuantityExceeded" : "lowStock";
            return Res.json(o("statusCode", status, "quantity", set, "quantityAdded", set - before, "entry", entryJson(m.db, c, entry)));
        });
        cart(m, "DELETE", "/entries/{n}", (r, c) -> {
            JsonObject entry = entry(c, Integer.parseInt(r.v("n")));
            if (entry == null) return Res.error(400, "CartEntryError", "Entry not found", r.v("n"));
            arr(c, "entries").remove(entry);
            renumber(c);
            return Res.ok();
        });
        cart(m, "DELETE", "/entries", (r, c) -> {
            List<String> codes = r.qs("productCodes");
            arr(c, "entries").asList().removeIf(e -> codes.contains(str(e, "product")));
            renumber(c);
            return Res.ok();
        });
        cart(m, "POST", "/vouchers", (r, c) -> {
            String code = String.valueOf(r.q("voucherId")).trim().toUpperCase(Locale.ROOT);
            JsonObject v = m.db.catalog.getAsJsonObject("vouchers").getAsJsonObject(code);
            if (v == null) return Res.error(400, "VoucherOperationError", "Voucher not found: " + code, code);
            if (subTotal(m.db, c) < num(v, "minSpend", 0)) return Res.error(400, "VoucherOperationError", "Minimum spend not reached", code);
            if (!arr(c, "vouchers").toString().contains("\"" + code + "\"")) arr(c, "vouchers").add(code);
            return Res.ok();
        });
        cart(m, "DELETE", "/vouchers/{v}", (r, c) -> {
            boolean removed = arr(c, "vouchers").remove(new com.google.gson.JsonPrimitive(r.v("v").toUpperCase(Locale.ROOT)));
            return removed ? Res.ok() : Res.error(400, "VoucherOperationError", "Voucher not applied", r.v("v"));
        });
        cart(m, "POST", "/giftoptions/step/{step}/entry/{n}", (r, c) -> {
            JsonObject entry = entry(c, Integer.parseInt(r.v("n")));
            if (entry == null) return Res.error(400, "CartEntryError", "Entry not found", r.v("n"));
            if (!bool(m.db.products.get(str(entry, "product")), "giftWrappable")) return Res.error(400, "CartEntryError", "Gift options not available", r.v("n"));
            JsonObject body = r.json();
            JsonArray infos = body.has("configurationInfos") ? body.getAsJsonArray("configurationInfos") : new JsonArray();
            String wrap = str(m.db.catalog.getAsJsonObject("giftWrap"), "code");
            for (JsonElement i : infos) {
                i.getAsJsonObject().addProperty("status", "SUCCESS");
                if ("giftOptionProductCode".equals(str(i, "configurationLabel")) && !wrap.equals(str(i, "configurationValue")))
                    return Res.error(400, "CartEntryError", "Unknown gift option", str(i, "configurationValue"));
            }
            if (infos.isEmpty()) { // no infos: the entry's gift options are removed
                entry.remove("configurationInfos");
                entry.remove("giftStep");
            } else {
                entry.add("configurationInfos", infos);
                entry.addProperty("giftStep", r.v("step"));
            }
            return Res.json(o("statusCode", "success", "quantity", num(entry, "quantity", 1), "quantityAdded", 0, "entry", entryJson(m.db, c, entry)));
        });
        cart(m, "POST", "/questionnaire", (r, c) -> {
            JsonObject q = questionnaire(r);
            JsonArray answers = q == null || !q.has("questionAnswer") ? null : q.getAsJsonObject("questionAnswer").getAsJsonArray("entry");
            if (answers == null || answers.isEmpty() || answers.asList().stream().anyMatch(a -> str(a, "value") == null || str(a, "value").isBlank()))
                return Res.error(400, "ValidationError", "Answers are required", "questionnaire");
            List<JsonObject> entries = new ArrayList<>();
            for (JsonElement n : q.has("entryNumbers") ? q.getAsJsonArray("entryNumbers") : new JsonArray()) {
                JsonObject e = entry(c, n.getAsInt());
                if (e == null || !"pmed".equals(str(m.db.products.get(str(e, "product")), "licensedType")))
                    return Res.error(400, "CartEntryError", "No pharmacy medicine at this entry", n.getAsString());
                entries.add(e);
            }
            if (entries.isEmpty()) return Res.error(400, "ValidationError", "Entry numbers are required", "entryNumbers");
            for (JsonObject e : entries) e.add("questionnaire", o("questionAnswers", o("entry", answers), "stepId", r.q("stepId")));
            return Res.ok();
        });
        cart(m, "POST", "/egiftcards", (r, c) -> eGiftCard(m.db, c, r.json()));
        cart(m, "POST", "/adjust", (r, c) -> {
            adjust(m.db, r, c, r.q("adjustmentType"), r.q("adjustmentGroup"));
            return Res.json(cartJson(m.db, c));
        });
        cart(m, "GET", "/getOffersValidationMessages", (r, c) -> {
            JsonObject out = new JsonObject();
            for (JsonElement e : arr(c, "entries")) {
                JsonObject p = m.db.products.get(str(e, "product"));
                if (str(p, "shop") == null) continue;
                JsonArray msgs = new JsonArray();
                int stock = m.db.stockOf(p);
                if (stock < num(e, "quantity", 0)) msgs.add(o("messageCode", "STOCK_CHANGED", "newStock", stock, "entry", entryJson(m.db, c, e.getAsJsonObject())));
                if (num(e, "priceAtAdd", num(p, "price", 0)) != num(p, "price", 0))
                    msgs.add(o("messageCode", "PRICE_CHANGED", "wasPrice", price(num(e, "priceAtAdd", 0)), "nowPrice", price(num(p, "price", 0)), "entry", entryJson(m.db, c, e.getAsJsonObject())));
                if (!msgs.isEmpty()) out.add(str(e, "entryNumber"), msgs);
            }
            return Res.json(out);
        });

        // ---- delivery
        m.get(OCC + "deliverymodes/{mode}/checkpostalcode/{postal}", ANY, r -> {
            JsonObject mode = mode(m.db, r.v("mode"));
            if (mode == null) return Res.error(400, "UnknownIdentifierError", "Delivery mode not found", r.v("mode"));
            boolean ok = !(remote(m.db, r.v("postal")) && bool(mode, "mainlandOnly"));
            return Res.json(o("isAvailable", ok, "fallbackDeliveryMethod", ok ? null : str(mode, "fallback")));
        });
        cart(m, "GET", "/deliverymodes", (r, c) -> Res.json(o("deliveryModes", deliveryModes(m.db, c, r.q("country", "GB")))));
        cart(m, "PUT", "/deliverymode", (r, c) -> {
            String id = r.q("deliveryModeId");
            JsonObject mode = null;
            for (JsonElement d : deliveryModes(m.db, c, r.q("country", "GB"))) if (str(d, "code").equals(id)) mode = d.getAsJsonObject();
            if (mode == null) return Res.error(400, "DeliveryModeError", "Delivery mode not available", id);
            if ("PICKUP_IN_STORE".equals(str(mode, "type"))) {
                JsonObject store = storeByName(m.db, r.q("storeId"));
                if (store == null) return Res.error(400, "DeliveryModeError", "Store not found", "storeId");
                for (JsonElement e : arr(c, "entries"))
                    if (str(m.db.products.get(str(e, "product")), "shop") == null && m.db.storeStock(store, str(e, "product")) < num(e, "quantity", 0))
                        return Res.error(400, "DeliveryModeError", "Not all items are in stock at this store", "storeId");
                c.addProperty("deliveryStore", str(store, "name"));
            } else c.remove("deliveryStore");
            c.addProperty("deliveryMode", id);
            if (r.q("deliverySlot") != null && !r.q("deliverySlot").isEmpty()) c.addProperty("deliverySlot", r.q("deliverySlot"));
            return Res.ok();
        });
        cart(m, "DELETE", "/deliverymode", (r, c) -> { c.remove("deliveryMode"); c.remove("deliveryStore"); c.remove("deliverySlot"); return Res.ok(); });
        cart(m, "PUT", "/addresses/delivery", (r, c) -> {
            JsonObject addr = r.user == null ? null : AccountApi.findAddress(r.user, String.valueOf(r.q("addressId")));
            if (addr == null) return Res.error(400, "UnknownIdentifierError", "Address not found", "addressId");
            if (!r.q("country", "GB").equalsIgnoreCase(Db.address(addr).getAsJsonObject("country").get("isocode").getAsString()))
                return Res.error(400, "DeliveryAddressError", "Address is not in the delivery country", "country");
            c.add("deliveryAddress", addr.deepCopy());
            return Res.ok();
        });
        cart(m, "DELETE", "/addresses/delivery", (r, c) -> { c.remove("deliveryAddress"); c.remove("deliveryMode"); return Res.ok(); });
        cart(m, "PUT", "/addresses/billing/{id}", (r, c) -> {
            JsonObject addr = r.user == null ? null : AccountApi.findAddress(r.user, r.v("id"));
            if (addr == null) return Res.error(400, "UnknownIdentifierError", "Address not found", r.v("id"));
            c.add("paymentAddress", addr.deepCopy());
            return Res.ok();
        });
        cart(m, "POST", "/addresses/marketplaceDelivery", (r, c) -> {
            JsonObject addr = r.json();
            String missing = AccountApi.missing(addr);
            if (missing != null) return Res.error(400, "ValidationError", "Field is required", missing);
            c.add("marketplaceAddress", addr);
            return Res.ok();
        });
        cart(m, "GET", "/getMarketplaceDeliveryModes", (r, c) -> Res.json(cartJson(m.db, c)));
        cart(m, "PUT", "/marketplacedeliverymodes", (r, c) -> {
            JsonObject shop = m.db.shops.get(r.q("shopId"));
            if (shop == null) return Res.error(400, "UnknownIdentifierError", "Shop not found", "shopId");
            JsonObject option = null;
            for (JsonElement s : shop.getAsJsonArray("shipping")) if (str(s, "code").equals(r.q("selectedShippingOptionCode"))) option = s.getAsJsonObject();
            if (option == null) return Res.error(400, "DeliveryModeError", "Shipping option not available", "selectedShippingOptionCode");
            if (!c.has("marketplaceModes")) c.add("marketplaceModes", new JsonObject());
            c.getAsJsonObject("marketplaceModes").add(str(shop, "id"), o("code", str(option, "code"), "leadTimeToShip", r.qi("leadTimeToShip", 0)));
            return Res.json(cartJson(m.db, c));
        });
        cart(m, "DELETE", "/cleanupMarketplaceDeliveryInfo", (r, c) -> { c.remove("marketplaceAddress"); c.remove("marketplaceModes"); return Res.ok(); });
        cart(m, "GET", "/stores", (r, c) -> {
            JsonObject found = CatalogApi.stores(m.db, r, null);
            JsonArray out = new JsonArray();
            for (JsonElement s : found.getAsJsonArray("stores")) {
                JsonObject seed = storeByName(m.db, str(s, "name"));
                JsonArray stock = new JsonArray();
                boolean all = true;
                for (JsonElement e : arr(c, "entries")) {
                    int level = m.db.storeStock(seed, str(e, "product"));
                    all &= level >= num(e, "quantity", 0);
                    stock.add(o("entryNumber", (int) num(e, "entryNumber", 0), "productCode", str(e, "product"), "stockLevel", level,
                            "stockLevelStatus", Db.stockStatus(level)));
                }
                JsonObject store = s.getAsJsonObject();
                store.add("entries", stock);
                store.addProperty("allEntriesAvailable", all);
                store.add("stockInfo", o("stockLevelStatus", all ? "inStock" : "outOfStock"));
                if (!"true".equals(r.q("pickupAvailable")) || all) out.add(store);
            }
            found.add("stores", out);
            return Res.json(found);
        });

        // ---- payment
        cart(m, "GET", "/paymentmodes", (r, c) -> {
            JsonArray modes = new JsonArray();
            modes.add(o("code", "sdWorldpayCard", "name", "Credit or debit card", "description", "Pay by card"));
            if (r.user != null && !arr(r.user, "paymentDetails").isEmpty())
                modes.add(o("code", "sdWorldpaySavedCard", "name", "Saved card", "description", "Pay with a saved card"));
            modes.add(o("code", "sdWorldpayVisaCheckout", "name", "Card wallet", "description", "Pay with a card wallet"));
            return Res.json(o("paymentModes", modes));
        });
        cart(m, "PUT", "/paymentmode", (r, c) -> {
            String id = r.q("paymentModeId");
            if (!List.of("sdWorldpayCard", "sdWorldpaySavedCard", "sdWorldpayVisaCheckout").contains(id))
                return Res.error(400, "PaymentModeError", "Unknown payment mode", id);
            c.addProperty("paymentMode", id);
            return Res.ok();
        });
        cart(m, "GET", "/paymentmodes/paywithpoints", (r, c) -> {
            if (r.user == null || !bool(r.user, "loyalty")) return Res.error(403, "ForbiddenError", "Loyalty card required");
            double ppp = pointsPerPound(m.db);
            long available = (long) num(r.user, "points", 0);
            double due = num(cartJson(m.db, c).get("totalPrice"), "value", 0) - giftCardsTotal(c);
            JsonArray entries = new JsonArray();
            for (long pts = 500; pts <= available && pts / ppp <= due + 0.001; pts += 500)
                entries.add(o("points", pts, "value", price(pts / ppp)));
            return Res.json(o("availablePoints", available, "pointsPerPound", ppp, "entries", entries,
                    "selectedPoints", (long) num(c, "points", 0)));
        });
        cart(m, "PUT", "/paywithpoints", (r, c) -> {
            int pts = r.qi("points", -1);
            if (r.user == null || pts <= 0 || pts > num(r.user, "points", 0)) return Res.error(400, "PayWithPointsError", "Not enough points", "points");
            double due = num(cartJson(m.db, c).get("totalPrice"), "value", 0) - giftCardsTotal(c);
            if (pts / pointsPerPound(m.db) > due + 0.001) return Res.error(400, "PayWithPointsError", "Points exceed the amount due", "points");
            c.addProperty("points", pts);
            return Res.ok();
        });
        cart(m, "DELETE", "/paywithpoints", (r, c) -> { c.remove("points"); return Res.ok(); });
        cart(m, "POST", "/giftcards", (r, c) -> {
            JsonObject b = r.json();
            String number = AccountApi.first(b, "giftCardNumber", "cardNumber", "number");
            JsonObject card = number == null ? null : m.db.giftCards.get(number);
            if (card == null) return Res.error(400, "GiftCardError", "Gift card not found", "giftCardNumber");
            String pin = AccountApi.first(b, "cvv", "pin");
            if (pin != null && !pin.equals(str(card, "pin"))) return Res.error(400, "GiftCardError", "Invalid PIN", "cvv");
            if (num(card, "balance", 0) <= 0) return Res.error(400, "GiftCardError", "Gift card has no balance", "giftCardNumber");
            for (JsonElement t : arr(c, "giftCardTx")) if (number.equals(str(t, "number"))) return Res.error(400, "GiftCardError", "Gift card already applied", "giftCardNumber");
            JsonObject tx = o("number", number, "amount", 0.0);
            arr(c, "giftCardTx").add(tx);
            setGiftAmount(m.db, c, tx, num(b, "amountToPay", 0));
            if (r.user != null && !arr(r.user, "giftCards").contains(new com.google.gson.JsonPrimitive(number))) arr(r.user, "giftCards").add(number);
            return Res.json(giftTx(m.db, tx));
        });
        cart(m, "PATCH", "/giftcards/{card}", (r, c) -> {
            JsonObject tx = null;
            for (JsonElement t : arr(c, "giftCardTx")) if (r.v("card").equals(str(t, "number"))) tx = t.getAsJsonObject();
            if (tx == null) return Res.error(400, "GiftCardError", "Gift card not applied", r.v("card"));
            JsonObject b = r.json();
            double amount = b.has("appliedAmount") && b.get("appliedAmount").isJsonObject() ? num(b.get("appliedAmount"), "value", 0) : num(b, "appliedAmount", 0);
            setGiftAmount(m.db, c, tx, amount);
            return Res.json(giftTx(m.db, tx));
        });
        cart(m, "DELETE", "/giftcards", (r, c) -> {
            String raw = r.text().trim();
            String number = raw.startsWith("\"") ? JsonParser.parseString(raw).getAsString() : raw.startsWith("{") ? AccountApi.first(r.json(), "cardNumber", "giftCardNumber") : raw;
            boolean removed = arr(c, "giftCardTx").asList().removeIf(t -> String.valueOf(number).equals(str(t, "number")));
            return removed ? Res.ok() : Res.error(400, "GiftCardError", "Gift card not applied", number);
        });

        // ---- orders
        m.post(OCC + "common/users/{u}/orders", USER, r -> place(m.db, r));
        m.get(OCC + "users/{u}/orders/offline", USER, r -> Res.json(history(m.db, r, "STORE")));
        m.get(OCC + "users/{u}/orders/offline/{code}", USER, r -> detail(m.db, r, "STORE"));
        m.get(OCC + "users/{u}/orders", USER, r -> Res.json(history(m.db, r, "ONLINE")));
        m.get(OCC + "users/{u}/orders/{code}", USER, r -> detail(m.db, r, "ONLINE"));
        m.patch(OCC + "users/{u}/orders/{code}/cancel", USER, r -> {
            JsonObject order = own(m.db, r, r.v("code"));
            if (order == null) return Res.error(404, "UnknownIdentifierError", "Order not found", r.v("code"));
            if (!CANCELLABLE.contains(str(order, "status"))) return Res.error(400, "OrderCancelError", "Order can no longer be cancelled", r.v("code"));
            cancel(m.db, order);
            return Res.ok();
        });
        m.post(OCC + "users/{u}/consignment/{code}/evaluation", USER, r -> {
            JsonObject cons = consignment(m.db, r, r.v("code"));
            if (cons == null) return Res.error(404, "UnknownIdentifierError", "Consignment not found", r.v("code"));
            if (!bool(cons, "canEvaluate")) return Res.error(400, "EvaluationError", "Already evaluated", r.v("code"));
            JsonObject b = r.json();
            int grade = (int) num(b, "grade", 0);
            if (grade < 1 || grade > 5) return Res.error(400, "ValidationError", "Grade must be 1 to 5", "grade");
            JsonObject shop = m.db.shops.get(str(cons, "shopId"));
            if (shop != null) shop.getAsJsonArray("evaluations").add(o("grade", grade, "comment", str(b, "comment"),
                    "firstName", str(r.user, "firstName"), "lastName", str(r.user, "lastName"), "date", Instant.now().toString()));
            cons.addProperty("canEvaluate", false);
            return Res.ok();
        });
        m.post(OCC + "users/{u}/orders/{code}/messages", USER, r -> {
            JsonObject cons = consignment(m.db, r, r.v("code"));
            if (cons == null) return Res.error(404, "UnknownIdentifierError", "Consignment not found", r.v("code"));
            JsonObject msg = r.json();
            if (AccountApi.first(msg, "body", "message", "text") == null) return Res.error(400, "ValidationError", "Message is required", "body");
            arr(cons, "messages").add(msg);
            return Res.ok();
        });

        // ---- stand-in card-payment page
        m.get("payment/{code}", NONE, r -> paymentPage(m.db, r));
        m.get("payment/{code}/result", NONE, r -> paymentResult(m.db, r));
    }

    // ---------------------------------------------------------------- carts

    static Res create(Db db, Req r) {
        String owner = r.user == null ? null : str(r.user, "uid");
        if (owner == null && !"anonymous".equals(r.v("u"))) return Res.error(403, "ForbiddenError", "Access is denied");
        JsonObject target = null;
        String merge = r.q("toMergeCartGuid");
        if (merge != null && !merge.isEmpty()) {
            target = db.carts.get(merge);
            if (target == null || !java.util.Objects.equals(owner, str(target, "owner"))) return notFound(merge);
        }
        if (target == null) {
            String guid = Db.uuid();
            target = o("guid", guid, "code", db.newId(), "owner", owner, "entries", new JsonArray(), "created", Instant.now().toString());
            db.carts.put(guid, target);
        }
        String old = r.q("oldCartId");
        if (old != null && !old.isEmpty() && owner != null) {
            JsonObject anon = db.carts.get(old);
            if (anon != null && str(anon, "owner") == null) {
                for (JsonElement e : arr(anon, "entries")) add(db, target, o("product", o("code", str(e, "product")), "quantity", num(e, "quantity", 1)), false);
                db.carts.remove(old);
            }
        }
        return Res.created(cartJson(db, target));
    }

    /**
     * The questionnaire JSON of a multipart upload: the part sent as application/json (the app nests it, as the file
     * part "blob", in a multipart part named "questionnaire"); null when there is none.
     */
    static JsonObject questionnaire(Req r) {
        String text = new String(r.body, StandardCharsets.UTF_8);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("Content-Type: application/json[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--",
                java.util.regex.Pattern.DOTALL | java.util.regex.Pattern.CASE_INSENSITIVE).matcher(text);
        if (!m.find()) return null;
        JsonElement json = JsonParser.parseString(m.group(1));
        return json.isJsonObject() ? json.getAsJsonObject() : null;
    }

    static JsonObject entry(JsonObject cart, int n) {
        for (JsonElement e : arr(cart, "entries")) if ((int) num(e, "entryNumber", -1) == n) return e.getAsJsonObject();
        return null;
    }

    static void renumber(JsonObject cart) {
        int i = 0;
        for (JsonElement e : arr(cart, "entries")) e.getAsJsonObject().addProperty("entryNumber", i++);
    }

    /** Adds an entry with the stock and order-quantity checks; dryRun only reports the outcome. */
    static JsonObject add(Db db, JsonObject cart, JsonObject body, boolean dryRun) {
        String code = body.has("product") && body.get("product").isJsonObject() ? str(body.get("product"), "code") : AccountApi.first(body, "productCode", "code");
        JsonObject p = code == null ? null : db.products.get(code);
        if (p == null) return o("statusCode", "unavailable", "statusMessage", "Product not found", "quantity", 0, "quantityAdded", 0);
        int want = (int) num(body, "quantity", 1);
        JsonObject existing = null;
        if (!bool(p, "egiftCard")) for (JsonElement e : arr(cart, "entries")) if (code.equals(str(e, "product"))) existing = e.getAsJsonObject();
        int have = existing == null ? 0 : (int) num(existing, "quantity", 0);
        // An entry for collection names its store (deliveryPointOfService, or storeStock as the app sends it): that store's stock counts
        JsonElement pos = body.has("deliveryPointOfService") ? body.get("deliveryPointOfService") : body.get("storeStock");
        String store = pos != null && pos.isJsonObject() ? str(pos, "name") : null;
        int stock = store != null && storeByName(db, store) != null ? db.storeStock(storeByName(db, store), code) : db.stockOf(p);
        int max = (int) num(p, "maxOrderQuantity", 10);
        int can = Math.max(0, Math.min(want, Math.min(stock - have, max - have)));
        String status = can == want ? "success" : stock - have <= 0 ? "noStock" : can < want && max - have < stock - have ? "maxOrderQuantityExceeded" : "lowStock";
        if (dryRun || can == 0) return o("statusCode", status, "quantity", have, "quantityAdded", 0, "entry", o("product", db.product(p)));
        if (existing == null) {
            existing = o("entryNumber", arr(cart, "entries").size(), "product", code, "quantity", 0, "priceAtAdd", num(p, "price", 0));
            if (bool(body, "freeSample")) existing.addProperty("freeSample", true);
            if (store != null) existing.addProperty("store", store);
            arr(cart, "entries").add(existing);
        }
        existing.addProperty("quantity", have + can);
        return o("statusCode", status, "quantity", have + can, "quantityAdded", can, "entry", entryJson(db, cart, existing));
    }

    static Res eGiftCard(Db db, JsonObject cart, JsonObject b) {
        JsonObject p = null;
        String code = AccountApi.first(b, "productCode", "code");
        for (JsonObject x : db.products.values()) if (bool(x, "egiftCard") && (code == null || code.equals(str(x, "code")))) { p = x; break; }
        if (p == null) return Res.error(400, "UnknownIdentifierError", "E-gift card product not found", "productCode");
        double amount;
        try { amount = Double.parseDouble(AccountApi.first(b, "amount", "value", "price")); } catch (Exception e) { amount = 0; }
        if (amount < num(p, "minAmount", 5) || amount > num(p, "maxAmount", 200))
            return Res.error(400, "ValidationError", "Amount must be between " + (int) num(p, "minAmount", 5) + " and " + (int) num(p, "maxAmount", 200), "amount");
        String email = AccountApi.first(b, "recipientEmail", "email", "toEmail");
        if (email == null || !email.contains("@")) return Res.error(400, "ValidationError", "Recipient e-mail is required", "recipientEmail");
        JsonArray infos = new JsonArray();
        for (var e : Db.flat(b).entrySet()) infos.add(o("configurationLabel", e.getKey(), "configurationValue", e.getValue(), "configuratorType", "EGIFTCARD", "status", "SUCCESS"));
        JsonObject entry = o("entryNumber", arr(cart, "entries").size(), "product", str(p, "code"), "quantity", 1, "egiftAmount", amount, "configurationInfos", infos);
        arr(cart, "entries").add(entry);
        return Res.json(o("statusCode", "success", "quantityAdded", 1, "entry", entryJson(db, cart, entry), "cartGuid", str(cart, "guid")));
    }

    /** Codes of the adjustments an entry needs before checkout (the codes the app's settings name). */
    static JsonArray requiredAdjustments(Db db, JsonObject cart, JsonObject e) {
        JsonObject p = db.products.get(str(e, "product"));
        JsonObject user = str(cart, "owner") == null ? null : db.users.get(str(cart, "owner"));
        JsonArray out = new JsonArray();
        if (p.has("ageRestricted") && (user == null || !bool(user, "ageVerified"))) out.add("ageRestricted");
        if (db.stockOf(p) < num(e, "quantity", 0)) out.add("outOfStock");
        JsonObject mode = cart.has("deliveryMode") ? mode(db, str(cart, "deliveryMode")) : null;
        boolean gift = e.has("giftStep");
        if (gift && mode != null && !"HOME".equals(str(mode, "type"))) out.add("forbiddenGiftWrap");
        if (gift && cart.has("deliveryAddress") && remote(db, str(cart.get("deliveryAddress"), "postalCode"))) out.add("giftOptionsForbiddenRegion");
        if (str(p, "shop") != null && (!cart.has("marketplaceModes") || !cart.getAsJsonObject("marketplaceModes").has(str(p, "shop"))))
            out.add("invalidMarketplaceShipping");
        return out;
    }

    static boolean remote(Db db, String postalCode) {
        String pc = String.valueOf(postalCode).toUpperCase(Locale.ROOT).replaceAll("\\s", "");
        for (JsonElement p : db.catalog.getAsJsonArray("remotePostcodePrefixes")) if (pc.startsWith(p.getAsString())) return true;
        return false;
    }

    /** Resolves required adjustments: by code, or all of a group; gift options are dropped, other entries removed. */
    static void adjust(Db db, Req r, JsonObject cart, String code, String group) {
        List<String> codes = new ArrayList<>();
        if (code != null && !code.isEmpty()) codes.add(code);
        JsonArray groups = db.catalog.getAsJsonObject("adjustmentGroups").getAsJsonArray(String.valueOf(group));
        if (groups != null) groups.forEach(g -> codes.add(g.getAsString()));
        List<JsonElement> entries = arr(cart, "entries").asList();
        entries.removeIf(el -> {
            JsonObject e = el.getAsJsonObject();
            JsonArray need = requiredAdjustments(db, cart, e);
            for (String c : codes) if (need.contains(new com.google.gson.JsonPrimitive(c))) {
                if (c.equals("forbiddenGiftWrap") || c.equals("giftOptionsForbiddenRegion")) { e.remove("giftStep"); e.remove("configurationInfos"); continue; }
                if (c.equals("outOfStock") && db.stockOf(db.products.get(str(e, "product"))) > 0) {
                    e.addProperty("quantity", db.stockOf(db.products.get(str(e, "product"))));
                    continue;
                }
                return true;
            }
            return false;
        });
        renumber(cart);
    }

    static double pointsPerPound(Db db) {
        return num(db.config.getAsJsonObject("remote"), "PointsPerPound", 100);
    }

    static double entryTotal(Db db, JsonObject e) {
        JsonObject p = db.products.get(str(e, "product"));
        double unit = e.has("egiftAmount") ? num(e, "egiftAmount", 0) : bool(e, "freeSample") ? 0 : num(p, "price", 0);
        return unit * num(e, "quantity", 1) + giftOptionPrice(db, e);
    }

    static double giftOptionPrice(Db db, JsonObject e) {
        return e.has("configurationInfos") && e.has("giftStep") ? num(db.catalog.getAsJsonObject("giftWrap"), "price", 0) : 0;
    }

    static double subTotal(Db db, JsonObject cart) {
        double s = 0;
        for (JsonElement e : arr(cart, "entries")) s += entryTotal(db, e.getAsJsonObject());
        return s;
    }

    static double giftCardsTotal(JsonObject cart) {
        double s = 0;
        for (JsonElement t : arr(cart, "giftCardTx")) s += num(t, "amount", 0);
        return s;
    }

    static void setGiftAmount(Db db, JsonObject cart, JsonObject tx, double wanted) {
        tx.addProperty("amount", 0.0);
        double due = num(cartJson(db, cart).get("totalPrice"), "value", 0) - giftCardsTotal(cart) - num(cart, "points", 0) / pointsPerPound(db);
        double balance = num(db.giftCards.get(str(tx, "number")), "balance", 0);
        tx.addProperty("amount", round2(Math.max(0, Math.min(wanted, Math.min(balance, due)))));
    }

    /** The gift option that a gift-wrappable entry offers (the catalog's gift wrap). */
    static JsonObject giftOption(Db db) {
        JsonObject wrap = db.catalog.getAsJsonObject("giftWrap");
        return o("code", str(wrap, "code"), "name", str(wrap, "name"), "giftOptionType", "GIFT_WRAP", "giftOptionMessageEnabled", true,
                "basePrice", price(num(wrap, "price", 0)));
    }

    static JsonObject giftTx(Db db, JsonObject tx) {
        return o("appliedAmount", price(num(tx, "amount", 0)), "giftCard", AccountApi.giftCard(db.giftCards.get(str(tx, "number"))));
    }

    static JsonObject entryJson(Db db, JsonObject cart, JsonObject e) {
        JsonObject p = db.products.get(str(e, "product"));
        double unit = e.has("egiftAmount") ? num(e, "egiftAmount", 0) : bool(e, "freeSample") ? 0 : num(p, "price", 0);
        double gift = giftOptionPrice(db, e);
        JsonObject out = o("entryNumber", (int) num(e, "entryNumber", 0), "product", db.product(p), "quantity", (int) num(e, "quantity", 1),
                "basePrice", price(unit), "totalPrice", price(entryTotal(db, e)), "totalPriceWithoutGiftOptions", price(entryTotal(db, e) - gift),
                "totalDiscount", price(0), "freeSample", bool(e, "freeSample"), "egiftCard", e.has("egiftAmount"),
                "configurationInfos", e.get("configurationInfos"), "giftOptions", bool(p, "giftWrappable") ? a(giftOption(db)) : null,
                "giftOptionsTotal", gift > 0 ? o("optionsTotalPrice", price(gift)) : null, "questionnaire", e.get("questionnaire"),
                "requiredAdjustments", requiredAdjustments(db, cart, e), "isOfflineProduct", false, "allowedOnMobileApp", true, "code", str(p, "code"), "name", str(p, "name"), "updateable", !e.has("egiftAmount"));
        String store = str(e, "store") != null ? str(e, "store") : str(cart, "deliveryStore");
        if (store != null && storeByName(db, store) != null) out.add("deliveryPointOfService", db.store(storeByName(db, store), null, null));
        return out;
    }

    static JsonObject storeByName(Db db, String name) {
        for (JsonObject s : db.stores) if (s.get("name").getAsString().equals(name)) return s;
        return null;
    }

    static JsonObject mode(Db db, String code) {
        for (JsonElement d : db.catalog.getAsJsonArray("deliveryModes")) if (str(d, "code").equals(code)) return d.getAsJsonObject();
        return null;
    }

    static JsonObject modeJson(double subTotal, JsonObject d) {
        double cost = subTotal >= num(d, "freeOver", Double.MAX_VALUE) ? 0 : num(d, "cost", 0);
        return o("code", str(d, "code"), "name", str(d, "name"), "description", str(d, "description"), "deliveryCost", price(cost),
                "type", str(d, "type"), "minDeliveryDays", (int) num(d, "minDays", 1), "maxDeliveryDays", (int) num(d, "maxDays", 3),
                "deliveryModeGroup", o("code", str(d, "group"), "position", (int) num(d, "position", 0)), "deliverySlotsEnabled", false);
    }

    /** Home delivery for the delivery country; click & collect only when some store holds every item. */
    static JsonArray deliveryModes(Db db, JsonObject cart, String country) {
        JsonArray out = new JsonArray();
        List<JsonElement> own = arr(cart, "entries").asList().stream().filter(e -> str(db.products.get(str(e, "product")), "shop") == null).toList();
        if (own.isEmpty()) return out;
        boolean digitalOnly = own.stream().allMatch(e -> e.getAsJsonObject().has("egiftAmount"));
        double sub = 0;
        for (JsonElement e : own) sub += entryTotal(db, e.getAsJsonObject());
        for (JsonElement d : db.catalog.getAsJsonArray("deliveryModes")) {
            String type = str(d, "type");
            if (digitalOnly != "EMAIL".equals(type)) continue;
            if ("HOME".equals(type) && !"GB".equalsIgnoreCase(country)) continue;
            if ("PICKUP_IN_STORE".equals(type) && db.stores.stream().noneMatch(s -> own.stream().allMatch(e -> db.storeStock(s, str(e, "product")) >= num(e, "quantity", 0)))) continue;
            out.add(modeJson(sub, d.getAsJsonObject()));
        }
        return out;
    }

    static JsonObject cartJson(Db db, JsonObject cart) {
        JsonArray entries = new JsonArray();
        double sub = 0, ownSub = 0;
        int units = 0, pmedMissing = 0;
        boolean pmed = false, marketplace = false, age = false;
        JsonObject groups = new JsonObject();
        for (JsonElement el : arr(cart, "entries")) {
            JsonObject e = el.getAsJsonObject();
            JsonObject p = db.products.get(str(e, "product"));
            JsonObject ej = entryJson(db, cart, e);
            entries.add(ej);
            double t = entryTotal(db, e);
            sub += t;
            units += (int) num(e, "quantity", 1);
            pmed |= "pmed".equals(str(p, "licensedType"));
            if ("pmed".equals(str(p, "licensedType")) && !e.has("questionnaire")) pmedMissing++;
            age |= p.has("ageRestricted");
            String shopId = str(p, "shop");
            if (shopId == null) { ownSub += t; continue; }
            marketplace = true;
            JsonObject shop = db.shops.get(shopId);
            JsonArray options = new JsonArray();
            for (JsonElement s : shop.getAsJsonArray("shipping"))
                options.add(o("code", str(s, "code"), "name", str(s, "name"), "deliveryCost", price(num(s, "cost", 0)), "type", "HOME",
                        "minDeliveryDays", (int) num(s, "minDays", 2), "maxDeliveryDays", (int) num(s, "maxDays", 5)));
            JsonObject sel = cart.has("marketplaceModes") ? cart.getAsJsonObject("marketplaceModes").getAsJsonObject(shopId) : null;
            JsonObject selected = null;
            if (sel != null) for (JsonElement s : options) if (str(s, "code").equals(str(sel, "code"))) selected = s.getAsJsonObject();
            groups.add(str(e, "entryNumber"), o("quantity", String.valueOf((int) num(e, "quantity", 1)), "entry", ej, "shopName", str(shop, "name"), "shopId", shopId,
                    "leadTimeToShip", (int) num(shop, "leadTime", 3), "availableShippingOptions", options, "selectedShippingOption", selected));
        }
        JsonArray deliveryGroups = new JsonArray();
        double marketplaceCost = 0;
        java.util.Set<String> chargedShops = new java.util.HashSet<>();
        for (var g : groups.entrySet()) {
            deliveryGroups.add(g.getValue());
            JsonObject selected = g.getValue().getAsJsonObject().getAsJsonObject("selectedShippingOption");
            if (selected != null && chargedShops.add(str(g.getValue(), "shopId"))) marketplaceCost += num(selected.get("deliveryCost"), "value", 0);
        }
        double discount = 0;
        JsonArray vouchers = new JsonArray();
        for (JsonElement v : arr(cart, "vouchers")) {
            JsonObject spec = db.catalog.getAsJsonObject("vouchers").getAsJsonObject(v.getAsString());
            double d = sub >= num(spec, "minSpend", 0) ? spec.has("percent") ? ownSub * num(spec, "percent", 0) / 100 : Math.min(num(spec, "amount", 0), ownSub) : 0;
            discount += d;
            vouchers.add(o("code", v.getAsString(), "voucherCode", v.getAsString(), "name", str(spec, "name"), "description", str(spec, "name"),
                    "value", num(spec, "percent", num(spec, "amount", 0)), "appliedValue", price(d), "freeShipping", false));
        }
        JsonObject modeSpec = cart.has("deliveryMode") ? mode(db, str(cart, "deliveryMode")) : null;
        JsonObject mode = modeSpec == null ? null : modeJson(ownSub, modeSpec);
        double ownDelivery = mode == null ? 0 : num(mode.get("deliveryCost"), "value", 0);
        double total = Math.max(0, sub - discount) + ownDelivery + marketplaceCost;
        double pointsValue = num(cart, "points", 0) / pointsPerPound(db);
        double gifts = giftCardsTotal(cart);
        JsonArray giftTx = new JsonArray();
        for (JsonElement t : arr(cart, "giftCardTx")) giftTx.add(giftTx(db, t.getAsJsonObject()));
        JsonObject user = str(cart, "owner") == null ? null : db.users.get(str(cart, "owner"));
        JsonObject store = str(cart, "deliveryStore") == null ? null : storeByName(db, str(cart, "deliveryStore"));
        JsonArray restrictions = new JsonArray();
        if (pmed) restrictions.add("PMED_QUESTIONNAIRE");
        if (age) restrictions.add("AGE_VERIFICATION");
        return o("code", str(cart, "code"), "guid", str(cart, "guid"), "type", "cartWsDTO", "entries", entries,
                "totalItems", entries.size(), "totalUnitCount", units, "subTotal", price(sub),
                "totalPrice", price(total), "totalPriceWithTax", price(total), "totalTax", price(total / 6),
                "totalPriceWithoutPromotions", price(sub + ownDelivery + marketplaceCost), "totalDiscounts", price(discount),
                "appliedVouchers", vouchers, "appliedVouchersAmount", price(discount),
                "deliveryMode", mode, "deliveryCost", price(ownDelivery + marketplaceCost), "nonMarketplaceDeliveryCost", price(ownDelivery),
                "marketplaceDeliveryCost", price(marketplaceCost), "hasMarketplaceEntries", marketplace, "deliveryOrderGroups", deliveryGroups,
                "pickupOrderGroups", store == null ? new JsonArray() : a(o("deliveryPointOfService", db.store(store, null, null), "entries", entries, "totalPriceWithTax", price(ownSub))),
                "deliveryAddress", cart.has("deliveryAddress") ? Db.address(cart.getAsJsonObject("deliveryAddress")) : null,
                "paymentAddress", cart.has("paymentAddress") ? Db.address(cart.getAsJsonObject("paymentAddress")) : null,
                "marketplaceDeliveryAddress", cart.has("marketplaceAddress") ? Db.address(cart.getAsJsonObject("marketplaceAddress")) : null,
                "deliveryPointOfService", store == null ? null : db.store(store, null, null),
                "paymentMode", str(cart, "paymentMode") == null ? null : o("code", str(cart, "paymentMode"), "name", str(cart, "paymentMode")),
                "payWithPoints", o("points", (long) num(cart, "points", 0), "value", price(pointsValue)),
                "giftCardTransactions", giftTx, "giftCardsTotal", price(gifts),
                "amountToPay", price(Math.max(0, total - pointsValue - gifts)),
                "rewardLoyaltyPoints", (int) Math.floor(Math.max(0, sub - discount) * 4),
                "allowedFreeSamplesQuantity", sub >= num(db.catalog, "freeSamplesFrom", 10) ? (int) num(db.catalog, "freeSamples", 2) : 0,
                "restrictions", restrictions, "questionnaireCompleted", pmedMissing == 0,
                "user", user == null ? o("uid", "anonymous", "name", "Anonymous") : o("uid", str(user, "uid"), "name", str(user, "firstName") + " " + str(user, "lastName")));
    }

    // ---------------------------------------------------------------- orders

    static Res place(Db db, Req r) {
        JsonObject cart = db.carts.get(String.valueOf(r.q("cartId")));
        if (cart == null) for (JsonObject c : db.carts.values()) if (String.valueOf(r.q("cartId")).equals(str(c, "code"))) cart = c;
        if (cart == null || !str(r.user, "uid").equals(str(cart, "owner"))) return Res.error(400, "CartError", "Cart not found", "cartId");
        JsonObject c = cartJson(db, cart);
        if (arr(cart, "entries").isEmpty()) return Res.error(400, "CartError", "Cart is empty", "cartId");
        boolean ownItems = !deliveryModes(db, cart, "GB").isEmpty() || arr(cart, "entries").asList().stream().anyMatch(e -> str(db.products.get(str(e, "product")), "shop") == null);
        if (ownItems && !cart.has("deliveryMode")) return Res.error(400, "DeliveryModeError", "No delivery mode selected", "deliveryMode");
        JsonObject mode = cart.has("deliveryMode") ? mode(db, str(cart, "deliveryMode")) : null;
        if (mode != null && "HOME".equals(str(mode, "type")) && !cart.has("deliveryAddress")) return Res.error(400, "DeliveryAddressError", "No delivery address", "deliveryAddress");
        if (bool(c, "hasMarketplaceEntries") && !cart.has("marketplaceAddress") && !cart.has("deliveryAddress"))
            return Res.error(400, "DeliveryAddressError", "No marketplace delivery address", "marketplaceDeliveryAddress");
        for (JsonElement g : c.getAsJsonArray("deliveryOrderGroups"))
            if (g.getAsJsonObject().get("selectedShippingOption").isJsonNull()) return Res.error(400, "DeliveryModeError", "No shipping option for " + str(g, "shopName"), "shopId");
        if (!bool(c, "questionnaireCompleted")) return Res.error(400, "QuestionnaireError", "The pharmacy questionnaire is not completed", "questionnaire");
        if (c.getAsJsonArray("restrictions").toString().contains("AGE_VERIFICATION") && !bool(r.user, "ageVerified"))
            return Res.error(400, "AgeVerificationError", "Age verification required", "dateOfBirth");
        double due = num(c.get("amountToPay"), "value", 0);
        if (due > 0 && !cart.has("paymentMode")) return Res.error(400, "PaymentModeError", "No payment mode selected", "paymentMode");
        for (JsonElement e : arr(cart, "entries")) {
            JsonObject p = db.products.get(str(e, "product"));
            if (db.stockOf(p) < num(e, "quantity", 0)) return Res.error(400, "InsufficientStockError", "Not enough stock for " + str(p, "name"), str(p, "code"));
        }
        // Commit: stock, gift card balances and points are taken now and given back on cancel
        for (JsonElement e : arr(cart, "entries")) {
            JsonObject p = db.products.get(str(e, "product"));
            if (!bool(p, "egiftCard")) p.addProperty("stock", db.stockOf(p) - (int) num(e, "quantity", 0));
        }
        for (JsonElement t : arr(cart, "giftCardTx")) {
            JsonObject g = db.giftCards.get(str(t, "number"));
            g.addProperty("balance", round2(num(g, "balance", 0) - num(t, "amount", 0)));
        }
        r.user.addProperty("points", num(r.user, "points", 0) - num(cart, "points", 0));
        String code = String.valueOf(100000 + db.seq.incrementAndGet());
        JsonObject order = c.deepCopy();
        order.addProperty("code", code);
        order.addProperty("owner", str(r.user, "uid"));
        order.addProperty("channel", "ONLINE");
        order.addProperty("created", Instant.now().toString());
        order.addProperty("placed", Instant.now().toString());
        order.add("cartState", cart);
        order.addProperty("status", due > 0 ? "PAYMENT_PENDING" : "CREATED");
        order.add("legalInfo", r.json().get("legalInfoList"));
        order.addProperty("paymentUrl", due > 0 ? r.self("payment/" + code) : null);
        consignments(db, order);
        db.orders.put(code, order);
        db.carts.remove(str(cart, "guid"));
        return Res.created(orderJson(order));
    }

    static void consignments(Db db, JsonObject order) {
        JsonArray cons = new JsonArray();
        JsonObject byShop = new JsonObject();
        for (JsonElement e : order.getAsJsonArray("entries")) {
            JsonObject p = db.products.get(str(e.getAsJsonObject().get("product"), "code"));
            String key = str(p, "shop") == null ? "own" : str(p, "shop");
            if (!key.equals("own")) { e.getAsJsonObject().addProperty("shopId", key); e.getAsJsonObject().addProperty("shopName", str(db.shops.get(key), "name")); }
            if (!byShop.has(key)) byShop.add(key, new JsonArray());
            byShop.getAsJsonArray(key).add(o("orderEntry", e, "quantity", num(e, "quantity", 1), "shippedQuantity", 0));
        }
        int i = 1;
        for (var g : byShop.entrySet()) {
            boolean market = !g.getKey().equals("own");
            cons.add(o("code", "c" + str(order, "code") + "-" + i++, "status", "READY", "entries", g.getValue(), "shopId", market ? g.getKey() : null,
                    "trackingUrl", null, "canEvaluate", false, "canWriteMessage", market, "marketplaceStatusLabel", market ? "Waiting for the seller" : null,
                    "targetShipDate", Instant.now().plus(2, ChronoUnit.DAYS).toString()));
        }
        order.add("consignments", cons);
        order.add("unconsignedEntries", new JsonArray());
    }

    static JsonObject orderJson(JsonObject order) {
        JsonObject out = order.deepCopy();
        out.remove("cartState");
        out.remove("owner");
        out.addProperty("statusDisplay", str(order, "status").toLowerCase(Locale.ROOT).replace('_', ' '));
        out.add("total", order.get("totalPrice"));
        out.addProperty("payWithPoints", (long) num(order.get("payWithPoints"), "points", 0));
        out.addProperty("placed", occDate(str(order, "placed")));
        return out;
    }

    /** A stored instant as the commerce API writes dates: 2025-04-11T12:00:00+0000. */
    static String occDate(String instant) {
        return instant == null ? null : java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")
                .format(Instant.parse(instant).atOffset(java.time.ZoneOffset.UTC));
    }

    static JsonObject own(Db db, Req r, String code) {
        JsonObject order = db.orders.get(code);
        return order != null && str(r.user, "uid").equals(str(order, "owner")) ? order : null;
    }

    static JsonObject consignment(Db db, Req r, String code) {
        for (JsonObject o : db.orders.values())
            if (str(r.user, "uid").equals(str(o, "owner")) && o.has("consignments"))
                for (JsonElement c : o.getAsJsonArray("consignments")) if (code.equals(str(c, "code")) || code.equals(str(o, "code"))) return c.getAsJsonObject();
        return null;
    }

    static JsonObject history(Db db, Req r, String channel) {
        List<String> statuses = r.qs("statuses");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : db.orders.values())
            if (str(r.user, "uid").equals(str(o, "owner")) && channel.equals(str(o, "channel")) && (statuses.isEmpty() || statuses.contains(str(o, "status")))) list.add(o);
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "placed")).reversed());
        if (r.q("sort", "").contains("asc")) java.util.Collections.reverse(list);
        JsonArray all = new JsonArray();
        for (JsonObject o : list) all.add(o("code", str(o, "code"), "guid", str(o, "guid"), "status", str(o, "status"),
                "statusDisplay", str(o, "status").toLowerCase(Locale.ROOT).replace('_', ' '), "placed", occDate(str(o, "placed")),
                "total", o.get("totalPrice"), "totalUnitCount", o.get("totalUnitCount"), "store", o.get("deliveryPointOfService"),
                "deliveryAddress", o.get("deliveryAddress")));
        JsonObject out = CatalogApi.page(all, "orders", r.qi("currentPage", 0), r.qi("pageSize", 20));
        out.add("sorts", a(o("code", "byDate", "name", "Date", "selected", true)));
        return out;
    }

    static Res detail(Db db, Req r, String channel) {
        JsonObject order = own(db, r, r.v("code"));
        if (order == null || !channel.equals(str(order, "channel"))) return Res.error(404, "UnknownIdentifierError", "Order not found", r.v("code"));
        return Res.json(orderJson(order));
    }

    static void cancel(Db db, JsonObject order) {
        JsonObject cart = order.getAsJsonObject("cartState");
        for (JsonElement e : arr(cart, "entries")) {
            JsonObject p = db.products.get(str(e, "product"));
            if (!bool(p, "egiftCard")) p.addProperty("stock", db.stockOf(p) + (int) num(e, "quantity", 0));
        }
        for (JsonElement t : arr(cart, "giftCardTx")) {
            JsonObject g = db.giftCards.get(str(t, "number"));
            g.addProperty("balance", round2(num(g, "balance", 0) + num(t, "amount", 0)));
        }
        JsonObject user = db.users.get(str(order, "owner"));
        if (user != null) user.addProperty("points", num(user, "points", 0) + num(cart, "points", 0));
        order.addProperty("status", "CANCELLED");
    }

    /** Seeds past orders from users.json ("date", or "daysAgo" before the start): online orders are placed through the normal cart path, store orders as they are. */
    static void seedOrders(Db db) {
        for (JsonObject u : db.users.values()) {
            if (!u.has("orders")) continue;
            for (JsonElement s : u.getAsJsonArray("orders")) {
                JsonObject cart = o("guid", Db.uuid(), "code", db.newId(), "owner", str(u, "uid"), "entries", new JsonArray());
                for (JsonElement i : s.getAsJsonObject().getAsJsonArray("items"))
                    arr(cart, "entries").add(o("entryNumber", arr(cart, "entries").size(), "product", str(i, "product"), "quantity", num(i, "quantity", 1)));
                if (str(s, "deliveryMode") != null) cart.addProperty("deliveryMode", str(s, "deliveryMode"));
                if (s.getAsJsonObject().has("points")) cart.addProperty("points", num(s, "points", 0));
                if (str(s, "store") != null) cart.addProperty("deliveryStore", str(s, "store"));
                if (str(s, "address") != null) cart.add("deliveryAddress", AccountApi.findAddress(u, str(s, "address")).deepCopy());
                JsonObject order = cartJson(db, cart);
                order.addProperty("code", str(s, "code"));
                order.addProperty("owner", str(u, "uid"));
                order.addProperty("channel", str(s, "store") != null && bool(s, "inStore") ? "STORE" : "ONLINE");
                // a purchase in a store has that store's address
                if ("STORE".equals(str(order, "channel"))) order.add("deliveryAddress", order.getAsJsonObject("deliveryPointOfService").get("address"));
                // a store purchase's lines carry the price it was paid at in their product
                if ("STORE".equals(str(order, "channel"))) for (JsonElement e : order.getAsJsonArray("entries"))
                    e.getAsJsonObject().getAsJsonObject("product").add("priceAtPurchase", e.getAsJsonObject().getAsJsonObject("basePrice").get("value"));
                order.addProperty("status", str(s, "status"));
                String date = s.getAsJsonObject().has("daysAgo")
                        ? Instant.now().minus((long) num(s, "daysAgo", 0), ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString() : str(s, "date");
                order.addProperty("created", date);
                order.addProperty("placed", date);
                order.add("cartState", cart);
                consignments(db, order);
                for (JsonElement c : order.getAsJsonArray("consignments")) {
                    JsonObject con = c.getAsJsonObject();
                    boolean delivered = "COMPLETED".equals(str(s, "status")) || "DELIVERED".equals(str(s, "status"));
                    con.addProperty("status", delivered ? "DELIVERED" : "SHIPPED");
                    // a shipped consignment has shipped its quantity, or what the seed item says ("shipped")
                    for (JsonElement e : con.getAsJsonArray("entries"))
                        for (JsonElement i : s.getAsJsonObject().getAsJsonArray("items"))
                            if (str(i, "product").equals(str(e.getAsJsonObject().getAsJsonObject("orderEntry").get("product"), "code")))
                                e.getAsJsonObject().addProperty("shippedQuantity", (int) num(i, "shipped", num(e, "quantity", 0)));
                    con.addProperty("canEvaluate", delivered && str(con, "shopId") != null);
                    if (!delivered) con.addProperty("trackingUrl", db.url("tracking/" + str(con, "code")));
                }
                db.orders.put(str(s, "code"), order);
            }
        }
    }

    // ---------------------------------------------------------------- payment page stand-in

    static String callback(Db db, Req r, String result) {
        String param = switch (result) { case "success" -> "successURL"; case "cancel" -> "cancelURL"; default -> "failureURL"; };
        if (r.q(param) != null) return r.q(param);
        JsonObject cfg = db.config.getAsJsonObject("remote").getAsJsonObject("WorldPayCallbacks");
        return str(cfg, switch (result) { case "success" -> "Success"; case "cancel" -> "Cancel"; default -> "Error"; });
    }

    static Res paymentPage(Db db, Req r) {
        JsonObject order = db.orders.get(r.v("code"));
        if (order == null) return Res.html("<html><body><h1>Unknown payment</h1></body></html>");
        StringBuilder keep = new StringBuilder();
        r.query.forEach((k, v) -> keep.append('&').append(k).append('=').append(URLEncoder.encode(v.get(0), StandardCharsets.UTF_8)));
        String base = "/payment/" + r.v("code") + "/result?result=";
        return Res.html("<html><head><title>Card payment</title></head><body><h1>Card payment</h1>"
                + "<p>Order " + r.v("code") + ": " + order.getAsJsonObject("amountToPay").get("formattedValue").getAsString() + "</p>"
                + "<form action='/payment/" + r.v("code") + "/result'><input type='hidden' name='result' value='success'>"
                + "<input id='card' name='card' value='4444333322221111'><button id='pay' type='submit'>Pay</button></form>"
                + "<a id='pay-link' href='" + base + "success" + keep + "'>Pay now</a> "
                + "<a id='cancel' href='" + base + "cancel" + keep + "'>Cancel</a></body></html>");
    }

    static Res paymentResult(Db db, Req r) {
        JsonObject order = db.orders.get(r.v("code"));
        if (order == null) return Res.error(404, "UnknownIdentifierError", "Order not found", r.v("code"));
        String result = r.q("result", "error");
        String card = r.q("card", "4444333322221111");
        if (result.equals("success") && !card.replaceAll("\\s", "").matches("\\d{12,19}")) result = "error";
        if ("PAYMENT_PENDING".equals(str(order, "status")))
            order.addProperty("status", result.equals("success") ? "PAYMENT_CAPTURED" : result.equals("cancel") ? "PAYMENT_PENDING" : "PAYMENT_NOT_AUTHORIZED");
        String url = callback(db, r, result);
        return Res.redirect(url + (url.contains("?") ? "&" : "?") + "orderCode=" + r.v("code") + "&paymentStatus=" + result.toUpperCase(Locale.ROOT));
    }
}
