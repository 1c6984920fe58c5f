package core.app.control.widget.popup.enums;

/**
 * Where a popup stands: centred, at the bottom, or at a given spot.
 */
public enum PopupPosition {
    Center,
    Bottom,
    Position
}
