// Stand-in for the engine's resource loader interface: turns a source name into a file handle.
package loaders;

import assets.Resource;

public interface ResourceAdapter {
    Resource load(String src);
}
