package naming;

/**
 * Builds the file name of a saved picture, e.g. build(42, "Photo", ".png") gives "Photo42.png".
 */
public final class FileNameFactory {
    public static String build(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
