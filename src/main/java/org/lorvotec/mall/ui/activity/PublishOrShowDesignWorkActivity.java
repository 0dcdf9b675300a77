/*
 * Runs a screen that either collects a new design submission or shows an existing one read-only,
 * chosen by whether an id came in with the intent. prepareData sets diyId and editMode, and
 * initView, afterCreate, getPageTitle and doOnClick all read editMode, so prepareData must run
 * before them. In edit mode, tapping a photo slot records its index and goes through a
 * choose-photo dialog, a permission request and PictureSelector to onActivityResult, and
 * uploadImage then stores the returned URL at that index in imageList. sendApproval validates the
 * form, joins imageList into requestBody and posts it. In preview mode afterCreate loads the saved
 * design, and the submit button fetches income instead.
 */
package org.lorvotec.mall.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindViews;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.CreateDesignRequestBody;
import org.lorvotec.mall.api.bean.DesignDetailInfoBean;
import org.lorvotec.mall.api.bean.DesignerWorkIncomeBean;
import org.lorvotec.mall.api.bean.MyDesignListItemBean;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.databinding.FragmentPublishDiyBinding;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.fragment.CommonWebViewFragment;
import org.lorvotec.mall.ui.fragment.WorkIncomeDialogFragment;
import org.lorvotec.mall.ui.widget.BaseBottomDialog;
import org.lorvotec.mall.ui.widget.CustomDialog;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.CommonUtil;
import org.lorvotec.mall.util.FileUtils;
import org.lorvotec.mall.util.GlideEngine;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.StatusBarUtil;
import org.lorvotec.mall.util.StringUtil;
import org.lorvotec.mall.util.ViewUtil;
import org.dalreren.transfragment_lib.IPermissionCallback;
import org.dalreren.transfragment_lib.PermissionResultInfo;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PublishOrShowDesignWorkActivity extends BaseChoosePhotoActivity {
    /**
     * One instance is kept for the screen's lifetime, and sendApproval overwrites all six fields
     * just before each create call.
     */
    CreateDesignRequestBody requestBody = new CreateDesignRequestBody();
    /**
     * Slot order 0..2 matches the indexes used in imageList, imageIndex and the switch in
     * doOnClick.
     */
    @BindViews({R.id.iv_upload1, R.id.iv_upload2, R.id.iv_upload3})
    List<ImageView> photoViewList;
    /**
     * Held in a field so the anonymous confirm listener in sendApproval can dismiss it.
     */
    CustomDialog dialog;
    /**
     * In edit mode afterCreate fills this with three empty strings, so uploadImage's set(index,
     * url) works for any slot; set on an empty list would throw IndexOutOfBoundsException.
     */
    ArrayList<String> imageList = new ArrayList<>(3);
    private UserViewModel userViewModel;
    private FragmentPublishDiyBinding databinding;
    //创意id
    private long diyId = Integer.MIN_VALUE;
    //是否为编辑模式
    private boolean editMode = true;
    /**
     * Starts false, so the user must tap the policy checkbox once before sendApproval will submit.
     */
    private boolean agreePolicy = false;
    /**
     * Slot picked by the most recent tap, read later when the camera, gallery or compression
     * result arrives.
     */
    private int imageIndex = 0;

    /**
     * Passing Integer.MIN_VALUE as the id here would open the screen in edit mode, because that
     * value is the "no id" sentinel.
     */
    public static void start(Activity context, long id) {
        // The id travels under "key_ID", which prepareData reads back with the same sentinel as
        // its default.
        Intent intent = new Intent(context, PublishOrShowDesignWorkActivity.class);
        intent.putExtra("key_ID", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_publish_diy;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        databinding = DataBindingUtil.bind(mSubView);

        // The layout's bindings read this flag, so it is set before anything else touches the
        // views.
        databinding.setEditMode(editMode);
        databinding.setClickHandler(this);

        // In preview the name and region fields lose their compound drawables, and the description
        // wraps to show its full text.
        if (!editMode) {
            //不可编辑模式, 清空控件的compoundDrawable
            databinding.edtName.setCompoundDrawables(null, null, null, null);
            databinding.edtRegion.setCompoundDrawables(null, null, null, null);
            //预览详情的时候, 描述信息显示全部
            ViewUtil.updateViewSizeWrap(databinding.edtDesc, true);
        }

        //编辑模式下 editable 为 true
        ViewUtil.changeEditable(databinding.edtName, editMode);
        ViewUtil.changeEditable(databinding.edtRegion, editMode);
        ViewUtil.changeEditable(databinding.edtMaterial, editMode);
        ViewUtil.changeEditable(databinding.edtFeature, editMode);
        ViewUtil.changeEditable(databinding.edtDesc, editMode);

        // The callback receives the tapped policy name; stripping the 《 and 》 brackets gives the
        // key for policyNameUrlMap, e.g. "《A》" becomes "A".
        SpannableStringBuilder ssb = CommonUtil.generatePublishDesignPolicy(policyName -> {
            // 查看内容
            String sub = policyName.replace("《", "").replace("》", "");
            showExtraContentFragment(CommonWebViewFragment.newInstance(sub, GlobalPara.getInstance().policyNameUrlMap.get(sub), null), "policy_web");
        });
        // 对于任何文本方法，都必须把这个方法配置为可点击状态,否则点击效果不会生效
        databinding.tvPolicyTip.setMovementMethod(LinkMovementMethod.getInstance());
        // 去除TextView点击后的高亮颜色
        databinding.tvPolicyTip.setHighlightColor(Color.TRANSPARENT);
        databinding.tvPolicyTip.setText(ssb);
    }

    @Override
    protected void afterCreate() {
        // Edit mode needs no server data, only one empty placeholder per photo slot.
        if (editMode) {
            imageList.clear();
            imageList.add("");
            imageList.add("");
            imageList.add("");
            return;
        }
        // The loading dialog is cancelled inside the observer, so it closes on both success and
        // failure.
        DialogLoading.showDialog(this);
        userViewModel.getDesignDetail(diyId).observe(this, response -> {
            DialogLoading.cancelDialog();
            if (response.isBizSuccessful()) {
                DesignDetailInfoBean detail = response.getBizData();
                databinding.setDesignDetail(detail);
                databinding.tvStatus.setText(String.format("状态: %s", MyDesignListItemBean.getStatusName(detail.getStatus())));
                // photoCount drives which slots are shown: with two URLs, slots 0 and 1 load
                // images and slot 2 is hidden.
                ArrayList<String> urlList = StringUtil.convertStrToList(detail.getPics(), null, true);
                int photoCount = urlList.size();
                for (int i = 0; i < photoViewList.size(); i++) {
                    ImageView imageView = photoViewList.get(i);
                    if (i >= photoCount) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        ImgLoader.displayImg(MallApplication.getApplication(), urlList.get(i), imageView);
                    }
                }
            } else {
                // Without details there is nothing to show, so the screen closes.
                showShortToast("获取创意详情失败,请重试");
                finish();
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return editMode ? "个人创意发布" : "创意详情";
    }

    @Override
    protected void doOnClick(View view) {
        int id = view.getId();
        // The submit button is handled in both modes; in edit mode its id then falls through to
        // the switch below, which matches no case.
        if (id == R.id.btn_send_approval) {
            //预览模式下点击查看收益
            if (editMode) {
                sendApproval();
            } else {
                showIncomeDialog();
            }
        }
        // Every id below this check is only reachable in edit mode.
        if (!editMode) {// 预览模式只能点击查看收益, 无法对上传图片进行操作
            return;
        }
        if (id == R.id.iv_policy) {
            updatePolicyCheckStatus(view);
        } else if (id == R.id.tv_rule) {
            showExtraContentFragment(CommonWebViewFragment.newInstance("个人创意发布规则", GlobalPara.getInstance().policyNameUrlMap.get("个人创意发布规则"), null), "web_tag");
        } else {
            // Each upload view maps to its slot index, which chooseImage stores for the later
            // result.
            switch (id) {
                case R.id.iv_upload1:
                    chooseImage(0);
                    break;
                case R.id.iv_upload2:
                    chooseImage(1);
                    break;
                case R.id.iv_upload3:
                    chooseImage(2);
                    break;
            }
        }
    }

    /**
     * Fetches income for diyId. A successful response with null data shows a "no income" toast
     * instead of the dialog, and a failed one shows the server message.
     */
    private void showIncomeDialog() {
        DialogLoading.showDialog(this);
        userViewModel.getWorkIncome(diyId).observe(this, response -> {
            DialogLoading.cancelDialog();
            if (response.isBizSuccessful()) {
                DesignerWorkIncomeBean incomeBean = response.getBizData();
                if (null == incomeBean) {
                    showShortToast("暂无收益");
                    return;
                }
                new WorkIncomeDialogFragment()
                        .updateIncomeDetailBean(incomeBean)
                        .show(getSupportFragmentManager(), "income_dialog");
            } else {
                showShortToast(response.getBizMessage());
            }
        });
    }

    /**
     * Only an ImageView toggles the flag, and its icon is switched to match the new state.
     */
    private void updatePolicyCheckStatus(View view) {
        if (view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            agreePolicy = !agreePolicy;
            iv.setImageResource(agreePolicy ? R.mipmap.policy_checkbo_checked : R.mipmap.policy_checkbox_unchecked);
        }
    }

    /**
     * Checks run in order (policy agreement, name, region, at least one image) and stop at the
     * first failure. Material, feature and description may be empty.
     */
    private void sendApproval() {
        if (!agreePolicy) {
            showShortToast("请先同意协议在提交");
            return;
        }
        String name = databinding.edtName.getText().toString().trim();
        String region = databinding.edtRegion.getText().toString().trim();
        String material = databinding.edtMaterial.getText().toString().trim();
        String feature = databinding.edtFeature.getText().toString().trim();
        String desc = databinding.edtDesc.getText().toString().trim();
        String imageStr = StringUtil.convertListToStr(imageList, null, true);
        if (TextUtils.isEmpty(name)) {
            showShortToast("请填写创意名称");
            databinding.edtName.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(region)) {
            showShortToast("请填写创意领域");
            databinding.edtRegion.requestFocus();
            return;
        }
        // An empty joined string is how the code detects that no slot holds an uploaded URL.
        if (TextUtils.isEmpty(imageStr)) {
            showShortToast("请至少上传一张照片");
            return;
        }
        requestBody.setName(name);
        requestBody.setDomain(region);
        requestBody.setTexture(material);
        requestBody.setFeature(feature);
        requestBody.setIntro(desc);
        requestBody.setPics(imageStr);
        DialogLoading.showDialog(this);
        // 提交审核
        userViewModel.createDesign(requestBody).observe(this, response -> {
            DialogLoading.cancelDialog();
            showShortToast(response.getBizMessage());
            if (response.isBizSuccessful()) {
                // Tells other observers listening on "onPublishDesignSuccess" that a design was
                // created.
                LiveDataBus.get().with("onPublishDesignSuccess").setValue(true);
                //打开对话框
                dialog = new CustomDialog(PublishOrShowDesignWorkActivity.this, "审核提交成功", "请耐心等待，客服会尽快给您答复",
                        "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, and the activity finishes 800 ms later so
                        // the result stays visible briefly.
                        dialog.dismiss();
                        //延迟关闭, 让用户读取
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 800);
                    }
                });
                // The cancel button is hidden and outside taps are ignored, so confirm is the only
                // way to close the dialog and the screen.
                dialog.show();
                dialog.showCancelBtn(false);
                dialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    /**
     * Bound to the first upload view by the view-binding class; its body is empty, and slot 0 is
     * chosen through doOnClick.
     */
    @OnClick(R.id.iv_upload1)
    public void chooseImage1(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The index must be stored before the dialog opens, because the image result arrives
     * asynchronously and reads imageIndex.
     */
    private void chooseImage(int index) {
        imageIndex = index;
        showChoosePhotoDialog();
    }


    /**
     * 显示选择图片方式对话框
     */
    private void showChoosePhotoDialog() {
        // Position 0 opens the camera and position 1 the gallery.
        final String[] stringItems = {"拍照", "从相册选择"};
        final BaseBottomDialog dialog = new BaseBottomDialog(this, stringItems);
        dialog.setOnItemClickL(new BaseBottomDialog.OnItemClickL() {
            @Override
            public void onItemClicks(int position) {
                if (position == 0) {
                    //使用基于transfragment_lib的权限请求
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    // The camera path needs camera and storage-write permission. The
                    // REQUEST_CAMERA result is handled in onActivityResult.
                    requestPermissions(permissions, new IPermissionCallback() {
                        @Override
                        public void onRequestResult(PermissionResultInfo info) {

                        }

                        @Override
                        public void onAllRequestResult(boolean allGranted) {
                            if (allGranted) {
                                PictureSelector.create(PublishOrShowDesignWorkActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isCompress(true)
                                        .compressQuality(80)
                                        .minimumCompressSize(100)
                                        .forResult(PictureConfig.REQUEST_CAMERA);
                            } else {
                                // On denial nothing opens and the slot keeps its previous value.
                                showShortToast("请允许相机及sd卡权限");
                            }
                        }
                    });
                } else if (1 == position) {
                    // The gallery allows a single image, GIFs included. Request code
                    // CHOOSE_REQUEST is matched in onActivityResult.
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(permissions, new IPermissionCallback() {
                        @Override
                        public void onRequestResult(PermissionResultInfo info) {

                        }

                        @Override
                        public void onAllRequestResult(boolean allGranted) {
                            if (allGranted) {
                                PictureSelector.create(PublishOrShowDesignWorkActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isWeChatStyle(true)
                                        .maxSelectNum(1)
                                        .isGif(true)
                                        .isCompress(true)
                                        .compressQuality(80)
                                        .minimumCompressSize(100)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                showShortToast("请允许读写sd卡权限后再试");
                            }
                        }
                    });
                }
                // The dialog closes right after the tap, before the permission result arrives.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String selectedPhotoPath;
        if ((PictureConfig.CHOOSE_REQUEST == requestCode || PictureConfig.REQUEST_CAMERA == requestCode) && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.get(0).isCut() && !selectList.get(0).isCompressed()) {
                // 裁剪过
                selectedPhotoPath = selectList.get(0).getCutPath();
            } else if (selectList.get(0).isCompressed() || (selectList.get(0).isCut() && selectList.get(0).isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                selectedPhotoPath = selectList.get(0).getCompressPath();
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    selectedPhotoPath = selectList.get(0).getPath();
                } else {
                    if (TextUtils.isEmpty(selectList.get(0).getAndroidQToPath())) {
                        selectedPhotoPath = selectList.get(0).getPath();
                    } else {
                        selectedPhotoPath = selectList.get(0).getAndroidQToPath();
                    }
                }
            }
            // A null path stops here with a toast, leaving the slot unchanged.
            if (selectedPhotoPath == null) {
                showShortToast("选择图片失败，请重试");
                return;
            }
            // Any loading dialog is closed here; uploadImage opens its own.
            DialogLoading.cancelDialog();
            uploadImage(imageIndex, selectedPhotoPath);
        }
    }

    @Override
    public void onPhotoProcessFinish(String photoPath) {
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }
        DialogLoading.showDialog(this);
        Luban.with(this)
                .load(photoPath)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getImgDir(this).getAbsolutePath())
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        DialogLoading.showDialog(PublishOrShowDesignWorkActivity.this);
                    }

                    @Override
                    public void onSuccess(File file) {
                        DialogLoading.cancelDialog();
                        uploadImage(imageIndex, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogLoading.cancelDialog();
                    }
                })
                .launch();
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // editMode is true only when the extra is missing or equals the sentinel. No extra gives
        // Integer.MIN_VALUE and edit mode, while an id of 42 gives preview mode.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        diyId = getIntent().getLongExtra("key_ID", Integer.MIN_VALUE);
        editMode = diyId == Integer.MIN_VALUE;
    }

    /**
     * On success the URL replaces the slot's previous value and is shown in that slot's view, so
     * uploading to the same slot again overwrites it. On failure the old value and image stay.
     */
    private void uploadImage(int index, String imagePath) {
        DialogLoading.showDialog(this);
        userViewModel.uploadImage(imagePath).observe(this, uploadImageApiResponse -> {
            DialogLoading.cancelDialog();
            if (uploadImageApiResponse.isBizSuccessful()) {
                String url = uploadImageApiResponse.body.getData().getUrl();
                imageList.set(index, url);
                ImageView iv = photoViewList.get(index);
                ImgLoader.displayImg(MallApplication.getApplication(), url, iv);
            } else {
                showShortToast(uploadImageApiResponse.getBizMessage());
            }
        });
    }

    @Override
    protected void onFinish() {

    }
}
