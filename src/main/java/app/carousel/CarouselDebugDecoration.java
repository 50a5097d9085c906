/*
 * Draws debug keyline markers on top of a carousel RecyclerView. Each Keyline produces a vertical
 * line at its loc, running from the value returned by the layout manager's G() down to its height
 * minus bottom padding. The stroke width is read from a dimension resource on every draw,
 * replacing the 5f set in the constructor. The keyline list is a public, non-final field that
 * starts out empty and unmodifiable, so it has to be replaced to show any lines.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.callevex.nrv60_3app.R;

import recycler.CarouselLayoutInfo;
import recycler.ItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws one vertical line at each keyline's position; with an empty list nothing is drawn.
 */
public final class CarouselDebugDecoration extends ItemDecoration {

    public final Paint paint;

    /**
     * Adding to the initial list throws UnsupportedOperationException; to show lines, assign a new
     * list instead.
     */
    public List<Keyline> keylines;

    public CarouselDebugDecoration() {
        paint = new Paint();
        keylines = Collections.unmodifiableList(new ArrayList<>());
        paint.setStrokeWidth(5f);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void drawKeylines(Canvas canvas, RecyclerView recyclerView) {
        // Setting the width on each draw means the resource value always wins over the one set in
        // the constructor.
        paint.setStrokeWidth(
                recyclerView
                        .getResources()
                        .getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Keyline keyline : keylines) {
            // Blend magenta towards blue with a ratio of zero
            float inverseRatio = 1.0F - 0.0F;
            // Because the blue weight is zero, each channel keeps the magenta value: alpha 255,
            // red 255, green 0, blue 255. The paint therefore stays magenta.
            float alpha = Color.alpha(Color.BLUE) * 0.0F + Color.alpha(Color.MAGENTA) * inverseRatio;
            float red = Color.red(Color.BLUE) * 0.0F + Color.red(Color.MAGENTA) * inverseRatio;
            float green = Color.green(Color.BLUE) * 0.0F + Color.green(Color.MAGENTA) * inverseRatio;
            float blue = Color.blue(Color.BLUE) * 0.0F + Color.blue(Color.MAGENTA) * inverseRatio;
            paint.setColor(
                    Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // Both casts need the RecyclerView's layout manager to be a CarouselLayoutManager;
            // with any other manager, a ClassCastException is thrown.
            CarouselLayoutInfo layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // The same x value, keyline.loc, is used at both ends, so each line is vertical.
            canvas.drawLine(
                    keyline.loc,
                    ((CarouselLayoutManager) recyclerView.getLayoutManager()).G(),
                    keyline.loc,
                    layoutManager.height - layoutManager.getPaddingBottom(),
                    paint);
        }
    }
}
