/*
 * Collects a page number of up to four digits from a grid of digit buttons and a delete button,
 * and reports the whole number to a listener after every press. The keypad layout is inflated as
 * the only child. Click handlers are bound in the one-argument constructor, or in onFinishInflate
 * for views inflated from XML. Typing a digit shifts the number one decimal place left and adds
 * the digit, while delete drops the last digit.
 */
package de.selvivo.android.module.bookmatcher.numpad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.R;

public class NumericKeyboard extends GridLayout {
    /**
     * Exclusive bound, so the largest value that can be reached is 9999.
     */
    public static final int MAXIMUM_PAGE_NUMBER = 10000;

    /**
     * Current value; it starts at 0, so pressing 0 first leaves it 0 instead of adding a leading
     * zero.
     */
    private int number;
    OnTextChangedListener listener;

    public NumericKeyboard(Context context) {
        super(context);
        number = 0;
        init(context);
        // Views created in code never get onFinishInflate, so this constructor binds the handlers
        // itself.
        ButterKnife.bind(this);
    }

    public NumericKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        number = 0;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View v = inflater.inflate(R.layout.numeric_keyboard, null);
        addView(v);
    }

    /**
     * Set a listener to get notified about the changed page number.
     *
     * @param listener the listener to notify
     */
    public void setListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until here because the keypad's child views are only in place once
        // inflation has finished.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.button0)
    public void onButton0Click() {
        numberClicked(0);
    }

    @OnClick(R.id.button1)
    public void onButton1Click() {
        numberClicked(1);
    }

    @OnClick(R.id.button2)
    public void onButton2Click() {
        numberClicked(2);
    }

    @OnClick(R.id.button3)
    public void onButton3Click() {
        numberClicked(3);
    }

    @OnClick(R.id.button4)
    public void onButton4Click() {
        numberClicked(4);
    }

    @OnClick(R.id.button5)
    public void onButton5Click() {
        numberClicked(5);
    }

    @OnClick(R.id.button6)
    public void onButton6Click() {
        numberClicked(6);
    }

    @OnClick(R.id.button7)
    public void onButton7Click() {
        numberClicked(7);
    }

    @OnClick(R.id.button8)
    public void onButton8Click() {
        numberClicked(8);
    }

    @OnClick(R.id.button9)
    public void onButton9Click() {
        numberClicked(9);
    }

    @OnClick(R.id.delete_container)
    public void onDelete() {
        // Integer division drops the last digit: 123 becomes 12, and 0 stays 0.
        number /= 10;

        if (listener != null) {
            listener.onTextChanged(number);
        }
    }

    private void numberClicked(int additional) {
        int newNumber = (number * 10) + additional;

        // Example: 9999 followed by 5 gives 99995, which is rejected, so the value stays 9999.
        if (newNumber < MAXIMUM_PAGE_NUMBER) {
            number = newNumber;
        }

        // The listener is called even when a digit was rejected, and it then gets the unchanged
        // value.
        if (listener != null) {
            listener.onTextChanged(number);
        }
    }

    /**
     * Interface definition for a callback to be invoked when text is changed.
     */
    public interface OnTextChangedListener {
        /**
         * Called when the text is changed.
         *
         * @param number the new number
         */
        void onTextChanged(int number);
    }
}
