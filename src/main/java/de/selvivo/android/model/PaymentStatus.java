package de.selvivo.android.model;

/**
 * Payment states are stored as int codes; the codes are persisted, so keep existing values
 * unchanged.
 */
public enum PaymentStatus {
    /** Initial value, which does not indicate the transaction was sent, or finished or failed*/
    PENDING(0),
    /** Payment failed */
    FAILED(1),
    /** User canceled the payment process */
    USER_CANCELED(2),
    /** Payment is successfully done */
    SUCCESSFUL(3),
    /** Payment is being verified by the server */
    SERVER_VERIFICATION(4),
    /** Item already owned - non consumable item was already bought  */
    ITEM_ALREADY_OWNED(5);

    private int code;

    PaymentStatus(final int index) {
        code = index;
    }

    public int getPaymentStatus() {
        return code;
    }

    /**
     * Returns null for an unknown code, so callers of getStatus must handle null.
     */
    public static PaymentStatus valueFor(final int text) {
        for (final PaymentStatus status : PaymentStatus.values()) {
            if (status.code == text) {
                return status;
            }
        }

        return null;
    }
}
