// Stand-in for Fabric's ModInitializer: the "main" entrypoint that the launcher calls first.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
