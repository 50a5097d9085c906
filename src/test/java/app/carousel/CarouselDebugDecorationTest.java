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
    public void drawsOneLinePerKeylineDownTheContent() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication(), null);
        CarouselLayoutManager manager = new CarouselLayoutManager();
        list.setLayoutManager(manager);
        list.setPadding(0, 7, 0, 3);
        manager.height = 50;
        List<String> lines = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                lines.add(y0 + "-" + y1);
            }
        };
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        decoration.drawKeylines(canvas, list);
        assertTrue(lines.isEmpty());
        decoration.keylines = List.of(new Keyline(), new Keyline());
        decoration.drawKeylines(canvas, list);
        assertEquals(List.of("7.0-47.0", "7.0-47.0"), lines);
    }
}
