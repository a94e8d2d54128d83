/*
 * Backend stand-in (not part of the app): one decoded API request. The app (utils.OkgoUtil) sends
 * form fields (url-encoded, multipart, or the query of a GET): "data" = AES(JSON of the params),
 * "token" = the login token, files as multipart parts. params() is the decrypted JSON.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class Call {

    /** an uploaded multipart file */
    public static class Upload {
        public final String field;
        public final String fileName;
        public final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String host;
    /** the URL path with a leading and trailing slash, e.g. "/us/index/" */
    public final String path;
    /** the raw form fields (data, token, ...) */
    public final Map<String, String> form;
    /** the decrypted "data" JSON ({} when absent) */
    public final JsonObject params;
    /** the login token ("" when absent) */
    public final String token;
    public final Map<String, Upload> files = new LinkedHashMap<>();

    Call(String method, String host, String path, Map<String, String> form, JsonObject params) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.form = form;
        this.params = params;
        String t = form.get("token");
        this.token = t == null ? "" : t;
    }

    /** a param as text: from the decrypted data, else from the plain form fields; null if absent */
    public String param(String name) {
        JsonElement e = params.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return form.get(name);
    }

    /** a param as text, "" when absent */
    public String str(String name) {
        String v = param(name);
        return v == null ? "" : v.trim();
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** the logged-in user of the token, null when the token is unknown */
    public Store.User user() {
        return Store.userByToken(token);
    }

    /** the data file answer of this path (keyed by params, see Backend.dataFile), null if none */
    public JsonElement dataFile() throws Exception {
        return Backend.dataFile(this);
    }
}
