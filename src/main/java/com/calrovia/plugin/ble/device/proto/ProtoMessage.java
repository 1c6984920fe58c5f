/*
 * Wraps one ProtoAction in a mutable message whose constructor goes through the setter.
 */
package com.calrovia.plugin.ble.device.proto;

public class ProtoMessage {

    public ProtoAction action;

    public ProtoMessage(ProtoAction action) {
        setAction(action);
    }

    public ProtoAction getAction() {
        return action;
    }

    public void setAction(ProtoAction action) {
        this.action = action;
    }

    @Override
    public String toString() {
        // A null action is printed as the text null, not rejected.
        final StringBuilder builder = new StringBuilder("IProtoMessage [action=").append(this.action).append("]");
        return builder.toString();
    }
}
