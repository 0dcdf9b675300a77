// Stand-in for Luban (top.zibin.luban): only the members this app calls.
package top.zibin.luban;

import java.io.File;

/**
 * Progress of one compression, reported on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    /**
     * @param file the compressed file, or the source file when it was left as it is
     */
    void onSuccess(File file);

    void onError(Throwable e);
}
