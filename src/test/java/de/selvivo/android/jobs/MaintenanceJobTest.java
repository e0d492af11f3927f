package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.billing.BillingRepository;
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.billing.billing_lib.data.Receipt;

import org.junit.Test;

/** Job 20: the maintenance page while the server answers 593, and leaving it once it is over. */
public class MaintenanceJobTest extends AppJobTest {

    @Test
    public void theMaintenancePageStaysUntilTheServerAnswersAgain() throws Exception {
        logIn("ben.keller@example.org", "Lungs-2024");
        SelvivoApplication application = ApplicationProvider.getApplicationContext();
        String uid = application.getLoggedInUser().getUId();
        Purchase purchase = BillingClient.purchaseForTest(application, BillingClient.SkuType.SUBS,
                "de.selvivo.android.ul.medicine.monthly", uid);
        SERVER.setMaintenance(true);
        // a purchase registered while the server is under maintenance
        new BillingRepository().registerSubscription(application, new Receipt(purchase), uid,
                transaction -> kotlin.Unit.INSTANCE, productId -> kotlin.Unit.INSTANCE);
        app.waitFor(1000);
        assertEquals(MaintenanceModeActivity.class, app.current().getClass());

        app.back().tap("action_refresh").waitFor(800);
        assertEquals(MaintenanceModeActivity.class, app.current().getClass());

        SERVER.setMaintenance(false);
        app.tap("action_refresh").waitFor(800);
        assertNotEquals(MaintenanceModeActivity.class, app.current().getClass());
    }
}
