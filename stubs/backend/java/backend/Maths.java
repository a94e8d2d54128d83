/*
 * Backend stand-in (not part of the app): the maths part's practice records and error book, in
 * memory, per user of the token. Lessons and topics come from the data files under data/math/.
 * - math/oral/get_unit_list (tid): the units and lessons of data/math/oral/get_unit_list.json,
 *   each lesson's test_number = how many times the user has practised it;
 * - math/oral/get_lesson_info (lid, topic_number): the first topic_number topics of the lesson
 *   (data/math/oral/get_lesson_info/lid=N.json);
 * - math/oral/post_history (lid, second, result_list [{id, result, is_true}]): marks each posted
 *   answer against the topic's true_result ("$" of a formula answer ignored), keeps the record
 *   and answers it {fraction, second, lesson {id, name}, topic_list} (topics in the posted order,
 *   with test_result and is_right); wrongly answered topics go into the user's oral error book;
 * - math/oral/get_history_list (page): the user's oral records, newest first, 10 a page
 *   {list: [{id, lesson_name, ture_topic_number, topic_total, create_time}]};
 *   math/oral/get_history_info (hid): one record as post_history answered it;
 * - math/get_lesson_list (u_id): the unit's lessons (data/math/get_lesson_list...), each with
 *   is_todo and fraction of the user's latest test of it;
 * - math/test/post_history (lid, second, result_list [{id, result: option letter, is_true}]): marks
 *   every topic of the lesson (data/math/test/get_info...) by the option the letter names against
 *   true_result, fraction = right * 100 / topics, rounded; keeps the record, answers
 *   {fraction, topic_list}; wrongly answered topics go into the user's synchronous error book;
 *   math/test/get_history_info (hid, else lid): a record, else the latest of the lesson;
 * - math/get_error_topic_book (page, type: 1 synchronous, 2 oral): the user's error book, newest
 *   first, 10 topics a page, grouped by lesson {list: [{name, list: topics with test_result}]}
 *   (a topic answered wrongly again moves to the front with its new answer);
 *   universal/del_error_topic (tid_list [ids]): takes the topics out of the user's error books;
 * - math/calculation/post_history (lid, second, true_topic_number, error_topic_number): keeps the
 *   vertical calculation record of a lesson of data/math/calculation/get_lesson_info, whose
 *   counts must add up to the lesson's sums; answers {id, lid, second, true_topic_number,
 *   error_topic_number, fraction};
 * - math/story/hot, math/story/type_list (page): the stories of data/math/story/hot.json
 *   (type_list.json), 10 a page; math/story/search (title, type): the stories of hot.json whose
 *   name holds the title.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Maths {

    private static final int PAGE_SIZE = 10;
    private static final String ORAL = "oral";
    private static final String TEST = "test";
    private static final String CALCULATION = "calculation";

    /** one posted practice */
    static class History {
        int id;
        int uid;
        String kind;
        int lid;
        String lessonName;
        int second;
        int fraction;
        int right;
        int total;
        String time;
        JsonArray topics;
    }

    /** a topic of an error book with the lesson it is listed under */
    static class ErrorTopic {
        String lesson;
        JsonObject topic;
    }

    private static int nextId = 9101;
    private static final List<History> HISTORIES = new ArrayList<>();
    /** uid -> type (1 synchronous, 2 oral) -> topic id -> error topic, oldest first */
    private static final Map<Integer, Map<Integer, LinkedHashMap<Integer, ErrorTopic>>> BOOKS = new HashMap<>();

    static void register(Map<String, Handler> routes) {
        routes.put("/math/oral/get_unit_list/", Maths::oralUnits);
        routes.put("/math/oral/get_lesson_info/", Maths::oralLesson);
        routes.put("/math/oral/post_history/", Maths::postOral);
        routes.put("/math/oral/get_history_list/", Maths::oralHistories);
        routes.put("/math/oral/get_history_info/", Maths::oralHistory);
        routes.put("/math/get_lesson_list/", Maths::testLessons);
        routes.put("/math/test/post_history/", Maths::postTest);
        routes.put("/math/test/get_history_info/", Maths::testHistory);
        routes.put("/math/get_error_topic_book/", Maths::errorBook);
        routes.put("/universal/del_error_topic/", Maths::deleteErrors);
        routes.put("/math/calculation/post_history/", Maths::postCalculation);
        routes.put("/math/story/hot/", Maths::stories);
        routes.put("/math/story/type_list/", Maths::stories);
        routes.put("/math/story/search/", Maths::searchStories);
    }

    // ---------------------------------------------------------------- oral calculation

    static synchronized Reply oralUnits(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonElement file = c.dataFile();
        if (file == null) {
            return Reply.ok(list(new JsonArray()));
        }
        JsonObject o = file.getAsJsonObject().deepCopy();
        for (JsonElement unit : o.getAsJsonArray("list")) {
            for (JsonElement e : unit.getAsJsonObject().getAsJsonArray("lesson_list")) {
                JsonObject lesson = e.getAsJsonObject();
                int times = 0;
                for (History h : HISTORIES) {
                    if (h.uid == u.id && h.kind.equals(ORAL) && h.lid == lesson.get("id").getAsInt()) {
                        times++;
                    }
                }
                lesson.addProperty("test_number", times);
            }
        }
        return Reply.ok(o);
    }

    static Reply oralLesson(Call c) throws Exception {
        JsonArray all = oralTopics(c, c.str("lid"));
        JsonArray topics = new JsonArray();
        int number = c.intParam("topic_number", all.size());
        for (int i = 0; i < all.size() && i < number; i++) {
            topics.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("topic_list", topics);
        return Reply.ok(o);
    }

    static synchronized Reply postOral(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonArray topics = oralTopics(c, c.str("lid"));
        String name = oralLessonName(c, c.intParam("lid", -1));
        if (topics.size() == 0 || name == null) {
            return Reply.fail("没有这个练习");
        }
        JsonArray results = results(c);
        if (results == null) {
            return Reply.fail("请先答题");
        }
        Map<Integer, JsonObject> byId = byId(topics);
        History h = history(u, ORAL, c, name);
        for (JsonElement e : results) {
            JsonObject r = e.getAsJsonObject();
            JsonObject topic = byId.get(r.get("id").getAsInt());
            if (topic == null) {
                return Reply.fail("题目不属于这个练习");
            }
            JsonObject t = topic.deepCopy();
            String answer = text(r, "result");
            boolean right = !answer.isEmpty() && formula(answer).equals(formula(trueResult(t)));
            mark(h, t, answer, right);
            if (!right) {
                addError(u.id, 2, name, t);
            }
        }
        return Reply.ok(keep(h));
    }

    static synchronized Reply oralHistories(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonArray list = new JsonArray();
        for (History h : page(mine(u.id, ORAL), c.intParam("page", 1))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", h.id);
            o.addProperty("lesson_name", h.lessonName);
            o.addProperty("ture_topic_number", h.right);
            o.addProperty("topic_total", h.total);
            o.addProperty("create_time", h.time);
            list.add(o);
        }
        return Reply.ok(list(list));
    }

    static synchronized Reply oralHistory(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        History h = byId(u.id, ORAL, c.intParam("hid", -1));
        return h == null ? Reply.fail("没有这条练习记录") : Reply.ok(result(h));
    }

    // ---------------------------------------------------------------- synchronous tests

    static synchronized Reply testLessons(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonElement file = c.dataFile();
        if (file == null) {
            JsonObject o = list(new JsonArray());
            o.addProperty("total", 0);
            return Reply.ok(o);
        }
        JsonObject o = file.getAsJsonObject().deepCopy();
        for (JsonElement e : o.getAsJsonArray("list")) {
            JsonObject lesson = e.getAsJsonObject();
            History h = latest(u.id, lesson.get("id").getAsInt());
            lesson.addProperty("is_todo", h != null);
            lesson.addProperty("fraction", h == null ? 0 : h.fraction);
        }
        return Reply.ok(o);
    }

    static synchronized Reply postTest(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonArray topics = testTopics(c, c.str("lid"));
        String name = testLessonName(c, c.intParam("lid", -1));
        if (topics.size() == 0 || name == null) {
            return Reply.fail("没有这个练习");
        }
        JsonArray results = results(c);
        if (results == null) {
            return Reply.fail("请先答题");
        }
        Map<Integer, String> answers = new HashMap<>();
        for (JsonElement e : results) {
            JsonObject r = e.getAsJsonObject();
            answers.put(r.get("id").getAsInt(), text(r, "result"));
        }
        History h = history(u, TEST, c, name);
        for (JsonElement e : topics) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            String letter = answers.get(t.get("id").getAsInt());
            String option = option(t, letter);
            boolean right = option != null && option.trim().equals(trueResult(t).trim());
            mark(h, t, letter == null ? "" : letter, right);
            if (!right && letter != null) {
                addError(u.id, 1, name, t);
            }
        }
        return Reply.ok(keep(h));
    }

    static synchronized Reply testHistory(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        History h = c.param("hid") != null ? byId(u.id, TEST, c.intParam("hid", -1)) : latest(u.id, c.intParam("lid", -1));
        return h == null ? Reply.fail("还没有练习记录") : Reply.ok(result(h));
    }

    // ---------------------------------------------------------------- error book

    static synchronized Reply errorBook(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        List<ErrorTopic> all = new ArrayList<>(book(u.id, c.intParam("type", 1)).values());
        java.util.Collections.reverse(all);
        LinkedHashMap<String, JsonArray> groups = new LinkedHashMap<>();
        for (ErrorTopic t : page(all, c.intParam("page", 1))) {
            groups.computeIfAbsent(t.lesson, k -> new JsonArray()).add(t.topic);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", g.getKey());
            o.add("list", g.getValue());
            list.add(o);
        }
        return Reply.ok(list(list));
    }

    static synchronized Reply deleteErrors(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonArray ids;
        try {
            JsonElement e = new JsonParser().parse(c.str("tid_list"));
            ids = e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            ids = null;
        }
        if (ids == null || ids.size() == 0) {
            return Reply.fail("请选择要删除的题目");
        }
        int removed = 0;
        for (JsonElement id : ids) {
            for (int type = 1; type <= 2; type++) {
                if (book(u.id, type).remove(id.getAsInt()) != null) {
                    removed++;
                }
            }
        }
        if (removed == 0) {
            return Reply.fail("错题不存在");
        }
        return Reply.ok();
    }

    // ---------------------------------------------------------------- vertical calculation

    static synchronized Reply postCalculation(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonObject params = new JsonObject();
        params.addProperty("lid", c.str("lid"));
        JsonElement file = Backend.dataFile(new Call("POST", c.host, "/math/calculation/get_lesson_info/",
                new LinkedHashMap<>(), params));
        if (file == null) {
            return Reply.fail("没有这个练习");
        }
        int sums = file.getAsJsonObject().getAsJsonArray("list").size();
        int right = c.intParam("true_topic_number", -1);
        int wrong = c.intParam("error_topic_number", -1);
        if (right < 0 || wrong < 0 || right + wrong != sums) {
            return Reply.fail("题目数量不对");
        }
        History h = history(u, CALCULATION, c, "");
        h.right = right;
        h.total = sums;
        h.fraction = Math.round(right * 100f / sums);
        h.topics = new JsonArray();
        keep(h);
        JsonObject o = new JsonObject();
        o.addProperty("id", h.id);
        o.addProperty("lid", h.lid);
        o.addProperty("second", h.second);
        o.addProperty("true_topic_number", right);
        o.addProperty("error_topic_number", wrong);
        o.addProperty("fraction", h.fraction);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- stories

    static Reply stories(Call c) throws Exception {
        JsonElement file = c.dataFile();
        JsonArray list = new JsonArray();
        if (file != null) {
            List<JsonElement> all = new ArrayList<>();
            file.getAsJsonObject().getAsJsonArray("list").forEach(all::add);
            page(all, c.intParam("page", 1)).forEach(list::add);
        }
        return Reply.ok(list(list));
    }

    static Reply searchStories(Call c) throws Exception {
        String title = c.str("title");
        JsonArray found = new JsonArray();
        JsonElement all = Backend.dataFile(new Call("POST", c.host, "/math/story/hot/", new LinkedHashMap<>(), new JsonObject()));
        if (all != null && !title.isEmpty()) {
            for (JsonElement e : all.getAsJsonObject().getAsJsonArray("list")) {
                if (e.getAsJsonObject().get("name").getAsString().contains(title)) {
                    found.add(e);
                }
            }
        }
        return Reply.ok(list(found));
    }

    // ---------------------------------------------------------------- helpers

    private static History history(Store.User u, String kind, Call c, String lessonName) {
        History h = new History();
        h.uid = u.id;
        h.kind = kind;
        h.lid = c.intParam("lid", -1);
        h.lessonName = lessonName;
        h.second = Math.max(0, c.intParam("second", 0));
        h.topics = new JsonArray();
        h.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        return h;
    }

    private static void mark(History h, JsonObject t, String answer, boolean right) {
        t.addProperty("test_result", answer);
        t.addProperty("is_right", right);
        h.topics.add(t);
        h.total++;
        if (right) {
            h.right++;
        }
    }

    /** stores the record (fraction from its marked topics) and gives the result bean */
    private static JsonObject keep(History h) {
        h.id = nextId++;
        if (!h.kind.equals(CALCULATION)) {
            h.fraction = h.total == 0 ? 0 : Math.round(h.right * 100f / h.total);
        }
        HISTORIES.add(h);
        return result(h);
    }

    private static JsonObject result(History h) {
        JsonObject o = new JsonObject();
        o.addProperty("fraction", h.fraction);
        o.addProperty("second", h.second);
        JsonObject lesson = new JsonObject();
        lesson.addProperty("id", h.lid);
        lesson.addProperty("name", h.lessonName);
        o.add("lesson", lesson);
        o.add("topic_list", h.topics);
        return o;
    }

    private static List<History> mine(int uid, String kind) {
        List<History> mine = new ArrayList<>();
        for (int i = HISTORIES.size() - 1; i >= 0; i--) {
            History h = HISTORIES.get(i);
            if (h.uid == uid && h.kind.equals(kind)) {
                mine.add(h);
            }
        }
        return mine;
    }

    private static History byId(int uid, String kind, int id) {
        for (History h : mine(uid, kind)) {
            if (h.id == id) {
                return h;
            }
        }
        return null;
    }

    private static History latest(int uid, int lid) {
        for (History h : mine(uid, TEST)) {
            if (h.lid == lid) {
                return h;
            }
        }
        return null;
    }

    private static LinkedHashMap<Integer, ErrorTopic> book(int uid, int type) {
        return BOOKS.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(type, k -> new LinkedHashMap<>());
    }

    private static void addError(int uid, int type, String lesson, JsonObject topic) {
        ErrorTopic t = new ErrorTopic();
        t.lesson = lesson;
        t.topic = topic;
        LinkedHashMap<Integer, ErrorTopic> book = book(uid, type);
        int id = topic.get("id").getAsInt();
        book.remove(id);
        book.put(id, t);
    }

    /** the posted result_list, null when it is missing or empty */
    private static JsonArray results(Call c) {
        try {
            JsonElement e = new JsonParser().parse(c.str("result_list"));
            return e.isJsonArray() && e.getAsJsonArray().size() > 0 ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<Integer, JsonObject> byId(JsonArray topics) {
        Map<Integer, JsonObject> map = new HashMap<>();
        for (JsonElement e : topics) {
            map.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        return map;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String trueResult(JsonObject topic) {
        JsonArray r = topic.getAsJsonArray("true_result");
        return r == null || r.size() == 0 ? "" : r.get(0).getAsString();
    }

    /** an answer as a formula: without its "$" marks and spaces */
    private static String formula(String s) {
        return s.replace("$", "").replace(" ", "");
    }

    /** the option an answer letter (A, B, ...) names, null for none */
    private static String option(JsonObject topic, String letter) {
        JsonArray options = topic.getAsJsonArray("options_list");
        if (letter == null || letter.length() != 1 || options == null) {
            return null;
        }
        int i = letter.charAt(0) - 'A';
        return i >= 0 && i < options.size() ? options.get(i).getAsString() : null;
    }

    private static JsonArray oralTopics(Call c, String lid) throws Exception {
        JsonElement file = data(c, "/math/oral/get_lesson_info/", "lid", lid);
        return file == null ? new JsonArray() : file.getAsJsonObject().getAsJsonArray("topic_list");
    }

    private static JsonArray testTopics(Call c, String lid) throws Exception {
        JsonElement file = data(c, "/math/test/get_info/", "lid", lid);
        return file == null ? new JsonArray() : file.getAsJsonObject().getAsJsonArray("list");
    }

    private static String oralLessonName(Call c, int lid) throws Exception {
        JsonElement file = data(c, "/math/oral/get_unit_list/", "tid", c.str("tid"));
        if (file != null) {
            for (JsonElement unit : file.getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement lesson : unit.getAsJsonObject().getAsJsonArray("lesson_list")) {
                    if (lesson.getAsJsonObject().get("id").getAsInt() == lid) {
                        return lesson.getAsJsonObject().get("name").getAsString();
                    }
                }
            }
        }
        return null;
    }

    /** the lesson's name from the lesson lists of data/math/get_lesson_list (any unit) */
    private static String testLessonName(Call c, int lid) throws Exception {
        List<JsonElement> files = new ArrayList<>();
        files.add(data(c, "/math/get_lesson_list/", "u_id", ""));
        java.io.File[] keyed = new java.io.File(Backend.dir(), "data/math/get_lesson_list").listFiles();
        if (keyed != null) {
            for (java.io.File f : keyed) {
                files.add(new JsonParser().parse(new String(java.nio.file.Files.readAllBytes(f.toPath()),
                        java.nio.charset.StandardCharsets.UTF_8)));
            }
        }
        for (JsonElement file : files) {
            if (file == null) {
                continue;
            }
            for (JsonElement lesson : file.getAsJsonObject().getAsJsonArray("list")) {
                if (lesson.getAsJsonObject().get("id").getAsInt() == lid) {
                    return lesson.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return null;
    }

    /** the data file another path answers for one param */
    private static JsonElement data(Call c, String path, String key, String value) throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty(key, value);
        return Backend.dataFile(new Call("POST", c.host, path, new LinkedHashMap<>(), params));
    }

    private static JsonObject list(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }
}
