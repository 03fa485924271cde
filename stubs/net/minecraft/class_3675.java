// Stand-in for Minecraft's InputUtil: whether a key is held, read from GLFW.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_3675 {
    public static boolean method_15987(class_1041 window, int key) {
        return GLFW.glfwGetKey(window.method_4490(), key) == GLFW.GLFW_PRESS;
    }
}
