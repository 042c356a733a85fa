package com.renvira.applibrary.utils;

import java.nio.charset.Charset;

/**
 * Gives the index letter of a name: the upper-case first letter of an ASCII name, the pinyin
 * initial of a Chinese first character (found from its GB2312 code: level-1 characters are
 * ordered by pinyin, so each initial starts at a known code), or "#" otherwise.
 */
public class CharacterParser {

    /** First GB2312 code of each initial; the last value ends the level-1 characters. */
    private static final int[] CODES = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689,
            54481, 55290};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static final CharacterParser instance = new CharacterParser();

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * Index letter of the first character of name, e.g. "A" for "abc", "Q" for "清华大学", "#" for
     * "1号" or an empty name.
     */
    public String getSelling(String name) {
        if (name == null || name.trim().isEmpty())
            return "#";
        char c = name.trim().charAt(0);
        if (c < 128) {
            char upper = Character.toUpperCase(c);
            return upper >= 'A' && upper <= 'Z' ? String.valueOf(upper) : "#";
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length < 2)
            return "#";
        int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
        for (int i = 0; i < LETTERS.length(); i++) {
            if (code >= CODES[i] && code < CODES[i + 1])
                return String.valueOf(LETTERS.charAt(i));
        }
        return "#";
    }
}
