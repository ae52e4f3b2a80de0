/*
 * Keeps integer input in an EditText within [min, max]. setRegion attaches a watcher that corrects
 * the text after every edit, and setMaxMin applies the same correction once to the current text.
 * Empty or non-numeric text counts as 0, so it is raised to min whenever min is above 0.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditNumRangeUtils {
    // edittext注册监听事件
    public static void setRegion(final Context context, final EditText editText, final int min, final int max) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passing -1 as either bound turns clamping off in the watcher.
                if (s != null && !s.equals("") && min != -1 && max != -1) {
                    int val = 0;
                    try {
                        // With min 1 and max 100, typing "250" becomes "100", and clearing the
                        // field becomes "1", because an unparsable value stays 0.
                        val = Integer.parseInt(s.toString());
                    } catch (NumberFormatException ignored) {
                    }
                    if (val > max) {
                        // setText fires afterTextChanged again, but the new value is already in
                        // range, so the second pass changes nothing; the cursor is moved to the
                        // end.
                        editText.setText(String.valueOf(max));
                        editText.setSelection(editText.getText().toString().length());
                    }
                    if (val < min) {
                        editText.setText(String.valueOf(min));
                        editText.setSelection(editText.getText().toString().length());
                    }
                }
            }
        });
    }

    /**
     * Unlike setRegion, there is no -1 check here, so both bounds always apply.
     */
    public static void setMaxMin(EditText editText, int min, int max) {
        String s = editText.getText().toString();
        if (s != null) {
            int val = 0;
            try {
                val = Integer.parseInt(s);
            } catch (NumberFormatException ignored) {
            }
            if (val > max) {
                editText.setText(String.valueOf(max));
                editText.setSelection(editText.getText().toString().length());
            }
            if (val < min) {
                editText.setText(String.valueOf(min));
                editText.setSelection(editText.getText().toString().length());
            }
        }
    }
}
