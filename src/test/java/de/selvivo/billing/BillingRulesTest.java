/*
 * Checks the billing rules the subscription screens use. BillingResponse.unwrapResult maps each
 * response code to a payload or an exception. A Receipt is built from a Purchase or from a
 * PurchaseHistoryRecord. SubscriptionStatus works out a monthly price. BillingClientLifeCycle
 * talks to the store in this build, which answers billing unavailable to a launched flow until
 * purchaseForTest buys. In the store test each asynchronous call is followed by idling the main
 * looper, so its results are posted before they are read.
 */
package de.selvivo.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import de.selvivo.billing.billing_lib.BillingClientLifeCycle;
import de.selvivo.billing.billing_lib.data.BillingResponse;
import de.selvivo.billing.billing_lib.data.Receipt;
import de.selvivo.billing.billing_lib.data.SubscriptionStatus;
import de.selvivo.billing.exceptions.BillingUnavailable;
import de.selvivo.billing.exceptions.ClientClosed;
import de.selvivo.billing.exceptions.DisconnectedFromGooglePlay;
import de.selvivo.billing.exceptions.InAppItemAlreadyOwned;
import de.selvivo.billing.exceptions.UserCancelled;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The billing rules the subscription screens rest on: response codes, receipts, prices, and an unpaid store. */
@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {

    /**
     * Unwraps a response with the given code and requires exactly the expected exception class,
     * not a subclass. A failed assertEquals is an AssertionError, not an Exception, so it escapes
     * the catch. Reaching the end without any exception fails too.
     */
    private static void assertThrows(Class<? extends Exception> expected, int responseCode) {
        try {
            new BillingResponse<>(responseCode, "result").unwrapResult();
        } catch (Exception e) {
            assertEquals(expected, e.getClass());
            return;
        }
        throw new AssertionError("no exception for " + responseCode);
    }

    @Test
    public void onlyOkUnwrapsAndEveryOtherCodeBecomesItsException() {
        // OK returns the payload unchanged.
        assertEquals("result", new BillingResponse<>(BillingClient.BillingResponseCode.OK, "result").unwrapResult());
        assertThrows(BillingUnavailable.class, BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
        // The mapping follows the codes as written: SERVICE_DISCONNECTED gives ClientClosed, and
        // DEVELOPER_ERROR gives DisconnectedFromGooglePlay.
        assertThrows(ClientClosed.class, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
        assertThrows(InAppItemAlreadyOwned.class, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED);
        assertThrows(UserCancelled.class, BillingClient.BillingResponseCode.USER_CANCELED);
        assertThrows(DisconnectedFromGooglePlay.class, BillingClient.BillingResponseCode.DEVELOPER_ERROR);
    }

    @Test
    public void receiptsCarryTheAccountIdOnlyFromPurchases() throws Exception {
        // Purchase JSON carrying all five fields a receipt can hold.
        String json = "{\"orderId\":\"GPA.1\",\"packageName\":\"de.selvivo.android\",\"productId\":\"sub_1m\","
                + "\"purchaseToken\":\"token-1\",\"obfuscatedAccountId\":\"user-7\"}";
        Receipt receipt = new Receipt(new Purchase(json, ""));
        // Equality compares order id, token, product, package and account id, so all five must be
        // taken from the purchase.
        assertEquals(new Receipt("GPA.1", "token-1", "sub_1m", "de.selvivo.android", "user-7"), receipt);

        Receipt restored = new Receipt(new PurchaseHistoryRecord(json, ""));
        // A history record yields only token and product. Order id, package and account stay null
        // even though the JSON holds them.
        assertEquals(new Receipt(null, "token-1", "sub_1m", null, null), restored);
    }

    @Test
    public void pricePerMonthDividesByThePeriodAndFallsBackToDollars() throws Exception {
        // 29990000 micros is 29.99. P3M spreads it over 3 months, 29.99 / 3 ≈ 9.997, shown as "$
        // 10". XYZ is not a known currency, so the dollar sign is used.
        SubscriptionStatus quarterly = new SubscriptionStatus(new SkuDetails("{\"productId\":\"sub_3m\","
                + "\"price_amount_micros\":29990000,\"price_currency_code\":\"XYZ\",\"subscriptionPeriod\":\"P3M\"}"));
        assertEquals(29.99, quarterly.getPrice(), 0.0001);
        assertEquals("$ 10", quarterly.getPricePerMonth());

        SubscriptionStatus weekly = new SubscriptionStatus(new SkuDetails("{\"productId\":\"sub_1w\","
                + "\"price_amount_micros\":1990000,\"price_currency_code\":\"EUR\",\"subscriptionPeriod\":\"P1W\"}"));
        // A weekly period gives no monthly price, only null.
        assertNull(weekly.getPricePerMonth());
    }

    @Test
    public void theStoreAnswersUnpaidUntilATestBuys() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // The lifecycle is a shared instance. create() starts the connection, and idling lets the
        // setup result arrive.
        BillingClientLifeCycle billing = BillingClientLifeCycle.Companion.getInstance(app);
        billing.create();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, billing.onBillingSetupFinished().getValue());

        billing.querySkuDetails(Arrays.asList("sub_1m", "sub_1y"), false);
        ShadowLooper.idleMainLooper();
        Map<String, SubscriptionStatus> plans = billing.getSkusWithSkuDetails().getValue();
        // Both products get details even though nothing has been bought.
        assertEquals(2, plans.size());
        assertEquals("sub_1y", plans.get("sub_1y").getProductId());

        billing.queryPurchases(false);
        ShadowLooper.idleMainLooper();
        // With nothing bought, the receipt list is empty rather than missing.
        assertTrue(billing.onReceiptsUpdated().getValue().isEmpty());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Before a test purchase, launching a flow must put BillingUnavailable on the error stream
        // instead of producing a receipt.
        billing.launchBillingFlow(activity, "sub_1m", "user-7");
        ShadowLooper.idleMainLooper();
        assertTrue(billing.getErrorsStream().getValue() instanceof BillingUnavailable);

        // The test-only purchase must reach the receipts with the product and account id passed
        // here.
        BillingClient.purchaseForTest(app, BillingClient.SkuType.SUBS, "sub_1m", "user-7");
        ShadowLooper.idleMainLooper();
        List<Receipt> receipts = billing.onReceiptsUpdated().getValue();
        assertEquals("sub_1m", receipts.get(0).getProductId());
        assertEquals("user-7", receipts.get(0).getAccountId());
        // Ends the lifecycle that create() began.
        billing.destroy();
    }
}
