/*
 * Builds the dream city screen with four indicator tabs, each backed by a sub-fragment for one
 * dream type, and a search box in the header. A return-key submission hides the keyboard. It posts
 * the query on "onDreamSearchConfirm" only when it differs from the last one sent. A page switch,
 * or an "onDreamDetailFragmentChange" event from a sub-fragment, calls updateSearchInfoThenEnter
 * with an empty string.
 */
package org.lorvotec.mall.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.annotation.DreamCityType;
import org.lorvotec.mall.bean.IndicatorSettingPara;
import org.lorvotec.mall.callback.OnReturnKeyListener;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.IconEditText;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.ScreenUtil;

public class HomeDreamCityFragment extends CommonIndicatorViewPagerFragment {
    /**
     * The last query posted. It starts empty, so submitting an empty box first is dropped. For
     * example, "a" posts, "a" again is ignored, and "" then posts.
     */
    private String mLastInput="";
    @Override
    protected List<String> getIndicatorTitles() {
        // Titles must match getViewPagerFragmentList entry for entry, by index.
        List<String> titles=new ArrayList<>();
        titles.add("小心愿");
        titles.add("创业梦想");
        titles.add("求助");
        titles.add("圆梦专区");
        return titles;
    }

    @Override
    protected List<BaseFragment> getViewPagerFragmentList() {
        List<BaseFragment> fragments=new ArrayList<>();
        fragments.add(HomeDreamCitySubFragment.newInstance(DreamCityType.LITTLE_WISH));
        fragments.add(HomeDreamCitySubFragment.newInstance(DreamCityType.BUSINESS_DREAM));
        fragments.add(HomeDreamCitySubFragment.newInstance(DreamCityType.HELP));
        fragments.add(HomeDreamCitySubFragment.newInstance(DreamCityType.DREAM_ACT));
        return fragments;
    }

    @Override
    protected String getPageTitle() {
        return "梦想之城";
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Every tab change passes an empty string to the search update.
        updateSearchInfoThenEnter("");
    }

    @Override
    protected void initOtherView() {
        super.initOtherView();
        //调大title,剩下的要给indicator
        showHeaderContainer(true);
        getTitleBar().updateTitleSize(CommonTitleBar.MIDDLE_TEXT,16);
        showIndicatorLeftImage(R.mipmap.icon_dream_personal,true);
        showIndicatorRightIvImage(R.mipmap.icon_dream_add,true);
        setIndicatorTop();

        showSearchView(true);
        IconEditText iconEditText=getSearchView();
        iconEditText.setTextSize(13);
        iconEditText.setOnReturnKeyListener(new OnReturnKeyListener() {
            @Override
            public void onInput(View v, String content) {
                hideKeyBoard();
                if (TextUtils.isEmpty(content)) {
                    // Null becomes "", so the equals check below never runs on null.
                    content="";
                }
                if (content.equals(mLastInput)) {
                    return;
                }
                mLastInput=content;
                LiveDataBus.get().with("onDreamSearchConfirm", String.class).setValue(content);
            }
            });
        iconEditText.setCompoundDrawablePadding(ScreenUtil.dp2px(MallApplication.getApplication(), 8));//图标与文字之间的空隙
        iconEditText.setHint("搜索梦想");
        // HomeDreamCitySubFragment posts the dream type under this key each time its top buttons
        // change the selection. The observer is bound to this fragment's lifecycle.
        LiveDataBus.get().with("onDreamDetailFragmentChange", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer dreamType) {
                updateSearchInfoThenEnter("");
            }
        });

    }

    @Override
    protected IndicatorSettingPara getIndicatorSetting() {
        IndicatorSettingPara para=new IndicatorSettingPara();
        para.adjustMode=true;
        // The selected tab text is 16sp and the others 13sp, matching the enlarged title size set
        // above.
        para.selectTextSizeSp=16;
        para.normalTextSizeSp=13;
        return para;
    }


}
