// Stand-in for androidx.annotation.RecentlyNonNull, which no served jar carries: marks a value
// that is never null.
package androidx.annotation;

public @interface RecentlyNonNull {
}
