/*
 * Checks how ResultDispatcher hands on a result: kind 0 turns a null result into error -3 for its
 * font handler, and other kinds pass one result to every callback waiting under a key, then drop
 * that key.
 */
package app.util;

import static org.junit.Assert.*;

import callback.ResultCallback;
import data.FontCallbackHandler;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultDispatcherTest {
    private final List<Object> got = new ArrayList<>();

    @Test
    public void kindZeroTurnsNullIntoMinusThree() {
        new ResultDispatcher(0, (FontCallbackHandler) got::add).onResult(null);
        assertEquals(-3, ((TypefaceResult) got.get(0)).error);
    }

    @Test
    public void otherKindsDeliverOncePerKeyToEveryWaitingCallback() {
        // Two callbacks wait under the same key, so one result should reach got twice.
        TypefaceLoader.PENDING.put("key", new ArrayList<>(List.of((ResultCallback) got::add, (ResultCallback) got::add)));
        TypefaceResult result = new TypefaceResult(5);
        ResultDispatcher dispatcher = new ResultDispatcher(1, "key");
        dispatcher.onResult(result);
        // The second call finds the key already removed and adds nothing, which is why got holds
        // exactly two entries.
        dispatcher.onResult(result);
        assertEquals(List.of(result, result), got);
        assertFalse(TypefaceLoader.PENDING.containsKey("key"));
    }
}
