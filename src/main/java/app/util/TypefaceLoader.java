/*
 * Loads a typeface for a key by checking a 16-entry cache, fetching font info, turning the fetch
 * status into an error code, and building the typeface, which is cached only on success. The
 * static executor, LOCK and PENDING are shared state; ResultDispatcher takes LOCK to remove and
 * notify the callbacks waiting on a key.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.appcompat.widget.s;

import collection.BoundedCache;
import collection.KeyedMap;

import com.google.android.gms.internal.ads.xl0;

import font.FontFetcher;

import graphics.TypefaceFactory;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {
  public static final BoundedCache typefaceCache = new BoundedCache(16);
  public static final ThreadPoolExecutor executor;
  public static final Object LOCK;
  public static final KeyedMap PENDING;

  static {
    FontThreadFactory factory = new FontThreadFactory();
    // Zero core threads and at most one worker with a 10-second idle timeout, fed by an unbounded
    // deque, so queued tasks run one at a time and the thread ends when idle.
    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS,
      new LinkedBlockingDeque(), factory);
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    executor = threadPoolExecutor;
    LOCK = new Object();
    PENDING = new KeyedMap();
  }

  public static TypefaceResult loadTypeface(String key, Context context, s request, int style) {
    Typeface cachedTypeface = (Typeface) typefaceCache.get(key);
    if (cachedTypeface != null) {
      return new TypefaceResult(cachedTypeface);
    }
    xl0 fontInfo;
    try {
      fontInfo = FontFetcher.fetchFonts(context, request);
    } catch (PackageManager.NameNotFoundException unused) {
      // A missing font provider package yields error code -1.
      return new TypefaceResult(-1);
    }

    // Turn the fetch status into an error code; 0 means the fonts can be used
    int statusCode = fontInfo.j;
    int errorCode;
    // Worked cases: status 0 with font result codes 0 and 2 gives 2; a negative code such as -5
    // gives -3; a null or empty array gives 1; status 1 gives -2; any other status gives -3.
    if (statusCode == 0) {
      FontInfo[] fonts = (FontInfo[]) fontInfo.k;
      if (fonts == null || fonts.length == 0) {
        errorCode = 1;
      } else {
        errorCode = 0;
        int length = fonts.length;
        for (int i = 0; i < length; i++) {
          int resultCode = fonts[i].resultCode;
          if (resultCode != 0) {
            errorCode = resultCode < 0 ? -3 : resultCode;
            break;
          }
        }
      }
    } else if (statusCode == 1) {
      errorCode = -2;
    } else {
      errorCode = -3;
    }

    if (errorCode != 0) {
      return new TypefaceResult(errorCode);
    }

    FontInfo[] fonts = (FontInfo[]) fontInfo.k;
    Typeface typeface = TypefaceFactory.instance.createFromFonts(context, fonts, style);
    // A null typeface is not cached, so the next call for the same key fetches again.
    if (typeface != null) {
      typefaceCache.put(key, typeface);
      return new TypefaceResult(typeface);
    }
    else
      return new TypefaceResult(-3);
  }
}
