package errorlog;

import com.huawei.secure.android.common.encrypt.utils.b;

public final class ErrorLogger {

    /**
     * Appends the exception's message to the given builder and logs the result under the given tag.
     *
     * @param e The exception to log
     * @param sb StringBuilder containing the custom error message
     * @param logTag Tag identifying the log source
     */
    public static void logException(Exception e, StringBuilder sb, String logTag) {
        // Changes the caller's builder in place. A null message appends the text "null", and a
        // null exception throws.
        sb.append(e.getMessage());
        b.b(logTag, sb.toString());
    }
}
