/*
 * Empty marker event; EmptyQbankHomeFragment shows its no-connection view when it receives one.
 */
package de.selvivo.android.module.qbank;

public class CurriculumListErrorEvent {

    public CurriculumListErrorEvent() {}
}
