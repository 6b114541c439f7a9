/*
 * Drives the article detail screen opened from the main screen's news tab as a signed-in member:
 * reading the article, its tags, related articles and comments; liking and collecting; posting and
 * liking comments; sharing, the poster with its QR code and copying the link; and refusals from
 * the backend. Each test starts from openNewestArticle, then checks the backend's recorded calls,
 * toasts, icons and model fields. The share SDK's platform flags and the member manager's
 * listeners persist between tests, so the after-method resets both.
 */
package com.ralvozo.ui.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralvozo.AppTest;
import com.ralvozo.bean.ArticleBean;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.ui.main.MainActivity;
import com.ralvozo.ui.main.content.ContentFragment;
import com.ralvozo.ui.main.content.news.NewsListFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import me.goldze.mvvmhabit.utils.SPUtils;
import uni.UNI1E9A11C.R;

public class ArticleDetailActivityTest extends AppTest {

    @After
    public void resetSharePlatformsAndMemberListeners() {
        // Every platform is switched off, not only WeChat, so a flag a test turned on cannot make
        // a later test's share succeed.
        for (SHARE_MEDIA m : SHARE_MEDIA.values()) UMShareAPI.setTestPlatformAvailable(m, false);
        // the screen's share callback stays a member listener of the singleton until the screen is destroyed
        MemberManager.getInstance().removeAll();
    }

    /** Opens the newest article (25, "岳飞《满江红》赏析") from the articles tab, as the member, and waits for its page. */
    private ArticleDetailActivity openNewestArticle() {
        loginAs("13800138000");
        MainActivity main = launch(MainActivity.class, null);
        ContentFragment content = (ContentFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ContentFragment.class.getName());
        // The content fragment builds its page fragments later, so the list is awaited before page
        // 0, the news list, is read.
        waitFor(() -> content.viewModel.fragments != null);
        NewsListFragment news = (NewsListFragment) content.viewModel.fragments.get(0);
        // Both the binding and a laid-out row are awaited, since the news fragment may not have
        // created its view or filled its list yet.
        waitFor(() -> news.binding != null && news.binding.recyclerView.getChildCount() > 0);
        news.binding.recyclerView.getChildAt(0).performClick();
        ArticleDetailActivity detail = launch(ArticleDetailActivity.class, nextStarted(main));
        // The screen counts as ready only once the article has a title and its comments have
        // loaded.
        waitFor(() -> detail.viewModel.article.get().title != null && detail.viewModel.comments.size() > 1);
        return detail;
    }

    private static int iconOf(ImageView view) {
        // getCreatedFromResId gives the resource the drawable came from, so an icon can be
        // compared with R.mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Taps the share icon and waits for the share dialog (the member is looked up first). */
    private static AlertDialog shareDialog(ArticleDetailActivity detail) {
        // The previous latest dialog is remembered so that the wait passes only on a newly created
        // share dialog.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // The share icon has no text and is found by its content description.
        byText(detail.getWindow().getDecorView(), "分享", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.share_wx) != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String qrText(ImageView view) throws Exception {
        // The QR bitmap's ARGB pixels go to ZXing as a luminance source, and the decoded text is
        // the link the code holds.
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    private static long shareCalls() {
        // Counts the share reports the backend has recorded so far, so a test can check that an
        // action added none.
        return backend.calls().stream().filter(c -> c.startsWith("api/article/share")).count();
    }

    @Test
    public void readsTheArticleItsTagsRelatedAndCommentsAndOpensARelatedOne() {
        ArticleDetailActivity detail = openNewestArticle();
        // The recorded call shows the first page of comments, 20 at most, requested for article
        // 25.
        assertTrue(backend.calls().contains("api/comment/get {key_id=25, limit=20, page=1, type=article}"));
        assertEquals("岳飞《满江红》赏析", detail.binding.titleTv.getText().toString());
        View head = detail.binding.recyclerView.getChildAt(0);
        assertNotNull(byText(head, "岳飞《满江红》赏析", View.FIND_VIEWS_WITH_TEXT));
        assertTrue(shadowOf((android.webkit.WebView) head.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL()
                .data.contains("怒发冲冠"));
        assertNotNull(byText(head.findViewById(R.id.tag_flowlayout), "宋词", View.FIND_VIEWS_WITH_TEXT));

        RecyclerView related = head.findViewById(R.id.other_rv);
        waitFor(() -> related.getChildCount() > 0);
        assertEquals(View.VISIBLE, head.findViewById(R.id.other_title_tv).getVisibility());
        // Opening a related article replaces this screen: it starts article 23's detail and
        // finishes itself.
        related.getChildAt(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(23, ((ArticleBean) next.getSerializableExtra("intent_data")).id);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void likeAndCollectToggleThroughTheBackendAndTheIconsFollow() {
        ArticleDetailActivity detail = openNewestArticle();
        ArticleBean article = detail.viewModel.article.get();
        // The starting state is read, not assumed, so the test holds whichever like state the
        // backend gives.
        int liked = article.is_like;
        long likes = article.like_qty;

        detail.binding.shareBtn.performClick(); // the like icon
        waitFor(() -> article.is_like != liked);
        // For example, starting unliked with 12 likes, the tap gives is_like 1 and 13 likes; the
        // second tap brings it back to 12.
        assertEquals(likes + (liked == 1 ? -1 : 1), article.like_qty);
        assertEquals(article.is_like == 1 ? R.mipmap.ic_detail_parise_press : R.mipmap.ic_detail_parise,
                iconOf(detail.binding.shareBtn));
        detail.binding.shareBtn.performClick();
        waitFor(() -> article.is_like == liked);
        assertEquals(likes, article.like_qty);

        int collected = article.is_collect;
        detail.binding.backBtn.performClick(); // the collect icon
        waitFor(() -> article.is_collect != collected);
        assertEquals(article.is_collect == 1 ? R.mipmap.ic_detail_collect_press : R.mipmap.ic_detail_collect,
                iconOf(detail.binding.backBtn));
        detail.binding.refreshLayout.autoRefresh(); // the backend keeps it
        // A refresh replaces the article object, so a new instance shows the reload has landed;
        // matching collect flag and count then show the backend kept the toggle.
        waitFor(() -> detail.viewModel.article.get() != article);
        assertEquals(article.is_collect, detail.viewModel.article.get().is_collect);
        assertEquals(article.collect_qty, detail.viewModel.article.get().collect_qty);
    }

    @Test
    public void commentsArePostedListedAndLiked() throws Exception {
        ArticleDetailActivity detail = openNewestArticle();
        byText(detail.getWindow().getDecorView(), "写评论…", View.FIND_VIEWS_WITH_TEXT).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // An empty comment is refused with a toast and the dialog stays open.
        dialog.findViewById(R.id.sure_btn).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        Thread.sleep(350); // the send button lets one tap through each 300 ms
        ((EditText) dialog.findViewById(R.id.comment_et)).setText(" 满江红读来热血 ");
        // The recorded call shows the text is sent with its spaces trimmed, and the dialog closes
        // on sending.
        dialog.findViewById(R.id.sure_btn).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.calls().contains("api/comment/put {key_id=25, type=article, desc=满江红读来热血}"));

        waitFor(() -> detail.viewModel.comments.stream().anyMatch(c -> "满江红读来热血".equals(c.desc))); // without a refresh
        RecyclerView list = detail.binding.recyclerView;
        list.scrollToPosition(1); // the newest comment, under the article
        // Position 1's view holder exists only once the list has scrolled and bound it.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(byText(row, "满江红读来热血", View.FIND_VIEWS_WITH_TEXT));
        assertNotNull(byText(row, "国学小书童", View.FIND_VIEWS_WITH_TEXT));
        TextView like = row.findViewById(R.id.like_tv);
        like.performClick();
        // The new comment's like count goes from none to 1.
        waitFor(() -> "1".equals(like.getText().toString()));
        assertTrue(backend.calls().stream().anyMatch(c -> c.startsWith("api/comment/like {comment_id=")));
    }

    @Test
    public void sharesToAPlatformShowsThePosterWithQrCodeAndCopiesTheLink() throws Exception {
        ArticleDetailActivity detail = openNewestArticle();
        UMShareAPI.setTestPlatformAvailable(SHARE_MEDIA.WEIXIN, true);
        shareDialog(detail).findViewById(R.id.share_wx).performClick();
        String link = ShareAction.getLastShared().getMedia().getUrl();
        // The shared link ends with the sharer's uid and the article id, and the share is then
        // reported once for article 25.
        assertTrue(link, link.endsWith("&uid=1&article_id=25"));
        waitFor(() -> backend.calls().contains("api/article/share {id=25, type=article}"));

        AlertDialog poster = shareDialog(detail);
        // Choosing more shows the poster card instead of handing the link to a platform.
        poster.findViewById(R.id.share_more).performClick();
        idleFor(100); // the card is laid out
        assertEquals(View.VISIBLE, poster.findViewById(R.id.card_v).getVisibility());
        assertEquals("岳飞《满江红》赏析", ((TextView) poster.findViewById(R.id.title_tv)).getText().toString());
        // The poster's QR code holds exactly the link shared to WeChat.
        assertEquals(link, qrText((ImageView) poster.findViewById(R.id.qr_code_iv)));
        // Saving the poster needs storage permissions, granted before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        poster.findViewById(R.id.save_tv).performClick();
        waitFor(() -> "已保存".equals(ShadowToast.getTextOfLatestToast()));

        shareDialog(detail).findViewById(R.id.share_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the same link on the clipboard and confirms with a toast.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusalsShowTheServerMessageAndChangeNothing() {
        ArticleDetailActivity detail = openNewestArticle();
        ArticleBean article = detail.viewModel.article.get();
        int liked = article.is_like;

        // a blank comment passes the dialog but the backend refuses it once trimmed
        byText(detail.getWindow().getDecorView(), "写评论…", View.FIND_VIEWS_WITH_TEXT).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.comment_et)).setText("   ");
        dialog.findViewById(R.id.sure_btn).performClick();
        waitFor(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));

        // a share the platform does not complete (QQ is not installed) reports nothing
        long shares = shareCalls();
        // QQ is unavailable, so the share cannot complete.
        shareDialog(detail).findViewById(R.id.share_qq).performClick();
        // The idle gives any share report time to be sent before the count is compared at the end.
        idleFor(100);

        // a session that has expired: the like is refused and the icon stays
        SPUtils.getInstance().put("access-token", "expired");
        detail.binding.shareBtn.performClick();
        // With the expired token the backend refuses the like and the screen asks the member to
        // sign in.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(liked, article.is_like);
        assertEquals(liked == 1 ? R.mipmap.ic_detail_parise_press : R.mipmap.ic_detail_parise, iconOf(detail.binding.shareBtn));
        // The failed QQ share added no share report.
        assertEquals(shares, shareCalls());
    }
}
