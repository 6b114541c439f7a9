/*
 * Shows and updates an ongoing player notification with a custom layout of previous, play/pause
 * and next buttons. Each button sends a broadcast carrying responseAction and a button id, which
 * the ButtonBroadcastReceiver registered in the constructor turns into player commands.
 * showNotification has to run first: it builds the layout that remoteViews points to, and until
 * then updateInfo, updateToPause and updateToPlay do nothing. Each update edits that layout and
 * re-posts under the same id, so the shown notification is replaced in place.
 */
package com.ralvozo.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ralvozo.bean.CurriculumLogBean;

import me.goldze.mvvmhabit.utils.StringUtils;

import uni.UNI1E9A11C.R;

public class NotificationHelper {
    /**
     * Public and static so ButtonBroadcastReceiver compares against the same action and extra key;
     * changing either here changes both sides.
     */
    public static String responseAction = "RESPONSE_EVENT";
    public static String buttonIdExtra = "INTENT_BUTTONID_TAG";
    /**
     * Shared by showNotification, which creates the channel, and closeNotification, which deletes
     * it.
     */
    String channelId = "channel_zzzzj";
    RemoteViews remoteViews;

    private NotificationManager notificationManager;
    private Notification notification;
    private Context context;
    ButtonBroadcastReceiver buttonReceiver;

    public NotificationHelper(Context ctx) {
        context = ctx;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        buttonReceiver = new ButtonBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(responseAction);
        // Registered on the application context so it is not tied to the caller; each new instance
        // adds another registration. Targeting API 34, a receiver of the app's own broadcasts must
        // be flagged not exported (the flag exists from API 33).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getApplicationContext().registerReceiver(buttonReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(buttonReceiver, filter);
        }

    }

    /**
     * Each call builds a fresh layout and stores it in remoteViews, which the update methods later
     * edit; showNotification only asks for the small layout.
     */
    private RemoteViews getContentView(boolean big) {
        remoteViews = new RemoteViews(context.getPackageName(), big ? R.layout.view_notify_big : R.layout.view_notify_small);

        Intent prevIntent = new Intent(responseAction);//上一首
        prevIntent.putExtra(buttonIdExtra, R.id.btn_custom_prev);
        // Extras are ignored when PendingIntents are matched, so each button needs its own request
        // code (1, 2, 3); with one shared code, FLAG_CANCEL_CURRENT would cancel the earlier
        // buttons' intents. FLAG_IMMUTABLE is required when targeting API 31 and up.
        PendingIntent pend4 = PendingIntent.getBroadcast(context, 1, prevIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_custom_prev, pend4);

        Intent playIntent = new Intent(responseAction);//播放暂停
        playIntent.putExtra(buttonIdExtra, R.id.btn_custom_play);
        PendingIntent pend3 = PendingIntent.getBroadcast(context, 2, playIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_custom_play, pend3);

        Intent nextIntent = new Intent(responseAction);//下一首
        nextIntent.putExtra(buttonIdExtra, R.id.btn_custom_next);
        PendingIntent pend5 = PendingIntent.getBroadcast(context, 3, nextIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_custom_next, pend5);

        return remoteViews;
    }

    private PendingIntent getDefaultIntent(int flags) {
        return PendingIntent.getActivity(context, 1, new Intent(), flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Cancels the notification and, on API 26 and up, also deletes its channel; showNotification
     * creates the channel again on its next call.
     */
    public void closeNotification() {
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.deleteNotificationChannel(channelId);
            }
            notificationManager.cancel(10003);
        }
    }

    /**
     * Every branch uses the small custom layout and setOngoing(true), so the user cannot swipe the
     * notification away and only closeNotification removes it.
     */
    public void showNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("通知栏");
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationManager.createNotificationChannel(notificationChannel);

            // On API 26 and up the channel's IMPORTANCE_LOW decides how intrusive the notification
            // is; setPriority only counts on older versions.
            notification = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(getDefaultIntent(2))
                    .setCustomContentView(getContentView(false))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setTicker("正在播放")
                    .setOngoing(true)
                    .setChannelId(notificationChannel.getId()).build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = new NotificationCompat.Builder(context, channelId)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(getDefaultIntent(2))
                    .setCustomContentView(getContentView(false))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setTicker("正在播放")
                    .setOngoing(true).build();
        } else {
            // Below API 16 the layout is attached through the older setContent.
            notification = new NotificationCompat.Builder(context, channelId)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(getDefaultIntent(2))
                    .setContent(getContentView(false))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setTicker("正在播放")
                    .setOngoing(true)
                    .build();
        }

        // The fixed id 10003 makes every later notify here replace this notification rather than
        // add another, and lets cancel find it.
        notificationManager.notify(10003, notification);
    }

    public void updateInfo(CurriculumLogBean audioInfo) {
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.tv_custom_song_singer, StringUtils.fixNullStr(audioInfo.courseTitle, "正在播放"));
            // Adding an empty string turns a null title into the text null instead of passing
            // null.
            remoteViews.setTextViewText(R.id.tv_custom_song_name, audioInfo.title + "");
            notificationManager.notify(10003, notification);
        }
    }

    /**
     * Only swaps the play button's icon and re-posts; updateToPlay does the same with the other
     * icon, and the caller picks which one to call.
     */
    public void updateToPause() {
        if (remoteViews != null) {
            // 更新播放按钮为暂停
            remoteViews.setImageViewResource(R.id.btn_custom_play, R.mipmap.ic_n_pause);
            notificationManager.notify(10003, notification);
        }
    }

    public void updateToPlay() {
        if (remoteViews != null) {
            // 更新播放按钮为播放
            remoteViews.setImageViewResource(R.id.btn_custom_play, R.mipmap.ic_n_play);
            notificationManager.notify(10003, notification);
        }
    }
}
