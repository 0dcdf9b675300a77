package org.lorvotec.mall.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import gr.escsoft.michaelprimez.searchablespinner.SearchableSpinner;
import gr.escsoft.michaelprimez.searchablespinner.interfaces.IStatusListener;
import gr.escsoft.michaelprimez.searchablespinner.interfaces.OnItemSelectedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.SimpleListAdapter;
import org.lorvotec.mall.annotation.Gender;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.UploadImageResult;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.callback.OnReturnKeyListener;
import org.lorvotec.mall.observer.EmptyTextWatcher;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.widget.BaseBottomDialog;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.ui.widget.SettingLineView;
import org.lorvotec.mall.util.CommonUtil;
import org.lorvotec.mall.util.FileUtils;
import org.lorvotec.mall.util.GlideEngine;
import org.lorvotec.mall.util.StatusBarUtil;
import org.lorvotec.mall.util.ViewUtil;
import org.dalreren.transfragment_lib.IPermissionCallback;
import org.dalreren.transfragment_lib.PermissionResultInfo;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AccountActivity extends BaseChoosePhotoActivity implements SettingLineView.OnSettingClickListener {

    @BindView(R.id.sl_account_avatar)
    SettingLineView slAvatar;
    @BindView(R.id.sl_account_tel_phone)
    SettingLineView slTelPhone;
    @BindView(R.id.sl_account_nickname)
    SettingLineView slNickName;
    @BindView(R.id.sl_account_gender)
    SettingLineView slGender;
    @BindView(R.id.sl_account_birthday)
    SettingLineView slBirthday;
    @BindView(R.id.sl_account_address)
    SettingLineView slAddress;
    @BindView(R.id.sl_account_date)
    SettingLineView slAccountDate;
    @BindView(R.id.sl_account_wechat)
    SettingLineView slAccountWechat;
    @BindView(R.id.sl_account_school)
    SettingLineView slAccountSchool;
    @BindView(R.id.sl_account_dept)
    SettingLineView slAccountDept;
    @BindView(R.id.sl_account_signature)
    SettingLineView slAccountSignature;
    @BindView(R.id.sl_account_service)
    SettingLineView slAccountService;

    @BindView(R.id.edit_signature)
    EditText edit_signature;

    @BindView(R.id.tv_account_school_date_place_holder)
    TextView tvSchoolDatePlaceHolder;
    @BindView(R.id.tv_account_school_place_holder)
    TextView tvSchoolPlaceHolder;
    @BindView(R.id.tv_account_dept_place_holder)
    TextView tvDeptPlaceHolder;

    private UserViewModel userViewModel;
    private UserInfo curUserInfo;

    private int requestCode4EditNickName = Integer.MIN_VALUE;
    private OnReturnKeyListener onReturnKeyListener;
    /**
     * Losing focus in any text field triggers a save. Together with the return-key listeners, this
     * lets a typed value be persisted without an explicit save button.
     */
    private View.OnFocusChangeListener onEdtFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                updateUserInfo(curUserInfo);
            }
        }
    };
    private boolean isAnySchoolDateSelect = false;

    private SimpleListAdapter mSchoolDateAdapter;
    private SearchableSpinner mSsnSchoolDate;
    private SearchableSpinner mSsnDept;
    private SimpleListAdapter deptSSNAdapter;
    private ArrayList<String> mDeptDatas = new ArrayList<>();

    private String lastDeptInput = "";
    private String curDeptInput = "";
    private boolean isAnyDeptSelect = false;

    private String lastSchoolInput = "";
    private String curSchoolInput = "";
    private boolean isAnySchoolSelect = false;

    private SimpleListAdapter schoolSSNAdapter;
    private SearchableSpinner mSsnSchool;

    Runnable runnable;
    Handler handler = new Handler();


    /**
     * Click listeners are bound by ViewUtil.autoBindSettingLineClickListener in initView instead
     * of by the base class.
     */
    @Override
    protected boolean skipAutoBindClickListener() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        ViewUtil.autoBindSettingLineClickListener(getSubView(), this);

        initSchoolDateSpinner();
        initDeptSpinner();
        initSchoolSpinner();
    }

    private void initSchoolDateSpinner() {
        ArrayList<String> dates = new ArrayList<>();
        // Admission years run from 2021 down to 1978, newest first, so the list has 44 entries.
        for (int i = 2021; i >= 1978; i--) {
            dates.add("" + i);
        }
        mSchoolDateAdapter = new SimpleListAdapter(this, dates);
        mSsnSchoolDate = findViewById(R.id.ssn_school_date);
        mSsnSchoolDate.setAdapter(mSchoolDateAdapter);
        mSsnSchoolDate.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position, long id) {
                String date = (String) mSchoolDateAdapter.getItem(position);
                // The placeholder is hidden as soon as any item is chosen. The flag keeps
                // spinnerIsClosing from showing it again.
                tvSchoolDatePlaceHolder.setVisibility(View.INVISIBLE);
                isAnySchoolDateSelect = true;
                if (!TextUtils.isEmpty(date)) {
                    // The chosen year is saved right away. Its text also goes into the placeholder
                    // view, which acts as the display of the current value.
                    curUserInfo.setAdmissionDate(date);
                    tvSchoolDatePlaceHolder.setText(date);
                    updateUserInfo(curUserInfo);
                }
            }

            @Override
            public void onNothingSelected() {
                tvSchoolDatePlaceHolder.setVisibility(View.VISIBLE);
            }
        });

        mSsnSchoolDate.setStatusListener(new IStatusListener() {
            @Override
            public void spinnerIsOpening() {
                mSsnSchoolDate.hideEdit();
                tvSchoolDatePlaceHolder.setVisibility(View.INVISIBLE);
            }

            @Override
            public void spinnerIsClosing() {
                if (!isAnySchoolDateSelect)
                    tvSchoolDatePlaceHolder.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initDeptSpinner() {
        deptSSNAdapter = new SimpleListAdapter(this, mDeptDatas);
        mSsnDept = findViewById(R.id.ssn_dept);
        mSsnDept.setAdapter(deptSSNAdapter);
        EditText editText = mSsnDept.findViewById(R.id.EdtTxt_SearchEditText);
        LinearLayout container = mSsnDept.findViewById(R.id.FrmLt_SelectedItem);
        editText.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String curInput = editable.toString();
                curDeptInput = curInput;
                // Clearing the search box keeps the last loaded list and sends no request.
                if (TextUtils.isEmpty(curInput))
                    return;

                // A new lookup is sent only when the input no longer extends the last queried
                // text. For example, after querying "ab", typing "abc" just filters the existing
                // list, while editing down to "a" sends a new query. This assumes the server
                // returns every match for a prefix. lastDeptInput is never cleared, so the first
                // branch applies only before the first query.
                if (TextUtils.isEmpty(lastDeptInput) || !curInput.startsWith(lastDeptInput)) {
                    lastDeptInput = curInput;
                    loadDept(curInput);
                }
            }
        });

        mSsnDept.setStatusListener(new IStatusListener() {
            @Override
            public void spinnerIsOpening() {
                // This hides the edit box of the school-date spinner, not the dept spinner's own.
                mSsnSchoolDate.hideEdit();
                tvDeptPlaceHolder.setVisibility(View.INVISIBLE);
            }

            @Override
            public void spinnerIsClosing() {
                if (!isAnyDeptSelect)
                    tvDeptPlaceHolder.setVisibility(View.VISIBLE);
            }
        });

        mSsnDept.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position, long id) {
                String dept = (String) deptSSNAdapter.getItem(position);
                tvDeptPlaceHolder.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(dept)) {
                    slAccountDept.setInputText(dept);
                    curDeptInput = "";
                    tvDeptPlaceHolder.setText(dept);
                    updateUserInfo(curUserInfo);
                }
                // The dept flag is set even when the selected item is empty, unlike the
                // school-date listener, which sets its flag before the check. Either way, the
                // placeholder stays hidden on close.
                isAnyDeptSelect = true;
            }

            @Override
            public void onNothingSelected() {
                tvDeptPlaceHolder.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadDept(String name) {
        userViewModel.getDept(name).observe(this, response -> {
            if (response.isBizSuccessful()) {
                // The adapter is rebuilt rather than updated in place, and the list is then
                // filtered with the text typed so far. curDeptInput holds the latest keystroke,
                // which may already be longer than the query this response answers.
                mDeptDatas = response.getBizData();
                deptSSNAdapter = new SimpleListAdapter(this, mDeptDatas);
                mSsnDept.setAdapter(deptSSNAdapter);
                deptSSNAdapter.getFilter().filter(curDeptInput);

            } else {
                showShortToast(response.getBizMessage());
            }
        });
    }

    private void initSchoolSpinner() {
        schoolSSNAdapter = new SimpleListAdapter(this, new ArrayList<>());
        mSsnSchool = findViewById(R.id.ssn_school);
        mSsnSchool.setAdapter(schoolSSNAdapter);
        EditText editText = mSsnSchool.findViewById(R.id.EdtTxt_SearchEditText);
        LinearLayout container = mSsnSchool.findViewById(R.id.FrmLt_SelectedItem);
        editText.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String curInput = editable.toString();
                curSchoolInput = curInput;
                if (!TextUtils.isEmpty(curInput)) {

                    // Same prefix rule as the dept search: a request goes out only when the text
                    // stops extending lastSchoolInput.
                    if (TextUtils.isEmpty(lastSchoolInput) || !curInput.startsWith(lastSchoolInput)) {
                        lastSchoolInput = curInput;
                        loadSchool(curInput);
                    }
                }

            }
        });
        mSsnSchool.setStatusListener(new IStatusListener() {
            @Override
            public void spinnerIsOpening() {
                mSsnSchool.hideEdit();
                // Opening the school spinner resets the pending filter text, so a late response is
                // not filtered by stale input from the previous session.
                curSchoolInput = "";
                tvSchoolPlaceHolder.setVisibility(View.INVISIBLE);
            }

            @Override
            public void spinnerIsClosing() {
                if (!isAnySchoolSelect)
                    tvSchoolPlaceHolder.setVisibility(View.VISIBLE);
            }
        });

        mSsnSchool.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position, long id) {
                String sch = (String) schoolSSNAdapter.getItem(position);
                tvSchoolPlaceHolder.setVisibility(View.INVISIBLE);
                isAnySchoolSelect = true;
                if (!TextUtils.isEmpty(sch)) {
                    slAccountSchool.setInputText(sch);
                    tvSchoolPlaceHolder.setText(sch);
                    updateUserInfo(curUserInfo);
                }
            }

            @Override
            public void onNothingSelected() {
                tvSchoolPlaceHolder.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadSchool(String name) {
        userViewModel.getSchool(name).observe(this, response -> {
            if (response.isBizSuccessful()) {
                // The school list from the response goes into a fresh adapter, which is then
                // narrowed by the current input, matching loadDept.
                schoolSSNAdapter = new SimpleListAdapter(this, response.getBizData());
                mSsnSchool.setAdapter(schoolSSNAdapter);
                schoolSSNAdapter.getFilter().filter(curSchoolInput);

            } else {
                showShortToast(response.getBizMessage());
            }
        });

    }

    @Override
    protected String getPageTitle() {
        return "个人信息";
    }


    @Override
    protected void afterCreate() {
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // The page edits a copy of the global user info, so unsaved edits never reach other
        // screens until a successful update calls GlobalPara.updateUserInfo.
        curUserInfo = GlobalPara.getInstance().getUserInfoCopy();
        slAccountDate.setOnReturnKeyListener(new OnReturnKeyListener() {
            @Override
            public void onInput(View v, String input) {
                updateUserInfo(curUserInfo);
            }
        }).setOnEdtFocusChangeListener(onEdtFocusChangeListener);

        slAccountWechat.setOnReturnKeyListener(new OnReturnKeyListener() {
            @Override
            public void onInput(View v, String input) {
                updateUserInfo(curUserInfo);
            }
        }).setOnEdtFocusChangeListener(onEdtFocusChangeListener);
        slAccountSchool.setOnReturnKeyListener(new OnReturnKeyListener() {
            @Override
            public void onInput(View v, String input) {
                updateUserInfo(curUserInfo);
            }
        }).setOnEdtFocusChangeListener(onEdtFocusChangeListener);

        slAccountDept.setOnReturnKeyListener(new OnReturnKeyListener() {
            @Override
            public void onInput(View v, String input) {
                updateUserInfo(curUserInfo);
            }
        }).setOnEdtFocusChangeListener(onEdtFocusChangeListener);

        slAccountSignature.setOnReturnKeyListener(new OnReturnKeyListener() {
            @Override
            public void onInput(View v, String input) {
                updateUserInfo(curUserInfo);
            }
        }).setOnEdtFocusChangeListener(onEdtFocusChangeListener);
        // The signature box is a plain EditText, so the return key is handled here. It forwards
        // the text to onReturnKeyListener if one is set, then hides the keyboard and clears focus.
        // Clearing focus fires onEdtFocusChangeListener, which performs the save.
        edit_signature.setOnKeyListener(new OnReturnKeyListener() {
            @Override
            public void onInput(View v, String input) {
                if (onReturnKeyListener != null) {
                    onReturnKeyListener.onInput(edit_signature, edit_signature.getText().toString());

                }

                Log.e("TAG", "正常输入：" + input.toString());
                ViewUtil.hideKeyboard(edit_signature);
                edit_signature.clearFocus();

            }
        });

        edit_signature.setOnFocusChangeListener(onEdtFocusChangeListener);

        // The views are filled only after all listeners are attached. setText on the signature box
        // does not move focus, so this does not trigger a save.
        updateUserInfoUI(curUserInfo);
    }

    @Override
    public void onClickSetting(SettingLineView view, View clickView) {
        if (view == slAvatar) {
            showModifyAvatarDialog();
        } else if (view == slAddress) {
            showCityPicker();
        } else if (view == slGender) {
            showGenderPicker();
        } else if (view == slBirthday) {
            showDatePicker();
        } else if (view == slNickName) {
            // The request code comes back from EditNickNameActivity.start. It starts as
            // Integer.MIN_VALUE so no real result can match before the editor has been opened.
            requestCode4EditNickName = EditNickNameActivity.start(this, curUserInfo.getNickname());
        } else if (view == slAccountService) {
            CommonUtil.startKFChat(this);
        }
    }

    private void showModifyAvatarDialog() {
        String[] items = new String[]{"拍照", "从相册选择"};
        BaseBottomDialog baseBottomDialog = new BaseBottomDialog(this, items);
        baseBottomDialog.setOnItemClickL(new BaseBottomDialog.OnItemClickL() {
            @Override
            public void onItemClicks(final int position) {
                if (position == 0) {//拍照
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    // The camera needs both storage and camera permissions. Anything short of all
                    // granted shows a toast and does not open the picker.
                    requestPermissions(permissions, new IPermissionCallback() {
                        @Override
                        public void onAllRequestResult(boolean allGranted) {
                            if (allGranted) {
                                PictureSelector.create(AccountActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isEnableCrop(true)// 是否裁剪
                                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                        .rotateEnabled(false) // 裁剪是否可旋转图片
                                        .isCompress(true)// 是否压缩
                                        .compressQuality(80)// 图片压缩后输出质量 0~ 100
                                        .withAspectRatio(3, 3)//裁剪区域比例
                                        .cutOutQuality(100)//裁剪输出质量 默认100
                                        .minimumCompressSize(100)// 小于100kb的图片不压缩 默认100KB
                                        .forResult(PictureConfig.REQUEST_CAMERA);
                            } else {
                                showShortToast("请允许相机及sd卡权限");
                            }
                        }

                        @Override
                        public void onRequestResult(PermissionResultInfo permissionResultInfo) {

                        }
                    });
                } else if (1 == position) {//从相册选择

                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(permissions, new IPermissionCallback() {
                        @Override
                        public void onAllRequestResult(boolean allGranted) {
                            if (allGranted) {
                                PictureSelector.create(AccountActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                                        .isWeChatStyle(true)//仿微信
                                        .maxSelectNum(1)
                                        .isEnableCrop(true)//是否裁剪
                                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                        .rotateEnabled(false) // 裁剪是否可旋转图片
                                        .isCompress(true)// 是否压缩
                                        .withAspectRatio(3, 3)//裁剪区域比例
                                        .cutOutQuality(100)//裁剪输出质量 默认100
                                        .minimumCompressSize(100)// 小于100kb的图片不压缩 默认100KB
                                        .forResult(PictureConfig.CHOOSE_REQUEST);

                            } else {
                                showShortToast("请允许读写sd卡权限后再试");
                            }
                        }

                        @Override
                        public void onRequestResult(PermissionResultInfo permissionResultInfo) {

                        }
                    });

                }
                // The dialog is dismissed right after the permission request starts, without
                // waiting for the result.
                baseBottomDialog.dismiss();
            }
        });
        baseBottomDialog.show();
    }

    @Override
    public void onPhotoProcessFinish(String photoPath) {
        // This is the photo path from BaseChoosePhotoActivity. An empty path means selection
        // failed, and nothing is uploaded.
        if (TextUtils.isEmpty(photoPath)) {
            showShortToast("选择图片失败,请重试");
            return;
        }

        //压缩后上传服务端
        Luban.with(this)
                .load(photoPath)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getImgDir(AccountActivity.this).getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // GIFs and empty paths are excluded from compression. Luban's
                        // ignoreBy(100) also leaves files under 100 KB uncompressed.
                        return !(TextUtils.isEmpty(path) ||
                                path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        DialogLoading.showDialog(AccountActivity.this);
                    }

                    @Override
                    public void onSuccess(File file) {
                        DialogLoading.cancelDialog();
                        // The compressed file is uploaded, and the returned URL becomes the avatar
                        // before the profile is saved. A failed upload leaves the icon unchanged.
                        userViewModel.uploadImage(file.getAbsolutePath()).observe(AccountActivity.this, new Observer<ApiResponse<BaseRestData<UploadImageResult>>>() {
                            @Override
                            public void onChanged(ApiResponse<BaseRestData<UploadImageResult>> response) {
                                if (response.isBizSuccessful()) {
                                    String url = response.body.getData().getUrl();
                                    curUserInfo.setIcon(url);
                                    updateUserInfo(curUserInfo);
                                } else {
                                    showShortToast(response.getBizMessage());
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error only closes the loading dialog; no message is shown.
                        DialogLoading.cancelDialog();
                    }
                }).launch();
    }


    /**
     * The four text-entry values (WeChat, signature, school, dept) are copied from their views
     * into curUserInfo before every upload. This way a save triggered by any other field, such as
     * gender or city, also sends whatever was typed. Callers always pass curUserInfo itself, so
     * the object being mutated and the one being sent are the same.
     */
    private void updateUserInfo(UserInfo userInfo) {
        curUserInfo.setWx(slAccountWechat.getInputText());
        curUserInfo.setSlogan(edit_signature.getText().toString());
        curUserInfo.setSchool(slAccountSchool.getInputText());
        curUserInfo.setDept(slAccountDept.getInputText());

        userViewModel.updateUserInfo(userInfo).observe(this, new Observer<ApiResponse<BaseRestData<UserInfo>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<UserInfo>> response) {
                // The shared user info in GlobalPara is replaced only after the server accepts the
                // change. On failure, curUserInfo keeps the local edits while the global copy
                // keeps the old values.
                if (response.isBizSuccessful()) {
                    updateUserInfoUI(curUserInfo);
                    GlobalPara.getInstance().updateUserInfo(curUserInfo);
                } else {
                    showShortToast(response.getBizMessage());
                }
            }
        });

    }

    private void showCityPicker() {
        hideKeyBoard();
        JDCityPicker cityPicker = new JDCityPicker();
        JDCityConfig cityConfig = new JDCityConfig.Builder().build();
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);

        cityPicker.init(this);
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The city is stored as province, city and district joined by single spaces, for
                // example "A B C".
                curUserInfo.setCity(String.format(Locale.CHINA, "%s %s %s", province.getName(), city.getName(), district.getName()));
                updateUserInfo(curUserInfo);
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();

    }

    private void showDatePicker() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                int year = instance.get(Calendar.YEAR);
                // Calendar months are zero-based, so one is added. The birthday is stored as
                // zero-padded yyyy-MM-dd, for example 1999-03-07.
                int month = instance.get(Calendar.MONTH) + 1;
                int day = instance.get(Calendar.DAY_OF_MONTH);
                curUserInfo.setBirthday(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day));
                updateUserInfo(curUserInfo);
            }
        }).build();
        pvTime.show();

    }

    private void showGenderPicker() {
        OptionsPickerView genderPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The first-column index is stored directly as the gender value, so the order of
                // Gender.genderNames must match the stored codes.
                curUserInfo.setGender(options1);
                updateUserInfo(curUserInfo);
            }
        }).build();
        genderPicker.setPicker(Arrays.asList(Gender.genderNames));
        genderPicker.show();
    }

    private void updateUserInfoUI(UserInfo info) {
        // A null user info leaves every view unchanged.
        if (info == null)
            return;
        slAvatar.setCircleImageWithGlide(info.getIcon());
        slTelPhone.setInfoText(info.getPhone());
        slNickName.setInfoText(info.getNickname());
        slGender.setInfoText(info.getGenderName());
        slBirthday.setInfoText(info.getBirthday());
        slAddress.setInfoText(info.getCity());
        String admissionDate = info.getAdmissionDate();
        slAccountDate.setInputText(admissionDate);
        slAccountWechat.setInputText(info.getWx());
        String school = info.getSchool();
        slAccountSchool.setInputText(school);
        String dept = info.getDept();
        slAccountDept.setInputText(dept);
        edit_signature.setText(info.getSlogan());

        // A placeholder is overwritten only by a non-empty value, so it keeps its hint text until
        // a value exists.
        if (!TextUtils.isEmpty(admissionDate))
            tvSchoolDatePlaceHolder.setText(admissionDate);

        if (!TextUtils.isEmpty(school))
            tvSchoolPlaceHolder.setText(school);

        if (!TextUtils.isEmpty(dept))
            tvDeptPlaceHolder.setText(dept);

    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void doOnClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // The save is started after super.onBackPressed, so the activity may already be finishing
        // when the request is sent.
        super.onBackPressed();
        updateUserInfo(curUserInfo);
    }

    @Override
    public void onClickTitle(int index, View clickView) {

        // Title index 1 saves and then closes the page.
        if (index == CommonTitleBar.LEFT_ICON) {
            updateUserInfo(curUserInfo);
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new nickname is read from the "key_new_nick_name" extra. It is applied only for an
        // OK result that carries data.
        if (requestCode4EditNickName == requestCode && RESULT_OK == resultCode && null != data) {
            String newNickName = data.getStringExtra("key_new_nick_name");
            curUserInfo.setNickname(newNickName);
            updateUserInfo(curUserInfo);
        }


        // Results from both avatar sources land here: REQUEST_CAMERA (909) is the camera request
        // and CHOOSE_REQUEST (188) the gallery request, matching the forResult codes in
        // showModifyAvatarDialog.
        if (PictureConfig.CHOOSE_REQUEST == requestCode || PictureConfig.REQUEST_CAMERA == requestCode) {
            if (resultCode == RESULT_OK && null != data) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true  注意：音视频除外
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true  注意：音视频除外
                // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                String path;
                // The picker can crop and compress, and compression runs after cropping, so the
                // compressed path wins whenever one exists. The cut path is used only for a crop
                // with no compression. With neither, the original path is used, preferring the
                // Android Q copy when it is non-empty. Only the first entry is read, since the
                // gallery is limited to one selection.
                if (selectList.get(0).isCut() && !selectList.get(0).isCompressed()) {
                    // 裁剪过
                    path = selectList.get(0).getCutPath();
                } else if (selectList.get(0).isCompressed() || (selectList.get(0).isCut() && selectList.get(0).isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = selectList.get(0).getCompressPath();
                } else {
                    //原图
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        path = selectList.get(0).getPath();
                    } else {
                        // Android Q 特有Path
                        path = TextUtils.isEmpty(selectList.get(0).getAndroidQToPath()) ? selectList.get(0).getPath() : selectList.get(0).getAndroidQToPath();
                    }
                }

                // A null path ends the flow with a toast; an empty string is not caught here and
                // goes on to the upload.
                if (null == path) {
                    showShortToast("选择图片失败，请重试");
                    return;
                } else {
                    DialogLoading.cancelDialog();
                    userViewModel.uploadImage(path).observe(this, new Observer<ApiResponse<BaseRestData<UploadImageResult>>>() {
                        @Override
                        public void onChanged(ApiResponse<BaseRestData<UploadImageResult>> response) {
                            if (response.isBizSuccessful()) {
                                String url = response.body.getData().getUrl();
                                curUserInfo.setIcon(url);
                                updateUserInfo(curUserInfo);
                            } else {
                                showShortToast(response.getBizMessage());
                            }
                        }
                    });
                }
            }
        }

    }


}
