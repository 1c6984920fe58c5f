package lib.app.common.utils;

public class TtsHelper {
}
