/*
 * Closes each given Closeable in turn, skipping nulls.
 */
package org.lorvotec.mall.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams quietly, in the order given, skipping nulls.
 */
public class CloseUtil {
    public static void close(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
