// Stand-in for the game engine's event that tells a screen its data changed.
package scene;

public class DataEvent {
}
