/*
 * Main screen of a Bible reading app. onCreate builds the toolbars, drawer, bottom navigation,
 * colour dialog and text-to-speech helper, then adds a first fragment: the daily-verse list, a
 * resumed reading session or the book tabs. Fragments and listeners work through this activity's
 * public fields: verseItems, verseAdapter, speechHelper, selectionMode and database. A long click
 * turns on selection mode, a colour card applies a highlight to the selected verses, and back
 * clears the selection. resetState stops speech and clears play flags on resume, on pause and
 * before each fragment swap. Settings and the reading session live in the "PLAY.RV60_3.SURNAME"
 * preferences, which the static helpers also read.
 */
package com.callevex.nrv60_3app;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.ToolbarCompatDelegate;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.ge;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.or;
import com.google.android.gms.internal.ads.zk;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.callevex.nrv60_3app.notifications.AlarmReceiver;

import data.BibleDatabase;

import app.ui.AdsInitializationListener;
import app.ui.InterstitialLoader;
import app.ui.MenuClickListener;

import app.bible.MultiTypeAdapter;
import app.bible.VerseAdapter;

import app.reader.ui.BibleTabsFragment;
import app.reader.ui.ReadingFragment;
import app.reader.ui.VerseListFragment;

import model.Verse;

import app.navigation.BottomNavListener;

import app.listeners.FocusChangeListener;
import app.search.SearchCloseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;

import q3.h2_2;
import q3.i2_2;
import q3.j2_2;
import q3.u2_2;

import app.overlay.AudioPlayer;
import app.overlay.CallbackDispatcher;

import logging.AdLogger;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnLongClickListener {

    /**
     * Drawer whose start-gravity child is checked to decide the toggle's open or closed state.
     */
    public DrawerLayout drawerLayout;
    public NavigationView navView;
    /**
     * toolbar becomes the support action bar. selectionToolbar is shown only while selection mode
     * is on.
     */
    public Toolbar toolbar,selectionToolbar;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Zero is the cleared value for a verse's selected and playing flags.
     */
    public static final int DEFAULT_FLAG = 0;
    public BibleDatabase database;
    /**
     * Fragment that showFragment adds. While it is null, showFragment does nothing.
     */
    public androidx.fragment.app.Fragment currentFragment;
    public String currentTitle;
    public FloatingActionButton fab;
    /**
     * Mirrors the selection toolbar's visibility and chooses the first branch of onBackPressed.
     */
    public boolean selectionMode;
    /**
     * Adapter for verseItems. It is refreshed row by row after selection or colour changes.
     */
    public VerseAdapter verseAdapter;
    /**
     * Raw list whose elements are cast to Verse one by one, so it must hold only Verse objects.
     */
    public ArrayList verseItems;
    /**
     * Holds the TextToSpeech engine and the Handler whose pending callbacks are dropped on back
     * and on reset.
     */
    public AudioPlayer speechHelper;

    public LinearLayoutCompat settingsMenuItem,rateMenuItem,shareMenuItem,newVersionMenuItem;
    public TextView toolbarTitle;
    /**
     * Count shown in the selection toolbar title. It is reset to 1 each time selection mode is
     * entered.
     */
    public int selectedCount;
    public AppCompatCheckBox selectAllCheckBox;
    /**
     * Colour picker dialog, built once in onCreate and dismissed before a colour is applied.
     */
    public Dialog colorDialog;
    public AppCompatImageButton shareButton,paintButton;
    public CardView colorCard0,colorCard1,colorCard2,colorCard3,colorCard4,colorCard5,colorCard6,colorCard7,colorCard8
            ,colorCard9,colorCard10,colorCard11,colorCard12,colorCard13,colorCard14,colorCard15,colorCard16;


    /**
     * Assigned only in onCreateOptionsMenu, so the search branch of onBackPressed needs the menu
     * to have been created.
     */
    public SearchView searchView;
    /**
     * Next verse to read aloud. clearNextVerse resets the text to "" and the index to 0.
     */
    public String nextVerseText;
    public int nextVerseIndex,selectedId;
    public String selectedTitle;
    public MultiTypeAdapter savedHighlights,savedVerses,savedNotes;

    /**
     * True while search results are shown. Back then returns to the book tabs instead of leaving.
     */
    public boolean showingSearch;
    public BottomNavigationView bottomNav;
    /**
     * loadingOverlay covers the screen while an interstitial loads. navHostFrame is the container
     * fragments are placed into.
     */
    public FrameLayout loadingOverlay,navHostFrame;

    /**
     * Built at field initialisation with this activity, then registered on bottomNav in onCreate.
     */
    public final BottomNavListener bottomNavListener = new BottomNavListener(this);

    @Override public final void onCreate(Bundle savedInstanceState) {
        // The fragments take this activity in their constructors and are built again below, so
        // none is restored from the saved state.
        super.onCreate(null);

        // Layout must be inflated first, because every findViewById below reads from it.
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);

        selectionToolbar = findViewById(R.id.toolbar2);

        // Attach the toolbar as the support action bar
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        // Installs the toolbar as the action bar by setting the AppCompat delegate's fields
        // directly, step by step.
        if (delegate.mHost instanceof Activity) {
            delegate.ensureSubDecor();
            ActionBar currentActionBar = delegate.mActionBar;
            if (currentActionBar instanceof WindowDecorActionBar) {
                // Thrown when the theme already supplied a window decor action bar, which cannot
                // be swapped for the toolbar.
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.mMenuInflater = null;
            if (currentActionBar != null) {
                // The old action bar, if any, is destroyed before the toolbar one replaces it.
                currentActionBar.onDestroy();
            }
            delegate.mActionBar = null;
            if (toolbar != null) {
                Object host = delegate.mHost;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar,
                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.mTitle, delegate.mAppCompatWindowCallback);
                delegate.mActionBar = toolbarActionBar;
                // Routes menu callbacks to the toolbar bar. Without it, the options menu would not
                // reach the toolbar.
                delegate.mAppCompatWindowCallback.actionBarCallback = toolbarActionBar.mMenuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.mAppCompatWindowCallback.actionBarCallback = null;
            }
            // Asks for a new options menu on the new bar, which leads to onCreateOptionsMenu and
            // creates searchView.
            delegate.invalidateOptionsMenu();
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        navView = findViewById(R.id.nav_view);

        navView.setNavigationItemSelectedListener(this);

        loadingOverlay = findViewById(R.id.loading_overlay);

        navHostFrame = findViewById(R.id.nav_host_fragment);

        // Dark mode only recolours the drawer and the fragment container. Light mode keeps the
        // layout colours.
        if (isDarkMode(this)){
            int backgroundColorId = Color.parseColor("#5F6365");
            int bottomBackgroundColorId = Color.parseColor("#808181");
            navView.setBackgroundColor(bottomBackgroundColorId);
            navHostFrame.setBackgroundColor(backgroundColorId);
        }

        // Buttons of the navigation header
        View headerView = navView.q.headerLayout.getChildAt(0);
        settingsMenuItem = headerView.findViewById(R.id.btnAjustes);
        rateMenuItem = headerView.findViewById(R.id.btnCalificar);
        shareMenuItem = headerView.findViewById(R.id.btnCompartir);
        newVersionMenuItem = headerView.findViewById(R.id.btnNewVersion);

        toolbarTitle = selectionToolbar.findViewById(R.id.textToolbar2);
        selectAllCheckBox = selectionToolbar.findViewById(R.id.nav_select_all);
        shareButton = selectionToolbar.findViewById(R.id.nav_share_select);
        paintButton = selectionToolbar.findViewById(R.id.nav_paint_select);

        // SELECCION COLOR DIALOG
        colorDialog = new Dialog(this,R.style.MyDialog);
        colorDialog.setContentView(R.layout.popup_select_color_card);
        Objects.requireNonNull(colorDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        colorDialog.setCancelable(true);
        colorDialog.setCanceledOnTouchOutside(true);

        colorCard0 = colorDialog.findViewById(R.id.color0);
        colorCard1 = colorDialog.findViewById(R.id.color1);
        colorCard2 = colorDialog.findViewById(R.id.color2);
        colorCard3 = colorDialog.findViewById(R.id.color3);
        colorCard4 = colorDialog.findViewById(R.id.color4);
        colorCard5 = colorDialog.findViewById(R.id.color5);
        colorCard6 = colorDialog.findViewById(R.id.color6);
        colorCard7 = colorDialog.findViewById(R.id.color7);
        colorCard8 = colorDialog.findViewById(R.id.color8);
        colorCard9 = colorDialog.findViewById(R.id.color9);
        colorCard10 = colorDialog.findViewById(R.id.color10);
        colorCard11 = colorDialog.findViewById(R.id.color11);
        colorCard12 = colorDialog.findViewById(R.id.color12);
        colorCard13 = colorDialog.findViewById(R.id.color13);
        colorCard14 = colorDialog.findViewById(R.id.color14);
        colorCard15 = colorDialog.findViewById(R.id.color15);
        colorCard16 = colorDialog.findViewById(R.id.color16);
        // Each card gets its own listener code, and the codes are not in card order: card 0 gets
        // 0, cards 1 to 9 get 11 and 16 to 23, cards 10 to 16 get 1 to 7. Across this file, codes
        // 0 to 23 are each used once, shared with the select-all, share, paint and header buttons.
        colorCard0.setOnClickListener(new MenuClickListener(MainActivity.this, 0));
        colorCard1.setOnClickListener(new MenuClickListener(MainActivity.this, 11));
        colorCard2.setOnClickListener(new MenuClickListener(MainActivity.this, 16));
        colorCard3.setOnClickListener(new MenuClickListener(MainActivity.this, 17));
        colorCard4.setOnClickListener(new MenuClickListener(MainActivity.this, 18));
        colorCard5.setOnClickListener(new MenuClickListener(MainActivity.this, 19));
        colorCard6.setOnClickListener(new MenuClickListener(MainActivity.this, 20));
        colorCard7.setOnClickListener(new MenuClickListener(MainActivity.this, 21));
        colorCard8.setOnClickListener(new MenuClickListener(MainActivity.this, 22));
        colorCard9.setOnClickListener(new MenuClickListener(MainActivity.this, 23));
        colorCard10.setOnClickListener(new MenuClickListener(MainActivity.this, 1));
        colorCard11.setOnClickListener(new MenuClickListener(MainActivity.this, 2));
        colorCard12.setOnClickListener(new MenuClickListener(MainActivity.this, 3));
        colorCard13.setOnClickListener(new MenuClickListener(MainActivity.this, 4));
        colorCard14.setOnClickListener(new MenuClickListener(MainActivity.this, 5));
        colorCard15.setOnClickListener(new MenuClickListener(MainActivity.this, 6));
        colorCard16.setOnClickListener(new MenuClickListener(MainActivity.this, 7));

        selectAllCheckBox.setOnClickListener(new MenuClickListener(MainActivity.this, 8));

        speechHelper = new AudioPlayer(this);
        try {
            // A failure while building the engine is only printed. textToSpeech then keeps
            // whatever value the helper already had.
            speechHelper.textToSpeech = new TextToSpeech(this, (TextToSpeech.OnInitListener) speechHelper.initListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        currentTitle = "Bíblia";
        selectionMode = false;
        // The toggle links the drawer to the toolbar's navigation icon.
        drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar
        );

        // Register the drawer toggle as drawer listener
        if (drawerLayout.mListeners == null) {
            // The listener list is created lazily, so it may still be null on a new DrawerLayout.
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(drawerToggle);

        // Enable the drawer indicator
        if (!drawerToggle.mDrawerIndicatorEnabled) {
            View startDrawer = drawerToggle.mDrawerLayout.findDrawerWithGravity(Gravity.START);
            int contentDescription = (startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer))
                    ? drawerToggle.mCloseDrawerContentDescRes : drawerToggle.mOpenDrawerContentDescRes;
            boolean warned = drawerToggle.mWarnedForDisplayHomeAsUp;
            ToolbarCompatDelegate toggleDelegate = drawerToggle.mActivityImpl;
            // The warning about a hidden navigation icon is logged at most once per toggle,
            // guarded by mWarnedForDisplayHomeAsUp.
            if (!warned && !toggleDelegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.mWarnedForDisplayHomeAsUp = true;
            }
            toggleDelegate.setActionBarUpIndicator(drawerToggle.mHomeAsUpIndicator, contentDescription);
            drawerToggle.mDrawerIndicatorEnabled = true;
        }

        // Sync the indicator with the drawer state
        DrawerLayout toggleDrawerLayout = drawerToggle.mDrawerLayout;
        View startDrawerView = toggleDrawerLayout.findDrawerWithGravity(Gravity.START);
        // Syncs the icon with the drawer: position 1.0 when the start drawer is open, 0.0 when it
        // is closed or missing.
        drawerToggle.setPosition(
                (startDrawerView != null && DrawerLayout.isDrawerOpen(startDrawerView)) ? 1.0F : 0.0F);
        // Always true here, because the block above leaves mDrawerIndicatorEnabled set. The
        // indicator and description are applied again after the position sync.
        if (drawerToggle.mDrawerIndicatorEnabled) {
            View startDrawer = toggleDrawerLayout.findDrawerWithGravity(Gravity.START);
            int contentDescription = (startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer))
                    ? drawerToggle.mCloseDrawerContentDescRes : drawerToggle.mOpenDrawerContentDescRes;
            boolean warned = drawerToggle.mWarnedForDisplayHomeAsUp;
            ToolbarCompatDelegate toggleDelegate = drawerToggle.mActivityImpl;
            if (!warned && !toggleDelegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.mWarnedForDisplayHomeAsUp = true;
            }
            toggleDelegate.setActionBarUpIndicator(drawerToggle.mHomeAsUpIndicator, contentDescription);
        }

        Context context = getApplicationContext();
        // One shared database instance, created lazily with the application context so it does not
        // hold this activity.
        if (BibleDatabase.instance == null) {
            BibleDatabase.instance = new BibleDatabase(context);
        }
        database = BibleDatabase.instance;

        TextView textView = findViewById(R.id.result);

        bottomNav = findViewById(R.id.bottomNavigationView);

        bottomNav.setOnItemSelectedListener(bottomNavListener);

        navView.setCheckedItem(R.id.nav_bible);
        // Any intent extras skip the resume logic. If extras exist but carry no "daily" string,
        // currentFragment stays null and nothing is added.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("daily") != null) {
                currentTitle = "Versos Diários";
                navView.setCheckedItem(R.id.nav_daily);
                bottomNav.setSelectedItemId(R.id.nav_daily);
                currentFragment = new VerseListFragment(MainActivity.this, 0);
            }
        }
        else {

            // A saved reading session reopens at its book, chapter, verse and title. Missing keys
            // fall back to 0, 0, 0 and "".
            if(getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getBoolean("amIReading",false)){
                currentFragment = new ReadingFragment(
                        getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getInt("bookIdReading", 0),
                        getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getInt("chapterIdSesion", 0),
                        getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getInt("verseIdSesion", 0),
                        getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getString("titleSesion", ""),
                        MainActivity.this
                );
            }
            else{
                currentFragment = new BibleTabsFragment(MainActivity.this);
            }
        }
        // False skips the rebuild from preferences inside showFragment, since the fragment was
        // just chosen above.
        showFragment(false);

        int viewDefaultTextSize = getTextSize(this);
        // Obtener un objeto SharedPreferences para tu actividad
        SharedPreferences sharedPreferences = getSharedPreferences("PLAY.RV60_3.SURNAME", 0);
        // Crear un objeto Editor para editar las preferencias
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writes the stored size back, so the key exists after the first launch. On a fresh
        // install it stores 18.
        editor.putInt("sizeText", viewDefaultTextSize).apply();

        // HIDDEN SELECTION TOOLBAR
        setSelectionMode(false);

        // set voice speek
        float velocityVoice = getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getFloat("velocityVoice", 1f);

        ((TextToSpeech) speechHelper.textToSpeech).setSpeechRate(velocityVoice);

        setSelectionMode(false);


        // Selection toolbar buttons use listener codes 9 and 10, drawer header buttons 12 to 15.
        shareButton.setOnClickListener(new MenuClickListener(MainActivity.this, 9));
        paintButton.setOnClickListener(new MenuClickListener(MainActivity.this, 10));

        settingsMenuItem.setOnClickListener(new MenuClickListener(MainActivity.this, 12));
        newVersionMenuItem.setOnClickListener(new MenuClickListener(MainActivity.this, 13));
        shareMenuItem.setOnClickListener(new MenuClickListener(MainActivity.this, 14));
        rateMenuItem.setOnClickListener(new MenuClickListener(MainActivity.this, 15));

        // Search
        showingSearch=false;

        boolean isAmIReading = getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getBoolean("amIReading",false);

    }

    /**
     * Stores the verse that the resumed ReadingFragment opens at, next to the book and chapter
     * keys.
     */
    public static void saveVerseId(Context context, int verseId) {
        context.getSharedPreferences("PLAY.RV60_3.SURNAME", 0).edit().putInt("verseIdSesion", verseId).apply();
    }

    /**
     * Schedules one wake-up alarm for AlarmReceiver at a fixed hour picked from the current hour,
     * at most once per target date and hour.
     */
    public static void scheduleNotification(Context context){

        // Random request code from 1 to 99999.
        int idAlarm = (int) (Math.random() * 99999) + 1;

        // DATE NOTIFICATION
        Calendar calendar = new GregorianCalendar();

        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        Log.e("HORA ACTUAL",""+currentHour);

        // Hours before 7 keep the default 7, so an alarm set at 5:00 goes off at 7:00 the same
        // day.
        int hourSet = 7;

        // At 10:00 the target is 9:00 the same day, which is already earlier than the call.
        if (currentHour >= 7 && currentHour < 12) {
            // Rango 1: 7 am - 12 pm (12 no incluido)
            hourSet = 9;

        } else if (currentHour >= 12 && currentHour <= 18) {
            // Rango 2: 12 pm - 7 pm (7 pm no incluido)
            hourSet = 19;

        }

        calendar.set(Calendar.HOUR_OF_DAY, hourSet);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND,0);

        String message = "PARA ESTE DIA";

        // From 19:00 on, hourSet is still 7, so the alarm moves to 7:00 the next day. At 22:00 on
        // the 4th it targets 7:00 on the 5th.
        if (currentHour>=19){
            // Usa el objeto Calendar para el día siguiente
            calendar.add(Calendar.DATE, 1);
            message = "PARA DIA SIGUIENTE";
        }

        // Key used to avoid a second alarm for the same slot. Calendar.MONTH counts from 0, so
        // March appears as 2.
        String fullDate = calendar.get(Calendar.DATE) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.YEAR)  + " " + calendar.get(Calendar.HOUR_OF_DAY);

        //FECHA YA CONFIGURADA
        String notificationAlreadyConfig = context.getSharedPreferences("PLAY.RV60_3.SURNAME", Context.MODE_PRIVATE).getString("notificationDate", "");
        // A second call that computes the same day and hour logs and returns without setting
        // another alarm.
        if(!notificationAlreadyConfig.equals(fullDate)){

            Log.e(message,"ALARMA CONFIGURADA PARA: " + fullDate);

            Long alertTime = calendar.getTimeInMillis();
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent i = new Intent(context, AlarmReceiver.class);

            PendingIntent alarmIntent = null;
            int flag = 0;

            flag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;

            // From Android 12 on, the flags are replaced by FLAG_MUTABLE alone, not combined with
            // the earlier ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_MUTABLE;
            }

            // Set unique data for each alarm
            i.setData(Uri.parse("custom://" + System.currentTimeMillis()));

            // The time-based data URI makes each intent differ for PendingIntent matching, so an
            // earlier pending alarm is not reused.
            alarmIntent = PendingIntent.getBroadcast(context, idAlarm, i, flag);

            alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    alertTime,
                    alarmIntent
            );

            // save
            SharedPreferences.Editor editor = context.getSharedPreferences("PLAY.RV60_3.SURNAME", Context.MODE_PRIVATE).edit();
            // The slot is saved only after the alarm is set, and the next call compares against
            // it.
            editor.putString("notificationDate",fullDate).apply();

        }
        else{
            Log.e(message,"ALARMA YA SE CONFIGURÓ PARA: " + fullDate);
        }
    }

    /**
     * Returning true consumes the long click, so no normal click follows it.
     */
    @Override
    public final boolean onLongClick(View view) {
        setSelectionMode(true);
        return true;
    }

    public final void setSelectionMode(boolean mode) {

        // Entering selection mode always resets the count to 1. Leaving keeps selectedCount but
        // unchecks select-all.
        if (mode) {
            selectionToolbar.setVisibility(View.VISIBLE);

            setSelectionCount(1);
        } else {
            selectionToolbar.setVisibility(View.GONE);

            selectAllCheckBox.setChecked(false);
        }

        // Set after the views change, so selectionMode matches the toolbar once the method
        // returns.
        selectionMode = mode;
    }

    public final void setSelectionCount(int count) {
        // For example, a count of 3 shows "3 Itens".
        toolbarTitle.setText(count + " Itens");

        selectedCount = count;
    }

    @Override
    public final void onBackPressed() {

        if (selectionMode) {
            setSelectionMode(false);
            // Assumes verseItems and verseAdapter are set whenever selectionMode is true. Each row
            // is refreshed on its own after its flag is reset.
            for (int i = 0; i < verseItems.size(); i++) {
                ((Verse) verseItems.get(i)).selected = DEFAULT_FLAG;
                verseAdapter.notifyItemChanged(i);
            }
        } else if (showingSearch) {

            // Leaving search rebuilds the book tabs, but showFragment(true) swaps them for a
            // ReadingFragment when a reading session is saved.
            showingSearch = false;
            // Show fragment
            currentFragment = new BibleTabsFragment(MainActivity.this);
            currentTitle = "Bíblia";
            showFragment(true);

            toolbar.setNavigationIcon(R.drawable.ic_menu);

            bottomNav.setVisibility(View.VISIBLE);

            navView.setCheckedItem(R.id.nav_bible);

            bottomNav.setSelectedItemId(R.id.nav_bible);

            // Collapses the search field, so the action view goes back to its icon.
            searchView.onActionViewCollapsed();

        } else {
            // Stops speech and clears flags before the default back handling, which leaves the
            // activity when no fragment transaction is on the back stack.
            resetState();
            super.onBackPressed();
        }

        // Runs after every branch, so the next verse is cleared even when back only closed
        // selection or search.
        clearNextVerse();

        if(speechHelper != null){
            Handler handler = (Handler) speechHelper.handler;
            if(handler != null){
                // A null token removes every pending callback and message on this handler, which
                // stops chained reading steps.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    public static boolean isDarkMode(Context context) {
        // Usar el contexto proporcionado
        SharedPreferences settings = context.getSharedPreferences("PLAY.RV60_3.SURNAME", Context.MODE_PRIVATE);
        // Off unless the preference was saved as true.
        return settings.getBoolean("darkMode", false);
    }

    public static int getTextSize(Context context) {
        float textSize = 18f;
        SharedPreferences sharedPreferences = context.getSharedPreferences("PLAY.RV60_3.SURNAME", 0);
        // Falls back to 18 when no size has been stored.
        int viewDefaultTextSize = sharedPreferences.getInt("sizeText", (int) textSize);
        return viewDefaultTextSize;
    }

    @Override public final void onResume() {
        super.onResume();
        // Stops speech and resets flags whenever the activity returns to the foreground.
        resetState();
    }

    @Override public final void onPause() {
        super.onPause();
        // Reading aloud does not continue while the activity is paused.
        resetState();
    }

    @Override public final void onDestroy() {
        // Shuts the engine down before super.onDestroy, since stopSpeech only stops the current
        // utterance.
        if (speechHelper != null && speechHelper.textToSpeech != null) {
            ((TextToSpeech) speechHelper.textToSpeech).shutdown();
        }
        super.onDestroy();
    }

    /**
     * Each step checks for null, because this runs from onResume before any fragment has set fab,
     * verseAdapter or verseItems.
     */
    public final void resetState() {
        stopSpeech();
        if(speechHelper != null){
            Handler handler = (Handler) speechHelper.handler;
            if(handler != null){
                handler.removeCallbacksAndMessages(null);
            }
        }
        clearNextVerse();
        // Clears the playing flag on every verse, so no row still shows as being read.
        resetItemFlags();
        if (fab != null) {
            fab.setVisibility(View.GONE);
        }
        if (verseAdapter != null && verseItems != null) {
            // Full refresh, so rows redraw after the flags change.
            verseAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Places currentFragment in the container with a replace operation and updates the action bar
     * title. Passing true lets a saved reading session take its place.
     */
    public final void showFragment(boolean amIreading) {
        if (currentFragment != null) {

            if(amIreading && getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getBoolean("amIReading",false)){
                currentFragment = new ReadingFragment(
                        getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getInt("bookIdReading", 0),
                        getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getInt("chapterIdSesion", 0),
                        getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getInt("verseIdSesion", 0),
                        getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getString("titleSesion", ""),
                        MainActivity.this
                );
            }

            // Speech, the next verse to read and the highlight state are cleared before the new
            // fragment replaces the old one.
            resetState();
            // Cleared so a button left by the old fragment is not hidden again by later resets.
            fab = null;
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
            fragmentTransaction.setReorderingAllowed(true);
            // Operation 2 is replace, so the fragment already in nav_host_fragment is removed
            // first. No back stack entry is added.
            fragmentTransaction.doAddOp(R.id.nav_host_fragment, currentFragment, null, 2);
            // False means state loss is not allowed, so committing after the state is saved
            // throws.
            fragmentTransaction.commitInternal(false);
            // Throws if no action bar was installed. onCreate installs the toolbar one before the
            // first call.
            Objects.requireNonNull(getSupportActionBar()).setSubtitle(null);
            // Sets the title from currentTitle, which callers set before calling.
            getSupportActionBar().setTitle(currentTitle);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        // Keeps the search action view so onBackPressed can collapse it later.
        searchView = (SearchView) searchMenuItem.getActionView();
        Objects.requireNonNull(searchView).setQueryHint("Escreva uma palavra...");

        // Focus, close and query-text events each go to a separate helper, with this activity as
        // the target.
        searchView.setOnQueryTextFocusChangeListener(new FocusChangeListener(2, this));

        searchView.setOnCloseListener(new SearchCloseListener(this));

        searchView.setOnQueryTextListener(new CallbackDispatcher(14, this));
        // True makes the inflated menu show.
        return true;
    }

    /**
     * Clears the playing flag on every item. Null verseItems is left alone.
     */
    public final void resetItemFlags() {
        if (verseItems != null) {
            for (int i = 0; i < verseItems.size(); i++) {
                ((Verse) verseItems.get(i)).playing = DEFAULT_FLAG;
            }
        }
    }

    public final void clearNextVerse() {
        nextVerseText = "";
        // Zero is the cleared index, paired with the empty text.
        nextVerseIndex = 0;
    }

    public final void stopSpeech() {
        AudioPlayer audioPlayer = speechHelper;
        if (audioPlayer != null) {
            TextToSpeech textToSpeech = (TextToSpeech) audioPlayer.textToSpeech;
            if (textToSpeech != null) {
                // stop only interrupts speech. The engine stays usable until onDestroy shuts it
                // down.
                textToSpeech.stop();
            }
        }
    }

    public static int getGrayColor() {
        // Parsed again on each call, so each call returns the same colour value.
        return Color.parseColor("#A6ADB1");
    }

    /**
     * Applies a highlight colour to every verse whose selected flag is 1 and stores it through
     * database.updateField under the "marcado" field. For example, with items 2 and 5 selected,
     * both get the colour, two database writes happen, and all rows are refreshed. verseItems and
     * verseAdapter must be set.
     */
    public final void applyColorToSelected(int color) {

        // The dialog closes before the list changes, so the user sees the rows update.
        colorDialog.dismiss();

        for (int i = 0; i < verseItems.size(); i++) {
            if (((Verse) verseItems.get(i)).selected == 1) {
                ((Verse) verseItems.get(i)).colorIndex = color;
                ((Verse) verseItems.get(i)).selected = DEFAULT_FLAG;

                // The colour is stored by verse id, so the highlight stays after the list is
                // rebuilt.
                database.updateField(color, ((Verse) verseItems.get(i)).id, "marcado");
            }
            // Every row is refreshed, so the unselected ones also leave selection mode
            verseAdapter.notifyItemChanged(i);
        }
        // Hides the selection toolbar once all selected items are cleared.
        setSelectionMode(false);

    }

    /**
     * Shows a loading cover and loads an interstitial only when "showInterstitialSesion" is "NO".
     * It sets the value to "YES" right away, so repeated calls do nothing until it becomes "NO"
     * again. With the default "", nothing happens.
     */
    public static void showInterstitial(MainActivity activity){

        SharedPreferences sharedPreferences = activity.getSharedPreferences("PLAY.RV60_3.SURNAME", 0);

        String showInterstitialSesion = sharedPreferences.getString("showInterstitialSesion","");

        if (showInterstitialSesion.equals("NO")){

            View loadingOverlay = activity.loadingOverlay;

            // The cover is shown before the ad work starts and is hidden by the timer below.
            loadingOverlay.setVisibility(View.VISIBLE);

            Log.d("INTERSTITIAL", "The ad is ready to be shown");

            AdRequest.Builder builder = new AdRequest.Builder(29);

            AdRequest adRequest = new AdRequest(builder);

            // Mobile Ads initialization
            AdsInitializationListener initListener = new AdsInitializationListener();
            j2_2 adsManager = j2_2.c();
            boolean startInitialization = false;
            // The lock makes the check-and-set on the manager's state one step. Only one caller,
            // the one that finds neither c nor d set, starts initialisation. The others only add
            // the listener or call b().
            synchronized (adsManager.a) {
                if (adsManager.c) {
                    adsManager.b.add(initListener);
                } else if (!adsManager.d) {
                    adsManager.c = true;
                    adsManager.b.add(initListener);
                    startInitialization = true;
                } else {
                    adsManager.b();
                }
            }
            if (startInitialization) {
                synchronized (adsManager.e) {
                    try {
                        adsManager.a(activity);
                        adsManager.f.w1(new i2_2(adsManager));
                        adsManager.f.R1(new zk());
                        RequestConfiguration requestConfiguration = adsManager.g;
                        // Request configuration is sent only when a or b differs from -1.
                        if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                            try {
                                adsManager.f.N1(new u2_2(requestConfiguration));
                            } catch (RemoteException e) {
                                AdLogger.warn("Unable to set request configuration parcel.", e);
                            }
                        }
                    } catch (RemoteException e) {
                        // A RemoteException from setup is logged, not thrown, and the method goes
                        // on to the thread choice and the ad load.
                        AdLogger.logException("MobileAdsSettingManager initialization failed", e);
                    }
                    ge.a(activity);
                    // Initialisation runs on one of two executors when the matching flags are on,
                    // and on the calling thread otherwise.
                    if ((Boolean) gf.a.m() && (Boolean) q3.q_2.d.c.a(ge.N8)) {
                        AdLogger.debug("Initializing on bg thread");
                        or.a.execute(new h2_2(adsManager, activity, 0));
                    } else if ((Boolean) gf.b.m() && (Boolean) q3.q_2.d.c.a(ge.N8)) {
                        or.b.execute(new h2_2(adsManager, activity, 1));
                    } else {
                        AdLogger.debug("Initializing on calling thread");
                        adsManager.e(activity);
                    }
                }
            }

            // The load starts even if initialisation is still running. InterstitialLoader gets the
            // result with this activity.
            InterstitialAd.a(
                    activity,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    adRequest,
                    new InterstitialLoader(new InterstitialAd[1], activity));

            // The cover is hidden after 2000 ms on the main thread, whether or not the ad has
            // loaded.
            new Handler(Looper.getMainLooper())
                    .postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // This method will be executed once the timer is over
                                    loadingOverlay.setVisibility(View.GONE);

                                }
                            },
                            2000); // Set the timer here

            // Marks the ad as shown for this session when the load starts, not when the ad
            // appears.
            sharedPreferences.edit().putString("showInterstitialSesion", "YES").apply();


        }
    }

}
