package com.renvira.applibrary.bean;

/**
 * A letter header row of the school list (a pinyin initial "A" to "Z" or "#"). Two beans with the
 * same letter are equal, so the bean serves as a map key for its group.
 */
public class LetterBean {
    private String letter;

    public LetterBean(String letter) {
        this.letter = letter;
    }

    public String getLetter() {
        return letter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LetterBean)) return false;
        LetterBean other = (LetterBean) o;
        return letter == null ? other.letter == null : letter.equals(other.letter);
    }

    @Override
    public int hashCode() {
        return letter == null ? 0 : letter.hashCode();
    }
}
