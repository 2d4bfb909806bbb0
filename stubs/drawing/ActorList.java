// Stand-in for the game engine's actor draw list.
package drawing;

public class ActorList {
}
