/*
 * Backend stand-in (not part of the app): the English synchronous tests and the error book, in
 * memory.
 * - english/test/get_lesson_list (u_id): the unit's lessons from data/english/test/get_lesson_list/
 *   u_id=N.json, each with is_todo and fraction of the token's user's latest history of it;
 * - english/test/get_info (lid): the lesson's topics, data/english/test/get_info/lid=N.json
 *   (an empty list for an unknown lesson);
 * - english/test/post_history (lid, second, result_list [{id, result, is_true}]) keeps a history of
 *   the token's user: every topic of the lesson with the posted answer (test_result) and is_right
 *   (is_true 1), fraction = right topics * 100 / topics, rounded; the wrongly answered topics go
 *   into the user's error book (an answered topic already there gets the new answer). Answers
 *   the result {fraction, topic_list};
 * - english/test/get_history_info (lid): the user's latest result of the lesson;
 *   e/get_exam_history_info (eh_id): one result by its history id;
 *   english/test/get_history_list (page): the user's histories {list: [{id, LE_id, name (the lesson's,
 *   from the lesson lists), commit_time, fraction}]}, newest first;
 * - english/get_error_topic_book (page): the user's error book, the latest post's wrong topics
 *   first (in lesson order), 10 a page {total, list: topics with test_result};
 *   english/del_error_topic (tid): takes a topic out of the user's error book.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EnTests {

    private static final int PAGE_SIZE = 10;

    /** one posted test */
    static class History {
        int id;
        int uid;
        int lid;
        int second;
        int fraction;
        String name;
        String commitTime;
        JsonArray topics;
    }

    private static int nextId = 7001;
    private static final List<History> HISTORIES = new ArrayList<>();
    /** uid -> the error book: topics with the user's answer, as listed */
    private static final Map<Integer, List<JsonObject>> BOOKS = new HashMap<>();

    static void register(Map<String, Handler> routes) {
        routes.put("/english/test/get_lesson_list/", EnTests::lessonList);
        routes.put("/english/test/get_info/", EnTests::info);
        routes.put("/english/test/post_history/", EnTests::postHistory);
        routes.put("/english/test/get_history_info/", EnTests::historyInfo);
        routes.put("/e/get_exam_history_info/", EnTests::examHistoryInfo);
        routes.put("/english/test/get_history_list/", EnTests::historyList);
        routes.put("/english/get_error_topic_book/", EnTests::errorBook);
        routes.put("/english/del_error_topic/", EnTests::deleteError);
    }

    static synchronized Reply lessonList(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonElement file = c.dataFile();
        JsonObject o = file == null ? empty() : file.getAsJsonObject().deepCopy();
        for (JsonElement e : o.getAsJsonArray("list")) {
            JsonObject lesson = e.getAsJsonObject();
            History h = latest(u.id, lesson.get("id").getAsInt());
            lesson.addProperty("is_todo", h != null);
            lesson.addProperty("fraction", h == null ? 0 : h.fraction);
        }
        return Reply.ok(o);
    }

    static Reply info(Call c) throws Exception {
        JsonElement file = c.dataFile();
        return Reply.ok(file == null ? empty() : file);
    }

    static synchronized Reply postHistory(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonArray topics = topics(c, c.str("lid"));
        if (topics == null || topics.size() == 0) {
            return Reply.fail("没有这个练习");
        }
        JsonArray results;
        try {
            JsonElement e = new JsonParser().parse(c.str("result_list"));
            results = e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            results = null;
        }
        if (results == null || results.size() == 0) {
            return Reply.fail("请先答题");
        }
        Map<Integer, JsonObject> answers = new HashMap<>();
        for (JsonElement e : results) {
            JsonObject r = e.getAsJsonObject();
            answers.put(r.get("id").getAsInt(), r);
        }
        History h = new History();
        h.id = nextId++;
        h.uid = u.id;
        h.lid = c.intParam("lid", -1);
        h.second = Math.max(0, c.intParam("second", 0));
        h.name = name(h.lid);
        h.commitTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        h.topics = new JsonArray();
        int right = 0;
        List<JsonObject> wrong = new ArrayList<>();
        for (JsonElement e : topics) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            int id = t.get("id").getAsInt();
            JsonObject a = answers.get(id);
            boolean isRight = a != null && a.has("is_true") && a.get("is_true").getAsInt() == 1;
            t.addProperty("test_result", a == null || !a.has("result") || a.get("result").isJsonNull()
                    ? "" : a.get("result").getAsString());
            t.addProperty("is_right", isRight);
            h.topics.add(t);
            if (isRight) {
                right++;
            } else if (a != null) {
                wrong.add(t);
            }
        }
        List<JsonObject> book = BOOKS.computeIfAbsent(u.id, k -> new ArrayList<>());
        for (JsonObject t : wrong) {
            remove(book, t.get("id").getAsInt());
        }
        book.addAll(0, wrong);
        h.fraction = Math.round(right * 100f / topics.size());
        HISTORIES.add(h);
        return Reply.ok(result(h));
    }

    static synchronized Reply historyInfo(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        History h = latest(u.id, c.intParam("lid", -1));
        return h == null ? Reply.fail("还没有练习记录") : Reply.ok(result(h));
    }

    static synchronized Reply examHistoryInfo(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int id = c.intParam("eh_id", -1);
        for (History h : HISTORIES) {
            if (h.id == id && h.uid == u.id) {
                return Reply.ok(result(h));
            }
        }
        return Reply.fail("还没有练习记录");
    }

    static synchronized Reply historyList(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        List<History> mine = new ArrayList<>();
        for (int i = HISTORIES.size() - 1; i >= 0; i--) {
            if (HISTORIES.get(i).uid == u.id) {
                mine.add(HISTORIES.get(i));
            }
        }
        JsonArray list = new JsonArray();
        for (History h : page(mine, c.intParam("page", 1))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", h.id);
            o.addProperty("LE_id", h.lid);
            o.addProperty("name", h.name);
            o.addProperty("commit_time", h.commitTime);
            o.addProperty("fraction", h.fraction);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", mine.size());
        o.add("list", list);
        return Reply.ok(o);
    }

    static synchronized Reply errorBook(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        List<JsonObject> all = BOOKS.getOrDefault(u.id, new ArrayList<>());
        JsonArray list = new JsonArray();
        for (JsonObject t : page(all, c.intParam("page", 1))) {
            list.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("list", list);
        return Reply.ok(o);
    }

    static synchronized Reply deleteError(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        List<JsonObject> book = BOOKS.get(u.id);
        if (book == null || !remove(book, c.intParam("tid", -1))) {
            return Reply.fail("错题不存在");
        }
        return Reply.ok();
    }

    // ---------------------------------------------------------------- helpers

    /** takes the topic out of the error book; false when it is not there */
    private static boolean remove(List<JsonObject> book, int tid) {
        return book.removeIf(t -> t.get("id").getAsInt() == tid);
    }

    private static History latest(int uid, int lid) {
        for (int i = HISTORIES.size() - 1; i >= 0; i--) {
            History h = HISTORIES.get(i);
            if (h.uid == uid && h.lid == lid) {
                return h;
            }
        }
        return null;
    }

    /** the lesson's name in the units' lesson lists, "" when none holds it */
    private static String name(int lid) {
        File[] lists = new File(Backend.dir(), "data/english/test/get_lesson_list").listFiles();
        for (File f : lists == null ? new File[0] : lists) {
            try {
                JsonElement e = Backend.json(f);
                for (JsonElement lesson : e.getAsJsonObject().getAsJsonArray("list")) {
                    if (lesson.getAsJsonObject().get("id").getAsInt() == lid) {
                        return lesson.getAsJsonObject().get("name").getAsString();
                    }
                }
            } catch (Exception ignored) {
                // an unreadable list names nothing
            }
        }
        return "";
    }

    private static JsonObject result(History h) {
        JsonObject o = new JsonObject();
        o.addProperty("id", h.id);
        o.addProperty("fraction", h.fraction);
        o.addProperty("second", h.second);
        o.add("topic_list", h.topics);
        return o;
    }

    /** the topics of a lesson, null when there is no such lesson */
    private static JsonArray topics(Call c, String lid) throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty("lid", lid);
        JsonElement file = Backend.dataFile(new Call("POST", c.host, "/english/test/get_info/",
                new LinkedHashMap<>(), params));
        return file == null ? null : file.getAsJsonObject().getAsJsonArray("list");
    }

    private static JsonObject empty() {
        JsonObject o = new JsonObject();
        o.addProperty("total", 0);
        o.add("list", new JsonArray());
        return o;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }
}
