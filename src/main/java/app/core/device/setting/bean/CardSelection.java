package app.core.device.setting.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards picked for the watch: the workout cards (cards), the favourite workouts in order
 * (favoriteCards), the inner ring of an E26 (insideCards) and the home-screen cards (items).
 */
public class CardSelection {
    public List<CardItem> cards = new ArrayList<>();
    public List<CardItem> favoriteCards = new ArrayList<>();
    public List<CardItem> insideCards = new ArrayList<>();
    public List<CardItem> items = new ArrayList<>();
}
