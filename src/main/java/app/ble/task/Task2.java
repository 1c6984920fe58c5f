package app.ble.task;

/**
 * Unit of work run on the LoopThread. LoopThread treats ResetTask specially.
 */
public interface Task2 {
    void execute();
}
