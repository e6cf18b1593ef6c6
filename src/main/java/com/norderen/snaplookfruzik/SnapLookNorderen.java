/*
 * Registers three key bindings at client start and, at the end of each client tick, sets a
 * class_5498 value on client.field_1690 according to which keys are down or pressed, in either
 * hold mode or toggle mode. The mode flag lives in a Config object that is read from a JSON file
 * once, before the keys are registered, and written back each time the switch key flips it. In
 * hold mode, the static fields isHolding and previousPerspective carry state between ticks, so the
 * value that was in place before a hold is restored once both keys are released.
 */
package com.norderen.snaplookfruzik;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_5498;
import org.lwjgl.glfw.GLFW;

public class SnapLookNorderen implements ClientModInitializer {
    private static class_304 snapLookFrontKey;
    private static class_304 snapLookBackKey;
    private static class_304 modeSwitchKey;

    /**
     * Only read after the first held tick has replaced it, because isHolding is set in the same
     * step.
     */
    private static class_5498 previousPerspective = class_5498.field_26664;
    private static boolean isHolding = false;
    
    private static Config config = new Config();
    /**
     * The file exists only after a mode switch first saves it, so loadConfig keeps the defaults on
     * first start.
     */
    private static final File configFile = FabricLoader.getInstance().getConfigDir().resolve("snaplookfruzik.json").toFile();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static class Config {
        boolean holdMode = false; 
    }

    @Override
    public void onInitializeClient() {
        // Loading runs before the keys and tick handler exist, so the first tick already sees the
        // stored mode.
        loadConfig();

        snapLookFrontKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.snaplookfruzik.front", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT_ALT, "category.snaplookfruzik"));

        snapLookBackKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.snaplookfruzik.back", class_3675.class_307.field_1668, GLFW.GLFW_KEY_CAPS_LOCK, "category.snaplookfruzik"));

        modeSwitchKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.snaplookfruzik.switch", class_3675.class_307.field_1668, GLFW.GLFW_KEY_RIGHT_BRACKET, "category.snaplookfruzik"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Nothing runs while field_1724 is null, since the mode message is sent through it.
            if (client.field_1724 == null) return;

            // Each true result flips the mode once, so two reported presses in one tick cancel
            // out; every flip is saved and announced.
            while (modeSwitchKey.method_1436()) {
                config.holdMode = !config.holdMode;
                saveConfig();
                
                String modeName = config.holdMode ? "HOLD (Зажатие)" : "TOGGLE (Нажатие)";
                
                client.field_1724.method_7353(class_2561.method_43470("§6[SnapLook]§f Режим: §a" + modeName), true);
            }
            
            if (config.holdMode) {
                boolean frontPressed = snapLookFrontKey.method_1434();
                boolean backPressed = snapLookBackKey.method_1434();
                // Drop the presses here, or toggle mode would replay them after a switch.
                while (snapLookFrontKey.method_1436() | snapLookBackKey.method_1436());

                // Front wins when both keys are down.
                if (frontPressed || backPressed) {
                    // The value is captured only on the first held tick; moving from front to back
                    // mid-hold must not overwrite it with a hold target.
                    if (!isHolding) {
                        previousPerspective = client.field_1690.method_31044();
                        isHolding = true;
                    }
                    client.field_1690.method_31043(frontPressed ? class_5498.field_26666 : class_5498.field_26665);
                } else {
                    
                    // The value is restored once, on the first released tick; later idle ticks
                    // leave it alone.
                    if (isHolding) {
                        client.field_1690.method_31043(previousPerspective);
                        isHolding = false;
                    }
                }

            } else {

                // All front presses are applied before back presses. For example, with one of each
                // from field_26664, front sets field_26666, then back sets field_26665.
                while (snapLookFrontKey.method_1436()) {
                    togglePerspective(client, class_5498.field_26666);
                }
                while (snapLookBackKey.method_1436()) {
                    togglePerspective(client, class_5498.field_26665);
                }
            }
        });
    }
    /**
     * Pressing the same key again returns to field_26664. Any other current value, including the
     * other key's target, jumps straight to target.
     */
    private void togglePerspective(class_310 client, class_5498 target) {
        if (client.field_1690.method_31044() == target) {
            client.field_1690.method_31043(class_5498.field_26664);
        } else {
            client.field_1690.method_31043(target);
        }
    }


    private void saveConfig() {
        // The whole file is overwritten. A failure is only printed, so the flipped mode stays in
        // memory unsaved.
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadConfig() {
        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                Config loaded = GSON.fromJson(reader, Config.class);
                // An empty file parses to null; keep the defaults then
                if (loaded != null) {
                    config = loaded;
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
}
