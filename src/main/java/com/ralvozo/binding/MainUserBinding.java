/*
 * Binds a user-profile screen's views to a MainUserViewModel. The constructor looks up 23 views
 * and caches the ones the parent class does not hold. setViewModel, and changes to the view
 * model's observable member field, set bits in dirtyFlags and request a rebind; executeBindings
 * later reads and clears those bits to decide what to refresh. Bit 1 means the member field fired,
 * bit 2 means a view model was set and bit 4 comes from invalidateAll. Text, image, progress and
 * visibility are refreshed for any of the three bits, but click commands only for bits 2 and 4.
 * Every read and write of dirtyFlags happens under synchronized(this).
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.bean.MemberBean;

/**
 * Holds the 18 views that have no field in FragmentMainUserBinding; together with the parent's 5
 * views (expText, avatarImage, loadingBar, followText, nicknameText) they fill the 23 slots passed
 * to mapBindings.
 */
public class MainUserBinding extends FragmentMainUserBinding  {

	/**
	 * Null because this layout maps no included layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Null, so mapBindings fills the array only from views that carry binding tags, and no view is
	 * looked up by id.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	/**
	 * Starts with every bit set, so hasPendingBindings reports true until the constructor's
	 * invalidateAll narrows the value to 4.
	 */
	private long dirtyFlags = -1L;
	// views
	@NonNull
	private final ScrollView scrollRoot;
	@NonNull
	private final androidx.appcompat.widget.AppCompatImageView avatarImage2;
	@NonNull
	private final androidx.cardview.widget.CardView cardTop;
	@NonNull
	private final TextView pointsText;
	@NonNull
	private final androidx.cardview.widget.CardView vipCard;
	@NonNull
	private final androidx.appcompat.widget.LinearLayoutCompat walletPanel;
	@NonNull
	private final TextView iconText;
	@NonNull
	private final androidx.appcompat.widget.LinearLayoutCompat couponPanel;
	@NonNull
	private final TextView couponCountText;
	@NonNull
	private final androidx.appcompat.widget.LinearLayoutCompat favoritePanel;
	@NonNull
	private final androidx.appcompat.widget.LinearLayoutCompat historyPanel;
	@NonNull
	private final TextView settingsLabel;
	@NonNull
	private final androidx.appcompat.widget.LinearLayoutCompat sharePanel;
	@NonNull
	private final TextView shareLabel;
	@NonNull
	private final androidx.appcompat.widget.LinearLayoutCompat feedbackPanel;
	@NonNull
	private final androidx.cardview.widget.CardView cardOrders;
	@NonNull
	private final androidx.cardview.widget.CardView cardAddress;
	@NonNull
	private final TextView vipStatusText;

	/**
	 * mapBindings walks the view tree under root and returns 23 slots indexed by each view's tag
	 * number; slot 0 is the root ScrollView.
	 */
	public MainUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
	}
	private MainUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the number of observable local fields this binding can register; slot 0 is
		// taken by the member field in executeBindings.
		super(bindingComponent, root, 1
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
			, (android.widget.ProgressBar) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
			);
		// Resets the tag that mapBindings used to locate this view, once the view has been
		// captured in a field.
		this.expText.setTag(null);
		this.avatarImage.setTag(null);
		this.scrollRoot = (ScrollView) bindings[0];
		this.scrollRoot.setTag(null);
		this.avatarImage2 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
		this.avatarImage2.setTag(null);
		this.cardTop = (androidx.cardview.widget.CardView) bindings[10];
		this.cardTop.setTag(null);
		this.pointsText = (TextView) bindings[11];
		this.pointsText.setTag(null);
		this.vipCard = (androidx.cardview.widget.CardView) bindings[12];
		this.vipCard.setTag(null);
		this.walletPanel = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
		this.walletPanel.setTag(null);
		this.iconText = (TextView) bindings[14];
		this.iconText.setTag(null);
		this.couponPanel = (androidx.appcompat.widget.LinearLayoutCompat) bindings[15];
		this.couponPanel.setTag(null);
		this.couponCountText = (TextView) bindings[16];
		this.couponCountText.setTag(null);
		this.favoritePanel = (androidx.appcompat.widget.LinearLayoutCompat) bindings[17];
		this.favoritePanel.setTag(null);
		this.historyPanel = (androidx.appcompat.widget.LinearLayoutCompat) bindings[18];
		this.historyPanel.setTag(null);
		this.settingsLabel = (TextView) bindings[19];
		this.settingsLabel.setTag(null);
		this.sharePanel = (androidx.appcompat.widget.LinearLayoutCompat) bindings[20];
		this.sharePanel.setTag(null);
		this.shareLabel = (TextView) bindings[21];
		this.shareLabel.setTag(null);
		this.feedbackPanel = (androidx.appcompat.widget.LinearLayoutCompat) bindings[22];
		this.feedbackPanel.setTag(null);
		this.cardOrders = (androidx.cardview.widget.CardView) bindings[7];
		this.cardOrders.setTag(null);
		this.cardAddress = (androidx.cardview.widget.CardView) bindings[8];
		this.cardAddress.setTag(null);
		this.vipStatusText = (TextView) bindings[9];
		this.vipStatusText.setTag(null);
		this.loadingBar.setTag(null);
		this.followText.setTag(null);
		this.nicknameText.setTag(null);
		// Stores this binding on the root view so it can be found again from the view.
		setRootTag(root);
		// Sets bit 4, which falls inside both the 0x7 and 0x6 masks, so the first executeBindings
		// refreshes the member data and the click commands.
		invalidateAll();
	}

	/**
	 * True while any dirty bit from setViewModel, the member field or invalidateAll has not yet
	 * been consumed by executeBindings.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Assigns 4 rather than OR-ing it in, and 4 alone is enough to select every refresh block in
	 * executeBindings.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 4;
		}
		requestRebind();
	}

	/**
	 * Local field 0 is the ObservableField registered by updateRegistration(0, ...) in
	 * executeBindings; any other id is ignored and returns false, so no rebind is scheduled.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelMemberBean((ObservableField<MemberBean>) object, fieldId);
		}
		return false;
	}
	/**
	 * fieldId 0 is a whole-value change of the field. Returning true lets the base class schedule
	 * a rebind. Bit 1 lies inside 0x7 but not 0x6, so only the member-derived views refresh and
	 * the click commands are left as they are.
	 */
	private boolean onChangeViewModelMemberBean(ObservableField<MemberBean> ViewModelMember, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	/**
	 * Only variable id 3 is accepted and is cast to MainUserViewModel, so an object of another
	 * type throws ClassCastException; any other id returns false and changes nothing.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (3 == variableId) {
			setViewModel((com.ralvozo.ui.main.user.MainUserViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Null is accepted. It leaves every text null, progress 0 and click commands null on the next
	 * pass. Bit 2 selects both the member and the command blocks.
	 */
	@Override
	public void setViewModel(@Nullable com.ralvozo.ui.main.user.MainUserViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 2;
		}
		// Tells observers of this binding that property 3 changed, then schedules executeBindings.
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	/**
	 * Copies and clears the flags under the lock. A change that lands after the reset sets a bit
	 * again and causes another pass rather than being lost.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSettingClick = null;
		boolean viewModelIsVip = false;
		me.goldze.mvvmhabit.binding.command.BindingCommand viewModelScoreClick = null;
		com.ralvozo.ui.main.user.MainUserViewModel viewModel = this.viewModel;
		me.goldze.mvvmhabit.binding.command.BindingCommand viewModelInfoClick = null;
		me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSignClick = null;
		me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVipDialogClick = null;
		me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRechargeClick = null;
		me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVipClick = null;
		me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCurriculumClick = null;
		me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCouponClick = null;
		me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOrderClick = null;
		java.lang.String viewModelViewModelMemberIconStrViewModelViewModelMemberGetIconStr = null;
		java.lang.String viewModelViewModelMemberCouponCountStrViewModelViewModelMemberGetCouponCountStr = null;
		java.lang.String viewModelViewModelMemberAvatarViewModelViewModelMemberGetAvatar = null;
		me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWatchHistoryClick = null;
		int viewModelVipVisibleViewGONEViewVISIBLE = 0;
		me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNoteClick = null;
		java.lang.String viewModelViewModelMemberFenViewModelViewModelMemberGetFen = null;
		int viewModelViewModelMemberFen = 0;
		int viewModelViewModelMemberIsVipViewModelViewModelMemberGetIs_vip = 0;
		me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCollectionClick = null;
		me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFeedBackClick = null;
		java.lang.String viewModelViewModelMemberNicknameViewModelViewModelMemberGetNickname = null;
		com.ralvozo.bean.MemberBean viewModelViewModelMemberGet = null;
		int viewModelViewModelMemberExpProgress = 0;
		java.lang.String viewModelViewModelMemberExpStr = null;
		java.lang.String viewModelViewModelMemberLevelStrViewModelViewModelMemberGetLevelStr = null;
		androidx.databinding.ObservableField<com.ralvozo.bean.MemberBean> viewModelViewModelMember = null;

		// 0x7 is true for any of bits 1, 2 and 4.
		if ((dirtyFlags & 0x7L) != 0) {

			// Commands are re-read only when a view model was set or everything was invalidated,
			// because a member change cannot replace them.
			if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
				// read viewModel.scoreCommand
				viewModelScoreClick = viewModel.scoreCommand;
				// read viewModel.curriculumCommand
				viewModelCurriculumClick = viewModel.curriculumCommand;
				// read viewModel.signCommand
				viewModelSignClick = viewModel.signCommand;
				// read viewModel.vipDialogCommand
				viewModelVipDialogClick = viewModel.vipDialogCommand;
				// read viewModel.orderCommand
				viewModelOrderClick = viewModel.orderCommand;
				// read viewModel.couponCommand
				viewModelCouponClick = viewModel.couponCommand;
				// read viewModel.vipCommand
				viewModelVipClick = viewModel.vipCommand;
				// read viewModel.watchHistoryCommand
				viewModelWatchHistoryClick = viewModel.watchHistoryCommand;
				// read viewModel.noteCommand
				viewModelNoteClick = viewModel.noteCommand;
				// read viewModel.feedBackCommand
				viewModelFeedBackClick = viewModel.feedBackCommand;
				// read viewModel.settingCommand
				viewModelSettingClick = viewModel.settingCommand;
				// read viewModel.collectionCommand
				viewModelCollectionClick = viewModel.collectionCommand;
				// read viewModel.rechargeCommand
				viewModelRechargeClick = viewModel.rechargeCommand;
				// read viewModel.userInfoCommand
				viewModelInfoClick = viewModel.userInfoCommand;
			}

			// When the view model is null, the member stays null.
			if (viewModel != null) {
				// read viewModel.member
				viewModelViewModelMember = viewModel.member;
			}
			// Moves the slot-0 listener to the current member field, so a swapped view model's
			// field now drives onFieldChange; passing null removes the listener.
			updateRegistration(0, viewModelViewModelMember);

			if (viewModelViewModelMember != null) {
				// read viewModel.member.get()
				viewModelViewModelMemberGet = viewModelViewModelMember.get();
			}
			// When there is no MemberBean, the strings stay null and expProgress, is_vip and fen
			// stay 0.
			if(viewModelViewModelMemberGet != null) {
				// read viewModel.member.get().nickname
				viewModelViewModelMemberNicknameViewModelViewModelMemberGetNickname = viewModelViewModelMemberGet.getNickname();
				// read viewModel.member.get().expStr
				viewModelViewModelMemberExpStr = viewModelViewModelMemberGet.getExpStr();
				// read viewModel.member.get().expProgress
				viewModelViewModelMemberExpProgress = viewModelViewModelMemberGet.getExpProgress();
				// read viewModel.member.get().iconStr
				viewModelViewModelMemberIconStrViewModelViewModelMemberGetIconStr = viewModelViewModelMemberGet.getIconStr();
				// read viewModel.member.get().couponCountStr
				viewModelViewModelMemberCouponCountStrViewModelViewModelMemberGetCouponCountStr = viewModelViewModelMemberGet.getCouponCountStr();
				// read viewModel.member.get().levelStr
				viewModelViewModelMemberLevelStrViewModelViewModelMemberGetLevelStr = viewModelViewModelMemberGet.getLevelStr();
				// read viewModel.member.get().avatar
				viewModelViewModelMemberAvatarViewModelViewModelMemberGetAvatar = viewModelViewModelMemberGet.getAvatar();
				// read viewModel.member.get().is_vip
				viewModelViewModelMemberIsVipViewModelViewModelMemberGetIs_vip = viewModelViewModelMemberGet.getIs_vip();
				// read viewModel.member.get().fen
				viewModelViewModelMemberFen = viewModelViewModelMemberGet.getFen();
			}

			// read viewModel.member.get().is_vip == 1
			viewModelIsVip = viewModelViewModelMemberIsVipViewModelViewModelMemberGetIs_vip == 1;
			// read String.valueOf(viewModel.member.get().fen)
			viewModelViewModelMemberFenViewModelViewModelMemberGetFen = java.lang.String.valueOf(viewModelViewModelMemberFen);
		// Bits 0x10 and 0x8 are added only to the local copy to record which branch ran; the later
		// blocks test only 0x7 and 0x6. is_vip 1 gives GONE and hides vipCard; 0, as when the bean
		// is null, or any other value such as 2 gives VISIBLE.
		if((dirtyFlags & 0x7L) != 0) {
			if(viewModelIsVip) {
					dirtyFlags |= 0x10L;
			}
			else {
					dirtyFlags |= 0x8L;
			}
		}


				// read isVip ? View.GONE : View.VISIBLE
				viewModelVipVisibleViewGONEViewVISIBLE = ((viewModelIsVip) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}
		// Runs for any pending bit and pushes the values computed above, including the null and 0
		// defaults when there is no MemberBean.
		if ((dirtyFlags & 0x7L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expText, viewModelViewModelMemberExpStr);
			com.app.utils.ImageBindingAdapters.loadAvatar(this.avatarImage, viewModelViewModelMemberAvatarViewModelViewModelMemberGetAvatar);
			// fen is turned into text by String.valueOf, so fen 350 shows "350" and a missing bean
			// shows "0".
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, viewModelViewModelMemberFenViewModelViewModelMemberGetFen);
			this.vipCard.setVisibility(viewModelVipVisibleViewGONEViewVISIBLE);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconText, viewModelViewModelMemberIconStrViewModelViewModelMemberGetIconStr);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponCountText, viewModelViewModelMemberCouponCountStrViewModelViewModelMemberGetCouponCountStr);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipStatusText, viewModelViewModelMemberLevelStrViewModelViewModelMemberGetLevelStr);
			// Passes expProgress straight to the bar with no scaling or clamping here.
			this.loadingBar.setProgress(viewModelViewModelMemberExpProgress);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, viewModelViewModelMemberNicknameViewModelViewModelMemberGetNickname);
		}
		// Runs only for bits 2 and 4. When the view model is null every command passed here is
		// null.
		if ((dirtyFlags & 0x6L) != 0) {

			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.avatarImage2, viewModelSettingClick, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cardTop, viewModelScoreClick, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.vipCard, viewModelVipDialogClick, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.walletPanel, viewModelRechargeClick, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.couponPanel, viewModelCouponClick, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.favoritePanel, viewModelOrderClick, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.historyPanel, viewModelCollectionClick, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.settingsLabel, viewModelCurriculumClick, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sharePanel, viewModelNoteClick, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.shareLabel, viewModelWatchHistoryClick, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.feedbackPanel, viewModelFeedBackClick, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cardOrders, viewModelVipClick, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cardAddress, viewModelInfoClick, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.followText, viewModelSignClick, false);
		}
	}
}
