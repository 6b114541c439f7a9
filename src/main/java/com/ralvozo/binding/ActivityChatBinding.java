/*
 * Typed view holder for the activity_chat layout, built on the data binding ViewDataBinding base.
 * Static inflate and bind factories create an instance or attach one to a view through
 * ViewDataBinding, using the default binding component unless one is given. The protected
 * constructor, called by a concrete subclass, keeps the chat views as public final fields. A
 * MessageAdapter and a ChatViewModel are the layout variables: their setters are abstract, and the
 * getters only return the protected fields.
 */
package com.ralvozo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChatBinding extends ViewDataBinding {

        @NonNull
        public final com.welrenor.x.spedit.view.SpXEditText etMsg;
        @NonNull
        public final android.widget.ImageView ivEmoji;
        @NonNull
        public final android.widget.ImageView ivMore;
        @NonNull
        public final android.widget.ImageView ivVoice;
        @NonNull
        public final android.widget.ImageView ivSex;
        /**
         * Holds the PanelView passed as llEmotionPanelItem, not the PanelContainer parameter that
         * shares this field's name.
         */
        @NonNull
        public final com.effective.android.panel.view.panel.PanelView llEmotionPanel;
        @NonNull
        public final androidx.recyclerview.widget.RecyclerView rvContent;
        @NonNull
        public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
        @NonNull
        public final com.app.widget.audio.AudioRecorderButton ivVoiceRecord;
        @NonNull
        public final com.coorchice.library.SuperTextView tvFollow;
        /**
         * Assigned from the constructor's panelSwitchLayout parameter, so the field name and
         * parameter name differ.
         */
        @NonNull
        public final com.effective.android.panel.view.PanelSwitchLayout panelLayout;
    // variables
    protected com.ralvozo.ui.chat.MessageAdapter adapter;
    /**
     * Both variables stay null until a concrete setter assigns them, and getAdapter and
     * getViewModel return whatever is stored at that moment.
     */
    protected com.ralvozo.ui.chat.ChatViewModel viewModel;


    /**
     * clContent, ivFile, llFooter and the PanelContainer named llEmotionPanel are accepted but not
     * stored.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.effective.android.panel.view.content.LinearContentContainer clContent
        , com.welrenor.x.spedit.view.SpXEditText etMsg, android.widget.ImageView ivEmoji
        , android.widget.ImageView ivFile, android.widget.ImageView ivMore, android.widget.ImageView ivVoice
        , android.widget.ImageView ivSex, com.effective.android.panel.view.panel.PanelContainer llEmotionPanel
        , com.effective.android.panel.view.panel.PanelView llEmotionPanelItem, com.effective.android.panel.view.panel.PanelView llFooter
        , com.effective.android.panel.view.PanelSwitchLayout panelSwitchLayout, androidx.recyclerview.widget.RecyclerView rvContent
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.app.widget.audio.AudioRecorderButton ivVoiceRecord
        , com.coorchice.library.SuperTextView tvFollow    ) {
        // _localFieldCount goes to the base unchanged; every view parameter arrives already
        // resolved, and the body only picks which ones to keep.
        super(_bindingComponent, _root, _localFieldCount);
        this.etMsg = etMsg;
        this.ivEmoji = ivEmoji;
        this.ivMore = ivMore;
        this.ivVoice = ivVoice;
        this.ivSex = ivSex;
        this.llEmotionPanel = llEmotionPanelItem;
        this.rvContent = rvContent;
        this.refreshLayout = refreshLayout;
        this.ivVoiceRecord = ivVoiceRecord;
        this.tvFollow = tvFollow;
        this.panelLayout = panelSwitchLayout;
    }

    /**
     * getAdapter below only returns the protected adapter field, so it reflects whatever the
     * concrete setter stored there.
     */
    public abstract void setAdapter(@Nullable com.ralvozo.ui.chat.MessageAdapter adapter);
public com.ralvozo.ui.chat.MessageAdapter getAdapter() {
    return adapter;
}

    public abstract void setViewModel(@Nullable com.ralvozo.ui.chat.ChatViewModel viewModel);
public com.ralvozo.ui.chat.ChatViewModel getViewModel() {
    return viewModel;
}
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards DataBindingUtil's default component to the four-argument overload, so callers
        // never need the deprecated signature.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_chat under root, attaching only when attachToRoot is
        // true. The cast throws ClassCastException if the resulting binding is not an
        // ActivityChatBinding.
        return (ActivityChatBinding)ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.activity_chat, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with false gives a view with no parent, so it is returned unattached.
        return (ActivityChatBinding)ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.activity_chat, null, false, component);
    }
    @NonNull
    public static ActivityChatBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from activity_chat, rather than inflating a new
        // one.
        return (ActivityChatBinding)ViewDataBinding.<ViewDataBinding>bind(bindingComponent, view, uni.UNI1E9A11C.R.layout.activity_chat);
    }

}
