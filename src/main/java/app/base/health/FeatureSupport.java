package app.base.health;

/**
 * Which health features the activity rings show.
 */
public class FeatureSupport {

    /**
     * The standing ring. Every device reports standing counts (stand_up_count) and the live
     * activity screen (app/activity/chart/ActivityDataFragment) always shows the standing ring, so
     * it is always supported.
     */
    public static boolean isStandingSupported() {
        return true;
    }
}
