/*
 * Black-box tests that start net.minecraft.class_310 in a separate JVM on the test classpath, with
 * a temporary folder as its working directory. The tests feed it input lines and check its printed
 * output and the config file it writes under that folder. Each input line is one client tick: the
 * numbers on it are the key codes held during that tick, an empty line releases every key, and
 * join sets a player. perspectives keeps only the camera lines, so assertions can compare the view
 * after every tick.
 */
package com.norderen.snaplookfruzik;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SnapLookNorderenTest {
    static final String FIRST = "first person", BACK = "third person back", FRONT = "third person front";

    @TempDir
    Path dir;

    String run(String lines, String... args) throws Exception {
        // The extra arguments are joined into one string, so with none the child still gets one
        // empty argument, which class_310 ignores because only the word datagen matters to it.
        Process process = new ProcessBuilder(List.of("java", "-cp", System.getProperty("java.class.path"), "net.minecraft.class_310", String.join("", args)))
                .directory(dir.toFile()).redirectErrorStream(true).start();
        process.getOutputStream().write(lines.getBytes());
        // Closing standard input makes the child's readLine return null and end its loop; without
        // it, readAllBytes would wait forever.
        process.getOutputStream().close();
        return new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    List<String> perspectives(String lines) throws Exception {
        // The offset 13 is the length of "perspective: ", so "perspective: first person" becomes
        // "first person".
        return run(lines).lines().filter(line -> line.startsWith("perspective")).map(line -> line.substring(13)).toList();
    }

    Path config() {
        return dir.resolve("config/snaplookfruzik.json");
    }

    @Test
    void startListsTheThreeBindings() throws Exception {
        assertTrue(run("").startsWith("SnapLook: Snap look front = 342\nSnapLook: Snap look back = 280\nSnapLook: Switch snap mode = 93\n"));
    }

    @Test
    void toggleModeSnapsAndReturnsToFirstPerson() throws Exception {
        // In toggle mode a press switches views and a release changes nothing: 342 gives front,
        // the empty line keeps front, 342 again returns to first, then 280 and 342 switch straight
        // between back and front.
        assertEquals(List.of(FIRST, FRONT, FRONT, FIRST, BACK, FRONT), perspectives("join\n342\n\n342\n280\n342\n"));
    }

    @Test
    void holdModeRestoresTheViewFromBeforeTheHoldAndFrontWins() throws Exception {
        // 280 still toggles to back, then 93 switches to hold; holding 342 or 280 shows that view,
        // holding both shows front, and the final release returns to back, the view before the
        // hold began.
        assertEquals(List.of(FIRST, BACK, BACK, FRONT, BACK, FRONT, BACK), perspectives("join\n280\n93\n342\n280\n342 280\n\n"));
    }

    @Test
    void modeSwitchIsSavedAndReadBackOnTheNextStart() throws Exception {
        assertTrue(run("join\n93\n").contains("[action bar] §6[SnapLook]§f Режим: §aHOLD (Зажатие)\n"));
        assertTrue(Files.readString(config()).contains("\"holdMode\": true"));
        assertEquals(List.of(FIRST, FRONT, FIRST), perspectives("join\n342\n\n"));
        assertTrue(run("join\n93\n").contains("[action bar] §6[SnapLook]§f Режим: §aTOGGLE (Нажатие)\n"));
        assertTrue(Files.readString(config()).contains("\"holdMode\": false"));
        // An empty file and an unclosed brace both fall back to toggle mode, so the view stays
        // front after the release.
        for (String text : List.of("", "{")) {
            Files.writeString(config(), text);
            assertEquals(List.of(FIRST, FRONT, FRONT), perspectives("join\n342\n\n"));
        }
    }

    @Test
    void keysBeforeJoinAreIgnored() throws Exception {
        // 93 pressed before join is dropped, so no config is written and all five ticks stay first
        // person.
        assertTrue(run("342\n93\n280\njoin\n\n").endsWith("= 93\n" + "perspective: first person\n".repeat(5)));
        assertFalse(Files.exists(config()));
    }

    @Test
    void dataGenerationCreatesOnePack() throws Exception {
        assertEquals("packs created: 1\n", run("", "datagen"));
    }
}
