package de.selvivo.android.start;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import standin.backend.BackendServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the backend stand-in, runs the app under Robolectric as Android
 * starts it and points it at the stand-in, then reads plain
 * commands from standard input, one a line:
 * tap ID_OR_TEXT | type ID TEXT | submit ID TEXT | scroll ID | back | wait MILLIS | photo TEXT | link URL | maintenance on|off | quit.
 * After each it prints the current activity and the texts it shows, and saves screen.png.
 */
public class Launcher {
    /**
     * Running Session through JUnitCore lets its runner set up Robolectric before any app code
     * runs. Failure traces go to standard error, and the exit code is 0 only when the session
     * passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics draws real pixels, so screen.png shows the screen. The qualifiers fix the
     * screen at 411×891 dp and xxhdpi.
     */
    @RunWith(AndroidRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public static class Session {
        @Test
        public void run() throws Exception {
            // The app's server is the stand-in on this machine; WSConfig reads its address once.
            BackendServer server = BackendServer.startShared();
            AppDriver app = new AppDriver().start();
            show(app);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                // The limit of 3 keeps everything after the ID as one word. For example, "type
                // name Jane Doe" gives ["type", "name", "Jane Doe"].
                String[] words = line.trim().split("\\s+", 3);
                try {
                    switch (words[0]) {
                        // The target is taken from the line rather than from words[1], so a text
                        // with spaces such as "tap Sign in" stays whole. A bare "tap" throws, and
                        // the catch below reports it.
                        case "tap": app.tap(line.trim().substring(4).trim()); break;
                        // A missing TEXT becomes "". A missing ID throws and is reported below.
                        case "type": app.type(words[1], words.length > 2 ? words[2] : ""); break;
                        case "submit": app.submit(words[1], words.length > 2 ? words[2] : ""); break;
                        case "scroll": app.scroll(words[1]); break;
                        case "back": app.back(); break;
                        case "wait": app.waitFor(Long.parseLong(words[1])); break;
                        case "photo": app.pointCameraAt(standin.backend.OcrStandIn.page(line.trim().substring(5).trim())); break;
                        case "link": app.openLink(words[1]); break;
                        case "maintenance": server.setMaintenance("on".equals(words[1])); break;
                        // Returning ends the test as passed, so the exit code is 0; the end of
                        // input does the same.
                        case "quit": return;
                        // A blank line splits to [""]. It is skipped without printing the screen
                        // again.
                        case "": continue;
                        default: System.out.println("commands: tap ID_OR_TEXT | type ID TEXT | submit ID TEXT | scroll ID | back | wait MILLIS | photo TEXT | link URL | maintenance on|off | quit"); continue;
                    }
                } catch (RuntimeException e) {
                    // This prints the exception and up to two levels of cause on one line, then
                    // the session reads the next command.
                    System.out.println("! " + e + (e.getCause() != null ? " <- " + e.getCause() + (e.getCause().getCause() != null ? " <- " + e.getCause().getCause() : "") : ""));
                }
                show(app);
            }
        }

        private static void show(AppDriver app) throws Exception {
            System.out.println("== " + (app.current() == null ? "(no activity)" : app.current().getClass().getName()));
            for (String text : app.texts()) System.out.println("   " + text);
            // Without an activity there is nothing to draw, so no screenshot is saved.
            if (app.current() != null) {
                app.screenshot("screen.png");
                System.out.println("   [screen.png]");
            }
            // Flushing lets a process that drives standard input see the whole screen before it
            // sends the next command.
            System.out.flush();
        }
    }
}
