package base.common.core.event;

/**
 * Posted when a walking or running stride length has been saved, so screens showing it reload.
 */
public class StepLengthEvent {
}
