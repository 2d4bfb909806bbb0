// Stand-in for the engine's file registry: bundled assets from the class path under "assets/",
// and files in app-private storage. The Android backend replaces instance at start with the
// activity's files directory.
package registry;

import java.io.File;

import assets.Resource;

public class Resources {

    public static Resources instance = new Resources(new File(System.getProperty("java.io.tmpdir")));

    private final File storage;

    public Resources(File storage) {
        this.storage = storage;
    }

    public Resource primary(String name) {
        return new Resource("assets/" + name, null);
    }

    public Resource secondary(String name) {
        return new Resource(null, new File(storage, name));
    }
}
