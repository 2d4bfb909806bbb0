// Stand-in for the game engine's layout group (a group that lays out its children).
package ui.widget;

public class ContainerLayout extends ElementWidget {
}
