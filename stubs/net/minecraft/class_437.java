// Stand-in for Minecraft's Screen: title, size, client, font and the buttons it draws and presses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    private final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : buttons) button.render(context, field_22793);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** A mouse press presses the button under the cursor. */
    public void method_25402(double mouseX, double mouseY) {
        for (class_4185 button : buttons) {
            if (button.contains(mouseX, mouseY)) {
                button.press();
                return;
            }
        }
    }
}
