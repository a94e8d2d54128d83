/*
 * Backend stand-in (not part of the app): the person centre's paths - follows, the leader board,
 * the picture book search, classes and their circle, messages, the courses studied and invites.
 * What the screens post is kept in memory per user of the token and read back:
 *   /us/attention/                  uid: follows the user, or stops following when already
 *                                   following (the other parts that keep follows for their lists
 *                                   still hear of each new follow)
 *   /us/get_attention_list/         page: the users the token's user follows, last followed first
 *   /us/be_attention_list/          page: the users who follow the token's user, with is_attention
 *   /us/search_user/                nickname, page: users whose nickname holds the text
 *   /us/index/                      Accounts' user data, with attention_number (users followed)
 *                                   and new_message_number (messages not read)
 *   /get_leader_board/              type (1 day, 2 week, 3 month), history_type, lid: each user's
 *                                   best score of the lesson within the period, best first; the
 *                                   scores are those that english/test/post_history (english_exam)
 *                                   and math/test/post_history (math_exam) answer
 *   /universal/picture_book/search/ name, page, subject: the books of the catalogue
 *                                   (data/universal/picture_book/search.json) whose name holds the
 *                                   text (any case), of the subject when one is given
 *   /team/create/ (name), /team/join/ (tid), /team/sign_out/ (tid), /team/dissolution/ (tid),
 *   /team/modify_name/ (tid, name), /team/eliminate_user/ (tid, uid): classes; only the founder
 *                                   renames, removes members or dissolves; the founder can't leave
 *   /team/get_list/, /team/search/ (tid), /team/get_info/ (tid), /team/get_manage_info/ (tid)
 *   /team/circle/get_history_list/  page: what happened in the user's classes (created, joined),
 *                                   newest first
 *   /us/get_message_list/, /us/get_message_info/ (mid): the messages of data/us/get_message_list
 *                                   with the user's have_read; reading one marks it read
 *   /us/course/get_curriculum_list/ the courses the user has studied (a lesson's study time posted
 *                                   to source/post_read_info), with the study_progress that
 *                                   source/get_curriculum_info computes, subject = the course type
 *   /recommend/index/, /recommend/relation/ (code), /recommend/get_history_list/ (page): the user's
 *                                   invite code ("KD" + id), the code the user joined with, the users
 *                                   invited (7 free VIP days each are only shown: VIP is never given)
 * Classmates to find and follow (data/person/classmates.json) are users without a phone, added
 * when the server starts. Ten items a page.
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PersonCentre {

    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24L * 3600 * 1000;
    /** free VIP days shown per invited friend */
    private static final int DAYS_PER_INVITE = 7;

    /** one follow: from follows to, the seq-th follow made */
    static class Follow {
        final int from;
        final int to;
        final long seq;

        Follow(int from, int to, long seq) {
            this.from = from;
            this.to = to;
            this.seq = seq;
        }
    }

    /** a score that a test post answered */
    static class Score {
        final String type;
        final int lid;
        final int uid;
        final int fraction;
        final long time;
        final long seq;

        Score(String type, int lid, int uid, int fraction, long time, long seq) {
            this.type = type;
            this.lid = lid;
            this.uid = uid;
            this.fraction = fraction;
            this.time = time;
            this.seq = seq;
        }
    }

    static class Team {
        int id;
        String name;
        int founder;
        /** uid -> when joined, in joining order */
        final LinkedHashMap<Integer, Long> members = new LinkedHashMap<>();
    }

    /** what happened in a class (the class circle) */
    static class Event {
        final int tid;
        final int uid;
        final String time;
        final String subject;

        Event(int tid, int uid, String time, String subject) {
            this.tid = tid;
            this.uid = uid;
            this.time = time;
            this.subject = subject;
        }
    }

    static class Invite {
        final int inviter;
        final int uid;
        final String time;

        Invite(int inviter, int uid, String time) {
            this.inviter = inviter;
            this.uid = uid;
            this.time = time;
        }
    }

    private static long seq;
    private static final List<Follow> FOLLOWS = new ArrayList<>();
    private static final List<Score> SCORES = new ArrayList<>();
    private static int nextTeamId = 1001;
    private static final Map<Integer, Team> TEAMS = new LinkedHashMap<>();
    private static final List<Event> EVENTS = new ArrayList<>();
    /** uid -> ids of the messages read */
    private static final Map<Integer, Set<Integer>> READ = new HashMap<>();
    /** invited uid -> the invite */
    private static final Map<Integer, Invite> INVITES = new LinkedHashMap<>();

    static void register(Map<String, Handler> routes) {
        seed();
        final Handler follow = routes.get("/us/attention/");
        routes.put("/us/attention/", c -> attention(c, follow));
        routes.put("/us/get_attention_list/", PersonCentre::followingList);
        routes.put("/us/be_attention_list/", PersonCentre::fansList);
        routes.put("/us/search_user/", PersonCentre::searchUser);
        final Handler userData = routes.get("/us/index/");
        if (userData != null) {
            routes.put("/us/index/", c -> userData(c, userData));
        }
        scored(routes, "/english/test/post_history/", "english_exam");
        scored(routes, "/math/test/post_history/", "math_exam");
        routes.put("/get_leader_board/", PersonCentre::leaderBoard);
        routes.put("/universal/picture_book/search/", PersonCentre::searchPictureBooks);
        routes.put("/team/create/", PersonCentre::createTeam);
        routes.put("/team/get_list/", PersonCentre::teamList);
        routes.put("/team/search/", PersonCentre::searchTeam);
        routes.put("/team/join/", PersonCentre::joinTeam);
        routes.put("/team/get_info/", PersonCentre::teamInfo);
        routes.put("/team/get_manage_info/", PersonCentre::manageInfo);
        routes.put("/team/modify_name/", PersonCentre::renameTeam);
        routes.put("/team/eliminate_user/", PersonCentre::removeMember);
        routes.put("/team/dissolution/", PersonCentre::dissolveTeam);
        routes.put("/team/sign_out/", PersonCentre::leaveTeam);
        routes.put("/team/circle/get_history_list/", PersonCentre::circle);
        routes.put("/us/get_message_list/", PersonCentre::messageList);
        routes.put("/us/get_message_info/", PersonCentre::readMessage);
        routes.put("/us/course/get_curriculum_list/", PersonCentre::studiedCourses);
        routes.put("/recommend/index/", PersonCentre::recommendIndex);
        routes.put("/recommend/relation/", PersonCentre::relation);
        routes.put("/recommend/get_history_list/", PersonCentre::inviteList);
    }

    // ---------------------------------------------------------------- users and follows

    /** the classmates of data/person/classmates.json, added as users (before anyone registers) */
    private static void seed() {
        try {
            JsonObject data = json(new File(Backend.dir(), "data/person/classmates.json")).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject o = e.getAsJsonObject();
                Store.User u = Store.newUser();
                u.nickname = o.get("nickname").getAsString();
                u.sign_in_total = o.get("sign_in_total").getAsInt();
            }
        } catch (Exception e) {
            System.out.println("[backend] no classmates: " + e);
        }
    }

    /** the logged-in user of the call */
    private static Store.User user(Call c) {
        return c.user();
    }

    private static String name(Store.User u) {
        return u.nickname.isEmpty() ? "体验用户_" + u.id : u.nickname;
    }

    private static boolean follows(int from, int to) {
        for (Follow f : FOLLOWS) {
            if (f.from == from && f.to == to) {
                return true;
            }
        }
        return false;
    }

    private static int following(int uid) {
        int n = 0;
        for (Follow f : FOLLOWS) {
            if (f.from == uid) {
                n++;
            }
        }
        return n;
    }

    // 关注 / 取消关注（已关注时再点为取消）
    static Reply attention(Call c, Handler others) throws Exception {
        Store.User u = user(c);
        if (u == null) {
            return Reply.badToken();
        }
        Store.User other = Store.userById(c.intParam("uid", -1));
        if (other == null) {
            return Reply.fail("用户不存在");
        }
        if (other.id == u.id) {
            return Reply.fail("不能关注自己");
        }
        boolean now;
        synchronized (PersonCentre.class) {
            now = !follows(u.id, other.id);
            if (now) {
                FOLLOWS.add(new Follow(u.id, other.id, ++seq));
            } else {
                FOLLOWS.removeIf(f -> f.from == u.id && f.to == other.id);
            }
        }
        if (now && others != null) {
            others.handle(c);
        }
        synchronized (PersonCentre.class) {
            u.attention_number = following(u.id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_attention", now);
        return Reply.ok(o);
    }

    // 我关注的人
    static synchronized Reply followingList(Call c) throws Exception {
        Store.User u = user(c);
        if (u == null) {
            return Reply.badToken();
        }
        List<JsonObject> all = new ArrayList<>();
        for (int i = FOLLOWS.size() - 1; i >= 0; i--) {
            Follow f = FOLLOWS.get(i);
            if (f.from == u.id) {
                JsonObject o = brief(Store.userById(f.to));
                all.add(o);
            }
        }
        return Reply.ok(page(all, c));
    }

    // 关注我的人（粉丝），is_attention：我是否也关注了他
    static synchronized Reply fansList(Call c) throws Exception {
        Store.User u = user(c);
        if (u == null) {
            return Reply.badToken();
        }
        List<JsonObject> all = new ArrayList<>();
        for (int i = FOLLOWS.size() - 1; i >= 0; i--) {
            Follow f = FOLLOWS.get(i);
            if (f.to == u.id) {
                JsonObject o = brief(Store.userById(f.from));
                o.addProperty("is_attention", follows(u.id, f.from));
                all.add(o);
            }
        }
        return Reply.ok(page(all, c));
    }

    private static JsonObject brief(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", name(u));
        o.addProperty("avatar", u.avatar);
        return o;
    }

    // 按昵称搜索用户
    static synchronized Reply searchUser(Call c) throws Exception {
        Store.User u = user(c);
        if (u == null) {
            return Reply.badToken();
        }
        String text = c.str("nickname");
        List<JsonObject> all = new ArrayList<>();
        // Store numbers users from 10001 on, one after another
        for (int id = 10001; !text.isEmpty() && Store.userById(id) != null; id++) {
            Store.User other = Store.userById(id);
            if (other.id != u.id && name(other).contains(text)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", other.id);
                o.addProperty("nickname", name(other));
                o.addProperty("avatar", other.avatar);
                o.addProperty("is_vip", other.rank == 1);
                o.addProperty("is_attention", follows(u.id, other.id));
                all.add(o);
            }
        }
        return Reply.ok(page(all, c));
    }

    // 个人中心的用户信息：关注数、未读消息数
    static Reply userData(Call c, Handler accounts) throws Exception {
        Store.User u = user(c);
        if (u != null) {
            int unread = 0;
            synchronized (PersonCentre.class) {
                u.attention_number = following(u.id);
                Set<Integer> read = READ.getOrDefault(u.id, new HashSet<>());
                for (JsonElement m : messages()) {
                    if (!read.contains(m.getAsJsonObject().get("id").getAsInt())) {
                        unread++;
                    }
                }
            }
            u.new_message_number = unread;
        }
        return accounts.handle(c);
    }

    // ---------------------------------------------------------------- leader board

    /** keeps the score that the test post of the route answers */
    private static void scored(Map<String, Handler> routes, String path, String type) {
        final Handler post = routes.get(path);
        if (post == null) {
            return;
        }
        routes.put(path, c -> {
            Reply r = post.handle(c);
            Store.User u = c.user();
            if (r.code == Reply.OK && u != null && r.data != null && r.data.isJsonObject()
                    && r.data.getAsJsonObject().has("fraction")) {
                synchronized (PersonCentre.class) {
                    SCORES.add(new Score(type, c.intParam("lid", -1), u.id,
                            r.data.getAsJsonObject().get("fraction").getAsInt(), System.currentTimeMillis(), ++seq));
                }
            }
            return r;
        });
    }

    // 排行榜：时段内各用户本课的最好成绩，高分在前（同分先得者在前）
    static synchronized Reply leaderBoard(Call c) throws Exception {
        Store.User viewer = user(c);
        int type = c.intParam("type", 1);
        if (type < 1 || type > 3) {
            return Reply.fail("参数错误");
        }
        long from;
        if (type == 1) {
            from = today();
        } else {
            from = System.currentTimeMillis() - (type == 2 ? 7 : 30) * DAY;
        }
        String kind = c.str("history_type");
        int lid = c.intParam("lid", -1);
        Map<Integer, Score> best = new LinkedHashMap<>();
        for (Score s : SCORES) {
            if (s.type.equals(kind) && s.lid == lid && s.time >= from) {
                Score b = best.get(s.uid);
                if (b == null || s.fraction > b.fraction) {
                    best.put(s.uid, s);
                }
            }
        }
        List<Score> ranked = new ArrayList<>(best.values());
        ranked.sort((a, b) -> a.fraction != b.fraction ? b.fraction - a.fraction : Long.compare(a.seq, b.seq));
        JsonArray list = new JsonArray();
        for (Score s : ranked) {
            Store.User u = Store.userById(s.uid);
            JsonObject o = brief(u);
            o.addProperty("uid", u.id);
            o.addProperty("fraction", s.fraction);
            o.addProperty("is_attention", viewer != null && follows(viewer.id, u.id));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    private static long today() {
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            return day.parse(day.format(new Date())).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- picture book search

    // 绘本搜索：书名含搜索词（不分大小写）
    static Reply searchPictureBooks(Call c) throws Exception {
        String text = c.str("name").toLowerCase(Locale.ROOT);
        String subject = c.str("subject");
        List<JsonObject> all = new ArrayList<>();
        JsonElement books = json(new File(Backend.dir(), "data/universal/picture_book/search.json"));
        for (JsonElement e : books.getAsJsonObject().getAsJsonArray("list")) {
            JsonObject b = e.getAsJsonObject();
            if (!text.isEmpty() && b.get("name").getAsString().toLowerCase(Locale.ROOT).contains(text)
                    && (subject.isEmpty() || subject.equals(b.get("subject").getAsString()))) {
                all.add(b);
            }
        }
        return Reply.ok(page(all, c));
    }

    // ---------------------------------------------------------------- classes

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    private static JsonObject team(Team t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("people_number", t.members.size());
        o.addProperty("share_url", "http://www.pages.example/android/team/" + t.id + ".html");
        return o;
    }

    // 创建班级：创建者是第一个成员
    static synchronized Reply createTeam(Call c) throws Exception {
        Store.User u = user(c);
        if (u == null) {
            return Reply.badToken();
        }
        String name = c.str("name");
        if (name.isEmpty()) {
            return Reply.fail("请填写班级名称");
        }
        Team t = new Team();
        t.id = nextTeamId++;
        t.name = name;
        t.founder = u.id;
        t.members.put(u.id, System.currentTimeMillis());
        TEAMS.put(t.id, t);
        EVENTS.add(new Event(t.id, u.id, now(), "创建了班级【" + name + "】"));
        return Reply.ok(team(t));
    }

    // 我的班级
    static synchronized Reply teamList(Call c) throws Exception {
        Store.User u = user(c);
        if (u == null) {
            return Reply.badToken();
        }
        List<JsonObject> all = new ArrayList<>();
        for (Team t : TEAMS.values()) {
            if (t.members.containsKey(u.id)) {
                all.add(team(t));
            }
        }
        return Reply.ok(page(all, c));
    }

    // 按班号搜索：没有这个班时 name 为空（页面据此清空结果）
    static synchronized Reply searchTeam(Call c) throws Exception {
        if (user(c) == null) {
            return Reply.badToken();
        }
        Team t = TEAMS.get(c.intParam("tid", -1));
        JsonObject o = new JsonObject();
        if (t != null) {
            o.addProperty("id", t.id);
            o.addProperty("name", t.name);
        }
        return Reply.ok(o);
    }

    static synchronized Reply joinTeam(Call c) throws Exception {
        Store.User u = user(c);
        if (u == null) {
            return Reply.badToken();
        }
        Team t = TEAMS.get(c.intParam("tid", -1));
        if (t == null) {
            return Reply.fail("班级不存在");
        }
        if (t.members.containsKey(u.id)) {
            return Reply.fail("你已经在这个班级了");
        }
        t.members.put(u.id, System.currentTimeMillis());
        EVENTS.add(new Event(t.id, u.id, now(), "加入了班级【" + t.name + "】"));
        return Reply.ok();
    }

    /** the class of the call's tid that the user belongs to, else the failure */
    private static Object memberTeam(Call c, Store.User u) {
        if (u == null) {
            return Reply.badToken();
        }
        Team t = TEAMS.get(c.intParam("tid", -1));
        if (t == null) {
            return Reply.fail("班级不存在");
        }
        if (!t.members.containsKey(u.id)) {
            return Reply.fail("你不在这个班级");
        }
        return t;
    }

    /** the class of the call's tid that the user founded, else the failure */
    private static Object foundedTeam(Call c, Store.User u) {
        Object t = memberTeam(c, u);
        if (t instanceof Team && ((Team) t).founder != u.id) {
            return Reply.fail("只有班级创建者可以管理班级");
        }
        return t;
    }

    // 班级详情：成员（加入先后），是否创建者
    static synchronized Reply teamInfo(Call c) throws Exception {
        Store.User u = user(c);
        Object found = memberTeam(c, u);
        if (found instanceof Reply) {
            return (Reply) found;
        }
        Team t = (Team) found;
        JsonArray list = new JsonArray();
        for (int uid : t.members.keySet()) {
            Store.User m = Store.userById(uid);
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("nickname", name(m));
            o.addProperty("avatar", m.avatar);
            o.addProperty("is_us", m.id == u.id);
            o.addProperty("is_vip", m.rank == 1);
            o.addProperty("sign_in_total", m.sign_in_total);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", t.members.size());
        o.addProperty("is_founder", t.founder == u.id);
        o.addProperty("share_url", team(t).get("share_url").getAsString());
        o.add("list", list);
        return Reply.ok(o);
    }

    static synchronized Reply manageInfo(Call c) throws Exception {
        Object found = memberTeam(c, user(c));
        if (found instanceof Reply) {
            return (Reply) found;
        }
        Team t = (Team) found;
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("user_count", t.members.size());
        return Reply.ok(o);
    }

    static synchronized Reply renameTeam(Call c) throws Exception {
        Object found = foundedTeam(c, user(c));
        if (found instanceof Reply) {
            return (Reply) found;
        }
        String name = c.str("name");
        if (name.isEmpty()) {
            return Reply.fail("请填写班级名称");
        }
        ((Team) found).name = name;
        return Reply.ok();
    }

    // 移除成员：创建者不能移除自己
    static synchronized Reply removeMember(Call c) throws Exception {
        Store.User u = user(c);
        Object found = foundedTeam(c, u);
        if (found instanceof Reply) {
            return (Reply) found;
        }
        Team t = (Team) found;
        int uid = c.intParam("uid", -1);
        if (uid == u.id) {
            return Reply.fail("不能移除自己");
        }
        if (t.members.remove(uid) == null) {
            return Reply.fail("该同学不在班级中");
        }
        return Reply.ok();
    }

    static synchronized Reply dissolveTeam(Call c) throws Exception {
        Object found = foundedTeam(c, user(c));
        if (found instanceof Reply) {
            return (Reply) found;
        }
        int tid = ((Team) found).id;
        TEAMS.remove(tid);
        EVENTS.removeIf(e -> e.tid == tid);
        return Reply.ok();
    }

    static synchronized Reply leaveTeam(Call c) throws Exception {
        Store.User u = user(c);
        Object found = memberTeam(c, u);
        if (found instanceof Reply) {
            return (Reply) found;
        }
        Team t = (Team) found;
        if (t.founder == u.id) {
            return Reply.fail("创建者不能退出班级，可以解散班级");
        }
        t.members.remove(u.id);
        return Reply.ok();
    }

    // 同学圈：我所在班级里的动态，新的在前
    static synchronized Reply circle(Call c) throws Exception {
        Store.User u = user(c);
        if (u == null) {
            return Reply.badToken();
        }
        List<JsonObject> all = new ArrayList<>();
        for (int i = EVENTS.size() - 1; i >= 0; i--) {
            Event e = EVENTS.get(i);
            Team t = TEAMS.get(e.tid);
            if (t == null || !t.members.containsKey(u.id)) {
                continue;
            }
            Store.User who = Store.userById(e.uid);
            JsonObject user = new JsonObject();
            user.addProperty("nickname", name(who));
            user.addProperty("avatar", who.avatar);
            user.addProperty("is_vip", who.rank == 1);
            JsonObject o = new JsonObject();
            o.addProperty("commit_time", e.time);
            o.addProperty("subject", e.subject);
            o.addProperty("image", "");
            o.add("user", user);
            all.add(o);
        }
        return Reply.ok(page(all, c));
    }

    // ---------------------------------------------------------------- messages

    private static JsonArray messages() throws Exception {
        return json(new File(Backend.dir(), "data/us/get_message_list.json")).getAsJsonObject().getAsJsonArray("list");
    }

    static synchronized Reply messageList(Call c) throws Exception {
        Store.User u = user(c);
        if (u == null) {
            return Reply.badToken();
        }
        Set<Integer> read = READ.getOrDefault(u.id, new HashSet<>());
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : messages()) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("have_read", read.contains(m.get("id").getAsInt()));
            all.add(m);
        }
        return Reply.ok(page(all, c));
    }

    // 读消息：标记为已读
    static synchronized Reply readMessage(Call c) throws Exception {
        Store.User u = user(c);
        if (u == null) {
            return Reply.badToken();
        }
        int mid = c.intParam("mid", -1);
        for (JsonElement e : messages()) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (m.get("id").getAsInt() == mid) {
                READ.computeIfAbsent(u.id, k -> new HashSet<>()).add(mid);
                m.addProperty("have_read", true);
                return Reply.ok(m);
            }
        }
        return Reply.fail("消息不存在");
    }

    // ---------------------------------------------------------------- courses studied

    // 我的课程：学过（有课次学习时长）的精品课，学习进度由 source/get_curriculum_info 算
    static Reply studiedCourses(Call c) throws Exception {
        Store.User u = user(c);
        if (u == null) {
            return Reply.badToken();
        }
        Handler info = Backend.ROUTES.get("/source/get_curriculum_info/");
        List<File> files = new ArrayList<>();
        files.add(new File(Backend.dir(), "data/source/get_curriculum_info.json"));
        File[] keyed = new File(Backend.dir(), "data/source/get_curriculum_info").listFiles((d, n) -> n.endsWith(".json"));
        if (keyed != null) {
            Arrays.sort(keyed);
            files.addAll(Arrays.asList(keyed));
        }
        Map<Integer, String> subjects = courseTypes();
        JsonArray list = new JsonArray();
        for (File f : files) {
            if (info == null || !f.isFile()) {
                continue;
            }
            int cid = json(f).getAsJsonObject().get("id").getAsInt();
            JsonObject params = new JsonObject();
            params.addProperty("cid", cid);
            Map<String, String> form = new LinkedHashMap<>();
            form.put("token", c.token);
            Reply r = info.handle(new Call("POST", c.host, "/source/get_curriculum_info/", form, params));
            if (r.code != Reply.OK) {
                continue;
            }
            JsonObject course = r.data.getAsJsonObject();
            boolean studied = false;
            for (JsonElement group : course.getAsJsonArray("catalog")) {
                for (JsonElement lesson : group.getAsJsonObject().getAsJsonArray("list")) {
                    studied |= lesson.getAsJsonObject().get("study_time").getAsInt() > 0;
                }
            }
            if (studied) {
                JsonObject o = new JsonObject();
                o.addProperty("id", cid);
                o.addProperty("name", course.get("name").getAsString());
                o.addProperty("subject", subjects.getOrDefault(cid, ""));
                o.addProperty("cover", course.get("cover").getAsString());
                o.addProperty("study_progress", course.get("study_progress").getAsInt());
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    /** course id -> the name of its type (source/get_type_list, source/get_type_info) */
    private static Map<Integer, String> courseTypes() throws Exception {
        Map<Integer, String> types = new HashMap<>();
        JsonElement typeList = Backend.dataFile(new Call("POST", "", "/source/get_type_list/", new LinkedHashMap<>(), new JsonObject()));
        if (typeList == null) {
            return types;
        }
        for (JsonElement e : typeList.getAsJsonObject().getAsJsonArray("list")) {
            JsonObject type = e.getAsJsonObject();
            JsonObject params = new JsonObject();
            params.addProperty("tid", type.get("id").getAsString());
            JsonElement info = Backend.dataFile(new Call("POST", "", "/source/get_type_info/", new LinkedHashMap<>(), params));
            if (info == null) {
                continue;
            }
            for (JsonElement group : info.getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement course : group.getAsJsonObject().getAsJsonArray("list")) {
                    types.putIfAbsent(course.getAsJsonObject().get("id").getAsInt(), type.get("name").getAsString());
                }
            }
        }
        return types;
    }

    // ---------------------------------------------------------------- invites

    private static String code(Store.User u) {
        return "KD" + u.id;
    }

    /** the user's invites, newest first */
    private static List<JsonObject> invited(Store.User u) {
        List<JsonObject> all = new ArrayList<>();
        List<Invite> invites = new ArrayList<>(INVITES.values());
        for (int i = invites.size() - 1; i >= 0; i--) {
            Invite in = invites.get(i);
            if (in.inviter == u.id) {
                Store.User friend = Store.userById(in.uid);
                JsonObject o = new JsonObject();
                o.addProperty("nickname", name(friend));
                o.addProperty("avatar", friend.avatar);
                o.addProperty("commit_time", in.time);
                o.addProperty("content", "获得 " + DAYS_PER_INVITE + " 天免费会员");
                all.add(o);
            }
        }
        return all;
    }

    // 推荐有奖首页：我的邀请码、我填写的邀请码、邀请的好友（最近三位）
    static synchronized Reply recommendIndex(Call c) throws Exception {
        Store.User u = user(c);
        if (u == null) {
            return Reply.badToken();
        }
        JsonObject o = json(new File(Backend.dir(), "data/recommend/index.json")).getAsJsonObject();
        Invite mine = INVITES.get(u.id);
        List<JsonObject> friends = invited(u);
        o.addProperty("user_code", code(u));
        o.addProperty("recommend_code", mine == null ? "" : code(Store.userById(mine.inviter)));
        o.addProperty("total", friends.size());
        o.addProperty("total_day", friends.size() * DAYS_PER_INVITE);
        JsonArray list = new JsonArray();
        for (JsonObject f : friends.subList(0, Math.min(3, friends.size()))) {
            list.add(f);
        }
        o.add("list", list);
        return Reply.ok(o);
    }

    // 填写邀请码，关联推荐人
    static synchronized Reply relation(Call c) throws Exception {
        Store.User u = user(c);
        if (u == null) {
            return Reply.badToken();
        }
        String code = c.str("code").toUpperCase(Locale.ROOT);
        Store.User inviter = null;
        if (code.matches("KD\\d{1,9}")) {
            inviter = Store.userById(Integer.parseInt(code.substring(2)));
        }
        if (inviter == null) {
            return Reply.fail("邀请码不存在");
        }
        if (inviter.id == u.id) {
            return Reply.fail("不能填写自己的邀请码");
        }
        if (INVITES.containsKey(u.id)) {
            return Reply.fail("你已经填写过邀请码了");
        }
        INVITES.put(u.id, new Invite(inviter.id, u.id, now()));
        return Reply.ok();
    }

    static synchronized Reply inviteList(Call c) throws Exception {
        Store.User u = user(c);
        if (u == null) {
            return Reply.badToken();
        }
        List<JsonObject> friends = invited(u);
        JsonObject o = page(friends, c);
        o.addProperty("total_day", friends.size() * DAYS_PER_INVITE);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- helpers

    /** {total, list: the call's page (param page, from 1) of the items} */
    private static JsonObject page(List<JsonObject> all, Call c) {
        int page = Math.max(1, c.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("list", list);
        return o;
    }

    private static JsonElement json(File f) throws Exception {
        return new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }
}
