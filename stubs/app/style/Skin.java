// Stand-in for the game engine's skin (a style set); the builders only hand it on.
package app.style;

public class Skin {
}
