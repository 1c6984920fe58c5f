package app.ble.result;

/** Bind state of the band (basic 0x8C): state 0 unbound, the system, the band name and the id of the user it is bound to. */
public class BindStatusResult {
    public int state;
    public int os;
    public String name;
    public String id;

    @Override
    public String toString() {
        return "BindStatusResult{state=" + state + ", os=" + os + ", name=" + name + ", id=" + id + "}";
    }
}
