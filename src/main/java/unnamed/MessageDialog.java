/*
 * Builds the AlertDialog once, with title, message and a single positive button; show can be
 * called again on the same dialog, and a null listener still lets the button close it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 标题、说明和一个按钮的提示框
 */
public class MessageDialog {

    private final AlertDialog dialog;

    public MessageDialog(Context context, String title, String message, String buttonText, DialogInterface.OnClickListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, listener)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
