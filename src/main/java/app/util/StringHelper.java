package app.util;

/** Outlined string joins: append the parts and return the whole string. */
public final class StringHelper {
    public static String append(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return append(builder, first, second);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
