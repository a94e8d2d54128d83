/*
 * Backend stand-in (not part of the app): the answer of an API path before it is wrapped into the
 * app's envelope {code, statusInfo:{message}, data: AES(JSON)} (see Backend.envelope).
 * Codes: 1200 success; 1500 failure shown as a toast; 5101 bad token (back to login);
 * 5106 no phone bound (to BindPhoneActivity) - as utils.BaseUtil.loadMsg handles them.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Reply {
    public static final int OK = 1200;
    public static final int FAIL = 1500;
    public static final int BAD_TOKEN = 5101;
    public static final int NO_PHONE = 5106;

    public final int code;
    public final String message;
    /** the plain JSON that is encrypted into "data"; null for none */
    public final JsonElement data;

    public Reply(int code, String message, JsonElement data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /** success with data: a JsonElement, or any object that Gson turns into JSON */
    public static Reply ok(Object data) {
        JsonElement json = data instanceof JsonElement ? (JsonElement) data : Backend.GSON.toJsonTree(data);
        return new Reply(OK, "", json);
    }

    /** success with empty data {} */
    public static Reply ok() {
        return new Reply(OK, "", new JsonObject());
    }

    public static Reply fail(int code, String message) {
        return new Reply(code, message, null);
    }

    public static Reply fail(String message) {
        return fail(FAIL, message);
    }

    public static Reply badToken() {
        return fail(BAD_TOKEN, "登录已失效，请重新登录");
    }
}
