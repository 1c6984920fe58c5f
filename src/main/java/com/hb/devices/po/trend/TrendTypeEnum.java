/*
 * Enumerates trend item types, each holding an int code that equals its declaration position, from
 * 0 to 13. Static helpers map a raw code back to a display rank or to a constant.
 * HbTrendMain.compareTo sorts by getTrendSort, so that rank, not the code, decides list order.
 */
package com.hb.devices.po.trend;

/**
 * 项目类型
 */
public enum TrendTypeEnum {

  isNull(0), steps(1), execMin(2), activeHours(3), calories(4), runPaceMI(5), runPaceKM(6),
  walkPaceMI(7), walkPaceKM(8), silentHeart(9), weight(10), bmi(11),bf(12),
  sleep(13);

  /**
   * Set once in the constructor; it is the value matched against HbTrendMain.trendType.
   */
  private int command;
  TrendTypeEnum(int command) {
    this.command = command;
  }

  public int getCommand() {
    return command;
  }

  /**
   * Maps a code to a sort rank through a chain of equality checks, and the ranks do not follow the
   * codes. execMin (2) ranks 1, activeHours (3) ranks 2, steps (1) ranks 3, and sleep (13) ranks
   * 10, ahead of weight 11, bmi 12 and bf 13.
   */
  public static int getTrendSort(int command){
      if(command == TrendTypeEnum.steps.getCommand()){
        return 3;// 运动目标
      }else if(command == TrendTypeEnum.execMin.getCommand()){
          return 1;// 转换统计
      }else if(command == TrendTypeEnum.activeHours.getCommand()){
          return 2;// 活跃总时长
      }else if(command == TrendTypeEnum.calories.getCommand()){
          return 4;// 消耗总卡路里
      }else if(command == TrendTypeEnum.runPaceMI.getCommand()){
          return 5;// 最佳跑步配速
      }else if(command == TrendTypeEnum.runPaceKM.getCommand()){
          return 6;// 最佳跑步配速
      }else if(command == TrendTypeEnum.walkPaceMI.getCommand()){
          return 7;// 最佳步行配速
      }else if(command == TrendTypeEnum.walkPaceKM.getCommand()){
          return 8;// 最佳步行配速
      }else if(command == TrendTypeEnum.silentHeart.getCommand()){
          return 9;// 平均静心率
      }else if(command == TrendTypeEnum.weight.getCommand()){
          return 11;// 体重
      }else if(command == TrendTypeEnum.bmi.getCommand()){
          return 12;// BMI
      }else if(command == TrendTypeEnum.bf.getCommand()){
          return 13;// BF
      }else if(command == TrendTypeEnum.sleep.getCommand()){
          return 10;// 睡眠质量
      }
      // isNull (0) and any unknown code fall through to 100, so they sort after every known type.
      return 100;
  }

  /**
   * Returns the constant whose code matches, so 9 gives silentHeart. A code of 0, a negative code
   * or any code above 13 returns isNull.
   */
  public static TrendTypeEnum getTrendType(int command){
      if(command == TrendTypeEnum.steps.getCommand()){
        return steps;// 运动目标
      }else if(command == TrendTypeEnum.execMin.getCommand()){
          return execMin;// 转换统计
      }else if(command == TrendTypeEnum.activeHours.getCommand()){
          return activeHours;// 活跃总时长
      }else if(command == TrendTypeEnum.calories.getCommand()){
          return calories;// 消耗总卡路里
      }else if(command == TrendTypeEnum.runPaceMI.getCommand()){
          return runPaceMI;// 最佳跑步配速
      }else if(command == TrendTypeEnum.runPaceKM.getCommand()){
          return runPaceKM;// 最佳跑步配速
      }else if(command == TrendTypeEnum.walkPaceMI.getCommand()){
          return walkPaceMI;// 最佳步行配速
      }else if(command == TrendTypeEnum.walkPaceKM.getCommand()){
          return walkPaceKM;// 最佳步行配速
      }else if(command == TrendTypeEnum.silentHeart.getCommand()){
          return silentHeart;// 平均静心率
      }else if(command == TrendTypeEnum.weight.getCommand()){
          return weight;// 体重
      }else if(command == TrendTypeEnum.bmi.getCommand()){
          return bmi;// BMI
      }else if(command == TrendTypeEnum.bf.getCommand()){
          return bf;// BF
      }else if(command == TrendTypeEnum.sleep.getCommand()){
          return sleep;// 睡眠质量
      }
    return isNull;
  }
}
