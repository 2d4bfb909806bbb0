// Stand-in for the game engine's touchable state: a disabled widget and its children take no touch.
package app.scene;

public enum WidgetState {
    enabled, disabled
}
