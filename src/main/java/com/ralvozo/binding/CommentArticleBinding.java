/*
 * Fills a layout's article text views from the articleBean of a CommentBean: title, author,
 * preview, comment and like counts, time, and the visibility of a second title view. It extends
 * LayArticleDetailHeadBinding, handing it five id-mapped views and keeping eight tagged views
 * itself. setItem stores the bean, sets a dirty bit and requests a rebind, and executeBindings
 * then reads item.articleBean and writes every view at once, since a single bit covers the whole
 * item. No observables are registered, so only setItem or invalidateAll cause a refresh.
 */
package com.ralvozo.binding;

import uni.UNI1E9A11C.R;

public class CommentArticleBinding extends LayArticleDetailHeadBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without expressions map to slots 8 to 12; slots 0 to 7 hold the root and the seven
        // text views that the bindings write.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_iv, 8);
        sViewsWithIds.put(R.id.web_view, 9);
        sViewsWithIds.put(R.id.tag_flowlayout, 10);
        sViewsWithIds.put(R.id.other_title_tv, 11);
        sViewsWithIds.put(R.id.other_rv, 12);
    }
    /**
     * Bits: 0x1 item changed, 0x2 full refresh. The field starts at -1, so a pass is pending from
     * construction.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvArticleTitle;
    private final android.widget.TextView tvAuthor;
    private final android.widget.TextView tvPreview;
    private final android.widget.TextView tvCommentQty;
    private final android.widget.TextView tvLikeQty;
    private final android.widget.TextView tvUpdateTime;
    private final android.widget.TextView tvOtherTitle;

    public CommentArticleBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Thirteen slots: eight tagged views plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CommentArticleBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange returning false for every call: nothing
        // here is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[10]
            , (android.webkit.WebView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvArticleTitle = (android.widget.TextView) bindings[1];
        this.tvArticleTitle.setTag(null);
        this.tvAuthor = (android.widget.TextView) bindings[2];
        this.tvAuthor.setTag(null);
        this.tvPreview = (android.widget.TextView) bindings[3];
        this.tvPreview.setTag(null);
        this.tvCommentQty = (android.widget.TextView) bindings[4];
        this.tvCommentQty.setTag(null);
        this.tvLikeQty = (android.widget.TextView) bindings[5];
        this.tvLikeQty.setTag(null);
        this.tvUpdateTime = (android.widget.TextView) bindings[6];
        this.tvUpdateTime.setTag(null);
        this.tvOtherTitle = (android.widget.TextView) bindings[7];
        this.tvOtherTitle.setTag(null);
        // The root is tagged with this binding, then invalidateAll schedules the first pass with
        // bit 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices because the only mask used in executeBindings, 0x3, includes
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 1 is the item; any other id is reported back as not applied with false.
            if (1 == variableId) {
                setItem((com.ralvozo.bean.CommentBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.ralvozo.bean.CommentBean Item) {
        // Stored in the inherited item field that executeBindings reads; notifyPropertyChanged(1)
        // then signals observers of the item property.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this layout, so no field callback can cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a setItem during the pass leaves a bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemArticleBeanGetCommentQtyStr = null;
        com.ralvozo.bean.ArticleBean itemArticleBean = null;
        java.lang.String itemArticleBeanAuthor = null;
        long javaLangLongItemArticleBeanCommentQty = 0;
        boolean javaLangLongItemArticleBeanCommentQtyLong0 = false;
        java.lang.String itemArticleBeanGetPreViewPrtStr = null;
        java.lang.String itemArticleBeanGetLikeQtyStr = null;
        int tvOtherTitleVisibility = 0;
        java.lang.String itemArticleBeanTitle = null;
        java.lang.String itemArticleBeanGetCreateTime = null;

        // With a null item or articleBean, every string stays null and the count stays 0, so the
        // texts are cleared and the second title becomes INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.articleBean
                    itemArticleBean = item.articleBean;
                }


                // All article values are read together because they share the single item bit.
                if (itemArticleBean != null) {
                    // read item.articleBean.getCommentQtyStr()
                    javaLangStringItemArticleBeanGetCommentQtyStr = itemArticleBean.getCommentQtyStr();
                    // read item.articleBean.comment_qty
                    javaLangLongItemArticleBeanCommentQty = itemArticleBean.comment_qty;
                    // read item.articleBean.getPreViewPrtStr()
                    itemArticleBeanGetPreViewPrtStr = itemArticleBean.getPreViewPrtStr();
                    // read item.articleBean.getLikeQtyStr()
                    itemArticleBeanGetLikeQtyStr = itemArticleBean.getLikeQtyStr();
                    // read item.articleBean.author
                    itemArticleBeanAuthor = itemArticleBean.author;
                    // read item.articleBean.title
                    itemArticleBeanTitle = itemArticleBean.title;
                    // read item.articleBean.getCreateTime()
                    itemArticleBeanGetCreateTime = itemArticleBean.getCreateTime();
                }


                // read (item.articleBean.comment_qty > 0L)
                javaLangLongItemArticleBeanCommentQtyLong0 = (javaLangLongItemArticleBeanCommentQty) > (0L);
            // Example: comment_qty 3 gives true and VISIBLE; comment_qty 0 or below gives false
            // and INVISIBLE, which hides the title but keeps its space in the layout.
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangLongItemArticleBeanCommentQtyLong0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (item.articleBean.comment_qty > 0L) ? View.VISIBLE : View.INVISIBLE
                tvOtherTitleVisibility = ((javaLangLongItemArticleBeanCommentQtyLong0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Writes all seven views together; the counts, preview and time come from the bean's own
        // formatting methods such as getCommentQtyStr and getCreateTime.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleTitle, itemArticleBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, itemArticleBeanAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreview, itemArticleBeanGetPreViewPrtStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentQty, javaLangStringItemArticleBeanGetCommentQtyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeQty, itemArticleBeanGetLikeQtyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateTime, itemArticleBeanGetCreateTime);
            this.tvOtherTitle.setVisibility(tvOtherTitleVisibility);
        }
    }
}
