/*
 * Scans a string one UTF-16 char at a time and returns true at the first char or surrogate pair
 * that falls in a fixed set of emoji-like Unicode ranges. A null string throws
 * NullPointerException and an empty one returns false.
 */
package app.comment.viewmodel;

public class EmojiDetector {
    public static boolean containsEmoji(String source) {
        int len = source.length();

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (0xD800 <= codePoint && codePoint <= 0xDBFF) {
                // high surrogate: combine with the following low surrogate into a code point
                if (source.length() > 1 && i < source.length() - 1) {
                    // Standard UTF-16 decoding: for 0xD83D then 0xDE00 it gives
                    // (0x3D*0x400)+0x200+0x10000 = 0x1F600, inside 0x1D000..0x1F77F. The low
                    // surrogate is not skipped, so on the next pass it goes to the else branch and
                    // matches none of the listed ranges.
                    int uc = ((codePoint - 0xD800) * 0x400) + (source.charAt(i + 1) - 0xDC00) + 0x10000;

                    if (0x1D000 <= uc && uc <= 0x1F77F) {
                        return true;
                    }
                }
            } else {
                if (codePoint >= 0x2100 && codePoint <= 0x27FF && codePoint != 0x263B) {
                    return true;
                }
                if (codePoint >= 0x2B05 && codePoint <= 0x2B07) {
                    return true;
                }
                if (codePoint >= 0x2934 && codePoint <= 0x2935) {
                    return true;
                }
                if (codePoint >= 0x3297 && codePoint <= 0x3299) {
                    return true;
                }
                if (codePoint == 0xA9 || codePoint == 0xAE || codePoint == 0x303D || codePoint == 0x3030
                        || codePoint == 0x2B55 || codePoint == 0x2B1C || codePoint == 0x2B1B || codePoint == 0x2B50
                        || codePoint == 0x231A) {
                    return true;
                }
                // keycap sequence
                if (source.length() > 1 && i < source.length() - 1 && (source.charAt(i + 1) == 0x20e3)) {
                    return true;
                }
            }
        }

        return false;
    }
}
