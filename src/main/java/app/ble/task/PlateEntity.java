/*
 * Value type for one plate: a name and a delete flag. For example, toString gives
 * PlateEntity{mDelete=true, mPlateName='demo'}.
 */
package app.ble.task;

public class PlateEntity {
    public boolean mDelete;
    public String mPlateName = "";

    public PlateEntity(boolean z, String str) {
        this.mDelete = z;
        this.mPlateName = str;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlateEntity{");
        sb.append("mDelete=");
        sb.append(this.mDelete);
        sb.append(", mPlateName='");
        sb.append(this.mPlateName);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
