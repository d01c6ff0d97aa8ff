// Stand-in for the image library's class holding a boolean decode option.
package imaging;

import image.Option;

public final class DecodeFlags {
    public static final Option flagOption = Option.of(Boolean.FALSE, "imaging.DecodeFlags.flag");
}
