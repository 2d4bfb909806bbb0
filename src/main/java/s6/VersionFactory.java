/*
 * Supplies the fixed version 1.5.30 used as Version.CURRENT.
 */
package s6;

final class VersionFactory {
    public static final VersionFactory INSTANCE = new VersionFactory();

    private VersionFactory() {

    }

    public static final Version create() {
        return new Version(1, 5, 30);
    }

}
