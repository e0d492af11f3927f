/*
 * Sets a focus listener on a view that shows the soft keyboard when the view gains focus and hides
 * it when focus is lost.
 */
package de.selvivo.android.app.core.extentions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.setFocusChanged(){
    // A view holds one focus listener, so this replaces any listener set earlier.
    this.setOnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            run {
                val imm: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED)
            }
        } else {
            run {
                val imm: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }
}
