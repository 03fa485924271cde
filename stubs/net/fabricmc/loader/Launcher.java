// Stand-in for the game's start and Fabric's loader: creates the client, calls the entrypoints that
// fabric.mod.json names, then runs the game until the window closes.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

public class Launcher {

    /** Argument: the player's food level. Prints a frame's lines when they differ from the frame before. */
    public static void main(String[] args) throws Exception {
        class_310 client = start(Integer.parseInt(args[0]));
        List<String> last = List.of();
        while (!GLFW.glfwWindowShouldClose(client.method_22683().method_4490())) {
            List<String> lines = frame(client);
            if (!lines.equals(last)) {
                System.out.println("--- frame ---");
                lines.forEach(System.out::println);
                last = lines;
            }
            Thread.sleep(50);
        }
    }

    /** Creates the client with a player at this food level, then calls every main, then every client entrypoint. */
    public static class_310 start(int foodLevel) throws Exception {
        class_310 client = new class_310(foodLevel);
        GLFW.glfwSetMouseButtonCallback(client.method_22683().method_4490(), (window, button, action, mods) -> {
            if (client.field_1755 != null && button == GLFW.GLFW_MOUSE_BUTTON_LEFT && action == GLFW.GLFW_PRESS) {
                double[] cursor = cursor(window);
                client.field_1755.method_25402(cursor[0], cursor[1]);
            }
        });
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(
                Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Both arrays must be present here; Fabric treats a missing entrypoint kind as having
        // none.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        return client;
    }

    /** One tick and frame: input, END_CLIENT_TICK, the HUD, then the open screen; returns the lines drawn. */
    public static List<String> frame(class_310 client) {
        GLFW.glfwPollEvents();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, 1.0F);
        if (client.field_1755 != null) {
            double[] cursor = cursor(client.method_22683().method_4490());
            client.field_1755.method_25394(context, (int) cursor[0], (int) cursor[1], 1.0F);
        }
        return context.lines;
    }

    private static Object create(JsonElement className) throws Exception {
        // Only plain class names with a public no-argument constructor work here; Fabric also
        // takes object entries and Class::member references.
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    private static double[] cursor(long window) {
        double[] x = new double[1];
        double[] y = new double[1];
        GLFW.glfwGetCursorPos(window, x, y);
        return new double[] {x[0], y[0]};
    }
}
