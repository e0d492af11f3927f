package de.selvivo.android.module.payment;

/**
 * The special exception used to indicate that an exception happened while processing payment.
 */
public final class CannotProcessPaymentException extends Exception {

    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = -5760373399068936730L;

    public CannotProcessPaymentException(final String message) {
        super(message);
    }
}
