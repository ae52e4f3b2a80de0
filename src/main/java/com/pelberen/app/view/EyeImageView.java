/*
 * Toggles whether a bound EditText shows or masks its text, swapping between closed and open eye
 * images on each click. The icon starts closed. Clicks have no effect until bindEditText supplies
 * the field.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelberen.app.R;

public class EyeImageView extends AppCompatImageView {

    private boolean pwdVisible;
    private EditText editText;

    public EyeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.eye_close);
        setOnClickListener(v -> {
            // Until bindEditText is called, a click changes neither the icon nor the pwdVisible
            // flag.
            if (editText == null) {
                return;
            }
            if (pwdVisible) { //眼睛睁开状态
                setImageResource(R.drawable.eye_close);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                setImageResource(R.drawable.eye_open);
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Places the cursor after the last character once the transformation has changed, so
            // typing continues at the end.
            editText.setSelection(editText.length());
            pwdVisible = !pwdVisible;
        });

    }

    public void bindEditText(EditText pwdPasswordEdit) {
        editText = pwdPasswordEdit;
    }
}
