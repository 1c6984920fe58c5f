package core.common.module.settings.family.event;

/**
 * Posted when the family screens have to close (every BaseFamilyActivity finishes on it).
 */
public class ExitEvent {
}
