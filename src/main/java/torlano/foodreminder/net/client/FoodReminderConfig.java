/*
 * Gson-backed settings object, stored pretty-printed under config/food-reminder.json in the
 * client's field_1697 directory. load returns defaults when the file is missing, empty or
 * unreadable; save writes all public fields. It keeps its own values and file, separate from
 * FoodConfigScreen's statics.
 */
package torlano.foodreminder.net.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class FoodReminderConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, when the class is initialized, from the client instance's field_1697
     * directory.
     */
    private static final Path CONFIG_PATH = Paths.get(
            class_310.method_1551().field_1697.toString(),
            "config", "food-reminder.json"
    );

    /**
     * Keys absent from the file keep these defaults, because Gson builds the object through the
     * no-argument constructor.
     */
    public int iconX = 10;
    public int iconY = 10;
    public int iconWidth = 16;
    public int iconHeight = 16;
    public int hungerThreshold = 19;

    public static FoodReminderConfig load() {
        try {
            if (Files.exists(CONFIG_PATH)) {
                try (FileReader reader = new FileReader(CONFIG_PATH.toFile())) {
                    FoodReminderConfig config = GSON.fromJson(reader, FoodReminderConfig.class);
                    // Gson returns null for an empty file, which falls back to defaults.
                    return config != null ? config : new FoodReminderConfig();
                }
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        // Reached when the file is missing or reading failed.
        return new FoodReminderConfig();
    }

    public void save() {
        try {
            // Does nothing if the directory already exists.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
