package com.obvavan;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class ObvaVanClientTest {
    private static final Path CONFIG = Path.of("config/obvavan.txt");

    @Test
    public void toggleIsSavedAndSaidOnlyToPlayer() throws Exception {
        ObvaVanClient.enabled = false;
        // The press before join toggles silently; two presses before the last tick print OFF then
        // ON, saving true.
        assertEquals("Render Scroll: OFF\nRender Scroll: ON\n", play("key U\ntick\njoin\nkey U\nkey U\ntick\n"));
        assertEquals("true", Files.readString(CONFIG));
    }

    @Test
    public void wheelStepsRenderDistanceOnlyWhileOnWithNoScreen() throws Exception {
        ObvaVanClient.enabled = true;
        String printed = play("join\nscroll -1\n" + "scroll 1\n".repeat(22) + "screen\nscroll 1\nclose\nscroll 0\nkey U\ntick\nscroll 1\n");
        // From the stub's default 12, scrolls -1 and 1 give 11 then 12, two 20-character lines.
        assertEquals("Render distance: 11\nRender distance: 12\n", printed.substring(0, 40));
        // Steps stop at 32: from 11, 21 steps reach it and the 22nd prints nothing; scrolls under
        // a screen, of zero, or while off reach the game.
        assertEquals("Render distance: 32\nGame scrolled: 1.0\nGame scrolled: 0.0\nRender Scroll: OFF\nGame scrolled: 1.0\n",
            printed.substring(printed.indexOf("Render distance: 32")));
    }

    @Test
    public void stateIsReadFromFirstLineOfConfigAtClassLoad() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, " true \nfalse");
        assertEquals(true, loadEnabled());
        Files.writeString(CONFIG, "yes");
        assertEquals(false, loadEnabled());
        Files.delete(CONFIG);
        assertEquals(false, loadEnabled());
    }

    private static String play(String actions) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(actions.getBytes()));
        System.setOut(new PrintStream(printed));
        Class.forName("StandInGame").getMethod("main", String[].class).invoke(null, (Object) null);
        System.setOut(out);
        return printed.toString();
    }

    private static Object loadEnabled() throws Exception {
        URL[] classes = {Path.of("target/classes").toUri().toURL()};
        // A null parent forces a new load, so the config is read again each call.
        return new URLClassLoader(classes, null).loadClass("com.obvavan.ObvaVanClient").getField("enabled").get(null);
    }
}
