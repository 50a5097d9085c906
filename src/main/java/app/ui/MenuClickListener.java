/*
 * Runs one of many menu and toolbar actions against the shared MainActivity, picked by the integer
 * code given at construction. Most codes only pass a color index to applyColorToSelected. Code 8
 * sets every verse's flag from the select-all box, and 9 shares the selected verses grouped into
 * verse ranges. Code 10 shows the color dialog, 12 opens the settings popup wired to
 * SettingsClickListener, and 13 to 15 open store pages or share the app link. Many branches end by
 * leaving selection mode, and the share branch clears the flags it reads.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import app.bible.VerseAdapter;

import model.Verse;

import app.text.TextFormatter;

import app.util.StringHelper;

import app.dialog.DialogDismissListener;

import java.util.Objects;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Fixed per listener; any code without its own case, including a negative one, falls to the
     * default branch and applies color index 9.
     */
    public final int action;
    public final MainActivity activity;

    public MenuClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity;
        // Color codes map unevenly: 0 gives index 0, 1 to 7 give 10 to 16, 11 gives 1, and 16 to
        // 22 give 2 to 8.
        switch (action) {
            case 0:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(0);
                return;
            case 1:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(10);
                return;
            case 2:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(11);
                return;
            case 3:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(12);
                return;
            case 4:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(13);
                return;
            case 5:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(14);
                return;
            case 6:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(15);
                return;
            case 7:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(16);
                return;
            case 8: {
                // Select or clear every verse according to the "select all" box
                mainActivity = this.activity;
                VerseAdapter adapter = mainActivity.verseAdapter;
                // Selection is stored as an int flag, 1 or 0, which the share branch compares
                // against 1.
                int checked = mainActivity.selectAllCheckBox.isChecked() ? 1 : 0;
                for (int index = 0; index < adapter.verses.size(); index++) {
                    ((Verse) adapter.verses.get(index)).selected = checked;
                    adapter.notifyItemChanged(index);
                }
                // Every verse now has the same flag, so the count is either the full list size or
                // zero; checking the box with 31 verses sets 31.
                int size = checked != 0 ? adapter.verses.size() : 0;
                adapter.selectedCount = size;
                MainActivity owner = adapter.activity;
                owner.setSelectionCount(size);
                // Only clearing ends selection mode; selecting all keeps the current mode.
                if (checked == 0) {
                    owner.setSelectionMode(false);
                }
                return;
            }
            case 9: {
                // Share the selected verses, grouped into contiguous ranges
                mainActivity = this.activity;
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                // Each selected verse's text is added after two spaces, and each run of verses is
                // followed by a header naming selectedTitle, selectedId and that run's verse
                // numbers.
                String text = "😇 *Deus fala com você hoje* 😇\n\n🔅🔅🔅🔅🔅🔅🔅\n\n";
                boolean foundFirst = false;
                // nextIndex is the index right after the last selected verse and stays 0 until one
                // is seen; rangeStart and rangeEnd hold verse numbers, not list indexes.
                int nextIndex = 0;
                int selectedSeen = 0;
                int rangeStart = 0;
                int rangeEnd = 0;
                for (int index = 0; index < mainActivity.verseItems.size(); index++) {
                    Verse verse = (Verse) mainActivity.verseItems.get(index);
                    if (verse.selected == 1) {
                        if (!foundFirst) {
                            rangeStart = verse.verseNumber;
                            foundFirst = true;
                        }
                        selectedSeen++;
                        // A selected verse whose index does not follow the previous selected one
                        // closes the current range, and the nextIndex check stops the first
                        // selected verse from doing so. For example, if verses 2, 3 and 6 are
                        // selected at indexes 1, 2 and 5, then at index 5 nextIndex is 3, so the
                        // header for 2-3 is written and 6 opens a new range.
                        if (index != nextIndex && (mainActivity.selectedCount > 1 && nextIndex != 0)) {
                            String header = TextFormatter.append(new StringBuilder().append(text).append("🍃🍃 *")
                                    .append(mainActivity.selectedTitle).append(" "), mainActivity.selectedId, ":");
                            StringBuilder builder = new StringBuilder();
                            builder.append(header);
                            builder.append(rangeStart);
                            // The end is written only when it exceeds the start, so a one-verse
                            // range shows a single number.
                            if (rangeStart < rangeEnd) {
                                builder.append("-");
                                builder.append(rangeEnd);
                            }
                            text = StringHelper.concat(builder.toString(), " NVI* 🍃🍃\n\n");
                            verse.selected = 0;
                            // The verse that broke the run becomes the start of the next range.
                            rangeStart = verse.verseNumber;
                        } else {
                            // Contiguous verses only move the end of the range.
                            rangeEnd = verse.verseNumber;
                        }
                        text = StringHelper.append(new StringBuilder().append(text).append("  "), verse.text, "\n\n");
                        // When the number of selected verses seen reaches selectedCount, the last
                        // range is closed at this verse's number, giving plain 6 in the example
                        // above; if selectedCount is larger than the number of flagged verses, no
                        // closing header is written.
                        if (selectedSeen == mainActivity.selectedCount) {
                            String header = TextFormatter.append(new StringBuilder().append(text).append("🍃🍃 *")
                                    .append(mainActivity.selectedTitle).append(" "), mainActivity.selectedId, ":");
                            StringBuilder builder = new StringBuilder();
                            builder.append(header);
                            builder.append(rangeStart);
                            // The final range compares its start with the current verse rather
                            // than with rangeEnd.
                            if (rangeStart != verse.verseNumber) {
                                builder.append("-");
                                builder.append(verse.verseNumber);
                            }
                            text = StringHelper.concat(builder.toString(), " NVI* 🍃🍃\n\n");
                        }
                        // Any following selected verse must have this index to stay in the same
                        // range.
                        nextIndex = index + 1;
                        // Flags are cleared as they are read, so nothing stays selected after
                        // sharing.
                        verse.selected = 0;
                    }
                    // Refreshes every row, selected or not, so the cleared flags are redrawn.
                    mainActivity.verseAdapter.notifyItemChanged(index);
                }
                String message = text + "🔅🔅🔅🔅🔅🔅🔅\n\nhttps://play.google.com/store/apps/details?id="
                        + mainActivity.getPackageName();
                mainActivity.setSelectionMode(false);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Nova Versão Internacional");
                shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                mainActivity.startActivity(Intent.createChooser(shareIntent, "Compartilhando NVI"));
                return;
            }
            case 10:
                mainActivity = this.activity;
                mainActivity.colorDialog.show();
                return;
            case 11:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(1);
                return;
            case 12:
                mainActivity = this.activity;
                mainActivity.drawerLayout.closeDrawers();
                Dialog dialog = new Dialog(mainActivity, R.style.MyDialog);
                // After the layout is set, the window gets a fully transparent ColorDrawable so
                // the layout's own background shows; requireNonNull throws at once if the dialog
                // has no window.
                dialog.setContentView(R.layout.popup_settings);
                ((Window) Objects.requireNonNull(dialog.getWindow())).setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup);
                RadioGroup radioGroup2 = (RadioGroup) dialog.findViewById(R.id.radioGroup2);
                final Button setBtn = (Button) dialog.findViewById(R.id.settingsBtn);
                Button closeBtn = (Button) dialog.findViewById(R.id.settingsBtn2);
                RadioButton rb1 = (RadioButton) dialog.findViewById(R.id.rb1);
                RadioButton rb2 = (RadioButton) dialog.findViewById(R.id.rb2);
                RadioButton rb3 = (RadioButton) dialog.findViewById(R.id.rb3);
                RadioButton rb4 = (RadioButton) dialog.findViewById(R.id.rb4);
                RadioButton rb21 = (RadioButton) dialog.findViewById(R.id.rb21);
                RadioButton rb22 = (RadioButton) dialog.findViewById(R.id.rb22);
                RadioButton rb23 = (RadioButton) dialog.findViewById(R.id.rb23);
                // Pre-checks the option for the stored text size; a size other than 12, 18, 24 or
                // 30 leaves all four unchecked.
                switch (MainActivity.getTextSize(mainActivity)) {
                    case 12:
                        rb1.setChecked(true);
                        break;
                    case 18:
                        rb2.setChecked(true);
                        break;
                    case 24:
                        rb3.setChecked(true);
                        break;
                    case 30:
                        rb4.setChecked(true);
                        break;
                }
                float velocity = mainActivity.getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getFloat("velocityVoice", 1f);
                // Exact float equality works because SettingsClickListener only ever stores the
                // literals 0.8f, 1f or 1.2f; the default 1 applies when nothing has been saved
                // yet.
                if (velocity == 0.8f) {
                    rb21.setChecked(true);
                } else if (velocity == 1f) {
                    rb22.setChecked(true);
                } else if (velocity == 1.2f) {
                    rb23.setChecked(true);
                }
                closeBtn.setOnClickListener(new DialogDismissListener(3, dialog));
                // The save button reads both radio groups from this same dialog, so if the user
                // changes nothing it saves the choices pre-checked above.
                setBtn.setOnClickListener(new SettingsClickListener(mainActivity, radioGroup, dialog, radioGroup2));
                mainActivity.setSelectionMode(false);
                return;
            case 13:
                mainActivity = this.activity;
                mainActivity.drawerLayout.closeDrawers();
                try {
                    // The market scheme needs an app that handles it; if starting that activity
                    // throws, the same developer page opens as a web address.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://developer?id=Sample+Developer")));
                } catch (Exception e) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
                }
                mainActivity.setSelectionMode(false);
                mainActivity.resetState();
                return;
            case 14:
                mainActivity = this.activity;
                mainActivity.drawerLayout.closeDrawers();
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Nova Versão Internacional");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "😇 Amigo, desejo que Deus o abençoe. Você pode instalar a Nova Versão Internacional da Bíblia e começar a lê-la para encher sua vida de esperança. Você pode baixá-lo de:\nhttps://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                mainActivity.startActivity(Intent.createChooser(sendIntent, "Compartilhando NVI"));
                mainActivity.setSelectionMode(false);
                mainActivity.resetState();
                return;
            case 15:
                mainActivity = this.activity;
                mainActivity.drawerLayout.closeDrawers();
                try {
                    // Same fallback as the developer page: a store app first, then the web page if
                    // that throws.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mainActivity.getPackageName())));
                } catch (Exception e2) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
                }
                mainActivity.setSelectionMode(false);
                mainActivity.resetState();
                return;
            case 16:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(2);
                return;
            case 17:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(3);
                return;
            case 18:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(4);
                return;
            case 19:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(5);
                return;
            case 20:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(6);
                return;
            case 21:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(7);
                return;
            case 22:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(8);
                return;
            default:
                mainActivity = this.activity;
                mainActivity.applyColorToSelected(9);
                return;
        }
    }
}
