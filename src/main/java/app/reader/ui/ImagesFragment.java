/*
 * Shows one image per page, taken either from a list of URLs or from 54 bundled drawables, and
 * shares the current one. onCreateView binds the views, queues a JSON request for the image list
 * and attaches four click listeners; onRequestFailed falls back to setupImages, which fills
 * drawableIds in shuffled order and loads the current page. loadImage and shareImage both read the
 * element at pageNumber - 1, from imageUrls when useUrls is true and from drawableIds otherwise,
 * so pageNumber is 1-based and must stay within the active list. Sharing builds an ACTION_SEND
 * intent and, for bundled drawables, writes a JPEG to the cache dir before handing it to
 * launchShareIntent.
 */
package app.reader.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

import cache.CacheStrategies;
import cache.CacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import compat.PermissionHelper;

import executor.CallbackExecutors;

import factory.QueueFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import json.JsonHttpRequest;

import key.CacheKey;

import launch.ActivityStarter;

import network.HttpRequest;
import network.HttpRequestQueue;

import options.LoadOptions;

import signature.UiModeSignature;
import signature.ValueKey;
import signature.VersionSignatures;

public final class ImagesFragment extends Fragment {
    public FragmentActivity activity;
    public HttpRequestQueue requestQueue;

    /**
     * Raw list of String URLs, read at index pageNumber - 1 when useUrls is true; it is created in
     * onCreate, not in the constructor.
     */
    public ArrayList imageUrls;

    /**
     * Boxed drawable resource ids, appended and shuffled by setupImages and read at index
     * pageNumber - 1 when useUrls is false.
     */
    public ArrayList drawableIds;

    /**
     * Chooses which list loadImage and shareImage read; onCreateView resets it to false each time
     * the view is created.
     */
    public boolean useUrls;

    public ImageView imageView;

    public TextView backButton;

    public TextView nextButton;

    public FloatingActionButton downloadButton;

    public FloatingActionButton shareButton;

    /**
     * Supplied at construction; its package name goes into the request URL, the share text and,
     * through the host, the chooser launch.
     */
    public final MainActivity mainActivity;

    /**
     * 1-based page index into the active list; the constructor starts it at 1, so the first load
     * reads index 0.
     */
    public int pageNumber;

    public ImagesFragment(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.pageNumber = 1;
    }

    /**
     * Builds a Drawable request for the current page and loads it into imageView. URL pages use
     * the string as the model directly; drawable pages also get a signature so their cache key
     * depends on the app version and the night-mode bits, not only on the resource id.
     */
    public final void loadImage() {
        boolean useUrls = this.useUrls;
        CacheStrategy cacheStrategy = CacheStrategies.defaultStrategy;
        RequestBuilder builder;
        if (useUrls) {
            FragmentActivity activity = this.activity;
            RequestManager manager = Glide.c(activity).b(activity);
            // get throws IndexOutOfBoundsException unless 1 <= pageNumber <= imageUrls.size().
            String url = (String) this.imageUrls.get(this.pageNumber - 1);
            builder = new RequestBuilder(manager.i, manager, Drawable.class, manager.j);
            builder.N = url;
            builder.O = true;
        } else {
            FragmentActivity activity = this.activity;
            RequestManager manager = Glide.c(activity).b(activity);
            Integer drawableId = (Integer) this.drawableIds.get(this.pageNumber - 1);
            RequestBuilder resourceBuilder = new RequestBuilder(manager.i, manager, Drawable.class, manager.j);
            resourceBuilder.N = drawableId;
            resourceBuilder.O = true;
            ConcurrentHashMap signatureKeys = VersionSignatures.keysByPackage;
            // cache key built from the app version and the current night-mode bits
            Context context = resourceBuilder.I;
            String packageName = context.getPackageName();
            // Version keys are kept per package name in a shared concurrent map, so the
            // PackageManager lookup below runs only when this package has no key yet.
            ConcurrentHashMap keysByPackage = VersionSignatures.keysByPackage;
            CacheKey versionKey = (CacheKey) keysByPackage.get(packageName);
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                    packageInfo = null;
                }
                // If the package cannot be resolved, a random UUID is used as the version; because
                // it is then stored in the map, later loads reuse that same key instead of making
                // a new one.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                ValueKey newKey = new ValueKey(version);
                // putIfAbsent settles a race between threads: a non-null return means another
                // thread stored a key first and that key is used; only a null return means newKey
                // was stored.
                versionKey = (CacheKey) keysByPackage.putIfAbsent(packageName, newKey);
                if (versionKey == null) {
                    versionKey = newKey;
                }
            }
            // Masking with 0x30 keeps only the night-mode field, e.g. 0x10 in light mode and 0x20
            // in dark mode, so switching themes yields a different signature for the same drawable
            // id.
            int uiMode = context.getResources().getConfiguration().uiMode & 0x30;
            UiModeSignature uiModeSignature = new UiModeSignature(uiMode, versionKey);
            builder = resourceBuilder.t((LoadOptions) new LoadOptions().withSignature(uiModeSignature));
        }
        ((RequestBuilder) ((RequestBuilder) builder.t(LoadOptions.defaults()).t(LoadOptions.diskCacheOf(cacheStrategy)).k()).f()).v(this.imageView);
    }

    /**
     * Appends all 54 bundled ids, shuffles them and loads the page at pageNumber. It does not
     * clear drawableIds first, so each call adds another 54 entries.
     */
    public final void setupImages() {
        int[] drawables = {R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5, R.drawable.a6, R.drawable.a7, R.drawable.a8, R.drawable.a9, R.drawable.a10, R.drawable.a11, R.drawable.a12, R.drawable.a13, R.drawable.a14, R.drawable.a15, R.drawable.a16, R.drawable.a17, R.drawable.a18, R.drawable.a19, R.drawable.a20, R.drawable.a21, R.drawable.a22, R.drawable.a23, R.drawable.a24, R.drawable.a25, R.drawable.a26, R.drawable.a27, R.drawable.a28, R.drawable.a29, R.drawable.a30, R.drawable.a31, R.drawable.a32, R.drawable.a33, R.drawable.a34, R.drawable.a35, R.drawable.a36, R.drawable.a37, R.drawable.a38, R.drawable.a39, R.drawable.a40, R.drawable.a41, R.drawable.a42, R.drawable.a43, R.drawable.a44, R.drawable.a45, R.drawable.a46, R.drawable.a47, R.drawable.a48, R.drawable.a49, R.drawable.a50, R.drawable.a51, R.drawable.a52, R.drawable.a53, R.drawable.a54};
        for (int i = 0; i < 54; i++) {
            int drawableId = drawables[i];
            drawableIds.add(Integer.valueOf(drawableId));
        }

        // Shuffling the whole list makes page 1 show a randomly chosen drawable on each call.
        Collections.shuffle(drawableIds);
        loadImage();
    }

    /**
     * Called when the images request fails: falls back to the bundled drawables.
     */
    public final void onRequestFailed() {
        setupImages();
    }

    /**
     * option is passed on to launchShareIntent, where 2 targets one fixed package and any other
     * value opens a chooser. On API 28 or lower with either storage permission missing, it
     * requests both and returns without sharing.
     */
    public final void shareImage(int option) {
        Log.e("AQUI SE PIDE PERMISOS", "DAME PERMISOS PUES");
        int readPermission = PermissionHelper.checkPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE");
        int writePermission = PermissionHelper.checkPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        // A nonzero result means not granted (PERMISSION_GRANTED is 0); the SDK check limits the
        // request branch, so on API 29 and above the method continues even when both are denied.
        if ((readPermission != 0 || writePermission != 0) && Build.VERSION.SDK_INT <= 28) {
            Log.e("AQUI SE PIDE PERMISOS", "PORQUE NO TIENE");
            PermissionHelper.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1020);
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        Log.e("YA TENGO PERMISOS", "PERMISO CONCEDIDO + " + sdkInt);
        try {
            String shareText = "\uD83D\uDE07 Amigo, eu desejo que Deus esteja abençoando você. Você pode compartilhar essas imagens baixando o aplicativo da Bíblia Nova Versão Internacional em:\nhttps://play.google.com/store/apps/details?id=" + this.mainActivity.getPackageName();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.intent.extra.TEXT", shareText);
            intent.setType("image/*");
            // For URL pages the image is requested as a File and the request is handed, together
            // with option and intent, to ShareImageTarget on the main-thread executor; this branch
            // does not call launchShareIntent itself.
            if (this.useUrls) {
                RequestManager manager = Glide.f(this);
                RequestBuilder fileBuilder = new RequestBuilder(manager.i, manager, File.class, manager.j).t(LoadOptions.defaults());
                fileBuilder.N = (String) this.imageUrls.get(this.pageNumber - 1);
                fileBuilder.O = true;
                fileBuilder.w(new ShareImageTarget(option, intent, this), fileBuilder, CallbackExecutors.main);
            } else {
                // The file name comes from the page, not the drawable, e.g. page 3 writes a3.jpg
                // in the external cache dir, replacing any earlier a3.jpg.
                String path = this.activity.getExternalCacheDir() + "/a" + this.pageNumber + ".jpg";
                File file = new File(path);
                try {
                    Bitmap bitmap = BitmapFactory.decodeResource(requireContext().getResources(),
                            ((Integer) this.drawableIds.get(this.pageNumber - 1)).intValue());
                    OutputStream stream;
                    // Files.newOutputStream needs API 26, so older versions fall back to
                    // FileOutputStream.
                    if (sdkInt >= 26) {
                        stream = Files.newOutputStream(file.toPath());
                    } else {
                        stream = new FileOutputStream(file);
                    }
                    // JPEG at quality 100; finally closes the stream even when compress or flush
                    // throws, and any exception in this block shows a toast and ends the share.
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                    } finally {
                        stream.close();
                    }
                } catch (Exception e) {
                    Toast.makeText(this.activity, "Você não pode compartilhar esta foto.", 1).show();
                    Log.e("[SHAREERROR OPEN PATH]", String.valueOf(e.getMessage()));
                    return;
                }
                Uri uri = Uri.parse("file://" + file.getPath());
                intent.putExtra("android.intent.extra.STREAM",
                        Build.VERSION.SDK_INT >= 24 ? FileProvider.b(this.activity, file, "com.callevex.nrv60_3app.provider") : uri);
                launchShareIntent(intent, option);
            }
        } catch (Exception e) {
            Log.e("[SHAREERROR GENERAL]", String.valueOf(e.getMessage()));
            Toast.makeText(this.activity, "Você não pode compartilhar esta foto.", 1).show();
        }
    }

    /**
     * Option 2 restricts the intent to one package and starts it directly from the activity; any
     * other option adds a subject and read-URI grant and launches a chooser through the host's
     * context. An ActivityNotFoundException from either path is caught and shows the not-installed
     * toast.
     */
    public final void launchShareIntent(Intent intent, int option) {
        try {
            if (option == 2) {
                intent.setPackage("com.whatsapp");
                this.activity.startActivity(intent);
            } else {
                intent.putExtra("android.intent.extra.SUBJECT", "Nova Versão Internacional");
                // Lets the receiving app read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooser = Intent.createChooser(intent, "Compartilhando Imagem");
                // mHost is null while the fragment is not attached, so it throws instead of
                // starting the chooser without a context; that IllegalStateException is not caught
                // in this method.
                FragmentHostCallback host = mHost;
                if (host == null) {
                    throw new IllegalStateException("Fragment " + this + " not attached to Activity");
                }
                ActivityStarter.startActivity(host.mContext, chooser, null);
            }
        } catch (ActivityNotFoundException e) {
            String message = e.getMessage();
            Objects.requireNonNull(message);
            Log.e("[NO WHATSAPP]", message);
            Toast.makeText(this.activity, "Este dispositivo não tem o WhatsApp instalado", 0).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both lists are created before super.onCreate and before onCreateView queues the request,
        // so they exist before anything appends to them.
        this.imageUrls = new ArrayList<>();
        this.drawableIds = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.fragment_images, container, false);
        this.imageView = (ImageView) view.findViewById(R.id.webImage);
        this.activity = getActivity();
        this.backButton = (TextView) view.findViewById(R.id.backBtn);
        this.nextButton = (TextView) view.findViewById(R.id.nextBtn);
        this.shareButton = (FloatingActionButton) view.findViewById(R.id.shareButton);
        this.downloadButton = (FloatingActionButton) view.findViewById(R.id.downloadButton);
        this.useUrls = false;
        // The queue is rebuilt on every onCreateView from the current activity.
        this.requestQueue = QueueFactory.newQueue(this.activity);

        String baseUrl = "https://assets.example/files/main/".concat(this.mainActivity.getPackageName());
        StringBuilder sb = new StringBuilder("/images.json");
        sb.append("?timestamp=");
        sb.append(System.currentTimeMillis());
        // The timestamp makes each request URL different, e.g. ending in /images.json?timestamp=
        // followed by the current epoch milliseconds, so a response cached for an earlier URL
        // cannot match it.
        String url = baseUrl + sb.toString();
        Log.e("[]", url);

        HttpRequest request = new JsonHttpRequest(url, new ImagesResponseListener(this), new ImagesResponseListener(this));
        HttpRequestQueue queue = this.requestQueue;
        // The request is enqueued by hand: link it to the queue, record it in currentRequests
        // under that set's lock, give it the next sequence number, mark and notify, then route it
        // to the cache queue or directly to the network queue depending on shouldCache.
        request.queue = queue;
        synchronized ((Set) queue.currentRequests) {
            ((Set) queue.currentRequests).add(request);
        }

        request.sequence = ((AtomicInteger) queue.sequenceGenerator).incrementAndGet();
        request.addMarker("add-to-queue");
        queue.notifyQueued();
        if (request.shouldCache) {
            ((PriorityBlockingQueue) queue.cacheQueue).add(request);
        } else {
            ((PriorityBlockingQueue) queue.networkQueue).add(request);
        }

        // In dark mode the image area gets a fixed grey background instead of the layout's
        // default.
        if (MainActivity.isDarkMode(this.activity)) {
            int backgroundColor = Color.parseColor("#5F6365");
            this.imageView.setBackgroundColor(backgroundColor);
        }
        // All four buttons share DayNavListener, told apart by action index: 0 download, 1 back, 2
        // next, 3 share.
        this.downloadButton.setOnClickListener(new DayNavListener(this, 0));
        this.backButton.setOnClickListener(new DayNavListener(this, 1));
        this.nextButton.setOnClickListener(new DayNavListener(this, 2));
        this.shareButton.setOnClickListener(new DayNavListener(this, 3));
        return view;
    }
}
