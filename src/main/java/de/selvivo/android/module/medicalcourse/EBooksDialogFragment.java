/*
 * Empty dialog fragment type with no layout, state or behavior of its own.
 */
package de.selvivo.android.module.medicalcourse;

import androidx.fragment.app.DialogFragment;

public class EBooksDialogFragment extends DialogFragment {
}
