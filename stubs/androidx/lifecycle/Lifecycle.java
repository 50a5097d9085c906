// Stand-in for AndroidX Lifecycle (library code, not the app's): the lifecycle a
// fragment hands to its page adapter.
package androidx.lifecycle;

public class Lifecycle {
}
