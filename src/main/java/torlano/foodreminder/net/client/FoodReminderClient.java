/*
 * Client entry point. It loads the saved settings into FoodConfigScreen's statics, then registers
 * two callbacks. An end-of-tick check opens the config screen while J is held in a world with no
 * screen open. A HUD callback draws the steak at the configured position and scale when food is at
 * or below the threshold. Both callbacks read the statics live, so changes made in the screen show
 * at once.
 */
package torlano.foodreminder.net.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.joml.Matrix3x2fStack;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class FoodReminderClient implements ClientModInitializer {

    /**
     * Same item as the screen's preview, so the drag position matches the HUD.
     */
    private static final class_1799 HUD_FOOD_ITEM = new class_1799(class_1802.field_8176);

    @Override
    public void onInitializeClient() {
        // Loaded before the callbacks are registered, so the first frame already uses the saved
        // values.
        FoodConfigScreen.loadConfig();

        // Tasten-Logik: Taste 74 (J) öffnet das Konfigurationsmenü
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Polls the key's current state each tick rather than reacting to a press; since
            // field_1755 must be null, holding J does not reopen the screen while it is open.
            if (class_3675.method_15987(client.method_22683(), GLFW.GLFW_KEY_J)) {
                if (client.field_1724 != null && client.field_1755 == null) {
                    client.method_1507(new FoodConfigScreen(null));
                }
            }
        });

        // HUD RENDERING
        HudRenderCallback.EVENT.register((guiGraphics, deltaTracker) -> {
            class_310 clientInstance = class_310.method_1551();

            if (!FoodConfigScreen.modEnabled) return;
            if (clientInstance.field_1724 == null || clientInstance.field_1690.field_1842) return;
            // Nothing is drawn for a spectator.
            if (clientInstance.field_1724.method_7325()) return;

            class_1702 foodData = clientInstance.field_1724.method_7344();
            int hungerPoints = foodData.method_7586();

            // E.g. threshold 19: food 20 shows nothing, food 19 shows the icon.
            if (hungerPoints <= FoodConfigScreen.hungerThreshold) {

                try {
                    Matrix3x2fStack poseStack = guiGraphics.method_51448();

                    // Push and pop keep the translate and scale from affecting later HUD drawing.
                    poseStack.pushMatrix();

                    // Verschieben & Skalieren
                    poseStack.translate(FoodConfigScreen.iconX, FoodConfigScreen.iconY);
                    poseStack.scale(FoodConfigScreen.iconScale, FoodConfigScreen.iconScale);

                    guiGraphics.method_51427(HUD_FOOD_ITEM, 0, 0);

                    // Matrix zurücksetzen
                    poseStack.popMatrix();

                } catch (Exception e) {
                    // Errors are logged to stderr each failing frame, and the rest of the HUD
                    // keeps drawing.
                    System.err.println("[FoodReminder] HUD Render failed:");
                    e.printStackTrace();
                }
            }
        });
    }
}
