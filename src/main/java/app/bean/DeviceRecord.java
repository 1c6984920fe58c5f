/*
 * Adds a device name, type and MAC, each starting as an empty string, on top of the inherited id.
 */
package app.bean;

public abstract class DeviceRecord extends BaseEntity{

    public String d_name="";
    public String d_type="";
    public String d_mac="";

}
