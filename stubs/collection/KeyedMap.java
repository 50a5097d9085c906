// Stand-in for AndroidX's SimpleArrayMap (library code, not the app's).
package collection;

import java.util.HashMap;

public class KeyedMap extends HashMap<Object, Object> {
}
