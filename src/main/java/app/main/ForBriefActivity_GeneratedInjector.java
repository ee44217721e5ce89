/*
 * Hilt's activity component implements this interface, and calling injectForBriefActivity on that
 * component fills the activity's injected members from it.
 */
package app.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import live.weather.vitality.studio.forecast.widget.main.ForBriefActivity;

/**
 * Activity-component entry point through which Hilt injects ForBriefActivity.
 */
@OriginatingElement(
    topLevelClass = ForBriefActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface ForBriefActivity_GeneratedInjector {
    // Called with the activity itself, so the members are injected into that same instance.
    void injectForBriefActivity(ForBriefActivity activity);
}
