/*
 * Tests TypefaceLoader against a fake font provider. Before each test a package pkg is installed
 * whose provider has the authority fonts and a signature made from the one certificate, and the
 * Fonts class is registered under that authority. The load helper fills the static cursor that
 * Fonts returns from every query, then reads the error code loadTypeface reports for key k. The
 * tests check that a cached key skips the fetch entirely and which result rows become which error
 * codes.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.Typeface;
import android.net.Uri;
import androidx.appcompat.widget.s;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TypefaceLoaderTest {
    /**
     * Static because Robolectric creates the provider instance, so the test can only reach it
     * through shared state set before each load.
     */
    static MatrixCursor rows;
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<byte[]> certs = List.of(new byte[] {1, 2});

    public static class Fonts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] c, String s, String[] a, String o) { return rows; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void installProvider() {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "fonts";
        provider.packageName = "pkg";
        PackageInfo info = new PackageInfo();
        info.packageName = "pkg";
        info.providers = new ProviderInfo[] {provider};
        // The signature is built from the same bytes passed to the loader, so the certificate
        // check matches and the fetch reaches the cursor.
        info.signatures = new Signature[] {new Signature(certs.get(0))};
        shadowOf(context.getPackageManager()).installPackage(info);
        Robolectric.setupContentProvider(Fonts.class, "fonts");
    }

    private int load(int... resultCodes) {
        // Every call replaces the cursor, with one row per result code and ids 0, 1, 2 in order.
        rows = new MatrixCursor(new String[] {"_id", "result_code"});
        for (int i = 0; i < resultCodes.length; i++) {
            rows.addRow(new Object[] {i, resultCodes[i]});
        }
        return TypefaceLoader.loadTypeface("k", context, new s("fonts", "pkg", "q", certs), 0).error;
    }

    @Test
    public void cachedTypefaceIsReturnedWithoutFetching() {
        TypefaceLoader.typefaceCache.put("cached", Typeface.MONOSPACE);
        // The request names an authority that nothing provides, so a typeface coming back proves
        // the cache answered before any lookup.
        assertSame(Typeface.MONOSPACE, TypefaceLoader.loadTypeface("cached", context, new s("none", "x", "q", certs), 0).typeface);
    }

    @Test
    public void fetchOutcomesBecomeErrorCodes() {
        // The expected codes for each set of rows: no rows gives 1, rows 0, 2, -5 give 2, and rows
        // 0, -5, 2 give -3.
        assertEquals(1, load());
        assertEquals(2, load(0, 2, -5));
        assertEquals(-3, load(0, -5, 2));
        assertEquals(-3, load(0)); // the font file cannot be opened
        // None of the failed loads above may leave a cached typeface for key k.
        assertNull(TypefaceLoader.typefaceCache.get("k"));
    }
}
