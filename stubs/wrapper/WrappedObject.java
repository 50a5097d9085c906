// Stand-in for Play services' object wrapper (library code, not the app's).
package wrapper;

public class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
