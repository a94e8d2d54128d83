/*
 * Backend stand-in (not part of the app): the start's paths besides the accounts -
 *   get_config: data/get_config.json, with the app-store review switch (android_huawei_check_switch)
 *     that the operators turn on while a store reviews the app: GuideActivity then opens the review
 *     screen (extracheckcontent.ExpandTestActivity). Off unless set (reviewSwitch, for tests);
 *   index: the recommend page of the home (RecommendMainFragment) for the token's user - member
 *     status from the user's rank, the study days of the last seven (posted use times) as the
 *     check-in count (at most 4), the schoolmate circle from data/team/circle/get_history_list.
 * The module states (universal/get_model_status), study targets (chinese/get_study_target), text
 * lists (chinese/get_text_list), textbooks and banners are answered from their data files.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Start {

    private static volatile int reviewSwitch;

    static void register(Map<String, Handler> routes) {
        routes.put("/get_config/", Start::config);
        routes.put("/index/", Start::recommend);
    }

    /** turns the review switch of get_config on ("1") or off ("0"); from any class loader, for tests */
    public static void reviewSwitch(String on) {
        try {
            Class<?> home = Class.forName(Start.class.getName(), true, ClassLoader.getSystemClassLoader());
            if (home != Start.class) {
                home.getMethod("reviewSwitch", String.class).invoke(null, on);
                return;
            }
        } catch (ReflectiveOperationException e) {
            // only this class loader has the stand-in
        }
        reviewSwitch = Integer.parseInt(on);
    }

    static Reply config(Call c) throws Exception {
        JsonObject config = read("data/get_config.json").getAsJsonObject();
        config.addProperty("android_huawei_check_switch", reviewSwitch);
        return Reply.ok(config);
    }

    // 推荐页：会员状态、最近七天打卡（学习）天数、校友圈动态
    static Reply recommend(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonObject o = new JsonObject();
        o.addProperty("member_status", u.rank);
        o.addProperty("member_status_content", u.rank == 0 ? "开通会员，解锁全部课程" : "会员有效期至" + u.expires_date);
        o.addProperty("expires_date", u.expires_date);
        o.addProperty("is_sign_in", false);
        o.addProperty("sign_in_integral", u.integral);
        o.addProperty("punch_the_clock", Math.min(4, studyDays(u.id)));
        JsonElement circle = read("data/team/circle/get_history_list/page=1.json").getAsJsonObject().get("list");
        o.add("circle_list", circle == null ? new JsonArray() : circle);
        return Reply.ok(o);
    }

    /** the days of the last seven (today included) with a posted use time above 0 */
    static int studyDays(int uid) {
        LocalDate first = LocalDate.now().minusDays(6);
        Set<String> days = new HashSet<>();
        synchronized (Store.class) {
            for (Store.UseTime t : Store.USE_TIMES) {
                try {
                    if (t.uid == uid && t.second > 0 && !LocalDate.parse(t.date).isBefore(first)) {
                        days.add(t.date);
                    }
                } catch (java.time.format.DateTimeParseException e) {
                    // a date the app did not write as yyyy-MM-dd is no study day
                }
            }
        }
        return days.size();
    }

    private static JsonElement read(String rel) throws Exception {
        File f = new File(Backend.dir(), rel);
        return new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }
}
