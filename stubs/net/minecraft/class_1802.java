// Stand-in for Minecraft's Items: the cooked beef that the mod draws.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8176 = new class_1792("minecraft:cooked_beef");
}
