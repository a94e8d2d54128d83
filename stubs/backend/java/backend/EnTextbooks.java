/*
 * Backend stand-in (not part of the app): the English textbooks and picture books part's paths
 * that keep what the screens post or check the user's membership; in memory.
 *
 *   /universal/book/get_page_info/   tid, page: one page of a click-read textbook (its image and
 *     sentence areas, data/universal/book/get_page_info/tid=T&page=N.json; a page without a file is
 *     empty). Pages past the book's free ones ("free_page" of its catalog,
 *     data/universal/book/get_catalog[/tid=N].json) are refused unless the token's user is a member
 *     (rank 1; the stand-in never sells membership).
 *   /get_publishing_textbook/        pid, subject: a publisher's textbooks (data file), is_have
 *     true for those the token's user has taken.
 *   /add_commodity_to_user/          cid: the token's user takes the textbook (kept; a textbook
 *     already taken is refused).
 *   /universal/get_index_textbook/   subject: the home's textbook: the one the token's user took last
 *     of those the subject's publishers list (its entry there, with the publisher's name), else the
 *     data file's.
 *   /english/picture_book/get_xml_json/  pid: a picture book's pages
 *     (data/english/picture_book/get_xml_json/pid=N.json, which also names the book: name,
 *     cover_path, is_open). An unknown book is refused, a book that is not open too unless the
 *     user is a member; a book read by a logged-in user goes to the top of the user's reading record.
 *   /english/get_user_read_picture_book/  the token's user's reading record, last read first.
 * Everything else of the part (catalogs, publishers, grades, picture book lists) comes from data files.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EnTextbooks {

    /** uid -> ids of the textbooks the user has taken */
    private static final Map<Integer, Set<Integer>> TEXTBOOKS = new HashMap<>();
    /** uid -> the picture books the user has read (JSON of the book list item), last read first */
    private static final Map<Integer, List<JsonObject>> READ = new HashMap<>();

    static void register(Map<String, Handler> routes) {
        routes.put("/universal/book/get_page_info/", EnTextbooks::pageInfo);
        routes.put("/get_publishing_textbook/", EnTextbooks::publishingTextbooks);
        routes.put("/add_commodity_to_user/", EnTextbooks::addTextbook);
        routes.put("/universal/get_index_textbook/", EnTextbooks::indexTextbook);
        routes.put("/english/picture_book/get_xml_json/", EnTextbooks::pictureBook);
        routes.put("/english/get_user_read_picture_book/", EnTextbooks::readPictureBooks);
    }

    private static boolean member(Store.User u) {
        return u != null && u.rank == 1;
    }

    // 点读课本的一页：免费页之后的页要开通会员
    static Reply pageInfo(Call c) throws Exception {
        int page = c.intParam("page", 0);
        if (page < 1) {
            return Reply.fail("参数错误");
        }
        JsonObject params = new JsonObject();
        params.addProperty("tid", c.str("tid"));
        JsonElement catalog = Backend.dataFile(new Call("POST", c.host, "/universal/book/get_catalog/", new HashMap<>(), params));
        int freePage = catalog != null && catalog.isJsonObject() && catalog.getAsJsonObject().has("free_page")
                ? catalog.getAsJsonObject().get("free_page").getAsInt() : 0;
        if (page > freePage && !member(c.user())) {
            return Reply.fail("开通会员后才能点读本页");
        }
        JsonElement file = c.dataFile();
        if (file != null) {
            return Reply.ok(file);
        }
        JsonObject empty = new JsonObject();
        empty.addProperty("page_image_path", "");
        empty.add("list", new JsonArray());
        return Reply.ok(empty);
    }

    // 出版社的课本：已领取的标为 is_have
    static Reply publishingTextbooks(Call c) throws Exception {
        JsonElement file = c.dataFile();
        if (file == null) {
            return Reply.ok();
        }
        JsonObject answer = file.deepCopy().getAsJsonObject();
        Set<Integer> have = taken(c.user());
        for (JsonElement e : answer.getAsJsonArray("commodity_list")) {
            JsonObject book = e.getAsJsonObject();
            book.addProperty("is_have", have.contains(book.get("id").getAsInt()));
        }
        return Reply.ok(answer);
    }

    // 领取课本
    static Reply addTextbook(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int cid = c.intParam("cid", 0);
        if (cid < 1) {
            return Reply.fail("参数错误");
        }
        synchronized (TEXTBOOKS) {
            Set<Integer> have = TEXTBOOKS.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
            if (!have.add(cid)) {
                return Reply.fail("已经领取过这本书");
            }
        }
        return Reply.ok();
    }

    // 首页课本：该科最后领取的课本，没有时用默认课本
    static Reply indexTextbook(Call c) throws Exception {
        JsonElement file = c.dataFile();
        if (file == null) {
            return Reply.ok();
        }
        JsonObject answer = file.deepCopy().getAsJsonObject();
        List<Integer> have = new ArrayList<>(taken(c.user()));
        Collections.reverse(have);
        JsonElement publishers = new Call("POST", c.host, "/get_publishing_list/", c.form, c.params).dataFile();
        for (int id : have) {
            for (JsonElement p : publishers.getAsJsonObject().getAsJsonArray("publishing_list")) {
                JsonObject params = c.params.deepCopy();
                params.add("pid", p.getAsJsonObject().get("id"));
                JsonElement shelf = new Call("POST", c.host, "/get_publishing_textbook/", c.form, params).dataFile();
                for (JsonElement e : shelf.getAsJsonObject().getAsJsonArray("commodity_list")) {
                    JsonObject book = e.getAsJsonObject();
                    if (book.get("id").getAsInt() == id) {
                        for (String key : new String[]{"id", "name", "cover", "free_page", "total_page"}) {
                            answer.add(key, book.get(key));
                        }
                        answer.add("publishing", p.getAsJsonObject().get("publishing"));
                        return Reply.ok(answer);
                    }
                }
            }
        }
        return Reply.ok(answer);
    }

    private static Set<Integer> taken(Store.User u) {
        synchronized (TEXTBOOKS) {
            Set<Integer> have = u == null ? null : TEXTBOOKS.get(u.id);
            return have == null ? new LinkedHashSet<>() : new LinkedHashSet<>(have);
        }
    }

    // 绘本内容：未开放的绘本要开通会员；读过的绘本记入学习记录
    static Reply pictureBook(Call c) throws Exception {
        JsonElement file = c.param("pid") == null ? null : c.dataFile();
        if (file == null || !file.isJsonObject() || !file.getAsJsonObject().has("pages")) {
            return Reply.fail("没有找到这本绘本");
        }
        JsonObject book = file.getAsJsonObject();
        Store.User u = c.user();
        boolean open = book.has("is_open") && book.get("is_open").getAsBoolean();
        if (!open && !member(u)) {
            return Reply.fail("开通会员后才能阅读这本绘本");
        }
        if (u != null) {
            JsonObject item = new JsonObject();
            item.addProperty("id", c.intParam("pid", 0));
            item.add("name", book.get("name"));
            item.add("cover_path", book.get("cover_path"));
            item.addProperty("is_open", open);
            synchronized (READ) {
                List<JsonObject> read = READ.computeIfAbsent(u.id, k -> new ArrayList<>());
                read.removeIf(o -> o.get("id").equals(item.get("id")));
                read.add(0, item);
            }
        }
        return Reply.ok(book);
    }

    // 已读绘本列表
    static Reply readPictureBooks(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonArray list = new JsonArray();
        synchronized (READ) {
            for (JsonObject o : READ.getOrDefault(u.id, new ArrayList<>())) {
                list.add(o.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return Reply.ok(answer);
    }
}
