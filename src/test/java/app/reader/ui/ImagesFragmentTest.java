/*
 * Drives the "Imagens Cristãs" screen from MainActivity's drawer in two modes. Offline, the image
 * request fails and the fragment pages through 54 bundled drawables. When a JSON list of URLs
 * arrives, it shows and shares images fetched over HTTP. Loading and sharing run off the main
 * thread, so the test polls with await, idling the main looper between checks. Shares are checked
 * by reading the started chooser intent and opening its content Uri through the content resolver.
 */
package app.reader.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MenuItem;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImagesFragmentTest {

    /** Idles the main looper until the condition holds, for up to 10 s (work runs on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The final assertion fails the test if the condition still does not hold when the rounds
        // run out.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens "Imagens Cristãs" from the drawer; its request fails offline and falls back. */
    private static ImagesFragment openImages(MainActivity activity) throws InterruptedException {
        // Lets the activity's pending main-thread work finish before the drawer menu is read.
        ShadowLooper.idleMainLooper();
        MenuItem item = activity.navView.getMenu().findItem(R.id.nav_images);
        assertEquals("Imagens Cristãs", item.getTitle().toString());
        activity.navView.select(item);
        ShadowLooper.idleMainLooper();
        ImagesFragment fragment = (ImagesFragment) activity.currentFragment;
        // The fallback is complete once all 54 bundled drawable ids are loaded.
        await(() -> fragment.drawableIds.size() == 54);
        return fragment;
    }

    /**
     * Reads, through Robolectric's shadow, which resource the currently shown drawable was made
     * from.
     */
    private static int shownResId(ImagesFragment fragment) {
        return shadowOf(fragment.imageView.getDrawable()).getCreatedFromResId();
    }

    /**
     * Opens the Uri the same way a share receiver would, so a readable result proves the provider
     * serves the file.
     */
    private static byte[] read(Uri uri) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void offlineFallsBackToBundledImages() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImagesFragment fragment = openImages(activity);
        // The failed request leaves URL mode off and starts on page 1.
        assertFalse(fragment.useUrls);
        assertEquals(1, fragment.pageNumber);
        assertEquals(fragment.drawableIds.get(0), shownResId(fragment));

        // Back from page 1 wraps to the last page, 54, and next from 54 wraps back to page 1.
        fragment.backButton.performClick();
        assertEquals(54, fragment.pageNumber);
        assertEquals(fragment.drawableIds.get(53), shownResId(fragment));
        fragment.nextButton.performClick();
        assertEquals(1, fragment.pageNumber);
        assertEquals(fragment.drawableIds.get(0), shownResId(fragment));

        // downloadButton (code 0) shares through a chooser with a content Uri a receiver can open.
        shadowOf(activity).clearNextStartedActivities();
        fragment.downloadButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        assertEquals("com.callevex.nrv60_3app.provider", uri.getAuthority());
        byte[] jpeg = read(uri);
        // 0xFF 0xD8 opens every JPEG, so the shared file is a written JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        // shareButton (code 3) sends to WhatsApp, which is not installed here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        fragment.shareButton.performClick();
        assertEquals("Este dispositivo não tem o WhatsApp instalado", ShadowToast.getTextOfLatestToast());

        // A page whose file can't be written shows the error and shares nothing
        File file = new File(activity.getExternalCacheDir(), "a1.jpg");
        assertTrue(file.delete() && file.mkdir());
        shadowOf(activity).clearNextStartedActivities();
        fragment.downloadButton.performClick();
        assertEquals("Você não pode compartilhar esta foto.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void successShowsUrlImagesAndSharesDownloadedFile() throws Exception {
        // A 3 by 2 PNG is served from a local server on a free port, chosen by passing port 0.
        BufferedImage picture = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        byte[] pngBytes = png.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/picture.png", exchange -> {
            exchange.sendResponseHeaders(200, pngBytes.length);
            exchange.getResponseBody().write(pngBytes);
            exchange.close();
        });
        server.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ImagesFragment fragment = openImages(activity);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/picture.png";
            // Feeding the response listener directly stands in for the network request and
            // switches the fragment to URL mode.
            new ImagesResponseListener(fragment).onResponse(new JSONObject("{\"images\":[\"" + url + "\"]}"));
            assertTrue(fragment.useUrls);
            assertEquals(url, fragment.imageUrls.get(0));
            // Waits until the fetched image is decoded and shown, recognised by its 3 by 2 size.
            await(() -> {
                Drawable shown = fragment.imageView.getDrawable();
                if (!(shown instanceof BitmapDrawable)) {
                    return false;
                }
                Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
                return bitmap.getWidth() == 3 && bitmap.getHeight() == 2;
            });

            // Sharing downloads the shown URL to a file; ShareImageTarget attaches a copy of it.
            shadowOf(activity).clearNextStartedActivities();
            fragment.downloadButton.performClick();
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
            assertNotNull(uri);
            // The downloaded file is served from the provider's external_cache path as d0.jpg. Its
            // bytes must equal the served PNG, so the download is saved byte for byte despite the
            // .jpg name.
            assertEquals("content://com.callevex.nrv60_3app.provider/external_cache/d0.jpg", uri.toString());
            assertArrayEquals(pngBytes, read(uri));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
