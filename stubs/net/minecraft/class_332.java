// Stand-in for Minecraft's DrawContext, the renderer: it draws nothing and records each call as a line of text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    public final List<String> lines = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return pose;
    }

    /**
     * Only the item call applies the pose stack; fill, outline, text and texture record raw
     * coordinates, whereas the game's DrawContext transforms them all.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_73198(int x, int y, int width, int height, int color) {
        lines.add(String.format("outline %d,%d %dx%d #%08X", x, y, width, height, color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        lines.add(String.format("text \"%s\" centred at %d,%d #%08X", text, centerX, y, color));
    }

    /** The item's 16x16 square after the pose stack's translate and scale, as a player sees it. */
    public void method_51427(class_1799 stack, int x, int y) {
        Vector2f from = pose.transformPosition(x, y, new Vector2f());
        Vector2f to = pose.transformPosition(x + 16, y + 16, new Vector2f());
        lines.add(String.format("item %s at %d,%d size %d", stack.item,
                Math.round(from.x), Math.round(from.y), Math.round(to.x - from.x)));
    }

    public void method_70845(class_2960 texture, int x, int y, float u, float v, float width, float height,
                             float textureWidth, float textureHeight) {
        String asset = "assets/" + texture.namespace + "/" + texture.path;
        boolean found = class_332.class.getClassLoader().getResource(asset) != null;
        lines.add(String.format("texture %s at %d,%d uv %s,%s size %sx%s of %sx%s %s", texture, x, y, u, v,
                width, height, textureWidth, textureHeight, found ? "found" : "missing"));
    }
}
