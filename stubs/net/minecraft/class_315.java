// Stand-in for Minecraft's GameOptions: the hide-HUD option (F1).
package net.minecraft;

public class class_315 {
    public boolean field_1842;
}
