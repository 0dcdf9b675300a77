package org.lorvotec.mall.util.choosephoto;

import android.content.Intent;

/**
 * A screen that takes a photo with the camera or picks one from the album, optionally crops it,
 * and receives the local path of the result.
 */
public interface IChoosePhotoAction {

    SelectPicOperation getPicOperation();

    /**
     * The camera result comes back through doOnActivityResult with REQUEST_CAMERA.
     */
    void choosePhotoFromCamera();

    /**
     * The album result comes back through doOnActivityResult with REQUEST_ALBUM.
     */
    void choosePhotoFromAlbum();

    /**
     * Handles the camera, album and crop results ({@link SelectPicOperation#REQUEST_CAMERA},
     * {@link SelectPicOperation#REQUEST_ALBUM}, {@link SelectPicOperation#REQUEST_CROP}).
     */
    void doOnActivityResult(int requestCode, int resultCode, Intent data);

    boolean isSamsungMobile();

    boolean copyFile(String oldPath, String newPath);

    /**
     * Whether each photo goes through the crop step before it is delivered.
     */
    boolean enablePhotoCrop();

    /**
     * Width and height in pixels of a cropped photo.
     */
    int getCropSize();

    /**
     * Receives the local path of the taken, picked or cropped photo.
     */
    void onPhotoProcessFinish(String path);
}
