/*
 * A plain Dialog with one NumberPicker and a confirm button stands in for the library's picker,
 * which has a title bar, a cancel button and up to three linked wheels.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Replacement for Android-PickerView 3.x's OptionsPickerView (not served on Maven Central), with the
 * members the app calls: a dialog with one wheel of the options and a confirm button that hands the
 * chosen index to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(context, listener);
        }
    }

    private final Dialog dialog;
    private final NumberPicker wheel;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        dialog = new Dialog(context);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(wheel);
        content.addView(confirm);
        dialog.setContentView(content);
    }

    public void setPicker(List<T> options) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            // Labels come from String.valueOf, whereas the library shows getPickerViewText() for
            // items implementing its IPickerViewData.
            names[i] = String.valueOf(options.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
    }

    public void show() {
        dialog.show();
    }
}
