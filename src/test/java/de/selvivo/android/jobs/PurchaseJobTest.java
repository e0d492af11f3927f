package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.data.billing.TransactionReceipt;
import de.selvivo.android.app.core.repository.billing.BillingRepository;
import de.selvivo.billing.billing_lib.data.Receipt;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/**
 * Job 18: a store purchase registered on the server (BillingRepository through
 * PaymentVerificationService), as the restore and subscription screens register one. This
 * flavour's mediator opens no payment screens, so the purchase is registered the way they do.
 */
public class PurchaseJobTest extends AppJobTest {
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    private void register(Receipt receipt, String userUid) {
        SelvivoApplication application = ApplicationProvider.getApplicationContext();
        new BillingRepository().registerSubscription(application, receipt, userUid,
                transaction -> { outcome.set(transaction); return kotlin.Unit.INSTANCE; },
                productId -> { outcome.set("failed " + productId); return kotlin.Unit.INSTANCE; });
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
        Purchase purchase = BillingClient.purchaseForTest(app.current(), BillingClient.SkuType.SUBS,
                "de.selvivo.android.ul.medicine.monthly", uid);

        register(new Receipt(purchase), uid);

        TransactionReceipt receipt = (TransactionReceipt) outcome.get();
        assertEquals("de.selvivo.android.ul.medicine.monthly", receipt.getProductId());
        assertEquals(1, receipt.getTransactionId());
        assertEquals("de.selvivo.android.ul.medicine.monthly", new BillingRepository().getPurchasedProductId());
    }

    @Test
    public void aPurchaseOfAnotherAccountIsNotRegistered() throws Exception {
        logIn("ben.keller@example.org", "Lungs-2024");
        Purchase purchase = BillingClient.purchaseForTest(app.current(), BillingClient.SkuType.SUBS,
                "de.selvivo.android.ul.medicine.monthly", "someone-else");

        register(new Receipt(purchase), userUid());

        assertEquals("failed de.selvivo.android.ul.medicine.monthly", outcome.get());
        assertNull(new BillingRepository().getPurchasedProductId());
    }
}
