// Stand-in for the game engine's event listener interface.
package events;

public interface Listener {
}
