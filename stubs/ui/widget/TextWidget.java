// Stand-in for the game engine's styled text widget.
package ui.widget;

public class TextWidget extends ElementWidget {
    final String text;

    public TextWidget(String text) {
        this.text = text;
    }
}
