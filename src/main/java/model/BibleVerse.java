package model;

/**
 * One book row of the book grid: chapter holds the "N Capítulo(s)" label and color the category
 * colour as "#RRGGBB".
 */
public class BibleVerse {
    public int id;
    public String name;
    public String chapter;
    public String category;
    public String color;
}
