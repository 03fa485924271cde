// Stand-in for Fabric's ClientModInitializer: the "client" entrypoint that the launcher calls after "main".
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
