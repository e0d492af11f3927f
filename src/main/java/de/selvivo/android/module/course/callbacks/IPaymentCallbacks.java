/*
 * Three hooks for the payment flow; only the tracking one takes arguments: course id, title,
 * author name, order id and gateway.
 */
package de.selvivo.android.module.course.callbacks;

public interface IPaymentCallbacks {
    void updateViewAfterSuccessfulPayment();
    void showSuccessfulPaymentNotification();
    void trackSuccessfulPayment(final int courseId, final String title, final String authorName, final String orderId, String paymentGateway);
}
