package de.selvivo.android.utils;

import android.util.Log;

import java.util.Locale;

/**
 * Files support tickets. The Zendesk support SDK is not part of this build, so a ticket is written
 * to the log under this class's tag, with its subject, description and tags.
 */
public class ZendeskHelper {

    private static final String LOG_TAG = ZendeskHelper.class.getSimpleName();

    private static ZendeskHelper instance;

    private ZendeskHelper() {
    }

    /**
     * Created on first call; synchronized, so concurrent callers share one instance.
     */
    public static synchronized ZendeskHelper getInstance() {
        if (instance == null) {
            instance = new ZendeskHelper();
        }
        return instance;
    }

    /**
     * A purchase the store took but the app could not register. A missing order id is written as
     * "unknown".
     */
    public void createTicketForFailedPurchase(final String orderId, final String productId, final int errorCode) {
        final String subject = "Failed purchase";
        // %n is the platform line separator and a null product id is written as "null". Order
        // "A1", product "p", code 7 gives four lines, the last "Error code: 7".
        final String description = String.format(Locale.US,
                "The purchase could not be registered.%nOrder id: %s%nProduct id: %s%nError code: %d",
                orderId != null ? orderId : "unknown", productId, errorCode);
        createTicket(subject, description, "android", "failed_purchase");
    }

    private void createTicket(final String subject, final String description, final String... tags) {
        // Tags are joined with ", "; no tags leaves "Tags: " empty.
        Log.w(LOG_TAG, String.format(Locale.US, "Ticket: %s%n%s%nTags: %s",
                subject, description, String.join(", ", tags)));
    }
}
