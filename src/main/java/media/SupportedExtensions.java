package media;

import java.util.Arrays;
import java.util.List;

/**
 * Lower-case file extensions of the pictures the album screens list.
 */
public final class SupportedExtensions {
    public static final List<String> extensions = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "gif");
}
