/*
 * Backend stand-in (not part of the app): the English words part's paths, in memory.
 * - english/word/get_unit_word (u_id): the unit's words from data/english/word/get_unit_word/u_id=N.json
 *   (else get_unit_word.json), each is_strange when it is in the token's user's new-word book;
 * - english/strange_word/add_word, del_word (wid_list, a JSON array of word ids) add to / remove
 *   from the user's new-word book; get_list answers its words {list};
 * - e/post_word_history (u_id, time, use_word_id_list and error_word_id: JSON arrays of the
 *   dictated / wrong words) keeps a dictation with its fraction (share of words right, 0-100) and
 *   answers {id}; e/get_word_history_list (page) the user's dictations, newest first {total, list};
 *   e/get_word_history_info (wh_id) one dictation with its words and is_right;
 * - english/word/spell/post_history (tid, second, result_list [{id, fraction, accuracy, fluency,
 *   integrity, audio_path}]) keeps a spell challenge and answers {fraction (the mean), list: each
 *   word with the user's recording (audio_path) and its standard sound (test_audio_path)};
 *   spell/get_history (tid) reads the user's last one back; universal/update_file_to_statics with
 *   type english_spell keeps the uploaded recording as a static file and answers {file_path}
 *   (other types go on to the handler or data file that served them before);
 * - english/word/practice/post_history (u_id, second, result_list [{id, rid, ...}]) marks each
 *   answer against the unit's questions (data/english/word/practice/get_info...) and answers
 *   {fraction, right, total};
 * - english/word/test/post_history (second, result_list [{id, difficulty, rid}]) marks the
 *   vocabulary test against data/english/word/test/get_info.json and estimates the vocabulary:
 *   each difficulty level (1 小学 .. 5 六级) adds its share of right answers times its word count;
 *   answers the report {vocabulary, vocabulary_string, vocabulary_list, history_list} that
 *   english/word/test/index answers again (history_list empty before the first test);
 * - english/word/type/search (content, tid): the words of the category (data/english/word/type/
 *   get_info/tid=N.json; every category when tid is none of them) whose word or Chinese contains
 *   the text, case ignored.
 * Lists, questions and levels come from data files.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EnWords {

    private static final int PAGE_SIZE = 20;
    /** the vocabulary test's levels (difficulty 1..5) and the words each level adds */
    private static final String[] LEVELS = {"小学词汇", "初中词汇", "高中词汇", "四级词汇", "六级词汇"};
    private static final int[] LEVEL_WORDS = {800, 1200, 1500, 1000, 1500};
    private static final String[] LEVEL_STRINGS = {"词汇量还在积累中，继续加油", "达到小学水平", "达到初中水平",
            "达到高中水平", "达到大学四级水平", "达到大学六级水平"};

    /** one posted dictation */
    static class Dictation {
        int id;
        int uid;
        int uId;
        String commitTime;
        int time;
        int fraction;
        String unitName;
        JsonArray words;
    }

    private static int nextId = 7001;
    private static int nextUpload = 1;
    /** uid -> word ids of the new-word book, in the order added */
    private static final Map<Integer, Set<Integer>> STRANGE = new HashMap<>();
    private static final List<Dictation> DICTATIONS = new ArrayList<>();
    /** uid -> tid -> the last spell challenge result */
    private static final Map<Integer, Map<Integer, JsonObject>> SPELLS = new HashMap<>();
    /** the posted word practices: {uid, u_id, second, fraction, right, total} */
    private static final List<JsonObject> PRACTICES = new ArrayList<>();
    /** uid -> the vocabulary test reports, oldest first */
    private static final Map<Integer, List<JsonObject>> SELF_TESTS = new HashMap<>();

    static void register(Map<String, Handler> routes) {
        routes.put("/english/word/get_unit_word/", EnWords::unitWords);
        routes.put("/english/strange_word/add_word/", c -> strange(c, true));
        routes.put("/english/strange_word/del_word/", c -> strange(c, false));
        routes.put("/english/strange_word/get_list/", EnWords::strangeList);
        routes.put("/e/post_word_history/", EnWords::postDictation);
        routes.put("/e/get_word_history_list/", EnWords::dictationList);
        routes.put("/e/get_word_history_info/", EnWords::dictationInfo);
        routes.put("/english/word/spell/post_history/", EnWords::postSpell);
        routes.put("/english/word/spell/get_history/", EnWords::spellHistory);
        routes.put("/english/word/practice/post_history/", EnWords::postPractice);
        routes.put("/english/word/test/post_history/", EnWords::postSelfTest);
        routes.put("/english/word/test/index/", EnWords::selfTestIndex);
        routes.put("/english/word/type/search/", EnWords::typeSearch);
        final Handler before = routes.get("/universal/update_file_to_statics/");
        routes.put("/universal/update_file_to_statics/", c -> {
            if ("english_spell".equals(c.str("type"))) {
                return spellUpload(c);
            }
            if (before != null) {
                return before.handle(c);
            }
            JsonElement file = c.dataFile();
            return file == null ? Reply.ok() : Reply.ok(file);
        });
    }

    // ---------------------------------------------------------------- words and the new-word book

    static synchronized Reply unitWords(Call c) throws Exception {
        JsonElement file = c.dataFile();
        if (file == null) {
            return Reply.fail("没有这个单元");
        }
        JsonObject o = file.getAsJsonObject().deepCopy();
        Store.User u = c.user();
        Set<Integer> strange = u == null ? new HashSet<Integer>() : strangeOf(u.id);
        for (JsonElement e : o.getAsJsonArray("list")) {
            JsonObject w = e.getAsJsonObject();
            w.addProperty("is_strange", strange.contains(w.get("id").getAsInt()));
        }
        return Reply.ok(o);
    }

    static synchronized Reply strange(Call c, boolean add) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        List<Integer> ids = new ArrayList<>();
        JsonArray list = array(c, "wid_list");
        if (list != null) {
            for (JsonElement e : list) {
                try {
                    ids.add(Integer.parseInt(e.getAsString().trim()));
                } catch (RuntimeException ignored) {
                    // not a word id
                }
            }
        }
        if (ids.isEmpty()) {
            return Reply.fail("请选择单词");
        }
        Map<Integer, JsonObject> words = catalog();
        for (int id : ids) {
            if (!words.containsKey(id)) {
                return Reply.fail("没有这个单词");
            }
        }
        Set<Integer> book = strangeOf(u.id);
        for (int id : ids) {
            if (add) {
                book.add(id);
            } else {
                book.remove(id);
            }
        }
        return Reply.ok();
    }

    static synchronized Reply strangeList(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        Map<Integer, JsonObject> words = catalog();
        JsonArray list = new JsonArray();
        for (int id : strangeOf(u.id)) {
            JsonObject w = words.get(id).deepCopy();
            w.addProperty("is_strange", true);
            list.add(w);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    private static Set<Integer> strangeOf(int uid) {
        return STRANGE.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** every word of the units' data files, by id */
    private static Map<Integer, JsonObject> catalog() {
        Map<Integer, JsonObject> words = new LinkedHashMap<>();
        List<File> files = new ArrayList<>();
        File base = new File(Backend.dir(), "data/english/word");
        files.add(new File(base, "get_unit_word.json"));
        File[] keyed = new File(base, "get_unit_word").listFiles((d, n) -> n.endsWith(".json"));
        if (keyed != null) {
            Arrays.sort(keyed);
            files.addAll(Arrays.asList(keyed));
        }
        for (File f : files) {
            JsonElement e = read(f);
            if (e == null) {
                continue;
            }
            for (JsonElement w : e.getAsJsonObject().getAsJsonArray("list")) {
                words.putIfAbsent(w.getAsJsonObject().get("id").getAsInt(), w.getAsJsonObject());
            }
        }
        return words;
    }

    static Reply typeSearch(Call c) {
        String content = c.str("content").toLowerCase();
        if (content.isEmpty()) {
            return Reply.fail("请输入搜索内容");
        }
        File dir = new File(Backend.dir(), "data/english/word/type/get_info");
        File keyed = new File(dir, "tid=" + c.str("tid") + ".json");
        File[] files = keyed.isFile() ? new File[]{keyed} : dir.listFiles((d, n) -> n.endsWith(".json"));
        JsonArray list = new JsonArray();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                JsonElement e = read(f);
                if (e == null) {
                    continue;
                }
                for (JsonElement w : e.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject o = w.getAsJsonObject();
                    if (o.get("word").getAsString().toLowerCase().contains(content)
                            || o.get("chinese").getAsString().contains(content)) {
                        list.add(o);
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- dictations

    static synchronized Reply postDictation(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonArray used = array(c, "use_word_id_list");
        if (used == null || used.size() == 0) {
            return Reply.fail("没有听写的单词");
        }
        Set<Integer> wrong = new HashSet<>();
        JsonArray errors = array(c, "error_word_id");
        if (errors != null) {
            for (JsonElement e : errors) {
                wrong.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsInt() : e.getAsInt());
            }
        }
        JsonArray words = new JsonArray();
        int right = 0;
        for (JsonElement e : used) {
            JsonObject w = e.getAsJsonObject();
            int id = w.get("id").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            for (String key : new String[]{"word", "chinese", "phonetic", "sound_path", "sentence",
                    "sentence_sound_path", "sentence_chinese", "image_path"}) {
                if (w.has(key)) {
                    o.add(key, w.get(key));
                }
            }
            o.addProperty("is_right", !wrong.contains(id));
            if (!wrong.contains(id)) {
                right++;
            }
            words.add(o);
        }
        Dictation d = new Dictation();
        d.id = nextId++;
        d.uid = u.id;
        d.uId = c.intParam("u_id", 0);
        d.commitTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        d.time = Math.max(0, c.intParam("time", 0));
        d.fraction = Math.round(right * 100f / used.size());
        d.unitName = unitName(d.uId);
        d.words = words;
        DICTATIONS.add(d);
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        return Reply.ok(o);
    }

    static synchronized Reply dictationList(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        List<Dictation> mine = new ArrayList<>();
        for (int i = DICTATIONS.size() - 1; i >= 0; i--) {
            if (DICTATIONS.get(i).uid == u.id) {
                mine.add(DICTATIONS.get(i));
            }
        }
        int from = Math.max(0, (c.intParam("page", 1) - 1) * PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + PAGE_SIZE); i++) {
            Dictation d = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", d.id);
            o.addProperty("commit_time", d.commitTime);
            o.addProperty("time", d.time);
            o.addProperty("fraction", d.fraction);
            o.addProperty("unit_name", d.unitName);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", mine.size());
        o.add("list", list);
        return Reply.ok(o);
    }

    static synchronized Reply dictationInfo(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int id = c.intParam("wh_id", -1);
        for (Dictation d : DICTATIONS) {
            if (d.id == id && d.uid == u.id) {
                JsonObject o = new JsonObject();
                o.addProperty("id", d.id);
                o.addProperty("commit_time", d.commitTime);
                o.addProperty("time", d.time);
                o.addProperty("fraction", d.fraction);
                o.add("word_list", d.words);
                return Reply.ok(o);
            }
        }
        return Reply.fail("没有这条记录");
    }

    private static String unitName(int uId) {
        JsonElement e = read(new File(Backend.dir(), "data/english/get_unit_list.json"));
        if (e != null) {
            for (JsonElement unit : e.getAsJsonObject().getAsJsonArray("list")) {
                if (unit.getAsJsonObject().get("id").getAsInt() == uId) {
                    return unit.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- spell challenge

    static synchronized Reply spellUpload(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        Call.Upload file = c.files.get("file");
        if (file == null || file.bytes.length == 0) {
            return Reply.fail("请选择文件");
        }
        String path = "record/english_spell/" + u.id + "_" + (nextUpload++) + ".wav";
        Store.UPLOADS.put(path, file.bytes);
        JsonObject o = new JsonObject();
        o.addProperty("file_path", path);
        return Reply.ok(o);
    }

    static synchronized Reply postSpell(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int tid = c.intParam("tid", -1);
        JsonElement info = read(spellInfo(tid));
        if (info == null) {
            return Reply.fail("没有这一关");
        }
        Map<Integer, JsonObject> levelWords = new HashMap<>();
        for (JsonElement e : info.getAsJsonObject().getAsJsonArray("list")) {
            levelWords.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        JsonArray results = array(c, "result_list");
        if (results == null || results.size() == 0) {
            return Reply.fail("没有拼读成绩");
        }
        Map<Integer, JsonObject> words = catalog();
        JsonArray list = new JsonArray();
        int sum = 0;
        for (JsonElement e : results) {
            JsonObject r = e.getAsJsonObject();
            int id = r.has("id") ? r.get("id").getAsInt() : -1;
            JsonObject word = levelWords.get(id);
            if (word == null) {
                return Reply.fail("没有这个单词");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("word", word.get("word").getAsString());
            for (String key : new String[]{"fraction", "accuracy", "fluency", "integrity"}) {
                int v = r.has(key) ? r.get(key).getAsInt() : 0;
                if (v < 0 || v > 100) {
                    return Reply.fail("分数错误");
                }
                o.addProperty(key, v);
            }
            sum += o.get("fraction").getAsInt();
            o.addProperty("audio_path", r.has("audio_path") ? r.get("audio_path").getAsString() : "");
            JsonObject standard = words.get(id);
            o.addProperty("test_audio_path", standard != null ? standard.get("sound_path").getAsString()
                    : "english/word/" + word.get("word").getAsString() + ".mp3");
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("fraction", Math.round((float) sum / results.size()));
        result.add("list", list);
        SPELLS.computeIfAbsent(u.id, k -> new HashMap<>()).put(tid, result);
        return Reply.ok(result);
    }

    static synchronized Reply spellHistory(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonObject result = SPELLS.getOrDefault(u.id, new HashMap<>()).get(c.intParam("tid", -1));
        return result == null ? Reply.fail("暂无闯关记录") : Reply.ok(result);
    }

    private static File spellInfo(int tid) {
        File keyed = new File(Backend.dir(), "data/english/word/spell/get_info/tid=" + tid + ".json");
        return keyed.isFile() ? keyed : new File(Backend.dir(), "data/english/word/spell/get_info.json");
    }

    // ---------------------------------------------------------------- word practice and vocabulary test

    static synchronized Reply postPractice(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int uId = c.intParam("u_id", 0);
        File keyed = new File(Backend.dir(), "data/english/word/practice/get_info/u_id=" + uId + ".json");
        JsonElement bank = read(keyed.isFile() ? keyed : new File(Backend.dir(), "data/english/word/practice/get_info.json"));
        int[] marked = mark(bank, array(c, "result_list"), null);
        if (marked == null) {
            return Reply.fail("答题记录错误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("fraction", Math.round(marked[0] * 100f / marked[1]));
        o.addProperty("right", marked[0]);
        o.addProperty("total", marked[1]);
        JsonObject kept = o.deepCopy();
        kept.addProperty("uid", u.id);
        kept.addProperty("u_id", uId);
        kept.addProperty("second", Math.max(0, c.intParam("second", 0)));
        PRACTICES.add(kept);
        return Reply.ok(o);
    }

    static synchronized Reply postSelfTest(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonElement bank = read(new File(Backend.dir(), "data/english/word/test/get_info.json"));
        int[][] levels = new int[LEVELS.length][2];
        if (mark(bank, array(c, "result_list"), levels) == null) {
            return Reply.fail("答题记录错误");
        }
        int vocabulary = 0;
        int reached = 0;
        boolean contiguous = true;
        JsonArray vocabularyList = new JsonArray();
        for (int i = 0; i < LEVELS.length; i++) {
            double share = levels[i][1] == 0 ? 0 : (double) levels[i][0] / levels[i][1];
            vocabulary += (int) Math.round(share * LEVEL_WORDS[i]);
            if (contiguous && share >= 0.6) {
                reached = i + 1;
            } else {
                contiguous = false;
            }
            JsonObject level = new JsonObject();
            level.addProperty("name", LEVELS[i]);
            level.addProperty("fraction", Math.round(share * 1000) / 10.0);
            vocabularyList.add(level);
        }
        JsonObject history = new JsonObject();
        history.addProperty("commit_time", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
        history.addProperty("vocabulary", vocabulary);
        JsonObject report = new JsonObject();
        report.addProperty("vocabulary", vocabulary);
        report.addProperty("vocabulary_string", LEVEL_STRINGS[reached]);
        report.add("vocabulary_list", vocabularyList);
        report.add("history", history);
        SELF_TESTS.computeIfAbsent(u.id, k -> new ArrayList<>()).add(report);
        return Reply.ok(selfReport(u.id));
    }

    static synchronized Reply selfTestIndex(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        return Reply.ok(selfReport(u.id));
    }

    /** the user's last vocabulary report with every test's vocabulary (history_list) */
    private static JsonObject selfReport(int uid) {
        List<JsonObject> tests = SELF_TESTS.getOrDefault(uid, new ArrayList<>());
        JsonObject o = new JsonObject();
        JsonArray history = new JsonArray();
        for (JsonObject t : tests) {
            history.add(t.get("history"));
        }
        if (tests.isEmpty()) {
            o.addProperty("vocabulary", 0);
            o.addProperty("vocabulary_string", "");
            o.add("vocabulary_list", new JsonArray());
        } else {
            JsonObject last = tests.get(tests.size() - 1);
            o.add("vocabulary", last.get("vocabulary"));
            o.add("vocabulary_string", last.get("vocabulary_string"));
            o.add("vocabulary_list", last.get("vocabulary_list"));
        }
        o.add("history_list", history);
        return o;
    }

    /**
     * Marks posted answers [{id, rid}] against a question bank {list: [{id, wid, difficulty}]}:
     * {right, total}, and per difficulty level (1-based) {right, total} into levels when given;
     * null when nothing is posted or a question is not in the bank.
     */
    private static int[] mark(JsonElement bank, JsonArray answers, int[][] levels) {
        if (bank == null || answers == null || answers.size() == 0) {
            return null;
        }
        Map<Integer, JsonObject> questions = new HashMap<>();
        for (JsonElement e : bank.getAsJsonObject().getAsJsonArray("list")) {
            questions.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        int right = 0;
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = a.has("id") ? questions.get(a.get("id").getAsInt()) : null;
            if (q == null) {
                return null;
            }
            boolean ok = a.has("rid") && a.get("rid").getAsInt() == q.get("wid").getAsInt();
            if (ok) {
                right++;
            }
            if (levels != null) {
                int level = Math.min(levels.length, Math.max(1, q.get("difficulty").getAsInt())) - 1;
                levels[level][1]++;
                if (ok) {
                    levels[level][0]++;
                }
            }
        }
        return new int[]{right, answers.size()};
    }

    // ---------------------------------------------------------------- helpers

    /** a param holding a JSON array, sent as JSON text or (postObject) as an array */
    private static JsonArray array(Call c, String name) {
        JsonElement e = c.params.get(name);
        try {
            if (e != null && e.isJsonPrimitive()) {
                e = new JsonParser().parse(e.getAsString());
            } else if (e == null && c.form.get(name) != null) {
                e = new JsonParser().parse(c.form.get(name));
            }
        } catch (RuntimeException ex) {
            return null;
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    private static JsonElement read(File f) {
        try {
            return f.isFile() ? new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
