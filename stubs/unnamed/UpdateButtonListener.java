// Stand-in for the app updater library's (AppUpdate) button listener: 0 = update, 1 = cancel.
package unnamed;

public interface UpdateButtonListener {
    void onButtonClick(int id);
}
