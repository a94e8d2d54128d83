/*
 * Backend stand-in (not part of the app): the paths of the Chinese poetry, texts, reading books
 * and selected articles part. The poems are the data files data/chinese/poetry/get_grade_poetry/
 * gid=N.json (the poems of grade N); what the user posts (poem recitations, text readings and
 * their recordings) is kept in memory per user of the token.
 * - chinese/poetry/get_grade_poetry (gid, page): the grade's poems, 10 a page;
 * - chinese/poetry/search (title, else content; page): the poems whose title holds the title, or
 *   whose title, author or text holds the content, 10 a page (pc_id, a category, is not kept);
 * - chinese/poetry/get_info (pid): the poem {title, dynasty, author, content}; an unknown poem fails;
 *   chinese/poetry/get_recite_poetry (pid): whether the poem can be recited (known poems can);
 * - chinese/poetry/post_recite_history (pid, fraction, file "audio"): keeps the recitation and its
 *   recording (a static file), answers {is_finish}: the fraction reaches the pass mark 60;
 * - chinese/poetry/get_recite_grade_poetry (gid, page): the grade's poems with the user's
 *   recitations {today_count: today's, is_finish: one passed, list: [{commit_time, audio}]};
 * - universal/update_file_to_statics (type chinese_text_recite, file): keeps a text reading's
 *   recording as a static file {file_path}; other types go to the handler registered before;
 * - chinese/post_recite_history (tid, is_whole, type, recite_list [{paragraph, fraction, audio}]):
 *   keeps one record per paragraph, answers {id_list}; the paragraph's fraction must be 0-100;
 *   chinese/get_text_history (hid: [ids], the report's share link, no login): the records of those ids {list: [{id, tid,
 *   paragraph, fraction, audio, commit_time}], score: their average};
 * - chinese/search_listen_book (name, page): the books of data/chinese/listen_book_info.json whose
 *   name holds the name;
 * - chinese/search_composition (name, or tables: ["tag"]; page): the compositions of
 *   data/chinese/get_composition_list.json whose name holds the name, or whose tags
 *   (data/chinese/get_composition_info/c_id=N.json) hold the tag, 10 a page.
 * Texts, books, parent reading articles and compositions themselves are data files.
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
import java.util.List;
import java.util.Map;

public class ChineseReading {

    private static final int PAGE_SIZE = 10;
    private static final int PASS_MARK = 60;

    /** one recitation of a poem */
    static class PoemRecite {
        int uid;
        int pid;
        int fraction;
        String audio;
        String day;
        String commitTime;
    }

    /** one paragraph of a posted text reading */
    static class TextRecord {
        int id;
        int uid;
        int tid;
        String isWhole;
        String type;
        int paragraph;
        int fraction;
        String audio;
        String commitTime;
    }

    private static final List<PoemRecite> POEM_RECITES = new ArrayList<>();
    private static final List<TextRecord> TEXT_RECORDS = new ArrayList<>();
    private static int nextRecord = 9001;
    private static int nextUpload = 1;

    static void register(Map<String, Handler> routes) {
        routes.put("/chinese/poetry/get_grade_poetry/", ChineseReading::gradePoetry);
        routes.put("/chinese/poetry/search/", ChineseReading::searchPoetry);
        routes.put("/chinese/poetry/get_info/", ChineseReading::poemInfo);
        routes.put("/chinese/poetry/get_recite_poetry/", ChineseReading::canRecite);
        routes.put("/chinese/poetry/post_recite_history/", ChineseReading::postPoemRecite);
        routes.put("/chinese/poetry/get_recite_grade_poetry/", ChineseReading::reciteGradePoetry);
        routes.put("/chinese/post_recite_history/", ChineseReading::postTextRecords);
        routes.put("/chinese/get_text_history/", ChineseReading::textHistory);
        routes.put("/chinese/search_listen_book/", ChineseReading::searchBooks);
        routes.put("/chinese/search_composition/", ChineseReading::searchCompositions);
        final Handler before = routes.get("/universal/update_file_to_statics/");
        routes.put("/universal/update_file_to_statics/", c -> {
            if ("chinese_text_recite".equals(c.str("type"))) {
                return upload(c, "record/chinese_text_recite/");
            }
            if (before != null) {
                return before.handle(c);
            }
            JsonElement file = c.dataFile();
            return file == null ? Reply.ok() : Reply.ok(file);
        });
    }

    // ---------------------------------------------------------------- poems

    private static JsonElement read(String rel) throws Exception {
        File f = new File(Backend.dir(), "data/" + rel);
        return Backend.json(f);
    }

    /** the poems of a grade, in order */
    private static List<JsonObject> grade(int gid) throws Exception {
        List<JsonObject> poems = new ArrayList<>();
        JsonElement file = read("chinese/poetry/get_grade_poetry/gid=" + gid + ".json");
        if (file != null) {
            for (JsonElement e : file.getAsJsonObject().getAsJsonArray("list")) {
                poems.add(e.getAsJsonObject());
            }
        }
        return poems;
    }

    /** every poem of every grade */
    private static List<JsonObject> poems() throws Exception {
        List<JsonObject> poems = new ArrayList<>();
        File[] files = new File(Backend.dir(), "data/chinese/poetry/get_grade_poetry").listFiles((d, n) -> n.matches("gid=\\d+\\.json"));
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File f : files) {
                poems.addAll(grade(Integer.parseInt(f.getName().replaceAll("\\D", ""))));
            }
        }
        return poems;
    }

    private static JsonObject poem(int pid) throws Exception {
        for (JsonObject p : poems()) {
            if (p.get("id").getAsInt() == pid) {
                return p;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** {list: the page's items} (page 1 when absent) */
    private static JsonObject page(Call c, List<JsonObject> items) {
        int page = Math.max(1, c.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            list.add(items.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    static Reply gradePoetry(Call c) throws Exception {
        return Reply.ok(page(c, grade(c.intParam("gid", 0))));
    }

    static Reply searchPoetry(Call c) throws Exception {
        String title = c.str("title");
        String content = c.str("content");
        List<JsonObject> found = new ArrayList<>();
        if (!title.isEmpty() || !content.isEmpty()) {
            for (JsonObject p : poems()) {
                boolean match = title.isEmpty()
                        ? str(p, "title").contains(content) || str(p, "author").contains(content) || str(p, "content").contains(content)
                        : str(p, "title").contains(title);
                if (match) {
                    found.add(p);
                }
            }
        }
        return Reply.ok(page(c, found));
    }

    static Reply poemInfo(Call c) throws Exception {
        JsonObject p = poem(c.intParam("pid", -1));
        if (p == null) {
            return Reply.fail("没有找到这首古诗");
        }
        JsonObject o = new JsonObject();
        for (String key : new String[]{"title", "dynasty", "author", "content"}) {
            o.addProperty(key, str(p, key));
        }
        return Reply.ok(o);
    }

    static Reply canRecite(Call c) throws Exception {
        if (c.user() == null) {
            return Reply.badToken();
        }
        return poem(c.intParam("pid", -1)) == null ? Reply.fail("没有找到这首古诗") : Reply.ok();
    }

    static Reply postPoemRecite(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int pid = c.intParam("pid", -1);
        int fraction = c.intParam("fraction", -1);
        if (poem(pid) == null) {
            return Reply.fail("没有找到这首古诗");
        }
        if (fraction < 0 || fraction > 100) {
            return Reply.fail("分数错误");
        }
        Call.Upload file = c.files.get("audio");
        if (file == null || file.bytes.length == 0) {
            return Reply.fail("请上传背诵录音");
        }
        PoemRecite r = new PoemRecite();
        r.uid = u.id;
        r.pid = pid;
        r.fraction = fraction;
        r.audio = "record/chinese_poetry/" + u.id + "_" + pid + "_" + nextId() + ".wav";
        Store.UPLOADS.put(r.audio, file.bytes);
        Date now = new Date();
        r.day = new SimpleDateFormat("yyyy-MM-dd").format(now);
        r.commitTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now);
        synchronized (POEM_RECITES) {
            POEM_RECITES.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_finish", fraction >= PASS_MARK);
        return Reply.ok(o);
    }

    private static synchronized int nextId() {
        return nextUpload++;
    }

    static Reply reciteGradePoetry(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : grade(c.intParam("gid", 0))) {
            JsonObject o = new JsonObject();
            o.add("id", p.get("id"));
            for (String key : new String[]{"title", "dynasty", "author"}) {
                o.addProperty(key, str(p, key));
            }
            int todayCount = 0;
            boolean finished = false;
            JsonArray records = new JsonArray();
            synchronized (POEM_RECITES) {
                for (PoemRecite r : POEM_RECITES) {
                    if (r.uid == u.id && r.pid == p.get("id").getAsInt()) {
                        todayCount += today.equals(r.day) ? 1 : 0;
                        finished |= r.fraction >= PASS_MARK;
                        JsonObject record = new JsonObject();
                        record.addProperty("commit_time", r.commitTime);
                        record.addProperty("audio", r.audio);
                        records.add(record);
                    }
                }
            }
            o.addProperty("today_count", todayCount);
            o.addProperty("is_finish", finished);
            o.addProperty("is_expand", false);
            o.add("list", records);
            items.add(o);
        }
        return Reply.ok(page(c, items));
    }

    // ---------------------------------------------------------------- text readings

    static Reply upload(Call c, String folder) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        Call.Upload file = c.files.get("file");
        if (file == null || file.bytes.length == 0) {
            return Reply.fail("请选择文件");
        }
        String path = folder + u.id + "_" + nextId() + ".wav";
        Store.UPLOADS.put(path, file.bytes);
        JsonObject o = new JsonObject();
        o.addProperty("file_path", path);
        return Reply.ok(o);
    }

    static Reply postTextRecords(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int tid = c.intParam("tid", -1);
        JsonArray list;
        try {
            list = new JsonParser().parse(c.str("recite_list")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("参数错误");
        }
        if (tid < 0 || list.size() == 0) {
            return Reply.fail("参数错误");
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        List<TextRecord> records = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject p = e.getAsJsonObject();
            TextRecord r = new TextRecord();
            r.uid = u.id;
            r.tid = tid;
            r.isWhole = c.str("is_whole");
            r.type = c.str("type");
            r.paragraph = p.get("paragraph").getAsInt();
            r.fraction = p.get("fraction").getAsInt();
            r.audio = str(p, "audio");
            r.commitTime = time;
            if (r.fraction < 0 || r.fraction > 100) {
                return Reply.fail("分数错误");
            }
            records.add(r);
        }
        JsonArray ids = new JsonArray();
        synchronized (TEXT_RECORDS) {
            for (TextRecord r : records) {
                r.id = nextRecord++;
                TEXT_RECORDS.add(r);
                ids.add(r.id);
            }
        }
        JsonObject o = new JsonObject();
        o.add("id_list", ids);
        return Reply.ok(o);
    }

    static Reply textHistory(Call c) {
        List<Integer> hid = new ArrayList<>();
        try {
            for (JsonElement e : new JsonParser().parse(c.str("hid")).getAsJsonArray()) {
                hid.add(e.getAsInt());
            }
        } catch (RuntimeException e) {
            return Reply.fail("参数错误");
        }
        JsonArray list = new JsonArray();
        int sum = 0;
        synchronized (TEXT_RECORDS) {
            for (TextRecord r : TEXT_RECORDS) {
                if (hid.contains(r.id)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", r.id);
                    o.addProperty("tid", r.tid);
                    o.addProperty("paragraph", r.paragraph);
                    o.addProperty("fraction", r.fraction);
                    o.addProperty("audio", r.audio);
                    o.addProperty("commit_time", r.commitTime);
                    list.add(o);
                    sum += r.fraction;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("score", list.size() == 0 ? 0 : sum / list.size());
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- books and compositions

    static Reply searchBooks(Call c) throws Exception {
        String name = c.str("name");
        List<JsonObject> found = new ArrayList<>();
        JsonElement file = read("chinese/listen_book_info.json");
        if (!name.isEmpty() && file != null) {
            for (JsonElement e : file.getAsJsonObject().getAsJsonArray("list")) {
                if (str(e.getAsJsonObject(), "name").contains(name)) {
                    found.add(e.getAsJsonObject());
                }
            }
        }
        return Reply.ok(page(c, found));
    }

    static Reply searchCompositions(Call c) throws Exception {
        String name = c.str("name");
        String tag = null;
        if (!c.str("tables").isEmpty()) {
            try {
                JsonArray tables = new JsonParser().parse(c.str("tables")).getAsJsonArray();
                tag = tables.size() == 0 ? null : tables.get(0).getAsString();
            } catch (RuntimeException e) {
                return Reply.fail("参数错误");
            }
        }
        List<JsonObject> found = new ArrayList<>();
        JsonElement file = read("chinese/get_composition_list.json");
        if ((tag != null || !name.isEmpty()) && file != null) {
            for (JsonElement e : file.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject item = e.getAsJsonObject();
                boolean match;
                if (tag != null) {
                    match = false;
                    JsonElement info = read("chinese/get_composition_info/c_id=" + item.get("id").getAsInt() + ".json");
                    if (info != null) {
                        for (JsonElement t : info.getAsJsonObject().getAsJsonArray("tables")) {
                            match |= tag.equals(str(t.getAsJsonObject(), "name"));
                        }
                    }
                } else {
                    match = str(item, "name").contains(name);
                }
                if (match) {
                    found.add(item);
                }
            }
        }
        return Reply.ok(page(c, found));
    }
}
