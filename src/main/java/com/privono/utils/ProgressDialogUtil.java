/*
 * Wraps one lazily created ProgressDialog for a given Context; repeated show calls reuse it and
 * only change its message, and dismiss does nothing if the dialog was never created or is already
 * hidden.
 */
package com.privono.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载数据时显示的进度框。
 */
public class ProgressDialogUtil {

    private Context context;
    private ProgressDialog dialog;

    public ProgressDialogUtil(Context context) {
        this.context = context;
    }

    public void showLoadDataProgress(String message) {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
        }
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
