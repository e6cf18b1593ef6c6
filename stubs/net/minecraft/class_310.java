// Stand-in for the game's client and its loader: starts the mod, then one tick a line of input.
package net.minecraft;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class class_310 {
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();

    /**
     * The real client class has no main; this one runs the mod's entrypoints itself, then one tick
     * for each line of standard input.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        JsonObject mod = read("/fabric.mod.json");
        if (List.of(args).contains("datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator();
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("fabric-datagen")) {
                ((DataGeneratorEntrypoint) create(name)).onInitializeDataGenerator(generator);
            }
            System.out.println("packs created: " + generator.packs);
            return;
        }
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        JsonObject lang = read("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        for (class_304 key : KeyBindingHelper.REGISTERED) {
            System.out.println(lang.get(key.category).getAsString() + ": " + lang.get(key.name).getAsString() + " = " + key.keyCode);
        }
        class_310 client = new class_310();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            List<String> words = List.of(line.trim().split("\\s+"));
            for (class_304 key : KeyBindingHelper.REGISTERED) {
                // Joining a world drops the presses made in the menus before it.
                while (words.contains("join") && key.method_1436());
                // A key is held only on lines that list its code, not from keyboard input, and a
                // press counts only when the previous line did not hold it.
                key.setHeld(words.contains("" + key.keyCode));
            }
            if (words.contains("join")) client.field_1724 = new class_746();
            ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
            System.out.println("perspective: " + client.field_1690.method_31044().label);
        }
    }

    private static JsonObject read(String resource) {
        return new Gson().fromJson(new InputStreamReader(class_310.class.getResourceAsStream(resource), StandardCharsets.UTF_8), JsonObject.class);
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
