package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * A callback with the screen's loading dialog: with showProgress the dialog shows when the request
 * starts and goes when it completes or fails; cancelable lets the user cancel the dialog, and a
 * cancelled request delivers nothing.
 */
public abstract class JsonCallback<T> extends HttpCallback<T> {
    private final DialogProvider dialogProvider;
    private final boolean showProgress;
    private final boolean cancelable;
    private Dialog dialog;
    boolean cancelled;

    public JsonCallback(DialogProvider dialogProvider, boolean showProgress, boolean cancelable) {
        this.dialogProvider = dialogProvider;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
    }

    @Override
    public void onStart() {
        if (!showProgress || dialogProvider == null) {
            return;
        }
        dialog = dialogProvider.getDialog();
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancelled = true;
            }
        });
        dialog.show();
    }

    @Override
    void deliver(String body, String failure) {
        if (!cancelled) {
            super.deliver(body, failure);
        }
    }

    @Override
    public void onError(ApiException e) {
        dismiss();
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
