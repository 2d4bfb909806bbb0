// Stand-in for the game engine's graphics resources object.
package graphics;

public class Game {
	public void setDebug(boolean debug) {
	}
}
