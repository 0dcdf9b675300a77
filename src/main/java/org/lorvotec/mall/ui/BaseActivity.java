/*
 * Base activity that runs a fixed creation pipeline and shared UI helpers for subclasses. The
 * final onCreate prepares the window, then doOnCreate calls beforeViewInit, inflates
 * activity_base, prepareData, initBaseContainer, ButterKnife binding, initView and afterCreate in
 * that order. initBaseContainer puts the subclass layout below the title bar, or shows a content
 * fragment when the layout id is 0. Views under the sub-layout are then wired to onClick, which,
 * like the toast helpers, does nothing while isActivityInactive holds. A finishing onPause clears
 * the handler's queued tasks, dismisses the loading dialog and calls onFinish.
 */
package org.lorvotec.mall.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.noober.background.BackgroundLibrary;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.lorvotec.mall.R;
import org.lorvotec.mall.annotation.ISkipAutoBindClickListener;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.CommonUtil;
import org.lorvotec.mall.util.LoggerUtil;
import org.lorvotec.mall.util.ViewUtil;
import org.dalreren.transfragment_lib.BaseTransFragment;
import org.dalreren.transfragment_lib.IPermissionCallback;
import org.dalreren.transfragment_lib.PermissionFragment;

/**
 * description: 封装Activity一些公共的方法，以及一些基本流程.
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, CommonTitleBar.OnTitleClickObserver {
    private static final String TAG = "BaseActivity";
    public Activity mContext;
    /**
     * 基础布局
     * 包括titleBar，以及子view的容器
     */
    protected ConstraintLayout mBaseContainer;
    /**
     * 基础的标题栏
     */
    private CommonTitleBar mBaseTitleBar;
    /**
     * 子布局
     */
    protected View mSubView;
    /**
     * 权限申请帮助类
     */
    private PermissionFragment permissionFragment;

    /**
     * Set only in a finishing onPause; from then on clicks and toasts are ignored.
     */
    protected boolean isPendingFinish = false;
    protected boolean isResumed = false;
    /**
     * Main-looper handler used by doDelay; its queue is cleared on back press and on a finishing
     * pause.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The last toast shown, kept so the next toast can cancel it instead of queueing behind it.
     */
    private Toast mLastToast = null;

    /**
     * Final so subclasses hook in through doOnCreate and the template methods. Background
     * injection, soft input mode and the portrait lock are applied before super.onCreate.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {

        //动态设置布局中的一些属性
        BackgroundLibrary.inject(this);
        //软键盘弹出时平移页面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //固定竖屏
        if (fixOrientationPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // If the activity is already finishing, setup stops here: no permission fragment is
        // attached and no subclass hooks run.
        if (isFinishing()) {
            return;
        }
        // The permission helper is obtained before doOnCreate so subclass hooks can already call
        // requestPermission.
        permissionFragment = BaseTransFragment.Companion.getTransFragment(this, "permission_tag", new PermissionFragment());
        doOnCreate(savedInstanceState);

        //skipAutoBindClickListener:跳过自动绑定点击事件的功能
        //ISkipAutoBindClickListener:不想其中某个类绑定点击事件
        //MagicIndicator, ViewPager, CommonTabLayout这几个跳过
        if (!skipAutoBindClickListener() && !(this instanceof ISkipAutoBindClickListener)) {
            //自动遍历view为其设置监听事件
            Class[] filterView = new Class[]{
                    ISkipAutoBindClickListener.class,
                    MagicIndicator.class,
                    ViewPager.class,
                    CommonTabLayout.class};
            // Runs after doOnCreate because mSubView only exists once initBaseContainer has
            // inflated it; each matching view gets this activity as listener, with
            // getDoubleClickDuration and the listed classes excluded.
            ViewUtil.autoSetClickListener(mSubView, View.class, this, getDoubleClickDuration(), filterView);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleanup is limited to a pause caused by finishing, so onFinish runs once per finish, not
        // on every pause.
        if (isFinishing()) {
            handler.removeCallbacksAndMessages(null);
            isPendingFinish = true;
            DialogLoading.cancelDialog();
            onFinish();
        }
    }

    protected abstract void onFinish();

    @Override
    public final void onClick(View v) {
        // Clicks before the first onResume or after finishing started are dropped before reaching
        // doOnClick.
        if (isActivityInactive()) {
            return;
        }
        LoggerUtil.d(TAG,"baseActivity onClick view:" + v);
        doOnClick(v);
    }

    /**
     * Only the left icon is handled (it finishes the activity); subclasses override this for other
     * title positions.
     */
    @Override
    public void onClickTitle(int titlePos, View view) {
        //点击标题栏左侧返回按钮
        if (titlePos == CommonTitleBar.LEFT_ICON) {
            finish();
        }
    }

    protected abstract void doOnClick(View v);

    protected void doOnCreate(Bundle savedInstanceState) {
        // Assigned before beforeViewInit so that hook can already use mContext.
        mContext = this;
        // Returning false skips the layout, prepareData, initView and afterCreate.
        if (!beforeViewInit()) {
            return;
        }
        // The base layout must be set first, because initBaseContainer looks up base_container and
        // base_title_bar in it.
        setContentView(R.layout.activity_base);
        //view初始化前准备数据
        prepareData();
        //设置容器内容
        initBaseContainer();
        //绑定ButterKnife
        ButterKnife.bind(this);
        //view初始化完成 setView
        initView();
        afterCreate();
    }

    protected void prepareData() {
    }

    protected abstract void initView();

    protected abstract void afterCreate();

    /**
     * A delay of 0 or less runs the task right away on the calling thread; otherwise it is posted
     * to the main looper, e.g. doDelay(300, r) runs r about 300 ms later unless the queue is
     * cleared first.
     */
    public void doDelay(long delayMills, Runnable runnable) {
        if (delayMills <= 0) {
            runnable.run();
        } else {
            handler.postDelayed(runnable, delayMills);
        }
    }

    @Override
    public void onBackPressed() {
        // Pending delayed tasks are dropped before the default back handling may close the
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    /**
     * activity初始化前是否需要做一些处理,比如鉴权之类的
     * 例如根据是否登陆跳转到主页或者登陆页等
     * 不想初始化则返回false即可
     *
     * @return yes/no
     */
    protected boolean beforeViewInit() {
        return true;
    }

    /**
     * Passed to the auto click binding in onCreate; subclasses override it to change the 500 ms
     * default.
     */
    protected int getDoubleClickDuration() {
        //默认双击间隔500毫秒
        return 500;
    }

    protected boolean skipAutoBindClickListener() {
        return false;
    }

    /**
     * Returning false leaves the requested orientation unchanged.
     */
    protected boolean fixOrientationPortrait() {
        return true;
    }

    /**
     * Consulted only when getLayoutRes returns 0.
     */
    protected BaseFragment getContentFragment(){
        return null;
    }

    /**
     * 初始化基础的容器 包括base_container内的titleBar，以及contentView
     */
    protected void initBaseContainer() {
        mBaseContainer = findViewById(R.id.base_container);
        //设置titleBar
        mBaseTitleBar = findViewById(R.id.base_title_bar);
        // Registers this activity as observer, so title bar taps arrive in onClickTitle.
        mBaseTitleBar.updateBackgroundColor(R.drawable.gradient)
                .setClickObserver(this);
        String pageTitle = getPageTitle();
        // The title goes to the title bar's middle-text position.
        mBaseTitleBar.updateTitleText(CommonTitleBar.MIDDLE_TEXT, pageTitle);

        //将子类传递的layoutResource添加到mBaseContainer中
        int layoutRes = getLayoutRes();
        // With layout id 0 the content fragment path is used and mSubView stays null; if no
        // fragment is supplied the container below the title bar stays empty.
        if(layoutRes == 0){
            //若子类返回了0，则认为子类需要加入contentFragment
            BaseFragment contentFragment = getContentFragment();
            if(contentFragment == null){
                return;
            }
            findViewById(R.id.fl_fragment_container).setVisibility(View.VISIBLE);
            // replace swaps out any fragment already in fl_fragment_container.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment_container,contentFragment)
                    .commit();
        }else {
            // MATCH_CONSTRAINT height with the top tied to the title bar makes the sub-layout take
            // the space below the title bar.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            //子布局放在titleBar下方
            layoutParams.topToBottom = mBaseTitleBar.getId();
            layoutParams.leftToLeft = mBaseContainer.getLeft();
            layoutParams.rightToRight = mBaseContainer.getLeft();
            layoutParams.bottomToBottom = mBaseContainer.getLeft();
            // Inflated without a root, so the layout params set on the next line are the ones used
            // when adding it to the container.
            mSubView = getLayoutInflater().inflate(layoutRes, null, false);
            mSubView.setLayoutParams(layoutParams);
            mBaseContainer.addView(mSubView);
        }
    }

    protected abstract int getLayoutRes();

    public CommonTitleBar getBaseTitleBar() {
        return mBaseTitleBar;
    }

    protected abstract String getPageTitle();

    /**
     * 隐藏baseTitleBar
     */
    protected void hideBaseTitleBar() {
        // Requires initBaseContainer to have run, since mBaseTitleBar is assigned there.
        mBaseTitleBar.setVisibility(View.GONE);
    }

    protected View getSubView() {
        return mSubView;
    }


    public void showShortToast(CharSequence text) {
        if (isActivityInactive()) {
            return;
        }
        // The previous toast is cancelled even when the new text is empty, so an empty call also
        // clears the toast on screen.
        cancelLastToast();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (CommonUtil.isMainThread()) {
            mLastToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
            mLastToast.show();
        } else {
            // Off the main thread the toast is built in a UI-thread task, which checks the
            // activity state again because it may have changed before the task runs.
            runOnUiThread(() -> {
                if (isActivityInactive()) {
                    return;
                }
                Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
                toast.show();
                mLastToast = toast;
            });
        }
    }

    /**
     * Same flow as the text variant, but with no emptiness check on the resource id.
     */
    protected void showShortToast(int resId) {
        if (isActivityInactive()) {
            return;
        }
        cancelLastToast();
        if (CommonUtil.isMainThread()) {
            mLastToast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
            mLastToast.show();
        } else {
            runOnUiThread(() -> {
                if (isActivityInactive()) {
                    return;
                }
                Toast toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
                toast.show();
                mLastToast = toast;
            });
        }
    }

    private void cancelLastToast() {
        if (mLastToast != null) {
            mLastToast.cancel();
            mLastToast = null;
        }
    }

    protected void hideKeyBoard() {
        // A focused view is needed for its window token; with no focus the call does nothing.
        View currentFocus = getCurrentFocus();
        InputMethodManager service = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (currentFocus != null && service != null) {
            service.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    protected void showKeyBoard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus and the soft input request are posted to the view's queue so they run on the UI
        // thread after the focus flags set above.
        editText.post(() -> {
            editText.requestFocus();
            InputMethodManager service = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (service == null) {
                return;
            }
            service.showSoftInput(editText, 0);
        });
    }

    /**
     * Returns "" for null or for any view that is not a TextView.
     */
    protected String getViewText(View textView) {
        if (textView instanceof TextView) {
            return ((TextView) textView).getText().toString();
        }
        return "";
    }

    protected void updateViewVisibility(View view, boolean visible) {
        if (view == null)
            return;
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void updateViewText(@IdRes int resId, String text) {
        // If the id is not found, findViewById gives null and the overload below does nothing.
        updateViewText(findViewById(resId), text);
    }

    protected void updateViewText(View textView, String text) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(text);
        }
    }

    protected void updateViewText(View textView, @StringRes int resId) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(resId);
        }
    }

    /**
     * True before the first onResume and after a finishing pause.
     */
    protected boolean isActivityInactive() {
        return isPendingFinish || !isResumed;
    }

    protected void jump2Activity(Class targetClass) {
        startActivity(new Intent(this, targetClass));
    }

    /**
     * permissionFragment is only assigned in onCreate after the finishing check, so these helpers
     * are for use after that point.
     */
    protected void requestPermission(String permission, IPermissionCallback callback) {
        permissionFragment.requestPermission(permission, callback);
    }

    protected void requestPermissions(String[] permissions, IPermissionCallback callback) {
        permissionFragment.requestPermissions(permissions, callback);
    }

    public void showExtraContentFragment(BaseFragment fragment, String tag) {
        // With no tag, the fragment's canonical class name is used for both the fragment tag and
        // the back stack entry.
        if (TextUtils.isEmpty(tag)) {
            tag = fragment.getClass().getCanonicalName();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //利用transaction的animation进行切换
        fragmentTransaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out
                , R.anim.int_bottom_to_top, R.anim.out_top_to_bottom);
        // Added over android.R.id.content, on top of the whole page including the title bar; the
        // back stack entry lets the back key remove it.
        fragmentTransaction.add(android.R.id.content, fragment, tag);
        //回退可以退出fragment
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    public void hideContentFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .remove(fragment)
                .commit();
    }
}
