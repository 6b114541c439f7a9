/*
 * Keeps two most-recent-first histories in shared preferences as JSON arrays, one of course-log
 * entries and one of search strings. Each update reads the stored array, removes an equal element,
 * inserts the new one at index 0 and writes the whole list back. Re-adding an element equal to a
 * stored one therefore moves it to the front instead of duplicating it. The getters return null
 * when nothing is stored.
 */
package com.ralvozo.ui.videohistroy;

import com.google.gson.reflect.TypeToken;
import com.ralvozo.bean.CurriculumLogBean;
import com.app.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

public class VideoHistroyHelper {
    private static final String VIDEOHISTROY = "VIDEOHISTROY";
    private static final String SEARCHARTICLEHISTROY = "SEARCHARTICLEHISTROY";

    /**
     * A null entry is ignored. With stored [A, B, C], updating with B gives [B, A, C]; updating
     * with D gives [D, A, B, C].
     */
    public static void updateCurriculumLogHistroy(CurriculumLogBean videoHistroyBean) {
        if (videoHistroyBean == null) {
            return;
        }

        String info = SPUtils.getInstance().getString(VIDEOHISTROY);
        if (!StringUtils.isEmpty(info)) {
            List<CurriculumLogBean> beans = JsonUtils.explainJson(info, new TypeToken<List<CurriculumLogBean>>() {
            }.getType());
            // A stored string that parses to null is treated as an empty history, so the new entry
            // still gets saved.
            if (beans == null) {
                beans = new ArrayList<>();
            }
            // contains and remove rely on the bean's equals, so whether an older copy is replaced
            // depends on how CurriculumLogBean defines equality.
            if (beans.contains(videoHistroyBean)) {
                beans.remove(videoHistroyBean);
            }
            beans.add(0, videoHistroyBean);
            SPUtils.getInstance().put(VIDEOHISTROY, JsonUtils.buildJson(beans));
        } else {
            List<CurriculumLogBean> beans = new ArrayList<>();
            beans.add(videoHistroyBean);
            SPUtils.getInstance().put(VIDEOHISTROY, JsonUtils.buildJson(beans));
        }
    }

    /**
     * Returns null, not an empty list, when the key is missing or empty, so callers must check for
     * null as the view model does.
     */
    public static List<CurriculumLogBean> getCurriculumLogHistroyHistroy() {
        String info = SPUtils.getInstance().getString(VIDEOHISTROY);
        List<CurriculumLogBean> beans = null;
        if (!StringUtils.isEmpty(info)) {
            beans = JsonUtils.explainJson(info, new TypeToken<List<CurriculumLogBean>>() {
            }.getType());
        }
        return beans;
    }

    public static void updateSearchArticleHistroy(String searchStr) {
        // A null or empty search string is not recorded.
        if (StringUtils.isEmpty(searchStr)) {
            return;
        }

        String info = SPUtils.getInstance().getString(SEARCHARTICLEHISTROY);
        if (!StringUtils.isEmpty(info)) {
            List<String> beans = JsonUtils.explainJson(info, new TypeToken<List<String>>() {
            }.getType());
            if (beans == null) {
                beans = new ArrayList<>();
            }
            // Strings compare by content, so repeating the search "java" moves it to the front
            // instead of adding a second copy.
            if (beans.contains(searchStr)) {
                beans.remove(searchStr);
            }
            beans.add(0, searchStr);
            SPUtils.getInstance().put(SEARCHARTICLEHISTROY, JsonUtils.buildJson(beans));
        } else {
            List<String> beans = new ArrayList<>();
            beans.add(searchStr);
            SPUtils.getInstance().put(SEARCHARTICLEHISTROY, JsonUtils.buildJson(beans));
        }
    }

    public static List<String> getSearchArticleHistroy() {
        String info = SPUtils.getInstance().getString(SEARCHARTICLEHISTROY);
        List<String> beans = null;
        if (!StringUtils.isEmpty(info)) {
            beans = JsonUtils.explainJson(info, new TypeToken<List<String>>() {
            }.getType());
        }
        return beans;
    }

    public static void clearSearchArticleHistroy() {
        // Removing the key makes getSearchArticleHistroy return null afterwards; the video history
        // is left untouched.
        SPUtils.getInstance().remove(SEARCHARTICLEHISTROY);
    }
}
