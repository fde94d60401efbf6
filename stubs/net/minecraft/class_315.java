package net.minecraft;

/** Stand-in for the game options. */
public class class_315 {
    private final class_7172<Integer> renderDistance = new class_7172<>(12);

    public class_7172<Integer> method_42503() {
        return renderDistance;
    }
}
