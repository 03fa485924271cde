// Stand-in for Minecraft's TextRenderer: the screen's font; the draw context records text itself.
package net.minecraft;

public class class_327 {
}
