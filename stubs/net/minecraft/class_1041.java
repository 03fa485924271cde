// Stand-in for Minecraft's Window: a real GLFW window with no client API, 854x480.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;
    private final long handle;

    public class_1041() {
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW did not start: no X display?");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        // The game's window can be resized; this one keeps its size.
        GLFW.glfwWindowHint(GLFW.GLFW_RESIZABLE, GLFW.GLFW_FALSE);
        this.handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft", 0, 0);
    }

    public long method_4490() {
        return handle;
    }
}
