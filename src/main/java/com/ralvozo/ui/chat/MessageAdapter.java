/*
 * Binds chat messages into RecyclerView rows and routes their click and long-click events to a
 * MessageClickListener. onBindBinding first lets the base adapter bind the item. It then picks the
 * row content by the ext "type" value (reject, recall) and by the message type: images are sized
 * from the ext "size" data, voice and ext "audio" messages go through voice(), gift messages fill
 * the gift views, and everything else goes through text(). The playingPosition and
 * playingAnimation fields are shared by all rows and track voice playback across them. Every view
 * event is throttled, clicks to one per second and long clicks to one per two seconds.
 */
package com.ralvozo.ui.chat;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.jakewharton.rxbinding2.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welrenor.x.spedit.view.SpXTextView;
import com.ralvozo.ZZZJApp;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.config.ApiConfig;
import com.ralvozo.model.PhotoModel;
import com.app.utils.DateUtils;
import com.app.utils.ImageLoaderUtils;
import com.app.utils.audio.AudioPlayer;
import com.app.utils.audio.AudioTask;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ScreenUtils;
import me.welrenor.spcharedittool.emoji.EmojiManager;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import uni.UNI1E9A11C.R;

public class MessageAdapter extends BindingRecyclerViewAdapter<EMMessage> {

    /**
     * One Gson instance, reused on every bind to parse the from_member and size ext values.
     */
    public Gson gson = new Gson();

    /**
     * Read when an event fires, not when the row is bound, so a listener set after binding still
     * gets events from rows already on screen; while it is null, events are dropped.
     */
    private MessageClickListener listener;

    public void setListener(MessageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Adapter position of the clip treated as playing; -1 never matches a real position, so it
     * means none, and a click on a row whose position equals it is ignored in voice().
     */
    int playingPosition = -1;
    /**
     * Icon animation of the voice row clicked last; voice() resets it to its first frame and stops
     * it before taking the next row's icon.
     */
    AnimationDrawable playingAnimation;


    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, EMMessage item) {
        // The base call binds the item to the layout variable before any of the views below are
        // filled by hand.
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);

        // The ext "type" value is checked before the body type: reject rows get only the base
        // binding, recall rows show the text body as a tip, and any other value falls through to
        // the full message layout.
        if (item.ext().get("type") != null && StringUtils.equals("reject", item.ext().get("type").toString())) {
            // 拒收消息不做绑定
        } else if (item.ext().get("type") != null && StringUtils.equals("recall", item.ext().get("type").toString())) {
            TextView tv_tip = binding.getRoot().findViewById(R.id.tv_tip);
            // The cast assumes recall messages carry a text body; any other body type throws
            // ClassCastException.
            EMTextMessageBody textMessageBody = (EMTextMessageBody) item.getBody();
            tv_tip.setText(textMessageBody.getMessage());
        } else {

            RoundedImageView avatar = binding.getRoot().findViewById(R.id.iv_avatar);
            // Ext must hold "from_member", or toString on null throws. The avatar loads only when
            // the value holds both braces; otherwise the view is cleared.
            String from_member = item.ext().get("from_member").toString();
            if (from_member.contains("{") && from_member.contains("}")) {
                MemberBean member = gson.fromJson(from_member, MemberBean.class);
                ImageLoaderUtils.loadAvatar(member.getAvatar(), avatar);
            } else {
                Glide.with(ZZZJApp.getInstance()).clear(avatar);
                avatar.setImageDrawable(null);
            }

            TextView tv_time = binding.getRoot().findViewById(R.id.tv_time);

            String timeStr = DateUtils.getTimeStringAutoShort2(new Date(item.getMsgTime()), true);
            tv_time.setText(timeStr);

            switch (item.getType()) {
                case IMAGE: {
                    EMImageMessageBody imageMessageBody = (EMImageMessageBody) item.getBody();
                    RoundedImageView iv_image = binding.getRoot().findViewById(R.id.iv_chat_image);

                    LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) iv_image.getLayoutParams();

                    // Ext "size" must hold a JSON object with the original width and height; a
                    // missing key throws on toString.
                    PhotoModel photoModel = gson.fromJson(item.ext().get("size").toString(), PhotoModel.class);

                    // Bounding box for the image: 120dp square converted to pixels for this
                    // screen.
                    int ba_img_width = ScreenUtils.dip2px(binding.getRoot().getContext(), 120);
                    int ba_img_height = ScreenUtils.dip2px(binding.getRoot().getContext(), 120);

                    // Ratio of the original side to the box side; a value above 1 means that side
                    // is larger than the box.
                    float widthP = photoModel.getWidth() == 0 ? ba_img_width : (photoModel.getWidth() * 1.0f / (ba_img_width) * 1.0f);
                    float heightP = photoModel.getHeight() == 0 ? ba_img_height : (photoModel.getHeight() * 1.0f / (ba_img_height) * 1.0f);

                    // The larger ratio is fitted to the box and the other side keeps the aspect
                    // ratio, while images smaller than the box on both sides keep their own pixel
                    // size. With a 360px box, 720x360 gives 2 and 1, so the result is 360x180;
                    // 720x1080 gives 2 and 3, so 240x360; 180x90 gives 0.5 and 0.25, so 180x90.
                    if (widthP > 1 && heightP > 1) {
                        if (widthP > heightP) {
                            lp.width = ba_img_width;
                            lp.height = (int) (ba_img_height * (heightP / widthP));
                        } else {
                            lp.width = (int) (ba_img_width * (widthP / heightP));
                            lp.height = ba_img_height;
                        }
                    } else if (widthP > 1 && heightP <= 1) {
                        lp.width = ba_img_width;
                        lp.height = (int) (ba_img_height * (heightP / widthP));
                    } else if (widthP <= 1 && heightP > 1) {
                        lp.width = (int) (ba_img_width * (widthP / heightP));
                        lp.height = ba_img_height;
                    } else {
                        lp.width = (int) (ba_img_width * widthP);
                        lp.height = (int) (ba_img_height * heightP);
                    }

                    iv_image.setLayoutParams(lp);

                    // Sent images load from the local file URI, received ones from the thumbnail
                    // URL in the body.
                    if (item.direct().equals(EMMessage.Direct.SEND)) {
                        Glide.with(ZZZJApp.getInstance())
                                .load(imageMessageBody.getLocalUri())
                                .into(iv_image);
                    } else {
                        Glide.with(ZZZJApp.getInstance())
                                .load(imageMessageBody.getThumbnailUrl())
                                .into(iv_image);
                    }

                    // 单击
                    RxView.clicks(iv_image)
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe(o -> {
                                // position and item are the values captured at this bind; repeated
                                // taps within one second are dropped.
                                if (listener != null) {
                                    listener.onItemClick(iv_image, position, item);
                                }
                            });
                    // 长按
                    RxView.longClicks(iv_image)
                            .throttleFirst(2, TimeUnit.SECONDS)
                            .subscribe(o -> {
                                // Long presses are limited to one per two seconds.
                                if (listener != null) {
                                    listener.onItemLongClick(iv_image, position, item);
                                }
                            });
                    break;
                }
                case VOICE: {
                    // Native voice messages play from the local file path and take their length
                    // from the body.
                    EMVoiceMessageBody voiceMessageBody = (EMVoiceMessageBody) item.getBody();

                    voice(binding, position, voiceMessageBody.getLocalUri().getPath(), voiceMessageBody.getLength(), item);
                    break;
                }
                default: {
                    EMTextMessageBody textMessageBody = (EMTextMessageBody) item.getBody();
                    // A text message whose ext carries gift_image is shown as a gift: the body
                    // text becomes the caption, and only a long press on the gift row is wired.
                    if (item.ext().get("gift_image") != null) {
                        TextView tv_desc = binding.getRoot().findViewById(R.id.tv_gift_desc);
                        tv_desc.setText(textMessageBody.getMessage());
                        ImageView iv_gift = binding.getRoot().findViewById(R.id.iv_gift);
                        String img = item.ext().get("gift_image").toString();
                        ImageLoaderUtils.loadGift(img, iv_gift);
                        // 长按
                        RxView.longClicks(binding.getRoot().findViewById(R.id.rl_gift))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(o -> {
                                    if (listener != null) {
                                        listener.onItemLongClick(binding.getRoot().findViewById(R.id.rl_gift), position, item);
                                    }
                                });
                    } else if (item.ext().get("type") != null) {
                        // The ext type "audio" plays a server file whose URL is
                        // ApiConfig.getImageUrl() followed by ext file_name; any other type
                        // renders as plain text.
                        String msgType = item.ext().get("type").toString();
                        switch (msgType) {
                            case "audio": {
                                // A missing file_name or duration throws on toString, and a
                                // duration that is not an integer string makes Integer.valueOf
                                // throw NumberFormatException.
                                voice(binding, position, ApiConfig.getImageUrl() + item.ext().get("file_name").toString(), Integer.valueOf(item.ext().get("duration").toString()), item);
                                break;
                            }
                            default: {
                                text(binding, position, item);
                            }
                        }
                    } else {
                        // A text message without an ext type renders as plain text.
                        text(binding, position, item);
                    }
                    break;
                }
            }

            // 单击
            RxView.clicks(avatar)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> {
                        // The avatar click is wired for every row that is neither rejected nor
                        // recalled, in both directions.
                        if (listener != null) {
                            listener.onItemClick(avatar, position, item);
                        }
                    });

            // The send-failure icon is looked up and wired only on outgoing messages; received
            // rows skip it.
            if (item.direct() == EMMessage.Direct.SEND) {
                ImageView iv_send_fail = binding.getRoot().findViewById(R.id.iv_chat_send_fail);

                // 单击
                RxView.clicks(iv_send_fail)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            if (listener != null) {
                                listener.onItemClick(iv_send_fail, position, item);
                            }
                        });
            }

        }

    }

    /**
     * Renders the text body with emoji patterns turned into spans and wires the long press. The
     * cast matches the one the caller's default branch already made.
     */
    private void text(ViewDataBinding binding, int position, EMMessage item) {
        EMTextMessageBody textMessageBody = (EMTextMessageBody) item.getBody();
        SpXTextView tv_message = binding.getRoot().findViewById(R.id.tv_message);

        CharSequence spannable = EmojiManager.INSTANCE.getSpannableByPattern(binding.getRoot().getContext(), textMessageBody.getMessage());
        // SPANNABLE buffer type keeps the spans returned by getSpannableByPattern on the view.
        tv_message.setText(spannable, TextView.BufferType.SPANNABLE);

        // 长按
        RxView.longClicks(tv_message)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onItemLongClick(tv_message, position, item);
                    }
                });
    }

    /**
     * Fills a voice bubble for the clip at path: duration is shown with a trailing double quote (5
     * becomes 5"), and the bubble width grows with it.
     */
    private void voice(ViewDataBinding binding, int position, String path, int duration, EMMessage item) {
        TextView tv_duration = binding.getRoot().findViewById(R.id.tv_duration);
        ImageView iv_icon = binding.getRoot().findViewById(R.id.iv_chat_audio);
        tv_duration.setText(duration + "\"");

        RelativeLayout rl_audio = binding.getRoot().findViewById(R.id.rl_audio);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_audio.getLayoutParams();
        int pixel60 = binding.getRoot().getContext().getResources().getDimensionPixelSize(R.dimen.dp_60);
        int pixel4 = binding.getRoot().getContext().getResources().getDimensionPixelSize(R.dimen.dp_4);
        // Width is dp_60 plus one dp_4 per second beyond the first: a 10-second clip gets dp_60 +
        // 9 × dp_4, and a 0-second clip gets dp_60 minus one dp_4.
        int width = pixel60 + (duration - 1) * pixel4;

        // The width is capped at 51 × dp_4. If dp_60 equals 15 × dp_4, the cap is first reached at
        // 37 seconds, and every longer clip gets the same width.
        if (width > pixel4 * 51) {
            width = pixel4 * 51;
        }
        lp.width = width;
        rl_audio.setLayoutParams(lp);

        // 长按
        RxView.longClicks(rl_audio)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onItemLongClick(rl_audio, position, item);
                    }
                });

        // 单击
        RxView.clicks(rl_audio)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Tapping the row at playingPosition does nothing. This method never changes
                    // playingPosition; the adapter itself (this inside the lambda) is passed to
                    // ChatAudioPlayCallback with the position.
                    if (position == playingPosition) {
                        return;
                    }
                    // The previous row's icon goes back to frame 0 and stops before a new one is
                    // taken.
                    if (playingAnimation != null) {
                        playingAnimation.selectDrawable(0);
                        playingAnimation.stop();
                    }
                    // The icon background must be an AnimationDrawable, or the cast throws; it is
                    // stored here but not started.
                    playingAnimation = (AnimationDrawable) iv_icon.getBackground();

                    // The shared player is cleared first, then given a task for this path and
                    // duration with a callback tied to this adapter and position.
                    AudioPlayer.getInstance().clearAndRelease();
                    AudioPlayer.getInstance().submit(new AudioTask().setUrl(path).setDuration(duration).setListener(new ChatAudioPlayCallback(this, position)));
                });
    }

}
