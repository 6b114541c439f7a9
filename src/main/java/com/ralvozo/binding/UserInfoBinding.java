/*
 * Binds the user info screen to a UserInfoViewModel. The member's birthday, avatar, nickname,
 * phone and sex string go to views, and a click on clickableLayout runs the view model's
 * wechatLoginCommand. Setting the view model sets bit 0x2, invalidateAll sets 0x4, and a change in
 * the observed member field arrives through onFieldChange as 0x1. executeBindings re-registers a
 * listener on the member field, then refreshes texts and avatar on any of these bits, but the
 * click command only when the view model or everything changed.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.utils.ImageBindingAdapters;

import uni.UNI1E9A11C.R;

public class UserInfoBinding extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Views reached only by id take slots 7–16; the bound views and root use tagged slots 0–6.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 7);
        VIEW_IDS.put(R.id.rl_iv, 8);
        VIEW_IDS.put(R.id.nick_name_rl, 9);
        VIEW_IDS.put(R.id.sex_rl, 10);
        VIEW_IDS.put(R.id.sex_title_tv, 11);
        VIEW_IDS.put(R.id.birthday_ll, 12);
        VIEW_IDS.put(R.id.birthday_title_tv, 13);
        VIEW_IDS.put(R.id.phone_rl, 14);
        VIEW_IDS.put(R.id.phone_title_tv, 15);
        VIEW_IDS.put(R.id.wechat_tv, 16);
    }
    // views
    @NonNull
    private final RelativeLayout clickableLayout;
    @NonNull
    private final LinearLayoutCompat linearRoot;

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x4. Bit 0x1 means
     * the member field changed and 0x2 means a new view model.
     */
    private long dirtyFlags = -1L;

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, indexes 0–16, matching the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the one updateRegistration uses for
        // viewModel.member.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (android.widget.TextView) bindings[16]
                );
        // Clears the lookup tags once the views are held in fields.
        this.headTipTv.setTag(null);
        this.avatarIv.setTag(null);
        this.linearRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.linearRoot.setTag(null);
        this.clickableLayout = (android.widget.RelativeLayout) bindings[6];
        this.clickableLayout.setTag(null);
        this.nickTv.setTag(null);
        this.phoneTv.setTag(null);
        this.birthTv.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.ralvozo.ui.user.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralvozo.ui.user.UserInfoViewModel ViewModel) {
        // The view model is read when the pass runs, so the last one set before a pass wins.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemberBean((androidx.databinding.ObservableField<com.ralvozo.bean.MemberBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMemberBean(androidx.databinding.ObservableField<com.ralvozo.bean.MemberBean> ViewModelMemberBean, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports. Example:
        // viewModel.member.set(bean) sets bit 0x1, and the next pass refreshes the five member
        // values but leaves the click command alone, because 0x1 lies outside the mask 0x6.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id changes no bit, and returning false means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a member change during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelMemberBeanPhone = null;
        java.lang.String viewModelMemberBeanAvatar = null;
        java.lang.String viewModelMemberBeanNickname = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWechatLoginCommand = null;
        java.lang.String viewModelMemberBeanBirthday = null;
        com.ralvozo.ui.user.UserInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelMemberBeanSexStr = null;
        com.ralvozo.bean.MemberBean viewModelMemberBeanGetValue = null;
        androidx.databinding.ObservableField<com.ralvozo.bean.MemberBean> viewModelMember = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the member field stays null, and so do all values read
                // from it.
                if (viewModel != null) {
                    // read viewModel.member
                    viewModelMember = viewModel.member;
                }
                // Runs even when the field is null and replaces whatever slot 0 watched before, so
                // after a view model switch only the new member field triggers rebinds.
                updateRegistration(0, viewModelMember);


                if (viewModelMember != null) {
                    // read viewModel.member.get()
                    viewModelMemberBeanGetValue = viewModelMember.get();
                }


                // If the field holds null, all five strings stay null, and loadAvatar and every
                // setText receive null.
                if (viewModelMemberBeanGetValue != null) {
                    // read viewModel.member.get().phone
                    viewModelMemberBeanPhone = viewModelMemberBeanGetValue.getPhone();
                    // read viewModel.member.get().avatar
                    viewModelMemberBeanAvatar = viewModelMemberBeanGetValue.getAvatar();
                    // read viewModel.member.get().nickname
                    viewModelMemberBeanNickname = viewModelMemberBeanGetValue.getNickname();
                    // read viewModel.member.get().birthday
                    viewModelMemberBeanBirthday = viewModelMemberBeanGetValue.getBirthday();
                    // read viewModel.member.get().getSexStr()
                    viewModelMemberBeanSexStr = viewModelMemberBeanGetValue.getSexStr();
                }
        }
        // The mask 0x6 leaves out 0x1, because the command depends only on the view model and not
        // on the member value.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.wechatLoginCommand
                    viewModelWechatLoginCommand = viewModel.wechatLoginCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The code binds headTipTv to the birthday and birthTv to the sex string.
            TextViewBindingAdapter.setText(this.headTipTv, viewModelMemberBeanBirthday);
            ImageBindingAdapters.loadAvatar(this.avatarIv, viewModelMemberBeanAvatar);
            TextViewBindingAdapter.setText(this.nickTv, viewModelMemberBeanNickname);
            TextViewBindingAdapter.setText(this.phoneTv, viewModelMemberBeanPhone);
            TextViewBindingAdapter.setText(this.birthTv, viewModelMemberBeanSexStr);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Reapplied whenever the view model changes, so clicks run the current command; a null
            // view model passes a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clickableLayout, viewModelWechatLoginCommand, false);
        }
    }
}
