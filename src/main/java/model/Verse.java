package model;

/**
 * One verse row. The flags selected, playing and favorite are 0 or 1; colorIndex picks the
 * highlight colour (0 none).
 */
public class Verse {
    public int id;
    public int book;
    public int chapter;
    public int verseNumber;
    public String text;
    public String bookName;
    public String note;
    public String daily;
    public int favorite;
    public int colorIndex;
    public int selected;
    public int playing;
}
