package app.net.bean;

import java.util.List;

/**
 * One member's weight records waiting to be uploaded to (or deleted from) the server.
 */
public class WeightUploadBean {
    public String uid = "";
    public List<Item> items;

    public static class Item {
        public String wId = "";
        public String date = "";
        public double weight;
        public double bmi;
        public double resistivity;
        public double pbf;
        public double muscle;
        public double basal_metabolism;
        public double ffm;
        public double water;
        public double bone;
        public double protein;

        @Override
        public String toString() {
            return "{wId=" + wId + ", date=" + date + ", weight=" + weight + "}";
        }
    }

    @Override
    public String toString() {
        return "{uid=" + uid + ", items=" + items + "}";
    }
}
