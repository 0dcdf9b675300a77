/*
 * Wraps android.util.Log, prefixing each message with the caller's simple class name, method and
 * line, and appending the fixed text from getVersion. Each level method logs only when LOGGER is
 * set, and the one-argument overloads pass an empty tag to the two-argument ones.
 */
package cn.iwgang.countuptime;

import android.util.Log;

public class LogUtils {
	private static final boolean LOGGER = true;
	/**
	 * Frame 0 is getTags and frame 1 is the level method, so frame 2 is its caller; through a
	 * one-argument overload, frame 2 is that overload itself.
	 */
	private static final int EXCEPTION_STACK_INDEX = 2;

	private static class LogException extends Exception {
		private static final long serialVersionUID = 1L;
	}

	public static void v(String tag, String msg) {
		if (LOGGER)
			Log.v(tag, getTags() + " " + msg + getVersion());
	}

	public static void d(String tag, String msg) {
		if (LOGGER)
			Log.d(tag, getTags() + " " + msg + getVersion());
	}

	public static void i(String tag, String msg) {
		if (LOGGER)
			Log.i(tag, getTags() + " " + msg + getVersion());
	}

	public static void w(String tag, String msg) {
		if (LOGGER)
			Log.w(tag, getTags() + " " + msg + getVersion());
	}

	public static void e(String tag, String msg) {
		if (LOGGER)
			Log.e(tag, getTags() + " " + msg + getVersion());
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (LOGGER)
			Log.e(tag, getTags() + " " + msg + getVersion(), tr);
	}

	public static void v(String msg) {
		if (LOGGER)
			v("", msg);
	}

	public static void d(String msg) {
		if (LOGGER)
			d("", msg);
	}

	public static void i(String msg) {
		if (LOGGER)
			i("", msg);
	}

	public static void w(String msg) {
		if (LOGGER)
			w("", msg);
	}

	public static void e(String msg) {
		if (LOGGER)
			e("", msg);
	}

	// Builds "SimpleClassName_method_line" for the caller of the logging method.
	private static String getTags() {
		try {
			LogException exception = new LogException();
			// Fewer than three frames leaves no caller frame, so a placeholder is returned.
			if ((null == exception.getStackTrace())
					|| (exception.getStackTrace().length <= EXCEPTION_STACK_INDEX)) {
				return "***";
			} else {
				StackTraceElement element = exception.getStackTrace()[EXCEPTION_STACK_INDEX];
				String classFile = element.getClassName();
				int start = classFile.lastIndexOf(".");
				// For cn.iwgang.countuptime.Main, start is 21 and the tag begins with Main; a name
				// without a dot stays whole.
				if (0 < start) {
					classFile = classFile.substring(start + 1);
				}
				return classFile + "_" + element.getMethodName() + "_"
						+ element.getLineNumber();
			}
		} catch (Throwable t) {
			// Any exception while reading the trace also returns the placeholder.
			t.printStackTrace();
			return "***";
		}
	}
	
	private static String getVersion(){
		return " version is " ;
	}

}
