/*
 * Launches SplashActivity, follows the intent it starts, and checks that MainActivity opens on the
 * Bible tabs with the drawer closed and the first book card's texts shown. It then lays out and
 * draws the whole window at 1080 by 1920 into a bitmap, saves it as a PNG under target, and prints
 * the title plus every non-empty text view on screen. Native graphics mode is set on the class so
 * that drawing produces real pixels.
 */
package com.callevex.nrv60_3app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.callevex.nrv60_3app.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.reader.ui.BibleTabsFragment;

/** The start: SplashActivity leads to MainActivity on the Bible tabs; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void splashOpensTheBibleTabs() throws Exception {
        // setup takes the splash through create, start and resume, which is when it starts the
        // next activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must also finish itself, so back from MainActivity does not return to it.
        assertTrue(splash.isFinishing());

        MainActivity main = Ui.start(next);
        assertEquals("Bíblia", main.toolbar.getTitle());
        assertFalse(DrawerLayout.isDrawerOpen(main.navView));
        assertEquals(View.VISIBLE, main.bottomNav.getVisibility());
        assertTrue(main.currentFragment instanceof BibleTabsFragment);
        View host = main.navHostFrame;
        Ui.text(host, "Antigo Testamento");
        Ui.text(host, "Gênesis");
        Ui.text(host, "GÊ");
        Ui.text(host, "50 Capítulo(s)");
        // The category label has to be coloured, not plain black.
        TextView category = Ui.text(host, "Pentateuco");
        assertTrue(category.getCurrentTextColor() != Color.BLACK);

        View window = main.getWindow().getDecorView();
        // Exact measure specs force the full 1080 by 1920 size, because the decor view has not
        // been laid out by a real window.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        File png = new File("target/main-window.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder screen = new StringBuilder("Screen of " + main.getClass().getSimpleName() + " (" + png.getPath() + "):");
        screen.append("\n  title: ").append(main.toolbar.getTitle());
        for (TextView view : Ui.texts(window)) {
            // Empty text views are left out so the printed screen lists only visible words.
            if (view.getText().length() > 0) {
                screen.append("\n  ").append(view.getText());
            }
        }
        System.out.println(screen);
    }
}
