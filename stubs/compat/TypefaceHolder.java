// Stand-in for AndroidX's font callback holder (library code, not the app's).
package compat;

public class TypefaceHolder {
    /** A data.TypefaceCallback, or null. */
    public Object callback;

    public TypefaceHolder(Object callback) {
        this.callback = callback;
    }
}
