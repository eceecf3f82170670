package com.talrera.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A plain Dialog holding one inflated layout, e.g. a loading view. A transparent dialog has no
 * window background of its own, so only the layout shows over the dimmed screen.
 */
public class EasyDialog {
    private final Context context;
    private final Dialog dialog;
    private final View view;

    public EasyDialog(Context context, int layoutRes, boolean cancelable, boolean transparent) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (transparent && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Shows the dialog unless it is showing or its activity is finishing. */
    public void showDialog() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismissDialog() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public View getView(int id) {
        return view.findViewById(id);
    }
}
