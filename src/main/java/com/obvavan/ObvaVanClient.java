/*
 * Registers a toggle key, bound to U by default, and flips the shared static enabled flag for each
 * press seen at the end of a client tick. Each flip is saved to config/obvavan.txt and reported in
 * chat. The flag is loaded from that file when the class initializes, and other classes read it
 * and call notifyDistance to report changes. onInitializeClient must run before onEndTick can do
 * anything, because toggleKey stays null until then.
 */
package com.obvavan;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class ObvaVanClient implements ClientModInitializer, ClientTickEvents.EndTick {
    /**
     * Read from disk once, at class initialization, before any key is registered.
     */
    public static boolean enabled = loadEnabled();
    private static class_304 toggleKey;

    @Override
    public void onInitializeClient() {
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.render_scroll_mod.toggle",
            GLFW.GLFW_KEY_U,
            "category.obvavan"
        ));
        ClientTickEvents.END_CLIENT_TICK.register(this);
    }

    @Override
    public void onEndTick(class_310 client) {
        // The null check makes ticks before registration harmless. The loop handles several
        // presses queued in one tick, so two presses leave the flag unchanged but save twice.
        while (toggleKey != null && toggleKey.method_1436()) {
            enabled = !enabled;
            saveEnabled();
            sendMessage(client, enabled ? "Render Scroll: ON" : "Render Scroll: OFF");
        }
    }

    public static void notifyDistance(class_310 client, int distance) {
        sendMessage(client, "Render distance: " + distance);
    }

    private static void sendMessage(class_310 client, String message) {
        // When field_1724 is null, the message is dropped silently.
        if (client != null && client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470(message), false);
        }
    }

    private static File configFile() {
        return new File(new File("config"), "obvavan.txt");
    }

    private static boolean loadEnabled() {
        File file = configFile();
        // With no file yet, the flag defaults to off.
        if (!file.isFile()) {
            return false;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            // Only the first line counts: a first line of " TRUE " trims to "TRUE" and parses as
            // true, and anything else gives false.
            return line != null && Boolean.parseBoolean(line.trim());
        } catch (IOException e) {
            return false;
        }
    }

    private static void saveEnabled() {
        File file = configFile();
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            // This creates the config directory on first save; a failed write is ignored and only
            // the in-memory flag changes.
            parentFile.mkdirs();
        }
        try (FileWriter writer = new FileWriter(file, false)) {
            writer.write(Boolean.toString(enabled));
        } catch (IOException ignored) {
        }
    }
}
