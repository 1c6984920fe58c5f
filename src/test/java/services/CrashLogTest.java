package services;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import app.log.CrashHandler;
import start.LoggedInApplication;

import static org.junit.Assert.assertTrue;

/** A crash of the started app is written to the day's crash log. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class CrashLogTest {

    @Test
    public void anUncaughtExceptionIsWrittenToTheDaysCrashLog() throws Exception {
        CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("the sync thread broke");
        });
        worker.start();
        worker.join();
        File[] logs = new File(handler.logDir).listFiles();
        assertTrue(logs.length == 1 && new String(Files.readAllBytes(logs[0].toPath())).contains("the sync thread broke"));
    }
}
