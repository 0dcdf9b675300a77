// Stand-in for PictureSelector 2.x: only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Options of one picker run. {@link #forResult(int)} reads the pictures of the folder named by the
 * system property {@code picture.dir}, crops and compresses them as configured, and delivers them to
 * the activity's onActivityResult on the main thread (RESULT_CANCELED when there is none).
 */
public class PictureSelectionModel {

    /** Longest side a compressed picture keeps. */
    private static final int COMPRESS_MAX_SIDE = 1280;

    private final Activity activity;
    private final boolean camera;
    private int maxSelectNum = 9;
    private boolean gif;
    private boolean enableCrop;
    private int aspectRatioX;
    private int aspectRatioY;
    private int cutOutQuality = 90;
    private boolean compress;
    private int compressQuality = 80;
    private int minimumCompressSizeKb = 100;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /** The loader for the gallery screen; there is no screen here, so it is not needed. */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    /** The look of the gallery screen; there is no screen here, so it changes nothing. */
    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Whether GIF files may be picked from the gallery. */
    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    /** Whether pictures are cropped to the aspect ratio before being returned. */
    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    /** A look of the crop screen; the crop is done without a screen, so it changes nothing. */
    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    /** A look of the crop screen; the crop is done without a screen, so it changes nothing. */
    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    /** A gesture of the crop screen; the crop is done without a screen, so it changes nothing. */
    public PictureSelectionModel scaleEnabled(boolean enabled) {
        return this;
    }

    /** A gesture of the crop screen; the crop is done without a screen, so it changes nothing. */
    public PictureSelectionModel rotateEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    /** JPEG quality (0 to 100) of cropped pictures. */
    public PictureSelectionModel cutOutQuality(int quality) {
        this.cutOutQuality = quality;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** JPEG quality (0 to 100) of compressed pictures. */
    public PictureSelectionModel compressQuality(int quality) {
        this.compressQuality = quality;
        return this;
    }

    /** Pictures not larger than this many KB are left uncompressed. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSizeKb = kb;
        return this;
    }

    /**
     * Picks the pictures and delivers them to onActivityResult(requestCode, ...) of the activity.
     */
    public void forResult(final int requestCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ArrayList<LocalMedia> result = pick();
                if (result.isEmpty()) {
                    deliver(requestCode, Activity.RESULT_CANCELED, null);
                } else {
                    Intent data = new Intent();
                    data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result);
                    deliver(requestCode, Activity.RESULT_OK, data);
                }
            }
        });
    }

    private ArrayList<LocalMedia> pick() {
        ArrayList<LocalMedia> result = new ArrayList<>();
        String dirName = System.getProperty("picture.dir");
        File[] files = dirName == null ? null : new File(dirName).listFiles();
        if (files == null) {
            return result;
        }
        Arrays.sort(files);
        int limit = camera ? 1 : Math.max(1, maxSelectNum);
        for (File file : files) {
            if (result.size() >= limit) {
                break;
            }
            if (file.isFile() && isWanted(file.getName())) {
                result.add(process(file));
            }
        }
        return result;
    }

    private boolean isWanted(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".gif")) {
            return gif && !camera;
        }
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".webp");
    }

    /**
     * Crops, then compresses the cropped copy (or the original), as the options ask. GIFs are
     * returned as they are.
     */
    private LocalMedia process(File file) {
        String path = file.getAbsolutePath();
        if (path.toLowerCase(Locale.ROOT).endsWith(".gif")) {
            return new LocalMedia(path, null, null);
        }
        String cutPath = enableCrop ? crop(path) : null;
        String source = cutPath != null ? cutPath : path;
        String compressPath = null;
        if (compress && new File(source).length() > minimumCompressSizeKb * 1024L) {
            compressPath = compress(source);
        }
        return new LocalMedia(path, cutPath, compressPath);
    }

    /**
     * Cuts the largest centred area of the chosen aspect ratio (the whole picture for a free
     * ratio) and saves it as a JPEG in the cache folder.
     */
    private String crop(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            if ((long) width * aspectRatioY > (long) height * aspectRatioX) {
                cropWidth = Math.max(1, height * aspectRatioX / aspectRatioY);
            } else {
                cropHeight = Math.max(1, width * aspectRatioY / aspectRatioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2,
                (height - cropHeight) / 2, cropWidth, cropHeight);
        return save(cropped, "CUT_", cutOutQuality);
    }

    /**
     * Scales the picture down so its longest side fits, then saves it as a JPEG in the cache
     * folder.
     */
    private String compress(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= COMPRESS_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        return save(bitmap, "COMPRESS_", compressQuality);
    }

    private String save(Bitmap bitmap, String prefix, int quality) {
        File dir = new File(activity.getCacheDir(), "picture_selector");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, prefix + System.nanoTime() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Calls the activity's own onActivityResult, as the picker screen's finish would.
     */
    private void deliver(int requestCode, int resultCode, Intent data) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult",
                    int.class, int.class, Intent.class);
            method.setAccessible(true);
            // The library's result arrives just before the caller resumes. Here it is called
            // directly, with no screen started and no pause or resume first.
            method.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot deliver the picker result", e);
        }
    }
}
