package app.device.binding.measure;

public class CalveNexMangment {
}
