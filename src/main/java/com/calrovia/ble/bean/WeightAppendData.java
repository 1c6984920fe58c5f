/*
 * Carries the extra body-composition readings a scale reports, such as body-fat and water ratios,
 * muscle and bone mass, impedance, BMI, protein and visceral fat. Each of the nine values is a
 * public double with a matching getter and setter that store and return it unchanged, with no
 * range or unit checks, and toString lists all of them.
 */
package com.calrovia.ble.bean;

/**
 * @ClassName WeightAppendData
 * @Description 秤的附加数据
 *
 */
public class WeightAppendData
{
    /**
     * Every field starts at 0.0, so a value that was never set cannot be told apart from a
     * measured zero.
     */
    public double basalMetabolism;// 基础代谢

    public double bodyFatRatio;// 体脂率

    public double bodyWaterRatio;// 体水分

    public double muscleMass;// 肌肉质量

    public double boneDensity;// 骨量

    public double imp;// 生物阻抗

    public double bmi;// bmi

    public double proteinContent;// 蛋白质

    public double visceralFat;// 内脏脂肪

    public double getBasalMetabolism()
    {
        return basalMetabolism;
    }

    public double getBmi()
    {
        return bmi;
    }

    public double getBodyFatRatio()
    {
        return bodyFatRatio;
    }

    public double getBodyWaterRatio()
    {
        return bodyWaterRatio;
    }

    public double getBoneDensity()
    {
        return boneDensity;
    }

    public double getImp()
    {
        return imp;
    }

    public double getMuscleMass()
    {
        return muscleMass;
    }

    public double getProteinContent()
    {
        return proteinContent;
    }

    public double getVisceralFat()
    {
        return visceralFat;
    }

    /**
     * Like every setter here, this accepts any double, including negative values and NaN, and
     * keeps it exactly as given.
     */
    public void setBasalMetabolism(double basalMetabolism)
    {
        this.basalMetabolism = basalMetabolism;
    }

    public void setBmi(double bmi)
    {
        this.bmi = bmi;
    }

    public void setBodyFatRatio(double bodyFatRatio)
    {
        this.bodyFatRatio = bodyFatRatio;
    }

    public void setBodyWaterRatio(double bodyWaterRatio)
    {
        this.bodyWaterRatio = bodyWaterRatio;
    }

    public void setBoneDensity(double boneDensity)
    {
        this.boneDensity = boneDensity;
    }

    public void setImp(double imp)
    {
        this.imp = imp;
    }

    public void setMuscleMass(double muscleMass)
    {
        this.muscleMass = muscleMass;
    }

    public void setProteinContent(double proteinContent)
    {
        this.proteinContent = proteinContent;
    }

    public void setVisceralFat(double visceralFat)
    {
        this.visceralFat = visceralFat;
    }

    @Override
    public String toString()
    {
        // Fields print in declaration order as name=value pairs, which differs from the
        // alphabetical order of the accessors above.
        return "WeightAppendData{" +
                "basalMetabolism=" + basalMetabolism +
                ", bodyFatRatio=" + bodyFatRatio +
                ", bodyWaterRatio=" + bodyWaterRatio +
                ", muscleMass=" + muscleMass +
                ", boneDensity=" + boneDensity +
                ", imp=" + imp +
                ", bmi=" + bmi +
                ", proteinContent=" + proteinContent +
                ", visceralFat=" + visceralFat +
                '}';
    }
}
