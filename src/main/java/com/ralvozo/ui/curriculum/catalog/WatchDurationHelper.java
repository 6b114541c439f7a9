/*
 * Counts watch time per member per day in SPUtils preferences, under a key made of today's date
 * and the stored member id, so the count starts from zero each new day. addPlayDuration adds one
 * to today's count. checkShowTip compares that count with the daily goal, which is stored in
 * minutes and multiplied by 60, so each increment counts as one second. When the count equals the
 * goal exactly, it shows a top dialog whose button opens the vip web page. postVideoDuration sends
 * a lesson's play time together with today's total to the server.
 */
package com.ralvozo.ui.curriculum.catalog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.ralvozo.ZZZJApp;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.CourseApi;
import com.ralvozo.ui.web.WebviewActivity;
import com.app.utils.DateUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import uni.UNI1E9A11C.R;

public class WatchDurationHelper {

    /**
     * 添加观看时长
     */
    public static void addPlayDuration() {
        // The key is rebuilt on every call, so increments after midnight go to a new key that
        // starts at 0.
        long duration = SPUtils.getInstance().getLong(getKey(), 0L);
        duration += 1;
        KLog.d("addPlayDuration  duration=" + duration);
        SPUtils.getInstance().put(getKey(), duration);
    }


    /**
     * Yields the formatted date, then "_mid_", then the member id; when member_id is absent the id
     * is 0, so all such watch time shares one key per day.
     */
    private static String getKey() {
        return DateUtils.date2Str(Calendar.getInstance(),
                DateUtils.shortDatePattern) + "_mid_" + SPUtils.getInstance().getLong("member_id", 0L);
    }

    public static void checkShowTip(Context context) {
        if (context == null) {
            return;
        }
        // A dialog cannot be shown on a finishing or destroyed Activity, so those return early;
        // non-Activity contexts pass through.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        int WATCH_COURSE_AIMS = SPUtils.getInstance().getInt("watch_course_aims") * 60;
        // A goal of zero or less disables the tip.
        if (WATCH_COURSE_AIMS > 0) {
            long duration = getDurationOfDay();
            KLog.d("checkShowTip---getDurationOfDay=" + duration);
            KLog.d("checkShowTip--memberBean WATCH_COURSE_AIMS=" + WATCH_COURSE_AIMS);
            // With a goal of 30 minutes this is 1800, so the tip shows on the call where the count
            // is 1800 and not at 1799 or 1801.
            if (duration == WATCH_COURSE_AIMS) {
                //只在恰好达到目标时长时提醒
                showDurationTipDialog(context, "观看课程" + SPUtils.getInstance().getInt("watch_course_aims") + "分钟已完成，点击领取");
            }
        }

    }

    private static void showDurationTipDialog(Context context, String msg) {
        if (context != null) {
            KLog.d("showDurationTipDialog==" + msg);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.trans_top_dialog);
            builder.setCancelable(true);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_video_duration_tip, null);
            TextView tipTv = layout.findViewById(R.id.duration_tip_tv);
            SuperTextView getTv = layout.findViewById(R.id.get_tv);
            tipTv.setText(msg);
            builder.setView(layout);

            AlertDialog dialog = builder.create();
            // The window's gravity, animation and width are set after show(), once the dialog
            // window exists.
            dialog.show();
            dialog.getWindow().setGravity(Gravity.TOP);
            dialog.getWindow().setWindowAnimations(R.style.top_anim);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getTv.setOnClickListener(v -> {
                KLog.d("click vip");
                Intent intent = new Intent(ZZZJApp.getInstance(), WebviewActivity.class);
                // The activity is started from the application context rather than an Activity,
                // which requires the new-task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(WebviewActivity.buildBundle("vip"));
                ZZZJApp.getInstance().startActivity(intent);
                dialog.dismiss();
            });

        }

    }

    /**
     * 获取当前时间观看时长
     *
     * @return 返回当天观看时长
     */
    public static long getDurationOfDay() {

        long duration = SPUtils.getInstance().getLong(getKey(), 0L);
        KLog.d("getDurationOfDay ==duration=" + duration);
        return duration;

    }


    /**
     * 上传观看时长给服务器
     *
     * @param course_log_id
     * @param play_time
     */
    public static void postVideoDuration(long course_log_id, int play_time) {
        // total_time is the whole day's counter for this member at call time, not just this
        // lesson.
        long total_time = getDurationOfDay();
        Map map = new HashMap();
        map.put("course_log_id", String.valueOf(course_log_id));
        map.put("play_time", String.valueOf(play_time));
        map.put("total_time", String.valueOf(total_time));
        KLog.d("postVideoDuration ==map=" + map);
        // There is no lifecycle binding, so the request finishes even if the screen is closed;
        // failures are only logged.
        ApiClient.getInstance().create(CourseApi.class)
                .log_end(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(response -> {

                }, throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                });

    }
}
