/*
 * Builds check boxes through one reused builder: create() attaches the resource provider and
 * clears earlier state, the setters load regions by name, and build() makes the box and applies
 * the inherited widget settings.
 */
package ui.builder;

import app.text.TextureRegion;
import ui.widget.CheckBox;

/**
 * Shared instance: create() resets it, so finish one check box before creating the next.
 */
public class CheckBoxBuilder extends WidgetBuilder<CheckBox> {
    private static final CheckBoxBuilder instance = new CheckBoxBuilder();
    private boolean checked;
    private TextureRegion region;
    private TextureRegion checkedRegion;

    private CheckBoxBuilder() {
    }

    public static CheckBoxBuilder create(ResourceProvider resources) {
        CheckBoxBuilder builder = instance;
        builder.resources = resources;
        // Without this reset, a region or checked flag set for the previous box would carry over
        // into this one.
        builder.reset();
        return builder;
    }

    @Override
    protected void reset() {
        super.reset();
        checked = false;
        region = null;
        checkedRegion = null;
    }

    @Override
    public CheckBox build() {
        CheckBox box = new CheckBox(region, checkedRegion, checked);
        applyTo(box);
        return box;
    }

    public CheckBoxBuilder checked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public CheckBoxBuilder region(String name) {
        // The region is loaded as soon as the name is given, which needs the resources that
        // create() sets first.
        this.region = resources.loadRegion(name);
        return this;
    }

    public CheckBoxBuilder checkedRegion(String name) {
        this.checkedRegion = resources.loadRegion(name);
        return this;
    }
}
