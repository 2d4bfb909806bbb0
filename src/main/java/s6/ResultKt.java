/*
 * Creates and unwraps the Failure form of Result: createFailure wraps a non-null throwable, and
 * throwOnFailure throws the wrapped one while letting success values pass.
 */
package s6;

public final class ResultKt {


    public static final void throwOnFailure(Object $this$throwOnFailure) {
        if ($this$throwOnFailure instanceof Result.Failure) {
            // rethrow always throws, so this throw keyword exists only to satisfy the compiler.
            throw rethrow(((Result.Failure) $this$throwOnFailure).exception);
        }
    }

    public static final Object createFailure(Throwable exception) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
