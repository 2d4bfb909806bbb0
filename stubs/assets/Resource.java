// Stand-in for the engine's file handle: a bundled asset on the class path (path) or a file in
// app-private storage (file).
package assets;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Resource {

    private final String path;
    private final File file;

    public Resource(String path, File file) {
        this.path = path;
        this.file = file;
    }

    public InputStream read() {
        try {
            if (file != null) {
                return new FileInputStream(file);
            }
            InputStream in = Resource.class.getClassLoader().getResourceAsStream(path);
            if (in == null) {
                throw new FileNotFoundException(path);
            }
            return in;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean exists() {
        if (file != null) {
            return file.exists();
        }
        return Resource.class.getClassLoader().getResource(path) != null;
    }

    public OutputStream write() {
        if (file == null) {
            // Writing a bundled asset fails here with UnsupportedOperationException, where the
            // engine's file handle throws its own runtime exception for an internal file.
            throw new UnsupportedOperationException("bundled asset: " + path);
        }
        try {
            return new FileOutputStream(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
