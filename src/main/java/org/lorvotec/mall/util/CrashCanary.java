/*
 * Installs itself as the default handler for uncaught exceptions in the whole process. When any
 * thread dies with an uncaught throwable, the handler turns it and its cause chain into text,
 * writes that text to logcat, and appends it with a timestamp header to an hourly file in external
 * storage. It then kills the process. The mContext field is set once by install and is used only
 * to check storage and read the package name.
 */
package org.lorvotec.mall.util;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashCanary implements Thread.UncaughtExceptionHandler {
    /**
     * log文件名字时间，用于生成新的log文件{@link CrashCanary#generateLogFileName(String, long)}
     */
    private static final String LOG_FILE_CREATE_TIME_FORMAT = "yyyy-MM-dd_HH";
    /**
     * log内容记录时间{@link CrashCanary#formatCrashLog(String, long)}
     */
    private static final String LOG_RECORD_TIME_FORMAT = "yyyy-MM-dd HH mm:ss";
    private static final String TAG = "CrashCanary";
    /**
     * The Application passed to install, kept for the SD card check and for building the log
     * directory path from the package name.
     */
    private Context mContext;

    /**
     * Each call builds a new instance, and its constructor replaces whatever default handler was
     * registered before.
     */
    public static CrashCanary install(Application application) {
        return new CrashCanary(application);
    }

    /**
     * 设置Thread默认异常处理器
     *
     * @param context
     */
    private CrashCanary(Context context) {
        mContext = context;
        // Registering here makes the handler live as soon as install returns. Any earlier default
        // handler is replaced, not chained, so it never sees the crash.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The stack text is built here for logcat and built again inside saveCrashLogToFile for
        // the file.
        String crashLogContent = getCrashLogContent(e);
        Log.e(TAG, crashLogContent);
        saveCrashLogToFile(e);
        // Exiting comes last so the file write has finished before the process dies.
        exitApp();
    }

    /**
     * 保存获取的 crash 信息到文件中
     *
     * @param throwable
     */
    private void saveCrashLogToFile(Throwable throwable) {
        String crashLog = getCrashLogContent(throwable);
        long now = System.currentTimeMillis();
        FileUtil.writeCrashLogToFile(
                getLogDirectory(), generateLogFileName("error", now),
                formatCrashLog(crashLog, now), "utf-8");
    }

    /**
     * 获取基本日志内容（包括错误堆栈跟踪）
     *
     * @param throwable
     * @return
     */
    private String getCrashLogContent(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);

        Throwable cause = throwable.getCause();
        // Walks getCause() so that every cause in the chain gets its own full trace, appended
        // after the top-level trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = stringWriter.toString();
        // The text already lives in the StringWriter, so closing the PrintWriter after toString
        // loses nothing.
        printWriter.close();
        return result;
    }

    /**
     * 格式化log，增加记录时间分割行
     *
     * @param crashLog
     * @param crashRecordTime
     * @return
     */
    private String formatCrashLog(String crashLog, long crashRecordTime) {
        final String line = ">>>>>>>>>>>>>> "; //时间分割行

        StringBuilder sb = new StringBuilder();
        // Shape of one entry: a marker, the record time, another marker, CRLF, the trace, then two
        // CRLFs. Because the file is opened for appending, successive crashes are separated by a
        // blank line.
        sb.append(line)
                .append(DateFormat.format(LOG_RECORD_TIME_FORMAT, crashRecordTime))
                .append(line).append("\r\n")
                .append(crashLog)
                .append("\r\n").append("\r\n"); //换行
        return sb.toString();
    }

    /**
     * 外部存储可用时返回其下的 包名/crash 目录，否则返回 null
     *
     * @return
     */
    private String getLogDirectory() {
        if (SDCardUtil.isAvailable(mContext)) {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory().getPath());
            sb.append(File.separator);
            sb.append(mContext.getPackageName());
            sb.append(File.separator);
            sb.append("crash");
            return sb.toString();
        } else return null;
    }

    /**
     * The file name only resolves to the hour. A level of "error" and a crash at 14:20 give
     * "error_yyyy-MM-dd_14.log", so every crash within the same hour goes into one file.
     */
    private String generateLogFileName(String logLevel, long crashRecordTime) {
        StringBuilder sb = new StringBuilder();
        sb.append(logLevel).append("_")
                .append(DateFormat.format(LOG_FILE_CREATE_TIME_FORMAT,
                        crashRecordTime)).append(".log"); //后缀名
        return sb.toString();
    }

    private void exitApp() {
        // Kills the current process by pid; System.exit(1) follows as a second way out.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

}
