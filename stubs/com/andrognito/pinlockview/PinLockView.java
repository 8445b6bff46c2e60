// Stand-in for PinLockView's keypad (the PinLockView library is not served here): a 3x4 pad of digit
// keys and a delete key for a 4-digit PIN. Each digit or delete reports onPinChange; the fourth digit
// reports onComplete (further digits are ignored until a delete or reset); deleting the last digit
// reports onEmpty.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

public class PinLockView extends LinearLayout {
    static final int PIN_LENGTH = 4;
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};

    private final StringBuilder pin = new StringBuilder();
    private PinLockListener listener;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            Button key = new Button(context);
            String label = KEYS[i];
            key.setText(label);
            if (label.isEmpty()) {
                key.setEnabled(false);
            } else if (i == KEYS.length - 1) {
                key.setContentDescription("Delete");
                key.setOnClickListener(v -> deleteDigit());
            } else {
                key.setOnClickListener(v -> addDigit(label));
            }
            row.addView(key);
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    /** Clears the digits entered so far. */
    public void resetPinLockView() {
        pin.setLength(0);
    }

    private void addDigit(String digit) {
        if (pin.length() == PIN_LENGTH) {
            return;
        }
        pin.append(digit);
        if (listener == null) {
            return;
        }
        listener.onPinChange(pin.length(), pin.toString());
        if (pin.length() == PIN_LENGTH) {
            listener.onComplete(pin.toString());
        }
    }

    private void deleteDigit() {
        if (pin.length() == 0) {
            return;
        }
        pin.setLength(pin.length() - 1);
        if (listener == null) {
            return;
        }
        if (pin.length() == 0) {
            listener.onEmpty();
        } else {
            listener.onPinChange(pin.length(), pin.toString());
        }
    }
}
