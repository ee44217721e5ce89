package app.background;

@o8.e_2
@x7.e_2(z7.c_2.class)
@m8.a_2(
        topLevelClass = BackgroundThemeDialog.class
)
public interface ConfirmDialogInjector {
    /**
     * HiltBaseActivity casts its component to this type to inject BackgroundThemeDialog.
     */
    void injectConfirmDialog(BackgroundThemeDialog dialog);
}
