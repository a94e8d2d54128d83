/*
 * Backend stand-in (not part of the app): the English speaking part's paths, in memory.
 *
 * Two families of spoken works (作品), each a posted role-play or spoken-challenge history:
 * - english/spoken/ : textbook lessons (lid; lines from data/english/spoken/get_lesson_info/lid=N.json,
 *   names from data/english/spoken/get_lesson_list.json);
 * - english/spoken/commonly/ : daily spoken English catalogs (cid; lines from
 *   data/english/spoken/commonly/get_catalog_info/cid=N.json, names from get_catalog_list/*.json).
 * Paths of each family:
 *   post_history (lid|cid, fraction, second, role, result_list [, audio_list]) keeps a history of the
 *     token's user and answers {id}; the scores must lie in 0..100;
 *   get_history_list (page) the user's histories, newest first; get_release_list (page) the
 *     released ones (textbook family); e/get_spoken_history_list (page) answers as the textbook
 *     family's get_history_list (the parents centre's spoken tests);
 *   release_history / cancel_history (hid) publish / withdraw the user's own history (releasing
 *     needs a fraction of 80 or more, as the screens say);
 *   get_history_info (hid) one history with its lines (text, sound, the user's recording and
 *     scores), counts a listen, is_awesome for the token's user;
 *   awesome (hid) likes a released history once per user (a second like is refused);
 *   get_superior_history_list (page, type 2 = most liked, 3 = newest; lid|cid filter when > 0)
 *     the released histories of every user, is_attention for the token's user;
 *   get_share_history (hid) the share texts of a history.
 * Also commonly/collection (tid) toggles the user's collection of a catalog type, which
 * commonly/get_catalog_list (tid) reads back over its data file. Shared paths: us/attention (uid)
 * follows a user (answered by the part registered before this one, if any; the follow is kept here
 * too, for is_attention), and universal/update_file_to_statics, served only when no other part
 * serves it (type english_spoken, multipart "file": keeps an uploaded recording as a static file
 * and answers its path {file_path}; other types get their data file).
 * Everything else of the part (lesson lists, lines, type lists) comes from data files.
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EnSpoken {

    static final String TEXTBOOK = "/english/spoken/";
    static final String DAILY = "/english/spoken/commonly/";
    private static final int PAGE_SIZE = 20;

    /** one posted history */
    static class History {
        int id;
        int uid;
        boolean daily;
        int lid;
        int fraction;
        int second;
        int role;
        String commitTime;
        JsonArray results;
        boolean release;
        int readNumber;
        final Set<Integer> awesome = new HashSet<>();
    }

    private static int nextId = 5001;
    private static int nextUpload = 1;
    private static final List<History> HISTORIES = new ArrayList<>();
    /** uid -> collection state of catalog types (tid -> collected) */
    private static final Map<Integer, Map<Integer, Boolean>> COLLECTIONS = new HashMap<>();
    /** uid -> the uids that user follows */
    private static final Map<Integer, Set<Integer>> FOLLOWS = new HashMap<>();

    static void register(Map<String, Handler> routes) {
        for (String family : new String[]{TEXTBOOK, DAILY}) {
            final boolean daily = family.equals(DAILY);
            routes.put(family + "post_history/", c -> postHistory(c, daily));
            routes.put(family + "get_history_list/", c -> historyList(c, daily, false));
            routes.put(family + "release_history/", c -> release(c, daily, true));
            routes.put(family + "cancel_history/", c -> release(c, daily, false));
            routes.put(family + "get_history_info/", c -> historyInfo(c, daily));
            routes.put(family + "awesome/", c -> awesome(c, daily));
            routes.put(family + "get_superior_history_list/", c -> superiorList(c, daily));
            routes.put(family + "get_share_history/", c -> share(c, daily));
        }
        routes.put(TEXTBOOK + "get_release_list/", c -> historyList(c, false, true));
        routes.put("/e/get_spoken_history_list/", c -> historyList(c, false, false));
        routes.put(DAILY + "collection/", EnSpoken::collection);
        routes.put(DAILY + "get_catalog_list/", EnSpoken::catalogList);
        // following is shared with other parts: whichever part answers it, the follow is kept here too
        final Handler shared = routes.get("/us/attention/");
        routes.put("/us/attention/", c -> {
            Reply r = shared == null ? attention(c, true) : shared.handle(c);
            if (shared != null && r.code == Reply.OK) {
                attention(c, false);
            }
            return r;
        });
        routes.putIfAbsent("/universal/update_file_to_statics/", EnSpoken::upload);
    }

    // ---------------------------------------------------------------- histories

    static synchronized Reply postHistory(Call c, boolean daily) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int lid = c.intParam(daily ? "cid" : "lid", -1);
        if (lines(daily, lid) == null) {
            return Reply.fail(daily ? "没有这个口语目录" : "没有这个口语课");
        }
        int fraction = c.intParam("fraction", -1);
        if (fraction < 0 || fraction > 100) {
            return Reply.fail("分数错误");
        }
        JsonArray results;
        try {
            JsonElement e = new JsonParser().parse(c.str("result_list"));
            results = e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            results = null;
        }
        if (results == null || results.size() == 0) {
            return Reply.fail("没有口语成绩");
        }
        for (JsonElement e : results) {
            JsonObject r = e.getAsJsonObject();
            for (String key : new String[]{"fraction", "accuracy", "fluency", "integrity"}) {
                int v = r.has(key) ? r.get(key).getAsInt() : 0;
                if (v < 0 || v > 100) {
                    return Reply.fail("分数错误");
                }
            }
        }
        History h = new History();
        h.id = nextId++;
        h.uid = u.id;
        h.daily = daily;
        h.lid = lid;
        h.fraction = fraction;
        h.second = Math.max(0, c.intParam("second", 0));
        h.role = c.intParam("role", 3);
        h.commitTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        h.results = results;
        HISTORIES.add(h);
        JsonObject o = new JsonObject();
        o.addProperty("id", h.id);
        return Reply.ok(o);
    }

    static synchronized Reply historyList(Call c, boolean daily, boolean releasedOnly) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        List<History> mine = new ArrayList<>();
        for (int i = HISTORIES.size() - 1; i >= 0; i--) {
            History h = HISTORIES.get(i);
            if (h.daily == daily && h.uid == u.id && (!releasedOnly || h.release)) {
                mine.add(h);
            }
        }
        JsonArray list = new JsonArray();
        for (History h : page(mine, c.intParam("page", 1))) {
            list.add(summary(h));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", mine.size());
        o.add("list", list);
        return Reply.ok(o);
    }

    static synchronized Reply release(Call c, boolean daily, boolean release) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        History h = find(daily, c.intParam("hid", -1));
        if (h == null || h.uid != u.id) {
            return Reply.fail("作品不存在");
        }
        if (release && h.fraction < 80) {
            return Reply.fail("分数大于80才可发布");
        }
        h.release = release;
        return Reply.ok();
    }

    static synchronized Reply historyInfo(Call c, boolean daily) {
        History h = find(daily, c.intParam("hid", -1));
        Store.User u = c.user();
        if (h == null || (!h.release && (u == null || u.id != h.uid))) {
            return Reply.fail("作品不存在");
        }
        h.readNumber++;
        JsonObject o = summary(h);
        o.addProperty("is_awesome", u != null && h.awesome.contains(u.id));
        JsonArray list = new JsonArray();
        for (JsonElement e : lines(daily, h.lid)) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            JsonObject result = null;
            for (JsonElement r : h.results) {
                JsonObject ro = r.getAsJsonObject();
                if (ro.has("id") && ro.get("id").getAsInt() == line.get("id").getAsInt()) {
                    result = ro;
                }
            }
            for (String key : new String[]{"fraction", "accuracy", "fluency", "integrity"}) {
                line.addProperty(key, result != null && result.has(key) ? result.get(key).getAsInt() : 0);
            }
            line.addProperty("audio", result != null && result.has("audio") ? result.get("audio").getAsString() : "");
            list.add(line);
        }
        o.add("list", list);
        return Reply.ok(o);
    }

    static synchronized Reply awesome(Call c, boolean daily) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        History h = find(daily, c.intParam("hid", -1));
        if (h == null || !h.release) {
            return Reply.fail("作品不存在");
        }
        if (!h.awesome.add(u.id)) {
            return Reply.fail("您已为他点赞，不可重复点赞");
        }
        JsonObject o = new JsonObject();
        o.addProperty("awesome_number", h.awesome.size());
        o.addProperty("is_awesome", true);
        return Reply.ok(o);
    }

    static synchronized Reply superiorList(Call c, boolean daily) {
        Store.User u = c.user();
        int lid = c.intParam(daily ? "cid" : "lid", -1);
        List<History> released = new ArrayList<>();
        for (int i = HISTORIES.size() - 1; i >= 0; i--) {
            History h = HISTORIES.get(i);
            if (h.daily == daily && h.release && (lid <= 0 || h.lid == lid)) {
                released.add(h);
            }
        }
        if (c.intParam("type", 3) == 2) {
            released.sort((a, b) -> b.awesome.size() - a.awesome.size());
        }
        Set<Integer> follows = u == null ? new HashSet<>() : FOLLOWS.getOrDefault(u.id, new HashSet<>());
        JsonArray list = new JsonArray();
        for (History h : page(released, c.intParam("page", 1))) {
            Store.User author = Store.userById(h.uid);
            JsonObject o = new JsonObject();
            o.addProperty("id", h.id);
            o.addProperty("uid", h.uid);
            o.addProperty("avatar", author == null ? "" : author.avatar);
            o.addProperty("name", author == null ? "" : author.nickname);
            o.addProperty("fraction", h.fraction);
            o.addProperty("commit_time", h.commitTime);
            o.addProperty("awesome_number", h.awesome.size());
            o.addProperty("is_attention", follows.contains(h.uid));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    static synchronized Reply share(Call c, boolean daily) {
        History h = find(daily, c.intParam("hid", -1));
        if (h == null) {
            return Reply.fail("作品不存在");
        }
        Store.User author = Store.userById(h.uid);
        JsonObject o = new JsonObject();
        o.addProperty("url", "share/spoken/" + h.id + ".html");
        o.addProperty("title", (author == null ? "" : author.nickname) + "的口语作品：" + name(daily, h.lid));
        o.addProperty("sub_title", "得分" + h.fraction + "，快来听听我的英语口语吧！");
        o.addProperty("cover", "spoken/cover/share.png");
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- collection, attention, upload

    static synchronized Reply collection(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int tid = c.intParam("tid", -1);
        JsonElement file = catalogFile(c);
        if (file == null || !file.isJsonObject()) {
            return Reply.fail("没有这个口语分类");
        }
        boolean now = !collected(u, tid, file.getAsJsonObject());
        COLLECTIONS.computeIfAbsent(u.id, k -> new HashMap<>()).put(tid, now);
        JsonObject o = new JsonObject();
        o.addProperty("is_collection", now);
        return Reply.ok(o);
    }

    /** the catalog list of a type (data file), is_collection as the token's user left it */
    static synchronized Reply catalogList(Call c) throws Exception {
        JsonElement file = catalogFile(c);
        if (file == null || !file.isJsonObject()) {
            return Reply.ok();
        }
        JsonObject o = file.getAsJsonObject().deepCopy();
        Store.User u = c.user();
        if (u != null) {
            o.addProperty("is_collection", collected(u, c.intParam("tid", -1), o));
        }
        return Reply.ok(o);
    }

    private static JsonElement catalogFile(Call c) throws Exception {
        return new Call(c.method, c.host, DAILY + "get_catalog_list/", c.form, c.params).dataFile();
    }

    private static boolean collected(Store.User u, int tid, JsonObject file) {
        Boolean kept = COLLECTIONS.getOrDefault(u.id, new HashMap<>()).get(tid);
        if (kept != null) {
            return kept;
        }
        return file.has("is_collection") && file.get("is_collection").getAsBoolean();
    }

    /** the token's user follows uid; count: this part answers the path (else it only keeps the follow) */
    static synchronized Reply attention(Call c, boolean count) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        Store.User other = Store.userById(c.intParam("uid", -1));
        if (other == null || other.id == u.id) {
            return Reply.fail(other == null ? "用户不存在" : "不能关注自己");
        }
        if (FOLLOWS.computeIfAbsent(u.id, k -> new HashSet<>()).add(other.id) && count) {
            u.attention_number++;
        }
        return Reply.ok();
    }

    /** a recording of the English speaking screens, kept as a static file; other types: data file */
    static synchronized Reply upload(Call c) throws Exception {
        if (!"english_spoken".equals(c.str("type"))) {
            JsonElement file = c.dataFile();
            return file == null ? Reply.ok() : Reply.ok(file);
        }
        Call.Upload file = c.files.get("file");
        if (file == null || file.bytes.length == 0) {
            return Reply.fail("请选择文件");
        }
        Store.User u = c.user();
        String path = "record/english_spoken/" + (u == null ? 0 : u.id) + "_" + (nextUpload++) + ".wav";
        Store.UPLOADS.put(path, file.bytes);
        JsonObject o = new JsonObject();
        o.addProperty("file_path", path);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- helpers

    private static History find(boolean daily, int id) {
        for (History h : HISTORIES) {
            if (h.id == id && h.daily == daily) {
                return h;
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static JsonObject summary(History h) {
        JsonObject o = new JsonObject();
        o.addProperty("id", h.id);
        o.addProperty("lid", h.lid);
        o.addProperty("name", name(h.daily, h.lid));
        o.addProperty("fraction", h.fraction);
        o.addProperty("commit_time", h.commitTime);
        o.addProperty("awesome_number", h.awesome.size());
        o.addProperty("read_number", h.readNumber);
        o.addProperty("is_release", h.release);
        o.addProperty("role", h.role);
        o.addProperty("second", h.second);
        o.addProperty("time", h.second);
        return o;
    }

    /** the lines of a lesson (textbook) or catalog (daily); null when there is no such one */
    static JsonArray lines(boolean daily, int lid) {
        JsonElement e = read(daily ? "english/spoken/commonly/get_catalog_info/cid=" + lid + ".json"
                : "english/spoken/get_lesson_info/lid=" + lid + ".json");
        return e == null ? null : e.getAsJsonObject().getAsJsonArray("list");
    }

    /** the name of a lesson (textbook lesson list) or catalog (the daily types' catalog lists) */
    static String name(boolean daily, int lid) {
        List<JsonElement> files = new ArrayList<>();
        if (daily) {
            File[] lists = new File(Backend.dir(), "data/english/spoken/commonly/get_catalog_list").listFiles();
            if (lists != null) {
                for (File f : lists) {
                    files.add(read("english/spoken/commonly/get_catalog_list/" + f.getName()));
                }
            }
        } else {
            files.add(read("english/spoken/get_lesson_list.json"));
        }
        for (JsonElement file : files) {
            if (file == null) {
                continue;
            }
            for (JsonElement item : file.getAsJsonObject().getAsJsonArray(daily ? "list" : "lesson_list")) {
                if (item.getAsJsonObject().get("id").getAsInt() == lid) {
                    return item.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return "";
    }

    private static JsonElement read(String rel) {
        try {
            File f = new File(new File(Backend.dir(), "data"), rel);
            return Backend.json(f);
        } catch (Exception e) {
            return null;
        }
    }
}
