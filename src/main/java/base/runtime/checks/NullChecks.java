/*
 * Static null guards that throw on a null argument, with stack traces trimmed so they start at the
 * caller rather than inside this class. checkParameter builds its message from the calling frame,
 * and equal compares two values that may be null.
 */
package base.runtime.checks;

import java.util.Arrays;
import java.util.List;

public class NullChecks {

    private NullChecks(){

    }

    /**
     * Appends " must not be null" to message, so passing "config" yields "config must not be
     * null".
     */
    public static void checkNotNull(Object instance, String message) {
        if (instance == null) {
            throw sanitize(new IllegalStateException(message
                    + " must not be null"));
        }
    }

    public static void checkState(Object instance, String message) {
        if (instance == null) {
            throw sanitize(new IllegalStateException(message));
        }
    }

    public static void checkArgument(Object instance, String message) {
        if (instance == null) {
            throw sanitize(new IllegalArgumentException(message));
        }
    }

    public static void checkParameter(Object instance, String parameterName) {
        if (instance == null) {
            throwParameterNullException(parameterName);
        }
    }

    private static void throwParameterNullException(String parameterName) {
        // Index 3 is the method that called checkParameter.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        String className = caller.getClassName();
        String methodName = caller.getMethodName();

        String message = "Parameter specified as non-null is null: method "
                + className + "." + methodName + ", parameter " + parameterName;

        throw sanitize(new IllegalArgumentException(message));
    }

    /**
     * Two nulls count as equal, and a null first argument with a non-null second is unequal
     * without calling equals.
     */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static <T extends Throwable> T sanitize(T t) {
        return trimStackTrace(t, NullChecks.class.getName());
    }

    /**
     * Keeps only the frames after the last one whose class is className. For frames [NullChecks.a,
     * NullChecks.b, App.run, Main.main], stop ends at 1 and App.run and Main.main remain. With no
     * match, stop stays -1 and nothing is dropped.
     */
    static <T extends Throwable> T trimStackTrace(T t, String className) {
        StackTraceElement[] stackTrace = t.getStackTrace();

        int stop = -1;
        int len = stackTrace.length;
        for (int i = 0; i < len; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                stop = i;
            }
        }

        List<StackTraceElement> trimmed =
                Arrays.asList(stackTrace).subList(stop + 1, len);

        t.setStackTrace(trimmed.toArray(new StackTraceElement[trimmed.size()]));

        return t;
    }
}
