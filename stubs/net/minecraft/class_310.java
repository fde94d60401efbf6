package net.minecraft;

/** Stand-in for the game client. */
public class class_310 {
    /**
     * Unlike the game, set by callers.
     */
    public static class_310 instance;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();

    public static class_310 method_1551() {
        return instance;
    }
}
