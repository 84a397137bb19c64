/*
 * A text field set up in code to take only digits, shown as a password, and at most LENGTH
 * characters.
 */
package com.android.common.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of the 6-digit payment password: digits only, hidden as typed.
 */
public class PasswordEditText extends AppCompatEditText {

    private static final int LENGTH = 6;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // This replaces any filters set in XML. The LengthFilter drops characters past the sixth,
        // whether they are typed or pasted.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }
}
