// Stand-in for Luban (top.zibin.luban): only the members this app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image compression: the picture is decoded at a reduced sample size so its longest side stays
 * near {@link #MAX_SIDE} pixels, and saved as a JPEG in the target folder.
 */
public final class Luban {

    /** Longest side, in pixels, a compressed picture keeps at most about. */
    private static final int MAX_SIDE = 1280;
    /** JPEG quality of the output. */
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * Collects the source and options, then runs with {@link #launch()}.
     */
    public static class Builder {

        private final Context context;
        private String path;
        private int ignoreSizeKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        /** Files not larger than this many KB are handed back as they are. */
        public Builder ignoreBy(int sizeKb) {
            this.ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Compresses the loaded file; onStart, then onSuccess or onError, come on the main
         * thread in later turns of its loop.
         */
        public void launch() {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStart();
                    }
                    // The compression below runs on the main thread in this stub. Luban itself
                    // compresses on a background thread and only posts onStart, onSuccess and
                    // onError to the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            File result;
                            try {
                                result = compress();
                            } catch (IOException | RuntimeException e) {
                                if (listener != null) {
                                    listener.onError(e);
                                }
                                return;
                            }
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        }
                    });
                }
            });
        }

        private File compress() throws IOException {
            if (path == null) {
                throw new IOException("No file to compress");
            }
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("Not a file: " + path);
            }
            if ((predicate != null && !predicate.apply(path))
                    || source.length() <= ignoreSizeKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (longest / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + path);
            }
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                    throw new IOException("Cannot encode " + path);
                }
            }
            return out;
        }
    }
}
