/*
 * Attaches one throwable to another as suppressed after null checks, skipping the case where both
 * are the same object, since a throwable cannot suppress itself.
 */
package s6;

class ExceptionUtils {
    public static void addSuppressed(Throwable $this$addSuppressed, Throwable exception) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$addSuppressed, "$this$addSuppressed");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
        if ($this$addSuppressed != exception) {
            kotlin.internal.PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed($this$addSuppressed, exception);
        }
    }
}
