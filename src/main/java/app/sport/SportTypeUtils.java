package app.sport;

/**
 * Groups of the app's training (sport) type codes (see SwSportType): aerobic types are the walking,
 * running and cycling kinds that cover a distance (calories, count, steps and pace are shown);
 * lifestyle types are the gym, yoga and ball sports without one (calories and count only).
 */
public class SportTypeUtils {

    public static boolean isAerobicType(int type) {
        return type == 1 || type == 2 || type == 101 || type == 201 || type == 202 || type == 501;
    }

    public static boolean isLifestyleType(int type) {
        return type == 6 || type == 9 || type == 204 || type == 205 || type == 502 || type == 503
                || (type >= 1000 && type <= 1003);
    }

    /** Jump-rope types: 3000 free, 3001 count, 3002 time. */
    public static boolean isSkipType(int type) {
        return app.bluetooth.prompt.CommonUtil.isSkipType(type);
    }
}
