// Stand-in for AndroidX's font provider query (library code, not the app's).
package font;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import androidx.appcompat.widget.s;

import app.util.FontInfo;

import com.google.android.gms.internal.ads.xl0;

import java.util.ArrayList;
import java.util.Arrays;

public final class FontFetcher {
    /**
     * Asks the request's provider for its fonts. Status 1 when the provider's package is not signed
     * with one of the request's certificates, 2 when the provider gives no cursor.
     */
    public static xl0 fetchFonts(Context context, s request) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ProviderInfo provider = pm.resolveContentProvider(request.authority, 0);
        if (provider == null) {
            throw new PackageManager.NameNotFoundException("No package found for authority: " + request.authority);
        }
        if (!provider.packageName.equals(request.packageName)) {
            throw new PackageManager.NameNotFoundException("Found content provider " + request.authority
                    + ", but package was not " + request.packageName);
        }
        PackageInfo info = pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES);
        if (!signedWithRequested(info.signatures, request)) {
            return new xl0(1, null);
        }
        Uri uri = new Uri.Builder().scheme("content").authority(request.authority).build();
        Uri fileBase = uri.buildUpon().appendPath("file").build();
        String[] columns = {"_id", "file_id", "font_ttc_index", "font_weight", "font_italic", "result_code"};
        ArrayList<FontInfo> fonts = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(uri, columns, "query = ?", new String[] {request.query}, null)) {
            if (cursor == null) {
                return new xl0(2, null);
            }
            int fileIdColumn = cursor.getColumnIndex("file_id");
            while (cursor.moveToNext()) {
                long id = fileIdColumn == -1 ? cursor.getLong(cursor.getColumnIndex("_id")) : cursor.getLong(fileIdColumn);
                fonts.add(new FontInfo(ContentUris.withAppendedId(fileIdColumn == -1 ? uri : fileBase, id),
                        intColumn(cursor, "font_ttc_index", 0), intColumn(cursor, "font_weight", 400),
                        intColumn(cursor, "font_italic", 0) == 1, intColumn(cursor, "result_code", 0)));
            }
        }
        return new xl0(0, fonts.toArray(new FontInfo[0]));
    }

    private static int intColumn(Cursor cursor, String name, int fallback) {
        int index = cursor.getColumnIndex(name);
        return index == -1 ? fallback : cursor.getInt(index);
    }

    /**
     * This check passes when each provider signature appears among the request's certificates, in
     * any number or order, while AndroidX needs the provider's sorted signatures to equal one
     * whole certificate set of the request.
     */
    private static boolean signedWithRequested(Signature[] signatures, s request) {
        if (signatures == null) {
            return false;
        }
        for (Signature signature : signatures) {
            boolean found = false;
            for (byte[] certificate : request.certificates) {
                found |= Arrays.equals(signature.toByteArray(), certificate);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
