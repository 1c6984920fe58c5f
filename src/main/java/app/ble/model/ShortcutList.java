package app.ble.model;

import java.util.ArrayList;
import java.util.List;

/** Shortcut pages of the band. */
public class ShortcutList {
    public List<Integer> shortCuts = new ArrayList<>();

    @Override
    public String toString() {
        return "ShortcutList{shortCuts=" + shortCuts + "}";
    }
}
