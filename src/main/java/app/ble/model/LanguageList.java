package app.ble.model;

import java.util.ArrayList;
import java.util.List;

/** Languages the band offers. */
public class LanguageList {
    public List<Integer> languages = new ArrayList<>();

    @Override
    public String toString() {
        return "LanguageList{languages=" + languages + "}";
    }
}
