/*
 * Holds one full weighing result for a user: weight, BMI, impedance and body-composition values,
 * plus its record id and two dates. Zero in a numeric field stands for a value that was not
 * measured, and the two checks below rely on that.
 */
package app.bean.weight;

import app.bean.DeviceRecord;

public class WeightingItem extends DeviceRecord {
    public String wId = "";//称重数据id
    public String uid = "";//用户id

    public String date = "";//称重数据时间
    public String assignDate = "";//存入表的时间
    public double weight;//体重

    public double bmi;//体重指数

    public double resistivity;//阻抗
    public double pbf;//脂肪率

    public double muscle;//肌肉量
    public double basal_metabolism;//基础代谢

    public double ffm;//去脂体重

    public double water;//水分率
    public double bone;//骨质率

    public double protein;//蛋白质

    public double fatControl;//内脏脂肪等级

    public WeightingItem() {
    }

    /**
     * True only when both BMI and fat rate are non-zero, e.g. bmi 22.5 with pbf 0 gives false.
     */
    public boolean isHaveFat() {
        if (bmi == 0 || pbf == 0)
            return false;
        else
            return true;
    }

    /**
     * An item with a weight of exactly 0 counts as empty, whatever the other fields hold.
     */
    public boolean isNullItem(){
        return weight==0;
    }

    /**
     * Prints weight first, then the ids and dates in quotes, then each body-composition value in
     * declaration order.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("HbHealthWeightingItem{");
        sb.append("weight=").append(weight);
        sb.append(", wId='").append(wId).append('\'');
        sb.append(", uid='").append(uid).append('\'');
        sb.append(", date='").append(date).append('\'');
        sb.append(", assignDate='").append(assignDate).append('\'');
        sb.append(", bmi=").append(bmi);
        sb.append(", resistivity=").append(resistivity);
        sb.append(", pbf=").append(pbf);
        sb.append(", muscle=").append(muscle);
        sb.append(", basal_metabolism=").append(basal_metabolism);
        sb.append(", ffm=").append(ffm);
        sb.append(", water=").append(water);
        sb.append(", bone=").append(bone);
        sb.append(", protein=").append(protein);
        sb.append(", fatControl=").append(fatControl);
        sb.append('}');
        return sb.toString();
    }
}
