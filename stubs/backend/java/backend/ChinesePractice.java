/*
 * Backend stand-in (not part of the app): the Chinese practice part - the before-class practice
 * (type 1), the after-class practice (type 2), the unit tests (type 0), the writing practice and
 * the Chinese error book (chinesemodels.prictice, chinesemodels.writeprictice,
 * chinesemodels.chineseerrorbook). The topics come from the data files (data/chinese/test/get_topic,
 * data/chinese/composition/writing/get_topic); what the screens post is graded here against those
 * topics, kept in memory per user, and read back:
 *   /chinese/test/post_history/            lid, type, second, result_list [{id, result, is_true}]: the graded
 *                                          test (ChineseBeforeBean: fraction, topic_list[] and comprehension_list[]
 *                                          with is_right, topics with test_result), kept as a history
 *   /chinese/test/get_history_info/        lid, type: the user's latest history of that test
 *   /chinese/test/get_ranking/             lid, type: every user's latest score of that test, best first
 *   /chinese/get_unit_test/                the units of data/chinese/get_unit_test with the user's is_todo, fraction
 *   /chinese/test/get_history_error/       type, page: the user's histories of that type with wrong questions,
 *                                          newest first, 10 a page {list: [{id, name, error_number, create_time}]}
 *   /chinese/test/get_history_error_info/  hid: that history with its wrong questions only
 *   /chinese/test/cancel_history/          hid_list (JSON array of history ids): takes them out of the error book
 *   /chinese/composition/writing/post_history/  wid, second, result_list: the graded writing practice, kept
 *   /chinese/composition/writing/get_history/   wid: the user's latest result of it
 *   /chinese/composition/writing/get_ranking/   wid: every user's latest score of it, best first
 *   /chinese/composition/writing/index/         did: data/chinese/composition/writing/index with the user's
 *                                               fraction and second of each practice done
 *   /us/attention/                         answered by the part that registered it first; a follow it accepts
 *                                          is noted here, so the rankings above show is_attention
 * A topic counts right when the posted result matches its true_result in the form the app's answer
 * views post (single choice and true/false: the option; fill-blank: the answers joined by "^";
 * words to a sentence: the words joined); for other topic types the posted is_true is taken. A reading
 * comprehension counts right when all its topics are. Unanswered topics count wrong; the score
 * (fraction) is right questions / all questions * 100, rounded.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChinesePractice {

    private static final int PAGE_SIZE = 10;

    /** one posted test or writing practice */
    static class History {
        int id;
        int uid;
        /** "test:<type>:<lid>" or "write:<wid>" */
        String key;
        int type;
        int fraction;
        int second;
        int errors;
        /** taken out of the error book */
        boolean cancelled;
        String time;
        /** the graded ChineseBeforeBean */
        JsonObject answer;
    }

    private static int nextId = 9001;
    private static final List<History> HISTORIES = new ArrayList<>();
    /** uid -> the uids the user follows (through /us/attention/, for is_attention in the rankings) */
    private static final Map<Integer, Set<Integer>> FOLLOWS = new HashMap<>();

    static void register(Map<String, Handler> routes) {
        routes.put("/chinese/test/post_history/", c -> post(c, "/chinese/test/get_topic/",
                "test:" + c.str("type") + ":" + c.str("lid"), c.intParam("type", -1)));
        routes.put("/chinese/test/get_history_info/", c -> history(c, "test:" + c.str("type") + ":" + c.str("lid")));
        routes.put("/chinese/test/get_ranking/", c -> ranking(c, "test:" + c.str("type") + ":" + c.str("lid")));
        routes.put("/chinese/get_unit_test/", ChinesePractice::unitTests);
        routes.put("/chinese/test/get_history_error/", ChinesePractice::errorList);
        routes.put("/chinese/test/get_history_error_info/", ChinesePractice::errorInfo);
        routes.put("/chinese/test/cancel_history/", ChinesePractice::cancel);
        routes.put("/chinese/composition/writing/post_history/", c -> post(c, "/chinese/composition/writing/get_topic/",
                "write:" + c.str("wid"), -1));
        routes.put("/chinese/composition/writing/get_history/", c -> history(c, "write:" + c.str("wid")));
        routes.put("/chinese/composition/writing/get_ranking/", c -> ranking(c, "write:" + c.str("wid")));
        routes.put("/chinese/composition/writing/index/", ChinesePractice::writingIndex);
        // following is answered by another part; a follow it accepts is noted here too
        final Handler shared = routes.get("/us/attention/");
        if (shared != null) {
            routes.put("/us/attention/", c -> {
                Reply r = shared.handle(c);
                Store.User u = c.user();
                if (r.code == Reply.OK && u != null) {
                    synchronized (FOLLOWS) {
                        FOLLOWS.computeIfAbsent(u.id, k -> new HashSet<>()).add(c.intParam("uid", 0));
                    }
                }
                return r;
            });
        }
    }

    // 提交：按题目批改，保存为该用户的一条练习记录
    static Reply post(Call c, String topicPath, String key, int type) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonElement test = Backend.dataFile(new Call("POST", c.host, topicPath, new LinkedHashMap<>(), c.params));
        if (test == null || !test.isJsonObject() || !test.getAsJsonObject().has("topic_list")) {
            return Reply.fail("没有这个练习");
        }
        Map<Integer, JsonObject> posted = posted(c);
        if (posted.isEmpty()) {
            return Reply.fail("请先答题");
        }
        JsonObject answer = test.getAsJsonObject().deepCopy();
        int right = 0;
        int all = 0;
        for (JsonElement topic : answer.getAsJsonArray("topic_list")) {
            right += grade(topic.getAsJsonObject(), posted) ? 1 : 0;
            all++;
        }
        if (!answer.has("comprehension_list") || !answer.get("comprehension_list").isJsonArray()) {
            answer.add("comprehension_list", new JsonArray());
        }
        for (JsonElement e : answer.getAsJsonArray("comprehension_list")) {
            boolean allRight = true;
            for (JsonElement topic : e.getAsJsonObject().getAsJsonArray("topic_list")) {
                allRight &= grade(topic.getAsJsonObject(), posted);
            }
            e.getAsJsonObject().addProperty("is_right", allRight);
            right += allRight ? 1 : 0;
            all++;
        }
        History h = new History();
        h.uid = u.id;
        h.key = key;
        h.type = type;
        h.fraction = all == 0 ? 0 : Math.round(right * 100f / all);
        h.second = Math.max(0, c.intParam("second", 0));
        h.errors = all - right;
        h.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        answer.addProperty("fraction", String.valueOf(h.fraction));
        answer.addProperty("second", h.second);
        synchronized (HISTORIES) {
            h.id = nextId++;
            answer.addProperty("id", h.id);
            h.answer = answer;
            HISTORIES.add(h);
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
        if (topic.has("true_result") && topic.get("true_result").isJsonArray()) {
            for (JsonElement e : topic.getAsJsonArray("true_result")) {
                truth.add(e.getAsString());
            }
        }
        boolean right;
        switch (topic.has("topic_type") ? topic.get("topic_type").getAsInt() : -1) {
            case 0:     // 单选
            case 14:    // 判断对错
                right = !truth.isEmpty() && truth.get(0).equals(result);
                break;
            case 19:    // 填空
            case 20:
                right = !truth.isEmpty() && String.join("^", truth).equals(result);
                break;
            case 8:     // 连词成句
                right = !truth.isEmpty() && String.join("", truth).equals(result);
                break;
            default:
                right = p != null && p.has("is_true") && p.get("is_true").getAsBoolean();
                break;
        }
        topic.addProperty("test_result", result);
        topic.addProperty("is_right", right);
        return right;
    }

    private static History latest(int uid, String key) {
        synchronized (HISTORIES) {
            for (int i = HISTORIES.size() - 1; i >= 0; i--) {
                History h = HISTORIES.get(i);
                if (h.uid == uid && h.key.equals(key)) {
                    return h;
                }
            }
        }
        return null;
    }

    static Reply history(Call c, String key) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        History h = latest(u.id, key);
        return h == null ? Reply.fail("还没有练习记录") : Reply.ok(h.answer);
    }

    // 排行榜：每个用户最近一次的得分，高分在前，同分用时少的在前
    static Reply ranking(Call c, String key) {
        Store.User viewer = c.user();
        if (viewer == null) {
            return Reply.badToken();
        }
        Map<Integer, History> byUser = new LinkedHashMap<>();
        synchronized (HISTORIES) {
            for (History h : HISTORIES) {
                if (h.key.equals(key)) {
                    byUser.put(h.uid, h);
                }
            }
        }
        List<History> results = new ArrayList<>(byUser.values());
        results.sort((a, b) -> a.fraction != b.fraction ? b.fraction - a.fraction : a.second - b.second);
        JsonArray list = new JsonArray();
        for (int i = 0; i < results.size(); i++) {
            History h = results.get(i);
            Store.User u = Store.userById(h.uid);
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("uid", h.uid);
            o.addProperty("name", u == null || u.nickname.isEmpty() ? "体验用户_" + h.uid : u.nickname);
            o.addProperty("avatar", u == null ? "" : u.avatar);
            o.addProperty("fraction", h.fraction);
            o.addProperty("second", h.second);
            synchronized (FOLLOWS) {
                o.addProperty("is_attention", FOLLOWS.getOrDefault(viewer.id, new HashSet<>()).contains(h.uid));
            }
            list.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return Reply.ok(answer);
    }

    // 单元测试列表：做过的单元带上得分
    static Reply unitTests(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonElement file = c.dataFile();
        JsonObject units = file == null ? new JsonObject() : file.getAsJsonObject().deepCopy();
        if (!units.has("list")) {
            units.add("list", new JsonArray());
        }
        for (JsonElement e : units.getAsJsonArray("list")) {
            JsonObject unit = e.getAsJsonObject();
            History h = latest(u.id, "test:0:" + unit.get("id").getAsString());
            unit.addProperty("is_todo", h != null);
            unit.addProperty("fraction", h == null ? "0" : String.valueOf(h.fraction));
        }
        return Reply.ok(units);
    }

    // 写作训练首页：做过的练习带上得分和用时
    static Reply writingIndex(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonElement file = c.dataFile();
        if (file == null) {
            return Reply.fail("暂无数据");
        }
        JsonObject index = file.getAsJsonObject().deepCopy();
        for (JsonElement group : index.getAsJsonArray("list")) {
            for (JsonElement e : group.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject practice = e.getAsJsonObject();
                History h = latest(u.id, "write:" + practice.get("id").getAsString());
                if (h != null) {
                    practice.addProperty("fraction", String.valueOf(h.fraction));
                    practice.addProperty("second", h.second);
                }
            }
        }
        return Reply.ok(index);
    }

    // 错题本：该类练习中有错题的记录，新的在前
    static Reply errorList(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int type = c.intParam("type", -1);
        List<History> mine = new ArrayList<>();
        synchronized (HISTORIES) {
            for (int i = HISTORIES.size() - 1; i >= 0; i--) {
                History h = HISTORIES.get(i);
                if (h.uid == u.id && h.key.startsWith("test:") && h.type == type && h.errors > 0 && !h.cancelled) {
                    mine.add(h);
                }
            }
        }
        int from = Math.max(0, (c.intParam("page", 1) - 1) * PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + PAGE_SIZE); i++) {
            History h = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", h.id);
            o.addProperty("name", h.answer.has("name") ? h.answer.get("name").getAsString() : "");
            o.addProperty("error_number", h.errors);
            o.addProperty("create_time", h.time);
            list.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return Reply.ok(answer);
    }

    // 错题本中一条记录的错题
    static Reply errorInfo(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        History h = mine(u.id, c.intParam("hid", -1));
        if (h == null || h.cancelled) {
            return Reply.fail("错题不存在");
        }
        JsonObject answer = h.answer.deepCopy();
        for (String list : new String[]{"topic_list", "comprehension_list"}) {
            JsonArray wrong = new JsonArray();
            for (JsonElement e : answer.getAsJsonArray(list)) {
                if (!e.getAsJsonObject().get("is_right").getAsBoolean()) {
                    wrong.add(e);
                }
            }
            answer.add(list, wrong);
        }
        answer.addProperty("number", h.errors);
        return Reply.ok(answer);
    }

    // 从错题本删除记录
    static Reply cancel(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        List<History> chosen = new ArrayList<>();
        try {
            JsonElement ids = c.params.get("hid_list");
            if (ids != null && ids.isJsonPrimitive()) {
                ids = new JsonParser().parse(ids.getAsString());
            }
            for (JsonElement e : ids.getAsJsonArray()) {
                History h = mine(u.id, e.getAsInt());
                if (h == null || h.cancelled) {
                    return Reply.fail("错题不存在");
                }
                chosen.add(h);
            }
        } catch (RuntimeException e) {
            return Reply.fail("参数错误");
        }
        if (chosen.isEmpty()) {
            return Reply.fail("请选择要删除的题目");
        }
        for (History h : chosen) {
            h.cancelled = true;
        }
        return Reply.ok();
    }

    private static History mine(int uid, int id) {
        synchronized (HISTORIES) {
            for (History h : HISTORIES) {
                if (h.id == id && h.uid == uid) {
                    return h;
                }
            }
        }
        return null;
    }
}
