/*
 * Builds a ContainerWidget around an optional ContainerLayout, using one shared builder that
 * create resets. build passes the layout to the constructor and applies the common WidgetBuilder
 * properties. It then sets size, position, expand flags and scroll flags on the stack. content and
 * child replace the layout rather than add to it.
 */
package ui.builder;

import ui.widget.ContainerLayout;
import ui.widget.ContainerWidget;

public class StackBuilder extends ElementBuilder<ContainerWidget> {
    private static final StackBuilder instance = new StackBuilder();
    private boolean expandX;
    private boolean expandY;
    private ContainerLayout layout;
    private boolean scrollX;
    private boolean scrollY;

    private StackBuilder() {

    }

    public static StackBuilder create() {
        StackBuilder builder = instance;
        builder.reset();
        return builder;
    }

    @Override
    protected void reset() {
        // These fields do not overlap with the parent ones, so clearing them before super.reset is
        // equivalent to clearing them after.
        layout = null;
        expandX = false;
        expandY = false;
        scrollX = false;
        scrollY = false;
        super.reset();
    }

    @Override
    public ContainerWidget build() {
        // layout is null unless content or child was called.
        ContainerWidget stack = new ContainerWidget(layout);
        applyToStack(stack);
        // Size is set here because applyTo sets none; the position repeats the values applyTo
        // already wrote.
        stack.setSize(width, height);
        stack.setPosition(posX, posY);
        stack.setExpand(expandX, expandY);
        stack.setScrollable(scrollX, scrollY);
        return stack;
    }

    protected void applyToStack(ContainerWidget stack) {
        super.applyTo(stack);
    }

    public StackBuilder fill(boolean x, boolean y) {
        this.expandX = x;
        this.expandY = y;
        return this;
    }

    public StackBuilder content(ContainerLayout layout) {
        this.layout = layout;
        return this;
    }

    /**
     * Same as content, so a second call replaces the first layout.
     */
    public StackBuilder child(ContainerLayout layout) {
        return content(layout);
    }

    public StackBuilder scrollable(boolean x, boolean y) {
        this.scrollX = x;
        this.scrollY = y;
        return this;
    }
}
