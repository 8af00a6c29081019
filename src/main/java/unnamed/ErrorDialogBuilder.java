/*
 * Collects the settings for an error dialog: resources, title and default message IDs, a
 * Throwable-to-message mapping, and optional icon, message, error class, event bus and a show flag
 * that disableDialog clears. Setters can run in any order; getMessageResId resolves a message ID
 * from the mapping with the default as fallback.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.util.ExceptionToResourceMapping;

public class ErrorDialogBuilder {
    final Resources resources;
    final ExceptionToResourceMapping messageMap;
    final int titleResId;
    final int defaultMessageResId;
    EventBus eventBus;
    String message;
    int iconResId;
    Class<?> errorClass;
    boolean showDialog = true;

    public ErrorDialogBuilder(Resources resources, int titleResId, int defaultMessageResId) {
        this.resources = resources;
        this.titleResId = titleResId;
        this.defaultMessageResId = defaultMessageResId;
        // Starts empty, so every throwable maps to defaultMessageResId until mapMessage adds
        // entries.
        messageMap = new ExceptionToResourceMapping();
    }

    /**
     * Optional method to map Throwables to message string resource IDs.
     *
     * @param throwableClass the Throwable class to be mapped
     */
    public ErrorDialogBuilder mapMessage(Class<? extends Throwable> throwableClass, int messageResId) {
        messageMap.addMapping(throwableClass, messageResId);
        // Returning this lets several mapMessage calls be chained.
        return this;
    }

    EventBus getEventBus() {
        // An unset bus resolves to EventBus.getDefault() on each call, so a later setEventBus
        // still changes the result.
        return eventBus != null ? eventBus : EventBus.getDefault();
    }

    public int getMessageResId(Throwable throwable) {
        Integer resId = messageMap.mapThrowable(throwable);
        if (resId != null) {
            return resId;
        } else {
            Log.d(EventBus.TAG, "No specific message ressource ID found for " + throwable);
            return defaultMessageResId;
        }
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setErrorClass(Class<?> errorClass) {
        this.errorClass = errorClass;
    }

    public void disableDialog() {
        showDialog = false;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }
}
