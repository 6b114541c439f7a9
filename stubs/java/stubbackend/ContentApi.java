// Stand-in backend (stands in for the app's own server): config, upgrade, articles, comments,
// banners, courses, lessons, notes and feedback.
package stubbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubbackend.Store.*;

final class ContentApi {
    private ContentApi() {
    }

    static void register(Map<String, Call.Endpoint> r, Store s) {
        r.put("api/config/get", c -> s.config);
        r.put("api/notice/find", c -> str(s.settings, "notice"));
        r.put("api/upgrade/get", c -> {
            long current = c.has("version_code") ? c.num("version_code", 0) : num(s.settings, "app_version_code");
            JsonObject newest = s.upgrades.stream().max(Comparator.comparingLong(u -> num(u, "version_code"))).orElse(null);
            if (newest == null || num(newest, "version_code") <= current) throw new Call.Refusal(400, "已是最新版本");
            return newest;
        });

        // ------------------------------------------------------------ articles
        r.put("api/article/category", c -> {
            List<JsonObject> list = new ArrayList<>(s.categories);
            list.sort(Comparator.comparingLong(o -> num(o, "sort")));
            return array(list);
        });
        r.put("api/article/search_log", c -> array(hotWords(s).stream().limit(10)
                .map(h -> obj("title", str(h, "title"))).collect(Collectors.toList())));
        r.put("api/article/recommend_title", c -> hotWords(s).isEmpty() ? "" : str(hotWords(s).get(0), "title"));
        r.put("api/article/get", c -> {
            boolean recommend = "recommend".equals(c.str("type"));
            List<JsonObject> list = newestFirst(select(s.articles, a -> !recommend || num(a, "is_recommend") == 1));
            return page(list.stream().map(a -> s.articleView(a, c.me)).collect(Collectors.toList()), c);
        });
        r.put("api/article/find", c -> {
            JsonObject a = need(s.articles, c.id("id"), "文章");
            JsonObject v = s.articleView(a, c.me);
            v.add("list", array(newestFirst(select(s.articles, x -> id(x) != id(a)
                    && str(x, "category_id").equals(str(a, "category_id")))).stream().limit(3)
                    .map(x -> obj("id", id(x), "title", str(x, "title"), "image", str(x, "image"))).collect(Collectors.toList())));
            return v;
        });
        r.put("api/article/search", c -> {
            String key = c.str("key");
            if (key.isEmpty()) return array(new ArrayList<>());
            JsonObject word = s.hotWords.stream().filter(h -> str(h, "title").equals(key)).findFirst().orElse(null);
            if (word == null) s.hotWords.add(word = obj("title", key, "count", 0));
            word.addProperty("count", num(word, "count") + 1);
            return array(newestFirst(select(s.articles, a -> str(a, "title").contains(key) || str(a, "desc").contains(key)
                    || a.getAsJsonArray("tags").toString().contains(key))).stream()
                    .map(a -> s.articleView(a, c.me)).collect(Collectors.toList()));
        });
        r.put("api/article/watch", c -> {
            JsonObject a = need(s.articles, c.id("id"), "文章");
            a.addProperty("preview_qty", num(a, "preview_qty") + 1);
            return obj("preview_qty", num(a, "preview_qty"));
        });
        r.put("api/article/like", c -> {
            JsonObject a = need(s.articles, c.id("id"), "文章");
            return toggle(c.member(), "alike:" + id(a), a, "is_like", "like_qty");
        });
        r.put("api/article/collect", c -> {
            JsonObject a = need(s.articles, c.id("id"), "文章");
            return toggle(c.member(), "acollect:" + id(a), a, "is_collect", "collect_qty");
        });
        r.put("api/article/share", c -> {
            Store.Member m = c.member();
            String type = c.str("type").isEmpty() ? "article" : c.str("type");
            JsonObject target = "course".equals(type) ? need(s.courses, c.id("id"), "课程") : need(s.articles, c.id("id"), "文章");
            if ("article".equals(type)) target.addProperty("forward_qty", num(target, "forward_qty") + 1);
            s.shares.add(obj("member_id", m.id(), "type", type, "key_id", id(target), "create_time", now()));
            return "分享成功";
        });

        // ------------------------------------------------------------ comments (type article | course)
        r.put("api/comment/get", c -> {
            String type = c.need("type");
            long key = c.id("key_id");
            return page(newestFirst(select(s.comments, x -> type.equals(str(x, "type")) && num(x, "key_id") == key))
                    .stream().map(x -> s.commentView(x, c.me)).collect(Collectors.toList()), c);
        });
        r.put("api/comment/put", c -> {
            Store.Member m = c.member();
            String type = c.need("type"), desc = c.str("desc");
            if (desc.isEmpty()) throw new Call.Refusal(400, "评论内容不能为空");
            long key = c.id("key_id");
            JsonObject comment = obj("id", s.newId(), "type", type, "key_id", key, "member_id", m.id(), "pid", 0,
                    "reply_member_id", 0, "desc", desc, "comment_data", "", "reply_is_read", 1, "like_qty", 0, "create_time", now());
            if ("article".equals(type)) {
                comment.addProperty("article_id", id(need(s.articles, key, "文章")));
            } else if ("course".equals(type)) {
                comment.addProperty("course_id", num(need(s.lessons, key, "课时"), "course_id"));
            } else {
                throw new Call.Refusal(400, "参数错误：type");
            }
            s.comments.add(comment);
            return s.commentView(comment, m);
        });
        r.put("api/comment/like", c -> {
            JsonObject x = need(s.comments, c.id("comment_id"), "评论");
            return toggle(c.member(), "clike:" + id(x), x, "is_like", "like_qty");
        });

        // ------------------------------------------------------------ courses and lessons
        r.put("api/banner/get", c -> array(s.banners));
        r.put("api/course/get", c -> {
            int mold = c.num("mold", 0);
            String keyword = c.str("keyword");
            List<JsonObject> list = select(s.courses, x -> (mold <= 0 || num(x, "mold") == mold)
                    && (keyword.isEmpty() || str(x, "title").contains(keyword) || str(x, "desc").contains(keyword)
                    || str(x, "author").contains(keyword)));
            list.sort(Comparator.comparingLong(x -> num(x, "sort")));
            return page(list.stream().map(x -> s.courseView(x, c.me)).collect(Collectors.toList()), c);
        });
        r.put("api/course/find", c -> {
            JsonObject course = need(s.courses, c.id("course_id"), "课程");
            return obj("course", s.courseView(course, c.me), "log", array(lessonViews(s, id(course), c.me)));
        });
        r.put("api/courseLog/get", c -> { // newest lesson first
            List<JsonObject> lessons = new ArrayList<>(lessonViews(s, c.id("course_id"), c.me));
            Collections.reverse(lessons);
            return page(lessons, c);
        });
        r.put("api/course/play", c -> {
            Store.Member m = c.member();
            JsonObject lesson = need(s.lessons, c.id("course_log_id"), "课时");
            JsonObject v = s.lessonView(lesson, m);
            if (num(v, "is_play") != 1) {
                throw new Call.Refusal(403, num(lesson, "is_vip") == 1 ? "该课时为VIP专享，请开通VIP或购买课程后学习" : "该课时需购买课程后学习");
            }
            if (m.marks.add("learn:" + id(lesson))) {
                lesson.addProperty("learn_qty", num(lesson, "learn_qty") + 1);
                v.addProperty("learn_qty", num(lesson, "learn_qty"));
                if (m.marks.add("learnc:" + num(lesson, "course_id"))) {
                    JsonObject course = need(s.courses, num(lesson, "course_id"), "课程");
                    course.addProperty("learn_qty", num(course, "learn_qty") + 1);
                }
            }
            return v;
        });
        r.put("api/course/collect", c -> {
            JsonObject lesson = need(s.lessons, c.id("course_log_id"), "课时");
            return toggle(c.member(), "lcollect:" + id(lesson), lesson, "is_collect", "collect_qty");
        });
        r.put("api/courseLog/end", c -> {
            Store.Member m = c.member();
            JsonObject lesson = need(s.lessons, c.id("course_log_id"), "课时");
            int play = Math.max(0, c.num("play_time", 0));
            m.resume.put(id(lesson), play);
            return obj("course_log_id", id(lesson), "use_duration", play);
        });
        r.put("api/courseLog/notes", c -> {
            Store.Member m = c.member();
            long lesson = c.id("course_log_id");
            return page(newestFirst(select(s.notes, n -> num(n, "member_id") == m.id() && num(n, "course_log_id") == lesson)), c);
        });
        r.put("api/courseLog/setNotes", c -> {
            Store.Member m = c.member();
            JsonObject lesson = need(s.lessons, c.id("course_log_id"), "课时");
            String note = c.str("note");
            if (note.isEmpty()) throw new Call.Refusal(400, "笔记内容不能为空");
            JsonObject n = obj("id", s.newId(), "member_id", m.id(), "course_log_id", id(lesson), "note", note,
                    "quote", c.str("quote"), "create_time", now());
            s.notes.add(n);
            return n;
        });

        // ------------------------------------------------------------ feedback
        r.put("api/feed_back/put", c -> {
            Store.Member m = c.member();
            String title = c.str("title");
            if (title.isEmpty()) throw new Call.Refusal(400, "请选择要反馈的问题");
            long lesson = c.num("course_log_id", 0);
            if (lesson > 0) need(s.lessons, lesson, "课时");
            JsonObject f = obj("id", s.newId(), "member_id", m.id(), "course_log_id", lesson, "title", title, "type", 1,
                    "phone", m.str("phone"), "remarks", c.str("remarks"), "images", new com.google.gson.JsonArray(), "image", "",
                    "reply_desc", "", "admin_name", "客服", "read_status", 0, "is_del", 0,
                    "create_time", now(), "update_time", now());
            s.feedback.add(f);
            return f;
        });
        r.put("api/feed_back/get", c -> {
            Store.Member m = c.member();
            List<JsonObject> mine = newestFirst(select(s.feedback, f -> num(f, "member_id") == m.id() && num(f, "is_del") == 0));
            JsonObject page = page(mine.stream().map(JsonObject::deepCopy).collect(Collectors.toList()), c);
            for (JsonElement e : page.getAsJsonArray("data")) find(s.feedback, "id", id(e.getAsJsonObject())).addProperty("read_status", 1);
            return page;
        });
        r.put("api/feed_back/del", c -> {
            Store.Member m = c.member();
            JsonObject f = need(s.feedback, c.id("id"), "反馈");
            if (num(f, "member_id") != m.id() || num(f, "is_del") == 1) throw new Call.Refusal(404, "反馈不存在");
            f.addProperty("is_del", 1);
            return "删除成功";
        });
    }

    private static List<JsonObject> hotWords(Store s) {
        List<JsonObject> list = new ArrayList<>(s.hotWords);
        list.sort(Comparator.comparingLong((JsonObject h) -> num(h, "count")).reversed());
        return list;
    }

    private static List<JsonObject> lessonViews(Store s, long courseId, Store.Member m) {
        need(s.courses, courseId, "课程");
        return s.lessonsOf(courseId).stream().map(l -> s.lessonView(l, m)).collect(Collectors.toList());
    }
}
