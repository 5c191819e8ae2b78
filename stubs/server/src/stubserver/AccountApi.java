/*
 * Stand-in backend: the config server, the OAuth token endpoint, users and their account
 * (loyalty card, agreements, gift cards, addresses, consents, saved cards) and the dynamic forms
 * with their step submit URLs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Main.Res;

import java.time.LocalDate;
import java.time.Period;
import java.util.Locale;
import java.util.Map;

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

class AccountApi {
    static final String POSTCODE = "^[A-Za-z]{1,2}[0-9][A-Za-z0-9]?\\s*[0-9][A-Za-z]{2}$";

    static void routes(Main m) {
        // ---- config server
        m.get("config/version.json", NONE, r -> {
            JsonObject v = m.db.config.getAsJsonObject("version").deepCopy();
            String min = Main.setting("stubserver.minVersionCode", "STUB_MIN_VERSION_CODE", null);
            if (min != null) v.add("Versions", a(o("HardMode", true, "Operator", "<", "AppVersion", Double.parseDouble(min))));
            return Res.json(o("config", v));
        });
        m.get("config/{version}/config.json", NONE, r -> {
            JsonObject c = m.db.config.getAsJsonObject("remote").deepCopy();
            c.addProperty("ConfigVersionName", r.v("version"));
            return Res.json(o("config", c));
        });
        m.get("config/translations/{file}", NONE, r -> {
            JsonObject t = m.db.config.getAsJsonObject("translations").deepCopy();
            t.addProperty("translations_version", r.v("file").replace(".json", ""));
            return Res.json(t);
        });

        // ---- OAuth
        m.post("occ/authorizationserver/oauth/token", NONE, r -> token(m.db, r.json()));

        // ---- users
        m.post(OCC + "users", ANY, r -> register(m.db, r.json(), r.user));
        m.get(OCC + "users/{u}", USER, r -> Res.json(m.db.userJson(r.user)));
        m.put(OCC + "users/{u}", USER, r -> {
            JsonObject body = r.json();
            for (String k : new String[]{"firstName", "lastName", "titleCode", "dateOfBirth", "phone"})
                if (body.has(k)) r.user.add(k, body.get(k));
            return Res.ok();
        });
        // The account is removed from Db outright and its tokens revoked, so the same e-mail can
        // register again at once. The OCC service closes the account instead.
        m.delete(OCC + "users/{u}", USER, r -> {
            String uid = str(r.user, "uid");
            m.db.users.remove(uid);
            m.db.revokeTokens(uid);
            return Res.ok();
        });
        m.put(OCC + "users/{u}/login", USER, r -> changeLogin(m.db, r.user, merged(r)));
        m.put(OCC + "users/{u}/password", USER, r -> {
            JsonObject b = merged(r);
            String old = first(b, "old", "oldPassword", "currentPassword");
            String neu = first(b, "new", "newPassword", "password");
            if (!str(r.user, "password").equals(old)) return Res.error(400, "PasswordMismatchError", "Old password is incorrect", "old");
            if (neu == null || neu.length() < 6) return Res.error(400, "ValidationError", "Password too short", "new");
            r.user.addProperty("password", neu);
            m.db.revokeTokens(str(r.user, "uid"));
            return Res.ok();
        });
        m.get(OCC + "users/{u}/giftcards", USER, r -> {
            JsonArray cards = new JsonArray();
            String filter = r.q("giftCardStatusFilter");
            for (JsonElement n : arr(r.user, "giftCards")) {
                JsonObject g = m.db.giftCards.get(n.getAsString());
                if (g == null) continue;
                String status = num(g, "balance", 0) > 0 ? "ACTIVE" : "REDEEMED";
                if (filter == null || filter.equalsIgnoreCase(status) || "ALL".equalsIgnoreCase(filter))
                    cards.add(giftCard(g));
            }
            return Res.json(o("giftCards", cards));
        });
        m.post(OCC + "users/{u}/loyalty", USER, r -> attachCard(m.db, r.user, first(merged(r), "cardNumber", "loyaltyCardNumber", "card")));
        m.post(OCC + "users/{u}/loyalty/digital", USER, r -> {
            if (bool(r.user, "loyalty")) return Res.error(400, "LoyaltyError", "Account already has a card");
            r.user.addProperty("cardNumber", newCardNumber(m.db));
            r.user.addProperty("digitalCard", true);
            r.user.addProperty("loyalty", true);
            return Res.json(m.db.userJson(r.user));
        });
        m.post(OCC + "users/{u}/loyalty/physical", USER, r -> {
            // Lost or stolen card: the old number is blocked and a replacement keeps the points
            if (!bool(r.user, "loyalty")) return Res.error(400, "LoyaltyError", "No card to replace");
            String given = first(merged(r), "cardNumber", "newCardNumber");
            if (given != null && !given.matches("\\d{16}")) return Res.error(400, "ValidationError", "Invalid card number", "cardNumber");
            arr(r.user, "blockedCards").add(str(r.user, "cardNumber"));
            r.user.addProperty("cardNumber", given != null ? given : newCardNumber(m.db));
            r.user.addProperty("digitalCard", given == null);
            return Res.json(m.db.userJson(r.user));
        });
        m.post(OCC + "{u}/claimpoints", USER, r -> claimPoints(m.db, r.user, merged(r)));
        m.get(OCC + "users/{u}/agreements", USER, r -> Res.json(agreements(m.db, r.user)));
        m.post(OCC + "users/{u}/agreements", USER, r -> {
            JsonObject body = r.json();
            r.user.addProperty("acceptedPrivacyVersion", str(m.db.config.getAsJsonObject("agreements"), "privacyPolicyVersion"));
            if (body.has("marketingInfo")) r.user.addProperty("marketingInfo", bool(body, "marketingInfo"));
            return Res.json(agreements(m.db, r.user));
        });
        m.post(OCC + "users/{u}/verifyDateOfBirth", USER, r -> {
            String given = first(merged(r), "dateOfBirth", "dob", "birthDate");
            String stored = str(r.user, "dateOfBirth");
            String result;
            if (stored == null && given == null) result = "INVALID";
            else if (given != null && stored != null && !given.equals(stored)) result = "MISMATCH";
            else {
                LocalDate dob = LocalDate.parse(given != null ? given : stored);
                result = Period.between(dob, LocalDate.now()).getYears() >= 18 ? "SUCCESS" : "INVALID";
                if (stored == null) r.user.addProperty("dateOfBirth", given);
            }
            if (result.equals("SUCCESS")) r.user.addProperty("ageVerified", true);
            return Res.json(o("result", result, "ageVerified", bool(r.user, "ageVerified")));
        });
        // No mail is sent. For a known account, an entry with a fresh token is only appended to
        // db.mails, where the OCC service would e-mail the reset link.
        m.post(OCC + "forgottenpasswordtokens", ANY, r -> {
            String uid = first(merged(r), "userId", "email", "uid", "login");
            // The answer is the same whether the account exists or not; only a known one gets a mail
            if (uid != null && m.db.users.containsKey(uid.toLowerCase(Locale.ROOT)))
                m.db.mails.add(o("to", uid.toLowerCase(Locale.ROOT), "type", "forgottenPassword", "token", Db.uuid()));
            return Res.ok();
        });

        // ---- addresses
        m.get(OCC + "users/{u}/addresses", USER, r -> Res.json(o("addresses", addresses(r.user, "shippingAddress"))));
        m.get(OCC + "users/{u}/addresses/billing", USER, r -> Res.json(o("addresses", addresses(r.user, "billingAddress"))));
        m.post(OCC + "users/{u}/addresses/verification", ANY, r -> Res.json(verify(m.db, r.json())));
        m.post(OCC + "users/{u}/addresses", USER, r -> {
            JsonObject body = r.json();
            String missing = missing(body);
            if (missing != null) return Res.error(400, "ValidationError", "Field is required", missing);
            JsonObject addr = body.deepCopy();
            addr.addProperty("id", "A" + m.db.newId());
            if (!addr.has("shippingAddress")) addr.addProperty("shippingAddress", !bool(addr, "billingAddress"));
            JsonArray list = arr(r.user, "addresses");
            if (list.isEmpty()) addr.addProperty("defaultAddress", true);
            if (bool(addr, "defaultAddress")) for (JsonElement a : list) a.getAsJsonObject().addProperty("defaultAddress", false);
            list.add(addr);
            return Res.created(Db.address(addr));
        });
        m.patch(OCC + "users/{u}/addresses/{id}", USER, r -> {
            JsonObject addr = findAddress(r.user, r.v("id"));
            if (addr == null) return Res.error(404, "UnknownIdentifierError", "Address not found", r.v("id"));
            JsonObject body = r.json();
            if (bool(body, "defaultAddress")) for (JsonElement a : arr(r.user, "addresses")) a.getAsJsonObject().addProperty("defaultAddress", false);
            for (Map.Entry<String, JsonElement> e : body.entrySet()) if (!e.getKey().equals("id")) addr.add(e.getKey(), e.getValue());
            return Res.ok();
        });
        m.delete(OCC + "users/{u}/addresses/{id}", USER, r -> {
            JsonObject addr = findAddress(r.user, r.v("id"));
            if (addr == null) return Res.error(404, "UnknownIdentifierError", "Address not found", r.v("id"));
            arr(r.user, "addresses").remove(addr);
            JsonArray rest = arr(r.user, "addresses");
            if (bool(addr, "defaultAddress") && !rest.isEmpty()) rest.get(0).getAsJsonObject().addProperty("defaultAddress", true);
            return Res.ok();
        });

        // ---- consents
        m.get(OCC + "users/{u}/consenttemplates", USER, r -> Res.json(o("consentTemplates", consents(m.db, r.user))));
        m.get(OCC + "users/{u}/consentgroups", USER, r -> Res.json(o("consentTemplateGroups", m.db.config.getAsJsonArray("consentGroups"))));
        m.post(OCC + "users/{u}/consents", USER, r -> {
            JsonObject given = o();
            if (r.user.has("consents")) given = r.user.getAsJsonObject("consents");
            JsonObject body = r.json();
            if (body.has("consentTemplates")) for (JsonElement t : body.getAsJsonArray("consentTemplates")) {
                JsonElement current = t.getAsJsonObject().get("currentConsent");
                boolean on = current != null && current.isJsonObject() && current.getAsJsonObject().has("active") ? bool(current, "active")
                        : current != null && current.isJsonObject() && str(current, "consentWithdrawnDate") == null
                        || bool(t, "given") || bool(t, "consentGiven");
                given.addProperty(str(t, "id"), on);
            }
            r.user.add("consents", given);
            return Res.json(o("consentTemplates", consents(m.db, r.user)));
        });

        // ---- saved payment cards
        m.get(OCC + "users/{u}/paymentdetails", USER, r -> {
            JsonArray out = new JsonArray();
            boolean savedOnly = !"false".equals(r.q("saved"));
            for (JsonElement p : arr(r.user, "paymentDetails")) if (!savedOnly || !p.getAsJsonObject().has("saved") || bool(p, "saved")) out.add(p);
            return Res.json(o("payments", out));
        });
        m.put(OCC + "users/{u}/paymentdetails/{id}", USER, r -> {
            JsonObject card = findById(arr(r.user, "paymentDetails"), r.v("id"));
            if (card == null) return Res.error(404, "UnknownIdentifierError", "Payment details not found", r.v("id"));
            JsonObject body = r.json();
            if (bool(body, "defaultPayment")) for (JsonElement p : arr(r.user, "paymentDetails")) p.getAsJsonObject().addProperty("defaultPayment", false);
            for (Map.Entry<String, JsonElement> e : body.entrySet()) if (!e.getKey().equals("id")) card.add(e.getKey(), e.getValue());
            return Res.ok();
        });
        m.delete(OCC + "users/{u}/paymentdetails/{id}", USER, r -> {
            JsonObject card = findById(arr(r.user, "paymentDetails"), r.v("id"));
            if (card == null) return Res.error(404, "UnknownIdentifierError", "Payment details not found", r.v("id"));
            arr(r.user, "paymentDetails").remove(card);
            return Res.ok();
        });

        // ---- forms and their step submit URLs
        m.get(OCC + "forms/{formId}", ANY, r -> {
            JsonObject form = Forms.form(m.db, r.v("formId"));
            return form == null ? Res.error(404, "UnknownIdentifierError", "Form not found", r.v("formId")) : Res.json(form);
        });
        m.post(OCC + "forms/{formId}/steps/{step}", ANY, r -> Forms.validate(m.db, r.v("formId"), Integer.parseInt(r.v("step")), r.json()));
    }

    // ---------------------------------------------------------------- helpers

    /** Query parameters and body fields together (OCC takes some of these either way). */
    static JsonObject merged(Main.Req r) {
        JsonObject b = r.json();
        r.query.forEach((k, v) -> { if (!b.has(k)) b.addProperty(k, v.get(0)); });
        return b;
    }

    static String first(JsonObject o, String... keys) {
        for (String k : keys) if (str(o, k) != null && !str(o, k).isEmpty()) return str(o, k);
        return null;
    }

    static Res token(Db db, JsonObject f) {
        String clientId = str(f, "client_id");
        JsonObject client = clientId == null ? null : db.clients.getAsJsonObject(clientId);
        if (client == null || !str(client, "secret").equals(str(f, "client_secret")))
            return oauthError(401, "invalid_client", "Bad client credentials");
        String grant = String.valueOf(str(f, "grant_type"));
        Db.Token t;
        switch (grant) {
            case "client_credentials" -> t = db.issue(null);
            case "password" -> {
                String uid = String.valueOf(str(f, "username")).trim().toLowerCase(Locale.ROOT);
                JsonObject user = db.users.get(uid);
                if (user == null || !str(user, "password").equals(str(f, "password")))
                    return oauthError(400, "invalid_grant", "Bad credentials");
                t = db.issue(uid);
            }
            case "refresh_token" -> {
                Db.Token old = db.refreshTokens.remove(String.valueOf(str(f, "refresh_token")));
                if (old == null || !db.users.containsKey(old.uid)) return oauthError(400, "invalid_grant", "Invalid refresh token");
                db.tokens.remove(old.access);
                t = db.issue(old.uid);
            }
            default -> { return oauthError(400, "unsupported_grant_type", "Unsupported grant type: " + grant); }
        }
        return Res.json(o("access_token", t.access, "token_type", "bearer", "refresh_token", t.refresh,
                "expires_in", Db.tokenSeconds(), "scope", t.uid == null ? "basic openid" : "basic openid customer",
                "tokenAuthType", t.uid == null ? "GUEST" : "USER"));
    }

    static Res oauthError(int status, String error, String description) {
        Res r = Res.json(o("error", error, "error_description", description));
        r.status = status;
        return r;
    }

    /** A new account; or, for the account's owner signed in (the registration's next step), the account completed. */
    static Res register(Db db, JsonObject b, JsonObject signedIn) {
        String uid = first(b, "uid", "email", "login", "userId");
        String password = first(b, "password", "pwd");
        if (uid == null || !uid.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Res.error(400, "ValidationError", "Invalid e-mail address", "uid");
        uid = uid.toLowerCase(Locale.ROOT);
        if (password == null || password.length() < 6) return Res.error(400, "ValidationError", "Password too short", "password");
        if (db.users.containsKey(uid) && db.users.get(uid) != signedIn) return Res.error(400, "DuplicateUidError", "User already exists", "uid");
        if (db.users.containsKey(uid)) {
            for (String k : new String[]{"titleCode", "phone", "mobileNumber"}) if (first(b, k) != null) signedIn.addProperty(k, first(b, k));
            addAddress(db, signedIn, b);
            return Res.created(db.userJson(signedIn));
        }
        String card = first(b, "cardNumber", "loyaltyCardNumber");
        if (card != null && cardInUse(db, card)) return Res.error(400, "LoyaltyError", "Card already registered", "cardNumber");
        JsonObject user = o("uid", uid, "password", password, "firstName", first(b, "firstName"), "lastName", first(b, "lastName"),
                "titleCode", first(b, "titleCode"), "dateOfBirth", first(b, "dateOfBirth"), "phone", first(b, "phone", "mobileNumber"),
                "customerId", "C" + db.newId(), "points", 0, "tier", "BASE", "addresses", new JsonArray(),
                "acceptedPrivacyVersion", str(db.config.getAsJsonObject("agreements"), "privacyPolicyVersion"));
        if (card != null) {
            user.addProperty("cardNumber", card);
            user.addProperty("loyalty", true);
        } else if (bool(b, "digitalCard") || bool(b, "requestDigitalCard") || bool(b, "loyalty")) {
            user.addProperty("cardNumber", newCardNumber(db));
            user.addProperty("digitalCard", true);
            user.addProperty("loyalty", true);
        }
        addAddress(db, user, b);
        db.users.put(uid, user);
        return Res.created(db.userJson(user));
    }

    /** The registration's address (an address object, or its lines among the fields), with the account's names, as its default delivery address. */
    static void addAddress(Db db, JsonObject user, JsonObject b) {
        JsonObject addr = b.has("address") && b.get("address").isJsonObject() ? b.getAsJsonObject("address").deepCopy() : o();
        for (String k : new String[]{"line1", "line2", "building", "town", "county", "postalCode", "country"}) if (!addr.has(k) && first(b, k) != null) addr.addProperty(k, first(b, k));
        if (str(addr, "line1") == null) return;
        for (String k : new String[]{"titleCode", "firstName", "lastName", "phone"}) if (!addr.has(k) && str(user, k) != null) addr.addProperty(k, str(user, k));
        addr.addProperty("id", "A" + db.newId());
        for (JsonElement a : arr(user, "addresses")) a.getAsJsonObject().addProperty("defaultAddress", false);
        addr.addProperty("defaultAddress", true);
        addr.addProperty("shippingAddress", true);
        arr(user, "addresses").add(addr);
    }

    static Res changeLogin(Db db, JsonObject user, JsonObject b) {
        String newLogin = first(b, "newEmail", "newLogin", "email", "login", "uid");
        if (!str(user, "password").equals(first(b, "password"))) return Res.error(400, "PasswordMismatchError", "Password is incorrect", "password");
        if (newLogin == null || !newLogin.contains("@")) return Res.error(400, "ValidationError", "Invalid e-mail address", "newEmail");
        newLogin = newLogin.toLowerCase(Locale.ROOT);
        if (db.users.containsKey(newLogin)) return Res.error(400, "DuplicateUidError", "User already exists", "newEmail");
        String old = str(user, "uid");
        db.users.remove(old);
        db.revokeTokens(old);
        user.addProperty("uid", newLogin);
        db.users.put(newLogin, user);
        return Res.ok();
    }

    static boolean cardInUse(Db db, String card) {
        return db.users.values().stream().anyMatch(u -> card.equals(str(u, "cardNumber")));
    }

    static String newCardNumber(Db db) {
        String n;
        do n = String.format("6338%012d", db.seq.incrementAndGet()); while (cardInUse(db, n));
        return n;
    }

    static Res attachCard(Db db, JsonObject user, String card) {
        if (card == null || !card.matches("\\d{16}")) return Res.error(400, "ValidationError", "Invalid card number", "cardNumber");
        if (cardInUse(db, card)) return Res.error(400, "LoyaltyError", "Card already registered to another account", "cardNumber");
        JsonObject known = db.config.getAsJsonObject("unregisteredCards");
        user.addProperty("cardNumber", card);
        user.addProperty("loyalty", true);
        user.addProperty("digitalCard", false);
        if (known != null && known.has(card)) user.addProperty("points", num(user, "points", 0) + known.get(card).getAsInt());
        return Res.json(db.userJson(user));
    }

    static Res claimPoints(Db db, JsonObject user, JsonObject b) {
        String receipt = first(b, "receiptNumber", "transactionId", "receipt");
        double amount;
        try { amount = Double.parseDouble(first(b, "amount", "totalAmount", "transactionAmount")); } catch (Exception e) { amount = -1; }
        if (receipt == null) return Res.error(400, "ValidationError", "Receipt number is required", "receiptNumber");
        if (amount <= 0) return Res.error(400, "ValidationError", "Amount is required", "amount");
        JsonArray claimed = arr(user, "claimedReceipts");
        if (claimed.contains(new com.google.gson.JsonPrimitive(receipt))) return Res.error(400, "ClaimPointsError", "Points already claimed for this receipt", "receiptNumber");
        claimed.add(receipt);
        int points = (int) Math.floor(amount * 4);
        user.addProperty("points", num(user, "points", 0) + points);
        return Res.json(o("status", "SUCCESS", "pointsClaimed", points, "pointsBalance", String.valueOf((long) num(user, "points", 0)), "receiptNumber", receipt,
                "responseMessage", points + " points from receipt " + receipt + " have been added to your card."));
    }

    static JsonObject agreements(Db db, JsonObject user) {
        JsonObject cfg = db.config.getAsJsonObject("agreements");
        String current = str(cfg, "privacyPolicyVersion");
        return o("privacyUpdateRequired", !current.equals(str(user, "acceptedPrivacyVersion")), "privacyPolicyVersion", current,
                "acceptedPrivacyPolicyVersion", str(user, "acceptedPrivacyVersion"), "privacyPolicyUrl", str(cfg, "privacyPolicyUrl"),
                "marketingInfo", bool(user, "marketingInfo"));
    }

    static JsonObject giftCard(JsonObject g) {
        double balance = num(g, "balance", 0);
        return o("cardNumber", str(g, "number"), "balance", Db.price(balance), "status", balance > 0 ? "ACTIVE" : "REDEEMED", "expiryDate", str(g, "expiry"));
    }

    static JsonArray addresses(JsonObject user, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement a : arr(user, "addresses")) {
            boolean billing = bool(a, "billingAddress");
            boolean shipping = !a.getAsJsonObject().has("shippingAddress") || bool(a, "shippingAddress");
            if (kind.equals("billingAddress") ? billing : shipping) out.add(Db.address(a.getAsJsonObject()));
        }
        return out;
    }

    static JsonObject findAddress(JsonObject user, String id) {
        return findById(arr(user, "addresses"), id);
    }

    static JsonObject findById(JsonArray list, String id) {
        for (JsonElement e : list) if (id.equals(str(e, "id"))) return e.getAsJsonObject();
        return null;
    }

    static String missing(JsonObject a) {
        for (String k : new String[]{"firstName", "lastName", "line1", "town", "postalCode"}) if (str(a, k) == null || str(a, k).isBlank()) return k;
        return null;
    }

    /**
     * Address verification: rejects missing fields and bad post codes, suggests the normalised form. A post code
     * without address lines is a search: the known addresses at that post code (and country, when given).
     */
    static JsonObject verify(Db db, JsonObject a) {
        String missing = missing(a);
        String pc = str(a, "postalCode");
        String iso = a.has("country") && a.get("country").isJsonObject() ? str(a.get("country"), "isocode") : null;
        if (str(a, "line1") == null && pc != null && pc.trim().matches(POSTCODE)) {
            JsonArray found = new JsonArray();
            for (JsonElement e : db.storesData.getAsJsonArray("addresses"))
                if (compact(str(e, "postalCode")).equals(compact(pc)) && (iso == null || iso.equals(str(e, "country")))) found.add(Db.address(e.getAsJsonObject()));
            return o("decision", found.isEmpty() ? "REJECT" : "REVIEW", "suggestedAddresses", found);
        }
        if (missing != null || !pc.trim().matches(POSTCODE))
            return o("decision", "REJECT", "errors", o("errors", a(o("type", "ValidationError", "subject", missing != null ? missing : "postalCode",
                    "message", missing != null ? "Field is required" : "Invalid post code"))), "suggestedAddresses", new JsonArray());
        String compact = compact(pc);
        String normal = compact.substring(0, compact.length() - 3) + " " + compact.substring(compact.length() - 3);
        String town = str(a, "town").trim();
        String niceTown = town.isEmpty() ? town : Character.toUpperCase(town.charAt(0)) + town.substring(1).toLowerCase(Locale.ROOT);
        if (normal.equals(pc) && niceTown.equals(town)) return o("decision", "ACCEPT", "suggestedAddresses", new JsonArray());
        JsonObject suggestion = a.deepCopy();
        suggestion.addProperty("postalCode", normal);
        suggestion.addProperty("town", niceTown);
        return o("decision", "REVIEW", "suggestedAddresses", a(Db.address(suggestion)));
    }

    static String compact(String postCode) {
        return postCode.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
    }

    static JsonArray consents(Db db, JsonObject user) {
        JsonArray out = new JsonArray();
        JsonObject given = user.has("consents") ? user.getAsJsonObject("consents") : o();
        for (JsonElement t : db.config.getAsJsonArray("consentTemplates")) {
            JsonObject c = t.getAsJsonObject().deepCopy();
            String id = str(c, "id");
            // Both consent dates are fixed strings, whenever the consent was given or withdrawn.
            // The OCC service reports the actual times.
            if (given.has(id)) c.add("currentConsent", given.get(id).getAsBoolean()
                    ? o("code", "CONSENT-" + id, "active", true, "consentGivenDate", "2024-01-01T00:00:00+0000")
                    : o("code", "CONSENT-" + id, "active", false, "consentGivenDate", "2024-01-01T00:00:00+0000", "consentWithdrawnDate", "2024-01-02T00:00:00+0000"));
            out.add(c);
        }
        return out;
    }
}
