package net.minecraft;

/** Stand-in for the game's key binding: presses queue by key code. */
public class class_304 {
    /**
     * Counts presses per key code, not per binding as the game does.
     */
    public static final int[] PRESSES = new int[65536];
    private final int code;

    public class_304(String translationKey, int code, String category) {
        this.code = code;
    }

    public boolean method_1436() {
        return PRESSES[code] > 0 && PRESSES[code]-- > 0;
    }
}
