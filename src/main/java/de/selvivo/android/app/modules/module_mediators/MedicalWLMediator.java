/*
 * Narrows MedAppMediator to a variant that only shows the slider. showSlider starts the slider
 * screen through the inherited application and sliderModule fields, while the registration,
 * confirmation, payment, unlock and onboarding entry points all throw IllegalAccessError.
 */
package de.selvivo.android.app.modules.module_mediators;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class MedicalWLMediator extends MedAppMediator  {

    @Inject
    public MedicalWLMediator() {

    }

    @Override
    public void showSlider(final Bundle extras) {
        // The extras are ignored; the slider intent comes only from sliderModule. The task is
        // cleared, so no screen of a closed session stays below the slider.
        application.startActivity(sliderModule.buildIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void showRegistration() {
        // IllegalAccessError is an Error, not an Exception, so a caller's catch of Exception does
        // not stop it.
        throw new IllegalAccessError("Medical White Label has no Registration.");
    }

    @Override
    public void showConfirmationScreen(final Bundle extras) {
        throw new IllegalAccessError("Medical White Label has no Confirmation Screen.");
    }

    @Override
    public void openPaymentWall(final Bundle extras) {
        throw new IllegalAccessError("Medical White Label has no Payments.");
    }

    @Override
    public void unlockContent(final Bundle extras) {
        throw new IllegalAccessError("Medical White Label has no Payments.");
    }

    @Override
    public void unlockContent() {
        throw new IllegalAccessError("Medical White Label has no Payments.");
    }

    @Override
    public void showOnbording(final Bundle extras) {
        throw new IllegalAccessError("Medical White Label has no Onbording.");
    }
}
