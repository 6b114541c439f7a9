/*
 * Binds a course detail screen to a CurriculumDetailViewModel. It fills the title, description,
 * author, counts, type and both price texts, shows or hides the buy bar and the member price, and
 * attaches four click commands. Setting the view model, or a change in its observable detailData
 * field, sets bits in dirtyFlags and requests a rebind. executeBindings takes and clears those
 * bits under the lock, reads viewModel.detailData.get().course once, and writes every dependent
 * view. A null anywhere along that chain leaves defaults: null texts, counts of 0, the member
 * price hidden and the buy bar shown.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvozo.bean.CurriculumDetailDataBean;
import com.qualero.ui.curriculum.CurriculumDetailViewModel;
import com.ralvozo.widget.DrawLineTextView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import uni.UNI1E9A11C.R;

public class CurriculumDetailBinding extends CurriculumDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable

    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Views listed here are found by id at slots 15 to 22 and are only passed to the
        // superclass. Slots 0 to 14 hold the root and the views that receive bound text,
        // visibility or click commands.
        viewsWithIds.put(R.id.coordinatorLayout, 15);
        viewsWithIds.put(R.id.appbar_layout, 16);
        viewsWithIds.put(R.id.image_iv, 17);
        viewsWithIds.put(R.id.toolbar, 18);
        viewsWithIds.put(R.id.top_bar, 19);
        viewsWithIds.put(R.id.iv_info, 20);
        viewsWithIds.put(R.id.iv_catalog, 21);
        viewsWithIds.put(R.id.view_pager, 22);
    }

    private final TextView mboundView1;
    private final LinearLayout mboundView11;
    private final TextView mboundView12;
    private final DrawLineTextView mboundView13;
    private final ImageButton mboundView14;
    private final TextView textView2;
    private final TextView textView3;
    private final TextView textView4;
    private final TextView textView5;
    private final TextView textView6;
    private final TextView textView7;
    /**
     * -1 marks everything pending until the first executeBindings. The constructor's invalidateAll
     * resets it to 0x4.
     */
    private long dirtyFlags = -1;

    public CurriculumDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 23, includedLayouts, viewsWithIds));
    }

    private CurriculumDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observables this binding tracks: the detailData field, which
        // executeBindings registers as local field 0.
        super(bindingComponent, root, 1,
                (com.google.android.material.appbar.AppBarLayout) bindings[16],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15],
                (android.widget.ImageView) bindings[17],
                (android.view.View) bindings[21],
                (android.view.View) bindings[20],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0],
                (android.widget.TextView) bindings[8],
                (androidx.appcompat.widget.Toolbar) bindings[18],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[19],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[9],
                (androidx.viewpager2.widget.ViewPager2) bindings[22]
        );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.ralvozo.widget.DrawLineTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageButton) bindings[14];
        this.mboundView14.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[5];
        this.textView5.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[6];
        this.textView6.setTag(null);
        this.textView7 = (android.widget.TextView) bindings[7];
        this.textView7.setTag(null);
        // titleText, courseName and teacherName are superclass fields. Their tags are cleared like
        // the local views' because executeBindings writes text to them or attaches click commands.
        this.titleText.setTag(null);
        this.courseName.setTag(null);
        this.teacherName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is whatever executeBindings last registered under that id, so the
                // cast matches the detailData field.
                return onChangeViewModelCurriculumDetailDataBean((androidx.databinding.ObservableField<com.ralvozo.bean.CurriculumDetailDataBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCurriculumDetailDataBean(androidx.databinding.ObservableField<com.ralvozo.bean.CurriculumDetailDataBean> viewModelCurriculumDetailDataBean, int fieldId) {
        // Only fieldId 0 sets data bit 0x1 and returns true, which lets the base class schedule a
        // rebind. Any other field id returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x4 alone already reaches every branch in
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted as the view model. Any other id returns false and leaves
        // the binding unchanged.
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((CurriculumDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CurriculumDetailViewModel viewModel) {
        // Stores the view model and sets bit 0x2, so both the commands and the course data are
        // read again. It then notifies listeners of property 3 and schedules the rebind.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Dirty bits: 0x1 course data changed, 0x2 view model replaced, 0x4 full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change flagged while the views are
        // being written therefore sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CurriculumDetailViewModel viewModel = this.mViewModel;
        java.lang.String viewModelCurriculumDetailDataBeanCourseMemberPriceStr = null;
        java.lang.String viewModelCurriculumDetailDataBeanCourseLearnQtyStr = null;
        long viewModelCurriculumDetailDataBeanCourseCourseQty = 0;
        long viewModelCurriculumDetailDataBeanCourseUpdateQty = 0;
        com.ralvozo.bean.CurriculumBean viewModelCurriculumDetailDataBeanCourse = null;
        int viewModelCurriculumDetailDataBeanCourseIsBuy = 0;
        java.lang.String viewModelCurriculumDetailDataBeanCourseDesc = null;
        java.lang.String viewModelCurriculumDetailDataBeanCourseTitle = null;
        com.ralvozo.bean.CurriculumDetailDataBean viewModelCurriculumDetailDataBean = null;
        java.lang.String viewModelCurriculumDetailDataBeanCourseAuthor = null;
        boolean viewModelCurriculumDetailDataBeanCourseIsShowMemberPrice = false;
        java.lang.String viewModelCurriculumDetailDataBeanCourseTypeStr = null;
        java.lang.String viewModelCurriculumDetailDataBeanCoursePriceStr = null;
        String courseQtyText = null;
        String learnQtyText = null;
        String updateQtyText = null;
        int memberPriceVisibility = 0;
        int buyLayoutVisibility = 0;
        BindingCommand viewModelGiftOnClickCommand = null;
        BindingCommand viewModelBuyOnClickCommand = null;
        BindingCommand viewModelShowCatalogTabCommand = null;
        BindingCommand viewModelShowInfoTabCommand = null;
        ObservableField<CurriculumDetailDataBean> viewModelCurriculumDetailDataBean1 = null;

        // Mask 0x7 covers all three bits, and any of them reloads the course data, because
        // detailData is reached through the view model.
        if ((dirtyFlags & 0x7L) != 0) {
            // The commands depend only on the view model. They are read again for 0x2 or 0x4, but
            // not when only the data changed (0x1).
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelShowCatalogTabCommand = viewModel.showCatalogTabCommand;
                    viewModelBuyOnClickCommand = viewModel.buyCommand;
                    viewModelShowInfoTabCommand = viewModel.showInfoTabCommand;
                    viewModelGiftOnClickCommand = viewModel.giftCommand;
                }
            }

            if (viewModel != null) {
                viewModelCurriculumDetailDataBean1 = viewModel.detailData;
            }
            // Registers the current detailData as local field 0, which moves the listener off any
            // field registered before. Passing null drops the registration, so a detached view
            // model stops triggering rebinds.
            updateRegistration(0, viewModelCurriculumDetailDataBean1);

            if (viewModelCurriculumDetailDataBean1 != null) {
                viewModelCurriculumDetailDataBean = viewModelCurriculumDetailDataBean1.get();
            }

            if (viewModelCurriculumDetailDataBean != null) {
                viewModelCurriculumDetailDataBeanCourse = viewModelCurriculumDetailDataBean.course;
            }

            // All course values are read together. When course is null they keep the defaults
            // declared above.
            if (viewModelCurriculumDetailDataBeanCourse != null) {
                viewModelCurriculumDetailDataBeanCourseCourseQty = viewModelCurriculumDetailDataBeanCourse.course_qty;
                viewModelCurriculumDetailDataBeanCourseDesc = viewModelCurriculumDetailDataBeanCourse.desc;
                viewModelCurriculumDetailDataBeanCourseLearnQtyStr = viewModelCurriculumDetailDataBeanCourse.getLearnQtyStr();
                viewModelCurriculumDetailDataBeanCourseIsShowMemberPrice = viewModelCurriculumDetailDataBeanCourse.isShowMemberPrice();
                viewModelCurriculumDetailDataBeanCoursePriceStr = viewModelCurriculumDetailDataBeanCourse.getPriceStr();
                viewModelCurriculumDetailDataBeanCourseTitle = viewModelCurriculumDetailDataBeanCourse.title;
                viewModelCurriculumDetailDataBeanCourseTypeStr = viewModelCurriculumDetailDataBeanCourse.getTypeStr();
                viewModelCurriculumDetailDataBeanCourseMemberPriceStr = viewModelCurriculumDetailDataBeanCourse.getMemberPriceStr();
                viewModelCurriculumDetailDataBeanCourseAuthor = viewModelCurriculumDetailDataBeanCourse.author;
                viewModelCurriculumDetailDataBeanCourseIsBuy = viewModelCurriculumDetailDataBeanCourse.is_buy;
                viewModelCurriculumDetailDataBeanCourseUpdateQty = viewModelCurriculumDetailDataBeanCourse.update_qty;
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelCurriculumDetailDataBeanCourseIsShowMemberPrice) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // For example, course_qty 12 becomes the text "12". With no course loaded, the text is
            // "0".
            courseQtyText = String.valueOf(viewModelCurriculumDetailDataBeanCourseCourseQty);
            learnQtyText = viewModelCurriculumDetailDataBeanCourseLearnQtyStr;
            // A true member price flag gives VISIBLE. A false flag or a missing course gives GONE.
            // The result is applied to mboundView13, which shows the string from getPriceStr.
            memberPriceVisibility = viewModelCurriculumDetailDataBeanCourseIsShowMemberPrice ? View.VISIBLE : View.GONE;
            // Only is_buy equal to 1 counts as bought. A value of 0, or any other value, keeps the
            // buy bar visible.
            boolean courseBought = viewModelCurriculumDetailDataBeanCourseIsBuy == 1;
            updateQtyText = String.valueOf(viewModelCurriculumDetailDataBeanCourseUpdateQty);

            if ((dirtyFlags & 0x7L) != 0) {
                if (courseBought) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // The buy bar keeps its space but is hidden once the course has been bought.
            buyLayoutVisibility = courseBought ? View.INVISIBLE : View.VISIBLE;
        }
        // Every data view is written on any bit, even when only the view model changed.
        // TextViewBindingAdapter.setText skips the write when the text is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            // The course title is written to both mboundView1 and titleText.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelCurriculumDetailDataBeanCourseTitle);
            this.mboundView11.setVisibility(buyLayoutVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, viewModelCurriculumDetailDataBeanCourseMemberPriceStr);
            this.mboundView13.setVisibility(memberPriceVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelCurriculumDetailDataBeanCoursePriceStr);
            TextViewBindingAdapter.setText(this.textView2, viewModelCurriculumDetailDataBeanCourseDesc);
            TextViewBindingAdapter.setText(this.textView3, learnQtyText);
            TextViewBindingAdapter.setText(this.textView4, viewModelCurriculumDetailDataBeanCourseAuthor);
            TextViewBindingAdapter.setText(this.textView5, updateQtyText);
            TextViewBindingAdapter.setText(this.textView6, courseQtyText);
            TextViewBindingAdapter.setText(this.textView7, viewModelCurriculumDetailDataBeanCourseTypeStr);
            TextViewBindingAdapter.setText(this.titleText, viewModelCurriculumDetailDataBeanCourseTitle);
        }
        // Click commands are reattached only on bit 0x2 or 0x4, so a data change alone keeps the
        // current handlers. A null view model passes null commands.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView11, viewModelBuyOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView14, viewModelGiftOnClickCommand, false);
            ViewAdapter.onClickCommand(this.courseName, viewModelShowCatalogTabCommand, false);
            ViewAdapter.onClickCommand(this.teacherName, viewModelShowInfoTabCommand, false);
        }
    }
}
