package bracelet.service;

public class PrefsHolder {
}
