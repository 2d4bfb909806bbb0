/*
 * Sends written characters to the Android debug log under the given tag, one log call per line.
 */
package app.log;

import android.util.Log;

import java.io.Writer;

@Deprecated
public class LogWriter extends Writer {

    private final String tag;
    private StringBuilder buffer;

    public LogWriter(String tag) {
        buffer = new StringBuilder(128);
        this.tag = tag;
    }

    private void flushBuffer() {
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        // A newline ends the current line and is not logged itself. Empty lines log nothing, and
        // text after the last newline waits for flush or close.
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
        }
    }

}
