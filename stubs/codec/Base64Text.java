/*
 * Stand-in for the packager's second string hiding (codec.Base64Text): the hidden strings
 * stay hidden, so each text is returned unchanged.
 */
package codec;

public class Base64Text {
    public static String decodeText(String text) {
        return text;
    }
}
