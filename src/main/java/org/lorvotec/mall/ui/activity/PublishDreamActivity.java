/*
 * Runs one screen in two modes, chosen by the dream id passed in the start intent: an id of 0 lets
 * the user enter a subject, a score, content and up to four photos and publish them, and any
 * positive id loads an existing entry and shows it read-only. Each photo goes through a source
 * picker, a permission request, the picture selector or a compression step, then an upload, and
 * the returned URL is stored in the request body under its slot index. The slot index chosen by a
 * tap is kept in a field, because the photo arrives later in a callback. The four photo tiles are
 * redrawn from the request body's image list, so that body and the tiles must be kept in step.
 */
package org.lorvotec.mall.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.BindViews;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.annotation.DreamCityType;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.DreamDetailBean;
import org.lorvotec.mall.api.bean.MemCreateDreamRequestBody;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.ui.widget.CommentTakePhotoTip;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.ui.widget.statusbar.StatusBarCompat;
import org.lorvotec.mall.util.CommonUtil;
import org.lorvotec.mall.util.FileUtils;
import org.lorvotec.mall.util.GlideEngine;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.NumberUtil;
import org.lorvotec.mall.util.ScreenUtil;
import org.dalreren.transfragment_lib.IPermissionCallback;
import org.dalreren.transfragment_lib.PermissionResultInfo;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PublishDreamActivity extends BaseChoosePhotoActivity implements ScreenUtil.Adaptable {

    /**
     * Bound by the generated view binding class from the layout ids in each annotation.
     */
    @BindView(R.id.edt_dream_subject)
    EditText edt_dream_subject;
    @BindView(R.id.edt_dream_score)
    EditText edt_dream_score;
    @BindView(R.id.edt_dream_content)
    EditText edt_dream_content;
    @BindView(R.id.divider_below_content)
    View divider_below_content;
    @BindView(R.id.btn_score_save)
    Button btn_score_save;
    /**
     * Four photo slots, listed in the same order as the ids, so list index 0 to 3 is the slot
     * index used by the request body.
     */
    @BindViews({R.id.iv_dream_pic1, R.id.iv_dream_pic2, R.id.iv_dream_pic3, R.id.iv_dream_pic4})
    List<CommentTakePhotoTip> photoViewList;


    private UserViewModel userViewModel;
    /**
     * 0 means publish a new entry, and any positive value means show an existing entry read-only.
     */
    private int dreamId = 0;
    private int dreamType = 1;
    private String dreamTypeName = "";
    /**
     * Holds the uploaded image URLs by slot index, and the subject, content and score, until they
     * are sent.
     */
    private MemCreateDreamRequestBody publishBody = new MemCreateDreamRequestBody();
    /**
     * Slot tapped most recently. Callbacks that arrive after the picker or after compression read
     * this value to decide where an uploaded image goes.
     */
    private int curPhotoIndex = 0;
    //Photo source picker dialog
    private BasePopupView photoDialog;


    /**
     * Puts the type and id under the same extra keys that beforeViewInit reads. Pass 0 as the id
     * to open the publish form.
     */
    public static void start(Activity context, int dreamType, int dreamId) {
        Intent starter = new Intent(context, PublishDreamActivity.class);
        starter.putExtra("key_type", dreamType);
        starter.putExtra("key_ID", dreamId);
        context.startActivity(starter);
    }

    @Override
    protected boolean beforeViewInit() {
        Intent intent = getIntent();
        // A missing extra gives defaults of id 0 (publish mode) and type 1.
        dreamId = intent.getIntExtra("key_ID",0);
        dreamType = intent.getIntExtra("key_type",1);
        dreamTypeName = CommonUtil.getDreamTypeName(dreamType);
        return super.beforeViewInit();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_publish_dream;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),true);
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        String title = String.format("发布%s", dreamTypeName);
        // Detail mode: the fields are cleared of hints and disabled, and the save button is
        // hidden. The minimum height is reset to 0 and a scrolling movement method is set, so long
        // content scrolls inside the disabled field.
        if (dreamId > 0) {
            title = String.format("%s详情", dreamTypeName);
            edt_dream_content.setMinHeight(0);
            edt_dream_content.setMinimumHeight(0);
            edt_dream_content.setMovementMethod(ScrollingMovementMethod.getInstance());
            edt_dream_subject.setHint("");
            edt_dream_score.setHint("");
            edt_dream_content.setHint("");
            edt_dream_subject.setEnabled(false);
            edt_dream_score.setEnabled(false);
            edt_dream_content.setEnabled(false);
            updateViewVisibility(btn_score_save, false);
            getDreamDetail(dreamId);
        } else {
            edt_dream_subject.setHint("请输入" + dreamTypeName + "主题");
            edt_dream_content.setHint("请输入详细的" + dreamTypeName + "内容");
            // The length filter limits the number of digits, not the value. For example, a limit
            // of 9999 gives a filter of 4 characters and 999999 gives 6. A score of 0 can still be
            // typed, and createDream rejects it.
            int maxScore = dreamType == DreamCityType.LITTLE_WISH ? 9999 : 999999;
            edt_dream_score.setFilters(new InputFilter[]{new InputFilter.LengthFilter((maxScore + "").length())});
            edt_dream_score.setHint(String.format("点击输入1~%s", maxScore));
            updateViewVisibility(divider_below_content, true);
        }
        for (int i = 0; i < photoViewList.size(); i++) {
            // Copied into an effectively final local so each lambda keeps its own slot index.
            int finalI = i;
            photoViewList.get(i)
                    .updateTipText("")
                    .updateTipImage(R.mipmap.icon_add)
                    .setOnClickListenerWhenVisible(v -> {
                        curPhotoIndex = finalI;
                        showChoosePhotoDialog();
                    })
                    .setOnDeleteIconClickListener(v -> {
                        // Clears that slot in the request body. refreshPics then redraws every
                        // tile from the remaining image list.
                        publishBody.setImage(finalI, null);
                        refreshPics();
                    });
        }
        // Run once here so that, before any image exists, only the first tile shows, as an add
        // button.
        refreshPics();
        CommonTitleBar titleBar = getBaseTitleBar();
        titleBar.updateTitleText(CommonTitleBar.MIDDLE_TEXT, title)
                .updateTitleColor(CommonTitleBar.MIDDLE_TEXT, getResources().getColor(R.color.text_black))
                .updateTitleText(CommonTitleBar.LEFT_TEXT, "取消")
                .updateRightIcon(R.mipmap.icon_dream_publish,true)
                .updateElementVisible(CommonTitleBar.RIGHT_TEXT, false)
                .updateTitleColor(CommonTitleBar.LEFT_TEXT,getResources().getColor(R.color.text_black))
                .setClickObserver((viewAction, view) -> {
            // Action RIGHT_ICON comes from the right icon, which publishes, and action LEFT_TEXT
            // from the "取消" title text, which closes the screen. These are the same codes
            // configured on the title bar above.
            if(viewAction == CommonTitleBar.RIGHT_ICON){
                createDream();
            }else if(viewAction == CommonTitleBar.LEFT_TEXT){
                finish();
            }
        });
        // The left icon is hidden, so only the left text closes the screen.
        titleBar.hideLeftIcon();
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Shows a loading dialog until the first response arrives. On success the subject, score,
     * content and pictures are filled in. updatePic is called with canAddMore false, so no empty
     * add tile follows the last picture. On failure the message is shown and the screen closes,
     * because there is nothing to display.
     */
    private void getDreamDetail(int dreamId) {
        DialogLoading.showDialog(this);
        userViewModel.getDreamDetail(dreamId).observe(this, dreamBeanApiResponse -> {
            DialogLoading.cancelDialog();
            if(dreamBeanApiResponse.isBizSuccessful()){
                DreamDetailBean dreamDetailBean = dreamBeanApiResponse.getBizData();
                edt_dream_subject.setText(dreamDetailBean.getSubject());
                edt_dream_score.setText(dreamDetailBean.getDreamScore()+"");
                edt_dream_content.setText(dreamDetailBean.getContent());
                ArrayList<String> picList = dreamDetailBean.getPicList(0);
                // updatePic indexes into the four tiles, so each picture index here must stay
                // below the tile count.
                for(int i=0;i<picList.size();i++){
                    updatePic(i,picList.get(i),false);
                }
            }else {
                showShortToast(dreamBeanApiResponse.getBizMessage());
                finish();
            }
        });
    }

    @Override
    protected void afterCreate() {
        // The request type comes from the start intent, so a published entry keeps the type the
        // screen was opened with.
        publishBody.setType(dreamType);
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void doOnClick(View v) {
        switch (v.getId()) {
            // The save button and the title bar's right icon both reach createDream.
            case R.id.btn_score_save:
                createDream();
                break;
        }
    }

    /**
     * Checks the inputs in this order: subject, then content, then a non-zero score, then at least
     * one image. At the first failure it shows a toast, focuses the field where there is one, and
     * stops. Only when every check passes are the text values copied into the request body and the
     * request sent.
     */
    private void createDream() {
        String subject = edt_dream_subject.getText().toString();
        String content = edt_dream_content.getText().toString();
        int score = NumberUtil.str2Int(edt_dream_score.getText().toString(), 10, 0);
        if (TextUtils.isEmpty(subject)) {
            showShortToast("请输入主题");
            edt_dream_subject.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showShortToast("请输入梦想内容");
            edt_dream_content.requestFocus();
            return;
        }
        if (score == 0) {
            showShortToast("请输入梦想分数");
            edt_dream_score.requestFocus();
            return;
        }
        if (publishBody.getImageSize() == 0) {
            showShortToast("请至少上传一张图片");
            return;
        }
        publishBody.setSubject(subject);
        publishBody.setContent(content);
        publishBody.setDreamScore(score);
        // Converts the slot-indexed image entries into the form the request body sends.
        publishBody.setImages(publishBody.generateImages());
        DialogLoading.showDialog(this);
        userViewModel.createDream(publishBody).observe(this, new Observer<ApiResponse<BaseRestData<Object>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<Object>> response) {
                DialogLoading.cancelDialog();
                // The server message is shown whether the request succeeds or fails. The screen
                // stays open after a failure so the user can retry.
                showShortToast(response.getBizMessage());
                if(response.isBizSuccessful()){
                    // Posts the published type on the "onDreamPublished" bus key, so screens
                    // observing that key can react after this one finishes.
                    LiveDataBus.get().with("onDreamPublished",Integer.class).postValue(dreamType);
                    finish();
                }
            }
        });
    }


    /**
     * Override of the base class photo hook. An empty path is ignored. Otherwise the image is
     * compressed into the app image directory, and the result is uploaded to the slot held in
     * curPhotoIndex.
     */
    @Override
    public void onPhotoProcessFinish(String localPath) {
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        DialogLoading.showDialog(this);
        Luban.with(this)
                .load(localPath)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getImgDir(this).getAbsolutePath())
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        DialogLoading.showDialog(PublishDreamActivity.this);
                    }

                    @Override
                    public void onSuccess(File file) {
                        DialogLoading.cancelDialog();
                        uploadImage(curPhotoIndex,file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a compression error the dialog closes and nothing is uploaded, so the
                        // slot keeps its previous state.
                        DialogLoading.cancelDialog();
                    }
                }).launch();
    }

    /**
     * On success the returned URL is stored in the request body first and then shown in the tile.
     * canAddMore is true, so the following tile appears as the next add button. On failure only a
     * toast is shown, and the slot is unchanged.
     */
    private void uploadImage(int photoIndex,String path){
        DialogLoading.showDialog(this);
        userViewModel.uploadImage(path).observe(this, uploadImageResultApiResponse -> {
            DialogLoading.cancelDialog();
            if(uploadImageResultApiResponse.isBizSuccessful()){
                String imageUrl = uploadImageResultApiResponse.body.getData().getUrl();
                publishBody.setImage(photoIndex,imageUrl);
                updatePic(photoIndex,imageUrl,true);
            }else {
                PublishDreamActivity.this.showShortToast(uploadImageResultApiResponse.getBizMessage());
            }
        });
    }

    /**
     * Redraws every tile from the image list. Tiles at or beyond the list size are reset and
     * hidden, tile 0 is always made visible, and each filled tile shows its photo with a delete
     * icon. Example with 2 images: tiles 2 and 3 are hidden, tiles 0 and 1 show photos, and
     * updatePic on tile 1 then reveals tile 2 as the add tile. With 4 images, no tile is left to
     * reveal.
     */
    private void refreshPics(){
        List<String> imageList = publishBody.getImageList();
        int size = imageList.size();
        for(int i=size;i<photoViewList.size();i++){
            photoViewList.get(i)
                    .updatePhoto("")
                    .updateTipImage(0)
                    .updateBackground(R.mipmap.icon_add)
                    .showDeleteIcon(false)
                    .setVisibility(View.INVISIBLE);
        }
        updateViewVisibility(photoViewList.get(0),true);
        for(int i=0;i<size;i++){
            CommentTakePhotoTip tip = photoViewList.get(i);
            String imageUrl = imageList.get(i);
            tip.updatePhoto(imageUrl).showDeleteIcon(true);
            if( i == size -1){
               updatePic(i,imageUrl,true);
            }
        }

    }

    /**
     * Shows the tile at index, sets its photo and shows the delete icon only for a non-empty URL.
     * The next tile is shown only when canAddMore is true and this URL is not empty; otherwise it
     * is hidden. The divider is shown from the second picture onward (index 1 to 3), so in detail
     * mode a single picture leaves it as it was.
     */
    private void updatePic(int index,String imageUrl,boolean canAddMore){
        if(index>0 && index<= 3){
            updateViewVisibility(divider_below_content,true);
        }
        int count = photoViewList.size();
        CommentTakePhotoTip curPic = photoViewList.get(index);
        CommentTakePhotoTip nextPic = count >index+1? photoViewList.get(index+1):null;
        updateViewVisibility(curPic,true);
        boolean isEmpty = TextUtils.isEmpty(imageUrl);
        curPic.updatePhoto(imageUrl);
        curPic.showDeleteIcon(!isEmpty);
        if(nextPic!=null){
            updateViewVisibility(nextPic,canAddMore&&!isEmpty);
            nextPic.showDeleteIcon(false);
        }
    }

    private void showChoosePhotoDialog() {
        // A new popup is built on every call, and it is destroyed when dismissed.
        photoDialog = new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList("", new String[]{"拍照", "从相册选择", "取消"}, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Position 0 opens the camera, position 1 the gallery, and the last entry
                        // only dismisses the popup. Each picker is started only after its
                        // permissions are all granted.
                        if(position == 0){
                            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            requestPermissions(permissions, new IPermissionCallback() {
                                @Override
                                public void onRequestResult(PermissionResultInfo result) {

                                }

                                @Override
                                public void onAllRequestResult(boolean granted) {
                                    if (granted) {
                                        PictureSelector.create(PublishDreamActivity.this)
                                                .openCamera(PictureMimeType.ofImage())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .isCompress(true)
                                                .compressQuality(80)
                                                .minimumCompressSize(100)
                                                .forResult(PictureConfig.REQUEST_CAMERA);
                                    } else {
                                        showShortToast("请允许相机及sd卡权限");
                                    }
                                }
                            });
                        } else if(1 == position){
                            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                            requestPermissions(permissions, new IPermissionCallback() {
                                @Override
                                public void onRequestResult(PermissionResultInfo result) {

                                }

                                @Override
                                public void onAllRequestResult(boolean granted) {
                                    if (granted) {
                                        PictureSelector.create(PublishDreamActivity.this)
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
                        } else {
                            photoDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data from one of the two picker requests is handled;
        // anything else falls through with no effect.
        if ((PictureConfig.CHOOSE_REQUEST == requestCode || PictureConfig.REQUEST_CAMERA == requestCode)
                && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            String path = null;
            // Chooses the path from the first picked item. A cropped but uncompressed item uses
            // the crop path, and any compressed item uses the compressed path. Otherwise the plain
            // path is used before Android Q; from Q on, the Q copy path is used when it is set,
            // and the plain path when it is not.
            if (list.get(0).isCut() && !list.get(0).isCompressed()) {
                path = list.get(0).getCutPath();
            } else if (list.get(0).isCompressed() || (list.get(0).isCut() && list.get(0).isCompressed())) {
                path = list.get(0).getCompressPath();
            } else {
                path = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? list.get(0).getPath() : (TextUtils.isEmpty(list.get(0).getAndroidQToPath()) ? list.get(0).getPath() : list.get(0).getAndroidQToPath());
            }

            if (null == path || TextUtils.isEmpty(path)) {
                showShortToast("选择图片失败，请重试");
                return;
            }
            DialogLoading.cancelDialog();
            // Picker results are uploaded directly and do not go through the Luban step in
            // onPhotoProcessFinish, because the picker is already configured to compress.
            uploadImage(curPhotoIndex,path);
        }
    }

    @Override
    public ScreenUtil.ScreenOrientation getAdaptOrientation() {
        return ScreenUtil.ScreenOrientation.HEIGHT;
    }

    @Override
    public int getAdaptHeightDp() {
        return 834;
    }

    @Override
    public int getAdaptWidthDp() {
        return 375;
    }
}
