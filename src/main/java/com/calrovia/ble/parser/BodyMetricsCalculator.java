/*
 * Static helpers turn weight, height, age, sex, an activity flag and an impedance reading into
 * body and energy estimates. The exercise, calorie, fat-burn and body-water estimators first call
 * isValidInput. They then derive BMI with calculateBmi and a stride value from the impedance with
 * calculateStrideLength, apply sex- and activity-specific linear formulas, and clamp the outcome
 * to a fixed band. The muscle, body-fat and fat-percentage estimators skip that validation and
 * return 0 when any needed input is zero. No state is kept, so calls can come in any order.
 */
package com.calrovia.ble.parser;

import app.util.AppUtils;

public class BodyMetricsCalculator {


    // 肌肉
    public static double calculateMuscleMass(double bmi, double weight, boolean user_sex, double age, double bodyFat) {
        double muscleMass = 0.0d;
        // A zero in any of the four inputs leaves the result at 0.0.
        if (bmi != 0 && weight != 0 && age != 0 && bodyFat != 0) {
            if (user_sex) {
                muscleMass = AppUtils.computeLinear(weight, 5, 100, 66.5 + 13.75 * bmi) - 6.76 * age;
            } else {
                muscleMass = AppUtils.computeLinear(weight, 1.85, 100, 655.1 + 9.56 * bmi) - 4.68 * age;
            }
        }
        return muscleMass;
    }

    // 运动消耗
    public static double calculateExerciseCalories(double weight, double height, boolean user_sex, boolean user_sport, double age, int impedance) {
        double result = 0.0;
        // isValidInput is read by position, so here height*100 must lie in 100..220, age in 15..85
        // and impedance in 200..1200. Otherwise 0.0 is returned, a value the 5..60 clamp below can
        // never produce.
        if (!isValidInput(height, weight, age, impedance, false)) return result;
        double bmi = calculateBmi(weight, height);
        double legLength = calculateStrideLength(impedance);
        if (user_sex) {
            // Example: male, age 30, 70 kg at 1.75 m (BMI 22.857), impedance 500 so legLength is
            // 30. That gives 3 + (0.00044*30 + 1.479)*22.857 - 21.764 ≈ 15.34.
            result = 0.1 * age + (0.00044 * legLength + 1.479) * bmi - 21.764;
        } else {
            result = 0.1 * age + (0.0003908 * legLength + 1.506) * bmi - 12.834;
        }
        if (user_sport) {
            // Same example with the activity flag: 15.34 - 4 - 30/500 ≈ 11.28.
            result = result - 4 - legLength / 500;
        }
        if (result < 5) {
            result = 5;
        } else if (result > 60) {
            result = 60;
        }
        return result;
    }

    public static final double calculateStrideLength(int impedance) {
        // At 410 the formula gives 0.3*10 = 3, equal to the fallback, so there is no jump at the
        // threshold. An impedance of 500 gives 30.
        if (impedance >= 410) {
            return 0.3 * (impedance - 400);
        } else {
            return 3;
        }
    }

    /**
     * 计算体脂肪
     *
     * @param age        年龄
     * @param heightCm   身高，cm
     * @param weightKG   体重，kg
     * @param user_sex   性别
     * @return 体脂肪
     */
    public static double calculateBodyFat(boolean user_sex, double age, double heightCm, double weightKG) {
        double bodyFat = 0.0;
        if ((age != 0) && (heightCm != 0) && (weightKG != 0)) {
            if (user_sex)
                bodyFat = 0.15 * weightKG + AppUtils.computeInverse(age, 105.877, heightCm - 10, age * 0.758) - 9.486;
            else
                bodyFat = 0.05 * weightKG + AppUtils.computeInverse(age, 50.833, heightCm - 10, age * 0.533) - 6.819;
        }
        return bodyFat;
    }

    public static double calculateFatPercentage(boolean user_sex, double impedance, double age, double heightCm, double weightKG) {
        double Result = 0.0;

        if ((impedance != 0) && (age != 0) && (heightCm != 0) && (weightKG != 0)) {

            // The guard above keeps impedance nonzero, so this division cannot be by zero.
            Result = (AppUtils.computeInverse(age, impedance, 100, impedance) - heightCm * impedance / 100 - weightKG) / impedance * 100;

        }
        return Result;
    }

    /**
     * 检查参数
     */
    public static boolean isValidInput(double age, double param_wristCm, double weightKG, int age_schedule, boolean isSpecial) {
        boolean bValid = true;

        // The checks go by argument position: the first is scaled by 100 and must reach 100..220,
        // the third must lie in 15..85 (10..85 when isSpecial), and the fourth in 200..1200. The
        // non-short-circuit & evaluates all of them.
        bValid = bValid & isValidHeight(age, param_wristCm);
        bValid = bValid & (isSpecial ? (weightKG >= 10 && weightKG <= 85) : (weightKG >= 15 && weightKG <= 85));
        bValid = bValid & (age_schedule >= 200 && age_schedule <= 1200);
        return bValid;
    }

    /**
     * 当身高超过这个阀值时，返回false
     */
    public static boolean isValidHeight(double param_wristCm, double weightKG) {
        boolean bValid = true;
        // 1.75 becomes 175 and passes, while 0.99 or 2.21 fails, so the value is expected in
        // metres.
        double heightCm = param_wristCm * 100;
        bValid = bValid & (100 <= heightCm && heightCm <= 220);
        return bValid;
    }

    /**
     * 卡路里消耗
     */
    public static double calculateCalorieBurn(double weight, double height, boolean user_sex, boolean user_sport, double age, int impedance) {
        if (!isValidInput(height, weight, age, impedance, false))
            return 0;
        double bmi = calculateBmi(weight, height);
        double leglength = calculateStrideLength(impedance);
        double val;
        double constant;
        if (user_sport) {
            if (user_sex) {
                val = bmi * -0.0856 - leglength * 0.000525 - 0.0403 * age;
                constant = 8.091;
            } else {
                val = bmi * -0.0965 - leglength * 0.000402 - age * 0.0389;
                constant = 8.309;
            }
        } else if (user_sex) {
            val = bmi * -0.0855 - leglength * 0.000592 - age * 0.0389;
            constant = 7.829;
        } else {
            val = bmi * -0.0973 - leglength * 0.000484 - 0.036 * age;
            constant = 7.98;
        }
        val = val + constant;

        // The clamp comes before scaling by weight, so the result lies between 0.005 and 0.1 times
        // the weight. Male without the flag, BMI 22.857, stride 30, age 30: -1.954 - 0.018 - 1.167
        // + 7.829 ≈ 4.69, times 70/100 ≈ 3.28.
        if (val < 0.5) {
            val = 0.5;
        } else if (val > 10) {
            val = 10;
        }
        val = val * weight / 100.0;

        return val;
    }

    /**
     * 燃脂
     */
    public static double calculateFatBurn(double weight, double height, boolean user_sex, boolean user_sport, double age, int impedance) {
        if (!isValidInput(height, weight, age, impedance, false))
            return 0;
        double bmi = calculateBmi(weight, height);
        double leglength = calculateStrideLength(impedance);
        double val;
        double constant;
        if (user_sport) {
            if (user_sex) {
                val = bmi * -0.819 - leglength * 0.00486 - 0.382 * age;
                constant = 77.389;
            } else {
                val = bmi * -0.685 - leglength * 0.00283 - 0.274 * age;
                constant = 59.225;
            }
        } else if (user_sex) {
            val = bmi * -0.811 - leglength * 0.00565 - 0.367 * age;
            constant = 74.627;
        } else {
            val = bmi * -0.694 - leglength * 0.00344 - 0.255 * age;
            constant = 57.0;
        }
        val = val + constant;

        // Same clamp-then-scale order, giving 0.25 to 0.75 times the weight. Same example: -18.537
        // - 0.170 - 11.01 + 74.627 ≈ 44.91, times 0.7 ≈ 31.44.
        if (val < 25) {
            val = 25;
        } else if (val > 75) {
            val = 75;
        }
        val = val * weight / 100.0;

        return val;
    }

    /**
     * 体水分
     */
    public static double calculateBodyWaterMass(double weight, double height, boolean user_sex, boolean user_sport, double age, int impedance) {
        if (!isValidInput(height, weight, age, impedance, false))
            return 0;
        double bmi = calculateBmi(weight, height);
        double leglength = calculateStrideLength(impedance);
        double val = 0.;
        if (user_sex) {
            val = 0.07594 * age + (bmi * -1.162 - 0.00813 * leglength) + 87.51;
        } else {
            val = 0.06448 * age + (bmi * -1.148 - 0.00573 * leglength) + 77.721;
        }
        // Activity adds 3 plus a stride term, which is 40*1.35/1500 = 0.036 for stride 30. Male,
        // age 30, BMI 22.857: 2.278 - 26.560 - 0.244 + 87.51 ≈ 62.98, or ≈ 66.02 with the flag.
        if (user_sport) {
            val = val + 3 + (leglength + 10) * 1.35 / 1500;
        }
        // This result is not scaled by weight, so it stays within 43..73 and a 0 only marks
        // rejected input.
        if (val < 43) {
            val = 43;
        } else if (val > 73) {
            val = 73;
        }
        return val;
    }

    /**
     * 根据身高、体重，计算bmi
     *
     * @param weightKG 体重，kg
     * @param heightCm 身高
     * @return bmi
     */
    public static double calculateBmi(double weightKG, double heightCm) {
        double bmi = 0.0;
        // Heights outside 1.0..2.2 yield 0.0 instead of a quotient.
        if (!isValidHeight(heightCm, weightKG)) {
            return bmi;
        }

        double _wristCm = heightCm;
        // Example: 70 / (1.75*1.75) = 70 / 3.0625 ≈ 22.857.
        bmi = (weightKG) / (_wristCm * _wristCm);
        return bmi;
    }
}
