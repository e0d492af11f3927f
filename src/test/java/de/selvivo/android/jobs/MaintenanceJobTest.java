package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;

import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.home.HomeMedActivity;

import org.junit.Test;

/** Job 20: the maintenance page while the server answers 593, and leaving it once it is over. */
public class MaintenanceJobTest extends AppJobTest {

    @Test
    public void theMaintenancePageStaysUntilTheServerAnswersAgain() {
        SERVER.setMaintenance(true);
        // a log-in while the server is under maintenance
        logIn("anna.schmidt@example.org", "Heart-2024");
        assertEquals(MaintenanceModeActivity.class, app.current().getClass());

        // Back does not leave the page. Its refresh still finds the server in maintenance, so the
        // page stays.
        app.back().tap("action_refresh").waitFor(800);
        assertEquals(MaintenanceModeActivity.class, app.current().getClass());

        SERVER.setMaintenance(false);
        app.tap("action_refresh").waitFor(800);
        assertEquals(LoginActivity.class, app.current().getClass());
        // the next log-in goes home; the maintenance is over and its page does not show again
        app.tap("authentication_button");
        // Waits up to 150 × 200 ms = 30 s for Home before the assertion below.
        for (int i = 0; i < 150 && !(app.current() instanceof HomeMedActivity); i++) app.waitFor(200);
        assertEquals(HomeMedActivity.class, app.current().getClass());
    }
}
