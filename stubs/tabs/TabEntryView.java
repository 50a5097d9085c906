// Stand-in for Material TabLayout.TabView (library code, not the app's): the tab's label; a tap
// selects its tab.
package tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

public class TabEntryView extends TextView {
    public final TabEntry tab;

    public TabEntryView(Context context, TabEntry tab) {
        super(context);
        this.tab = tab;
        setGravity(Gravity.CENTER);
        setPadding(16, 8, 16, 8);
        setOnClickListener(v -> tab.parent.selectTab(tab));
    }

    /** Shows the tab's text. */
    public void update() {
        setText(tab.text);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? Color.BLACK : Color.GRAY);
        setPaintFlags(selected ? getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG : getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }
}
