/*
 * Loads a Resource by forwarding the source name to the shared registry's primary lookup.
 */
package app.resource;

import registry.Resources;
import loaders.ResourceAdapter;
import assets.Resource;

public class PrimaryResourceAdapter implements ResourceAdapter {

    @Override
    public Resource load(String src) {
        return Resources.instance.primary(src);
    }
}
