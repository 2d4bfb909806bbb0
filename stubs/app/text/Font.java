// Stand-in for the game engine's font: loads a TrueType file and measures text with the font's own
// advance widths and line height, at SIZE pixels to the em. It draws nothing.
package app.text;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import assets.Resource;

public class Font {
    public static final float SIZE = 40;
    final ByteBuffer data;
    final int unitsPerEm;
    final int lineUnits;
    final int metricsCount;
    final int hmtx;
    final int cmap;

    public Font(Resource file) {
        data = ByteBuffer.wrap(readAll(file));
        unitsPerEm = data.getShort(table("head") + 18) & 0xFFFF;
        int hhea = table("hhea");
        lineUnits = data.getShort(hhea + 4) - data.getShort(hhea + 6) + data.getShort(hhea + 8);
        metricsCount = data.getShort(hhea + 34) & 0xFFFF;
        hmtx = table("hmtx");
        cmap = unicodeMap(table("cmap"));
    }

    private static byte[] readAll(Resource file) {
        try (InputStream in = file.read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private int table(String tag) {
        int count = data.getShort(4) & 0xFFFF;
        for (int i = 0; i < count; i++) {
            int record = 12 + 16 * i;
            if (new String(data.array(), record, 4).equals(tag)) {
                return data.getInt(record + 8);
            }
        }
        throw new IllegalArgumentException("no " + tag + " table");
    }

    /** The offset of the format 4 (Unicode BMP) character map. */
    private int unicodeMap(int cmap) {
        int count = data.getShort(cmap + 2) & 0xFFFF;
        for (int i = 0; i < count; i++) {
            int sub = cmap + data.getInt(cmap + 4 + 8 * i + 4);
            if (data.getShort(sub) == 4) {
                return sub;
            }
        }
        throw new IllegalArgumentException("no Unicode character map");
    }

    private int glyph(char c) {
        int segments = (data.getShort(cmap + 6) & 0xFFFF) / 2;
        int ends = cmap + 14;
        for (int i = 0; i < segments; i++) {
            if ((data.getShort(ends + 2 * i) & 0xFFFF) < c) {
                continue;
            }
            int start = data.getShort(ends + 2 * segments + 2 + 2 * i) & 0xFFFF;
            if (start > c) {
                return 0;
            }
            int delta = data.getShort(ends + 4 * segments + 2 + 2 * i);
            int rangeAt = ends + 6 * segments + 2 + 2 * i;
            int range = data.getShort(rangeAt) & 0xFFFF;
            if (range == 0) {
                return (c + delta) & 0xFFFF;
            }
            int g = data.getShort(rangeAt + range + 2 * (c - start)) & 0xFFFF;
            return g == 0 ? 0 : (g + delta) & 0xFFFF;
        }
        return 0;
    }

    private int advance(int glyph) {
        return data.getShort(hmtx + 4 * Math.min(glyph, metricsCount - 1)) & 0xFFFF;
    }

    /** The width in pixels of the widest line of the text. */
    public float measure(CharSequence text) {
        float widest = 0;
        float line = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            line = c == '\n' ? 0 : line + advance(glyph(c)) * SIZE / unitsPerEm;
            widest = Math.max(widest, line);
        }
        return widest;
    }

    public float getLineHeight() {
        return lineUnits * SIZE / unitsPerEm;
    }
}
