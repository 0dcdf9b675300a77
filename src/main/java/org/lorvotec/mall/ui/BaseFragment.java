/*
 * Base for the app's fragments: it inflates a shared shell layout holding the title bar, then
 * inflates the subclass layout beneath it and binds it with ButterKnife. onViewCreated fixes the
 * setup order: prepareData, then the container build, then the view-created flag, then
 * afterViewCreated. Data loads lazily and only once, through lazyInitData, when this fragment and
 * every ancestor fragment report a visible hint. A successful load passes the same check down to
 * child fragments. canUpdateUi guards clicks, toasts and loads against a missing view or a
 * finishing activity, and navigation helpers delegate to a host BaseActivity.
 */
package org.lorvotec.mall.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import butterknife.ButterKnife;

import org.lorvotec.mall.R;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.fragment.CommonWebViewFragment;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.util.CommonUtil;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener,
		View.OnClickListener,CommonTitleBar.OnTitleClickObserver {
	/**
	 * Becomes true at the end of setup in onViewCreated; canUpdateUi and dispatchChildVisibleState
	 * both read it.
	 */
	private boolean isViewCreated=false;
	/**
	 * Guards lazyInitData so that refreshData(1) runs at most once per instance; nothing here
	 * resets it.
	 */
	private boolean isDataInit=false;
	//上一条toast,显示新toast前先取消
	private Toast mLastToast=null;

	//获取layout的id
	@LayoutRes
	protected abstract int getLayoutRes();
	//baseFragment中添加TitleBar之后,需要在此加入页面title
	protected String getPageTitle() {
		return null;
	}
	//是否显示titleBar
	protected boolean showTitleBar(){
		return false;
	}
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflates only the shell with the title bar; initBaseContainer adds the subclass layout
		// from getLayoutRes later, so subclasses override getLayoutRes rather than this method.
		return inflater.inflate(R.layout.fragment_base,container,false);
	}
	protected void prepareData(){

	}
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A clickable root consumes touches, so they do not fall through to views stacked below
		// this fragment.
		view.setClickable(true);
		// Runs before the container is built, so getPageTitle and showTitleBar can already use
		// data prepared here.
		prepareData();
		initBaseContainer((ViewGroup) view);
		// Set before afterViewCreated so that canUpdateUi already returns true there, letting
		// subclasses show toasts or handle clicks during setup.
		isViewCreated=true;
		// mSubView is assigned only inside initBaseContainer, so this must come after it.
		mSubView.setOnTouchListener(this);
		afterViewCreated(mSubView);
	}

	@SuppressLint("CheckResult")
	protected void doDelay(long mills, Runnable callback){
		FragmentActivity activity = getActivity();
		// Scheduling is delegated to the host; with any other host, or one that is finishing, the
		// callback is dropped and never runs.
		if (activity instanceof BaseActivity && !activity.isFinishing())
			((BaseActivity) activity).doDelay(mills,callback);
	}
	//布局加载完成后的回调,交给子类处理
	protected abstract void afterViewCreated(View mSubView);
	//子view的触摸事件,默认不拦截
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	protected int getBackgroundColor(){
		return Color.WHITE;
	}
	protected void initButterknife(View rootView){
		ButterKnife.bind(this,rootView);
	}
	//页面可更新时才分发点击事件
	@Override
	public final void onClick(View v){
		// Clicks that arrive before the view is created or while the activity finishes are
		// dropped; since this method is final, subclasses handle clicks in onClickImpl.
		if(canUpdateUi()){
			onClickImpl(v);
		}
	}
	//点击事件由子类自行处理,无默认处理
	public void onClickImpl(View v){

	}
	private CommonTitleBar mBaseTitleBar;
	protected View mSubView;
	/**
	 * Sets the background and configures the optional title bar (gradient, middle title,
	 * visibility), then inflates the subclass layout and appends it to the shell, constrained
	 * below the title bar.
	 */
	protected void initBaseContainer(ViewGroup rootView) {
		rootView.setBackgroundColor(getBackgroundColor());
		mBaseTitleBar = rootView.findViewById(R.id.base_title_bar);
		if(mBaseTitleBar != null) {
			mBaseTitleBar.updateBackgroundColor(R.drawable.gradient).setClickObserver(this);
			String pageTitle = getPageTitle();
			mBaseTitleBar.updateTitleText(CommonTitleBar.MIDDLE_TEXT,pageTitle);
			int visible = showTitleBar()? View.VISIBLE : View.GONE;
			mBaseTitleBar.setVisibility(visible);
		}
		int layoutRes = getLayoutRes();
		ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
		layoutParams.topToBottom=mBaseTitleBar.getId();
		layoutParams.leftToLeft=rootView.getLeft();
		layoutParams.rightToRight=rootView.getLeft();
		layoutParams.bottomToBottom=rootView.getLeft();

		// Inflated without a parent and given explicit ConstraintLayout params, then bound, so
		// subclass view fields are ready before afterViewCreated.
		mSubView = getLayoutInflater().inflate(layoutRes,null,false);
		mSubView.setLayoutParams(layoutParams);
		rootView.addView(mSubView);
		initButterknife(mSubView);
	}

	//防止某些位置视图未生成/destroy等状态中进行操作
	protected boolean canUpdateUi() {
		// True only after onViewCreated has finished, and only while the host activity exists and
		// is not finishing.
		Activity activity = getActivity();
		return isViewCreated && activity != null && !activity.isFinishing();
	}
	//刷新数据,由子类实现
	protected void refreshData(int refreshType){

	}
	//fragment对用户可见时尝试懒加载数据
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Becoming visible is one of three triggers for the load, with onActivityCreated and a
		// parent's notification; whichever one comes once every condition holds performs it.
		if(isVisibleToUser) {
			lazyInitData();
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		lazyInitData();
	}
	//供父fragment在对用户可见时调用
	protected void onParentFragmentVisible() {
		lazyInitData();
	}
	//子fragment需要在懒加载时需要检查上层父fragment均可见
	protected void lazyInitData() {
		//只有父fragment可见时子fragment才可以再次初始化resume
		if (!isDataInit && getUserVisibleHint() &&
				canUpdateUi() && isParentFragmentVisibleRecursively(this)) {
			// The flag is set before refreshData so that the load cannot run a second time, even
			// if refreshData leads back here; 1 is the refresh type passed for this first load.
			isDataInit = true;
			//首次加载数据
			refreshData(1);
			// Children that skipped their own load while this fragment was hidden get another
			// chance now.
			dispatchChildVisibleState();
		}
	}
	//懒加载时向下逐级通知子fragment父fragment可见且子fragment可见,子fragment可以resume
	protected void dispatchChildVisibleState() {
		FragmentManager childFragmentManager = getChildFragmentManager();
		List<Fragment> fragments = childFragmentManager.getFragments();
		if (fragments.isEmpty()) {
			return;
		}
		for (Fragment child:fragments){
			if(child instanceof BaseFragment){
				BaseFragment visibleFragment = (BaseFragment) child;
				// Children without a created view are skipped; they still reach lazyInitData
				// through their own lifecycle callbacks.
				if(visibleFragment.isViewCreated) {
					visibleFragment.onParentFragmentVisible();
				}
			}
		}
	}
	//intro:逐级向上查找,当前fragment可见时,其父fragment不可见,则该fragment不调用resume
	protected boolean isParentFragmentVisibleRecursively(Fragment fragment) {
		// Walks up the parent chain and fails at the first hidden ancestor. For example, a
		// fragment inside a hidden tab inside a visible page returns false at the tab, while a
		// fragment with no parent returns true.
		Fragment parentFragment = fragment.getParentFragment();
		if (parentFragment != null) {
			boolean userVisibleHint = parentFragment.getUserVisibleHint();
			if(!userVisibleHint) {
				return false;
			}
			return isParentFragmentVisibleRecursively(parentFragment);
		}
		return true;
	}
	//在主线程中去展示
	public void showShortToast(CharSequence toastText) {
		//页面异常处理
		if(!canUpdateUi())
			return;
		//取消上一个,只显示最后一条
		cancelLastToast();
		//显示
		FragmentActivity activity = getActivity();
		if (activity == null)
			return;
		// Null or empty text shows nothing, although the previous toast has already been cancelled
		// above.
		if (!TextUtils.isEmpty(toastText)) {
			if (CommonUtil.isMainThread()) {
				mLastToast = Toast.makeText(activity, toastText, Toast.LENGTH_SHORT);
				mLastToast.show();
			} else {
				// Off the main thread the toast is posted to the UI thread, and canUpdateUi is
				// checked again there because the page may have closed before the post runs.
				activity.runOnUiThread(() -> {
					if(!canUpdateUi()) {
						return;
					}
					Toast toast = Toast.makeText(activity, toastText, Toast.LENGTH_SHORT);
					toast.show();
					mLastToast = toast;
				});
			}
		}
	}
	protected void showShortToast(@StringRes int strId) {
		showShortToast(getResources().getString(strId));
	}

	//取消上一个toast
	private void cancelLastToast() {
		// Keeps one toast on screen, so a quick second call replaces the first instead of queueing
		// behind it.
		if (mLastToast != null) {
			mLastToast.cancel();
			mLastToast = null;
		}
	}
	//标题栏点击事件,点击左侧时返回
	public void onClickTitle(int flag, View view) {
		// LEFT_ICON means the title bar's left button was clicked.
		if(flag==CommonTitleBar.LEFT_ICON){
			triggerActivityBackPressed();
		}
	}
	//fragment中同样控制backPress事件
	protected void triggerActivityBackPressed() {
		FragmentActivity activity = getActivity();
		if (activity != null && !activity.isFinishing()) {
			activity.onBackPressed();
		}
	}

	//软键盘隐藏
	protected void hideKeyBoard() {
		FragmentActivity activity = getActivity();
		if(activity == null)
			return;
		View currentFocus = activity.getCurrentFocus();
		InputMethodManager inputMethodManager = (InputMethodManager)
				activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Without a focused view there is no window token to pass, so nothing is hidden.
		if (currentFocus != null && inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(),0);
		}
	}

	//对单个view是否显示更新进行隐藏
	protected void updateViewVisibility(View view,boolean isVisible) {
		int visible = isVisible? View.VISIBLE : View.GONE;
		view.setVisibility(visible);
	}
	//更新对应view的text内容
	protected void updateViewText(@IdRes int viewId, String textStr) {
		// Resolves the id inside this fragment's root view. Before the view exists or after it is
		// destroyed this does nothing, and the overload ignores views that are not TextViews.
		View view = getView();
		if (view == null)
			return;
		updateViewText(view.findViewById(viewId),textStr);
	}
	protected void updateViewText(View view,String textStr) {
		if (view instanceof TextView) {
			((TextView) view).setText(textStr);
		}
	}

	protected void updateViewText(View view, int textStrId) {
		if(view instanceof TextView){
			((TextView) view).setText(textStrId);
		}
	}

	protected void jump2Activity(Class activityClass) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			Intent intent = new Intent(activity, activityClass);
			activity.startActivity(intent);
		}
	}

	//只有在baseActivity中可用,添加show Content处理
	public void add2Activity(BaseActivity baseActivity) {
		// The class's canonical name goes to the host as the second argument, whereas showFragment
		// passes null there.
		baseActivity.showExtraContentFragment(BaseFragment.this,
				BaseFragment.this.getClass().getCanonicalName());
	}
	protected void showFragment(BaseFragment baseFragment) {
		FragmentActivity activity = getActivity();
		// Focus is cleared and the keyboard hidden even when the host is finishing and the
		// fragment was not shown.
		if(activity instanceof BaseActivity) {
			if(!activity.isFinishing())
				((BaseActivity)activity).showExtraContentFragment(baseFragment,null);
			//clear focus after fragment show
			View currentFocus = getActivity().getCurrentFocus();
			if (currentFocus != null) {
				currentFocus.clearFocus();
			}
			//hide keyBoard
			hideKeyBoard();
		}else{
			showShortToast("基类activity并非BaseActivity,显示失败,请检查");
		}
	}
	public void removeFromActivity() {
		FragmentActivity activity = getActivity();
		if(activity instanceof BaseActivity) {
			((BaseActivity)activity).hideContentFragment(this);
		}
	}

	protected int getDoubleClickDuration() {
		return 200;
	}

	public  CommonTitleBar getBaseTitleBar() {
		return mBaseTitleBar;
	}
	public void showPolicy(String policyName) {
		// Looks the name up in GlobalPara's shared map; a missing or empty URL shows a toast
		// instead of opening the web fragment.
		String policyUrl = GlobalPara.getInstance().policyNameUrlMap.get(policyName);
		if(!TextUtils.isEmpty(policyUrl)) {
			CommonWebViewFragment web = CommonWebViewFragment.newInstance(
					policyName, policyUrl, null);
			showFragment(web);
		}
		else{
			showShortToast("未找到协议,稍后补充");
		}
	}
}
