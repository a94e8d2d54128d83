/*
 * Backend stand-in (not part of the app): the Chinese compositions part's paths - contributed
 * compositions, write material, accumulation, the new-word book and the word challenge - kept in
 * memory.
 *
 * Contributed compositions (投稿): data/chinese/composition/contribute/get_list.json holds the ones
 * the stand-in starts with (reviewed, with their seeded likes and likers); the users' own come from
 * contribute/post (name, content and/or content_file = JSON list of uploaded paths), pending review
 * (review_status 0; nothing reviews them here). Both families of screens read them:
 *   composition/contribute/get_list (page, uid) the reviewed ones, newest first, of one user when uid
 *     is given; contribute/get_ranking (page) the reviewed ones, most liked first;
 *     contribute/get_my_list (page, review_status when given) the token's user's own;
 *     contribute/get_info (cid) one with its likers (counts a read; is_selected = liked by the user);
 *     contribute/awesome and chinese/awesome (cid) like / take back a like of a reviewed one;
 *     contribute/delete (cid) deletes one of the user's own;
 *   chinese/contribute_composition_list (page, uid) the reviewed ones as CompositionSubmitBean;
 *     chinese/get_composition_info (c_id) one of them (counts a read; other ids, the selected
 *     articles, are answered by the part registered before this one or their data files);
 *     chinese/get_composition_awesome_list (cid) its likers.
 * universal/update_file_to_statics with type chinese_composition keeps the uploaded photos (multipart
 * "files") as static files and answers their paths {file_path: [...]}; other types go to the part
 * registered before this one. (Several photos sent together all arrive: Call.files keeps each
 * under files, files#2, ...)
 *
 * Write material: composition/get_composition_list filters data/chinese/composition/
 * get_composition_list.json by tid, gid, lid_list (JSON list of topic label ids), genre_id and
 * word_lid, paged; composition/get_info (cid) one of them with is_collection; composition/collection
 * (cid) collects or uncollects it for the token's user. The material types and items are data files.
 *
 * Accumulation: data/chinese/accumulation/get_list.json holds the entries; accumulation/get_list
 * (page, aid: that entry alone), get_type_info (lid: the entries of that label) and search (content:
 * the entries whose text, title or author holds it) answer them with the user's is_collection;
 * accumulation/collection (aid) collects or uncollects one.
 *
 * New-word book: strange_word/add_word (wid) puts a word of the lesson or challenge word lists
 * (data/chinese/get_lesson_word/, data/chinese/word_through/get_info/) into the token's user's book
 * with today's date; strange_word/del_word (wid_list, a JSON list) takes words out; strange_word/
 * get_list (page) the book grouped by date, newest first. get_lesson_word answers its data file
 * with is_strange set from the user's book.
 *
 * Word challenge: word_through/get_list (tid) the levels of data/chinese/word_through/get_list.json
 * with the user's best stars (fraction); VIP members (rank > 0) find every level unlocked.
 * word_through/post_history (wid = level id, result_list [{id, is_true, word_str}]) keeps a result and
 * answers its stars: 3 all right, 2 at least two thirds, 1 at least one, 0 none. word/word_distinguish
 * (word_str, the pad's strokes "x,y,...,-1,0,...,-1,-1") reads a character by its number of strokes
 * (data/chinese/word/stroke_count.json; "" when none has that many) - served only when no other part
 * serves it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChineseWriting {

    private static final int PAGE_SIZE = 10;

    /** one contributed composition */
    static class Contribution {
        int id;
        int uid;
        String name;
        String author;
        String content;
        String comment = "";
        String commitTime;
        int seedAwesome;
        int readNumber;
        int reviewStatus;
        int background;
        boolean choiceness;
        JsonArray contentPath = new JsonArray();
        /** the seeded likers (AwesomeBean without count) */
        JsonArray seedLikers = new JsonArray();
        /** the users of the stand-in who like it, in the order they liked it */
        final Set<Integer> likers = new java.util.LinkedHashSet<>();
    }

    /** one word of a user's new-word book */
    static class StrangeWord {
        final JsonObject word;
        final String time;

        StrangeWord(JsonObject word, String time) {
            this.word = word;
            this.time = time;
        }
    }

    private static final List<Contribution> CONTRIBUTIONS = new ArrayList<>();
    private static boolean seeded;
    private static int nextId = 9001;
    private static int nextUpload = 1;
    /** uid -> collected write-material composition ids */
    private static final Map<Integer, Set<Integer>> COMPOSITION_COLLECTIONS = new HashMap<>();
    /** uid -> collected accumulation entry ids */
    private static final Map<Integer, Set<Integer>> ACCUMULATION_COLLECTIONS = new HashMap<>();
    /** uid -> word id -> the word in the book, in the order added */
    private static final Map<Integer, LinkedHashMap<Integer, StrangeWord>> BOOKS = new HashMap<>();
    /** uid -> level id -> best stars */
    private static final Map<Integer, Map<Integer, Integer>> STARS = new HashMap<>();

    static void register(Map<String, Handler> routes) {
        String contribute = "/chinese/composition/contribute/";
        routes.put(contribute + "post/", ChineseWriting::post);
        routes.put(contribute + "get_list/", c -> list(c, false));
        routes.put(contribute + "get_ranking/", c -> list(c, true));
        routes.put(contribute + "get_my_list/", ChineseWriting::myList);
        routes.put(contribute + "get_info/", ChineseWriting::info);
        routes.put(contribute + "awesome/", ChineseWriting::awesome);
        routes.put(contribute + "delete/", ChineseWriting::delete);
        routes.put("/chinese/awesome/", ChineseWriting::awesome);
        routes.put("/chinese/contribute_composition_list/", ChineseWriting::submitList);
        routes.put("/chinese/get_composition_awesome_list/", ChineseWriting::likerList);
        final Handler articles = routes.get("/chinese/get_composition_info/");
        routes.put("/chinese/get_composition_info/", c -> {
            Reply r = submitInfo(c);
            if (r != null) {
                return r;
            }
            if (articles != null) {
                return articles.handle(c);
            }
            JsonElement file = c.dataFile();
            return file == null ? Reply.ok() : Reply.ok(file);
        });
        final Handler upload = routes.get("/universal/update_file_to_statics/");
        routes.put("/universal/update_file_to_statics/", c -> {
            if ("chinese_composition".equals(c.str("type"))) {
                return upload(c);
            }
            if (upload != null) {
                return upload.handle(c);
            }
            JsonElement file = c.dataFile();
            return file == null ? Reply.ok() : Reply.ok(file);
        });

        routes.put("/chinese/composition/get_composition_list/", ChineseWriting::materialList);
        routes.put("/chinese/composition/get_info/", ChineseWriting::materialInfo);
        routes.put("/chinese/composition/collection/", ChineseWriting::materialCollection);

        routes.put("/chinese/accumulation/get_list/", c -> accumulation(c, "list"));
        routes.put("/chinese/accumulation/get_type_info/", c -> accumulation(c, "type"));
        routes.put("/chinese/accumulation/search/", c -> accumulation(c, "search"));
        routes.put("/chinese/accumulation/collection/", ChineseWriting::accumulationCollection);

        routes.put("/chinese/strange_word/add_word/", ChineseWriting::addWord);
        routes.put("/chinese/strange_word/del_word/", ChineseWriting::delWords);
        routes.put("/chinese/strange_word/get_list/", ChineseWriting::book);
        routes.put("/chinese/get_lesson_word/", ChineseWriting::lessonWords);

        routes.put("/chinese/word_through/get_list/", ChineseWriting::levels);
        routes.put("/chinese/word_through/post_history/", ChineseWriting::postLevel);
        routes.putIfAbsent("/chinese/word/word_distinguish/", ChineseWriting::distinguish);
    }

    // ---------------------------------------------------------------- contributed compositions

    private static synchronized void seed() throws Exception {
        if (seeded) {
            return;
        }
        for (JsonElement e : read("data/chinese/composition/contribute/get_list.json").getAsJsonObject().getAsJsonArray("list")) {
            JsonObject o = e.getAsJsonObject();
            Contribution k = new Contribution();
            k.id = o.get("id").getAsInt();
            k.uid = o.get("uid").getAsInt();
            k.name = o.get("name").getAsString();
            k.author = o.get("author").getAsString();
            k.content = o.get("content").getAsString();
            k.comment = o.get("comment").getAsString();
            k.commitTime = o.get("commit_time").getAsString();
            k.seedAwesome = o.get("awesome_number").getAsInt();
            k.readNumber = o.get("read_number").getAsInt();
            k.reviewStatus = o.get("review_status").getAsInt();
            k.background = o.get("background").getAsInt();
            k.choiceness = o.get("choiceness").getAsBoolean();
            k.contentPath = o.getAsJsonArray("content_path");
            k.seedLikers = o.getAsJsonArray("awesome_list");
            CONTRIBUTIONS.add(k);
        }
        seeded = true;
    }

    private static Contribution contribution(int id) throws Exception {
        seed();
        for (Contribution k : CONTRIBUTIONS) {
            if (k.id == id) {
                return k;
            }
        }
        return null;
    }

    private static int awesomeNumber(Contribution k) {
        return k.seedAwesome + k.likers.size();
    }

    // 投稿：题目必填，内容与图片至少一样
    static synchronized Reply post(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        String name = c.str("name");
        String content = c.str("content");
        JsonArray paths = new JsonArray();
        if (!c.str("content_file").isEmpty()) {
            try {
                paths = new JsonParser().parse(c.str("content_file")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Reply.fail("参数错误");
            }
        }
        if (name.isEmpty()) {
            return Reply.fail("请填写作文标题");
        }
        if (content.isEmpty() && paths.size() == 0) {
            return Reply.fail("请填写作文内容");
        }
        seed();
        Contribution k = new Contribution();
        k.id = nextId++;
        k.uid = u.id;
        k.name = name;
        k.author = u.nickname;
        k.content = content;
        k.commitTime = today();
        k.contentPath = paths;
        CONTRIBUTIONS.add(0, k);
        JsonObject o = new JsonObject();
        o.addProperty("id", k.id);
        return Reply.ok(o);
    }

    /** CompositionBean of the lists */
    private static JsonObject summary(Contribution k) {
        JsonObject o = new JsonObject();
        o.addProperty("id", k.id);
        o.addProperty("uid", k.uid);
        o.addProperty("name", k.name);
        o.addProperty("author", k.author);
        o.addProperty("content", k.content);
        o.addProperty("synopsis", k.content.length() > 30 ? k.content.substring(0, 30) : k.content);
        o.addProperty("commit_time", k.commitTime);
        o.addProperty("awesome_number", awesomeNumber(k));
        o.addProperty("read_number", k.readNumber);
        o.addProperty("review_status", k.reviewStatus);
        o.addProperty("choiceness", k.choiceness);
        return o;
    }

    /** the reviewed contributions (of uid when > 0), newest first or most liked first */
    private static List<Contribution> reviewed(int uid, boolean ranking) throws Exception {
        seed();
        List<Contribution> all = new ArrayList<>();
        for (Contribution k : CONTRIBUTIONS) {
            if (k.reviewStatus == 1 && (uid <= 0 || k.uid == uid)) {
                all.add(k);
            }
        }
        all.sort((a, b) -> ranking ? awesomeNumber(b) - awesomeNumber(a) : b.commitTime.compareTo(a.commitTime));
        return all;
    }

    private static JsonObject listPage(List<Contribution> all, int page) {
        JsonArray list = new JsonArray();
        for (Contribution k : page(all, page)) {
            list.add(summary(k));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("list", list);
        return o;
    }

    static synchronized Reply list(Call c, boolean ranking) throws Exception {
        return Reply.ok(listPage(reviewed(c.intParam("uid", 0), ranking), c.intParam("page", 1)));
    }

    static synchronized Reply submitList(Call c) throws Exception {
        return Reply.ok(listPage(reviewed(c.intParam("uid", 0), false), c.intParam("page", 1)));
    }

    static synchronized Reply myList(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        seed();
        int status = c.intParam("review_status", -1);
        List<Contribution> mine = new ArrayList<>();
        for (Contribution k : CONTRIBUTIONS) {
            if (k.uid == u.id && (status < 0 || k.reviewStatus == status)) {
                mine.add(k);
            }
        }
        return Reply.ok(listPage(mine, c.intParam("page", 1)));
    }

    /** the number of reviewed contributions of a user */
    private static int count(int uid) {
        int n = 0;
        for (Contribution k : CONTRIBUTIONS) {
            if (k.uid == uid && k.reviewStatus == 1) {
                n++;
            }
        }
        return n;
    }

    /** AwesomeBean list: the seeded likers, then the stand-in's users who like it */
    private static JsonArray likers(Contribution k) {
        JsonArray list = new JsonArray();
        for (JsonElement e : k.seedLikers) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("count", count(o.get("id").getAsInt()));
            list.add(o);
        }
        for (int uid : k.likers) {
            Store.User liker = Store.userById(uid);
            JsonObject o = new JsonObject();
            o.addProperty("id", uid);
            o.addProperty("name", liker == null ? "" : liker.nickname);
            o.addProperty("avatar", liker == null ? "" : liker.avatar);
            o.addProperty("count", count(uid));
            o.addProperty("rank", liker == null ? 0 : liker.rank);
            list.add(o);
        }
        return list;
    }

    // 投稿详情：阅读数加一
    static synchronized Reply info(Call c) throws Exception {
        Store.User u = c.user();
        Contribution k = contribution(c.intParam("cid", 0));
        if (k == null) {
            return Reply.fail("投稿不存在");
        }
        k.readNumber++;
        boolean liked = u != null && k.likers.contains(u.id);
        JsonObject o = summary(k);
        o.addProperty("comment", k.comment);
        o.addProperty("background", k.background);
        o.addProperty("is_selected", liked);
        o.addProperty("word_number", k.content.replaceAll("\\s", "").length());
        o.add("content_path", k.contentPath);
        JsonObject detail = new JsonObject();
        detail.add("composition", o);
        detail.addProperty("is_awesome", liked);
        detail.add("awesome_list", likers(k));
        return Reply.ok(detail);
    }

    // 点赞 / 取消点赞（只有审核通过的投稿可以点赞）
    static synchronized Reply awesome(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        Contribution k = contribution(c.intParam("cid", 0));
        if (k == null) {
            return Reply.fail("投稿不存在");
        }
        if (k.reviewStatus != 1) {
            return Reply.fail("投稿还未通过审核");
        }
        if (!k.likers.remove(u.id)) {
            k.likers.add(u.id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("awesome_number", awesomeNumber(k));
        o.addProperty("is_awesome", k.likers.contains(u.id));
        return Reply.ok(o);
    }

    static synchronized Reply delete(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        Contribution k = contribution(c.intParam("cid", 0));
        if (k == null || k.uid != u.id) {
            return Reply.fail("只能删除自己的投稿");
        }
        CONTRIBUTIONS.remove(k);
        return Reply.ok();
    }

    /** SelectedArticlesDetailBean of a contribution; null when c_id names none */
    static synchronized Reply submitInfo(Call c) throws Exception {
        Contribution k = contribution(c.intParam("c_id", 0));
        if (k == null) {
            return null;
        }
        Store.User u = c.user();
        k.readNumber++;
        JsonObject o = new JsonObject();
        o.addProperty("name", k.name);
        o.addProperty("author", k.author);
        o.addProperty("read_number", k.readNumber);
        o.addProperty("content", k.content);
        o.addProperty("awesome_number", awesomeNumber(k));
        o.addProperty("is_awesome", u != null && k.likers.contains(u.id));
        o.addProperty("comment", k.comment);
        o.add("tables", new JsonArray());
        return Reply.ok(o);
    }

    static synchronized Reply likerList(Call c) throws Exception {
        Contribution k = contribution(c.intParam("cid", 0));
        if (k == null) {
            return Reply.fail("投稿不存在");
        }
        JsonObject o = new JsonObject();
        o.add("list", likers(k));
        return Reply.ok(o);
    }

    // 作文图片：每张图片存为静态文件
    static synchronized Reply upload(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonArray paths = new JsonArray();
        for (Call.Upload f : c.files.values()) {
            if (!f.field.equals("files") || f.bytes.length == 0) {
                continue;
            }
            String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')) : ".jpg";
            String path = "chinese/composition/upload/" + u.id + "_" + (nextUpload++) + ext;
            Store.UPLOADS.put(path, f.bytes);
            paths.add(path);
        }
        if (paths.size() == 0) {
            return Reply.fail("请选择图片");
        }
        JsonObject o = new JsonObject();
        o.add("file_path", paths);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- write material compositions

    private static JsonArray materials() throws Exception {
        return read("data/chinese/composition/get_composition_list.json").getAsJsonObject().getAsJsonArray("list");
    }

    // 作文列表：按分类、年级、话题标签、体裁、字数筛选
    static synchronized Reply materialList(Call c) throws Exception {
        int tid = c.intParam("tid", 0);
        int gid = c.intParam("gid", -1);
        int genre = c.intParam("genre_id", -1);
        int words = c.intParam("word_lid", -1);
        Set<Integer> lids = new HashSet<>();
        if (!c.str("lid_list").isEmpty()) {
            try {
                for (JsonElement e : new JsonParser().parse(c.str("lid_list")).getAsJsonArray()) {
                    lids.add(e.getAsInt());
                }
            } catch (RuntimeException e) {
                return Reply.fail("参数错误");
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : materials()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("tid").getAsInt() != tid
                    || gid != -1 && o.get("gid").getAsInt() != gid
                    || genre != -1 && o.get("genre_id").getAsInt() != genre
                    || words != -1 && o.get("word_lid").getAsInt() != words) {
                continue;
            }
            if (!lids.isEmpty()) {
                boolean any = false;
                for (JsonElement l : o.getAsJsonArray("lids")) {
                    any |= lids.contains(l.getAsInt());
                }
                if (!any) {
                    continue;
                }
            }
            JsonObject item = new JsonObject();
            item.add("id", o.get("id"));
            item.add("name", o.get("name"));
            item.add("content", o.get("content"));
            item.add("labels", o.get("labels"));
            found.add(item);
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : page(found, c.intParam("page", 1))) {
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    private static JsonObject material(int cid) throws Exception {
        for (JsonElement e : materials()) {
            if (e.getAsJsonObject().get("id").getAsInt() == cid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static synchronized Reply materialInfo(Call c) throws Exception {
        JsonObject m = material(c.intParam("cid", 0));
        if (m == null) {
            return Reply.fail("作文不存在");
        }
        Store.User u = c.user();
        JsonObject o = new JsonObject();
        o.add("name", m.get("name"));
        o.add("author", m.get("author"));
        o.addProperty("commit_time", " " + m.get("commit_time").getAsString());
        o.add("content", m.get("content"));
        o.add("comment", m.get("comment"));
        o.addProperty("is_collection", u != null && collected(COMPOSITION_COLLECTIONS, u.id).contains(m.get("id").getAsInt()));
        o.add("labels", m.get("labels"));
        return Reply.ok(o);
    }

    static synchronized Reply materialCollection(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonObject m = material(c.intParam("cid", 0));
        if (m == null) {
            return Reply.fail("作文不存在");
        }
        return Reply.ok(toggle(collected(COMPOSITION_COLLECTIONS, u.id), m.get("id").getAsInt()));
    }

    // ---------------------------------------------------------------- accumulation

    private static JsonArray entries() throws Exception {
        return read("data/chinese/accumulation/get_list.json").getAsJsonObject().getAsJsonArray("list");
    }

    static synchronized Reply accumulation(Call c, String which) throws Exception {
        Store.User u = c.user();
        Set<Integer> mine = u == null ? new HashSet<Integer>() : collected(ACCUMULATION_COLLECTIONS, u.id);
        int aid = c.intParam("aid", -1);
        int lid = c.intParam("lid", -1);
        String text = c.str("content");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : entries()) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            int id = o.get("id").getAsInt();
            boolean hit;
            if (which.equals("list")) {
                hit = aid == -1 || id == aid;
            } else if (which.equals("type")) {
                hit = false;
                for (JsonElement l : o.getAsJsonArray("labels")) {
                    hit |= l.getAsJsonObject().get("id").getAsInt() == lid;
                }
            } else {
                hit = !text.isEmpty() && (o.get("content").getAsString().contains(text)
                        || o.get("title").getAsString().contains(text) || o.get("author").getAsString().contains(text));
            }
            if (!hit) {
                continue;
            }
            o.addProperty("is_collection", mine.contains(id));
            if (which.equals("search")) {
                JsonObject s = new JsonObject();
                s.addProperty("id", id);
                s.add("content", o.get("content"));
                s.addProperty("is_collection", mine.contains(id));
                o = s;
            }
            found.add(o);
        }
        if (which.equals("list") && aid != -1 && found.isEmpty()) {
            return Reply.fail("内容不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : page(found, c.intParam("page", 1))) {
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    static synchronized Reply accumulationCollection(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int aid = c.intParam("aid", 0);
        for (JsonElement e : entries()) {
            if (e.getAsJsonObject().get("id").getAsInt() == aid) {
                return Reply.ok(toggle(collected(ACCUMULATION_COLLECTIONS, u.id), aid));
            }
        }
        return Reply.fail("内容不存在");
    }

    // ---------------------------------------------------------------- new-word book

    /** the words the stand-in knows: the lesson words and the challenge words, by id */
    private static Map<Integer, JsonObject> words() throws Exception {
        Map<Integer, JsonObject> words = new HashMap<>();
        List<File> files = new ArrayList<>();
        for (String dir : new String[]{"data/chinese/get_lesson_word", "data/chinese/word_through/get_info"}) {
            File[] in = new File(Backend.dir(), dir).listFiles((d, n) -> n.endsWith(".json"));
            if (in != null) {
                java.util.Arrays.sort(in);
                files.addAll(java.util.Arrays.asList(in));
            }
            files.add(new File(Backend.dir(), dir + ".json"));
        }
        for (File f : files) {
            if (!f.isFile()) {
                continue;
            }
            JsonElement list = read(f).getAsJsonObject().get("list");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject w = e.getAsJsonObject();
                if (w.has("word")) {
                    words.putIfAbsent(w.get("id").getAsInt(), w);
                }
            }
        }
        return words;
    }

    private static LinkedHashMap<Integer, StrangeWord> book(int uid) {
        return BOOKS.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    static synchronized Reply addWord(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonObject w = words().get(c.intParam("wid", 0));
        if (w == null) {
            return Reply.fail("没有这个字");
        }
        JsonObject word = new JsonObject();
        word.add("id", w.get("id"));
        word.add("word", w.get("word"));
        word.add("pinyin", w.get("pinyin"));
        word.add("audio", w.get("audio"));
        word.addProperty("is_strange", true);
        book(u.id).putIfAbsent(w.get("id").getAsInt(), new StrangeWord(word, today()));
        return Reply.ok();
    }

    static synchronized Reply delWords(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonArray ids;
        try {
            ids = new JsonParser().parse(c.str("wid_list")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("参数错误");
        }
        if (ids.size() == 0) {
            return Reply.fail("没有要移出的生字");
        }
        for (JsonElement id : ids) {
            book(u.id).remove(id.getAsInt());
        }
        return Reply.ok();
    }

    // 生字本：按加入日期分组，新的在前
    static synchronized Reply book(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        List<StrangeWord> all = new ArrayList<>(book(u.id).values());
        java.util.Collections.reverse(all);
        all.sort((a, b) -> b.time.compareTo(a.time));
        LinkedHashMap<String, JsonArray> groups = new LinkedHashMap<>();
        for (StrangeWord w : page(all, c.intParam("page", 1))) {
            groups.computeIfAbsent(w.time, k -> new JsonArray()).add(w.word.deepCopy());
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("time", g.getKey());
            o.add("list", g.getValue());
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    static synchronized Reply lessonWords(Call c) throws Exception {
        JsonElement file = c.dataFile();
        if (file == null) {
            return Reply.fail("没有这一课的生字");
        }
        JsonObject o = file.getAsJsonObject().deepCopy();
        Store.User u = c.user();
        Set<Integer> mine = u == null ? new HashSet<Integer>() : book(u.id).keySet();
        JsonElement list = o.get("list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject w = e.getAsJsonObject();
                if (w.has("word") && w.has("id")) {
                    w.addProperty("is_strange", mine.contains(w.get("id").getAsInt()));
                }
            }
        }
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- word challenge

    static synchronized Reply levels(Call c) throws Exception {
        JsonObject o = read("data/chinese/word_through/get_list.json").getAsJsonObject().deepCopy();
        Store.User u = c.user();
        Map<Integer, Integer> stars = u == null ? new HashMap<Integer, Integer>() : STARS.computeIfAbsent(u.id, k -> new HashMap<>());
        for (JsonElement e : o.getAsJsonArray("list")) {
            JsonObject level = e.getAsJsonObject();
            level.addProperty("fraction", stars.getOrDefault(level.get("id").getAsInt(), 0));
            if (u != null && u.rank > 0) {
                level.addProperty("is_unlock", true);
            }
        }
        return Reply.ok(o);
    }

    // 闯关结果：全对三星，答对三分之二以上两星，答对一个以上一星
    static synchronized Reply postLevel(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int wid = c.intParam("wid", 0);
        boolean known = false;
        for (JsonElement e : read("data/chinese/word_through/get_list.json").getAsJsonObject().getAsJsonArray("list")) {
            known |= e.getAsJsonObject().get("id").getAsInt() == wid;
        }
        if (!known) {
            return Reply.fail("没有这一关");
        }
        JsonArray results;
        try {
            results = new JsonParser().parse(c.str("result_list")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("参数错误");
        }
        if (results.size() == 0) {
            return Reply.fail("参数错误");
        }
        int right = 0;
        for (JsonElement e : results) {
            if (e.getAsJsonObject().get("is_true").getAsInt() == 1) {
                right++;
            }
        }
        int fraction = right == results.size() ? 3 : right * 3 >= results.size() * 2 ? 2 : right > 0 ? 1 : 0;
        STARS.computeIfAbsent(u.id, k -> new HashMap<>()).merge(wid, fraction, Math::max);
        JsonObject o = new JsonObject();
        o.addProperty("fraction", fraction);
        return Reply.ok(o);
    }

    // 手写识别：按笔画数认字
    static Reply distinguish(Call c) throws Exception {
        String str = c.str("word_str");
        int strokes = 0;
        String[] v = str.split(",");
        for (int i = 0; i + 1 < v.length; i += 2) {
            if (v[i].trim().equals("-1") && v[i + 1].trim().equals("0")) {
                strokes++;
            }
        }
        String found = "";
        for (Map.Entry<String, JsonElement> e : read("data/chinese/word/stroke_count.json").getAsJsonObject().entrySet()) {
            if (strokes > 0 && e.getValue().getAsInt() == strokes) {
                found = e.getKey();
                break;
            }
        }
        return Reply.ok(new JsonPrimitive(found));
    }

    // ---------------------------------------------------------------- helpers

    private static Set<Integer> collected(Map<Integer, Set<Integer>> all, int uid) {
        return all.computeIfAbsent(uid, k -> new HashSet<>());
    }

    /** collects or uncollects: {is_collection} after the change */
    private static JsonObject toggle(Set<Integer> collected, int id) {
        if (!collected.remove(id)) {
            collected.add(id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_collection", collected.contains(id));
        return o;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static JsonElement read(String rel) throws Exception {
        return read(new File(Backend.dir(), rel));
    }

    private static JsonElement read(File f) throws Exception {
        return Backend.json(f);
    }
}
