/*
 * Binds each chat conversation row of a data-binding list. After the base bind, it finds the row's
 * views by id and fills them from the conversation's last message. The peer's profile is parsed
 * with Gson from JSON in that message's extras. Without a profile, the conversation id is used as
 * the name and the avatar is cleared. Click handlers are attached only when a listener was given.
 */
package com.ralvozo.ui.main.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.callback.ItemClickListener;
import com.app.utils.DateUtils;
import com.app.utils.ImageLoaderUtils;

import java.util.Date;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import uni.UNI1E9A11C.R;

/**
 * Chat conversation rows of the messages tab. The binding shows the unread count; this adapter
 * fills in the peer (from the last message's from_member / to_member extra), the last message and
 * its time, and passes row and delete taps to the listener with the tapped view.
 */
public class ConversationAdapter extends BindingRecyclerViewAdapter<EMConversation> {
    private final ItemClickListener<EMConversation> listener;
    private final Gson gson = new Gson();

    public ConversationAdapter(ItemClickListener<EMConversation> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, EMConversation item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        View root = binding.getRoot();
        TextView nickname = root.findViewById(R.id.tv_nickname);
        TextView message = root.findViewById(R.id.tv_message);
        TextView time = root.findViewById(R.id.tv_time);
        ImageView avatar = root.findViewById(R.id.iv_avatar);

        EMMessage last = item.getLastMessage();
        MemberBean peer = last == null ? null : peer(last);
        nickname.setText(peer != null && peer.getNickname() != null ? peer.getNickname() : item.conversationId());
        if (peer != null && peer.getAvatar() != null) {
            ImageLoaderUtils.loadAvatar(peer.getAvatar(), avatar);
        } else {
            // Rows are recycled, so clearing the avatar keeps an earlier row's picture from
            // showing here.
            avatar.setImageDrawable(null);
        }
        message.setText(last == null ? "" : summary(last));
        time.setText(last == null ? "" : DateUtils.getTimeStringAutoShort2(new Date(last.getMsgTime()), true));

        if (listener != null) {
            View row = root.findViewById(R.id.rl_item);
            View delete = root.findViewById(R.id.tv_delete);
            // Both taps pass the tapped view, which the listener tells apart by id; position is
            // the value captured at bind time.
            row.setOnClickListener(v -> listener.onItemClick(row, position, item));
            delete.setOnClickListener(v -> listener.onItemClick(delete, position, item));
        }
    }

    /** The other side: the sender of a received message, the receiver of a sent one. */
    private MemberBean peer(EMMessage message) {
        Object json = message.ext().get(message.direct() == EMMessage.Direct.RECEIVE ? "from_member" : "to_member");
        // A value that lacks either brace, such as a plain string, gives no peer instead of being
        // parsed.
        if (json == null || !json.toString().contains("{") || !json.toString().contains("}")) {
            return null;
        }
        return gson.fromJson(json.toString(), MemberBean.class);
    }

    private static String summary(EMMessage message) {
        // Text messages show their body, image and voice messages show a fixed bracketed label,
        // and any other type shows nothing.
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            default:
                return "";
        }
    }
}
