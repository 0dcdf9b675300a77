/*
 * Lets the user edit a nickname and returns it to the caller as an activity result. The original
 * name arrives as an extra and prefills the field in afterCreate. The back key, the left title
 * icon and the right-hand title text all end in doOnBackPress, which puts the typed text into the
 * result. The result is RESULT_OK only when that text is non-empty and differs from the original.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.util.StatusBarUtil;

public class EditNickNameActivity extends BaseActivity {


    @BindView(R.id.edt_nick_name)
    EditText edtNickName;

    /**
     * The same code is used for startActivityForResult and returned by start, so the caller can
     * match it in onActivityResult.
     */
    public static final int REQUEST_CODE_EDIT_NICKNAME = 273;

    public static int start(Activity from,String oriNickName) {
        Intent intent = new Intent(from, EditNickNameActivity.class);
        intent.putExtra(KEY_ORI_NICK_NAME, oriNickName);
        from.startActivityForResult(intent,REQUEST_CODE_EDIT_NICKNAME);
        return REQUEST_CODE_EDIT_NICKNAME;
    }

    /**
     * Only this class writes and reads this key.
     */
    private static final String KEY_ORI_NICK_NAME = "key_ori_nick_name";

    /**
     * The typed text is put under this key even when the result is RESULT_CANCELED.
     */
    public static final String KEY_NEW_NICK_NAME = "key_new_nick_name";

    private String oriNickName;

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        CommonTitleBar commonTitleBar = getBaseTitleBar();

        commonTitleBar.updateTitleText(CommonTitleBar.MIDDLE_TEXT, "编辑昵称");
        // The left icon is hidden, though onClickTitle still handles LEFT_ICON taps.
        commonTitleBar.hideLeftIcon();
        // MIDDLE_TEXT sets the title text and RIGHT_TEXT the right-hand "done" text. Tapping the
        // right-hand title takes the same path as pressing back.
        commonTitleBar.updateTitleText(CommonTitleBar.RIGHT_TEXT, "完成")
                .setClickObserver((whichTitle, view) -> {

                    if (whichTitle == CommonTitleBar.RIGHT_TEXT) {
                        doOnBackPress();
                    }
                });
    }

    @Override
    protected void afterCreate() {

        Intent intent = getIntent();
        // This is null if the caller passed no extra; then any non-empty text counts as a change.
        oriNickName = intent.getStringExtra(KEY_ORI_NICK_NAME);
        edtNickName.setText(oriNickName);
    }


    @Override
    public void onBackPressed() {
        doOnBackPress();
    }

    @Override
    public void onClickTitle(int whichTitle, View view) {
        if(whichTitle == CommonTitleBar.LEFT_ICON){
            doOnBackPress();
        }
    }

    private void doOnBackPress(){
        String newName = edtNickName.getText().toString();
        // For example, with original "Tom": typing "Tom" or clearing the field gives
        // RESULT_CANCELED, "Tim" gives RESULT_OK, and " Tom" also counts as changed because
        // nothing is trimmed.
        boolean changed = !TextUtils.isEmpty(newName) && !newName.equals(oriNickName);
        Intent intent = new Intent();
        intent.putExtra(KEY_NEW_NICK_NAME, newName);
        setResult(changed ? RESULT_OK : RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onFinish() {

    }


    /**
     * The visible title is set in initView through the title bar instead.
     */
    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    protected void doOnClick(View v) {

    }
}
