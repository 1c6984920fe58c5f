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

    /**
     * {type code, name string, icon drawable}: the app's training codes (as SwSportType maps them)
     * with the names and icons the app has.
     */
    private static final int[][] TYPES = {
            {1, R.string.walk, R.drawable.ic_outdoor_walk},
            {2, R.string.run, R.drawable.ic_outdoor_run},
            {101, R.string.outdoor_walk, R.drawable.ic_outdoor_walk},
            {201, R.string.outdoor_run, R.drawable.ic_outdoor_run},
            {202, R.string.run, R.drawable.ic_indoor_run},
            {204, R.string.sport_type_run_elliptical, R.drawable.ic_strength_training},
            {205, R.string.sport_type_run_boating, R.drawable.ic_strength_training},
            {501, R.string.outdoor_cycling, R.drawable.ic_free_training},
            {502, R.string.cyclic, R.drawable.ic_free_training},
            {503, R.string.cyclic, R.drawable.ic_free_training},
            {7, R.string.sport_type_swim_pond, R.drawable.ic_free_training},
            {701, R.string.sport_type_swim_open, R.drawable.ic_free_training},
            {9, R.string.sport_type_bodybuilding, R.drawable.ic_strength_training},
            {1000, R.string.sport_type_basketball, R.drawable.ic_free_training},
            {1001, R.string.sport_type_football, R.drawable.ic_free_training},
            {1002, R.string.sport_type_ping_pong, R.drawable.ic_free_training},
            {1003, R.string.sport_type_badminton, R.drawable.ic_free_training},
            {3000, R.string.sport_type_skip_freedom, R.drawable.ic_free_training},
            {3001, R.string.sport_type_skip_count, R.drawable.ic_free_training},
            {3002, R.string.sport_type_skip_time, R.drawable.ic_free_training},
            {-1000, R.string.run_for_check_stride, R.drawable.ic_outdoor_run},
            {-2000, R.string.walk_for_check_stride, R.drawable.ic_outdoor_walk},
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
        return context().getResources().getDrawable(item != null ? item[2] : R.drawable.ic_free_training);
    }

    public static Drawable getSportBackground(int type) { return getSportIcon(type); }
    public static String getTypeLabel(int type) { return getSportName(type); }
    public static String getTitle(int type) { return getSportName(type); }
    public static String getCardName(int type) { return getSportName(type); }
    public static String b(int type) { return getSportName(type); }
}
