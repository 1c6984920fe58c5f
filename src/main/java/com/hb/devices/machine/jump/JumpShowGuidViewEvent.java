package com.hb.devices.machine.jump;

/**
 * Posted once after the first rope is bound, to open the operating guide.
 */
public class JumpShowGuidViewEvent {
}
