/*
 * Holds one command for a characteristic write: its OperatingDirective, the bytes to write and an
 * optional packet list. It has plain getters and setters and a toString for logging.
 */
package com.calrovia.ble.protocol;

import java.util.ArrayList;
import java.util.Arrays;

public class ProtocolMessage
{	
	public OperatingDirective operatingDirective;
	public byte[] commandData;//the data of command writing to characteristics
	/**
	 * Not set by the constructor, so it stays null until setPackets is called.
	 */
	public ArrayList packets;

    public ProtocolMessage(OperatingDirective operatingDirective, byte[] commandData){
        this.setOperatingDirective(operatingDirective);
        this.setCommandData(commandData);
    }

	public void setOperatingDirective(OperatingDirective operatingDirective) {
		this.operatingDirective = operatingDirective;
	}
	public void setPackets(ArrayList packets) {
		this.packets = packets;
	}
	public void setCommandData(byte[] commandData) {
		this.commandData = commandData;
	}
	public byte[] getCommandData() {
		return commandData;
	}
	public OperatingDirective getOperatingDirective() {
		return operatingDirective;
	}
	public ArrayList getPackets() {
		return packets;
	}

	// implementation of the Object methods
	
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder("ProtocolMessage [");
		s.append("operatingDirective=").append(this.operatingDirective).append(", commandData=");
		// Arrays.toString prints the byte values one by one, or "null" when commandData is null.
		s.append(Arrays.toString(this.commandData)).append(", ");
		s.append("packets=").append(this.packets);
		s.append("]");
		return s.toString();
	}	
}
