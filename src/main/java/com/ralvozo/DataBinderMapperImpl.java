/*
 * Turns Android layout resource ids into data binding objects for the views inflated from them,
 * and maps layout tags and binding variable ids back to ids and names. getDataBinder first
 * converts a resource id into a small index through layoutIdMap. It then reads the root view's tag
 * and passes control to one of two helper switches, chosen by which block of fifty the index falls
 * in. The chosen case checks that the tag is exactly the expected string and constructs the
 * matching binding class. Two nested holder classes keep the reverse tables used by getLayoutId
 * and convertBrIdToString. All shared state is static tables that are filled once during class
 * initialization and only read afterwards.
 */
package com.ralvozo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.binding.ActivityAboutBindingImpl;
import com.ralvozo.binding.ActivityBindingPhonePreBindingImpl;
import com.ralvozo.binding.ActivityCouponBindingImpl;
import com.ralvozo.binding.ActivityDlnaDeviceListBindingImpl;
import com.ralvozo.binding.ActivityGetVerCodeBindingImpl;
import com.ralvozo.binding.ActivityNickNameBindingImpl;
import com.ralvozo.binding.ActivitySearchBindingImpl;
import com.ralvozo.binding.ActivitySplashBindingImpl;
import com.ralvozo.binding.ActivitySysNotificationBinding;
import com.ralvozo.binding.ActivityArticleDetailBinding2;
import com.ralvozo.binding.ArticleItemBinding;
import com.ralvozo.binding.BindingPhoneBindingImpl;
import com.ralvozo.binding.BindingPhoneBindingImpl2;
import com.ralvozo.binding.CatalogAudioDetailBinding;
import com.ralvozo.binding.CatalogCommentBindingImpl;
import com.ralvozo.binding.CatalogCommentBindingImpl2;
import com.ralvozo.binding.CatalogDetailBindingImpl;
import com.ralvozo.binding.ChatAudioItemBindingImpl;
import com.ralvozo.binding.ChatFragmentBinding;
import com.ralvozo.binding.ChatGiftRightBindingImpl;
import com.ralvozo.binding.ChatMessageBinding;
import com.ralvozo.binding.ChatMessageItemBinding;
import com.ralvozo.binding.CommentArticleBinding;
import com.ralvozo.binding.CommentItemBinding;
import com.ralvozo.binding.CommentItemBindingImpl;
import com.ralvozo.binding.CommentListBindingImpl;
import com.ralvozo.binding.ContentFragmentBindingImpl;
import com.ralvozo.binding.CurriculumCatalogBindingImpl;
import com.ralvozo.binding.CurriculumDetailBinding;
import com.ralvozo.binding.CurriculumFragmentBinding;
import com.ralvozo.binding.CurriculumItemBinding;
import com.ralvozo.binding.CurriculumItemBindingImpl;
import com.ralvozo.binding.CurriculumListBinding;
import com.ralvozo.binding.CurriculumLogBindingImpl;
import com.ralvozo.binding.CurriculumLogItemBinding;
import com.ralvozo.binding.CurriculumLogItemBindingImpl;
import com.ralvozo.binding.FeedBackBindingImpl;
import com.ralvozo.binding.FragmentNewsListBinding;
import com.ralvozo.binding.ItemChatImageLeftBindingImpl;
import com.ralvozo.binding.ItemCouponBindingImpl;
import com.ralvozo.binding.ItemCurriculumTryBindingImpl;
import com.ralvozo.binding.ItemConversationBinding;
import com.ralvozo.binding.ItemFeedbackBindingImpl;
import com.ralvozo.binding.LinearContainerBinding;
import com.ralvozo.binding.LoginBindingImpl;
import com.ralvozo.binding.MainTabsBindingImpl;
import com.ralvozo.binding.MainUserBinding;
import com.ralvozo.binding.MessageAudioBinding;
import com.ralvozo.binding.MessageFragmentBinding;
import com.ralvozo.binding.MessageItemBinding;
import com.ralvozo.binding.MessageItemBinding2;
import com.ralvozo.binding.MessageItemBinding3;
import com.ralvozo.binding.MessageTipBinding;
import com.ralvozo.binding.PayMentBinding;
import com.ralvozo.binding.PhotoDetailsBindingImpl;
import com.ralvozo.binding.PriceItemBinding;
import com.ralvozo.binding.RechargeActivityBinding;
import com.ralvozo.binding.ResultBindingImpl;
import com.ralvozo.binding.SearchCurriculumBinding;
import com.ralvozo.binding.SettingBinding;
import com.ralvozo.binding.SimpleLinearBinding;
import com.ralvozo.binding.SuperTextBinding;
import com.ralvozo.binding.UserInfoBinding;
import com.ralvozo.binding.VideoHistoryBinding;
import com.ralvozo.binding.WebViewBinding;
import com.ralvozo.binding.WebViewBinding2;
import com.ralvozo.binding.WebviewBindingImpl;
import com.ralvozo.binding.WelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uni.UNI1E9A11C.R;

/**
 * Subclass of the data binding library's DataBinderMapper, which the library asks for bindings,
 * layout ids and variable names. It keeps no instance state, so every instance behaves the same
 * and reads the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are dense indices from 1 to 68, one per layout this
   * mapper can bind. SparseIntArray.get returns 0 for a missing key, so numbering starts at 1 and
   * a 0 result means the layout is not handled here. The initial capacity matches the 68 entries
   * put below.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(68);

  static {
    // The number given to each layout must equal the case label that builds its binding in
    // internalGetViewDataBinding0 or internalGetViewDataBinding1. A new layout should take the
    // next free number, 69, and needs a matching case in the helper that covers that number.
    layoutIdMap.put(R.layout.activity_about, 1);
    layoutIdMap.put(R.layout.activity_alert, 2);
    layoutIdMap.put(R.layout.activity_article_detail, 3);
    layoutIdMap.put(R.layout.activity_bind_phone_ver_code, 4);
    layoutIdMap.put(R.layout.activity_bindind_phone, 5);
    layoutIdMap.put(R.layout.activity_bindind_phone_pre, 6);
    layoutIdMap.put(R.layout.activity_catalog_audio_detail, 7);
    layoutIdMap.put(R.layout.activity_catalog_detail, 8);
    layoutIdMap.put(R.layout.activity_chat, 9);
    layoutIdMap.put(R.layout.activity_comment_list, 10);
    layoutIdMap.put(R.layout.activity_coupon, 11);
    layoutIdMap.put(R.layout.activity_curriculum_detail, 12);
    layoutIdMap.put(R.layout.activity_curriculum_log_histroy, 13);
    layoutIdMap.put(R.layout.activity_dlna_device_list, 14);
    layoutIdMap.put(R.layout.activity_feedback_detail, 15);
    layoutIdMap.put(R.layout.activity_get_ver_code, 16);
    layoutIdMap.put(R.layout.activity_login, 17);
    layoutIdMap.put(R.layout.activity_main, 18);
    layoutIdMap.put(R.layout.activity_nick_name, 19);
    layoutIdMap.put(R.layout.activity_pay_ment, 20);
    layoutIdMap.put(R.layout.activity_photo_details, 21);
    layoutIdMap.put(R.layout.activity_recharge, 22);
    layoutIdMap.put(R.layout.activity_result, 23);
    layoutIdMap.put(R.layout.activity_search, 24);
    layoutIdMap.put(R.layout.activity_search_curriculum, 25);
    layoutIdMap.put(R.layout.activity_setting, 26);
    layoutIdMap.put(R.layout.activity_splash, 27);
    // Numbers follow the order of the layouts here, so index 28 belongs to
    // activity_sys_notification and case 28 in the first helper builds
    // ActivitySysNotificationBinding.
    layoutIdMap.put(R.layout.activity_sys_notification, 28);
    layoutIdMap.put(R.layout.activity_user_info, 29);
    layoutIdMap.put(R.layout.activity_webview, 30);
    layoutIdMap.put(R.layout.activity_welcome, 31);
    // Indices 32 to 41 cover fragment layouts. They live in the same numbering as activities and
    // items because the helper is chosen only by number, not by kind of layout.
    layoutIdMap.put(R.layout.fragment_catalog_comment, 32);
    layoutIdMap.put(R.layout.fragment_catalog_note, 33);
    layoutIdMap.put(R.layout.fragment_content, 34);
    layoutIdMap.put(R.layout.fragment_curriculum, 35);
    layoutIdMap.put(R.layout.fragment_curriculum_detail_catalog, 36);
    layoutIdMap.put(R.layout.fragment_curriculum_detail_info, 37);
    layoutIdMap.put(R.layout.fragment_curriculum_list, 38);
    layoutIdMap.put(R.layout.fragment_main_user, 39);
    layoutIdMap.put(R.layout.fragment_message, 40);
    layoutIdMap.put(R.layout.fragment_news_list, 41);
    // From 42 on the entries are item layouts. Indices 51 to 68 fall past the first block of fifty
    // and are served by the second helper.
    layoutIdMap.put(R.layout.item_catalog, 42);
    layoutIdMap.put(R.layout.item_catalog_audio, 43);
    layoutIdMap.put(R.layout.item_catalog_comment, 44);
    layoutIdMap.put(R.layout.item_chat_audio_left, 45);
    layoutIdMap.put(R.layout.item_chat_audio_right, 46);
    layoutIdMap.put(R.layout.item_chat_gift_left, 47);
    layoutIdMap.put(R.layout.item_chat_gift_right, 48);
    layoutIdMap.put(R.layout.item_chat_image_left, 49);
    layoutIdMap.put(R.layout.item_chat_image_right, 50);
    layoutIdMap.put(R.layout.item_chat_text_left, 51);
    layoutIdMap.put(R.layout.item_chat_text_right, 52);
    layoutIdMap.put(R.layout.item_chat_tip, 53);
    layoutIdMap.put(R.layout.item_chatroom, 54);
    layoutIdMap.put(R.layout.item_comment, 55);
    layoutIdMap.put(R.layout.item_content_comment, 56);
    layoutIdMap.put(R.layout.item_coupon, 57);
    layoutIdMap.put(R.layout.item_curriculum, 58);
    layoutIdMap.put(R.layout.item_curriculum_detail_catalog, 59);
    layoutIdMap.put(R.layout.item_curriculum_detail_catalog_audio, 60);
    layoutIdMap.put(R.layout.item_curriculum_v, 61);
    layoutIdMap.put(R.layout.item_feedback_list, 62);
    layoutIdMap.put(R.layout.item_news, 63);
    layoutIdMap.put(R.layout.item_news_tag, 64);
    layoutIdMap.put(R.layout.item_price, 65);
    layoutIdMap.put(R.layout.item_sys_notification, 66);
    layoutIdMap.put(R.layout.lay_article_detail_head, 67);
    // Last and highest index, 68. The highest index decides how many helper methods getDataBinder
    // has to be able to reach.
    layoutIdMap.put(R.layout.lay_list_empty_foot, 68);
  }

  /**
   * Returns the other mappers that the data binding library should also consult when this one
   * cannot resolve a layout. The list is built fresh on each call, with room for its four entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper comes from the data binding library itself and is listed first,
    // ahead of the instances of this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Three new instances of this same class follow. Since the class keeps only static tables,
    // each instance answers exactly as the one being called.
    result.add(new com.ralvozo.DataBinderMapperImpl());
    result.add(new com.ralvozo.DataBinderMapperImpl());
    result.add(new com.ralvozo.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single inflated root view into its binding object, or returns null when the layout
   * id is not in layoutIdMap. For a known layout the view must carry a tag. The index then picks a
   * helper: index 55 gives (55 - 1) / 50 = 1 and goes to internalGetViewDataBinding1, while index
   * 50 gives 49 / 50 = 0 and stays in internalGetViewDataBinding0. A wrong tag makes the helper
   * throw rather than return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, so the whole block is skipped and the method returns
    // null without touching the view.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what decides whether the view really was inflated from the expected layout. It
      // is read once here and handed to the helper, which compares it against a fixed string.
      final Object tag = view.getTag();
      // A missing tag is reported here with a RuntimeException, before any helper runs. It is
      // therefore never reported as the IllegalArgumentException the helpers throw for a wrong
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled by helper methods in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // With indices capped at 68 only 0 and 1 occur. A method index of 2 or more would match no
      // case and fall through to the null return below, so a layout numbered above 100 needs both
      // a new helper and a new case here.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts this mapper does not know, and also for any method index without a case.
    return null;
  }

  /**
   * Handles indices 1 to 50. Each case accepts exactly one tag string and constructs one binding
   * class from the component and the view, and a different tag throws IllegalArgumentException
   * naming the layout and the tag received. Because the comparison is written as
   * "literal".equals(tag), a tag that is not a String simply fails to match and produces that
   * exception instead of a ClassCastException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  1: {
        // The expected tag has the form "layout/" plus the layout name plus "_0". It must match
        // the key of the same layout in LayoutIdLookup.layoutTagIds character for character, or
        // getLayoutId and this check will disagree.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message includes the received tag, so a view inflated from another layout but passed
        // with this layout's id shows which tag it really had.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_alert_0".equals(tag)) {
          // The binding class name is chosen only here and need not follow the layout name. For
          // example activity_alert is bound with LinearContainerBinding, so look the class up by
          // case number rather than guessing it from the layout.
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alert is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_article_detail_0".equals(tag)) {
          return new ActivityArticleDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_bind_phone_ver_code_0".equals(tag)) {
          // The similar layouts activity_bind_phone_ver_code and activity_bindind_phone, indices 4
          // and 5, produce different classes: BindingPhoneBindingImpl here and
          // BindingPhoneBindingImpl2 in case 5. Swapping the two numbers in layoutIdMap would hand
          // each view the other layout's binding.
          return new BindingPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone_ver_code is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_bindind_phone_0".equals(tag)) {
          return new BindingPhoneBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bindind_phone is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_bindind_phone_pre_0".equals(tag)) {
          return new ActivityBindingPhonePreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bindind_phone_pre is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_catalog_audio_detail_0".equals(tag)) {
          return new CatalogAudioDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_catalog_audio_detail is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_catalog_detail_0".equals(tag)) {
          return new CatalogDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_catalog_detail is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_chat_0".equals(tag)) {
          // The activity_chat layout is bound with a class called ChatFragmentBinding. Only the
          // case number ties it to the layout.
          return new ChatFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_comment_list_0".equals(tag)) {
          return new CommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_coupon_0".equals(tag)) {
          return new ActivityCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_curriculum_detail_0".equals(tag)) {
          return new CurriculumDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_curriculum_detail is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_curriculum_log_histroy_0".equals(tag)) {
          return new VideoHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_curriculum_log_histroy is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_dlna_device_list_0".equals(tag)) {
          return new ActivityDlnaDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dlna_device_list is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_feedback_detail_0".equals(tag)) {
          return new FeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_get_ver_code_0".equals(tag)) {
          return new ActivityGetVerCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_ver_code is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_nick_name_0".equals(tag)) {
          return new ActivityNickNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nick_name is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_pay_ment_0".equals(tag)) {
          return new PayMentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_ment is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_photo_details_0".equals(tag)) {
          return new PhotoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_details is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_recharge_0".equals(tag)) {
          return new RechargeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_result_0".equals(tag)) {
          return new ResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_search_curriculum_0".equals(tag)) {
          return new SearchCurriculumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_curriculum is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_sys_notification_0".equals(tag)) {
          return new ActivitySysNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sys_notification is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new UserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new WebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new WelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_catalog_comment_0".equals(tag)) {
          return new CatalogCommentBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog_comment is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_catalog_note_0".equals(tag)) {
          // Both fragment_catalog_note here and fragment_curriculum_detail_info in case 37 produce
          // WebView-named bindings, but they are separate classes (WebViewBinding and
          // WebViewBinding2) and cannot be swapped.
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog_note is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_content_0".equals(tag)) {
          return new ContentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_curriculum_0".equals(tag)) {
          return new CurriculumFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_curriculum is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_curriculum_detail_catalog_0".equals(tag)) {
          return new CurriculumCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_curriculum_detail_catalog is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_curriculum_detail_info_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_curriculum_detail_info is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_curriculum_list_0".equals(tag)) {
          return new CurriculumListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_curriculum_list is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_main_user_0".equals(tag)) {
          return new MainUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_user is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new MessageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_news_list_0".equals(tag)) {
          return new FragmentNewsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/item_catalog_0".equals(tag)) {
          // Both item_catalog and item_catalog_audio, indices 42 and 43, lead to
          // CurriculumLogItemBinding names. This one uses the Impl class and case 43 the plain
          // one.
          return new CurriculumLogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/item_catalog_audio_0".equals(tag)) {
          return new CurriculumLogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_audio is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/item_catalog_comment_0".equals(tag)) {
          return new CatalogCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_comment is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/item_chat_audio_left_0".equals(tag)) {
          return new ChatAudioItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_audio_left is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/item_chat_audio_right_0".equals(tag)) {
          return new MessageAudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_audio_right is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/item_chat_gift_left_0".equals(tag)) {
          return new ChatGiftRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_gift_left is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/item_chat_gift_right_0".equals(tag)) {
          return new MessageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_gift_right is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/item_chat_image_left_0".equals(tag)) {
          return new ItemChatImageLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_image_left is invalid. Received: " + tag);
      }
      // Index 50 is the last one this helper serves, since (50 - 1) / 50 = 0. Index 51 belongs to
      // the next helper.
      case  50: {
        if ("layout/item_chat_image_right_0".equals(tag)) {
          return new ChatMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_image_right is invalid. Received: " + tag);
      }
    }
    // Reached only when the index has no case in 1 to 50. getDataBinder's division keeps other
    // indices away from this method.
    return null;
  }

  /**
   * Handles indices 51 to 68, with the same pattern of matching the tag exactly and then
   * constructing the binding or throwing. It is reached from getDataBinder when (index - 1) / 50
   * equals 1, which also covers any future indices up to 100.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The first index in this block: (51 - 1) / 50 = 1. Moving this case into the first helper
      // would leave it unreachable.
      case  51: {
        if ("layout/item_chat_text_left_0".equals(tag)) {
          return new ChatMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_text_left is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/item_chat_text_right_0".equals(tag)) {
          return new MessageItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_text_right is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/item_chat_tip_0".equals(tag)) {
          return new MessageTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_tip is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/item_chatroom_0".equals(tag)) {
          return new ItemConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chatroom is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/item_comment_0".equals(tag)) {
          // The item_comment layout uses CommentItemBinding, while item_content_comment in case 56
          // uses CommentItemBindingImpl. The two similar names are different classes.
          return new CommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/item_content_comment_0".equals(tag)) {
          return new CommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_comment is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new ItemCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/item_curriculum_0".equals(tag)) {
          return new CurriculumItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_curriculum is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/item_curriculum_detail_catalog_0".equals(tag)) {
          return new CurriculumLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_curriculum_detail_catalog is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/item_curriculum_detail_catalog_audio_0".equals(tag)) {
          return new ItemCurriculumTryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_curriculum_detail_catalog_audio is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/item_curriculum_v_0".equals(tag)) {
          // Both item_curriculum_v here and item_curriculum in case 58 have CurriculumItemBinding
          // names: this case builds the plain class and case 58 the Impl class.
          return new CurriculumItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_curriculum_v is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/item_feedback_list_0".equals(tag)) {
          return new ItemFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_list is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/item_news_0".equals(tag)) {
          return new ArticleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/item_news_tag_0".equals(tag)) {
          return new SuperTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_tag is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/item_price_0".equals(tag)) {
          return new PriceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/item_sys_notification_0".equals(tag)) {
          // The item_sys_notification layout is bound with MessageItemBinding, not with
          // ActivitySysNotificationBinding, which case 28 uses for the activity layout.
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sys_notification is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/lay_article_detail_head_0".equals(tag)) {
          return new CommentArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lay_article_detail_head is invalid. Received: " + tag);
      }
      // Index 68 is the highest in layoutIdMap. A layout numbered 69 to 100 would get its case
      // here, while 101 and up would need a third helper.
      case  68: {
        if ("layout/lay_list_empty_foot_0".equals(tag)) {
          return new SimpleLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lay_list_empty_foot is invalid. Received: " + tag);
      }
    }
    // Reached only when the index has no case in 51 to 68.
    return null;
  }

  /**
   * Variant for layouts whose binding covers several root views. It returns null for a null or
   * empty array and for layouts missing from layoutIdMap. For a known layout it throws when the
   * first view has no tag and otherwise also returns null, because no case builds a binding from
   * an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the array first keeps the later views[0] read from failing with an exception on an
    // empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and the other entries in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout resource id, using LayoutIdLookup. It returns 0
   * both for a null tag and for an unknown one, so 0 means no layout here matches. For example
   * "layout/item_price_0" yields R.layout.item_price, while "layout/item_price_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching LayoutIdLookup, so that class's static table
    // is not loaded for it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutTagIds.get(tag);
    // The map returns a boxed Integer that is null for unknown tags. Unboxing it directly would
    // throw NullPointerException, so the null case is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through BrIdLookup. SparseArray.get returns null for
   * an id with no entry, so 3 gives "viewModel" and 9 gives null, which is returned to the caller
   * as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose static initializer fills the tag table. Java initializes a nested class on
   * first use, so the table is built when getLayoutId first reads it, not when the outer class
   * loads.
   */
  private static class LayoutIdLookup {
    /**
     * Maps each tag string to an R.layout id. It covers the same 68 layouts as layoutIdMap, and
     * its keys must equal the strings the helper switches compare against.
     */
    static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(68);

    static {
      // Entries run in the same order as layoutIdMap. Each key here is the exact tag string that
      // the matching helper case accepts.
      layoutTagIds.put("layout/activity_about_0", R.layout.activity_about);
      layoutTagIds.put("layout/activity_alert_0", R.layout.activity_alert);
      layoutTagIds.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      layoutTagIds.put("layout/activity_bind_phone_ver_code_0", R.layout.activity_bind_phone_ver_code);
      layoutTagIds.put("layout/activity_bindind_phone_0", R.layout.activity_bindind_phone);
      layoutTagIds.put("layout/activity_bindind_phone_pre_0", R.layout.activity_bindind_phone_pre);
      layoutTagIds.put("layout/activity_catalog_audio_detail_0", R.layout.activity_catalog_audio_detail);
      layoutTagIds.put("layout/activity_catalog_detail_0", R.layout.activity_catalog_detail);
      layoutTagIds.put("layout/activity_chat_0", R.layout.activity_chat);
      layoutTagIds.put("layout/activity_comment_list_0", R.layout.activity_comment_list);
      layoutTagIds.put("layout/activity_coupon_0", R.layout.activity_coupon);
      layoutTagIds.put("layout/activity_curriculum_detail_0", R.layout.activity_curriculum_detail);
      layoutTagIds.put("layout/activity_curriculum_log_histroy_0", R.layout.activity_curriculum_log_histroy);
      layoutTagIds.put("layout/activity_dlna_device_list_0", R.layout.activity_dlna_device_list);
      layoutTagIds.put("layout/activity_feedback_detail_0", R.layout.activity_feedback_detail);
      layoutTagIds.put("layout/activity_get_ver_code_0", R.layout.activity_get_ver_code);
      layoutTagIds.put("layout/activity_login_0", R.layout.activity_login);
      layoutTagIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutTagIds.put("layout/activity_nick_name_0", R.layout.activity_nick_name);
      layoutTagIds.put("layout/activity_pay_ment_0", R.layout.activity_pay_ment);
      layoutTagIds.put("layout/activity_photo_details_0", R.layout.activity_photo_details);
      layoutTagIds.put("layout/activity_recharge_0", R.layout.activity_recharge);
      layoutTagIds.put("layout/activity_result_0", R.layout.activity_result);
      layoutTagIds.put("layout/activity_search_0", R.layout.activity_search);
      layoutTagIds.put("layout/activity_search_curriculum_0", R.layout.activity_search_curriculum);
      layoutTagIds.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutTagIds.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutTagIds.put("layout/activity_sys_notification_0", R.layout.activity_sys_notification);
      layoutTagIds.put("layout/activity_user_info_0", R.layout.activity_user_info);
      layoutTagIds.put("layout/activity_webview_0", R.layout.activity_webview);
      layoutTagIds.put("layout/activity_welcome_0", R.layout.activity_welcome);
      // Fragment and item tags sit in the same table as activity tags, so getLayoutId can resolve
      // a tag from any layout kind.
      layoutTagIds.put("layout/fragment_catalog_comment_0", R.layout.fragment_catalog_comment);
      layoutTagIds.put("layout/fragment_catalog_note_0", R.layout.fragment_catalog_note);
      layoutTagIds.put("layout/fragment_content_0", R.layout.fragment_content);
      layoutTagIds.put("layout/fragment_curriculum_0", R.layout.fragment_curriculum);
      layoutTagIds.put("layout/fragment_curriculum_detail_catalog_0", R.layout.fragment_curriculum_detail_catalog);
      layoutTagIds.put("layout/fragment_curriculum_detail_info_0", R.layout.fragment_curriculum_detail_info);
      layoutTagIds.put("layout/fragment_curriculum_list_0", R.layout.fragment_curriculum_list);
      layoutTagIds.put("layout/fragment_main_user_0", R.layout.fragment_main_user);
      layoutTagIds.put("layout/fragment_message_0", R.layout.fragment_message);
      layoutTagIds.put("layout/fragment_news_list_0", R.layout.fragment_news_list);
      layoutTagIds.put("layout/item_catalog_0", R.layout.item_catalog);
      layoutTagIds.put("layout/item_catalog_audio_0", R.layout.item_catalog_audio);
      layoutTagIds.put("layout/item_catalog_comment_0", R.layout.item_catalog_comment);
      layoutTagIds.put("layout/item_chat_audio_left_0", R.layout.item_chat_audio_left);
      layoutTagIds.put("layout/item_chat_audio_right_0", R.layout.item_chat_audio_right);
      layoutTagIds.put("layout/item_chat_gift_left_0", R.layout.item_chat_gift_left);
      layoutTagIds.put("layout/item_chat_gift_right_0", R.layout.item_chat_gift_right);
      layoutTagIds.put("layout/item_chat_image_left_0", R.layout.item_chat_image_left);
      layoutTagIds.put("layout/item_chat_image_right_0", R.layout.item_chat_image_right);
      layoutTagIds.put("layout/item_chat_text_left_0", R.layout.item_chat_text_left);
      layoutTagIds.put("layout/item_chat_text_right_0", R.layout.item_chat_text_right);
      layoutTagIds.put("layout/item_chat_tip_0", R.layout.item_chat_tip);
      layoutTagIds.put("layout/item_chatroom_0", R.layout.item_chatroom);
      layoutTagIds.put("layout/item_comment_0", R.layout.item_comment);
      layoutTagIds.put("layout/item_content_comment_0", R.layout.item_content_comment);
      layoutTagIds.put("layout/item_coupon_0", R.layout.item_coupon);
      layoutTagIds.put("layout/item_curriculum_0", R.layout.item_curriculum);
      layoutTagIds.put("layout/item_curriculum_detail_catalog_0", R.layout.item_curriculum_detail_catalog);
      layoutTagIds.put("layout/item_curriculum_detail_catalog_audio_0", R.layout.item_curriculum_detail_catalog_audio);
      layoutTagIds.put("layout/item_curriculum_v_0", R.layout.item_curriculum_v);
      layoutTagIds.put("layout/item_feedback_list_0", R.layout.item_feedback_list);
      layoutTagIds.put("layout/item_news_0", R.layout.item_news);
      layoutTagIds.put("layout/item_news_tag_0", R.layout.item_news_tag);
      layoutTagIds.put("layout/item_price_0", R.layout.item_price);
      layoutTagIds.put("layout/item_sys_notification_0", R.layout.item_sys_notification);
      layoutTagIds.put("layout/lay_article_detail_head_0", R.layout.lay_article_detail_head);
      // A layout added to layoutIdMap needs its tag here too, or getLayoutId returns 0 for views
      // that getDataBinder would accept.
      layoutTagIds.put("layout/lay_list_empty_foot_0", R.layout.lay_list_empty_foot);
    }
  }

  /**
   * Holder class for the variable-id names, filled on first use by convertBrIdToString in the same
   * way as LayoutIdLookup.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all". The other ids map to variable names used by the bound layouts.
      brIdNames.put(0, "_all");
      // Ids 1 to 3 give "item", "adapter" and "viewModel", and any other id has no entry here.
      brIdNames.put(1, "item");
      brIdNames.put(2, "adapter");
      brIdNames.put(3, "viewModel");
    }
  }
}
