/*
 * Hosts the dream-city home screen: a search box, four category tabs bound to a pager of
 * sub-fragments, and a popup for starting a new post. afterViewCreated() wires the title buttons,
 * the publish popup, the tabs with the pager, and the search box. Search text goes out on the
 * LiveDataBus key "onDreamSearchConfirm". Switching pages posts the new type on
 * "onDreamDetailFragmentChange", and this fragment also listens on that key to clear the search
 * box. The tab strip and the pager select each other, so either one can drive the page.
 */
package org.lorvotec.mall.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.annotation.DreamCityType;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.bean.CustomRankTabEntity;
import org.lorvotec.mall.callback.OnReturnKeyListener;
import org.lorvotec.mall.databinding.FragmentNewHomeDreamBinding;
import org.lorvotec.mall.ui.BaseBindingFragment;
import org.lorvotec.mall.ui.activity.DreamPersonalCenterActivity;
import org.lorvotec.mall.ui.activity.PublishDreamActivity;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.ScreenUtil;

public class NewHomeDreamCityFragment extends BaseBindingFragment<FragmentNewHomeDreamBinding> {
  /**
   * Last search text posted, used to drop a repeated submission of the same query.
   */
  private String mLastInput = "";
  /**
   * Kept as the current page index plus one by onPageSelected, and also written by the pager
   * adapter when it builds pages.
   */
  private int dreamType = DreamCityType.LITTLE_WISH;
  private ProductViewModel productViewModel;
  private String[] tabLayoutTitles = new String[]{"小心愿", "创业梦想", "求助", "圆梦专区"};
  private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
  @Override
  protected void afterViewCreated(View view) {
    productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
    initTitle();
    initPublishPop();
    initClassTabLayout();
    initEdit();

  }

  /**
   * Created in initPublishPop(); the publish button checks it for null before showing it.
   */
  private PopupWindow mPublishPop;

  /**
   * Each of the three options opens the publish screen for its type with 0 as the last argument,
   * then closes the popup.
   */
  private void initPublishPop() {
    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_popup_create_dream, null);
    mPublishPop = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    mPublishPop.setAnimationStyle(R.style.InputDialogStyle);
    mPublishPop.setFocusable(true);
    mPublishPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    mPublishPop.setOutsideTouchable(true);
    TextView tv_publish_wish = contentView.findViewById(R.id.tv_publish_wish);
    TextView tv_publish_business = contentView.findViewById(R.id.tv_publish_business);
    TextView tv_publish_help = contentView.findViewById(R.id.tv_publish_help);

    tv_publish_wish.setOnClickListener(v -> {
      PublishDreamActivity.start(getActivity(),DreamCityType.LITTLE_WISH,0);
      mPublishPop.dismiss();
    });
    tv_publish_business.setOnClickListener(v -> {
      PublishDreamActivity.start(getActivity(),DreamCityType.BUSINESS_DREAM,0);
      mPublishPop.dismiss();
    });
    tv_publish_help.setOnClickListener(v -> {
      PublishDreamActivity.start(getActivity(),DreamCityType.HELP,0);
      mPublishPop.dismiss();
    });


  }

  private void initTitle() {

    dataBinding.ivDreamPersonal.setOnClickListener(v -> {
      // Passes the current page index plus one, the same offset onPageSelected applies to
      // dreamType.
      DreamPersonalCenterActivity.start(getActivity(),dataBinding.viewpager.getCurrentItem() + 1);
    });
    dataBinding.ivDreamPublish.setOnClickListener(v -> {
      if(null!= mPublishPop) {
        // The x offset moves the popup left by its content width, less 30dp; e.g. a 200px popup at
        // 3x density gives -200 + 90 = -110.
        mPublishPop.showAsDropDown(dataBinding.ivDreamPublish, -mPublishPop.getContentView().getWidth() + ScreenUtil.dp2px(getActivity(),30), 0);
      }
    });
  }



  private void initEdit() {
    dataBinding.iedtHomeDream.setBackgroundColorAndRadius(Color.WHITE, 60);
    // On the return key the keyboard is hidden and null input becomes "", so the equality check
    // below never sees null.
    dataBinding.iedtHomeDream.setOnReturnKeyListener(new OnReturnKeyListener() {

              @Override
              public void onInput(View v, String key) {
                hideKeyBoard();
                String currentText = TextUtils.isEmpty(key) ? "" : key;
                // Posts only when the text changed; pressing Enter twice on the same query sends
                // one search.
                if (!currentText.equals(mLastInput)) {
                  mLastInput = currentText;
                  LiveDataBus.get().with("onDreamSearchConfirm", String.class).setValue(currentText);
                }
              }
            }).setCompoundDrawablePadding(ScreenUtil.dp2px(MallApplication.getApplication(), 8));
    dataBinding.iedtHomeDream.setHint("搜索梦想");
    // Each page change clears the search box, since onPageSelected posts on this same key.
    LiveDataBus.get().with("onDreamDetailFragmentChange",Integer.class).observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer integer) {
        updateSearchInfoThenEnter("");
      }
    });

  }

  /**
   * Null or empty input becomes ""; if the box already holds that text nothing happens, so an
   * empty box is not submitted again.
   */
  private void updateSearchInfoThenEnter(String searchInfo) {
    if (TextUtils.isEmpty(searchInfo)) {
      searchInfo = "";
    }
    if( searchInfo.equals(dataBinding.iedtHomeDream.getText().toString())){
      return;
    }
    dataBinding.iedtHomeDream.setText(searchInfo);
    // Simulates an Enter press and release on the edit after setting its text.
    dataBinding.iedtHomeDream.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    dataBinding.iedtHomeDream.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
  }

  private void initClassTabLayout() {
    tabEntities.clear();
    for (String tabLayoutTitle : tabLayoutTitles) {
      tabEntities.add(new CustomRankTabEntity(tabLayoutTitle));
    }
    dataBinding.ctlClass.setTabData(tabEntities);
    // Pages are built on demand; each sub-fragment receives its type and the shared search edit
    // view.
    dataBinding.viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
      @Override
      public int getCount() {
        return tabLayoutTitles.length;
      }

      @Override
      public Fragment getItem(int position) {
        Bundle args = new Bundle();
        switch (position) {

          case 0:
            dreamType = DreamCityType.LITTLE_WISH;
            return NewHomeDreamCitySubFragment.newInstance(DreamCityType.LITTLE_WISH,dataBinding.iedtHomeDream);
          case 1:
            dreamType = DreamCityType.BUSINESS_DREAM;
            return NewHomeDreamCitySubFragment.newInstance(DreamCityType.BUSINESS_DREAM,dataBinding.iedtHomeDream);
          case 2:
            dreamType = DreamCityType.HELP;
            return NewHomeDreamCitySubFragment.newInstance(DreamCityType.HELP,dataBinding.iedtHomeDream);
          case 3:
            dreamType = DreamCityType.DREAM_ACT;
            return NewHomeDreamCitySubFragment.newInstance(DreamCityType.DREAM_ACT,dataBinding.iedtHomeDream);
          // Not reached, as getCount() limits positions to 0 through 3.
          default:
            return null;
        }
      }
    });
    // A limit of 3 keeps all four pages alive, so switching tabs does not rebuild them.
    dataBinding.viewpager.setOffscreenPageLimit(tabLayoutTitles.length - 1);
    dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Position 0 becomes 1, position 3 becomes 4; the tab strip is then moved to match.
        dreamType = position + 1;
        LiveDataBus.get().with("onDreamDetailFragmentChange", Integer.class).setValue(dreamType);
        dataBinding.ctlClass.setCurrentTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // Selecting a tab moves the pager, which calls onPageSelected and posts the type.
    dataBinding.ctlClass.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        dataBinding.viewpager.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
    // Resets the type to the first tab after the setup above.
    dreamType = DreamCityType.LITTLE_WISH;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_new_home_dream;
  }
}
