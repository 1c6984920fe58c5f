package start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The start command (tools/start.sh): runs the app from HbApplication and the launcher, or opens
 * the screen named by the system property start.target (a class name or an ARouter path, with
 * start.extras "name=value,..."), prints the screen reached (its activity and visible texts) and
 * writes a PNG of it to start.png. StartScreen$LoggedIn starts with a logged-in account and a bound
 * device (LoggedInApplication). Not a test: surefire leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        String target = System.getProperty("start.target", "");
        String extras = System.getProperty("start.extras", "");
        List<String> extraList = extras.isEmpty() ? Collections.emptyList() : Arrays.asList(extras.split(","));
        Activity screen = target.isEmpty() ? AppStart.launch() : AppStart.open(target, extraList);
        File png = new File(System.getProperty("start.png", "target/start/screen.png"));
        AppStart.writePng(screen, png);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppStart.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    @Config(application = LoggedInApplication.class)
    public static class LoggedIn extends StartScreen {
    }
}
