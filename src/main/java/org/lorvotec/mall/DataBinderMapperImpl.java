/*
 * Maps Android layout resource ids and root-view tags to the binding classes that wrap those
 * layouts, for the data binding library. A caller passes a layout id to getDataBinder, which
 * translates it through INTERNAL_LAYOUT_ID_LOOKUP into a small local number, checks the root
 * view's tag against the one expected string for that layout, and constructs the matching binding.
 * getLayoutId runs the other way, turning a tag string into the layout resource id, and
 * convertBrIdToString turns a numeric bindable-property id into its name. All lookup tables are
 * static and filled once in static initializers, so every instance shares them and needs no setup
 * call.
 */
package org.lorvotec.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.lorvotec.mall.databinding.ActivityBaseBindingImpl;
import org.lorvotec.mall.databinding.ActivityBenefitBindingImpl;
import org.lorvotec.mall.databinding.ActivityDaySearchBindingImpl;
import org.lorvotec.mall.databinding.ActivityDetail2BindingImpl;
import org.lorvotec.mall.databinding.ActivityNewOrderDetailBindingImpl;
import org.lorvotec.mall.databinding.ActivityRecommend2BindingImpl;
import org.lorvotec.mall.databinding.ActivityShopDetailBindingImpl;
import org.lorvotec.mall.databinding.DialogDesignerWorkIncomeBindingImpl;
import org.lorvotec.mall.databinding.DialogPayPasswordBindingImpl;
import org.lorvotec.mall.databinding.DialogShareBindingImpl;
import org.lorvotec.mall.databinding.FragmentAboutUsBindingImpl;
import org.lorvotec.mall.databinding.FragmentBaseBindingImpl;
import org.lorvotec.mall.databinding.FragmentCommonImageViewerBindingImpl;
import org.lorvotec.mall.databinding.FragmentDesignerHomepageBindingImpl;
import org.lorvotec.mall.databinding.FragmentDetail2BindingImpl;
import org.lorvotec.mall.databinding.FragmentEmptyTipBindingImpl;
import org.lorvotec.mall.databinding.FragmentHomeBindingImpl;
import org.lorvotec.mall.databinding.FragmentHomeUserBindingImpl;
import org.lorvotec.mall.databinding.FragmentIntegralDetailBindingImpl;
import org.lorvotec.mall.databinding.FragmentKindDetailBindingImpl;
import org.lorvotec.mall.databinding.FragmentMessageEntranceBindingImpl;
import org.lorvotec.mall.databinding.FragmentMyDesignBindingImpl;
import org.lorvotec.mall.databinding.FragmentMyIncomeBindingImpl;
import org.lorvotec.mall.databinding.FragmentNewHomeDreamBindingImpl;
import org.lorvotec.mall.databinding.FragmentNewHomeDreamCitySubBindingImpl;
import org.lorvotec.mall.databinding.FragmentNotificationBindingImpl;
import org.lorvotec.mall.databinding.FragmentPayPwdSettingBindingImpl;
import org.lorvotec.mall.databinding.FragmentProductDetailSubBindingImpl;
import org.lorvotec.mall.databinding.FragmentPublishDiyBindingImpl;
import org.lorvotec.mall.databinding.FragmentShanxinzhiBindingImpl;
import org.lorvotec.mall.databinding.FragmentShanxinzhiGivingBindingImpl;
import org.lorvotec.mall.databinding.FragmentShopDetailBindingImpl;
import org.lorvotec.mall.databinding.FragmentWithdrawBindingImpl;
import org.lorvotec.mall.databinding.HeaderHomeFragmentBindingImpl;

/**
 * Mapper for the 34 layouts of this package; collectDependencies hands back one more mapper for
 * ids these tables do not hold.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 34 without gaps; none is 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYBENEFIT = 2;

  private static final int LAYOUT_ACTIVITYDAYSEARCH = 3;

  private static final int LAYOUT_ACTIVITYDETAIL2 = 4;

  private static final int LAYOUT_ACTIVITYNEWORDERDETAIL = 5;

  private static final int LAYOUT_ACTIVITYRECOMMEND2 = 6;

  private static final int LAYOUT_ACTIVITYSHOPDETAIL = 7;

  private static final int LAYOUT_DIALOGDESIGNERWORKINCOME = 8;

  private static final int LAYOUT_DIALOGPAYPASSWORD = 9;

  private static final int LAYOUT_DIALOGSHARE = 10;

  private static final int LAYOUT_FRAGMENTABOUTUS = 11;

  private static final int LAYOUT_FRAGMENTBASE = 12;

  private static final int LAYOUT_FRAGMENTCOMMONIMAGEVIEWER = 13;

  private static final int LAYOUT_FRAGMENTDESIGNERHOMEPAGE = 14;

  private static final int LAYOUT_FRAGMENTDETAIL2 = 15;

  private static final int LAYOUT_FRAGMENTEMPTYTIP = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTHOMEUSER = 18;

  private static final int LAYOUT_FRAGMENTINTEGRALDETAIL = 19;

  private static final int LAYOUT_FRAGMENTKINDDETAIL = 20;

  private static final int LAYOUT_FRAGMENTMESSAGEENTRANCE = 21;

  private static final int LAYOUT_FRAGMENTMYDESIGN = 22;

  private static final int LAYOUT_FRAGMENTMYINCOME = 23;

  private static final int LAYOUT_FRAGMENTNEWHOMEDREAM = 24;

  private static final int LAYOUT_FRAGMENTNEWHOMEDREAMCITYSUB = 25;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 26;

  private static final int LAYOUT_FRAGMENTPAYPWDSETTING = 27;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSUB = 28;

  private static final int LAYOUT_FRAGMENTPUBLISHDIY = 29;

  private static final int LAYOUT_FRAGMENTSHANXINZHI = 30;

  private static final int LAYOUT_FRAGMENTSHANXINZHIGIVING = 31;

  private static final int LAYOUT_FRAGMENTSHOPDETAIL = 32;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 33;

  /**
   * Highest local number; it matches the 34 entries put into both lookup tables and the capacity
   * hints they are created with.
   */
  private static final int LAYOUT_HEADERHOMEFRAGMENT = 34;

  /**
   * Translates platform layout resource ids, which are large and sparse, into the dense local
   * numbers 1 to 34 used as switch cases in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs an R.layout constant with its local number; a layout added here also needs a
    // switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or binding it throws or
    // returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.activity_benefit, LAYOUT_ACTIVITYBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.activity_day_search, LAYOUT_ACTIVITYDAYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.activity_detail_2, LAYOUT_ACTIVITYDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.activity_new_order_detail, LAYOUT_ACTIVITYNEWORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.activity_recommend2, LAYOUT_ACTIVITYRECOMMEND2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.activity_shop_detail, LAYOUT_ACTIVITYSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.dialog_designer_work_income, LAYOUT_DIALOGDESIGNERWORKINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.dialog_pay_password, LAYOUT_DIALOGPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_common_image_viewer, LAYOUT_FRAGMENTCOMMONIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_designer_homepage, LAYOUT_FRAGMENTDESIGNERHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_detail_2, LAYOUT_FRAGMENTDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_empty_tip, LAYOUT_FRAGMENTEMPTYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_home_user, LAYOUT_FRAGMENTHOMEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_integral_detail, LAYOUT_FRAGMENTINTEGRALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_kind_detail, LAYOUT_FRAGMENTKINDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_message_entrance, LAYOUT_FRAGMENTMESSAGEENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_my_design, LAYOUT_FRAGMENTMYDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_my_income, LAYOUT_FRAGMENTMYINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_new_home_dream, LAYOUT_FRAGMENTNEWHOMEDREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_new_home_dream_city_sub, LAYOUT_FRAGMENTNEWHOMEDREAMCITYSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_pay_pwd_setting, LAYOUT_FRAGMENTPAYPWDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_product_detail_sub, LAYOUT_FRAGMENTPRODUCTDETAILSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_publish_diy, LAYOUT_FRAGMENTPUBLISHDIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_shanxinzhi, LAYOUT_FRAGMENTSHANXINZHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_shanxinzhi_giving, LAYOUT_FRAGMENTSHANXINZHIGIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_shop_detail, LAYOUT_FRAGMENTSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.lorvotec.mall.R.layout.header_home_fragment, LAYOUT_HEADERHOMEFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.fragment_home maps to
   * 17, the view's tag "layout/fragment_home_0" passes the check, and a FragmentHomeBindingImpl is
   * returned; an id that is not in the table yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so ids of layouts outside this table
    // come back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local number names a known layout; for 0 the method skips every check and
    // returns null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts may carry no
      // tag at all.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a RuntimeException, before the
      // tag is compared with any expected string.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; equals is called on the literal, so a tag of any
      // type other than an equal String falls through to the IllegalArgumentException of that
      // case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // The tag must match "layout/activity_base_0" exactly; a different string, such as that
          // of another layout, is rejected below rather than bound to the wrong class.
          if("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          // Thrown for a tagged view whose tag does not belong to activity_base; the message
          // carries the received tag to show which layout was actually inflated.
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBENEFIT: {
          if("layout/activity_benefit_0".equals(tag)) {
            return new ActivityBenefitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_benefit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYSEARCH: {
          if("layout/activity_day_search_0".equals(tag)) {
            return new ActivityDaySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_day_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL2: {
          if("layout/activity_detail_2_0".equals(tag)) {
            return new ActivityDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWORDERDETAIL: {
          if("layout/activity_new_order_detail_0".equals(tag)) {
            return new ActivityNewOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMEND2: {
          if("layout/activity_recommend2_0".equals(tag)) {
            return new ActivityRecommend2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPDETAIL: {
          if("layout/activity_shop_detail_0".equals(tag)) {
            return new ActivityShopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDESIGNERWORKINCOME: {
          if("layout/dialog_designer_work_income_0".equals(tag)) {
            return new DialogDesignerWorkIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_designer_work_income is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYPASSWORD: {
          if("layout/dialog_pay_password_0".equals(tag)) {
            return new DialogPayPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if("layout/dialog_share_0".equals(tag)) {
            // Every case follows the same pattern: the binding receives the component and view
            // unchanged, and the tag string is the one InnerLayoutIdLookup maps back to the same
            // layout.
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASE: {
          if("layout/fragment_base_0".equals(tag)) {
            return new FragmentBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONIMAGEVIEWER: {
          if("layout/fragment_common_image_viewer_0".equals(tag)) {
            return new FragmentCommonImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESIGNERHOMEPAGE: {
          if("layout/fragment_designer_homepage_0".equals(tag)) {
            return new FragmentDesignerHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_designer_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAIL2: {
          if("layout/fragment_detail_2_0".equals(tag)) {
            return new FragmentDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTYTIP: {
          if("layout/fragment_empty_tip_0".equals(tag)) {
            return new FragmentEmptyTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEUSER: {
          if("layout/fragment_home_user_0".equals(tag)) {
            return new FragmentHomeUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRALDETAIL: {
          if("layout/fragment_integral_detail_0".equals(tag)) {
            return new FragmentIntegralDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integral_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKINDDETAIL: {
          if("layout/fragment_kind_detail_0".equals(tag)) {
            return new FragmentKindDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kind_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEENTRANCE: {
          if("layout/fragment_message_entrance_0".equals(tag)) {
            return new FragmentMessageEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYDESIGN: {
          if("layout/fragment_my_design_0".equals(tag)) {
            return new FragmentMyDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_design is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINCOME: {
          if("layout/fragment_my_income_0".equals(tag)) {
            return new FragmentMyIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWHOMEDREAM: {
          if("layout/fragment_new_home_dream_0".equals(tag)) {
            return new FragmentNewHomeDreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home_dream is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWHOMEDREAMCITYSUB: {
          if("layout/fragment_new_home_dream_city_sub_0".equals(tag)) {
            return new FragmentNewHomeDreamCitySubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home_dream_city_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYPWDSETTING: {
          if("layout/fragment_pay_pwd_setting_0".equals(tag)) {
            return new FragmentPayPwdSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_pwd_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAILSUB: {
          if("layout/fragment_product_detail_sub_0".equals(tag)) {
            return new FragmentProductDetailSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUBLISHDIY: {
          if("layout/fragment_publish_diy_0".equals(tag)) {
            return new FragmentPublishDiyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publish_diy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHANXINZHI: {
          if("layout/fragment_shanxinzhi_0".equals(tag)) {
            return new FragmentShanxinzhiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shanxinzhi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHANXINZHIGIVING: {
          if("layout/fragment_shanxinzhi_giving_0".equals(tag)) {
            return new FragmentShanxinzhiGivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shanxinzhi_giving is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPDETAIL: {
          if("layout/fragment_shop_detail_0".equals(tag)) {
            return new FragmentShopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        // Last case; the switch covers all 34 local numbers, and since each case returns or
        // throws, none falls through to the next.
        case  LAYOUT_HEADERHOMEFRAGMENT: {
          if("layout/header_home_fragment_0".equals(tag)) {
            return new HeaderHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_home_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found in INTERNAL_LAYOUT_ID_LOOKUP; a known id never
    // gets here.
    return null;
  }

  /**
   * Variant for layouts whose content is split over several root views; views[0] is the one whose
   * tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view variant, with 0 meaning the layout is not in this
    // mapper's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; for a known layout a missing tag throws, just as in the
      // single-view variant.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // With a non-null tag, or an unknown layout, the result is null, since no case here constructs
    // a binding.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: given "layout/dialog_share_0" it returns
   * R.layout.dialog_share, and that id then maps to local number 10 in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without a map lookup.
    if (tag == null) {
      return 0;
    }
    // The boxed result is null for any tag string not in the map, for example a tag with another
    // suffix than "_0".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is returned for unknown tags, the same value SparseIntArray uses for a missing key, so a
    // caller can test for 0 in both directions.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a numeric bindable-property id to its name; for example 10 gives "balance" and 0
   * gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so an id outside 0 to 26 yields null instead
    // of throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list holds one mapper, from the library's base adapters package, so the caller can query
   * it as well for ids and tags this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call; this method keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property names for convertBrIdToString; the nested class initializes its table only
   * when that method first reads it.
   */
  private static class InnerBrLookup {
    /**
     * 28 is a capacity hint; 27 keys, 0 through 26, are put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 is the name "_all"; the remaining ids each map to one property name, and their order
      // carries no meaning beyond the numbers.
      sKeys.put(0, "_all");
      sKeys.put(1, "unreadMsgCount");
      sKeys.put(2, "userInfo");
      sKeys.put(3, "clickHandler");
      sKeys.put(4, "userCertificationInfo");
      sKeys.put(5, "restTip");
      sKeys.put(6, "designerInfo");
      sKeys.put(7, "resetMode");
      sKeys.put(8, "maxWithdrawAmount");
      sKeys.put(9, "levelIconMap");
      sKeys.put(10, "balance");
      sKeys.put(11, "dialogTip");
      sKeys.put(12, "iconUrl");
      sKeys.put(13, "dreamDetailBean");
      sKeys.put(14, "withdrawAmount");
      sKeys.put(15, "dreamCityResponse");
      sKeys.put(16, "shopInfo");
      sKeys.put(17, "myInviteMemberDto");
      sKeys.put(18, "isDiyProduct");
      sKeys.put(19, "designerLevelIconMap");
      sKeys.put(20, "productDetailInfo");
      sKeys.put(21, "incomeBean");
      sKeys.put(22, "designDetail");
      sKeys.put(23, "myIncomeBean");
      // Names keep their exact case, so "OrderDetail" and "DaySearchBean" start with capitals
      // unlike the rest; callers comparing names must match case.
      sKeys.put(24, "OrderDetail");
      sKeys.put(25, "DaySearchBean");
      sKeys.put(26, "editMode");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId, loaded the first time that method reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 34 is an initial capacity hint for the 34 tags added below, not a limit on their number.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each tag string here equals the literal that getDataBinder accepts for the same layout, so
      // a tag resolved here always passes that layout's tag check.
      sKeys.put("layout/activity_base_0", org.lorvotec.mall.R.layout.activity_base);
      sKeys.put("layout/activity_benefit_0", org.lorvotec.mall.R.layout.activity_benefit);
      sKeys.put("layout/activity_day_search_0", org.lorvotec.mall.R.layout.activity_day_search);
      sKeys.put("layout/activity_detail_2_0", org.lorvotec.mall.R.layout.activity_detail_2);
      sKeys.put("layout/activity_new_order_detail_0", org.lorvotec.mall.R.layout.activity_new_order_detail);
      sKeys.put("layout/activity_recommend2_0", org.lorvotec.mall.R.layout.activity_recommend2);
      sKeys.put("layout/activity_shop_detail_0", org.lorvotec.mall.R.layout.activity_shop_detail);
      sKeys.put("layout/dialog_designer_work_income_0", org.lorvotec.mall.R.layout.dialog_designer_work_income);
      sKeys.put("layout/dialog_pay_password_0", org.lorvotec.mall.R.layout.dialog_pay_password);
      sKeys.put("layout/dialog_share_0", org.lorvotec.mall.R.layout.dialog_share);
      sKeys.put("layout/fragment_about_us_0", org.lorvotec.mall.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_base_0", org.lorvotec.mall.R.layout.fragment_base);
      sKeys.put("layout/fragment_common_image_viewer_0", org.lorvotec.mall.R.layout.fragment_common_image_viewer);
      sKeys.put("layout/fragment_designer_homepage_0", org.lorvotec.mall.R.layout.fragment_designer_homepage);
      sKeys.put("layout/fragment_detail_2_0", org.lorvotec.mall.R.layout.fragment_detail_2);
      sKeys.put("layout/fragment_empty_tip_0", org.lorvotec.mall.R.layout.fragment_empty_tip);
      sKeys.put("layout/fragment_home_0", org.lorvotec.mall.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_user_0", org.lorvotec.mall.R.layout.fragment_home_user);
      sKeys.put("layout/fragment_integral_detail_0", org.lorvotec.mall.R.layout.fragment_integral_detail);
      sKeys.put("layout/fragment_kind_detail_0", org.lorvotec.mall.R.layout.fragment_kind_detail);
      sKeys.put("layout/fragment_message_entrance_0", org.lorvotec.mall.R.layout.fragment_message_entrance);
      sKeys.put("layout/fragment_my_design_0", org.lorvotec.mall.R.layout.fragment_my_design);
      sKeys.put("layout/fragment_my_income_0", org.lorvotec.mall.R.layout.fragment_my_income);
      sKeys.put("layout/fragment_new_home_dream_0", org.lorvotec.mall.R.layout.fragment_new_home_dream);
      sKeys.put("layout/fragment_new_home_dream_city_sub_0", org.lorvotec.mall.R.layout.fragment_new_home_dream_city_sub);
      sKeys.put("layout/fragment_notification_0", org.lorvotec.mall.R.layout.fragment_notification);
      sKeys.put("layout/fragment_pay_pwd_setting_0", org.lorvotec.mall.R.layout.fragment_pay_pwd_setting);
      sKeys.put("layout/fragment_product_detail_sub_0", org.lorvotec.mall.R.layout.fragment_product_detail_sub);
      sKeys.put("layout/fragment_publish_diy_0", org.lorvotec.mall.R.layout.fragment_publish_diy);
      sKeys.put("layout/fragment_shanxinzhi_0", org.lorvotec.mall.R.layout.fragment_shanxinzhi);
      sKeys.put("layout/fragment_shanxinzhi_giving_0", org.lorvotec.mall.R.layout.fragment_shanxinzhi_giving);
      sKeys.put("layout/fragment_shop_detail_0", org.lorvotec.mall.R.layout.fragment_shop_detail);
      sKeys.put("layout/fragment_withdraw_0", org.lorvotec.mall.R.layout.fragment_withdraw);
      // Last of the 34 tags; a layout added to INTERNAL_LAYOUT_ID_LOOKUP also needs a tag here, or
      // getLayoutId returns 0 for it.
      sKeys.put("layout/header_home_fragment_0", org.lorvotec.mall.R.layout.header_home_fragment);
    }
  }
}
