// Stand-in for the game engine's image widget: it takes the size of its region or texture.
package ui.widget;

import app.scene.Widget;
import app.text.Texture;
import app.text.TextureRegion;

public class ImageWidget extends Widget {
    TextureRegion region;
    int visibility;

    public ImageWidget() {
    }

    public ImageWidget(TextureRegion region) {
        this.region = region;
        if (region != null) {
            setSize(region.getRegionWidth(), region.getRegionHeight());
        }
    }

    public ImageWidget(Texture texture) {
        this(new TextureRegion(texture));
    }

    public TextureRegion getRegion() {
        return region;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
