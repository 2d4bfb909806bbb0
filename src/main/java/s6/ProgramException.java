/*
 * Unchecked exception with an optional message and no extra fields.
 */
package s6;

public final class ProgramException extends RuntimeException {
	public ProgramException() {
	}

	public ProgramException(String str) {
		super(str);
	}
}
