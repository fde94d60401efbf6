package net.minecraft;

/** Stand-in for the mouse handler. */
public class class_312 {
    public void method_1598(long window, double horizontal, double vertical) {
        // Only prints, unlike the game's scroll handling.
        System.out.println("Game scrolled: " + vertical);
    }
}
