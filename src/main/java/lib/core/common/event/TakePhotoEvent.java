package lib.core.common.event;

/**
 * Posted when the watch's shutter is pressed: the open camera screen counts down and takes a photo,
 * and the device screen leaves take-photo mode.
 */
public class TakePhotoEvent {
}
