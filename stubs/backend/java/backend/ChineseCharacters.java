/*
 * Backend stand-in (not part of the app): the paths of the Chinese characters, dictionary and
 * idioms part, in memory. The characters, phrases and idioms are the data files
 * data/chinese/word/get_info/word=X.json (a character's readings), data/chinese/dictionaries/
 * get_phrases_info/phrase=X.json and data/chinese/idiom/get_info/content=X.json.
 * - chinese/word/get_info (word), chinese/dictionaries/get_phrases_info (phrase) and
 *   chinese/idiom/get_info (content): the entry, is_collection telling whether the token's user
 *   collected it (each reading of a character by its id); an unknown text fails;
 * - chinese/word/collection (wid), chinese/dictionaries/collection_phrase (pid) and
 *   chinese/idiom/collection (iid) collect the entry for the user, or give it back when it is
 *   collected already; answer {is_collection};
 * - chinese/dictionaries/search (word): every reading of a character (type 1), phrase (type 2) and
 *   idiom (type 3) whose text contains the word {list: name, pinyin, explanation, type};
 * - chinese/idiom/search (content, page): the idioms whose text or pinyin contains the content,
 *   20 a page {list: id, name, pinyin, definition};
 * - chinese/get_idiom (iid): the idiom of that id for the idiom page {id, name, pinyin,
 *   sound_path, video_path, image_path}.
 * Hot searches, today's idioms, the index idiom and the lessons' characters are data files.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChineseCharacters {

    private static final int PAGE_SIZE = 20;
    private static final String WORDS = "chinese/word/get_info/word=";
    private static final String PHRASES = "chinese/dictionaries/get_phrases_info/phrase=";
    private static final String IDIOMS = "chinese/idiom/get_info/content=";

    /** uid -> collected entries, "word:402", "phrase:4", "idiom:1" */
    private static final Map<Integer, Set<String>> COLLECTED = new HashMap<>();

    static void register(Map<String, Handler> routes) {
        routes.put("/chinese/word/get_info/", c -> entry(c, WORDS, c.str("word"), "word", "没有找到这个字"));
        routes.put("/chinese/dictionaries/get_phrases_info/", c -> entry(c, PHRASES, c.str("phrase"), "phrase", "没有找到这个词语"));
        routes.put("/chinese/idiom/get_info/", c -> entry(c, IDIOMS, c.str("content"), "idiom", "没有找到这个成语"));
        routes.put("/chinese/word/collection/", c -> collect(c, "word", c.str("wid")));
        routes.put("/chinese/dictionaries/collection_phrase/", c -> collect(c, "phrase", c.str("pid")));
        routes.put("/chinese/idiom/collection/", c -> collect(c, "idiom", c.str("iid")));
        routes.put("/chinese/dictionaries/search/", ChineseCharacters::searchDictionary);
        routes.put("/chinese/idiom/search/", ChineseCharacters::searchIdioms);
        routes.put("/chinese/get_idiom/", ChineseCharacters::idiomPage);
    }

    // ---------------------------------------------------------------- entries and collections

    private static synchronized boolean collected(Store.User u, String key) {
        return u != null && COLLECTED.containsKey(u.id) && COLLECTED.get(u.id).contains(key);
    }

    /** the entry's file with is_collection for the user (a character: each of its readings) */
    static Reply entry(Call c, String prefix, String text, String kind, String missing) throws Exception {
        JsonObject o = file(prefix, text);
        if (o == null) {
            return Reply.fail(missing);
        }
        Store.User u = c.user();
        List<JsonObject> items = new ArrayList<>();
        if (o.has("list")) {
            for (JsonElement e : o.getAsJsonArray("list")) {
                items.add(e.getAsJsonObject());
            }
        } else {
            items.add(o);
        }
        for (JsonObject item : items) {
            item.addProperty("is_collection", collected(u, kind + ":" + item.get("id").getAsInt()));
        }
        return Reply.ok(o);
    }

    static synchronized Reply collect(Call c, String kind, String id) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        if (!id.matches("\\d+")) {
            return Reply.fail("参数错误");
        }
        Set<String> mine = COLLECTED.computeIfAbsent(u.id, k -> new HashSet<>());
        String key = kind + ":" + id;
        boolean now = !mine.remove(key);
        if (now) {
            mine.add(key);
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_collection", now);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- searches

    static Reply searchDictionary(Call c) throws Exception {
        String word = c.str("word");
        JsonArray list = new JsonArray();
        if (!word.isEmpty()) {
            for (String name : names(WORDS)) {
                if (name.contains(word)) {
                    for (JsonElement e : file(WORDS, name).getAsJsonArray("list")) {
                        JsonObject r = e.getAsJsonObject();
                        list.add(result(name, r.get("pinyin"), r.get("explanation"), 1));
                    }
                }
            }
            for (String name : names(PHRASES)) {
                if (name.contains(word)) {
                    JsonObject p = file(PHRASES, name);
                    list.add(result(name, p.get("pinyin"), p.get("explanation"), 2));
                }
            }
            for (String name : names(IDIOMS)) {
                if (name.contains(word)) {
                    JsonObject i = file(IDIOMS, name);
                    list.add(result(name, i.get("pinyin"), i.get("definition"), 3));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    private static JsonObject result(String name, JsonElement pinyin, JsonElement explanation, int type) {
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.add("pinyin", pinyin);
        r.add("explanation", explanation);
        r.addProperty("type", type);
        return r;
    }

    static Reply searchIdioms(Call c) throws Exception {
        String content = c.str("content");
        int page = Math.max(1, c.intParam("page", 1));
        List<JsonObject> found = new ArrayList<>();
        if (!content.isEmpty()) {
            for (String name : names(IDIOMS)) {
                JsonObject i = file(IDIOMS, name);
                if (name.contains(content) || i.get("pinyin").getAsString().contains(content)) {
                    JsonObject r = new JsonObject();
                    for (String k : Arrays.asList("id", "name", "pinyin", "definition")) {
                        r.add(k, i.get(k));
                    }
                    found.add(r);
                }
            }
        }
        found.sort((a, b) -> a.get("id").getAsInt() - b.get("id").getAsInt());
        JsonArray list = new JsonArray();
        for (int k = (page - 1) * PAGE_SIZE; k < Math.min(found.size(), page * PAGE_SIZE); k++) {
            list.add(found.get(k));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    static Reply idiomPage(Call c) throws Exception {
        String iid = c.str("iid");
        for (String name : names(IDIOMS)) {
            JsonObject i = file(IDIOMS, name);
            if (i.get("id").getAsString().equals(iid)) {
                JsonObject o = new JsonObject();
                for (String k : Arrays.asList("id", "name", "pinyin", "sound_path", "image_path")) {
                    o.add(k, i.get(k));
                }
                o.addProperty("video_path", i.has("video_path") ? i.get("video_path").getAsString() : "");
                return Reply.ok(o);
            }
        }
        return Reply.fail("没有找到这个成语");
    }

    // ---------------------------------------------------------------- data files

    /** data/<prefix><text>.json, null when there is none */
    private static JsonObject file(String prefix, String text) throws Exception {
        if (text.isEmpty() || text.contains("/") || text.contains("..")) {
            return null;
        }
        File f = new File(Backend.dir(), "data/" + prefix + text + ".json");
        JsonElement e = Backend.json(f);
        return e == null ? null : e.getAsJsonObject();
    }

    /** the texts that have a data/<prefix><text>.json, sorted */
    private static List<String> names(String prefix) {
        File dir = new File(Backend.dir(), "data/" + prefix).getParentFile();
        String start = prefix.substring(prefix.lastIndexOf('/') + 1);
        List<String> names = new ArrayList<>();
        String[] files = dir.list();
        if (files != null) {
            for (String f : files) {
                if (f.startsWith(start) && f.endsWith(".json")) {
                    names.add(f.substring(start.length(), f.length() - 5));
                }
            }
        }
        names.sort(null);
        return names;
    }
}
