/*
 * Maps Android layout resource IDs and root-view tags to binding objects for 85 layouts, and also
 * keeps a tag-to-layout table and a small table of binding-variable names. A layout resource ID
 * first passes through INTERNAL_LAYOUT_ID_LOOKUP and becomes a dense local number from 1 to 85.
 * getDataBinder then switches on that number, checks that the root view's tag equals the expected
 * "layout/<name>_0" string, and constructs the matching *BindingImpl from the component and view.
 * getLayoutId runs the other direction, from a tag string back to an R.layout ID, through the
 * InnerLayoutIdLookup map, and convertBrIdToString reads InnerBrLookup. collectDependencies
 * returns one extra mapper from the androidx base adapters library, and no call order between the
 * methods is required because every table is static and filled during class initialization.
 */
package com.pelberen.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.databinding.ActivityAccountAnalyseBindingImpl;
import com.pelberen.app.databinding.ActivityAccountSafetyBindingImpl;
import com.pelberen.app.databinding.ActivityActivitiesBindingImpl;
import com.pelberen.app.databinding.ActivityAddSelfChooseTabBindingImpl;
import com.pelberen.app.databinding.ActivityAnnouncementBindingImpl;
import com.pelberen.app.databinding.ActivityAnswerBindingImpl;
import com.pelberen.app.databinding.ActivityAssetsDetailBindingImpl;
import com.pelberen.app.databinding.ActivityChangePwdBindingImpl;
import com.pelberen.app.databinding.ActivityChooseWithdrawDepositBindingImpl;
import com.pelberen.app.databinding.ActivityDepositBindingImpl;
import com.pelberen.app.databinding.ActivityDepositNativeBindingImpl;
import com.pelberen.app.databinding.ActivityEmailStep1BindingImpl;
import com.pelberen.app.databinding.ActivityEmailStep2BindingImpl;
import com.pelberen.app.databinding.ActivityFingerLoginBindingImpl;
import com.pelberen.app.databinding.ActivityForgetPwdBindingImpl;
import com.pelberen.app.databinding.ActivityGestureLoginBindingImpl;
import com.pelberen.app.databinding.ActivityGestureOptionBindingImpl;
import com.pelberen.app.databinding.ActivityGestureSetBindingImpl;
import com.pelberen.app.databinding.ActivityGuideBindingImpl;
import com.pelberen.app.databinding.ActivityH5BindingImpl;
import com.pelberen.app.databinding.ActivityH5PrivacyBindingImpl;
import com.pelberen.app.databinding.ActivityHelpCenterBindingImpl;
import com.pelberen.app.databinding.ActivityIdentificationBindingImpl;
import com.pelberen.app.databinding.ActivityIdentifyFailBindingImpl;
import com.pelberen.app.databinding.ActivityIdentifySuccessBindingImpl;
import com.pelberen.app.databinding.ActivityInvestLearningBindingImpl;
import com.pelberen.app.databinding.ActivityLoginBindingImpl;
import com.pelberen.app.databinding.ActivityMainBindingImpl;
import com.pelberen.app.databinding.ActivityMoneyFlowBindingImpl;
import com.pelberen.app.databinding.ActivityMsgBindingImpl;
import com.pelberen.app.databinding.ActivityMsgListBindingImpl;
import com.pelberen.app.databinding.ActivityNewsBindingImpl;
import com.pelberen.app.databinding.ActivityNewsDetailBindingImpl;
import com.pelberen.app.databinding.ActivityOpenPanBindingImpl;
import com.pelberen.app.databinding.ActivityOrderDetailBindingImpl;
import com.pelberen.app.databinding.ActivityPhotoPreviewBindingImpl;
import com.pelberen.app.databinding.ActivityPrivacyBindingImpl;
import com.pelberen.app.databinding.ActivityQuotationDetailBindingImpl;
import com.pelberen.app.databinding.ActivityRegisterBindingImpl;
import com.pelberen.app.databinding.ActivityRegisterSuccessBindingImpl;
import com.pelberen.app.databinding.ActivitySetStopBindingImpl;
import com.pelberen.app.databinding.ActivitySettingBindingImpl;
import com.pelberen.app.databinding.ActivitySplashBindingImpl;
import com.pelberen.app.databinding.ActivityTradeGuideBindingImpl;
import com.pelberen.app.databinding.ActivityTradeQueryBindingImpl;
import com.pelberen.app.databinding.ActivityTransHistoryBindingImpl;
import com.pelberen.app.databinding.ActivityUpdateBankcardBindingImpl;
import com.pelberen.app.databinding.ActivityUpdateMt4BindingImpl;
import com.pelberen.app.databinding.ActivityUpdatePhoneBindingImpl;
import com.pelberen.app.databinding.ActivityUserinfoBindingImpl;
import com.pelberen.app.databinding.ActivityVideoPlayBindingImpl;
import com.pelberen.app.databinding.ActivityWithdrawNativeBindingImpl;
import com.pelberen.app.databinding.FragmentAddSelfChooseDataBindingImpl;
import com.pelberen.app.databinding.FragmentCalendarBindingImpl;
import com.pelberen.app.databinding.FragmentDataCenterBindingImpl;
import com.pelberen.app.databinding.FragmentFillEmailBindingImpl;
import com.pelberen.app.databinding.FragmentFillIdNumberBindingImpl;
import com.pelberen.app.databinding.FragmentHeldBindingImpl;
import com.pelberen.app.databinding.FragmentHomeNewBindingImpl;
import com.pelberen.app.databinding.FragmentInvestLearningTabBindingImpl;
import com.pelberen.app.databinding.FragmentMineBindingImpl;
import com.pelberen.app.databinding.FragmentNewsBindingImpl;
import com.pelberen.app.databinding.FragmentPendingBindingImpl;
import com.pelberen.app.databinding.FragmentPrivacyBindingImpl;
import com.pelberen.app.databinding.FragmentQuotationBindingImpl;
import com.pelberen.app.databinding.FragmentQuotationDataBindingImpl;
import com.pelberen.app.databinding.FragmentQuotationDataTabBindingImpl;
import com.pelberen.app.databinding.FragmentRvRefreshBindingImpl;
import com.pelberen.app.databinding.FragmentSelfChooseBindingImpl;
import com.pelberen.app.databinding.FragmentStrategyBindingImpl;
import com.pelberen.app.databinding.FragmentTouhangBindingImpl;
import com.pelberen.app.databinding.FragmentTouhangHistoryBindingImpl;
import com.pelberen.app.databinding.FragmentTouhangNowBindingImpl;
import com.pelberen.app.databinding.FragmentTouhangStatisticBindingImpl;
import com.pelberen.app.databinding.FragmentTradeAssetsBindingImpl;
import com.pelberen.app.databinding.FragmentTradeBindingImpl;
import com.pelberen.app.databinding.FragmentTradeCurrentPriceBindingImpl;
import com.pelberen.app.databinding.FragmentTradeHistoryAllBindingImpl;
import com.pelberen.app.databinding.FragmentTradeHistoryBindingImpl;
import com.pelberen.app.databinding.FragmentTradePendingBindingImpl;
import com.pelberen.app.databinding.FragmentUploadIdcardBindingImpl;
import com.pelberen.app.databinding.FragmentVideoCenterBindingImpl;
import com.pelberen.app.databinding.FragmentVideoDataBindingImpl;
import com.pelberen.app.databinding.HeaderAssetsBindingImpl;
import com.pelberen.app.databinding.HeaderHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper subclass whose lookups all read static tables; it declares no instance fields,
 * so every instance answers each call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 85 with no gaps, one per binding class, and each pairs with
   * one put in the static block and one switch case. They have meaning only inside this class,
   * after INTERNAL_LAYOUT_ID_LOOKUP has translated an R.layout ID into them. The value 0 is never
   * assigned, because getDataBinder treats 0 as "layout not registered here".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTANALYSE = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSAFETY = 2;

  private static final int LAYOUT_ACTIVITYACTIVITIES = 3;

  private static final int LAYOUT_ACTIVITYADDSELFCHOOSETAB = 4;

  private static final int LAYOUT_ACTIVITYANNOUNCEMENT = 5;

  private static final int LAYOUT_ACTIVITYANSWER = 6;

  private static final int LAYOUT_ACTIVITYASSETSDETAIL = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 8;

  private static final int LAYOUT_ACTIVITYCHOOSEWITHDRAWDEPOSIT = 9;

  private static final int LAYOUT_ACTIVITYDEPOSIT = 10;

  private static final int LAYOUT_ACTIVITYDEPOSITNATIVE = 11;

  private static final int LAYOUT_ACTIVITYEMAILSTEP1 = 12;

  private static final int LAYOUT_ACTIVITYEMAILSTEP2 = 13;

  private static final int LAYOUT_ACTIVITYFINGERLOGIN = 14;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 15;

  private static final int LAYOUT_ACTIVITYGESTURELOGIN = 16;

  private static final int LAYOUT_ACTIVITYGESTUREOPTION = 17;

  private static final int LAYOUT_ACTIVITYGESTURESET = 18;

  private static final int LAYOUT_ACTIVITYGUIDE = 19;

  private static final int LAYOUT_ACTIVITYH5 = 20;

  private static final int LAYOUT_ACTIVITYH5PRIVACY = 21;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 22;

  private static final int LAYOUT_ACTIVITYIDENTIFICATION = 23;

  private static final int LAYOUT_ACTIVITYIDENTIFYFAIL = 24;

  private static final int LAYOUT_ACTIVITYIDENTIFYSUCCESS = 25;

  private static final int LAYOUT_ACTIVITYINVESTLEARNING = 26;

  private static final int LAYOUT_ACTIVITYLOGIN = 27;

  private static final int LAYOUT_ACTIVITYMAIN = 28;

  private static final int LAYOUT_ACTIVITYMONEYFLOW = 29;

  private static final int LAYOUT_ACTIVITYMSG = 30;

  private static final int LAYOUT_ACTIVITYMSGLIST = 31;

  private static final int LAYOUT_ACTIVITYNEWS = 32;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 33;

  private static final int LAYOUT_ACTIVITYOPENPAN = 34;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 35;

  private static final int LAYOUT_ACTIVITYPHOTOPREVIEW = 36;

  private static final int LAYOUT_ACTIVITYPRIVACY = 37;

  private static final int LAYOUT_ACTIVITYQUOTATIONDETAIL = 38;

  private static final int LAYOUT_ACTIVITYREGISTER = 39;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 40;

  private static final int LAYOUT_ACTIVITYSETSTOP = 41;

  private static final int LAYOUT_ACTIVITYSETTING = 42;

  private static final int LAYOUT_ACTIVITYSPLASH = 43;

  private static final int LAYOUT_ACTIVITYTRADEGUIDE = 44;

  private static final int LAYOUT_ACTIVITYTRADEQUERY = 45;

  private static final int LAYOUT_ACTIVITYTRANSHISTORY = 46;

  private static final int LAYOUT_ACTIVITYUPDATEBANKCARD = 47;

  private static final int LAYOUT_ACTIVITYUPDATEMT4 = 48;

  private static final int LAYOUT_ACTIVITYUPDATEPHONE = 49;

  private static final int LAYOUT_ACTIVITYUSERINFO = 50;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 51;

  private static final int LAYOUT_ACTIVITYWITHDRAWNATIVE = 52;

  /**
   * Fragment layouts continue the numbering right after the last activity layout (52), so the
   * switch keeps reading one contiguous range from 53 onward.
   */
  private static final int LAYOUT_FRAGMENTADDSELFCHOOSEDATA = 53;

  private static final int LAYOUT_FRAGMENTCALENDAR = 54;

  private static final int LAYOUT_FRAGMENTDATACENTER = 55;

  private static final int LAYOUT_FRAGMENTFILLEMAIL = 56;

  private static final int LAYOUT_FRAGMENTFILLIDNUMBER = 57;

  private static final int LAYOUT_FRAGMENTHELD = 58;

  private static final int LAYOUT_FRAGMENTHOMENEW = 59;

  private static final int LAYOUT_FRAGMENTINVESTLEARNINGTAB = 60;

  private static final int LAYOUT_FRAGMENTMINE = 61;

  private static final int LAYOUT_FRAGMENTNEWS = 62;

  private static final int LAYOUT_FRAGMENTPENDING = 63;

  private static final int LAYOUT_FRAGMENTPRIVACY = 64;

  private static final int LAYOUT_FRAGMENTQUOTATION = 65;

  private static final int LAYOUT_FRAGMENTQUOTATIONDATA = 66;

  private static final int LAYOUT_FRAGMENTQUOTATIONDATATAB = 67;

  private static final int LAYOUT_FRAGMENTRVREFRESH = 68;

  private static final int LAYOUT_FRAGMENTSELFCHOOSE = 69;

  private static final int LAYOUT_FRAGMENTSTRATEGY = 70;

  private static final int LAYOUT_FRAGMENTTOUHANG = 71;

  private static final int LAYOUT_FRAGMENTTOUHANGHISTORY = 72;

  private static final int LAYOUT_FRAGMENTTOUHANGNOW = 73;

  private static final int LAYOUT_FRAGMENTTOUHANGSTATISTIC = 74;

  /**
   * FRAGMENTTRADE is 75 and FRAGMENTTRADEASSETS is 76, although the import list sorts TradeAssets
   * first. Only the pairing of each constant with its put call and its switch case matters, not
   * the order of the imports.
   */
  private static final int LAYOUT_FRAGMENTTRADE = 75;

  private static final int LAYOUT_FRAGMENTTRADEASSETS = 76;

  private static final int LAYOUT_FRAGMENTTRADECURRENTPRICE = 77;

  private static final int LAYOUT_FRAGMENTTRADEHISTORY = 78;

  private static final int LAYOUT_FRAGMENTTRADEHISTORYALL = 79;

  private static final int LAYOUT_FRAGMENTTRADEPENDING = 80;

  private static final int LAYOUT_FRAGMENTUPLOADIDCARD = 81;

  private static final int LAYOUT_FRAGMENTVIDEOCENTER = 82;

  private static final int LAYOUT_FRAGMENTVIDEODATA = 83;

  /**
   * The two header layouts close the range at 84 and 85. The value 85 is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP, so that table holds every entry without growing.
   */
  private static final int LAYOUT_HEADERASSETS = 84;

  private static final int LAYOUT_HEADERHOME = 85;

  /**
   * Translates R.layout resource IDs, which are arbitrary sparse integers, into the small local
   * numbers above. SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder
   * relies on that default to reject any layout that is not registered here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

  static {
    // The static block runs once, at class initialization, and fills all 85 entries before any
    // getDataBinder call can read the table. Adding a layout means adding a constant, a put here,
    // a switch case, and a tag entry in InnerLayoutIdLookup. Leaving out the put or the case makes
    // getDataBinder return null for that layout, and leaving out the tag entry makes getLayoutId
    // return 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_analyse, LAYOUT_ACTIVITYACCOUNTANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safety, LAYOUT_ACTIVITYACCOUNTSAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activities, LAYOUT_ACTIVITYACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_self_choose_tab, LAYOUT_ACTIVITYADDSELFCHOOSETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_announcement, LAYOUT_ACTIVITYANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assets_detail, LAYOUT_ACTIVITYASSETSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_withdraw_deposit, LAYOUT_ACTIVITYCHOOSEWITHDRAWDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit, LAYOUT_ACTIVITYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_native, LAYOUT_ACTIVITYDEPOSITNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_step1, LAYOUT_ACTIVITYEMAILSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_step2, LAYOUT_ACTIVITYEMAILSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finger_login, LAYOUT_ACTIVITYFINGERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gesture_login, LAYOUT_ACTIVITYGESTURELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gesture_option, LAYOUT_ACTIVITYGESTUREOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gesture_set, LAYOUT_ACTIVITYGESTURESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5, LAYOUT_ACTIVITYH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_privacy, LAYOUT_ACTIVITYH5PRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identification, LAYOUT_ACTIVITYIDENTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identify_fail, LAYOUT_ACTIVITYIDENTIFYFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identify_success, LAYOUT_ACTIVITYIDENTIFYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invest_learning, LAYOUT_ACTIVITYINVESTLEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_flow, LAYOUT_ACTIVITYMONEYFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg, LAYOUT_ACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_list, LAYOUT_ACTIVITYMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_pan, LAYOUT_ACTIVITYOPENPAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_preview, LAYOUT_ACTIVITYPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_detail, LAYOUT_ACTIVITYQUOTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_success, LAYOUT_ACTIVITYREGISTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_stop, LAYOUT_ACTIVITYSETSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_guide, LAYOUT_ACTIVITYTRADEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_query, LAYOUT_ACTIVITYTRADEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trans_history, LAYOUT_ACTIVITYTRANSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_bankcard, LAYOUT_ACTIVITYUPDATEBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_mt4, LAYOUT_ACTIVITYUPDATEMT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_phone, LAYOUT_ACTIVITYUPDATEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_native, LAYOUT_ACTIVITYWITHDRAWNATIVE);
    // Fragment resource IDs join the same table. The table does not distinguish activity, fragment
    // or header layouts; it maps only resource ID to local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_self_choose_data, LAYOUT_FRAGMENTADDSELFCHOOSEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_center, LAYOUT_FRAGMENTDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fill_email, LAYOUT_FRAGMENTFILLEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fill_id_number, LAYOUT_FRAGMENTFILLIDNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_held, LAYOUT_FRAGMENTHELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invest_learning_tab, LAYOUT_FRAGMENTINVESTLEARNINGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending, LAYOUT_FRAGMENTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotation, LAYOUT_FRAGMENTQUOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotation_data, LAYOUT_FRAGMENTQUOTATIONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotation_data_tab, LAYOUT_FRAGMENTQUOTATIONDATATAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rv_refresh, LAYOUT_FRAGMENTRVREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_choose, LAYOUT_FRAGMENTSELFCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_strategy, LAYOUT_FRAGMENTSTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touhang, LAYOUT_FRAGMENTTOUHANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touhang_history, LAYOUT_FRAGMENTTOUHANGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touhang_now, LAYOUT_FRAGMENTTOUHANGNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touhang_statistic, LAYOUT_FRAGMENTTOUHANGSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade, LAYOUT_FRAGMENTTRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_assets, LAYOUT_FRAGMENTTRADEASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_current_price, LAYOUT_FRAGMENTTRADECURRENTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_history, LAYOUT_FRAGMENTTRADEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_history_all, LAYOUT_FRAGMENTTRADEHISTORYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_pending, LAYOUT_FRAGMENTTRADEPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_idcard, LAYOUT_FRAGMENTUPLOADIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_center, LAYOUT_FRAGMENTVIDEOCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_data, LAYOUT_FRAGMENTVIDEODATA);
    // Header layouts are registered the same way and receive the last two local numbers, 84 and
    // 85.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_assets, LAYOUT_HEADERASSETS);
    // Last entry. If a resource ID were put twice, SparseIntArray.put would keep only the later
    // local number, so each R.layout key must appear once in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_home, LAYOUT_HEADERHOME);
  }

  /**
   * Builds the binding for a single root view in three steps: resource ID to local number through
   * INTERNAL_LAYOUT_ID_LOOKUP, then a tag check, then a switch that constructs the matching
   * *BindingImpl. It returns null when the layout ID is not in the table, which tells the caller
   * that this mapper has no binding for that layout. It throws when the layout is known but the
   * view carries a missing or mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login maps to 27 and R.layout.header_home maps to 85, while
    // an ID absent from the table yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero is the miss value, so only IDs registered in the static block reach the tag check. On a
    // miss the method goes straight to return null and never reads the view.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. It is compared with String.equals, so it must be a
      // String with exactly the expected text, and each case below accepts a single tag ending in
      // _0.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is a hard error rather than a miss, unlike the
      // unknown-layout path that returns null. The RuntimeException message does not name the
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: it compares the tag with one literal, constructs one
      // binding on a match, and otherwise throws IllegalArgumentException naming the layout and
      // the received tag. Each case ends in return or throw, so no case falls through into the
      // next.
      switch(localizedLayoutId) {
        // Local number 1. For R.layout.activity_account_analyse with a root tagged
        // "layout/activity_account_analyse_0", this returns a new
        // ActivityAccountAnalyseBindingImpl built from the given component and view. A new object
        // is created on every call; nothing is cached in this mapper.
        case  LAYOUT_ACTIVITYACCOUNTANALYSE: {
          // The literal comes first in the equals call, so a tag of some other type simply
          // compares false instead of raising; a null tag was already excluded above.
          if ("layout/activity_account_analyse_0".equals(tag)) {
            // The component and view are passed to the binding's constructor as they were
            // received; this method adds no state of its own.
            return new ActivityAccountAnalyseBindingImpl(component, view);
          }
          // A mismatch means the layout ID and the view's tag disagree, for example the
          // account_analyse resource ID passed with a root tagged
          // "layout/activity_account_safety_0". The message includes the received tag so that the
          // disagreement shows in the log.
          throw new IllegalArgumentException("The tag for activity_account_analyse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSAFETY: {
          // Case 2 repeats the pattern with its own literal. In each case the literal repeats the
          // layout's resource name between "layout/" and "_0", so every case can be checked
          // against its key in InnerLayoutIdLookup by eye.
          if ("layout/activity_account_safety_0".equals(tag)) {
            return new ActivityAccountSafetyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_safety is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVITIES: {
          if ("layout/activity_activities_0".equals(tag)) {
            return new ActivityActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSELFCHOOSETAB: {
          if ("layout/activity_add_self_choose_tab_0".equals(tag)) {
            return new ActivityAddSelfChooseTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_self_choose_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANNOUNCEMENT: {
          if ("layout/activity_announcement_0".equals(tag)) {
            return new ActivityAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWER: {
          if ("layout/activity_answer_0".equals(tag)) {
            return new ActivityAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSETSDETAIL: {
          if ("layout/activity_assets_detail_0".equals(tag)) {
            return new ActivityAssetsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assets_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ActivityChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEWITHDRAWDEPOSIT: {
          if ("layout/activity_choose_withdraw_deposit_0".equals(tag)) {
            return new ActivityChooseWithdrawDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_withdraw_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSIT: {
          if ("layout/activity_deposit_0".equals(tag)) {
            return new ActivityDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITNATIVE: {
          if ("layout/activity_deposit_native_0".equals(tag)) {
            return new ActivityDepositNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_native is invalid. Received: " + tag);
        }
        // This layout name itself ends in a digit, so the expected tag is
        // "layout/activity_email_step1_0". The step number is part of the name, and the trailing
        // _0 is the same suffix that every case in this switch uses.
        case  LAYOUT_ACTIVITYEMAILSTEP1: {
          if ("layout/activity_email_step1_0".equals(tag)) {
            return new ActivityEmailStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILSTEP2: {
          if ("layout/activity_email_step2_0".equals(tag)) {
            return new ActivityEmailStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINGERLOGIN: {
          if ("layout/activity_finger_login_0".equals(tag)) {
            return new ActivityFingerLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finger_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGESTURELOGIN: {
          if ("layout/activity_gesture_login_0".equals(tag)) {
            return new ActivityGestureLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gesture_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGESTUREOPTION: {
          if ("layout/activity_gesture_option_0".equals(tag)) {
            return new ActivityGestureOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gesture_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGESTURESET: {
          if ("layout/activity_gesture_set_0".equals(tag)) {
            return new ActivityGestureSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gesture_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        // activity_h5 and activity_h5_privacy (local 20 and 21) are separate layouts, and one name
        // is a prefix of the other. Dispatch has already happened on the resource ID and the tag
        // comparison is exact, so neither tag is accepted by the other's case.
        case  LAYOUT_ACTIVITYH5: {
          if ("layout/activity_h5_0".equals(tag)) {
            return new ActivityH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5PRIVACY: {
          if ("layout/activity_h5_privacy_0".equals(tag)) {
            return new ActivityH5PrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPCENTER: {
          if ("layout/activity_help_center_0".equals(tag)) {
            return new ActivityHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTIFICATION: {
          if ("layout/activity_identification_0".equals(tag)) {
            return new ActivityIdentificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTIFYFAIL: {
          if ("layout/activity_identify_fail_0".equals(tag)) {
            return new ActivityIdentifyFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identify_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTIFYSUCCESS: {
          if ("layout/activity_identify_success_0".equals(tag)) {
            return new ActivityIdentifySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identify_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVESTLEARNING: {
          if ("layout/activity_invest_learning_0".equals(tag)) {
            return new ActivityInvestLearningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invest_learning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYFLOW: {
          if ("layout/activity_money_flow_0".equals(tag)) {
            return new ActivityMoneyFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSG: {
          if ("layout/activity_msg_0".equals(tag)) {
            return new ActivityMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGLIST: {
          if ("layout/activity_msg_list_0".equals(tag)) {
            return new ActivityMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENPAN: {
          if ("layout/activity_open_pan_0".equals(tag)) {
            return new ActivityOpenPanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_pan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOPREVIEW: {
          if ("layout/activity_photo_preview_0".equals(tag)) {
            return new ActivityPhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUOTATIONDETAIL: {
          if ("layout/activity_quotation_detail_0".equals(tag)) {
            return new ActivityQuotationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
          if ("layout/activity_register_success_0".equals(tag)) {
            return new ActivityRegisterSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETSTOP: {
          if ("layout/activity_set_stop_0".equals(tag)) {
            return new ActivitySetStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRADEGUIDE: {
          if ("layout/activity_trade_guide_0".equals(tag)) {
            return new ActivityTradeGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trade_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRADEQUERY: {
          if ("layout/activity_trade_query_0".equals(tag)) {
            return new ActivityTradeQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trade_query is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSHISTORY: {
          if ("layout/activity_trans_history_0".equals(tag)) {
            return new ActivityTransHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trans_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEBANKCARD: {
          if ("layout/activity_update_bankcard_0".equals(tag)) {
            return new ActivityUpdateBankcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_bankcard is invalid. Received: " + tag);
        }
        // A digit inside the name follows the same rule: the tag must read
        // "layout/activity_update_mt4_0" exactly.
        case  LAYOUT_ACTIVITYUPDATEMT4: {
          if ("layout/activity_update_mt4_0".equals(tag)) {
            return new ActivityUpdateMt4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_mt4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPHONE: {
          if ("layout/activity_update_phone_0".equals(tag)) {
            return new ActivityUpdatePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWNATIVE: {
          if ("layout/activity_withdraw_native_0".equals(tag)) {
            return new ActivityWithdrawNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_native is invalid. Received: " + tag);
        }
        // First fragment case, local 53. Fragment layouts use the same tag form, "layout/<layout
        // name>_0", with the fragment_ prefix kept in the name.
        case  LAYOUT_FRAGMENTADDSELFCHOOSEDATA: {
          if ("layout/fragment_add_self_choose_data_0".equals(tag)) {
            return new FragmentAddSelfChooseDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_self_choose_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATACENTER: {
          if ("layout/fragment_data_center_0".equals(tag)) {
            return new FragmentDataCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILLEMAIL: {
          if ("layout/fragment_fill_email_0".equals(tag)) {
            return new FragmentFillEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fill_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILLIDNUMBER: {
          if ("layout/fragment_fill_id_number_0".equals(tag)) {
            return new FragmentFillIdNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fill_id_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELD: {
          if ("layout/fragment_held_0".equals(tag)) {
            return new FragmentHeldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_held is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVESTLEARNINGTAB: {
          if ("layout/fragment_invest_learning_tab_0".equals(tag)) {
            return new FragmentInvestLearningTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invest_learning_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPENDING: {
          if ("layout/fragment_pending_0".equals(tag)) {
            return new FragmentPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new FragmentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTATION: {
          if ("layout/fragment_quotation_0".equals(tag)) {
            return new FragmentQuotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quotation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTATIONDATA: {
          if ("layout/fragment_quotation_data_0".equals(tag)) {
            return new FragmentQuotationDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quotation_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTATIONDATATAB: {
          if ("layout/fragment_quotation_data_tab_0".equals(tag)) {
            return new FragmentQuotationDataTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quotation_data_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRVREFRESH: {
          if ("layout/fragment_rv_refresh_0".equals(tag)) {
            return new FragmentRvRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rv_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFCHOOSE: {
          if ("layout/fragment_self_choose_0".equals(tag)) {
            return new FragmentSelfChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTRATEGY: {
          if ("layout/fragment_strategy_0".equals(tag)) {
            return new FragmentStrategyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOUHANG: {
          if ("layout/fragment_touhang_0".equals(tag)) {
            return new FragmentTouhangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_touhang is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOUHANGHISTORY: {
          if ("layout/fragment_touhang_history_0".equals(tag)) {
            return new FragmentTouhangHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_touhang_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOUHANGNOW: {
          if ("layout/fragment_touhang_now_0".equals(tag)) {
            return new FragmentTouhangNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_touhang_now is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOUHANGSTATISTIC: {
          if ("layout/fragment_touhang_statistic_0".equals(tag)) {
            return new FragmentTouhangStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_touhang_statistic is invalid. Received: " + tag);
        }
        // Local 75. The names fragment_trade, fragment_trade_assets, fragment_trade_current_price,
        // fragment_trade_history and fragment_trade_pending share a stem. Because the switch
        // selects on the resource ID first and the tag check is exact equality, each of them
        // reaches and accepts only its own case.
        case  LAYOUT_FRAGMENTTRADE: {
          if ("layout/fragment_trade_0".equals(tag)) {
            return new FragmentTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADEASSETS: {
          if ("layout/fragment_trade_assets_0".equals(tag)) {
            return new FragmentTradeAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADECURRENTPRICE: {
          if ("layout/fragment_trade_current_price_0".equals(tag)) {
            return new FragmentTradeCurrentPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_current_price is invalid. Received: " + tag);
        }
        // fragment_trade_history (78) and fragment_trade_history_all (79) are distinct layouts
        // with distinct tags. A root tagged "layout/fragment_trade_history_all_0" passed with the
        // fragment_trade_history resource ID lands here and throws, because the tags differ.
        case  LAYOUT_FRAGMENTTRADEHISTORY: {
          if ("layout/fragment_trade_history_0".equals(tag)) {
            return new FragmentTradeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADEHISTORYALL: {
          if ("layout/fragment_trade_history_all_0".equals(tag)) {
            return new FragmentTradeHistoryAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_history_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADEPENDING: {
          if ("layout/fragment_trade_pending_0".equals(tag)) {
            return new FragmentTradePendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADIDCARD: {
          if ("layout/fragment_upload_idcard_0".equals(tag)) {
            return new FragmentUploadIdcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_idcard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCENTER: {
          if ("layout/fragment_video_center_0".equals(tag)) {
            return new FragmentVideoCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODATA: {
          if ("layout/fragment_video_data_0".equals(tag)) {
            return new FragmentVideoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_data is invalid. Received: " + tag);
        }
        // Header layouts are bound through the same path as activity and fragment roots. Beyond
        // the name in the tag, the mapper draws no distinction between kinds of layout.
        case  LAYOUT_HEADERASSETS: {
          if ("layout/header_assets_0".equals(tag)) {
            return new HeaderAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_assets is invalid. Received: " + tag);
        }
        // Local 85, the last case. There is no default branch, and none is reached: the lookup
        // table only ever yields 0 or a number from 1 to 85, and each of those numbers has a case.
        case  LAYOUT_HEADERHOME: {
          if ("layout/header_home_0".equals(tag)) {
            return new HeaderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource ID had no entry in INTERNAL_LAYOUT_ID_LOOKUP, because every
    // case in the switch either returns or throws.
    return null;
  }

  /**
   * Variant of getDataBinder that takes an array of root views. It returns null for a null or
   * empty array and for any layout ID not in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The emptiness check comes before views[0] is read, so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: a miss yields 0, and the method then returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view is untagged throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still reaches return
      // null. None of the 85 layouts here gets a binding through the multi-view path.
      switch(localizedLayoutId) {
      }
    }
    // The only outcomes of this method are therefore null or the RuntimeException thrown above for
    // an untagged first view.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource ID, the inverse of the tag
   * check in getDataBinder. It returns 0 both for a null tag and for any tag that is not listed,
   * so 0 is the not-found value here as well.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means InnerLayoutIdLookup is not touched, and so not initialized,
    // when the tag is null.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer,
    // so the 85-entry map is built on the first getLayoutId call rather than when this class
    // loads. For example, "layout/fragment_mine_0" returns R.layout.fragment_mine.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the ternary substitutes 0 for a
    // missing tag. A tag with another suffix, such as "layout/fragment_mine_1", is not in the map
    // and also gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local binding-variable index into its name by reading InnerBrLookup. Index 0 gives
   * "_all" and index 1 gives "context". Any other index, negatives included, returns null, because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call initializes InnerBrLookup and builds its two-entry
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns further mappers for the caller to consult alongside this one. The result holds exactly
   * one element, the DataBinderMapperImpl from androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below. A new list and a new mapper instance are
    // created on every call, so changing a returned list does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the dependency class has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the binding-variable name table. As a separate static nested class, its table
   * is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Keys are local indices starting at 0 and values are variable names; capacity 2 matches the
     * two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      // Index 1 resolves to "context". There are no further entries, so convertBrIdToString
      // returns null for index 2 and above.
      sKeys.put(1, "context");
    }
  }

  /**
   * Holder for the tag-to-resource-ID map used by getLayoutId, initialized lazily in the same way
   * as InnerBrLookup: its static initializer runs only when sKeys is first accessed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 85 equals the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(85);

    static {
      // Each key is the exact tag string that getDataBinder compares against, and each value is
      // the layout resource ID whose case expects that tag, so feeding getLayoutId(tag) back into
      // getDataBinder selects the same case. For example, "layout/activity_account_analyse_0" maps
      // to R.layout.activity_account_analyse, which INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
      sKeys.put("layout/activity_account_analyse_0", R.layout.activity_account_analyse);
      sKeys.put("layout/activity_account_safety_0", R.layout.activity_account_safety);
      sKeys.put("layout/activity_activities_0", R.layout.activity_activities);
      sKeys.put("layout/activity_add_self_choose_tab_0", R.layout.activity_add_self_choose_tab);
      sKeys.put("layout/activity_announcement_0", R.layout.activity_announcement);
      sKeys.put("layout/activity_answer_0", R.layout.activity_answer);
      sKeys.put("layout/activity_assets_detail_0", R.layout.activity_assets_detail);
      sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      sKeys.put("layout/activity_choose_withdraw_deposit_0", R.layout.activity_choose_withdraw_deposit);
      sKeys.put("layout/activity_deposit_0", R.layout.activity_deposit);
      sKeys.put("layout/activity_deposit_native_0", R.layout.activity_deposit_native);
      sKeys.put("layout/activity_email_step1_0", R.layout.activity_email_step1);
      sKeys.put("layout/activity_email_step2_0", R.layout.activity_email_step2);
      sKeys.put("layout/activity_finger_login_0", R.layout.activity_finger_login);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_gesture_login_0", R.layout.activity_gesture_login);
      sKeys.put("layout/activity_gesture_option_0", R.layout.activity_gesture_option);
      sKeys.put("layout/activity_gesture_set_0", R.layout.activity_gesture_set);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_h5_0", R.layout.activity_h5);
      sKeys.put("layout/activity_h5_privacy_0", R.layout.activity_h5_privacy);
      sKeys.put("layout/activity_help_center_0", R.layout.activity_help_center);
      sKeys.put("layout/activity_identification_0", R.layout.activity_identification);
      sKeys.put("layout/activity_identify_fail_0", R.layout.activity_identify_fail);
      sKeys.put("layout/activity_identify_success_0", R.layout.activity_identify_success);
      sKeys.put("layout/activity_invest_learning_0", R.layout.activity_invest_learning);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_money_flow_0", R.layout.activity_money_flow);
      sKeys.put("layout/activity_msg_0", R.layout.activity_msg);
      sKeys.put("layout/activity_msg_list_0", R.layout.activity_msg_list);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_open_pan_0", R.layout.activity_open_pan);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_photo_preview_0", R.layout.activity_photo_preview);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_quotation_detail_0", R.layout.activity_quotation_detail);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_success_0", R.layout.activity_register_success);
      sKeys.put("layout/activity_set_stop_0", R.layout.activity_set_stop);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_trade_guide_0", R.layout.activity_trade_guide);
      sKeys.put("layout/activity_trade_query_0", R.layout.activity_trade_query);
      sKeys.put("layout/activity_trans_history_0", R.layout.activity_trans_history);
      sKeys.put("layout/activity_update_bankcard_0", R.layout.activity_update_bankcard);
      sKeys.put("layout/activity_update_mt4_0", R.layout.activity_update_mt4);
      sKeys.put("layout/activity_update_phone_0", R.layout.activity_update_phone);
      sKeys.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/activity_withdraw_native_0", R.layout.activity_withdraw_native);
      sKeys.put("layout/fragment_add_self_choose_data_0", R.layout.fragment_add_self_choose_data);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_data_center_0", R.layout.fragment_data_center);
      sKeys.put("layout/fragment_fill_email_0", R.layout.fragment_fill_email);
      sKeys.put("layout/fragment_fill_id_number_0", R.layout.fragment_fill_id_number);
      sKeys.put("layout/fragment_held_0", R.layout.fragment_held);
      sKeys.put("layout/fragment_home_new_0", R.layout.fragment_home_new);
      sKeys.put("layout/fragment_invest_learning_tab_0", R.layout.fragment_invest_learning_tab);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_pending_0", R.layout.fragment_pending);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      sKeys.put("layout/fragment_quotation_0", R.layout.fragment_quotation);
      sKeys.put("layout/fragment_quotation_data_0", R.layout.fragment_quotation_data);
      sKeys.put("layout/fragment_quotation_data_tab_0", R.layout.fragment_quotation_data_tab);
      sKeys.put("layout/fragment_rv_refresh_0", R.layout.fragment_rv_refresh);
      sKeys.put("layout/fragment_self_choose_0", R.layout.fragment_self_choose);
      sKeys.put("layout/fragment_strategy_0", R.layout.fragment_strategy);
      sKeys.put("layout/fragment_touhang_0", R.layout.fragment_touhang);
      sKeys.put("layout/fragment_touhang_history_0", R.layout.fragment_touhang_history);
      sKeys.put("layout/fragment_touhang_now_0", R.layout.fragment_touhang_now);
      sKeys.put("layout/fragment_touhang_statistic_0", R.layout.fragment_touhang_statistic);
      sKeys.put("layout/fragment_trade_0", R.layout.fragment_trade);
      sKeys.put("layout/fragment_trade_assets_0", R.layout.fragment_trade_assets);
      sKeys.put("layout/fragment_trade_current_price_0", R.layout.fragment_trade_current_price);
      sKeys.put("layout/fragment_trade_history_0", R.layout.fragment_trade_history);
      sKeys.put("layout/fragment_trade_history_all_0", R.layout.fragment_trade_history_all);
      sKeys.put("layout/fragment_trade_pending_0", R.layout.fragment_trade_pending);
      sKeys.put("layout/fragment_upload_idcard_0", R.layout.fragment_upload_idcard);
      sKeys.put("layout/fragment_video_center_0", R.layout.fragment_video_center);
      sKeys.put("layout/fragment_video_data_0", R.layout.fragment_video_data);
      sKeys.put("layout/header_assets_0", R.layout.header_assets);
      // Last of the 85 keys. If a tag string were put twice, HashMap.put would keep only the later
      // resource ID, so each tag must be unique here just as each resource ID is unique in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/header_home_0", R.layout.header_home);
    }
  }
}
