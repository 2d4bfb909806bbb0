/*
 * Represents a major.minor.patch version packed into one int, and comparison, equality and hashing
 * all use that int alone. Each part must fit in a byte. CURRENT is built by VersionFactory.
 */
package s6;

public final class Version implements Comparable<Version> {
    public static final Companion Companion = new Companion(null);

    private final int major;
    private final int minor;
    private final int patch;

    private final int code;

    public static final Version CURRENT = VersionFactory.create();

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.code = encode(major, minor, patch);
    }

    private final int encode(int major, int minor, int patch) {
        // Each part must lie in 0 to 255 so it fits in 8 bits; 1.256.0 throws.
        if (!(0 <= major && 255 >= major && 0 <= minor && 255 >= minor && 0 <= patch && 255 >= patch)) {
            String message = "Version components are out of range: " + major + "." + minor + "." + patch;
            throw new IllegalArgumentException(message);
        }
        // For 1.5.30 the code is 65536 + 1280 + 30 = 66846.
        return (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Version other) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        // Codes lie between 0 and 16777215, so the subtraction cannot overflow.
        return this.code - other.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null value or a non-Version object becomes null here and compares unequal.
        Version version = (Version) (!(other instanceof Version) ? null : other);
        if (version != null) {
            return this.code == version.code;
        }
        return false;
    }

    public int hashCode() {
        return this.code;
    }

    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
