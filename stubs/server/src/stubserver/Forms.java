/*
 * Stand-in backend: dynamic form definitions. The seed file describes each form compactly
 * (fields with required/pattern/length); this expands them into the form JSON the app reads
 * (com.gartetra.asw.consumer2.forms.models) and validates the values a step posts to its submit URL.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static stubserver.Db.a;
import static stubserver.Db.bool;
import static stubserver.Db.o;
import static stubserver.Db.str;

class Forms {
    static JsonObject form(Db db, String id) {
        JsonObject spec = db.forms.getAsJsonObject(id);
        if (spec == null) return null;
        JsonArray steps = new JsonArray();
        int n = 0;
        for (JsonElement s : spec.getAsJsonArray("steps")) {
            JsonArray fields = new JsonArray();
            for (JsonElement f : fields(db, s.getAsJsonObject())) fields.add(field(f.getAsJsonObject()));
            String submit = "forms/" + id + "/steps/" + n++;
            // a "local" step has no submit of its own: the app checks it and sends the form itself
            steps.add(o("title", str(s, "title"), "subtitle", str(s, "subtitle"), "description1", str(s, "description"),
                    "popUp", bool(s, "popUp"), "submit", bool(s, "local") ? null : submit, "fields", fields));
        }
        return o("id", id, "steps", steps, "submit", str(spec, "submit"), "submitMethod", str(spec, "submitMethod") == null ? "POST" : str(spec, "submitMethod"));
    }

    /** A step's fields; a string names a shared field set under "_fieldsets". */
    static JsonArray fields(Db db, JsonObject step) {
        JsonElement f = step.get("fields");
        return f.isJsonArray() ? f.getAsJsonArray() : db.forms.getAsJsonObject("_fieldsets").getAsJsonArray(f.getAsString());
    }

    static JsonObject field(JsonObject f) {
        JsonArray constraints = new JsonArray();
        if (bool(f, "required")) constraints.add(o("type", "REQUIRED", "errorMessage", "This field is required", "parameters", o(), "deferred", false));
        if (str(f, "pattern") != null) constraints.add(o("type", "PATTERN", "errorMessage", str(f, "patternMessage") == null ? "Invalid format" : str(f, "patternMessage"),
                "parameters", o("regex", str(f, "pattern")), "deferred", false));
        if (f.has("min") || f.has("max")) constraints.add(o("type", "LENGTH", "errorMessage", "Invalid length",
                "parameters", o("min", f.get("min"), "max", f.get("max")), "deferred", false));
        if (f.has("minAge")) constraints.add(o("type", "AGE_VERIFICATION", "errorMessage", "You must be " + str(f, "minAge") + " or over",
                "parameters", o("min", f.get("minAge")), "deferred", false));
        if (str(f, "equalsTo") != null) constraints.add(o("type", "EQUALS_TO", "errorMessage", "Values do not match",
                "parameters", o("fieldCompare", str(f, "equalsTo")), "deferred", false));
        if ("CHECKBOX".equals(str(f, "type")) && bool(f, "mustAccept")) constraints.add(o("type", "ASSERT_TRUE", "errorMessage", "Please accept", "parameters", o(), "deferred", false));
        JsonArray values = null;
        if (f.has("values")) {
            values = new JsonArray();
            for (JsonElement v : f.getAsJsonArray("values")) {
                String s = v.getAsString();
                String[] nl = s.split("\\|", 2);
                values.add(o("name", nl[0], "label", nl.length > 1 ? nl[1] : nl[0]));
            }
        }
        JsonArray nested = null;
        if (f.has("fields")) {
            nested = new JsonArray();
            for (JsonElement c : f.getAsJsonArray("fields")) nested.add(field(c.getAsJsonObject()));
        }
        String name = str(f, "name");
        return o("name", name, "type", str(f, "type") == null ? "TEXT" : str(f, "type"), "label", str(f, "label"), "title", str(f, "label"),
                "placeholder", str(f, "placeholder"), "description", str(f, "description"), "readOnly", bool(f, "readOnly"),
                "dtoFields", a(str(f, "dto") == null ? name : str(f, "dto")), "defaultValue", str(f, "default"),
                "constraints", constraints, "values", values, "fields", nested, "dateFormat", str(f, "dateFormat"),
                "tr35DateFormat", str(f, "dateFormat"), "whenDefined", f.get("whenDefined"), "mask", str(f, "mask"));
    }

    /** Validates the posted values of one step against its field rules and the server-side checks. */
    static Main.Res validate(Db db, String formId, int step, JsonObject body) {
        JsonObject spec = db.forms.getAsJsonObject(formId);
        if (spec == null || step >= spec.getAsJsonArray("steps").size())
            return Main.Res.error(404, "UnknownIdentifierError", "Form step not found", formId + "/" + step);
        Map<String, String> values = new LinkedHashMap<>();
        flatten("", body, values);
        JsonArray errors = new JsonArray();
        for (JsonElement fe : fields(db, spec.getAsJsonArray("steps").get(step).getAsJsonObject())) {
            JsonObject f = fe.getAsJsonObject();
            String key = str(f, "dto") == null ? str(f, "name") : str(f, "dto");
            String v = values.get(key);
            if (v == null) v = values.get(str(f, "name"));
            boolean empty = v == null || v.isBlank();
            if (bool(f, "required") && empty) errors.add(error(key, "This field is required"));
            else if (!empty && str(f, "pattern") != null && !v.matches(str(f, "pattern"))) errors.add(error(key, "Invalid format"));
            else if (!empty && f.has("min") && v.length() < f.get("min").getAsInt()) errors.add(error(key, "Too short"));
            else if (!empty && f.has("max") && v.length() > f.get("max").getAsInt()) errors.add(error(key, "Too long"));
            else if (!empty && ("uid".equals(key) || "email".equals(key)) && bool(f, "unique") && db.users.containsKey(v.toLowerCase(Locale.ROOT)))
                errors.add(error(key, "An account with this e-mail already exists"));
            else if (!empty && "LOYALTY_CARD".equals(str(f, "type")) && AccountApi.cardInUse(db, v))
                errors.add(error(key, "This card is already registered"));
            else if (!empty && str(f, "equalsTo") != null && !v.equals(values.get(str(f, "equalsTo")))) errors.add(error(key, "Values do not match"));
        }
        if (!errors.isEmpty()) {
            Main.Res r = Main.Res.json(o("errors", errors));
            r.status = 400;
            return r;
        }
        return Main.Res.ok();
    }

    static JsonObject error(String subject, String message) {
        return o("type", "ValidationError", "subject", subject, "subjectType", "parameter", "reason", "invalid", "message", message);
    }

    static void flatten(String prefix, JsonObject o, Map<String, String> into) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String k = prefix.isEmpty() ? e.getKey() : prefix + "." + e.getKey();
            if (e.getValue().isJsonObject()) flatten(k, e.getValue().getAsJsonObject(), into);
            else if (e.getValue().isJsonPrimitive()) into.put(k, e.getValue().getAsString());
        }
    }
}
