/*
 * Backend stand-in (not part of the app): the paths of the expand lessons and the excellent
 * courses that keep what the user posts - study times (expand/post_study_info,
 * source/post_read_info) and collections (expand/collection_sub_type, source/collection) - and
 * the reads that give them back: expand/get_sub_type and expand/info (study_time, is_finish,
 * is_last, is_collection over the catalog of the data file), source/get_curriculum_info
 * (the same for the course's lessons, and study_progress). A lesson or item is finished when its
 * study time reaches 95% of its duration; the one posted last is is_last. The other paths of
 * this part (children_song_list, expand/index, expand/get_type, source/get_type_list,
 * get_type_info, get_curriculum_list, get_course_topic, excellent/get_video_info) are answered
 * from their data files (stubs/backend/data/). Courses are never bought here (is_have false).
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

public class Courses {

    /** what one user has posted */
    static class Study {
        /** expand item id (eid) / course lesson id (cid) -> seconds studied (the last post) */
        final Map<Integer, Integer> expandTime = new HashMap<>();
        final Map<Integer, Integer> lessonTime = new HashMap<>();
        /** items / lessons once studied to the end */
        final Set<Integer> expandFinished = new HashSet<>();
        final Set<Integer> lessonFinished = new HashSet<>();
        int lastExpand = -1;
        int lastLesson = -1;
        /** collected expand topics (tid) and courses (cid) */
        final Set<Integer> expandCollected = new HashSet<>();
        final Set<Integer> courseCollected = new HashSet<>();
    }

    private static final Map<Integer, Study> STUDY = new HashMap<>();

    static void register(Map<String, Handler> routes) {
        routes.put("/expand/get_sub_type/", Courses::expandCatalog);
        routes.put("/expand/info/", Courses::expandInfo);
        routes.put("/expand/post_study_info/", Courses::expandStudy);
        routes.put("/expand/collection_sub_type/", Courses::expandCollection);
        routes.put("/source/get_curriculum_info/", Courses::courseInfo);
        routes.put("/source/post_read_info/", Courses::courseStudy);
        routes.put("/source/collection/", Courses::courseCollection);
    }

    private static synchronized Study study(Store.User u) {
        return STUDY.computeIfAbsent(u.id, k -> new Study());
    }

    private static boolean finished(int seconds, int duration) {
        return duration > 0 && seconds * 100 >= duration * 95;
    }

    /** duration (seconds) of an expand item as its data file (expand/info) gives it, 0 if unknown */
    private static int expandDuration(Call c, int eid) throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty("eid", eid);
        JsonElement json = Backend.dataFile(new Call("POST", c.host, "/expand/info/", new HashMap<>(), params));
        JsonElement d = json == null || !json.isJsonObject() ? null : json.getAsJsonObject().get("duration");
        return d == null ? 0 : d.getAsInt();
    }

    /** the user's state over one item/lesson of a data file */
    private static void overlay(JsonObject item, Map<Integer, Integer> times, Set<Integer> done, int last) {
        int id = item.get("id").getAsInt();
        Integer t = times.get(id);
        item.addProperty("study_time", t == null ? 0 : t);
        item.addProperty("is_finish", done.contains(id));
        item.addProperty("is_last", id == last);
    }

    // ---------------------------------------------------------------- expand lessons

    // 拓展子分类：目录带上用户的学习时长、是否学完、上次学到、是否收藏
    static Reply expandCatalog(Call c) throws Exception {
        JsonElement json = c.dataFile();
        if (json == null) {
            return Reply.fail("没有该分类");
        }
        JsonObject o = json.getAsJsonObject();
        Store.User u = c.user();
        synchronized (Courses.class) {
            Study s = u == null ? new Study() : study(u);
            o.addProperty("is_collection", s.expandCollected.contains(c.intParam("tid", -1)));
            for (JsonElement e : o.getAsJsonArray("list")) {
                overlay(e.getAsJsonObject(), s.expandTime, s.expandFinished, s.lastExpand);
            }
        }
        return Reply.ok(o);
    }

    // 拓展详情（歌词、音频），带上用户的学习时长
    static Reply expandInfo(Call c) throws Exception {
        JsonElement json = c.dataFile();
        if (json == null) {
            return Reply.fail("没有该内容");
        }
        JsonObject o = json.getAsJsonObject();
        Store.User u = c.user();
        synchronized (Courses.class) {
            Study s = u == null ? new Study() : study(u);
            overlay(o, s.expandTime, s.expandFinished, s.lastExpand);
        }
        return Reply.ok(o);
    }

    // 播完或离开时上传的学习时长（秒）
    static Reply expandStudy(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int eid = c.intParam("eid", -1);
        int seconds = c.intParam("study_time", -1);
        if (eid < 0 || seconds < 0) {
            return Reply.fail("参数错误");
        }
        int duration = expandDuration(c, eid);
        synchronized (Courses.class) {
            Study s = study(u);
            s.expandTime.put(eid, seconds);
            if (finished(seconds, duration)) {
                s.expandFinished.add(eid);
            }
            s.lastExpand = eid;
        }
        return Reply.ok();
    }

    // 收藏/取消收藏拓展子分类
    static Reply expandCollection(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int tid = c.intParam("tid", -1);
        JsonObject o = new JsonObject();
        synchronized (Courses.class) {
            Set<Integer> set = study(u).expandCollected;
            o.addProperty("is_collection", set.add(tid) || !set.remove(tid));
        }
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- excellent courses

    // 精品课详情：目录带上用户的学习情况，学习进度按已学时长计，是否收藏；课程不会被购买
    static Reply courseInfo(Call c) throws Exception {
        JsonElement json = c.dataFile();
        if (json == null) {
            return Reply.fail("没有该课程");
        }
        JsonObject o = json.getAsJsonObject();
        Store.User u = c.user();
        synchronized (Courses.class) {
            Study s = u == null ? new Study() : study(u);
            o.addProperty("is_collection", s.courseCollected.contains(c.intParam("cid", -1)));
            o.addProperty("is_have", false);
            long studied = 0;
            long total = 0;
            for (JsonElement group : o.getAsJsonArray("catalog")) {
                JsonArray lessons = group.getAsJsonObject().getAsJsonArray("list");
                for (JsonElement e : lessons) {
                    JsonObject lesson = e.getAsJsonObject();
                    overlay(lesson, s.lessonTime, s.lessonFinished, s.lastLesson);
                    int duration = lesson.get("duration").getAsInt();
                    studied += Math.min(lesson.get("study_time").getAsInt(), duration);
                    total += duration;
                }
            }
            o.addProperty("study_progress", total == 0 ? 0 : (int) (studied * 100 / total));
        }
        return Reply.ok(o);
    }

    // 看完或退出时上传的课次学习时长（秒）；未解锁的课次不记
    static Reply courseStudy(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int cid = c.intParam("cid", -1);
        int seconds = c.intParam("study_time", -1);
        JsonObject lesson = lesson(cid);
        if (lesson == null || seconds < 0) {
            return Reply.fail("参数错误");
        }
        if (!lesson.get("is_open").getAsBoolean()) {
            return Reply.fail("您尚未购买本课程");
        }
        synchronized (Courses.class) {
            Study s = study(u);
            s.lessonTime.put(cid, seconds);
            if (finished(seconds, lesson.get("duration").getAsInt())) {
                s.lessonFinished.add(cid);
            }
            s.lastLesson = cid;
        }
        return Reply.ok();
    }

    /** a lesson (catalog entry) of any course of the data set, null if there is none */
    private static JsonObject lesson(int cid) throws Exception {
        List<File> files = new ArrayList<>();
        files.add(new File(Backend.dir(), "data/source/get_curriculum_info.json"));
        File[] keyed = new File(Backend.dir(), "data/source/get_curriculum_info").listFiles((d, n) -> n.endsWith(".json"));
        if (keyed != null) {
            files.addAll(Arrays.asList(keyed));
        }
        for (File f : files) {
            if (!f.isFile()) {
                continue;
            }
            JsonObject course = Backend.json(f).getAsJsonObject();
            for (JsonElement group : course.getAsJsonArray("catalog")) {
                for (JsonElement e : group.getAsJsonObject().getAsJsonArray("list")) {
                    if (e.getAsJsonObject().get("id").getAsInt() == cid) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    // 收藏/取消收藏精品课
    static Reply courseCollection(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int cid = c.intParam("cid", -1);
        JsonObject o = new JsonObject();
        synchronized (Courses.class) {
            Set<Integer> set = study(u).courseCollected;
            o.addProperty("is_collection", set.add(cid) || !set.remove(cid));
        }
        return Reply.ok(o);
    }
}
