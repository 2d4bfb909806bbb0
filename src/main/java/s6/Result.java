/*
 * Encodes an outcome as a bare Object: a success is the value itself and a failure is a Failure
 * wrapper around its throwable, so the static helpers tell the two apart with instanceof. Failure
 * equality and hashing follow the wrapped exception.
 */
package s6;

import java.io.Serializable;

public final class Result<T> implements Serializable {
	public static final Companion Companion = new Companion(null);

	public static final class Failure implements Serializable {
		public final Throwable exception;

		public boolean equals(Object obj) {
			return (obj instanceof Failure) && kotlin.jvm.internal.Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
		}

		public int hashCode() {
			return this.exception.hashCode();
		}

		public String toString() {
			return "Failure(" + this.exception + ')';
		}

		public Failure(Throwable exception) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
			this.exception = exception;
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}
	}

	public static final boolean isSuccess(Object obj) {
		// Any value that is not a Failure, null included, counts as a success.
		return !(obj instanceof Failure);
	}

	public static final boolean isFailure(Object obj) {
		return obj instanceof Failure;
	}

	public static final Throwable exceptionOrNull(Object obj) {
		if (obj instanceof Failure) {
			return ((Failure) obj).exception;
		}
		return null;
	}

	/**
	 * No wrapper is made, so a success stays indistinguishable from its plain value.
	 */
	public static Object success(Object t) {
		return t;
	}
}
