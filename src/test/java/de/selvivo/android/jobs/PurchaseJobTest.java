package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.data.billing.TransactionReceipt;
import de.selvivo.android.app.core.repository.billing.BillingRepository;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.billing.billing_lib.data.Receipt;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/**
 * Job 18: a store purchase registered on the server (BillingRepository through
 * PaymentVerificationService), as the restore and subscription screens register one; the plans of
 * the subscription screens; the free trial on demand. This flavour's mediator opens no payment
 * screens, so the purchase is registered, and the screens opened, the way they do.
 */
public class PurchaseJobTest extends AppJobTest {
    /**
     * Holds what the last callback gave: a TransactionReceipt on success, "failed <productId>" on
     * failure. It stays null if neither ran before it is read.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    private void register(Receipt receipt, String userUid) {
        SelvivoApplication application = ApplicationProvider.getApplicationContext();
        // The callbacks are Kotlin functions, so each lambda returns Unit.INSTANCE.
        new BillingRepository().registerSubscription(application, receipt, userUid,
                transaction -> { outcome.set(transaction); return kotlin.Unit.INSTANCE; },
                productId -> { outcome.set("failed " + productId); return kotlin.Unit.INSTANCE; });
        // The outcome is read only after this wait.
        app.waitFor(1000);
    }

    private static String userUid() {
        SelvivoApplication application = ApplicationProvider.getApplicationContext();
        return application.getLoggedInUser().getUId();
    }

    @Test
    public void aPurchaseInTheStoreBecomesTheTrialUsersSubscription() throws Exception {
        logIn("ben.keller@example.org", "Lungs-2024");
        String uid = userUid();
        // The last argument names the account the purchase belongs to. Here it is the logged-in
        // user's uid, and aPurchaseOfAnotherAccountIsNotRegistered shows that with another value
        // it fails.
        Purchase purchase = BillingClient.purchaseForTest(app.current(), BillingClient.SkuType.SUBS,
                "de.selvivo.android.ul.medicine.monthly", uid);

        register(new Receipt(purchase), uid);

        TransactionReceipt receipt = (TransactionReceipt) outcome.get();
        assertEquals("de.selvivo.android.ul.medicine.monthly", receipt.getProductId());
        assertEquals(1, receipt.getTransactionId());
        // A registered purchase leaves its product id stored in the repository.
        assertEquals("de.selvivo.android.ul.medicine.monthly", new BillingRepository().getPurchasedProductId());
    }

    /** The subscription screens' plan cards carry the store's prices and periods; nothing is bought. */
    @Test
    public void thePlansShowTheStoresPricesAndPeriods() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        for (Class<?> screen : new Class<?>[] {de.selvivo.android.app.presentation.billing.SubscriptionActivity.class,
                de.selvivo.android.app.presentation.billing.NursingSubscriptionActivity.class}) {
            android.app.Activity home = app.current();
            home.startActivity(new android.content.Intent(home, screen));
            app.settle().waitFor(1000);
            assertEquals(screen, app.current().getClass());
            org.junit.Assert.assertTrue(app.texts().toString(),
                    app.texts().contains("Monthly for €19.99") && app.texts().contains("12 months for €149.99"));
            app.back();
        }
        // Opening both plan screens stores no purchased product.
        assertNull(new BillingRepository().getPurchasedProductId());
    }

    /**
     * A member without a subscription who never had a trial starts it from a locked lecture: the
     * lecture's screen closes, her trial runs.
     */
    @Test
    public void aLockedLectureStartsTheFreeTrialOfAMemberWhoHadNone() throws Exception {
        logIn("david.lang@example.org", "Brain-2024");
        // her course lists only its free lecture: she finds the locked one by searching
        android.app.Activity home = app.current();
        home.startActivity(new android.content.Intent(home, de.selvivo.android.module.discover.SearchActivity.class).setAction("empty_search"));
        app.settle();
        androidx.appcompat.widget.Toolbar toolbar = app.current().findViewById(de.selvivo.android.R.id.toolbar);
        ((androidx.appcompat.widget.SearchView) toolbar.getMenu().findItem(de.selvivo.android.R.id.action_search).getActionView())
                .setQuery("valves", true);
        app.waitFor(2000).tap("The Heart Valves").waitFor(1000);
        assertEquals(de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity.class, app.current().getClass());
        org.junit.Assert.assertTrue(app.texts().toString(), app.texts().contains("Start free trial"));

        app.tap("Start free trial").waitFor(1000);
        // Starting the trial closes the lecture's screen, so the search screen is on top again.
        assertEquals(de.selvivo.android.module.discover.SearchActivity.class, app.current().getClass());
        // her account on the server: a running trial
        com.google.gson.JsonObject state = com.google.gson.JsonParser.parseString(HttpConnectionProvider.getInstance()
                .executeHttpGet(WSConfig.getUserTrialUri(ApplicationProvider.getApplicationContext())).getResult()).getAsJsonObject();
        assertEquals("s", state.get("state").getAsString());
        assertEquals("trial_active", state.getAsJsonObject("user").get("access_level").getAsString());
    }

    @Test
    public void aPurchaseOfAnotherAccountIsNotRegistered() throws Exception {
        logIn("ben.keller@example.org", "Lungs-2024");
        Purchase purchase = BillingClient.purchaseForTest(app.current(), BillingClient.SkuType.SUBS,
                "de.selvivo.android.ul.medicine.monthly", "someone-else");

        // The uid passed here is the logged-in user's, but the purchase names someone else. The
        // failure callback receives the product id.
        register(new Receipt(purchase), userUid());

        assertEquals("failed de.selvivo.android.ul.medicine.monthly", outcome.get());
        // A refused purchase stores no product id.
        assertNull(new BillingRepository().getPurchasedProductId());
    }
}
