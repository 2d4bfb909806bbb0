/*
 * Single shared instance marking the absence of a meaningful value; it prints as kotlin.Unit.
 */
package s6;

public final class Unit {
	public static final Unit INSTANCE = new Unit();

	private Unit() {
	}

	public String toString() {
		return "kotlin.Unit";
	}
}
