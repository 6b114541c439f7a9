/*
 * Article search screen. initViewObservable sets everything up: the result list highlights the
 * typed keyword in each title, the text watcher switches between the suggestion panel and the
 * result list and searches on every change, and the keyboard search action searches the typed word
 * or, when it is blank, the hint. Category and hot-search tags come from the view model's
 * LiveData, while local history is read from VideoHistroyHelper and reloaded after an IME search
 * or a result tap. Every tag tap goes through selectTargetSearch.
 */
package com.ralvozo.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.ralvozo.bean.ArticleBean;
import com.ralvozo.binding.ActivitySearchBinding;
import com.ralvozo.ui.videohistroy.VideoHistroyHelper;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;

import uni.UNI1E9A11C.R;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> {
    /**
     * Assigned in initResultRv. Because the text watcher and the articles observer both use it,
     * initResultRv runs first in initViewObservable.
     */
    BaseQuickAdapter resultAdapter;

    /**
     * A null history list hides the history section. A non-null list, even an empty one, shows it
     * with one tag per entry.
     */
    private void initLocalHistroy() {
        List<String> lists = VideoHistroyHelper.getSearchArticleHistroy();
        if (lists != null) {
            binding.historyFlowLayout.setAdapter(new TagAdapter<String>(lists) {
                @Override
                public View getView(FlowLayout parent, int position, String fTextValueBase) {
                    SuperTextView v = (SuperTextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_tag, parent, false);
                    if (fTextValueBase != null) {
                        v.setText(fTextValueBase);
                    }
                    // Both this view listener and the layout's tag listener below lead to
                    // selectTargetSearch with the tag's text.
                    v.setOnClickListener(vn -> {
                        selectTargetSearch(v.getText().toString());
                    });
                    return v;
                }
            });
            binding.historyFlowLayout.setOnTagClickListener((view, position, parent) -> {
                selectTargetSearch(lists.get(position));
                return false;
            });
            binding.historyRl.setVisibility(View.VISIBLE);
        } else {
            binding.historyRl.setVisibility(View.GONE);
        }
    }

    private void initResultRv() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(resultAdapter = new BaseQuickAdapter<ArticleBean, BaseViewHolder>(R.layout.item_search_text) {
            // The highlight colour comes from R.color.theme, and one span object is created for
            // the adapter and applied in every row.
            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(ContextCompat.getColor(SearchActivity.this, R.color.theme));

            @Override
            protected void convert(BaseViewHolder helper, ArticleBean item) {
                // The keyword is read from the search box at bind time, so highlighting follows
                // whatever is typed when the row is drawn.
                String keyWord = binding.searchEt.getText().toString();
                TextView tv = helper.getView(R.id.search_text_tv);
                String searchAllWord = StringUtils.fixNullStr(item.title);
                SpannableStringBuilder searchSSB = new SpannableStringBuilder(searchAllWord);

                // Example: title "Java basics" with keyword "bas" gives start 5 and end 8, so
                // "bas" is coloured. If the keyword is missing, start falls back to 0; with title
                // "Hello" and keyword "xy", the first two characters are coloured. When end runs
                // past the title's length, the title is shown with no highlight.
                int startIndex = searchAllWord.indexOf(keyWord);
                if (startIndex < 0) startIndex = 0;
                int endInt = startIndex + keyWord.length();
                KLog.d("start=" + startIndex + ";end=" + endInt + ";;" + keyWord);
                //设置了字体高亮度；下标 与结束尾巴
                if (searchSSB.length() >= endInt) {
                    searchSSB.setSpan(highlightSpan, startIndex, endInt, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //最后设置渲染
                    tv.setText(searchSSB);
                } else {
                    tv.setText(searchAllWord);
                }

                // A result tap saves the non-empty search text to history, reloads the history
                // panel, then opens the article.
                helper.itemView.setOnClickListener(v -> {
                    //跳转，并缓存数据
                    if (binding.searchEt.getText().length() > 0) {
                        VideoHistroyHelper.updateSearchArticleHistroy(binding.searchEt.getText().toString());
                    }
                    initLocalHistroy();
                    viewModel.gotoArticleDetail(item);
                });


            }
        });
    }


    /**
     * 选择了TAG 触发搜索
     * @param searchword
     */
    final void selectTargetSearch(String searchword) {
        // setText also runs the text watcher, which switches to the result panel. Selection then
        // moves the cursor to the end of the new text.
        binding.searchEt.setText(searchword);
        viewModel.getResult(binding.searchEt.getText().toString());
        Selection.setSelection(binding.searchEt.getText(), binding.searchEt.getText().length());
    }

    @Override
    public void initData() {
        super.initData();


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //初始化结果的列表 recycleView
        initResultRv();

        //点击取消返回
        binding.cancelTv.setOnClickListener(v -> {
            finish();
        });
        //搜索框文字变化监听
        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor is pushed to the end only while the text is at most 10 characters
                // long.
                if (s.toString().length() <= 10) {
                    binding.searchEt.setSelection(s.toString().length());
                }

                // Emptying the box brings back the suggestion panel and clears the results, so old
                // matches are not shown next time.
                if (s.length() == 0) {
                    binding.rvRl.setVisibility(View.GONE);
                    binding.searchSv.setVisibility(View.VISIBLE);
                    //重置数据
                    resultAdapter.replaceData(new ArrayList<>());
                } else {
                    binding.searchSv.setVisibility(View.GONE);
                    binding.rvRl.setVisibility(View.VISIBLE);
                    viewModel.getResult(binding.searchEt.getText().toString());
                }

            }
        });
        //点击搜索触发搜索接口
        binding.searchEt.setOnEditorActionListener((view, actionId, event) -> {
            // Only the IME search action is handled here. Any other action returns false so the
            // default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //do search
                String word = view.getText().toString().trim();
                // A blank query searches the box's hint instead, so the hint must be set; this
                // path returns without adding to history.
                if (word.trim().length() == 0) {
                    //如果值是空，取到 hint 的值
                    selectTargetSearch(view.getHint().toString().trim());
                    return true;
                }
                if (word.length() > 0) {
                    //将搜索放入缓存
                    VideoHistroyHelper.updateSearchArticleHistroy(word);
                }

                viewModel.getResult(word);
                initLocalHistroy();
                return true;
            }
            return false;
        });
        // Each new category list replaces both the adapter and the tag listener, so the tag
        // indexes match the current list. A null list leaves the old tags in place.
        viewModel.categories.observe(this, datas -> {
            if (datas != null) {
                binding.categoryFlowLayout.setAdapter(new CategoryTagAdapter(SearchActivity.this, datas));
                binding.categoryFlowLayout.setOnTagClickListener((view, position, parent) -> {
                    selectTargetSearch(datas.get(position).title);
                    return false;
                });
            }

        });
        // The hot-search tags follow the same pattern as the categories: a new list replaces both
        // adapter and listener, and null is ignored.
        viewModel.searchHistory.observe(this, datas -> {
            if (datas != null) {
                binding.hotFlowLayout.setAdapter(new HistoryTagAdapter(SearchActivity.this, datas));
                binding.hotFlowLayout.setOnTagClickListener((view, position, parent) -> {
                    selectTargetSearch(datas.get(position).title);
                    return false;
                });
            }

        });
        // The "no result" tip shows whenever the replaced data leaves the adapter with zero items.
        viewModel.articles.observe(this, datas -> {
            resultAdapter.replaceData(datas);
            if (resultAdapter.getItemCount() > 0) {
                binding.noneTipTv.setVisibility(View.GONE);
            } else {
                binding.noneTipTv.setVisibility(View.VISIBLE);
            }
        });
        //获取分类
        viewModel.getCategory();
        // Categories, hot searches and the recommended title are requested once at setup, and
        // their results arrive through the observers registered above.
        viewModel.getSearchHistroy();

        // Clearing wipes the stored history and shows an empty tag list, but the history section
        // stays visible.
        binding.clearTv.setOnClickListener(v -> {
            VideoHistroyHelper.clearSearchArticleHistroy();
            binding.historyFlowLayout.setAdapter(new NullTagAdapter(SearchActivity.this, new ArrayList<>()));
        });
        //缓存的数据
        initLocalHistroy();
        viewModel.recommend_title();





    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
