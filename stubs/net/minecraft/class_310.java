// Stand-in for Minecraft's client (MinecraftClient): the one instance, its window, player, options and open screen.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 instance;

    /** The game directory: the working directory. */
    public final File field_1697 = new File(System.getProperty("user.dir"));
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    private final class_1041 window = new class_1041();
    private final class_327 textRenderer = new class_327();

    public class_310(int foodLevel) {
        this.field_1724 = new class_746(foodLevel);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Opens a screen, initialised at the window's size, or closes the open one with null. */
    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22793 = textRenderer;
            screen.field_22789 = class_1041.WIDTH;
            screen.field_22790 = class_1041.HEIGHT;
            screen.method_25426();
        }
    }
}
