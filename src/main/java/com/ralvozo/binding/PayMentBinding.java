/*
 * Binds a payment view model to a checkout screen: a course card with cover, title and
 * description, a price breakdown whose coupon, integral and discount rows change colour with the
 * order's flags, a remark field, a gift card and four click commands. Six observable fields of the
 * view model are registered in slots 0 to 5, and a change to one sets its own bit in mDirtyFlags
 * (0x1 to 0x20). Bit 0x40 marks a new view model and 0x80 a full invalidate. executeBindings takes
 * and clears the mask, recomputes only the values whose bits are set and writes only the views
 * those values feed; because 0x40 and 0x80 sit in every mask tested, either one rereads and
 * redraws everything.
 */
package com.ralvozo.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.ZZZJApp;
import com.ralvozo.bean.CurriculumBean;
import com.ralvozo.bean.OrderInfoBean;
import com.ralvozo.ui.pay.PayMentViewModel;
import com.app.utils.ImageBindingAdapters;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import uni.UNI1E9A11C.R;

/**
 * DataBinding绑定器
 */
public class PayMentBinding extends ActivityPayMentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar has an id and no binding expression, so it is the one view placed by id,
     * into slot 23; mapBindings fills slots 0 to 22 itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The views from here to tvTotalPriceLabel are held only by this class; coverImage, titleText
     * and the toolbar are passed to the parent constructor instead.
     */
    private final LinearLayoutCompat rootLayout;
    private final TextView tvPayTitle;
    private final AppCompatTextView tvCoupon;
    private final AppCompatTextView tvIntegral;
    private final AppCompatTextView tvUseFen;
    private final AppCompatTextView tvDiscount;
    private final AppCompatTextView tvVipDiscount;
    private final AppCompatTextView tvMemberIcon;
    private final AppCompatTextView tvMemberIconText;
    private final AppCompatTextView tvTotal;
    private final AppCompatTextView tvVipDiscountLabel;
    private final AppCompatTextView tvUseCoupon;
    private final TextView tvPayAction;
    private final AppCompatTextView tvUseFenValue;
    private final AppCompatTextView tvPayTotal;
    private final SuperTextView stvPay;
    private final AppCompatTextView tvProductDesc;
    private final AppCompatTextView tvTotalPrice;
    private final CardView cardView;
    private final EditText etRemark;
    private final AppCompatTextView tvTotalPriceLabel;
    /**
     * Every bit is set at first, so hasPendingBindings is true until the first pass; invalidateAll
     * in the constructor narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public PayMentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots, indices 0 to 23, the highest being the toolbar's.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 23);
    }

    private PayMentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 of onFieldChange; the
        // parent gets slot 3 as the cover image, slot 4 as titleText and slot 23 as the toolbar.
        super(bindingComponent, root, 6
                , (RoundedImageView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (Toolbar) bindings[23]
                );
        this.coverImage.setTag(null);
        // Each bound view is fetched from its slot and its tag reset to null; slot 0 is the root
        // layout.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPayTitle = (TextView) bindings[1];
        this.tvPayTitle.setTag(null);
        this.tvCoupon = (AppCompatTextView) bindings[10];
        this.tvCoupon.setTag(null);
        this.tvIntegral = (AppCompatTextView) bindings[11];
        this.tvIntegral.setTag(null);
        this.tvUseFen = (AppCompatTextView) bindings[12];
        this.tvUseFen.setTag(null);
        this.tvDiscount = (AppCompatTextView) bindings[13];
        this.tvDiscount.setTag(null);
        this.tvVipDiscount = (AppCompatTextView) bindings[14];
        this.tvVipDiscount.setTag(null);
        this.tvMemberIcon = (AppCompatTextView) bindings[15];
        this.tvMemberIcon.setTag(null);
        this.tvMemberIconText = (AppCompatTextView) bindings[16];
        this.tvMemberIconText.setTag(null);
        this.tvTotal = (AppCompatTextView) bindings[17];
        this.tvTotal.setTag(null);
        this.tvVipDiscountLabel = (AppCompatTextView) bindings[18];
        this.tvVipDiscountLabel.setTag(null);
        this.tvUseCoupon = (AppCompatTextView) bindings[19];
        this.tvUseCoupon.setTag(null);
        this.tvPayAction = (TextView) bindings[2];
        this.tvPayAction.setTag(null);
        this.tvUseFenValue = (AppCompatTextView) bindings[20];
        this.tvUseFenValue.setTag(null);
        this.tvPayTotal = (AppCompatTextView) bindings[21];
        this.tvPayTotal.setTag(null);
        this.stvPay = (SuperTextView) bindings[22];
        this.stvPay.setTag(null);
        this.tvProductDesc = (AppCompatTextView) bindings[5];
        this.tvProductDesc.setTag(null);
        this.tvTotalPrice = (AppCompatTextView) bindings[6];
        this.tvTotalPrice.setTag(null);
        this.cardView = (CardView) bindings[7];
        this.cardView.setTag(null);
        this.etRemark = (EditText) bindings[8];
        this.etRemark.setTag(null);
        this.tvTotalPriceLabel = (AppCompatTextView) bindings[9];
        this.tvTotalPriceLabel.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Comes last so the first pass runs with all views assigned; it redraws every view from
        // whatever view model is set, or from nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is assigned, not ORed, since a full pass covers any pending bits.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted and any other returns false; a non-PayMentViewModel
        // object fails the cast, while null is allowed and leaves every value null on the next
        // pass.
        if (3 == variableId) {
            setViewModel((com.ralvozo.ui.pay.PayMentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralvozo.ui.pay.PayMentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 sits inside every mask in executeBindings, so a new view model rereads all
            // its fields, and each updateRegistration call moves that slot's listener onto the new
            // model's observable.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast in each case relies on executeBindings registering that same type in that slot:
        // 0 couponText, 1 orderInfo, 2 title, 3 curriculum, 4 useFen, 5 isGift. Unknown slots
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoupon((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderInfoBean((ObservableField<com.ralvozo.bean.OrderInfoBean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCurriculumBean((ObservableField<com.ralvozo.bean.CurriculumBean>) object, fieldId);
            case 4 :
                return onChangeViewModelUseFen((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelIsGift((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoupon(ObservableField<java.lang.String> ViewModelCoupon, int fieldId) {
        // A set on an ObservableField or ObservableInt reports fieldId 0; only that id marks bit
        // 0x1 and returns true, which makes the binding schedule a rebind, while other ids return
        // false. The five handlers below follow the same pattern with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderInfoBean(ObservableField<com.ralvozo.bean.OrderInfoBean> ViewModelOrderInfoBean, int fieldId) {
        // Bit 0x2 is covered by masks 0xc2 and 0xd2, so a new order info redraws the whole price
        // breakdown and the end drawable of tvUseFen.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Bit 0x4 is covered only by 0xc4, which updates tvPayTitle alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurriculumBean(ObservableField<com.ralvozo.bean.CurriculumBean> ViewModelCurriculumBean, int fieldId) {
        // Bit 0x8 falls under 0xc8, so the cover image, description and titleText are redrawn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseFen(ObservableInt ViewModelUseFen, int fieldId) {
        // Bit 0x10 is covered only by 0xd2, so a useFen change rereads orderInfo and useFenEnable
        // and redraws only the end drawable of tvUseFen, leaving the price texts alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGift(ObservableInt ViewModelIsGift, int fieldId) {
        // Bit 0x20 is covered only by 0xe0, which just sets the visibility of cardView.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a field change during the pass
        // sets a fresh bit and gets another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayMentViewModel viewModel = mViewModel;
        ObservableField<String> viewModelCoupon = null;
        ObservableField<OrderInfoBean> viewModelOrderInfoBean = null;
        OrderInfoBean viewModelOrderInfoBeanGet = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<CurriculumBean> viewModelCurriculumBean = null;
        CurriculumBean viewModelCurriculumBeanGet = null;
        ObservableInt viewModelIsGift = null;
        ObservableInt viewModelUseFen = null;
        boolean viewModelOrderInfoBeanIntegralEnable = false;
        boolean viewModelOrderInfoBeanCouponEnable = false;
        boolean viewModelOrderInfoBeanUseFenEnable = false;
        int viewModelUseFenGet = 0;
        BindingCommand viewModelToggleFenCommand = null;
        java.lang.String viewModelCouponGet = null;
        boolean viewModelOrderInfoBeanDiscountEnable = false;
        java.lang.String viewModelOrderInfoBeanUseFenStr = null;
        java.lang.String viewModelOrderInfoBeanGetVipDiscountValueStr = null;
        BindingCommand viewModelPayCommand = null;
        java.lang.String viewModelOrderInfoBeanGetTotalStr = null;
        java.lang.String viewModelTitleGet = null;
        int viewModelIsGiftGet = 0;
        int viewModelIsGiftGetViewGONEViewVISIBLE = 0;
        BindingCommand viewModelCouponCommand = null;
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelOrderInfoBeanGetVipDiscountStr = null;
        BindingCommand viewModelPurchaseNoticeCommand = null;
        TextWatcher viewModelWatcher = null;
        java.lang.String viewModelCurriculumBeanDesc = null;
        java.lang.String viewModelCurriculumBeanImage = null;
        java.lang.String viewModelOrderInfoBeanGetPayTotalStr = null;
        java.lang.String viewModelOrderInfoBeanGetUseCouponStr = null;
        java.lang.String viewModelCurriculumBeanTitle = null;
        java.lang.String viewModelOrderInfoBeanGetUseFenStr = null;
        java.lang.String viewModelOrderInfoBeanGetMemberIconStr = null;
        boolean viewModelOrderInfoBeanIsMemberIconEnough = false;
        java.lang.String viewModelOrderInfoBeanGetTotalStr2 = null;
        int viewModelOrderInfoBeanIntegralEnableColorBlack222222Color = 0;
        int viewModelUseFenGetViewSELECTEDViewUNSELECT = 0;
        int viewModelCouponGetViewRightViewGone = 0;
        int viewModelOrderInfoBeanCouponEnableColorGrayColor = 0;
        int viewModelOrderInfoBeanCouponEnableColorBlack222222Color = 0;
        int viewModelOrderInfoBeanIntegralEnableViewMEMBERICONVIEWGONEViewVISIBLE = 0;
        int viewModelOrderInfoBeanIntegralEnableColorGrayColor = 0;
        int viewModelOrderInfoBeanDiscountEnableColorGrayColor = 0;
        int viewModelOrderInfoBeanDiscountEnableColorBlack222222Color = 0;

        // 0xff covers all eight state bits; bits from 0x100 up are only ever ORed into this local
        // copy and never reach mDirtyFlags.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is the coupon text bit (0x1) plus the two whole-model bits 0x40 and 0x80.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coupon
                    viewModelCoupon = viewModel.couponText;
                }
                // Registration runs even when the view model is null; passing null leaves slot 0
                // without a listener.
                updateRegistration(0, viewModelCoupon);

                if (viewModelCoupon != null) {
                    viewModelCouponGet = viewModelCoupon.get();
                }
            }
            // 0xd2 adds useFen (0x10) to order info (0x2), since the tvUseFen end drawable depends
            // on both useFenEnable and useFen.
            if ((dirtyFlags & 0xd2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderInfoBean
                    viewModelOrderInfoBean = viewModel.orderInfo;
                }
                updateRegistration(1, viewModelOrderInfoBean);

                if (viewModelOrderInfoBean != null) {
                    viewModelOrderInfoBeanGet = viewModelOrderInfoBean.get();
                }

                // 0xc2 leaves out 0x10, so a useFen-only change skips rereading the thirteen bean
                // values below.
                if ((dirtyFlags & 0xc2L) != 0) {

                    // With a null bean every string stays null and every flag false: all toggled
                    // colours become gray_999999, tvCoupon gets 0 as its end drawable and
                    // tvMemberIcon is VISIBLE.
                    if (viewModelOrderInfoBeanGet != null) {
                        viewModelOrderInfoBeanUseFenStr = viewModelOrderInfoBeanGet.getOrderUseFenStr();
                        // tvTotalPrice gets this value, and tvTotal gets the same getTotalStr()
                        // result read again below.
                        viewModelOrderInfoBeanGetTotalStr2 = viewModelOrderInfoBeanGet.getTotalStr();
                        viewModelOrderInfoBeanCouponEnable = viewModelOrderInfoBeanGet.couponEnable();
                        viewModelOrderInfoBeanIntegralEnable = viewModelOrderInfoBeanGet.integralEnable();
                        viewModelOrderInfoBeanGetVipDiscountStr = viewModelOrderInfoBeanGet.getVipDiscountStr();
                        viewModelOrderInfoBeanGetUseCouponStr = viewModelOrderInfoBeanGet.getUseCouponStr();
                        viewModelOrderInfoBeanGetVipDiscountValueStr = viewModelOrderInfoBeanGet.getVipDiscountValueStr();
                        viewModelOrderInfoBeanGetPayTotalStr = viewModelOrderInfoBeanGet.getPayTotalStr();
                        viewModelOrderInfoBeanGetMemberIconStr = viewModelOrderInfoBeanGet.getMemberIconStr();
                        viewModelOrderInfoBeanGetUseFenStr = viewModelOrderInfoBeanGet.getUseFenStr();
                        viewModelOrderInfoBeanGetTotalStr = viewModelOrderInfoBeanGet.getTotalStr();
                        viewModelOrderInfoBeanDiscountEnable = viewModelOrderInfoBeanGet.discountEnable();
                        viewModelOrderInfoBeanIsMemberIconEnough = viewModelOrderInfoBeanGet.isMemberIconEnough();
                    }

                    if((dirtyFlags & 0xc2L) != 0) {
                        // Example: couponEnable true gives tvCoupon red_ff4646 with
                        // ic_arrow_right_g at its end and tvTotalPriceLabel black_222222; false
                        // gives both gray_999999 and 0 as the end drawable. The bits ORed in each
                        // branch only record which side was taken.
                        if(viewModelOrderInfoBeanCouponEnable) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0xc2L) != 0) {
                        // integralEnable true gives tvIntegral black_222222 and tvUseFen
                        // red_ff4646; false makes both gray_999999.
                        if(viewModelOrderInfoBeanIntegralEnable) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0xc2L) != 0) {
                        // discountEnable true gives tvDiscount black_222222 and tvVipDiscount
                        // yellow_ffbf00; false makes both gray_999999.
                        if(viewModelOrderInfoBeanDiscountEnable) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0xc2L) != 0) {
                        // isMemberIconEnough true hides tvMemberIcon (GONE); false, including the
                        // null-bean case, shows it.
                        if(viewModelOrderInfoBeanIsMemberIconEnough) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }

                    // read viewModel.orderInfoBean.couponEnable ? black_222222 : gray_999999
                    viewModelOrderInfoBeanCouponEnableColorBlack222222Color = (viewModelOrderInfoBeanCouponEnable) ? (ContextCompat.getColor(ZZZJApp.getInstance(), R.color.black_222222)) : (ContextCompat.getColor(ZZZJApp.getInstance(), R.color.gray_999999));
                    // read viewModel.orderInfoBean.couponEnable ? R.mipmap.ic_arrow_right_g : 0
                    viewModelCouponGetViewRightViewGone = (viewModelOrderInfoBeanCouponEnable) ? (R.mipmap.ic_arrow_right_g) : (0);
                    // read viewModel.orderInfoBean.couponEnable ? red_ff4646 : gray_999999
                    viewModelOrderInfoBeanCouponEnableColorGrayColor = (viewModelOrderInfoBeanCouponEnable) ? (ContextCompat.getColor(ZZZJApp.getInstance(), R.color.red_ff4646)) : (ContextCompat.getColor(ZZZJApp.getInstance(), R.color.gray_999999));
                    // read viewModel.orderInfoBean.integralEnable ? red_ff4646 : gray_999999
                    viewModelOrderInfoBeanIntegralEnableColorGrayColor = (viewModelOrderInfoBeanIntegralEnable) ? (ContextCompat.getColor(ZZZJApp.getInstance(), R.color.red_ff4646)) : (ContextCompat.getColor(ZZZJApp.getInstance(), R.color.gray_999999));
                    // read viewModel.orderInfoBean.integralEnable ? black_222222 : gray_999999
                    viewModelOrderInfoBeanIntegralEnableColorBlack222222Color = (viewModelOrderInfoBeanIntegralEnable) ? (ContextCompat.getColor(ZZZJApp.getInstance(), R.color.black_222222)) : (ContextCompat.getColor(ZZZJApp.getInstance(), R.color.gray_999999));
                    // read viewModel.orderInfoBean.discountEnable ? yellow_ffbf00 : gray_999999
                    viewModelOrderInfoBeanDiscountEnableColorGrayColor = (viewModelOrderInfoBeanDiscountEnable) ? (ContextCompat.getColor(ZZZJApp.getInstance(), R.color.yellow_ffbf00)) : (ContextCompat.getColor(ZZZJApp.getInstance(), R.color.gray_999999));
                    // read viewModel.orderInfoBean.discountEnable ? black_222222 : gray_999999
                    viewModelOrderInfoBeanDiscountEnableColorBlack222222Color = (viewModelOrderInfoBeanDiscountEnable) ? (ContextCompat.getColor(ZZZJApp.getInstance(), R.color.black_222222)) : (ContextCompat.getColor(ZZZJApp.getInstance(), R.color.gray_999999));
                    // read viewModel.orderInfoBean.isMemberIconEnough ? View.GONE : View.VISIBLE
                    viewModelOrderInfoBeanIntegralEnableViewMEMBERICONVIEWGONEViewVISIBLE = (viewModelOrderInfoBeanIsMemberIconEnough) ? (View.GONE) : (View.VISIBLE);
                }

                // Read outside the 0xc2 block but inside 0xd2, so it is fresh on a useFen-only
                // pass too; a null bean leaves it false.
                if (viewModelOrderInfoBeanGet != null) {
                    // read viewModel.orderInfoBean.useFenEnable
                    viewModelOrderInfoBeanUseFenEnable = viewModelOrderInfoBeanGet.useFenEnable();
                }
                if((dirtyFlags & 0xd2L) != 0) {
                    // 0x800 is set only when useFenEnable is true, and it alone gates the reading
                    // of useFen further down.
                    if(viewModelOrderInfoBeanUseFenEnable) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0xc0 means a new view model or a full invalidate. The commands, phone and
            // phoneWatcher are plain fields, not observables, so they are read only on such
            // passes, and replacing them on the same view model does not reach the views until one
            // happens.
            if (((dirtyFlags & 0xc0L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.toggleFenCommand
                        viewModelToggleFenCommand = viewModel.toggleFenCommand;
                        // read viewModel.couponCommand
                        viewModelCouponCommand = viewModel.couponCommand;
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                        // read viewModel.payCommand
                        viewModelPayCommand = viewModel.payCommand;
                        // read viewModel.watcher
                        viewModelWatcher = viewModel.phoneWatcher;
                        // read viewModel.purchaseNoticeCommand
                        viewModelPurchaseNoticeCommand = viewModel.purchaseNoticeCommand;
                    }
            }
            if (((dirtyFlags & 0xc4L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Slot 2 is re-registered on each pass that rereads title, with null when the
                    // view model is null.
                    updateRegistration(2, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if (((dirtyFlags & 0xc8L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.curriculumBean
                        viewModelCurriculumBean = viewModel.curriculum;
                    }
                    updateRegistration(3, viewModelCurriculumBean);

                    if (viewModelCurriculumBean != null) {
                        viewModelCurriculumBeanGet = viewModelCurriculumBean.get();
                    }

                    // A null course leaves image, description and title null, and those nulls are
                    // still written to the views below.
                    if (viewModelCurriculumBeanGet != null) {
                        // read viewModel.curriculumBean.desc
                        viewModelCurriculumBeanDesc = viewModelCurriculumBeanGet.desc;
                        // read viewModel.curriculumBean.image
                        viewModelCurriculumBeanImage = viewModelCurriculumBeanGet.image;
                        // read viewModel.curriculumBean.title
                        viewModelCurriculumBeanTitle = viewModelCurriculumBeanGet.title;
                    }
            }
            // 0xe0 covers isGift (0x20) and the two whole-model bits.
            if (((dirtyFlags & 0xe0L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isGift
                        viewModelIsGift = viewModel.isGift;
                    }
                    updateRegistration(5, viewModelIsGift);

                    if (viewModelIsGift != null) {
                        viewModelIsGiftGet = viewModelIsGift.get();
                    }


                if((dirtyFlags & 0xe0L) != 0) {
                    // Only the value 1 shows cardView; 0 or any other value gives GONE. Example:
                    // isGift 1 gives VISIBLE, isGift 2 gives GONE.
                    if(viewModelIsGiftGet == 1) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.isGift == 1 ? View.VISIBLE : View.GONE
                    viewModelIsGiftGetViewGONEViewVISIBLE = (viewModelIsGiftGet == 1) ? (View.VISIBLE) : (View.GONE);
            }
        }

        // This block runs only when useFenEnable was true in this pass, so useFen is read and
        // registered in slot 4 only then; on other passes slot 4's registration is not touched.
        if ((dirtyFlags & 0x800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.useFen
                    viewModelUseFen = viewModel.useFen;
                }
                updateRegistration(4, viewModelUseFen);

                if (viewModelUseFen != null) {
                    viewModelUseFenGet = viewModelUseFen.get();
                }


            if((dirtyFlags & 0x800L) != 0) {
                // useFen 1 picks ic_selected, and any other value ic_unselect.
                if(viewModelUseFenGet == 1) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read viewModel.useFen == 1 ? R.mipmap.ic_selected : R.mipmap.ic_unselect
                viewModelUseFenGetViewSELECTEDViewUNSELECT = (viewModelUseFenGet == 1) ? (R.mipmap.ic_selected) : (R.mipmap.ic_unselect);
        }

        // read viewModel.orderInfoBean.useFenEnable ? (viewModel.useFen == 1 ? R.mipmap.ic_selected : R.mipmap.ic_unselect) : 0
        int viewModelOrderInfoBeanUseFenEnableViewModelUseFenGetViewSELECTEDViewUNSELECTInt0 = ((dirtyFlags & 0xd2L) != 0 && viewModelOrderInfoBeanUseFenEnable) ? viewModelUseFenGetViewSELECTEDViewUNSELECT : 0;
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {
            // coverImage and titleText belong to the parent class; titleText gets the course
            // title, while tvPayTitle below gets viewModel.title.
            ImageBindingAdapters.loadImage(this.coverImage, viewModelCurriculumBeanImage);
            TextViewBindingAdapter.setText(this.tvProductDesc, viewModelCurriculumBeanDesc);
            TextViewBindingAdapter.setText(this.titleText, viewModelCurriculumBeanTitle);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.tvPayTitle, viewModelTitleGet);
        }
        // tvCoupon and tvUseFen are written by several blocks, each under its own mask: colours
        // and texts here, the coupon text under 0xc1, click commands under 0xc0 and the tvUseFen
        // end drawable under 0xd2.
        if ((dirtyFlags & 0xc2L) != 0) {
            ImageBindingAdapters.setDrawableEnd(this.tvCoupon, viewModelCouponGetViewRightViewGone);
            this.tvCoupon.setTextColor(viewModelOrderInfoBeanCouponEnableColorGrayColor);
            this.tvIntegral.setTextColor(viewModelOrderInfoBeanIntegralEnableColorBlack222222Color);
            TextViewBindingAdapter.setText(this.tvUseFen, viewModelOrderInfoBeanUseFenStr);
            this.tvUseFen.setTextColor(viewModelOrderInfoBeanIntegralEnableColorGrayColor);
            this.tvDiscount.setTextColor(viewModelOrderInfoBeanDiscountEnableColorBlack222222Color);
            TextViewBindingAdapter.setText(this.tvVipDiscount, viewModelOrderInfoBeanGetVipDiscountValueStr);
            this.tvVipDiscount.setTextColor(viewModelOrderInfoBeanDiscountEnableColorGrayColor);
            this.tvMemberIcon.setVisibility(viewModelOrderInfoBeanIntegralEnableViewMEMBERICONVIEWGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvMemberIconText, viewModelOrderInfoBeanGetMemberIconStr);
            TextViewBindingAdapter.setText(this.tvTotal, viewModelOrderInfoBeanGetTotalStr);
            TextViewBindingAdapter.setText(this.tvVipDiscountLabel, viewModelOrderInfoBeanGetVipDiscountStr);
            TextViewBindingAdapter.setText(this.tvUseCoupon, viewModelOrderInfoBeanGetUseCouponStr);
            TextViewBindingAdapter.setText(this.tvUseFenValue, viewModelOrderInfoBeanGetUseFenStr);
            TextViewBindingAdapter.setText(this.tvPayTotal, viewModelOrderInfoBeanGetPayTotalStr);
            TextViewBindingAdapter.setText(this.tvTotalPrice, viewModelOrderInfoBeanGetTotalStr2);
            this.tvTotalPriceLabel.setTextColor(viewModelOrderInfoBeanCouponEnableColorBlack222222Color);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // tvCoupon's text comes from couponText, not from the order bean, and it changes on
            // its own with bit 0x1.
            TextViewBindingAdapter.setText(this.tvCoupon, viewModelCouponGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewAdapter.onClickCommand(this.tvCoupon, viewModelCouponCommand, false);
            ViewAdapter.onClickCommand(this.tvUseFen, viewModelToggleFenCommand, false);
            ViewAdapter.onClickCommand(this.tvPayAction, viewModelPurchaseNoticeCommand, false);
            ViewAdapter.onClickCommand(this.stvPay, viewModelPayCommand, false);
            // etRemark receives the view model's phone string and phoneWatcher on passes matching
            // 0xc0.
            TextViewBindingAdapter.setText(this.etRemark, viewModelPhone);
            this.etRemark.addTextChangedListener(viewModelWatcher);
        }
        // The end drawable of tvUseFen is the selected or unselected icon only when this pass
        // covers 0xd2 and useFenEnable is true, and 0 otherwise. Example: useFenEnable true with
        // useFen 0 gives ic_unselect; useFenEnable false gives 0 whatever useFen holds.
        if ((dirtyFlags & 0xd2L) != 0) {
            ImageBindingAdapters.setDrawableEnd(this.tvUseFen, viewModelOrderInfoBeanUseFenEnableViewModelUseFenGetViewSELECTEDViewUNSELECTInt0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.cardView.setVisibility(viewModelIsGiftGetViewGONEViewVISIBLE);
        }
    }
}
