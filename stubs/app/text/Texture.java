// Stand-in for the game engine's texture: an image whose size is read from its PNG header. The
// stand-in draws nothing, so the pixels are not decoded.
package app.text;

import java.io.DataInputStream;
import java.io.IOException;

import assets.Resource;

public class Texture {
    final int width;
    final int height;

    public Texture(Resource file) {
        // A PNG's IHDR chunk holds the width and height at bytes 16 and 20.
        try (DataInputStream in = new DataInputStream(file.read())) {
            in.skipBytes(16);
            width = in.readInt();
            height = in.readInt();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
