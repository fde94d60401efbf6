package net.minecraft;

/** Stand-in for the client player: prints each chat message. */
public class class_746 {
    public void method_7353(class_2561 message, boolean overlay) {
        // Ignores overlay, which the game shows above the hotbar.
        System.out.println(message.text());
    }
}
