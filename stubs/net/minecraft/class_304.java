// Stand-in for the game's key binding.
package net.minecraft;

public class class_304 {
    public final String name;
    public final int keyCode;
    public final String category;
    private boolean held;
    private int presses;

    /**
     * The key type argument is ignored, whereas the game's binding builds its bound key from the
     * type and the code.
     */
    public class_304(String name, class_3675.class_307 type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    public void setHeld(boolean down) {
        if (down && !held) presses++;
        held = down;
    }

    public boolean method_1434() {
        return held;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
