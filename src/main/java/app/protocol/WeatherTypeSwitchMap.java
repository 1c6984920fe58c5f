/*
 * Maps Weather.WeatherType.PayloadCase positions 0 to 3 to the numbers 1 to 4 once, at class
 * initialization, in the order LATEST, FORECAST, PRESSURE, then PAYLOAD_NOT_SET. Any constant
 * missing at runtime leaves its slot at 0.
 */
package app.protocol;

public class WeatherTypeSwitchMap {
    // Switch labels indexed by payload case ordinal; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$app$protocol$Weather$WeatherType$PayloadCase = new int[Weather.WeatherType.PayloadCase.values().length];

    static {
        try {
            Weather.WeatherType.PayloadCase entry = Weather.WeatherType.PayloadCase.LATEST;
            $SwitchMap$app$protocol$Weather$WeatherType$PayloadCase[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Weather.WeatherType.PayloadCase entry = Weather.WeatherType.PayloadCase.FORECAST;
            $SwitchMap$app$protocol$Weather$WeatherType$PayloadCase[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: PRESSURE resolves, so slot 2 holds 3. An absent PRESSURE would leave 0
            // there while slot 3 still gets 4.
            Weather.WeatherType.PayloadCase entry = Weather.WeatherType.PayloadCase.PRESSURE;
            $SwitchMap$app$protocol$Weather$WeatherType$PayloadCase[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Weather.WeatherType.PayloadCase entry = Weather.WeatherType.PayloadCase.PAYLOAD_NOT_SET;
            $SwitchMap$app$protocol$Weather$WeatherType$PayloadCase[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
