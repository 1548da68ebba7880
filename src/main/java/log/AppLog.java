package log;

import android.util.Log;

public class AppLog {
    private static final String TAG = "AppLog";

    /**
     * Logs String.format(format, args) at debug level.
     */
    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
