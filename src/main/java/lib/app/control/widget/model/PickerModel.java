package lib.app.control.widget.model;

public class PickerModel {
}
