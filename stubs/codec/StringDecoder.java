/*
 * Stand-in for the packager's string hiding (codec.StringDecoder): it is not part of the
 * first commit and the hidden strings stay hidden, so each text is returned unchanged.
 */
package codec;

public class StringDecoder {
    public static String decodeText(String text) {
        return text;
    }
}
