package s6;

/**
 * Static helpers for working with throwables.
 */
class ExceptionUtils {
    public static void addSuppressed(Throwable $this$addSuppressed, Throwable exception) {
        c7.d_2.d($this$addSuppressed, "$this$addSuppressed");
        c7.d_2.d(exception, "exception");
        // The call is skipped when both are the same object, so a throwable never suppresses
        // itself.
        if ($this$addSuppressed != exception) {
            x6.b_2.a.a($this$addSuppressed, exception);
        }
    }
}
