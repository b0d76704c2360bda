/*
 * Single-method callback that receives a DialogInterface, so code can react to a dialog closing.
 */
package com.solteren.workplace.utils;

import android.content.DialogInterface;

public interface DialogCloseListener {

    void handleDialogClose(DialogInterface dialog);

}
