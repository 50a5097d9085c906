// Stand-in for AndroidX Lifecycle under its R8 name (library code, not the app's): the lifecycle a
// fragment hands to its page adapter.
package androidx.lifecycle;

public class s {
}
