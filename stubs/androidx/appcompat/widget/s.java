// Stand-in for AndroidX's font request (library code, not the app's).
package androidx.appcompat.widget;

import java.util.List;

public class s {
    public final String authority;
    public final String packageName;
    public final String query;
    /** The provider's accepted signing certificates. */
    public final List<byte[]> certificates;

    public s(String authority, String packageName, String query, List<byte[]> certificates) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.certificates = certificates;
    }
}
