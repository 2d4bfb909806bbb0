// Stand-in for the game engine's screen transition.
package engine;

public class Transition {
	public void finish() {
	}
}
