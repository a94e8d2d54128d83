/*
 * Backend stand-in (not part of the app): what the app posts, kept in memory while the server runs
 * (users, tokens, SMS codes, use times, OSS objects, uploads). Nothing is written to disk.
 */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    public static class User {
        public int id;
        public String phone = "";
        public String password = "";
        public String nickname = "";
        public String avatar = "";
        /** 0: no VIP (the stand-in never sells VIP) */
        public int rank = 0;
        public String expires_date = "";
        public String did = "";
        public String unionid = "";
        public boolean tourist;
        public int sign_in_total;
        public int attention_number;
        public int integral;
        public int new_message_number;
        public boolean click_to_read;
    }

    /** one posted use time (TabActivity.postUseTime) */
    public static class UseTime {
        public final int uid;
        public final String date;
        public final int second;

        UseTime(int uid, String date, int second) {
            this.uid = uid;
            this.date = date;
            this.second = second;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static int nextId = 10001;
    private static final Map<Integer, User> USERS = new LinkedHashMap<>();
    private static final Map<String, User> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    static final List<UseTime> USE_TIMES = new ArrayList<>();
    /** OSS objects put by the app: "bucket/key" -> bytes */
    static final Map<String, byte[]> OSS = new ConcurrentHashMap<>();
    /** files uploaded by the app, served as static files: "upload/..." -> bytes */
    static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();

    public static synchronized User newUser() {
        User u = new User();
        u.id = nextId++;
        USERS.put(u.id, u);
        return u;
    }

    public static synchronized User userById(int id) {
        return USERS.get(id);
    }

    public static synchronized User userByPhone(String phone) {
        for (User u : USERS.values()) {
            if (!u.phone.isEmpty() && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public static synchronized User userByUnionid(String unionid) {
        for (User u : USERS.values()) {
            if (!u.unionid.isEmpty() && u.unionid.equals(unionid)) {
                return u;
            }
        }
        return null;
    }

    public static synchronized User touristByDid(String did) {
        for (User u : USERS.values()) {
            if (u.tourist && u.did.equals(did)) {
                return u;
            }
        }
        return null;
    }

    public static User userByToken(String token) {
        return token == null || token.isEmpty() ? null : TOKENS.get(token);
    }

    /** a new login token for the user */
    public static String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, u);
        return token;
    }

    public static void logout(String token) {
        TOKENS.remove(token);
    }

    /** generates and keeps a 6-digit code for the phone */
    public static String newSmsCode(String phone) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        SMS.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    public static String smsCode(String phone) {
        return SMS.get(phone);
    }

    /** true when the code is the one last sent to the phone; a matching code is used up */
    public static boolean useSmsCode(String phone, String code) {
        return code != null && !code.isEmpty() && SMS.remove(phone, code);
    }

    public static synchronized void addUseTime(int uid, String date, int second) {
        USE_TIMES.add(new UseTime(uid, date, second));
    }

    /** RegisterBean JSON: what login, register, bind and avatar answers carry */
    public static JsonObject registerBean(User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("token", token);
        o.addProperty("nickname", u.nickname);
        o.addProperty("phone", u.phone);
        o.addProperty("avatar", u.avatar);
        o.addProperty("rank", u.rank);
        o.addProperty("expires_date", u.expires_date);
        return o;
    }

    /** UserDataBean JSON: the person centre's user data */
    public static JsonObject userData(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("phone", u.phone);
        o.addProperty("avatar", u.avatar);
        o.addProperty("rank", u.rank);
        o.addProperty("expires_date", u.expires_date);
        o.addProperty("sign_in_total", u.sign_in_total);
        o.addProperty("attention_number", u.attention_number);
        o.addProperty("integral", u.integral);
        o.addProperty("new_message_number", u.new_message_number);
        o.addProperty("click_to_read", u.click_to_read);
        return o;
    }
}
