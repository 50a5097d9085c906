package app.text;

/** Outlined string join: appends a number and a text, and returns the whole string. */
public final class TextFormatter {
    public static String append(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }
}
