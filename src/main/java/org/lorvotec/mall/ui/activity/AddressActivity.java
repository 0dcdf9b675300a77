/*
 * Address list screen with two modes chosen by the launcher: plain management, or picking an
 * address that is returned to the caller. start encodes the mode both as an intent extra and in
 * the request code. The title bar's right text opens the editor, and a successful edit result
 * makes the list fragment reload.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.AddressBean;
import org.lorvotec.mall.ui.fragment.AddressListFragment;
import org.lorvotec.mall.ui.fragment.CommonRecyclerviewFragment;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.util.StatusBarUtil;

public class AddressActivity extends CommonRecyclerviewActivity {
    private static final String KEY_IS_SELECT_ADDRESS = "key_is_select_address";
    public static final String KEY_SELECTED_ADDRESS = "key_selected_address";
    /**
     * The values are 8192 for plain mode, 8193 for select mode and 4096 for the editor launched
     * from here, so the three request codes never collide.
     */
    public static final int REQUEST_CODE_FOR_NORMAL = 1<<13;
    public static final int REQUEST_CODE_FOR_SELECT_ADDRESS = (1<<13) +1;
    public static final int REQUEST_CODE_UPDATE_ADDRESS = (1<<12);
    private AddressListFragment addressListFragment;

    public static void start(Activity from, boolean isSelectAddress) {
        Intent intent = new Intent(from, AddressActivity.class);
        intent.putExtra(KEY_IS_SELECT_ADDRESS,isSelectAddress);
        // The caller's onActivityResult can tell the mode from the request code alone.
        from.startActivityForResult(intent, isSelectAddress? REQUEST_CODE_FOR_SELECT_ADDRESS : REQUEST_CODE_FOR_NORMAL);
    }

    @Override
    protected void afterCreate() {
        super.afterCreate();
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        boolean isSelect = getIntent().getBooleanExtra(KEY_IS_SELECT_ADDRESS, false);
        // LEFT_TEXT carries the title and RIGHT_TEXT the right-hand "add" button; onClickTitle
        // checks the same RIGHT_TEXT.
        getBaseTitleBar().updateTitleText(CommonTitleBar.LEFT_TEXT,isSelect? "选择收货地址" : "收货地址")
                .updateTitleText(CommonTitleBar.RIGHT_TEXT,"新增")
                .updateTitleSize(CommonTitleBar.RIGHT_TEXT,16.0F);
        // addressListFragment is assigned only in getContentFragment, so that must have run before
        // this line.
        if (isSelect) {
            addressListFragment.setOnItemSelectListener(new AddressListFragment.OnSelectAddressListener() {
                @Override
                public void onSelectAddress(AddressBean address) {
                    // The chosen address goes back under KEY_SELECTED_ADDRESS with RESULT_OK, and
                    // the screen closes at once.
                    Intent data = new Intent();
                    data.putExtra(KEY_SELECTED_ADDRESS,address);
                    setResult(Activity.RESULT_OK,data);
                    finish();
                }
            });
        }
    }

    @Override
    protected CommonRecyclerviewFragment getContentFragment() {
        addressListFragment = new AddressListFragment();
        return addressListFragment;
    }
    @Override
    public void onClickTitle(int flag, View view) {
        super.onClickTitle(flag, view);
        if(flag==CommonTitleBar.RIGHT_TEXT){
            // Passes null as the address argument, with REQUEST_CODE_UPDATE_ADDRESS so that
            // onActivityResult recognises the result.
            UpdateAddressActivity.start(this,null,REQUEST_CODE_UPDATE_ADDRESS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits and other request codes leave the list unchanged.
        if(requestCode==REQUEST_CODE_UPDATE_ADDRESS && resultCode== Activity.RESULT_OK){
            addressListFragment.reloadData();
        }
    }
}
