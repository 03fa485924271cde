/*
 * Edits and saves the reminder settings, which are held in public static fields that the HUD
 * callback in FoodReminderClient reads directly on every draw. The constructor reloads the JSON
 * file. method_25426 adds four buttons that change the statics in place. method_25394 polls the
 * left mouse button on each draw so the user can drag a preview icon, keeping it inside the
 * screen. Closing through method_25419 writes the settings back, then shows the parent screen;
 * loadConfig is also called once by FoodReminderClient at startup.
 */
package torlano.foodreminder.net.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.joml.Matrix3x2fStack;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class FoodConfigScreen extends class_437 {

    /**
     * Screen shown again on close; FoodReminderClient passes null, so closing leaves no screen
     * open.
     */
    private final class_437 parent;

    // --- VARIABLEN ---
    public static boolean modEnabled = true;
    /**
     * The HUD shows the icon when the food level is at or below this value, so with 19 it appears
     * at any level below 20.
     */
    public static int hungerThreshold = 19;

    // Standard Größe 1.0
    public static float iconScale = 1.0f;

    /**
     * Top-left corner of the icon in GUI coordinates, shared with the HUD; only dragging clamps
     * it, and values loaded from file are used unchecked.
     */
    public static int iconX = 50;
    public static int iconY = 50;

    // --- DRAG & DROP ---
    private boolean isDragging = false;
    /**
     * Cursor position relative to the icon corner at the moment of grabbing, so the icon does not
     * jump to the cursor.
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;

    /**
     * Same item as the HUD icon, so the preview matches what is drawn in play.
     */
    private static final class_1799 FOOD_ITEM = new class_1799(class_1802.field_8176);

    /**
     * Relative path, resolved against the working directory; it differs from the path and file
     * name used by FoodReminderConfig.
     */
    private static final File CONFIG_FILE = new File("config/foodreminder.json");

    public FoodConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Food Reminder Configuration"));
        this.parent = parent;
        // Statics are overwritten from the file each time the screen is built, so the screen
        // starts from the saved values.
        loadConfig();
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // 1. Toggle Button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Mod Status: " + (modEnabled ? "Enabled" : "Disabled")),
                (button) -> {
                    // Takes effect at once because the HUD callback checks this flag on every
                    // draw.
                    modEnabled = !modEnabled;
                    button.method_25355(class_2561.method_43470("Mod Status: " + (modEnabled ? "Enabled" : "Disabled")));
                }
        ).method_46434(this.field_22789 / 2 - 100, this.field_22790 - 105, 200, 20).method_46431());

        // 2. Threshold Button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Hunger Threshold: " + hungerThreshold),
                (button) -> {
                    // Counts down only and wraps, e.g. 5 becomes 4 and 1 becomes 20.
                    hungerThreshold = (hungerThreshold <= 1) ? 20 : hungerThreshold - 1;
                    button.method_25355(class_2561.method_43470("Hunger Threshold: " + hungerThreshold));
                }
        ).method_46434(this.field_22789 / 2 - 100, this.field_22790 - 80, 200, 20).method_46431());

        // 3. Icon-Größe
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Icon Size: " + iconScale + "x"),
                (button) -> {
                    // Zyklus: 0.5 -> 1.0 -> 1.5 -> 2.0 -> 0.5
                    if (iconScale == 0.5f) iconScale = 1.0f;
                    else if (iconScale == 1.0f) iconScale = 1.5f;
                    else if (iconScale == 1.5f) iconScale = 2.0f;
                    else iconScale = 0.5f;

                    // A scale loaded from file outside the four steps, e.g. 1.25, matches no
                    // comparison and becomes 0.5 on the first click.
                    button.method_25355(class_2561.method_43470("Icon Size: " + iconScale + "x"));
                }
        ).method_46434(this.field_22789 / 2 - 100, this.field_22790 - 55, 200, 20).method_46431());

        // 4. Done Button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Done"),
                (button) -> {
                    // Goes through method_25419, so Done also saves.
                    this.method_25419();
                }
        ).method_46434(this.field_22789 / 2 - 100, this.field_22790 - 30, 200, 20).method_46431());
    }

    /**
     * Fills the whole screen with black at alpha 0x44, without calling super.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x44000000);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);

        // The GLFW window handle, used to poll the button state directly on each draw rather than
        // waiting for click events.
        long window = this.field_22787.method_22683().method_4490();
        boolean isMouseDown = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;

        // Scaled icon edge in pixels, e.g. scale 1.5 gives 24; used both for the hit test and the
        // clamp.
        int visualSize = (int)(16 * iconScale);

        if (isMouseDown) {
            if (!isDragging) {
                // Inclusive bounds, so the hit area is visualSize + 1 pixels wide; a button held
                // down and then moved onto the icon also starts a drag.
                if (mouseX >= iconX && mouseX <= iconX + visualSize &&
                        mouseY >= iconY && mouseY <= iconY + visualSize) {
                    isDragging = true;
                    // E.g. icon at x 50 grabbed at mouse x 58 gives offset 8, kept while moving.
                    dragOffsetX = mouseX - iconX;
                    dragOffsetY = mouseY - iconY;
                }
            } else {
                // Moves the icon with the cursor, keeping the grab offset.
                iconX = mouseX - dragOffsetX;
                iconY = mouseY - dragOffsetY;
                // Begrenzung
                if (iconX < 0) iconX = 0;
                if (iconY < 0) iconY = 0;
                // Keeps the whole scaled icon visible, e.g. screen width 320 and size 32 give a
                // maximum x of 288.
                if (iconX > this.field_22789 - visualSize) iconX = this.field_22789 - visualSize;
                if (iconY > this.field_22790 - visualSize) iconY = this.field_22790 - visualSize;
            }
        } else {
            // Releasing the button ends the drag; the position stays until closing saves it.
            isDragging = false;
        }

        // --- ZEICHNEN ---
        try {
            // Translating and then scaling makes the item, drawn at 0,0, land at iconX, iconY at
            // the chosen size; the pop keeps the transform off the text and buttons.
            Matrix3x2fStack poseStack = context.method_51448();

            poseStack.pushMatrix();
            poseStack.translate(iconX, iconY);
            poseStack.scale(iconScale, iconScale);
            context.method_51427(FOOD_ITEM, 0, 0);
            poseStack.popMatrix();

            // The frame sits 2 pixels outside the scaled icon on every side.
            if (isDragging) {
                // Gelber Rahmen während des Ziehens
                context.method_73198(iconX - 2, iconY - 2, visualSize + 4, visualSize + 4, 0xFFFFFF00);
            }
        } catch (Exception e) {
            // Ignorieren
        }

        // UI
        context.method_27534(this.field_22793, class_2561.method_43470("Zieh das Steak an die gewuenschte Position!"), this.field_22789 / 2, 20, 0xFFFFFF);

        // Called last, so the buttons are drawn over the icon and the hint text.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // Saves before switching screens, so closing by any route persists the changes.
        saveConfig();
        this.field_22787.method_1507(parent);
    }

    // --- SPEICHER ---
    public static void saveConfig() {
        try {
            // Creates the config directory on first save.
            if (!CONFIG_FILE.getParentFile().exists()) CONFIG_FILE.getParentFile().mkdirs();
            JsonObject json = new JsonObject();
            json.addProperty("enabled", modEnabled);
            json.addProperty("threshold", hungerThreshold);
            json.addProperty("scale", iconScale);
            json.addProperty("x", iconX);
            json.addProperty("y", iconY);

            // The writer is closed even if write throws; the exception is only printed.
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                writer.write(json.toString());
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Keys missing from the file keep the current values. If a value fails to parse, the error is
     * printed, and any fields already read stay set.
     */
    public static void loadConfig() {
        try {
            if (CONFIG_FILE.exists()) {
                try (FileReader reader = new FileReader(CONFIG_FILE)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("enabled")) modEnabled = json.get("enabled").getAsBoolean();
                    if (json.has("threshold")) hungerThreshold = json.get("threshold").getAsInt();
                    // No range check; any float is accepted and used as the icon scale.
                    if (json.has("scale")) iconScale = json.get("scale").getAsFloat();
                    if (json.has("x")) iconX = json.get("x").getAsInt();
                    if (json.has("y")) iconY = json.get("y").getAsInt();
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
}
