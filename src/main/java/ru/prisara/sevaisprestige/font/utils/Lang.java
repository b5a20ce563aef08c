package ru.prisara.sevaisprestige.font.utils;

public enum Lang {
    /**
     * Printable ASCII [32, 127), and Cyrillic from Ё to ё [1025, 1106).
     */
    ENG_RU(new int[]{32, 127, 1025, 1106});

    private final int[] charCodes;

    Lang(int[] charCodes) {
        this.charCodes = charCodes;
    }

    public int[] getCharCodes() {
        return charCodes;
    }
}
