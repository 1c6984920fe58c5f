package services;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import app.log.CrashHandler;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The crash log keeps the last thirty days. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class CrashLogRulesTest {

    @Test
    public void aNewDaysLogRemovesTheOldestOfMoreThanThirty() throws Exception {
        CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        new File(handler.logDir).mkdirs();
        for (int day = 1; day <= 30; day++) {
            Files.write(new File(handler.logDir, String.format("201901%02d.txt", day)).toPath(), "an old crash".getBytes());
        }
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("today's crash"));
        List<String> names = Arrays.asList(new File(handler.logDir).list());
        assertEquals(30, names.size());
        assertFalse(names.contains("20190101.txt"));
        assertTrue(names.contains("20190102.txt"));
    }
}
