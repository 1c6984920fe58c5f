/*
 * Eight separate boolean setters, setFlagOne through setFlagEight; the interface defines no
 * getters and no link between the flags.
 */
package health.callback;

public interface FlagListener {
    void setFlagOne(boolean flag);
    void setFlagTwo(boolean flag);
    void setFlagThree(boolean flag);
    void setFlagFour(boolean flag);
    void setFlagFive(boolean flag);
    void setFlagSix(boolean flag);
    void setFlagSeven(boolean flag);
    void setFlagEight(boolean flag);
}
