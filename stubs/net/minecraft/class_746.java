// Stand-in for Minecraft's client player: its food and whether it is a spectator.
package net.minecraft;

public class class_746 {
    private final class_1702 hungerManager = new class_1702();
    public boolean spectator;

    public class_746(int foodLevel) {
        hungerManager.foodLevel = foodLevel;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    /**
     * A plain field here; Minecraft derives it from the game mode.
     */
    public boolean method_7325() {
        return spectator;
    }
}
