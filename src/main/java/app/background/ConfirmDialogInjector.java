package app.background;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = BackgroundThemeDialog.class
)
public interface ConfirmDialogInjector {
    /**
     * HiltBaseActivity casts its component to this type to inject BackgroundThemeDialog.
     */
    void injectConfirmDialog(BackgroundThemeDialog dialog);
}
