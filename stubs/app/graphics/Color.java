// Stand-in for the game engine's RGBA colour.
package app.graphics;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public float r;
    public float g;
    public float b;
    public float a;

    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    /** Reads "RRGGBB" or "RRGGBBAA". */
    public static Color parse(String hex) {
        long v = Long.parseLong(hex, 16);
        if (hex.length() == 6) {
            v = (v << 8) | 0xFF;
        }
        return new Color(((v >> 24) & 0xFF) / 255f, ((v >> 16) & 0xFF) / 255f, ((v >> 8) & 0xFF) / 255f, (v & 0xFF) / 255f);
    }

    public Color set(Color c) {
        r = c.r;
        g = c.g;
        b = c.b;
        a = c.a;
        return this;
    }
}
