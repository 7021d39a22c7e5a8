// Stand-in for XPopup's InputConfirmPopupView: title, message, a text field and cancel/OK buttons, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final OnInputConfirmListener listener;

    public InputConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                                 OnInputConfirmListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView);

        // An empty message still takes a row here; XPopup hides the message view when the content
        // is empty.
        TextView contentView = new TextView(context);
        contentView.setText(content);
        layout.addView(contentView);

        EditText input = new EditText(context);
        input.setSingleLine(true);
        layout.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        // Always dismisses after onConfirm; XPopup dismisses here only when autoDismiss is on, its
        // default.
        confirm.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm(input.getText().toString());
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        layout.addView(buttons);

        // The popup's only child is the content frame the layout goes into.
        int width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        ((ViewGroup) getChildAt(0)).addView(layout, new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
