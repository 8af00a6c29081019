package unnamed;

import android.app.Dialog;

/**
 * Supplies the loading dialog a JsonCallback shows while its request runs.
 */
public interface DialogProvider {

    Dialog getDialog();
}
