/*
 * Handles the chapter dialog's back and next buttons by moving its current value and book index by
 * one, within the first and last book ids, then redrawing.
 */
package app.reader.ui;

import android.view.View;

import model.BibleVerse;

public final class ChapterNavListener implements View.OnClickListener {
    public final int direction;
    public final ChapterFragment fragment;

    public ChapterNavListener(ChapterFragment fragment, int direction) {
        this.direction = direction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.direction) {
            case 0 -> {
                // Back stops once the current value reaches the id of the first entry in books.
                if (this.fragment.currentChapter > ((BibleVerse) this.fragment.books.get(0)).id) {
                    this.fragment.currentChapter--;
                    this.fragment.bookIndex--;
                    this.fragment.showChapters();
                }
            }
            default -> {
                // Next stops at lastChapter, the id of the last entry.
                if (this.fragment.currentChapter < this.fragment.lastChapter) {
                    this.fragment.currentChapter++;
                    this.fragment.bookIndex++;
                    this.fragment.showChapters();
                }
            }
        }
    }
}
