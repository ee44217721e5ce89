/*
 * Hilt entry point installed in the fragment component: casting that component to this type
 * exposes the call that fills ForLocationAdvancedDialog's injected fields.
 */
package dialogs;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ForLocationAdvancedDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ForLocationAdvancedDialog_GeneratedInjector {
  void injectForLocationAdvancedDialog(ForLocationAdvancedDialog forLocationAdvancedDialog);
}
