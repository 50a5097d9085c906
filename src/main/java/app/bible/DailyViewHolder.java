/*
 * Handles taps on the three action icons of a daily-verse card. Copy places the verse text and its
 * reference on the clipboard. Share builds a decorated message and offers it through a system
 * chooser. Look selects the Bible item in both navigation widgets, then adds a reading fragment
 * opened at that verse. Each branch reads the Verse at the holder's current position from the
 * adapter's shared list, and MultiTypeAdapter attaches the icons to this listener when it binds
 * the row.
 */
package app.bible;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.callevex.nrv60_3app.R;

import model.Verse;

import app.reader.ui.ReadingFragment;

public final class DailyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;
    /**
     * dailyTxt shows the Verse's daily field and favoriteTxt shows the verse body, as bound by
     * MultiTypeAdapter for view type 1.
     */
    public final TextView dailyTxt, favoriteTxt, citeTxt;
    public final ImageView copyImage, shareImage, lookImage;
    public final LinearLayoutCompat cardDaily;
    public final CardView cardDailyOut;

    public DailyViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        dailyTxt = view.findViewById(R.id.dailyTxt);
        favoriteTxt = view.findViewById(R.id.favoriteTxt);
        citeTxt = view.findViewById(R.id.citeTxt);
        copyImage = view.findViewById(R.id.copyImage);
        shareImage = view.findViewById(R.id.shareImage);
        lookImage = view.findViewById(R.id.lookImage);
        cardDaily = view.findViewById(R.id.cardDaily);
        cardDailyOut = view.findViewById(R.id.cardDailyOut);
    }

    @Override
    public void onClick(View view) {

        // The position is read once per click and used to index adapter.items as a Verse. For that
        // cast to work, the adapter must hold Verse objects.
        final int position = getPosition();
        if (view.getId() == R.id.copyImage) {


            ClipboardManager clipboard = (ClipboardManager) this.adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);

            // The clip is the text, a newline, then the book, chapter and verse with a fixed
            // suffix. For example, text "T", bookName "Salmos", chapter 23 and verse 1 give
            // "T\nSalmos 23:1 NVI".
            String txt = ((Verse) adapter.items.get(position)).text + "\n"
                    + ((Verse) adapter.items.get(position)).bookName + " "
                    + ((Verse) adapter.items.get(position)).chapter + ":"
                    + ((Verse) adapter.items.get(position)).verseNumber + " NVI";
            ClipData clip = ClipData.newPlainText("text", txt);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(this.adapter.activity.getApplicationContext(), "Texto copiado", Toast.LENGTH_SHORT).show();

        } else if (view.getId() == R.id.shareImage) {

            Intent sendIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("text/plain");


            // The verse text sits between two rows of decorative symbols. The reference is wrapped
            // in asterisks, and the message ends with a store listing URL built from the
            // activity's package name, so it points at whichever package is running.
            String shareVerse = "😇 *Deus fala com você hoje* 😇" + "\n\n🔅🔅🔅🔅🔅🔅🔅" + "\n\n  " + ((Verse) this.adapter.items.get(position)).text
                    + "\n\n🍃🍃 *" + ((Verse) this.adapter.items.get(position)).bookName + " "
                    + ((Verse) this.adapter.items.get(position)).chapter + ":"
                    + ((Verse) this.adapter.items.get(position)).verseNumber + " NVI*"
                    + " 🍃🍃" + "\n\n🔅🔅🔅🔅🔅🔅🔅\n\nhttps://play.google.com/store/apps/details?id=" + this.adapter.activity.getPackageName();

            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Nova Versão Internacional");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareVerse);
            // The chooser makes the user pick the receiving app on each share instead of going to
            // a default handler.
            this.adapter.activity.startActivity(Intent.createChooser(sendIntent, "Compartilhando NVI"));

        } else if (view.getId() == R.id.lookImage) {

            BottomNavigationView navView = this.adapter.activity.findViewById(R.id.bottomNavigationView);
            NavigationView navView1 = this.adapter.activity.findViewById(R.id.nav_view);

            // Both the drawer and the bottom bar are set to the Bible item before the fragment is
            // added, so their highlighted entry matches the reading screen.
            navView1.setCheckedItem(R.id.nav_bible);
            navView.setSelectedItemId(R.id.nav_bible);

            // The book id, chapter, verse number and book name all come from the tapped Verse.
            ReadingFragment readingFragment = new ReadingFragment(((Verse) this.adapter.items.get(position)).book,
                    ((Verse) this.adapter.items.get(position)).chapter,
                    ((Verse) this.adapter.items.get(position)).verseNumber,
                    ((Verse) this.adapter.items.get(position)).bookName,
                    adapter.activity);

            FragmentManager fragmentManager = this.adapter.activity.getSupportFragmentManager();
            // The transaction is built directly on the activity's fragment manager. It adds the
            // fragment to the nav_host_fragment container with no tag and allows reordering within
            // the transaction. Nothing is added to a back stack here.
            androidx.fragment.app.BackStackRecord ft = new androidx.fragment.app.BackStackRecord(fragmentManager);
            ft.setReorderingAllowed(true);
            ft.doAddOp(R.id.nav_host_fragment, readingFragment, null, 2);
            ft.commitInternal(false);

        }


    }
}
