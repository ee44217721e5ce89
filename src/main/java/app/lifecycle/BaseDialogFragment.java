package app.lifecycle;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * The dialog base of the app's newer dialogs (the unit settings dialog and the theme previews).
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    public void surtic() {
    }
}
