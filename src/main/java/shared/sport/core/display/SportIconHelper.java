package shared.sport.core.display;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.brirenia.elsadex.rentafen.R;

import app.bluetooth.prompt.CommonUtil;

/**
 * Name and icon of each training (sport) type code. Unknown codes show as "other".
 */
public class SportIconHelper {

    private static Context context;

    /** {type code, name string, icon drawable} */
    private static final int[][] TYPES = {
            {1, R.string.walk, R.drawable.ic_sport_walk},
            {2, R.string.run, R.drawable.ic_sport_run},
            {4, R.string.sport_type_4, R.drawable.ic_sport_4},
            {5, R.string.sport_type_5, R.drawable.ic_sport_5},
            {6, R.string.sport_type_6, R.drawable.ic_sport_6},
            {7, R.string.sport_type_7, R.drawable.ic_sport_7},
            {8, R.string.sport_type_8, R.drawable.ic_sport_8},
            {9, R.string.sport_type_9, R.drawable.ic_sport_9},
            {101, R.string.sport_type_101, R.drawable.ic_sport_101},
            {102, R.string.sport_type_102, R.drawable.ic_sport_102},
            {201, R.string.sport_type_201, R.drawable.ic_sport_201},
            {202, R.string.sport_type_202, R.drawable.ic_sport_202},
            {203, R.string.sport_type_203, R.drawable.ic_sport_203},
            {204, R.string.sport_type_204, R.drawable.ic_sport_204},
            {205, R.string.sport_type_205, R.drawable.ic_sport_205},
            {401, R.string.sport_type_401, R.drawable.ic_sport_401},
            {402, R.string.sport_type_402, R.drawable.ic_sport_402},
            {501, R.string.cyclic, R.drawable.ic_sport_501},
            {502, R.string.sport_type_502, R.drawable.ic_sport_502},
            {503, R.string.sport_type_503, R.drawable.ic_sport_503},
            {701, R.string.sport_type_701, R.drawable.ic_sport_701},
            {1008, R.string.sport_type_1008, R.drawable.ic_sport_8},
            {3000, R.string.sport_type_skip_freedom, R.drawable.ic_sport_skip},
            {3001, R.string.sport_type_skip_count, R.drawable.ic_sport_skip},
            {3002, R.string.sport_type_skip_time, R.drawable.ic_sport_skip},
            {-1000, R.string.run_for_check_stride, R.drawable.ic_sport_run},
            {-2000, R.string.walk_for_check_stride, R.drawable.ic_sport_walk},
    };

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    private static Context context() {
        return context != null ? context : CommonUtil.application;
    }

    private static int[] entry(int type) {
        for (int[] item : TYPES) {
            if (item[0] == type) {
                return item;
            }
        }
        return null;
    }

    public static String getSportName(int type) {
        int[] item = entry(type);
        return context().getString(item != null ? item[1] : R.string.other);
    }

    public static Drawable getSportIcon(int type) {
        int[] item = entry(type);
        return context().getResources().getDrawable(item != null ? item[2] : R.drawable.ic_sport_other);
    }

    public static Drawable getSportBackground(int type) { return getSportIcon(type); }
    public static String getTypeLabel(int type) { return getSportName(type); }
    public static String getTitle(int type) { return getSportName(type); }
    public static String getCardName(int type) { return getSportName(type); }
    public static String b(int type) { return getSportName(type); }
}
