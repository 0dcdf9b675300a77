/*
 * Edits one AddressBean in a mode set by whether start passed an address. prepareData sets
 * isNewAddress and supplies an empty bean when adding; initView titles the page by mode, and
 * afterCreate fills the form only when editing. The area lives in province, city and region, which
 * are set only through updateArea. saveAddress checks the inputs, copies them into the same bean
 * and sends it through UserViewModel.updateAddress. On success the result is RESULT_OK and the
 * page finishes; on failure the server's message is shown and the form stays.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.suke.widget.SwitchButton;

import java.util.Locale;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.AddressBean;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.StatusBarUtil;

/**
 * Adds a delivery address, or edits the one passed in: consignee, mobile, area from the city
 * picker, street address and the default flag. A successful save returns RESULT_OK.
 */
public class UpdateAddressActivity extends BaseActivity {
    private static final String KEY_ADDRESS = "key_address";

    @BindView(R.id.edt_consignee)
    EditText edtConsignee;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_address_simple)
    TextView tvAddressSimple;
    @BindView(R.id.edt_address_detail)
    EditText edtDetailAddress;
    @BindView(R.id.sb_default_address)
    SwitchButton sbDefault;
    @BindView(R.id.btn_save_address)
    Button btnSave;

    private UserViewModel userViewModel;
    /** The address being edited; a new bean when adding. */
    private AddressBean addressBean;
    private boolean isNewAddress;
    /**
     * These start empty rather than null, so saveAddress's province check and the area label never
     * meet null.
     */
    private String province = "";
    private String city = "";
    private String region = "";

    /**
     * @param addressBean the address to edit, or null to add a new one
     */
    public static void start(Activity from, AddressBean addressBean, int requestCode) {
        Intent intent = new Intent(from, UpdateAddressActivity.class);
        // With no extra, the activity opens in add mode.
        if (addressBean != null) {
            intent.putExtra(KEY_ADDRESS, addressBean);
        }
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        addressBean = (AddressBean) getIntent().getSerializableExtra(KEY_ADDRESS);
        // The mode must be fixed before the null bean is replaced, or every launch would look like
        // an edit.
        isNewAddress = addressBean == null;
        if (isNewAddress) {
            addressBean = new AddressBean();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_update_address;
    }

    @Override
    protected String getPageTitle() {
        // Returns null; initView sets the title on the base title bar instead, by mode.
        return null;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        getBaseTitleBar().updateTitleText(CommonTitleBar.MIDDLE_TEXT, isNewAddress ? "新增收货地址" : "编辑收货地址");
    }

    @Override
    protected void afterCreate() {
        if (isNewAddress) {
            return;
        }
        edtConsignee.setText(addressBean.getName());
        edtMobile.setText(addressBean.getPhoneNumber());
        edtDetailAddress.setText(addressBean.getDetailAddress());
        // Goes through updateArea, so the stored area fills both the label and the fields that
        // saveAddress checks, and a save without reopening the picker keeps that area.
        updateArea(addressBean.getProvince(), addressBean.getCity(), addressBean.getRegion());
        sbDefault.setChecked(addressBean.isDefaultStatus());
    }

    @Override
    protected void doOnClick(View v) {
        // Clicks arrive here by view id; only the area label and the save button act.
        switch (v.getId()) {
            case R.id.tv_address_simple:
                showCityPicker();
                break;
            case R.id.btn_save_address:
                saveAddress();
                break;
            default:
                break;
        }
    }

    private void updateArea(String province, String city, String region) {
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.region = region == null ? "" : region;
        // Null parts become empty, and the trim drops the trailing spaces: with only province P
        // the label shows "P", not "P  ".
        tvAddressSimple.setText(String.format(Locale.CHINA, "%s %s %s", this.province, this.city, this.region).trim());
    }

    private void showCityPicker() {
        hideKeyBoard();
        JDCityPicker cityPicker = new JDCityPicker();
        JDCityConfig cityConfig = new JDCityConfig.Builder().build();
        // Province, city and district levels, matching the three area fields.
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Null levels from the picker are stored as empty strings; cancelling leaves the
                // previous area in place.
                updateArea(province == null ? "" : province.getName(),
                        city == null ? "" : city.getName(),
                        district == null ? "" : district.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();
    }

    private void saveAddress() {
        hideKeyBoard();
        String name = edtConsignee.getText().toString().trim();
        String mobile = edtMobile.getText().toString().trim();
        String detail = edtDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showShortToast("请输入收货人");
            return;
        }
        // Mainland mobile numbers: 11 digits starting with 1.
        if (!mobile.matches("^1\\d{10}$")) {
            showShortToast("请输入正确的手机号码");
            return;
        }
        // Only the province is required; city and region may stay empty.
        if (TextUtils.isEmpty(province)) {
            showShortToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            showShortToast("请输入详细地址");
            return;
        }
        // The bean is written only after every check passes, so a rejected input leaves it
        // unchanged.
        addressBean.setName(name);
        addressBean.setPhoneNumber(mobile);
        addressBean.setProvince(province);
        addressBean.setCity(city);
        addressBean.setRegion(region);
        addressBean.setDetailAddress(detail);
        addressBean.setDefaultStatus(sbDefault.isChecked());
        // The button is disabled until the response arrives, so a second tap cannot send a
        // duplicate request.
        btnSave.setEnabled(false);
        DialogLoading.showDialog(this, false);
        userViewModel.updateAddress(addressBean).observe(this, response -> {
            // The dialog and the button are restored before the result branch, so a failure leaves
            // the form ready for another try.
            DialogLoading.cancelDialog();
            btnSave.setEnabled(true);
            if (response.isBizSuccessful()) {
                showShortToast("保存成功");
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                showShortToast(response.getBizMessage());
            }
        });
    }

    @Override
    protected void onFinish() {

    }
}
