/*
 * Runs at the start of class_312's scroll handler. While the toggle is on, no field_1755 screen is
 * open and there is vertical movement, it steps the integer option from method_42503 and swallows
 * the scroll.
 */
package com.obvavan.mixin;

import com.obvavan.ObvaVanClient;

import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public abstract class MouseMixin {
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void renderScroll$onMouseScroll(long window, double horizontal, double vertical, CallbackInfo info) {
        class_310 client = class_310.method_1551();
        // In any of these cases the original handler runs unchanged.
        if (!ObvaVanClient.enabled || client == null || client.field_1755 != null || vertical == 0.0D) {
            return;
        }

        try {
            class_7172<Integer> option = client.field_1690.method_42503();
            int current = option.method_41753();
            // Step the render distance by one, kept within 2..32
            int next = Math.max(2, Math.min(32, current + (vertical > 0.0D ? 1 : -1)));
            // At a bound nothing is set; for example, 32 scrolled up stays 32, but the scroll is
            // still cancelled.
            if (next != current) {
                option.method_41748(next);
                // The value is read back, so chat reports only a value that actually took effect.
                int actual = option.method_41753();
                if (actual != current) {
                    ObvaVanClient.notifyDistance(client, actual);
                }
            }
            // An exception above skips this line, so the scroll reaches the original handler.
            info.cancel();
        } catch (Throwable ignored) {
        }
    }
}
