/*
 * Shows a pager for browsing a list of image urls, opened at a given index over a half-transparent
 * black background. Left and right arrows step the pager by one page and are shown only when a
 * step that way is possible. Swipes and arrow taps both reach onPageSelected, which resets the
 * adapter's scale and refreshes the arrows. The close button hands off to the activity's back
 * handling.
 */
package org.lorvotec.mall.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.CommonImageViewPagerAdapter;
import org.lorvotec.mall.databinding.FragmentCommonImageViewerBinding;
import org.lorvotec.mall.observer.EmptyOnPageChangeListener;
import org.lorvotec.mall.ui.BaseBindingFragment;

public class CommonImageViewerFragment extends BaseBindingFragment<FragmentCommonImageViewerBinding> {
  /**
   * 传递进来的图片地址列表
   */
  private ArrayList<String>             imageUrls;
  /**
   * Adapter
   */
  private CommonImageViewPagerAdapter   mAdapter;
  private int                           imageSize;

  public static CommonImageViewerFragment newInstance(ArrayList<String> imageUrls, int
      currentIndex) {

    Bundle args = new Bundle();
    args.putStringArrayList("key_info", imageUrls);
    args.putInt("key_index", currentIndex);
    CommonImageViewerFragment fragment = new CommonImageViewerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_common_image_viewer;
  }

  @Override
  protected int getBackgroundColor() {
    return Color.parseColor("#80000000");
  }

  @Override
  protected void afterViewCreated(View view) {
    Bundle bundle =getArguments();
    imageUrls = null == bundle ? null : bundle.getStringArrayList("key_info");
    imageSize =  null == imageUrls ? 0 : imageUrls.size();

    // An empty or missing list only shows a toast. The adapter is never set, and switchImage then
    // returns early because imageSize is 0.
    if (imageSize == 0){
      showShortToast("图片地址列表为空");
      return;
    }

    int currentIndex = bundle.getInt("key_index", 0);
    mAdapter = new CommonImageViewPagerAdapter(MallApplication.getApplication(), imageUrls);
    dataBinding.mvpImageViewer.setAdapter(mAdapter);
    // A limit of size-1 keeps every page alive. For a single image this is 0, which ViewPager
    // raises to its minimum of 1.
    dataBinding.mvpImageViewer.setOffscreenPageLimit(imageUrls.size()-1);
    dataBinding.mvpImageViewer.setCurrentItem(currentIndex);
    dataBinding.mvpImageViewer.addOnPageChangeListener(new EmptyOnPageChangeListener(){
      @Override
      public void onPageSelected(int position) {
        mAdapter.resetScale();
        updateSwitcherVisible(position);
      }
    });
    // Called directly because setCurrentItem above ran before the listener was added, so the first
    // position gets no onPageSelected callback.
    updateSwitcherVisible(currentIndex);
    dataBinding.ivSwitchLeft.setOnClickListener(v -> switchImage(true));
    dataBinding.ivSwitchRight.setOnClickListener(v -> switchImage(false));
    dataBinding.ivClose.setOnClickListener(v -> triggerActivityBackPressed());

  }

  private void switchImage(boolean isLeft){
    if(imageSize == 0){
      return;
    }
    int currentIndex = dataBinding.mvpImageViewer.getCurrentItem();
    if(isLeft){
      currentIndex--;
    }else{
      currentIndex++;
    }
    // Steps past either end are ignored. With three images at index 2, a right tap gives 3, which
    // is above 2, so the pager does not move.
    if(currentIndex<0 || currentIndex >(imageSize-1)){
      return;
    }
    dataBinding.mvpImageViewer.setCurrentItem(currentIndex);
  }

  private void updateSwitcherVisible(int currentIndex){
    // With three images, only the right arrow shows at index 0, both show at 1, and only the left
    // shows at 2. With a single image both stay hidden.
    dataBinding.ivSwitchLeft.setVisibility(imageSize>1  && currentIndex>=1 ? View.VISIBLE : View.GONE);
    dataBinding.ivSwitchRight.setVisibility(imageSize>1  && currentIndex<(imageSize-1) ? View.VISIBLE : View.GONE);
  }
}
