/*
 * Runs a photo-picking flow that subclasses reuse. showChooseDialog offers camera or album, the
 * matching method asks for runtime permissions, and only after every permission is granted does it
 * tell mPicOperation to launch the camera or gallery. When the result comes back through
 * onActivityResult, doOnActivityResult branches on the request code, reads the file or URI from
 * the same mPicOperation, optionally starts a crop, and finally hands a file path to the
 * subclass's onPhotoProcessFinish. Subclasses can override enablePhotoCrop and getCropSize to turn
 * cropping on.
 */
package org.lorvotec.mall.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.util.DialogUtils;
import org.lorvotec.mall.util.FileUtils;
import org.lorvotec.mall.util.choosephoto.IChoosePhotoAction;
import org.lorvotec.mall.util.choosephoto.SelectPicOperation;
import org.dalreren.transfragment_lib.IPermissionCallback;
import org.dalreren.transfragment_lib.PermissionResultInfo;

/**
 * Description:图片选择基类
 */

public abstract class BaseChoosePhotoActivity extends BaseActivity implements IChoosePhotoAction {

    /**
     * Built once with this activity. It keeps the camera file, camera URI and crop output path
     * between launching an intent and receiving its result, so both steps must use this same
     * instance.
     */
    private SelectPicOperation mPicOperation =new SelectPicOperation(this);

    @Override
    public SelectPicOperation getPicOperation() {
        return mPicOperation;
    }

    /**
     * The first button opens the camera flow, the second opens the album flow, and the third
     * (cancel) does nothing.
     */
    protected void showChooseDialog() {
        DialogUtils.showChoosePicDialog(this, "拍摄", "从相册选择", "取消", new DialogUtils.OnClickChooseListener() {
            @Override
            public void onClickFirst() {
                choosePhotoFromCamera();
            }

            @Override
            public void onClickSecond() {
                choosePhotoFromAlbum();
            }

            @Override
            public void onClickThird() {

            }
        });
    }

    @Override
    public void choosePhotoFromCamera() {
        attempt2TakePhoto();
    }

    @Override
    public void choosePhotoFromAlbum() {
        attempt2ChoosePhoto();
    }

    /**
     * The album picker opens only when both storage permissions are granted. If either is refused,
     * a short toast asks the user to allow storage read/write and nothing is launched.
     */
    private void attempt2ChoosePhoto(){
        requestPermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE},
                new IPermissionCallback() {
                    @Override
                    public void onAllRequestResult(boolean isAllGranted) {
                        if (isAllGranted){
                            if (mPicOperation !=null){
                                mPicOperation.selectPicFromLocal();
                            }
                        }
                        else {
                            showShortToast("请允许读写sd卡权限后再试");
                        }
                    }

                    // Results for single permissions are ignored; only the combined outcome in
                    // onAllRequestResult decides what happens.
                    @Override
                    public void onRequestResult(PermissionResultInfo permissionResultInfo) {

                    }
                });
    }

    /**
     * Same pattern as the album flow, but it needs storage write plus camera permission before
     * selectPicFromCamera runs.
     */
    private void attempt2TakePhoto(){
        requestPermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA},
                new IPermissionCallback() {
                    @Override
                    public void onAllRequestResult(boolean isAllGranted) {
                        if (isAllGranted) {
                            if (mPicOperation !=null){
                                mPicOperation.selectPicFromCamera();
                            }
                        }
                        else {
                            showShortToast("请允许相机及sd卡权限");
                        }
                    }

                    @Override
                    public void onRequestResult(PermissionResultInfo permissionResultInfo) {
                    }
                });
    }






    /**
     * A RESULT_CANCELED result is dropped. Request codes other than camera, album and crop match
     * no case and have no effect.
     */
    @Override
    public void doOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (mPicOperation ==null) return;
        if (resultCode == RESULT_CANCELED) {
        } else {
            switch (requestCode) {
                case SelectPicOperation.REQUEST_CAMERA: {
                    try {
                        File mCameraFile = mPicOperation.getCameraFile();
                        Uri fileUri = null;
                        if (mCameraFile != null) {
                            String path = mCameraFile.getAbsolutePath();
                            fileUri = FileProvider.getUriForFile(mPicOperation.getContext(), FileUtils.getFileProviderAuthority(), new File(path));
                        }
                        // On devices where isSamsungMobile is true, the FileProvider URI built
                        // from the camera file replaces the stored camera URI when it exists. On
                        // other devices the stored URI wins, and the FileProvider URI is used only
                        // if the stored one is null. Both can be null when there is no camera
                        // file.
                        Uri uri = mPicOperation.getCameraUri();
                        //倘若是三星手机使用
                        if (isSamsungMobile()) {
                            if (fileUri != null) {
                                uri = fileUri;
                            }
                        } else {
                            if (uri == null) {
                                uri = fileUri;
                            }
                        }
                        if (enablePhotoCrop()){
                            mPicOperation.startPhotoZoom(uri, getCropSize());
                        }
                        else {
                            // Without cropping, the camera file's absolute path is passed on, or
                            // an empty string when no camera file was recorded.
                            onPhotoProcessFinish(mCameraFile == null ? "" : mCameraFile.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        // Any exception in the camera branch, such as FileProvider rejecting the
                        // path, is printed and swallowed, so onPhotoProcessFinish is not called
                        // for that result.
                        e.printStackTrace();
                    }
                    break;
                }
                case SelectPicOperation.REQUEST_ALBUM: {
                // An album result with no data intent returns without calling any callback.
                if (data == null) {
                    return;
                }
                    Uri uri = data.getData();
                    if (enablePhotoCrop()){
                        mPicOperation.startPhotoZoom(uri, getCropSize());
                    }
                    else {
                        // The content URI is turned into a file path through mPicOperation before
                        // it is passed on.
                        onPhotoProcessFinish(mPicOperation.getPathFromURI(uri));
                    }
                    break;
                }
                case SelectPicOperation.REQUEST_CROP: {
                    if (data == null) return;
                    // The path comes from what mPicOperation recorded for the crop output; the
                    // intent only has to be non-null.
                    onPhotoProcessFinish(mPicOperation.getPhotoPath());
                    break;
                }
            }
        }
    }

    @Override
    public boolean isSamsungMobile() {
        // Lowercasing makes the match case-insensitive; for example "Samsung" becomes "samsung"
        // and returns true.
        String device = Build.MANUFACTURER.toLowerCase();
        return device.contains("samsung") || device.contains("lg");
    }

    @Override
    public boolean copyFile(String oldPath, String newPath) {
        return FileUtils.copyFile(oldPath, newPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first, then the result goes to the photo dispatch on every call.
        super.onActivityResult(requestCode, resultCode, data);
        doOnActivityResult(requestCode, resultCode, data);
    }

    /**
     * 是否启用图片裁切功能
     */
    @Override
    public boolean enablePhotoCrop() {
        // By default both camera and album results skip startPhotoZoom and deliver the original
        // path.
        return false;
    }

    /**
     * 裁切图像大小
     */
    @Override
    public int getCropSize(){
        // Passed to startPhotoZoom only when enablePhotoCrop returns true.
        return 240;
    }

    /**
     * Receives the final path. From the camera branch without a recorded file this is an empty
     * string.
     */
    @Override
    public abstract void onPhotoProcessFinish(String path);
}
