/*
 * Static file helpers: summing a folder's size recursively, deleting a folder's contents
 * recursively, and appending text to a log file in a given charset. CrashCanary uses
 * writeCrashLogToFile for its crash entries.
 */
package org.lorvotec.mall.util;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FileUtil {

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @param file file
     * @return size
     */
    public static long getFolderSize(File file) {
        long size = 0;
        // A null file or a path that is not a directory gives 0.
        if (file != null && file.isDirectory()) {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        }
        return size;
    }

    /**
     * 删除指定目录下文件及目录
     *
     * @param filePath
     * @param deleteThisPath 是否同时删除filePath本身
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Null or empty paths return at once without touching the disk.
        if (TextUtils.isEmpty(filePath)) return;
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {// 处理目录
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    // Children are always deleted with true, so the tree is cleared bottom-up. The
                    // top path itself stays when deleteThisPath is false.
                    deleteFolderFile(files[i].getAbsolutePath(), true);
                }
            }
            if (deleteThisPath) {
                if (!file.isDirectory()) {// 如果是文件，删除
                    file.delete();
                } else {// 目录
                    // A directory is removed only if it is empty by now, so any child that failed
                    // to delete keeps it. Exceptions are caught and printed.
                    if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将crashlog信息追加写入指定目录下的文件中
     *
     * @param logDir      log文件所在目录
     * @param fileName    log文件名
     * @param content     crash log
     * @param charsetName 写入编码
     */
    public static void writeCrashLogToFile(String logDir, String fileName, String content, String charsetName) {
        //log文件File
        File logFile = new File(logDir, fileName);
        //log文件所在目录
        File parentFile = logFile.getParentFile();

        BufferedWriter writer = null;
        OutputStreamWriter osWriter = null;

        try {
            if (!parentFile.exists()) {
                // Missing parent directories are created first so that the file can be created
                // inside them.
                parentFile.mkdirs();
            }
            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            // The true flag opens the file in append mode, so each call adds the content plus CRLF
            // after what is already there.
            osWriter = new OutputStreamWriter(
                    new FileOutputStream(logFile, true), charsetName);
            writer = new BufferedWriter(osWriter);

            writer.append(content);
            writer.append("\r\n");
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block runs after both success and IOException, handing both writers to
            // CloseUtil.close.
            CloseUtil.close(writer, osWriter);
        }
    }
}
