/*
 * Binds a chat message row to an EMMessage. setItem stores the message and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings snapshots and clears the bits, then derives a read or
 * unread label and two visibility values from the message's ack flag and send status. No
 * observable fields are registered, so only setItem and invalidateAll lead to a rebind.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.chat.EMMessage;

import uni.UNI1E9A11C.R;

public class MessageItemBinding3 extends ItemChatTextRightBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Maps the tv_time, iv_avatar and tv_message ids to slots 4, 5 and 6, so mapBindings
		// places those views at fixed indexes in the 7-slot array.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_time, 4);
		sViewsWithIds.put(R.id.iv_avatar, 5);
		sViewsWithIds.put(R.id.tv_message, 6);
	}
	/**
	 * All bits start set until the constructor's invalidateAll replaces them with 2.
	 */
	private long dirtyFlags = -1L;
	// views
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	private final com.github.ybq.android.spinkit.SpinKitView spinKit;

	public MessageItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private MessageItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 means this binding registers no observable local fields.
		super(bindingComponent, root, 0
			, (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
			, (android.widget.ImageView) bindings[1]
			, (com.welrenor.x.spedit.view.SpXTextView) bindings[6]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[3]
			);
		this.avatarImage.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.spinKit = (com.github.ybq.android.spinkit.SpinKitView) bindings[2];
		this.spinKit.setTag(null);
		this.timeText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 2;
		}
		requestRebind();
	}

	/**
	 * Nothing is ever registered, so every call falls through and returns false.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	/**
	 * Only variable id 1 is accepted and is cast to EMMessage; other ids return false.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (1 == variableId) {
			setItem((com.hyphenate.chat.EMMessage) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Sets bit 1, which the 0x3 mask in executeBindings picks up, then notifies property 1 and
	 * schedules a rebind.
	 */
	@Override
	public void setItem(@Nullable com.hyphenate.chat.EMMessage item) {
		this.item = item;
		synchronized(this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String itemIsAcked = null;
		boolean itemStatusFail = false;
		com.hyphenate.chat.EMMessage.Status itemStatus = null;
		boolean itemStatusInProgress = false;
		int itemStatusFailViewVISIBLEViewGONE = 0;
		int statusEnumINPROGRESSSpinKitViewVISIBLEViewGONE = 0;
		com.hyphenate.chat.EMMessage item = this.item;
		boolean itemIsAcked_ = false;

		// With a null item, isAcked is false, so the unread string is used, and the status is
		// null, which matches neither FAIL nor INPROGRESS.
		if ((dirtyFlags & 0x3L) != 0) {



				// read item.isAcked()
				itemIsAcked_ = (item) != null ? item.isAcked() : false;
				// read item.status()
				itemStatus = (item) != null ? item.status() : null;
			// These bits, like 0x40/0x80 and 0x4/0x8 below, are added only to the local copy to
			// record which branch ran; the final check tests only 0x3.
			if((dirtyFlags&0x3L) != 0) {
				if(itemIsAcked_) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}


				// read isAcked(item) ? @string/read : @string/unread
				itemIsAcked = ((itemIsAcked_) ? (com.ralvozo.ZZZJApp.getInstance().getString(R.string.read)) : (com.ralvozo.ZZZJApp.getInstance().getString(R.string.unread)));

				// read item.status() == EMMessage.Status.FAIL
				itemStatusFail = ((itemStatus) == (EMMessage.Status.FAIL));
				// read item.status() == EMMessage.Status.INPROGRESS
				itemStatusInProgress = ((itemStatus) == (EMMessage.Status.INPROGRESS));
			// Both label strings are read from the application instance returned by
			// ZZZJApp.getInstance() on each pass.
			if((dirtyFlags&0x3L) != 0) {
				if(itemStatusFail) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}
			if((dirtyFlags&0x3L) != 0) {
				if(itemStatusInProgress) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}


				// read item.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE
				itemStatusFailViewVISIBLEViewGONE = ((itemStatusFail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
				// read item.status() == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE
				statusEnumINPROGRESSSpinKitViewVISIBLEViewGONE = ((itemStatusInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// For example, status INPROGRESS makes spinKit VISIBLE, while SUCCESS or a null item hides
		// it; timeText shows the read or unread string chosen above.
		if ((dirtyFlags & 0x3L) != 0) {

			this.avatarImage.setVisibility(itemStatusFailViewVISIBLEViewGONE);
			this.spinKit.setVisibility(statusEnumINPROGRESSSpinKitViewVISIBLEViewGONE);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemIsAcked);
		}
	}
}
