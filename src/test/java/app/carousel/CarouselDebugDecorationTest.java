/*
 * Checks that the debug decoration draws nothing when it has no keylines, and one vertical line
 * per keyline otherwise. A canvas subclass records each drawLine call as text, so the test can
 * compare exact coordinates.
 */
package app.carousel;

import static org.junit.Assert.*;

import android.graphics.*;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.carousel.CarouselLayoutManager;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CarouselDebugDecorationTest {
    @Test
    public void drawsOneLineAtEachKeylineDownTheContent() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication(), null);
        CarouselLayoutManager manager = new CarouselLayoutManager();
        list.setLayoutManager(manager);
        // The top padding of 7 and bottom padding of 3 set where the drawn lines start and end.
        list.setPadding(0, 7, 0, 3);
        manager.height = 50;
        List<String> lines = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                lines.add(x0 + "," + y0 + "-" + x1 + "," + y1);
            }
        };
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        // The decoration has no keylines yet, so this draw call must add no lines.
        decoration.drawKeylines(canvas, list);
        assertTrue(lines.isEmpty());
        Keyline first = new Keyline();
        Keyline second = new Keyline();
        first.loc = 10;
        second.loc = 30;
        decoration.keylines = List.of(first, second);
        decoration.drawKeylines(canvas, list);
        // Each line runs at its keyline's loc, from the top padding 7 down to the height 50 minus
        // the bottom padding 3, which is 47.
        assertEquals(List.of("10.0,7.0-10.0,47.0", "30.0,7.0-30.0,47.0"), lines);
    }
}
