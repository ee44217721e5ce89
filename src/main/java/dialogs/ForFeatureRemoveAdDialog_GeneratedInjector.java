/*
 * Hilt entry point on the fragment component. The component implements it, and calling the method
 * on that component injects a ForFeatureRemoveAdDialog's members.
 */
package dialogs;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ForFeatureRemoveAdDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ForFeatureRemoveAdDialog_GeneratedInjector {
  void injectForFeatureRemoveAdDialog(ForFeatureRemoveAdDialog forFeatureRemoveAdDialog);
}
