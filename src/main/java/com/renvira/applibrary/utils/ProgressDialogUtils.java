/*
 * Builds and shows a confirm dialog, then returns it, and passes each button click on to the
 * listener the caller gave for that button.
 */
package com.renvira.applibrary.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.renvira.applibrary.widget.OnItemClickListener;

/**
 * 对话框工具类
 */
public class ProgressDialogUtils {

    /**
     * Shows a title/message dialog with cancel and confirm buttons. The confirm button calls
     * confirmListener.OnItemClick(null, which), the cancel button cancelListener the same way; either
     * listener may be null. Both buttons close the dialog.
     */
    public static AlertDialog showConfirmMessageDialog(Context context, String title, String message,
                                                       final OnItemClickListener cancelListener,
                                                       final OnItemClickListener confirmListener) {
        // create() only builds the dialog; nothing appears until show() below.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the listener is called, so it still
                        // closes if the listener throws.
                        dialog.dismiss();
                        if (cancelListener != null) {
                            // Here which is DialogInterface.BUTTON_NEGATIVE, so a single listener
                            // shared by both buttons can tell which one was pressed.
                            cancelListener.OnItemClick(null, which);
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (confirmListener != null) {
                            // Here which is DialogInterface.BUTTON_POSITIVE.
                            confirmListener.OnItemClick(null, which);
                        }
                    }
                })
                .create();
        dialog.show();
        // The dialog comes back already showing, so the caller can keep it to dismiss it later.
        return dialog;
    }
}
