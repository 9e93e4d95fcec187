package util;

/**
 * The contact index strip: the letters PinyinUtil gives a name's first character.
 */
public class LetterConstants {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
}
