/*
 * Drives a full account flow over real HTTP: it asks for an SMS code, registers with it, logs in
 * with a password, then fetches user data with the returned token. Requests are built as the app
 * builds them, as a form whose data field holds the AES-encrypted JSON of the parameters, plus a
 * token field. Replies are JSON envelopes whose code 1200 means success. post sends and parses,
 * data checks for success and decrypts, and map builds the parameters. The backend has to be
 * running before any request, which startBackend arranges through Backend.start.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miteren.koudai.utils.AesUtils;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

/** Register, login and user data through real HTTP at the app's own URLs, in the app's protocol. */
public class AccountFlowTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** posts like utils.OkgoUtil.post: form fields data = AES(JSON of params) and token */
    private static JsonObject post(String url, Map<String, String> params, String token) throws Exception {
        // Both values are URL-encoded in UTF-8 so the form body parses back; an empty token sends
        // token= with nothing after it.
        String form = "data=" + URLEncoder.encode(AesUtils.encrypt(new Gson().toJson(params)), "UTF-8")
                + "&token=" + URLEncoder.encode(token, "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            // Copies until read signals the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        return new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
    }

    private static JsonObject data(JsonObject envelope) {
        // Fails unless code is 1200, with the whole envelope as the failure message; the full
        // envelope text, not a single field, is what goes to getDecrypt.
        assertEquals(envelope.toString(), 1200, envelope.get("code").getAsInt());
        String plain = AesUtils.getDecrypt(envelope.toString());
        return new JsonParser().parse(plain).getAsJsonObject();
    }

    /**
     * Arguments are key, value pairs: map("phone", "1", "did", "d") gives {phone=1, did=d}. A
     * repeated key keeps its last value, and an odd count throws.
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void registerThenLoginThenUserData_wrongPasswordRefused() throws Exception {
        String phone = "13800138001";
        data(post("http://api.backend.example:81/phone_sms/", map("phone", phone), ""));
        // The code must already be recorded by the SMS request just made.
        String code = Backend.lastSmsCode(phone);
        assertNotNull(code);

        // a wrong code is refused, the right one registers
        JsonObject refused = post("http://api.backend.example:81/registered/",
                map("phone", phone, "ver_number", "000000".equals(code) ? "111111" : "000000",
                        "did", "dev1", "password", "secret12"), "");
        // The wrong code is chosen to differ from the real one, so 1500 here means refusal, not
        // chance.
        assertEquals(1500, refused.get("code").getAsInt());
        JsonObject registered = data(post("http://api.backend.example:81/registered/",
                map("phone", phone, "ver_number", code, "did", "dev1", "password", "secret12"), ""));
        assertEquals(phone, registered.get("phone").getAsString());

        JsonObject wrong = post("http://api.learning-app.example:81/password_login/",
                map("phone", phone, "password", "secret99", "did", "dev1", "client_version", "127", "cid", "0"), "");
        assertEquals(1500, wrong.get("code").getAsInt());
        assertEquals("密码错误", wrong.getAsJsonObject("statusInfo").get("message").getAsString());
        // A refused login carries an empty string as data, not an encrypted payload.
        assertEquals("", wrong.get("data").getAsString());

        JsonObject login = data(post("http://api.learning-app.example:81/password_login/",
                map("phone", phone, "password", "secret12", "did", "dev1", "client_version", "127", "cid", "0"), ""));
        String token = login.get("token").getAsString();
        assertNotEquals("", token);
        // Login must resolve to the same account id that registration returned.
        assertEquals(registered.get("id").getAsInt(), login.get("id").getAsInt());

        JsonObject user = data(post("http://api.service.example:81/us/index/",
                map("uid", login.get("id").getAsString()), token));
        assertEquals(phone, user.get("phone").getAsString());
        // A newly registered user starts at rank 0.
        assertEquals(0, user.get("rank").getAsInt());

        // a token that was never given out goes back to login
        assertEquals(5101, post("http://api.service.example:81/us/index/", map("uid", "1"), "bad").get("code").getAsInt());
    }
}
