/*
 * Backend stand-in (not part of the app): English listening practice and the reading practice
 * (englishmodels.listenprictice, englishmodels.enreadingprictice). The content (units, articles,
 * their topics with true_result) comes from the data files; what the screens post is graded here
 * against those topics, kept in memory per user, and read back:
 *   /english/listen/post_history/        u_id, second, result_list [{id, result, is_true}]: graded unit
 *                                        (EnListenPricticeListBean: fraction, list[].is_right, topic_list[].test_result)
 *   /english/listen/get_history/         u_id: the user's kept result of the unit
 *   /english/listen/get_ranking/         u_id: every user's kept score of the unit, best first (RankListBean)
 *   /english/listen/get_unit_list/       the units of data/english/listen/get_unit_list with the user's is_todo, fraction
 *   /universal/read_train/post_history/  rid, second, result_list: graded article (EnReadingPricticeDetailBean)
 *   /universal/read_train/get_history/   tid: the user's kept result of the article
 *   /universal/read_train/get_ranking/   tid: every user's kept score of the article, best first
 *   /universal/read_train/index/         the articles of data/universal/read_train/index with the user's fraction, second
 *   /us/attention/                       uid: the token's user follows that user (rankings show is_attention);
 *                                        registered only when no other part has registered the path
 * A topic counts right when the posted result matches its true_result in the form the app's answer
 * views post (single choice: the option; fill-blank: answers joined by ","; order: words joined by
 * "^"); for other topic types the posted is_true is taken. Unanswered topics count wrong; the score
 * (fraction) is right topics / all topics * 100, rounded.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EnListenReading {

    /** a kept result: the graded answer, its score and time */
    static class Result {
        final int uid;
        final JsonObject answer;
        final int fraction;
        final int second;

        Result(int uid, JsonObject answer, int fraction, int second) {
            this.uid = uid;
            this.answer = answer;
            this.fraction = fraction;
            this.second = second;
        }
    }

    /** "listen:<u_id>" or "read:<rid>" -> uid -> the user's last result */
    private static final Map<String, Map<Integer, Result>> RESULTS = new LinkedHashMap<>();
    /** uid -> the uids the user follows */
    private static final Map<Integer, Set<Integer>> FOLLOWS = new LinkedHashMap<>();

    static void register(Map<String, Handler> routes) {
        routes.put("/english/listen/post_history/", EnListenReading::listenPost);
        routes.put("/english/listen/get_history/", c -> history(c, "listen:" + c.str("u_id")));
        routes.put("/english/listen/get_ranking/", c -> ranking(c, "listen:" + c.str("u_id")));
        routes.put("/english/listen/get_unit_list/", EnListenReading::listenUnits);
        routes.put("/universal/read_train/post_history/", EnListenReading::readPost);
        routes.put("/universal/read_train/get_history/", c -> history(c, "read:" + c.str("tid")));
        routes.put("/universal/read_train/get_ranking/", c -> ranking(c, "read:" + c.str("tid")));
        routes.put("/universal/read_train/index/", EnListenReading::readIndex);
        routes.putIfAbsent("/us/attention/", EnListenReading::attention);
    }

    // 听力训练提交：按单元的题目批改
    static Reply listenPost(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonElement unit = content(c, "/english/listen/get_unit_info/", "u_id", c.str("u_id"));
        if (unit == null || !unit.isJsonObject()) {
            return Reply.fail("该单元不存在");
        }
        JsonObject answer = unit.getAsJsonObject().deepCopy();
        Map<Integer, JsonObject> posted = posted(c);
        int right = 0;
        int all = 0;
        for (JsonElement big : answer.getAsJsonArray("list")) {
            boolean bigRight = true;
            for (JsonElement topic : big.getAsJsonObject().getAsJsonArray("topic_list")) {
                boolean r = grade(topic.getAsJsonObject(), posted);
                bigRight &= r;
                right += r ? 1 : 0;
                all++;
            }
            big.getAsJsonObject().addProperty("is_right", bigRight);
        }
        return keep(c, u, "listen:" + c.str("u_id"), answer, right, all);
    }

    // 阅读训练提交：按文章的题目批改
    static Reply readPost(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonElement article = content(c, "/universal/read_train/get_topic/", "rid", c.str("rid"));
        if (article == null || !article.isJsonObject()) {
            return Reply.fail("该文章不存在");
        }
        JsonObject answer = article.getAsJsonObject().deepCopy();
        Map<Integer, JsonObject> posted = posted(c);
        int right = 0;
        int all = 0;
        for (JsonElement topic : answer.getAsJsonArray("list")) {
            right += grade(topic.getAsJsonObject(), posted) ? 1 : 0;
            all++;
        }
        return keep(c, u, "read:" + c.str("rid"), answer, right, all);
    }

    private static Reply keep(Call c, Store.User u, String key, JsonObject answer, int right, int all) {
        int fraction = all == 0 ? 0 : Math.round(right * 100f / all);
        answer.addProperty("fraction", String.valueOf(fraction));
        synchronized (RESULTS) {
            RESULTS.computeIfAbsent(key, k -> new LinkedHashMap<>())
                    .put(u.id, new Result(u.id, answer, fraction, c.intParam("second", 0)));
        }
        return Reply.ok(answer);
    }

    /** the posted result_list by topic id */
    private static Map<Integer, JsonObject> posted(Call c) {
        Map<Integer, JsonObject> byId = new LinkedHashMap<>();
        JsonElement list = c.params.get("result_list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has("id")) {
                    byId.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
                }
            }
        }
        return byId;
    }

    /** marks the topic with the posted answer (test_result) and whether it is right (is_right) */
    private static boolean grade(JsonObject topic, Map<Integer, JsonObject> posted) {
        JsonObject p = posted.get(topic.get("id").getAsInt());
        String result = p == null || !p.has("result") || p.get("result").isJsonNull() ? "" : p.get("result").getAsString();
        List<String> truth = new ArrayList<>();
        if (topic.has("true_result")) {
            for (JsonElement e : topic.getAsJsonArray("true_result")) {
                truth.add(e.getAsString());
            }
        }
        boolean right;
        switch (topic.has("topic_type") ? topic.get("topic_type").getAsInt() : -1) {
            case 0:
                right = !truth.isEmpty() && truth.get(0).equals(result);
                break;
            case 2:
            case 3:
                right = !truth.isEmpty() && String.join(",", truth).equals(result);
                break;
            case 16:
                right = !truth.isEmpty() && String.join("^", truth).equals(result);
                break;
            default:
                right = p != null && p.has("is_true") && p.get("is_true").getAsBoolean();
                break;
        }
        topic.addProperty("test_result", result);
        topic.addProperty("is_right", right);
        return right;
    }

    static Reply history(Call c, String key) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        Result r = result(key, u.id);
        if (r == null) {
            return Reply.fail("暂无答题记录");
        }
        return Reply.ok(r.answer);
    }

    // 排行榜：该单元（文章）所有用户的得分，高分在前，同分用时少的在前
    static Reply ranking(Call c, String key) {
        Store.User viewer = c.user();
        List<Result> results;
        synchronized (RESULTS) {
            Map<Integer, Result> byUser = RESULTS.get(key);
            results = byUser == null ? new ArrayList<>() : new ArrayList<>(byUser.values());
        }
        results.sort((a, b) -> a.fraction != b.fraction ? b.fraction - a.fraction : a.second - b.second);
        JsonArray list = new JsonArray();
        for (int i = 0; i < results.size(); i++) {
            Result r = results.get(i);
            Store.User u = Store.userById(r.uid);
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("uid", r.uid);
            o.addProperty("name", u == null || u.nickname.isEmpty() ? "体验用户_" + r.uid : u.nickname);
            o.addProperty("avatar", u == null ? "" : u.avatar);
            o.addProperty("fraction", r.fraction);
            o.addProperty("is_attention", viewer != null && follows(viewer.id, r.uid));
            list.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return Reply.ok(answer);
    }

    // 听力单元列表：做过的单元带上得分
    static Reply listenUnits(Call c) throws Exception {
        JsonElement units = c.dataFile();
        if (units == null) {
            return Reply.ok();
        }
        units = units.deepCopy();
        Store.User u = c.user();
        for (JsonElement e : units.getAsJsonObject().getAsJsonArray("list")) {
            JsonObject unit = e.getAsJsonObject();
            Result r = u == null ? null : result("listen:" + unit.get("id").getAsString(), u.id);
            if (r != null) {
                unit.addProperty("is_todo", true);
                unit.addProperty("fraction", String.valueOf(r.fraction));
            }
        }
        return Reply.ok(units);
    }

    // 阅读训练首页：做过的文章带上得分和用时
    static Reply readIndex(Call c) throws Exception {
        JsonElement index = c.dataFile();
        if (index == null) {
            return Reply.ok();
        }
        index = index.deepCopy();
        Store.User u = c.user();
        JsonArray groups = index.getAsJsonObject().getAsJsonArray("list");
        for (int i = 0; groups != null && i < groups.size(); i++) {
            for (JsonElement e : groups.get(i).getAsJsonObject().getAsJsonArray("list")) {
                JsonObject article = e.getAsJsonObject();
                Result r = u == null ? null : result("read:" + article.get("id").getAsString(), u.id);
                if (r != null) {
                    article.addProperty("fraction", String.valueOf(r.fraction));
                    article.addProperty("second", r.second);
                }
            }
        }
        return Reply.ok(index);
    }

    // 关注
    static Reply attention(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int uid = c.intParam("uid", 0);
        if (uid == u.id) {
            return Reply.fail("不能关注自己");
        }
        if (Store.userById(uid) == null) {
            return Reply.fail("用户不存在");
        }
        synchronized (FOLLOWS) {
            if (FOLLOWS.computeIfAbsent(u.id, k -> new HashSet<>()).add(uid)) {
                u.attention_number++;
            }
        }
        return Reply.ok();
    }

    private static boolean follows(int uid, int other) {
        synchronized (FOLLOWS) {
            Set<Integer> set = FOLLOWS.get(uid);
            return set != null && set.contains(other);
        }
    }

    private static Result result(String key, int uid) {
        synchronized (RESULTS) {
            Map<Integer, Result> byUser = RESULTS.get(key);
            return byUser == null ? null : byUser.get(uid);
        }
    }

    /** the data file answer of another path for one param (the content a post is graded against) */
    private static JsonElement content(Call c, String path, String name, String value) throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty(name, value);
        return Backend.dataFile(new Call("POST", c.host, path, new LinkedHashMap<>(), params));
    }
}
