/*
 * Draws a fixed 16x16 texture at 10,10 when the player's food level is 12 or less, using hardcoded
 * values instead of FoodConfigScreen's settings.
 */
package torlano.foodreminder.net.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Deprecated
@Environment(EnvType.CLIENT)
public class FoodHudOverlay {
    private static final class_2960 REMINDER_TEXTURE = class_2960.method_60655("food_reminder", "textures/gui/icon.png");

    public void onHudRender(class_332 guiGraphics, Object deltaTracker) {
        if (guiGraphics instanceof class_332) {
            class_310 client = class_310.method_1551();

            // Draws nothing when there is no player or when the option flag field_1842 is set.
            if (client.field_1724 == null || client.field_1690.field_1842) return;

            int foodLevel = client.field_1724.method_7344().method_7586();

            if (foodLevel <= 12) {
                guiGraphics.method_70845(REMINDER_TEXTURE, 10, 10, 0, 0, 16.0F, 16.0F, 16.0F, 16.0F);
            }
        }
    }
}
