/*
 * Wraps a single EditText in a LinearLayout to hold a card number. setCardNumber strips spaces and
 * regroups the digits before showing them. getCardNumber strips spaces again, so user edits to the
 * grouping never reach the caller. Keys are limited to digits and space.
 */
package com.didi.cardscan.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 展示识别出的银行卡号, 用户可在确认前修改.
 * The number is shown in groups of four digits; getCardNumber returns it without the spaces.
 */
public class CardNumberContainer extends LinearLayout {

    private final EditText numberView;

    public CardNumberContainer(Context context) {
        this(context, null);
    }

    public CardNumberContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        numberView = new EditText(context);
        numberView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL);
        // Space is accepted so the user can keep or retype the grouping; getCardNumber drops it
        // either way.
        numberView.setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789 "));
        numberView.setTextSize(20);
        numberView.setTextColor(0xFF333333);
        addView(numberView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCardNumber(String cardNumber) {
        // A null number leaves the field blank; spaces already in the input are removed so
        // grouping always starts from raw digits.
        String digits = cardNumber == null ? "" : cardNumber.replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before every fourth digit after the first group, so 16 digits give four
            // groups with three spaces, and 19 digits give four groups of four plus one of three.
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        numberView.setText(grouped);
    }

    public String getCardNumber() {
        return numberView.getText().toString().replace(" ", "");
    }
}
