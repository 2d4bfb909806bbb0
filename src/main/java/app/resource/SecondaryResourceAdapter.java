/*
 * Loads a Resource by forwarding the source name to the shared registry's secondary lookup.
 */
package app.resource;

import registry.Resources;
import loaders.ResourceAdapter;
import assets.Resource;

public class SecondaryResourceAdapter implements ResourceAdapter {
    @Override
    public Resource load(String src) {
        return Resources.instance.secondary(src);
    }
}
