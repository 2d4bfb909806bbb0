// Stand-in for the game engine's input event, handed to click listeners.
package scene;

public class InputEvent {
}
