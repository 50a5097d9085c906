/*
 * Tests MainActivity's navigation and settings through taps on real views. The drawer is opened
 * with the toolbar's first image button, and pick then taps a drawer row by its title. Each drawer
 * or bottom-bar choice must show its fragment, set the toolbar title and mark the same item id in
 * both menus, apart from the images screen, which hides the bottom bar. The settings popup is
 * checked against preferences set before start and against the text size and speech rate after
 * saving. The remaining tests cover dark mode, which restarts through the splash, and the share,
 * rate and more-apps intents, including the fallback when no store app can handle a market link.
 */
package com.callevex.nrv60_3app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.BibleViewHolder;
import app.bible.VerseViewHolder;
import app.reader.ui.BibleListFragment;
import app.reader.ui.BibleTabsFragment;
import app.reader.ui.ImagesFragment;
import app.reader.ui.ReadingFragment;
import app.reader.ui.VerseListFragment;

import com.callevex.nrv60_3app.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Drawer, bottom bar, settings popup, dark mode and the drawer header's intents, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class NavigationAndSettingsTest {
    /**
     * The same preferences file the app reads, so values written here before Ui.start are what the
     * activity loads.
     */
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PLAY.RV60_3.SURNAME", 0);

    static View menuButton(MainActivity activity) {
        // Returns the first ImageButton among the toolbar's children, which these tests use as the
        // drawer toggle.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                return activity.toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("The toolbar has no menu button");
    }

    /** Opens the drawer with the menu button and taps the item's row. */
    static void pick(MainActivity activity, int id) {
        Ui.tap(menuButton(activity));
        // The drawer row is found by the menu item's title, so it matches whatever title the menu
        // gives that id.
        Ui.tap(Ui.text(activity.navView.rows, activity.navView.getMenu().findItem(id).getTitle().toString()));
    }

    static int speechRate(MainActivity activity) {
        // The rate is not exposed by TextToSpeech, so it is read from the private mParams bundle;
        // a stored factor of 0.8 reads back as 80.
        Bundle params = ReflectionHelpers.getField((TextToSpeech) activity.speechHelper.textToSpeech, "mParams");
        return params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE);
    }

    @Test
    public void menuButtonOpensAndClosesTheDrawer() {
        MainActivity activity = Ui.start();
        Ui.tap(menuButton(activity));
        assertTrue(DrawerLayout.isDrawerOpen(activity.navView));
        Ui.tap(menuButton(activity));
        assertFalse(DrawerLayout.isDrawerOpen(activity.navView));
    }

    @Test
    public void drawerItemsShowTheirScreensAndSelectTheBottomItem() {
        MainActivity activity = Ui.start();
        // Each row holds the item id, the fragment class expected and the toolbar title; Bible
        // comes last so the activity ends on its start screen.
        Object[][] items = {
                {R.id.nav_favorites, VerseListFragment.class, "Meus Favoritos"},
                {R.id.nav_notes, BibleListFragment.class, "Minhas Notas"},
                {R.id.nav_daily, VerseListFragment.class, "Versos Diários"},
                {R.id.nav_images, ImagesFragment.class, "Imagens Cristãs"},
                {R.id.nav_bible, BibleTabsFragment.class, "Bíblia"}};
        for (Object[] item : items) {
            int id = (Integer) item[0];
            pick(activity, id);
            assertFalse(DrawerLayout.isDrawerOpen(activity.navView));
            assertTrue(((Class<?>) item[1]).isInstance(Ui.shown(activity)));
            assertEquals(item[2], activity.toolbar.getTitle());
            assertTrue(activity.navView.getMenu().findItem(id).isChecked());
            // Only the images screen hides the bottom bar; every other choice also selects the
            // same id in the bottom bar.
            if (id == R.id.nav_images) {
                assertEquals(View.GONE, activity.bottomNav.getVisibility());
            } else {
                assertEquals(View.VISIBLE, activity.bottomNav.getVisibility());
                assertEquals(id, activity.bottomNav.getSelectedItemId());
            }
        }
    }

    @Test
    public void bottomItemsShowTheirScreensAndCheckTheDrawerItem() {
        MainActivity activity = Ui.start();
        Object[][] items = {
                {1, VerseListFragment.class, "Meus Favoritos"},
                {2, BibleListFragment.class, "Minhas Notas"},
                {3, VerseListFragment.class, "Versos Diários"},
                {0, BibleTabsFragment.class, "Bíblia"}};
        for (Object[] item : items) {
            int index = (Integer) item[0];
            // The id comes from the bottom menu's item at that index, and the drawer is expected
            // to check the item with that same id.
            int id = activity.bottomNav.getMenu().getItem(index).getItemId();
            Ui.tap(activity.bottomNav.getChildAt(index));
            assertEquals(id, activity.bottomNav.getSelectedItemId());
            assertTrue(((Class<?>) item[1]).isInstance(Ui.shown(activity)));
            assertEquals(item[2], activity.toolbar.getTitle());
            assertTrue(activity.navView.getMenu().findItem(id).isChecked());
        }
    }

    @Test
    public void settingsShowStoredValuesAndSaveNewOnes() {
        // A saved reading session makes the app open on the reader, so the stored text size can be
        // checked on a verse row.
        prefs.edit().putInt("sizeText", 24).putFloat("velocityVoice", 0.8f).putBoolean("amIReading", true)
                .putInt("bookIdReading", 1).putInt("chapterIdSesion", 1).putInt("verseIdSesion", 1).commit();
        MainActivity activity = Ui.start();
        assertEquals(80, speechRate(activity));
        RecyclerView verses = ((ReadingFragment) Ui.shown(activity)).versesRecycler;
        // A stored size of 24 is applied directly as the verse text size.
        assertEquals(24f, ((VerseViewHolder) verses.holders.get(0)).verseText.getTextSize(), 0);

        Ui.tap(activity.settingsMenuItem);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View popup = dialog.getWindow().getDecorView();
        // The radio buttons open on the stored values: 24 shows as Grande and 0.8 as 0.8 x.
        assertTrue(((RadioButton) Ui.text(popup, "Grande")).isChecked());
        assertTrue(((RadioButton) Ui.text(popup, "0.8 x")).isChecked());
        // The labels are drawn dark on the white card
        for (String label : new String[]{"Pequeno", "Médio", "Grande", "Muito grande", "0.8 x", "1 x", "1.2 x"}) {
            assertEquals(activity.getColor(R.color.colorText), Ui.text(popup, label).getCurrentTextColor());
        }
        Ui.tap(Ui.text(popup, "Muito grande"));
        Ui.tap(Ui.text(popup, "1.2 x"));
        Ui.tap(Ui.text(popup, "Salvar"));
        assertFalse(dialog.isShowing());
        // Muito grande saves 30 and 1.2 x saves 1.2, which the speech rate reads back as 120.
        assertEquals(30, prefs.getInt("sizeText", 0));
        assertEquals(1.2f, prefs.getFloat("velocityVoice", 0), 0);
        assertEquals(120, speechRate(activity));
        // The verse row already on screen picks up the new size without reopening the reader.
        assertEquals(30f, ((VerseViewHolder) verses.holders.get(0)).verseText.getTextSize(), 0);

        Ui.tap(activity.settingsMenuItem);
        Dialog again = ShadowDialog.getLatestDialog();
        // The close button dismisses the popup; nothing is saved on this path.
        Ui.tap(Ui.text(again.getWindow().getDecorView(), "Fechar"));
        assertFalse(again.isShowing());
    }

    @Test
    public void darkModeRestartsThroughTheSplashWithGreyCards() {
        MainActivity activity = Ui.start();
        // Choosing the mode item stores darkMode, finishes the activity and starts the splash
        // again.
        pick(activity, R.id.nav_mode);
        assertTrue(prefs.getBoolean("darkMode", false));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        // The restart intent is fed to a new splash, and the MainActivity it starts should draw
        // with the dark colours.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        MainActivity dark = Ui.start(shadowOf(splash).getNextStartedActivity());
        RecyclerView books = ((BibleTabsFragment) Ui.shown(dark)).viewPager.findViewById(R.id.bibleAdapter);
        BibleViewHolder card = (BibleViewHolder) books.holders.get(0);
        // Book cards take the shared gray colour and the drawer the fixed grey background.
        assertEquals(MainActivity.getGrayColor(), ((ColorDrawable) card.cardBible.getBackground()).getColor());
        assertEquals(Color.parseColor("#808181"), ((ColorDrawable) dark.navView.getBackground()).getColor());
    }

    @Test
    public void headerButtonsStartShareRateAndMoreAppsIntents() {
        MainActivity activity = Ui.start();
        ShadowActivity started = shadowOf(activity);
        // The web store address, which the shared text ends with and which the rate button falls
        // back to.
        String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        Ui.tap(menuButton(activity));
        // Sharing closes the drawer and starts a chooser wrapping an ACTION_SEND intent.
        Ui.tap(activity.shareMenuItem);
        assertFalse(DrawerLayout.isDrawerOpen(activity.navView));
        Intent chooser = started.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + store));

        Ui.tap(activity.rateMenuItem);
        // Rate and more apps each start one view intent with a market link.
        assertEquals("market://details?id=" + activity.getPackageName(), started.getNextStartedActivity().getDataString());
        Ui.tap(activity.newVersionMenuItem);
        assertEquals("market://developer?id=Sample+Developer", started.getNextStartedActivity().getDataString());

        // No store app: market: links fail, only the web page resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        // A browser entry registered only for the web store address, so that is the one intent
        // that can resolve.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        Ui.tap(activity.rateMenuItem);
        // Rating now falls back to the web page, and the failed market attempt leaves no other
        // started activity behind.
        assertEquals(store, started.getNextStartedActivity().getDataString());
        assertNull(started.getNextStartedActivity());
    }
}
