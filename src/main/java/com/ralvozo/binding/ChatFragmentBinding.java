/*
 * Keeps a chat screen's views in step with a ChatViewModel and a MessageAdapter through Android
 * data binding. Setters and observable callbacks only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and reads only the
 * view-model members whose bits are set. It then re-registers listeners on the five observables
 * and pushes visibilities, title text, click commands and the message-list adapter to the views.
 * The view model, the adapter and the dirty flags are the state shared between these two paths.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.hyphenate.chat.EMMessage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrenor.x.spedit.view.SpXEditText;
import com.ralvozo.ui.chat.ChatViewModel;
import com.ralvozo.ui.chat.MessageAdapter;
import com.app.widget.audio.AudioRecorderButton;

import uni.UNI1E9A11C.R;

/**
 * Binds the chat layout to a ChatViewModel and a MessageAdapter. Dirty bits: 1 onlineState, 2
 * showLoading, 4 isRefreshing, 8 messages, 16 nickname, 32 adapter, 64 view
 * model, 128 full rebind. Each check in executeBindings ORs the bits it depends on; for example,
 * 193 = 128 | 64 | 1 for onlineState.
 */
public class ChatFragmentBinding extends ActivityChatBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to their slots in the binds array; it
     * is filled in the static block at the end.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayoutCompat rootLayout;
    @NonNull
    private final ImageView ivClose;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final ImageView ivSend;
    @NonNull
    private final ImageView ivVoice;
    @NonNull
    private final ImageView blacklistButton;
    /**
     * Pending-change bits, read and written only inside synchronized(this) blocks; the layout is
     * given in the class comment.
     */
    private long mDirtyFlags;

    public ChatFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 20-slot array. Slots 0–12 hold the tagged
        // views and slots 13–19 the ids listed in sViewsWithIds; the private constructor then
        // casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Only a change reported with field id 0 marks bit 4. Any other id returns false, leaving the
     * flags as they were and asking for no rebind.
     */
    private boolean onChangeViewModelAudioOrPanel(ObservableBoolean viewModelAudioOrPanel, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    /**
     * Same pattern as the other change handlers: field id 0 sets the nickname bit 16, and any
     * other id is ignored.
     */
    private boolean onChangeViewModelNickName(ObservableField<String> viewModelNickName, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        }
    }

    /**
     * Called for changes to the message list; marks bit 8, so only the list-adapter step of
     * executeBindings runs again.
     */
    private boolean onChangeViewModelObservableList(ObservableList<EMMessage> viewModelObservableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    /**
     * Marks bit 2 for showLoading, which drives the visibility of four views in executeBindings.
     */
    private boolean onChangeViewModelOnlineCustomerServiceStatus(ObservableBoolean viewModelOnlineCustomerServiceStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Marks bit 1 for onlineState, which controls only ivSend's visibility.
     */
    private boolean onChangeViewModelOnlineState(ObservableBoolean viewModelOnlineState, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids must match the ids passed to updateRegistration in
        // executeBindings: 0 onlineState, 1 showLoading, 2 isRefreshing, 3 messages, 4
        // nickname.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelOnlineState((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelOnlineCustomerServiceStatus((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelAudioOrPanel((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelObservableList((ObservableList) object, fieldId);
            }
            case 4: {
                return this.onChangeViewModelNickName((ObservableField) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * True while any bit is pending, including right after construction and before the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces the flags instead of ORing into them: bit 128 appears in every mask tested by
     * executeBindings, so the next pass rereads every member.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable MessageAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setAdapter((MessageAdapter) variable);
        } else if (3 == variableId) {
            this.setViewModel((ChatViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    private ChatFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // The 5 is the number of observables this binding can register; it matches local field ids
        // 0–4 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5,
                (LinearContentContainer) binds[14],
                (SpXEditText) binds[9],
                (ImageView) binds[8],
                (ImageView) binds[16],
                (ImageView) binds[11],
                (ImageView) binds[6],
                (ImageView) binds[3],
                (PanelContainer) binds[17],
                (PanelView) binds[19],
                (PanelView) binds[18],
                (PanelSwitchLayout) binds[13],
                (RecyclerView) binds[7],
                (SmartRefreshLayout) binds[15],
                (AudioRecorderButton) binds[10],
                (SuperTextView) binds[5]
        );
        // These bits are overwritten by the invalidateAll call at the end of the constructor,
        // which leaves only bit 128.
        this.mDirtyFlags = -1L;
        this.etMsg.setTag(null);
        this.blacklistButton = (ImageView) binds[12];
        this.blacklistButton.setTag(null);
        this.ivSex.setTag(null);
        this.ivMore.setTag(null);
        this.ivEmoji.setTag(null);
        this.rootLayout = (LinearLayoutCompat) binds[0];
        this.rootLayout.setTag(null);
        this.ivClose = (ImageView) binds[1];
        this.ivClose.setTag(null);
        this.tvTitle = (TextView) binds[2];
        this.tvTitle.setTag(null);
        this.ivSend = (ImageView) binds[4];
        this.ivSend.setTag(null);
        this.ivVoice = (ImageView) binds[6];
        this.ivVoice.setTag(null);
        this.rvContent.setTag(null);
        this.ivVoiceRecord.setTag(null);
        this.tvFollow.setTag(null);
        this.setRootTag(root);
        // Called last, once every view field is assigned, so the first rebind never meets an unset
        // view.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means that a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MessageAdapter adapter = this.adapter;
        ChatViewModel viewModel = this.viewModel;
        String viewModelNickNameGet = null;
        int viewModelOnlineStateBoolean = 0;
        me.tatarka.bindingcollectionadapter2.OnItemBind<EMMessage> adapterAdapterItemBinding = null;
        ObservableList<EMMessage> viewModelObservableList = null;
        ObservableBoolean viewModelOnlineState = null;
        boolean viewModelOnlineStateGet = false;
        ObservableBoolean viewModelOnlineCustomerServiceStatus = null;
        boolean viewModelOnlineCustomerServiceStatusGet = false;
        ObservableBoolean viewModelAudioOrPanel = null;
        boolean viewModelAudioOrPanelGet = false;
        int viewModelOnlineCustomerServiceStatusBoolean = 0;
        int viewModelAudioOrPanelBoolean_maincategory = 0;
        int viewModelAudioOrPanelBoolean_maincategory2 = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWebCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSchoolCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCourseCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMineCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLotteryCommand = null;
        ObservableField<String> viewModelNickName = null;

        // 232 = 128 | 64 | 32 | 8. The list must be rebound when the list itself, the adapter, the
        // view model or everything changes.
        long dirtyFlagsOnlineState = dirtyFlags & 232L;
        // 255 covers all eight change bits. If none is set, no view-model member is read.
        if ((dirtyFlags & 255L) != 0L) {
            // The commands are plain fields, not observables, so only a new view model or a full
            // rebind (192 = 128 | 64) rereads them.
            if ((dirtyFlags & 192L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.moreCommand
                    viewModelWebCommand = viewModel.moreCommand;
                    // read viewModel.blackListCommand
                    viewModelSchoolCommand = viewModel.blackListCommand;
                    // read viewModel.backCommand
                    viewModelCourseCommand = viewModel.backCommand;
                    // read viewModel.audioClickCommand
                    viewModelMineCommand = viewModel.audioClickCommand;
                    // read viewModel.followCommand
                    viewModelLotteryCommand = viewModel.followCommand;
                }
            }

            if (dirtyFlagsOnlineState != 0L) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    adapterAdapterItemBinding = viewModel.itemBinding;
                    // read viewModel.messages
                    viewModelObservableList = viewModel.messages;
                }

                // Registration id 3 routes later list changes to onFieldChange case 3. Registering
                // a different list here replaces the one held under that id.
                this.updateRegistration(3, viewModelObservableList);
            }

            // Registering before reading the value means a later onlineState change comes back
            // through onFieldChange case 0 and sets bit 1.
            if ((dirtyFlags & 193L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.onlineState
                    viewModelOnlineState = viewModel.onlineState;
                }

                this.updateRegistration(0, viewModelOnlineState);
                if (viewModelOnlineState != null) {
                    // read viewModel.onlineState.get()
                    viewModelOnlineStateGet = viewModelOnlineState.get();
                }

                if ((dirtyFlags & 193L) != 0L) {
                    if (viewModelOnlineStateGet) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

                // read viewModel.onlineState.get() ? View.VISIBLE : View.GONE
                viewModelOnlineStateBoolean = viewModelOnlineStateGet ? 0 : 8;
            }

            // Example: showLoading becomes true, bit 2 is set and 194 = 128 | 64 | 2 matches. The
            // value resolves to 8, so ivSex, ivEmoji, ivVoice and tvFollow are hidden below.
            if ((dirtyFlags & 194L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelOnlineCustomerServiceStatus = viewModel.showLoading;
                }

                this.updateRegistration(1, viewModelOnlineCustomerServiceStatus);
                if (viewModelOnlineCustomerServiceStatus != null) {
                    // read viewModel.showLoading.get()
                    viewModelOnlineCustomerServiceStatusGet = viewModelOnlineCustomerServiceStatus.get();
                }

                if ((dirtyFlags & 194L) != 0L) {
                    if (viewModelOnlineCustomerServiceStatusGet) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                // read viewModel.showLoading.get() ? View.GONE : View.VISIBLE
                viewModelOnlineCustomerServiceStatusBoolean = viewModelOnlineCustomerServiceStatusGet ? 8 : 0;
            }

            // One boolean yields two opposite visibilities. true gives 0 for ivVoiceRecord and 8
            // for etMsg; false gives the reverse.
            if ((dirtyFlags & 196L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelAudioOrPanel = viewModel.isRefreshing;
                }

                this.updateRegistration(2, viewModelAudioOrPanel);
                if (viewModelAudioOrPanel != null) {
                    // read viewModel.isRefreshing.get()
                    viewModelAudioOrPanelGet = viewModelAudioOrPanel.get();
                }

                if ((dirtyFlags & 196L) != 0L) {
                    if (viewModelAudioOrPanelGet) {
                        dirtyFlags |= 512L;
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 256L;
                        dirtyFlags |= 16384L;
                    }
                }

                // viewModel.isRefreshing.get() ? View.VISIBLE : View.GONE
                viewModelAudioOrPanelBoolean_maincategory = viewModelAudioOrPanelGet ? 0 : 8;
                // viewModel.isRefreshing.get() ? View.GONE : View.VISIBLE
                viewModelAudioOrPanelBoolean_maincategory2 = viewModelAudioOrPanelGet ? 8 : 0;
            }

            // 208 = 128 | 64 | 16. The text is read only after registration id 4 is in place.
            if ((dirtyFlags & 208L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickName = viewModel.nickname;
                }

                this.updateRegistration(4, viewModelNickName);
                if (viewModelNickName != null) {
                    // read viewModel.nickname.get()
                    viewModelNickNameGet = viewModelNickName.get();
                }
            }
        }

        // batch finished
        if ((dirtyFlags & 196L) != 0L) {
            // etMsg and ivVoiceRecord always get opposite visibilities. When isRefreshing (voice
            // mode) is true, the recorder shows and the input is hidden; with no view model, the
            // input shows.
            this.etMsg.setVisibility(viewModelAudioOrPanelBoolean_maincategory2);
            this.ivVoiceRecord.setVisibility(viewModelAudioOrPanelBoolean_maincategory);
        }

        // blacklistButton gets blackListCommand, ivMore moreCommand, ivClose backCommand, ivVoice
        // audioClickCommand and tvFollow followCommand. The local variable names do not match the
        // members they hold.
        if ((dirtyFlags & 192L) != 0L) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.blacklistButton, viewModelSchoolCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivMore, viewModelWebCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivClose, viewModelCourseCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivVoice, viewModelMineCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFollow, viewModelLotteryCommand, false);
        }

        // All four views share one value, so they are always shown or hidden together.
        if ((dirtyFlags & 194L) != 0L) {
            this.ivSex.setVisibility(viewModelOnlineCustomerServiceStatusBoolean);
            this.ivEmoji.setVisibility(viewModelOnlineCustomerServiceStatusBoolean);
            this.ivVoice.setVisibility(viewModelOnlineCustomerServiceStatusBoolean);
            this.tvFollow.setVisibility(viewModelOnlineCustomerServiceStatusBoolean);
        }

        if ((dirtyFlags & 208L) != 0L) {
            // With no view model, or a null nickname, the title is set from null.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelNickNameGet);
        }

        // ivSend is VISIBLE only while onlineState is true; a null view model or a null
        // onlineState gives GONE.
        if ((dirtyFlags & 193L) != 0L) {
            this.ivSend.setVisibility(viewModelOnlineStateBoolean);
        }

        // The view model's item binding goes through toItemBinding, then is passed along with the
        // message list and the MessageAdapter. This runs on any of bits 8, 32, 64 or 128.
        if ((dirtyFlags & 232L) != 0L) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvContent,
                    me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(adapterAdapterItemBinding),
                    viewModelObservableList, adapter, null, null, null);
        }

    }

    static {
        sIncludes = null;
        // These ids fill binds slots 13–19, which follow the 13 tagged views numbered 0–12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panel_switch_layout, 13);
        sViewsWithIds.put(R.id.content_view, 14);
        sViewsWithIds.put(R.id.smart_refresh, 15);
        sViewsWithIds.put(R.id.iv_emotion, 16);
        sViewsWithIds.put(R.id.panel_container, 17);
        sViewsWithIds.put(R.id.panel_gift, 18);
        sViewsWithIds.put(R.id.panel_emotion, 19);
    }
}
