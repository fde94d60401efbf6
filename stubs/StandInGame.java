import java.lang.reflect.Method;
import java.util.Scanner;

import com.obvavan.ObvaVanClient;
import com.obvavan.mixin.MouseMixin;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Stand-in for the game and its loader: starts the mod and runs actions from standard input. */
public final class StandInGame {
    public static void main(String[] args) throws Exception {
        class_310 client = class_310.instance = new class_310();
        ClientTickEvents.END_CLIENT_TICK.clear();
        new ObvaVanClient().onInitializeClient();
        Method handler = MouseMixin.class.getDeclaredMethods()[0];
        handler.setAccessible(true);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split(" ");
            try {
                switch (words.length == 2 ? words[0] + " " : line) {
                    case "join" -> client.field_1724 = new class_746();
                    case "tick" -> ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
                    case "screen" -> client.field_1755 = new class_437();
                    case "close" -> client.field_1755 = null;
                    case "key " -> class_304.PRESSES[words[1].charAt(0)]++;
                    case "scroll " -> {
                        double vertical = Double.parseDouble(words[1]);
                        CallbackInfo info = new CallbackInfo("method_1598", true);
                        // Unlike a real Mixin injection, the handler is called on an anonymous
                        // MouseMixin instead of on the mouse handler it would be merged into.
                        handler.invoke(new MouseMixin() {}, 0L, 0.0D, vertical, info);
                        if (!info.isCancelled()) {
                            new class_312().method_1598(0L, 0.0D, vertical);
                        }
                    }
                    default -> throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException e) {
                System.out.println("Unknown action: " + line);
            }
        }
    }
}
