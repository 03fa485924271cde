/*
 * Tests a food-reminder mod end to end: launch starts it once through the launcher with a settings
 * file in place, and each test then drives the window with real key and mouse input from
 * java.awt.Robot and checks the lines that class_332 records per frame. The client, first frame,
 * robot and window origin are static state shared by all tests, and backToTheGame resets the
 * screen, player, hide-HUD option and cursor before each one. FoodConfigScreen's static fields
 * carry over between tests, so each test sets or loads the ones it checks.
 */
package torlano.foodreminder.net.client;

import static java.awt.event.InputEvent.BUTTON1_DOWN_MASK;
import static java.awt.event.KeyEvent.VK_J;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.awt.Robot;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Starts the mod once through the launcher, then drives the stand-in game with real input through the X display. */
class FoodReminderTest {
    /**
     * Relative to the working directory; launch writes it before start so the first frame uses its
     * values.
     */
    private static final Path SCREEN_CONFIG = Path.of("config/foodreminder.json");
    private static final String BEEF = "item minecraft:cooked_beef at ";
    private static class_310 client;
    private static List<String> firstFrame;
    private static Robot robot;
    private static int windowX;
    private static int windowY;

    @BeforeAll
    static void launch() throws Exception {
        Files.createDirectories(SCREEN_CONFIG.getParent());
        Files.writeString(SCREEN_CONFIG, "{\"enabled\":true,\"threshold\":15,\"scale\":2.0,\"x\":70,\"y\":40}");
        // Food 15 equals the file's threshold of 15, so the icon shows on the first frame.
        client = Launcher.start(15);
        firstFrame = Launcher.frame(client);
        robot = new Robot();
        // GLFW's Java binding returns the window's screen position through one-element arrays;
        // moveTo adds it so tests can use window coordinates.
        int[] x = new int[1];
        int[] y = new int[1];
        GLFW.glfwGetWindowPos(client.method_22683().method_4490(), x, y);
        windowX = x[0];
        windowY = y[0];
    }

    @BeforeEach
    void backToTheGame() {
        // Closes any screen a test left open and restores a non-spectator player at food 15 with
        // the HUD shown.
        client.method_1507(null);
        client.field_1724 = new class_746(15);
        client.field_1690.field_1842 = false;
        moveTo(700, 200);
        // One frame delivers the cursor move before the test begins.
        frames(1);
    }

    @Test
    void startLoadsTheSettingsFileBeforeTheFirstFrame() {
        // Size 32 is the 16-pixel item at the file's scale 2.0.
        assertEquals(List.of(BEEF + "70,40 size 32"), firstFrame);
    }

    @Test
    void heldJOpensTheSettingsOnlyWithAPlayerAndNoOpenScreen() {
        client.field_1724 = null;
        robot.keyPress(VK_J);
        // With no player, two frames of held J must not open the settings.
        frames(2);
        assertNull(client.field_1755);
        client.field_1724 = new class_746(15);
        // J is still held, so the frame after the player returns opens the screen.
        frames(1);
        class_437 screen = client.field_1755;
        assertInstanceOf(FoodConfigScreen.class, screen);
        // Two more frames with J held must not replace the open screen with a new one.
        frames(2);
        robot.keyRelease(VK_J);
        assertSame(screen, client.field_1755);
    }

    @Test
    void hudShowsTheBeefAtOrBelowTheThresholdOnly() {
        FoodConfigScreen.modEnabled = true;
        FoodConfigScreen.hungerThreshold = 12;
        FoodConfigScreen.iconX = 30;
        FoodConfigScreen.iconY = 60;
        FoodConfigScreen.iconScale = 1.5f;
        client.field_1724 = new class_746(12);
        // Scale 1.5 gives 16 × 1.5 = 24; food 12 equals the threshold, while 13 is above it.
        assertEquals(List.of(BEEF + "30,60 size 24"), Launcher.frame(client));
        client.field_1724 = new class_746(13);
        assertEquals(List.of(), Launcher.frame(client));
        client.field_1724 = new class_746(12);
        FoodConfigScreen.modEnabled = false;
        assertEquals(List.of(), Launcher.frame(client));
        FoodConfigScreen.modEnabled = true;
        client.field_1690.field_1842 = true;
        assertEquals(List.of(), Launcher.frame(client));
        client.field_1690.field_1842 = false;
        client.field_1724.spectator = true;
        assertEquals(List.of(), Launcher.frame(client));
    }

    @Test
    void settingsButtonsChangeTheirValuesAndDoneSaves() throws Exception {
        // Buttons sit at x 427, the middle of the 854-wide window, in rows 25 apart: status,
        // threshold, size, then Done.
        openSettings("{\"enabled\":true,\"threshold\":2,\"scale\":0.5,\"x\":100,\"y\":100}");
        assertTrue(shows(click(427, 385), "Mod Status: Disabled"));
        assertTrue(shows(click(427, 385), "Mod Status: Enabled"));
        // From 2 the threshold steps down to 1, wraps to 20, then goes to 19.
        for (String threshold : List.of("1", "20", "19")) assertTrue(shows(click(427, 410), "Hunger Threshold: " + threshold));
        // Size steps by 0.5 from 0.5 up to 2.0, then wraps back to 0.5.
        for (String size : List.of("1.0", "1.5", "2.0", "0.5")) assertTrue(shows(click(427, 435), "Icon Size: " + size + "x"));
        // A third status press leaves the mod disabled before Done closes the screen and saves.
        click(427, 385);
        click(427, 460);
        assertNull(client.field_1755);
        assertEquals(JsonParser.parseString("{\"enabled\":false,\"threshold\":19,\"scale\":0.5,\"x\":100,\"y\":100}"),
                JsonParser.parseString(Files.readString(SCREEN_CONFIG)));
    }

    @Test
    void draggingMovesTheIconWithinTheScreenOnlyFromAPressOnIt() throws Exception {
        openSettings("{\"scale\":1.0,\"x\":100,\"y\":100}");
        // A press off the icon, at 400,200, must not drag it.
        moveTo(400, 200);
        robot.mousePress(BUTTON1_DOWN_MASK);
        frames(1);
        moveTo(600, 300);
        frames(2);
        robot.mouseRelease(BUTTON1_DOWN_MASK);
        assertIconAt(100, 100);

        // Pressing at 5,6 inside the icon at 100,100 keeps that offset: the cursor at 205,156 puts
        // it at 200,150, and the outline lies two pixels outside its 16x16 square.
        moveTo(105, 106);
        robot.mousePress(BUTTON1_DOWN_MASK);
        frames(1);
        moveTo(205, 156);
        assertTrue(frames(2).contains("outline 198,148 20x20 #FFFFFF00"));
        assertIconAt(200, 150);
        // 2,3 would put it at -3,-3, so it stops at 0,0; 853,479 would give 848,473, so it stops
        // at 838,464, 16 short of 854 and 480.
        moveTo(2, 3);
        frames(2);
        assertIconAt(0, 0);
        moveTo(853, 479);
        frames(2);
        assertIconAt(838, 464);
        // After release, moving the cursor neither drags nor outlines the icon.
        robot.mouseRelease(BUTTON1_DOWN_MASK);
        frames(1);
        moveTo(300, 300);
        assertTrue(frames(2).stream().noneMatch(line -> line.startsWith("outline")));
        assertIconAt(838, 464);
    }

    @Test
    void loadingKeepsTheValuesThatTheFileDoesNotGive() throws Exception {
        FoodConfigScreen.modEnabled = false;
        FoodConfigScreen.iconScale = 1.5f;
        FoodConfigScreen.iconX = 1;
        FoodConfigScreen.iconY = 2;
        // A file with only the threshold changes only that value; the unreadable file that follows
        // changes nothing and must still be closed.
        Files.writeString(SCREEN_CONFIG, "{\"threshold\":7}");
        FoodConfigScreen.loadConfig();
        Files.writeString(SCREEN_CONFIG, "not json");
        FoodConfigScreen.loadConfig();
        assertClosed(SCREEN_CONFIG);
        FoodConfigScreen.saveConfig();
        assertEquals(JsonParser.parseString("{\"enabled\":false,\"threshold\":7,\"scale\":1.5,\"x\":1,\"y\":2}"),
                JsonParser.parseString(Files.readString(SCREEN_CONFIG)));
    }

    @Test
    void foodReminderConfigSavesAndLoadsInTheGameDirectory() throws Exception {
        Gson gson = new Gson();
        FoodReminderConfig config = new FoodReminderConfig();
        config.iconX = 3;
        config.iconY = 4;
        config.iconWidth = 5;
        config.iconHeight = 6;
        config.hungerThreshold = 7;
        config.save();
        // Configs are compared by their Gson JSON.
        assertEquals(gson.toJson(config), gson.toJson(FoodReminderConfig.load()));
        Path file = client.field_1697.toPath().resolve("config/food-reminder.json");
        // An empty file and a cut-off file both load as defaults, and neither stays open.
        for (String text : new String[] {"", "{"}) {
            Files.writeString(file, text);
            assertEquals(gson.toJson(new FoodReminderConfig()), gson.toJson(FoodReminderConfig.load()));
            assertClosed(file);
        }
    }

    @Test
    void overlayDrawsItsTextureAtFoodLevelTwelveOrBelow() {
        class_332 context = new class_332();
        client.field_1724 = new class_746(12);
        // Only the render at food 12 draws; "found" means the texture is on the class path.
        new FoodHudOverlay().onHudRender(context, 1.0F);
        client.field_1724 = new class_746(13);
        new FoodHudOverlay().onHudRender(context, 1.0F);
        assertEquals(List.of("texture food_reminder:textures/gui/icon.png at 10,10 uv 0.0,0.0 size 16.0x16.0 of 16.0x16.0 found"),
                context.lines);
    }

    private static void openSettings(String settings) throws Exception {
        Files.writeString(SCREEN_CONFIG, settings);
        // J is held for one frame, then released for one.
        robot.keyPress(VK_J);
        frames(1);
        robot.keyRelease(VK_J);
        frames(1);
        assertInstanceOf(FoodConfigScreen.class, client.field_1755);
    }

    private static boolean shows(List<String> frame, String label) {
        // Matches class_332's text line by its label alone, whatever its position or colour.
        return frame.stream().anyMatch(line -> line.startsWith("text \"" + label + "\""));
    }

    private static void assertClosed(Path file) throws Exception {
        // On Linux each /proc/self/fd entry links to a file this process has open; none may
        // resolve to this one.
        File real = file.toRealPath().toFile();
        for (File fd : new File("/proc/self/fd").listFiles()) assertNotEquals(real, fd.getCanonicalFile());
    }

    private static void assertIconAt(int x, int y) {
        assertEquals(List.of(x, y), List.of(FoodConfigScreen.iconX, FoodConfigScreen.iconY));
    }

    private static void moveTo(int x, int y) {
        robot.mouseMove(windowX + x, windowY + y);
    }

    /**
     * Press and release both happen before the frame whose GLFW poll delivers the press to the
     * open screen.
     */
    private static List<String> click(int x, int y) {
        moveTo(x, y);
        robot.mousePress(BUTTON1_DOWN_MASK);
        robot.mouseRelease(BUTTON1_DOWN_MASK);
        return frames(1);
    }

    /** Lets the X display deliver the input, then runs this many ticks and frames; returns the last frame. */
    private static List<String> frames(int count) {
        // Waits for the display to take the robot's events, plus 100 ms, before GLFW polls for
        // them.
        robot.waitForIdle();
        robot.delay(100);
        List<String> lines = List.of();
        for (int i = 0; i < count; i++) lines = Launcher.frame(client);
        return lines;
    }
}
