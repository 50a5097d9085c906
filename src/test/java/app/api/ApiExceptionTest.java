/*
 * Checks that the exception message is the code, a colon and a space, then the status text, and
 * that a null text adds nothing.
 */
package app.api;

import static org.junit.Assert.*;

import com.google.android.gms.common.api.Status;
import org.junit.Test;

public class ApiExceptionTest {
    @Test
    public void messageIsCodeThenTextWithoutNull() {
        assertEquals("8: ", new ApiException(new Status(8, null)).getMessage());
        assertEquals("8: gone", new ApiException(new Status(8, "gone")).getMessage());
    }
}
