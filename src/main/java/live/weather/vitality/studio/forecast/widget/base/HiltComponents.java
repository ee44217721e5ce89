/*
 * Declares the Dagger component tree that Hilt's runtime managers walk, with ApplicationComponent
 * as the singleton root. A nested module's subcomponents attribute makes that subcomponent a child
 * of whichever component installs the module. This gives ActivityRetainedComponent and
 * ServiceComponent under the root, ActivityComponent and ViewModelComponent under
 * ActivityRetainedComponent, FragmentComponent and ViewComponent under ActivityComponent, and
 * ViewWithFragmentComponent under FragmentComponent. Each parent also implements the builder entry
 * points for its children, so a manager holding a parent can start a child. Injector interfaces
 * listed on a component become members-injection methods that Dagger implements at that scope.
 */
package live.weather.vitality.studio.forecast.widget.base;

import allergy.AllergyActivityInjector;
import allergy.AllergyFragmentInjector;
import allergy.ForDetailAllergyComponent;

import aqi.AqiMoreActivityInjector;
import aqi.DetailFragmentInjector;
import aqi.ForAqiDesActivityInjector;
import aqi.ForecastFragmentInjector;

import app.citymanager.CityManagerListInjector;
import app.citymanager.HiltViewModelModule;
import app.citymanager.WeatherDetailInjector;

import live.weather.vitality.studio.forecast.widget.viewmap.ForMapSearchActivity_GeneratedInjector;
import app.citysearch.CitySearchFragmentInjector;
import app.citysearch.CitySearchModule;
import live.weather.vitality.studio.forecast.widget.viewmap.ForMapActivity_GeneratedInjector;

import live.weather.vitality.studio.forecast.widget.warning.WarningInformationActivity_GeneratedInjector;
import live.weather.vitality.studio.forecast.widget.warning.WarningInformationFragment_GeneratedInjector;

import app.torsarex.TorsaRexInjector;
import app.torsarex.TorsaRexViewModelModule;
import app.torsarex.DetailDayMoreComponent;

import live.weather.vitality.studio.forecast.widget.detail.minute.ForMinuteActivity_GeneratedInjector;
import detail.DetailComponentInjector;

import app.di.AppModule;

import app.forecast.adapter.DetailDailyComponent;
import app.forecast.adapter.DetailForecastComponent;

import live.weather.vitality.studio.forecast.widget.detail.hour.DetailHourlyComponent;

import app.cysavik.DetailHourMoreActivityInjector;
import app.cysavik.SettingsInjector;
import app.cysavik.WeatherActivityInjector;

import live.weather.vitality.studio.forecast.widget.settings.icon.IconPickerInjector;
import live.weather.vitality.studio.forecast.widget.settings.icon.IconPreviewInjector;

import app.injection.LocationPushWorkBinding;
import app.injection.NotificationService_GeneratedInjector;
import app.injection.RemoteUpdateWorkBinding;
import app.injection.WidgetUpdateWorkBinding;
import app.injection.PeriodicTasksWorkModule;
import repository.DailyWeatherWorkSubcomponent;

import app.lifecycle.ApplicationInjector;

import app.main.DialogInjector;
import app.main.ErrorScreenInjector;
import app.main.ForBriefActivity_GeneratedInjector;
import app.main.MainActivity_GeneratedInjector;
import app.main.MainSettingsFragmentInjector;
import app.main.MainFragmentInjector;
import app.main.CityListFragmentInjector;
import app.main.MainFragmentGeneratedInjector;
import app.main.MainSplashFragmentInjector;
import app.main.LocConfirmDialogInjector;
import app.main.UnitSettingsFragmentInjector;
import app.main.MainViewModelModule;

import live.weather.vitality.studio.forecast.widget.service.brief.DailyBriefWeatherService_GeneratedInjector;
import live.weather.vitality.studio.forecast.widget.service.brief.DailyWeatherJobService_GeneratedInjector;

import app.settings.AppViewModelModule;
import app.settings.HiltDialogInjector;
import app.settings.HiltFragmentInjector;
import app.settings.SettingsActivity_GeneratedInjector;
import app.settings.SettingsWidgetListActivity_GeneratedInjector;
import app.settings.WeatherViewModelModule;

import app.background.SettingsFragmentInjector;

import live.weather.vitality.studio.forecast.widget.settings.notification.ThemeInjector;
import live.weather.vitality.studio.forecast.widget.settings.notification.ThemePickerInjector;

import app.widget.WidgetFragmentInjector;

import app.widget.inject.ForWidgetAddLocationInjector;
import app.widget.inject.Provider1ConfigInjector;
import app.widget.inject.Provider2ConfigInjector;
import app.widget.inject.Provider3ConfigInjector;
import app.widget.inject.Provider6ConfigInjector;
import app.widget.inject.Provider7ConfigInjector;
import app.widget.inject.Provider8ConfigInjector;
import app.widget.inject.Provider9ConfigInjector;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.background.ConfirmDialogInjector;
import dialogs.ForFeatureRemoveAdDialog_GeneratedInjector;
import dialogs.ForLocationAdvancedDialog_GeneratedInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import live.weather.vitality.studio.forecast.widget.locations.CityManagerSearchActivity_GeneratedInjector;
import live.weather.vitality.studio.forecast.widget.locations.CityManagerSearchFragment_GeneratedInjector;
import live.weather.vitality.studio.forecast.widget.locations.DrawerCityManagerActivity_GeneratedInjector;
import live.weather.vitality.studio.forecast.widget.locations.DrawerCityManagerFragment_GeneratedInjector;
import live.weather.vitality.studio.forecast.widget.locations.ForFeatureContainerFragment_GeneratedInjector;
import live.weather.vitality.studio.forecast.widget.locations.ForFeatureTileFragment_GeneratedInjector;
import live.weather.vitality.studio.forecast.widget.locations.ForLocaltionViewModel_HiltModules;
import live.weather.vitality.studio.forecast.widget.locations.ForRadarActivity_GeneratedInjector;
import live.weather.vitality.studio.forecast.widget.locations.ForRadarFeatureFragment_GeneratedInjector;
import live.weather.vitality.studio.forecast.widget.locations.ForRadarViewModel_HiltModules;
import live.weather.vitality.studio.forecast.widget.locations.ForSearchViewModel_HiltModules;
import live.weather.vitality.studio.forecast.widget.locations.HomeCityManagerActivity_GeneratedInjector;

/**
 * Only a namespace with no members of its own; Dagger's annotation processor reads the annotations
 * on the nested types.
 */
public final class HiltComponents {
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ViewScoped
    public static abstract class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
        public ViewWithFragmentComponent() {}

        public ViewWithFragmentComponent(int i) {}

        /**
         * Dagger generates this builder's implementation. Extending Hilt's
         * ViewWithFragmentComponentBuilder is what lets ViewWithFragmentComponentModule bind it to
         * that Hilt type.
         */
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        }

    }

    /**
     * A child of ActivityComponent; FragmentScoped bindings are cached once per instance of this
     * component. Installing ViewWithFragmentComponentModule makes ViewWithFragmentComponent its
     * child, and ViewComponentManager uses ViewWithFragmentComponentBuilderEntryPoint to get that
     * child's builder from here. FragmentEntryPoint feeds Hilt's default ViewModel factory for
     * fragments. Each injector interface adds inject methods for one class, so a fragment-level
     * class must have its injector listed here to be injected at this scope.
     */
    @dagger.Subcomponent(modules = ViewWithFragmentComponentModule.class)
    @dagger.hilt.android.scopes.FragmentScoped
    public static abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
            WeatherDetailInjector, ForLocationAdvancedDialog_GeneratedInjector, ConfirmDialogInjector, AllergyFragmentInjector, AllergyActivityInjector,
            ForecastFragmentInjector, DetailFragmentInjector, DetailForecastComponent, TorsaRexInjector, WeatherActivityInjector,
            SettingsInjector, DetailComponentInjector,
            CityManagerSearchFragment_GeneratedInjector, DrawerCityManagerFragment_GeneratedInjector,
            ForFeatureContainerFragment_GeneratedInjector, ForFeatureTileFragment_GeneratedInjector,
            ForRadarFeatureFragment_GeneratedInjector, MainFragmentInjector, MainFragmentGeneratedInjector, CityListFragmentInjector,
            DialogInjector, MainSettingsFragmentInjector, MainSplashFragmentInjector, LocConfirmDialogInjector, UnitSettingsFragmentInjector,
            ErrorScreenInjector, HiltFragmentInjector, HiltDialogInjector, IconPickerInjector, IconPreviewInjector, ThemeInjector,
            ThemePickerInjector, SettingsFragmentInjector, WarningInformationFragment_GeneratedInjector, ForFeatureRemoveAdDialog_GeneratedInjector, CitySearchFragmentInjector,
            WidgetFragmentInjector {
        public FragmentComponent() {}

        public FragmentComponent(int i) {}

        // FragmentComponentModule binds this generated builder to Hilt's FragmentComponentBuilder.
        // FragmentComponentManager obtains that builder from ActivityComponent.
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        }

    }

    /**
     * A child of ActivityComponent through ViewComponentModule, ViewScoped and without modules.
     * FragmentComponent is not among its ancestors, so fragment-level bindings are out of its
     * reach, unlike in ViewWithFragmentComponent.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ViewScoped
    public static abstract class ViewComponent implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
        public ViewComponent() {}

        public ViewComponent(int i) {}

        /**
         * ViewComponentModule binds this builder to Hilt's ViewComponentBuilder. ActivityComponent
         * exposes it through ViewComponentBuilderEntryPoint.
         */
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        }

    }

    /**
     * A child of ActivityRetainedComponent that Hilt's ViewModel factory builds fresh for each
     * ViewModel it creates, with ViewModelScoped bindings cached per instance. Each of the
     * thirteen outer ViewModel module classes puts one nested module here and another on
     * ActivityRetainedComponent, so adding or removing a ViewModel module means editing both lists
     * together. The factory reads the ViewModel providers out of the new component through
     * ViewModelFactoriesEntryPoint.
     */
    @dagger.Subcomponent(modules = {aqi.ViewModelModule.ViewModelBindingModule.class, TorsaRexViewModelModule.BindsModule.class,
            HiltViewModelModule.BindsModule.class, MainViewModelModule.BindingModule.class,
            app.cysavik.ViewModelModule.BindsModule.class, ForLocaltionViewModel_HiltModules.BindsModule.class,
            CitySearchModule.BindsModule.class, ForRadarViewModel_HiltModules.BindsModule.class,
            ForSearchViewModel_HiltModules.BindsModule.class, AppViewModelModule.AppBindingModule.class,
            app.main.ViewModelModule.BindsModule.class, app.widget.inject.ViewModelModule.ViewModelFactoryBinding.class,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class, WeatherViewModelModule.ViewModelBindingModule.class})
    @dagger.hilt.android.scopes.ViewModelScoped
    public static abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
        public ViewModelComponent() {}

        public ViewModelComponent(int i) {}

        // ViewModelComponentModule binds this builder to Hilt's ViewModelComponentBuilder on
        // ActivityRetainedComponent. Every component below that one can therefore hand the builder
        // to the factory.
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        }

    }

    /**
     * A child of ActivityRetainedComponent, ActivityScoped. FragmentComponentModule and
     * ViewComponentModule make FragmentComponent and ViewComponent its children, and Hilt's
     * managers fetch those builders through the two builder entry points it implements.
     * ActivityEntryPoint and the ActivityCreatorEntryPoint wrapper supply what the default
     * ViewModel factories need. The remaining interfaces are injectors for classes injected at
     * activity level.
     */
    @dagger.Subcomponent(modules = {FragmentComponentModule.class, ViewComponentModule.class, dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
    @dagger.hilt.android.scopes.ActivityScoped
    public static abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, CityManagerListInjector,
            ForDetailAllergyComponent, AqiMoreActivityInjector, ForAqiDesActivityInjector, DetailDailyComponent,
            DetailDayMoreComponent, DetailHourlyComponent, DetailHourMoreActivityInjector, ForMinuteActivity_GeneratedInjector,
            CityManagerSearchActivity_GeneratedInjector, DrawerCityManagerActivity_GeneratedInjector,
            ForRadarActivity_GeneratedInjector, HomeCityManagerActivity_GeneratedInjector, ForBriefActivity_GeneratedInjector,
            MainActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, SettingsWidgetListActivity_GeneratedInjector, ForMapSearchActivity_GeneratedInjector,
            ForMapActivity_GeneratedInjector, WarningInformationActivity_GeneratedInjector, Provider1ConfigInjector, Provider2ConfigInjector,
            Provider3ConfigInjector, Provider6ConfigInjector, Provider7ConfigInjector, Provider8ConfigInjector,
            Provider9ConfigInjector, ForWidgetAddLocationInjector {
        public ActivityComponent() {}

        public ActivityComponent(int i) {}

        // ActivityComponentModule binds this builder to Hilt's ActivityComponentBuilder, and
        // ActivityRetainedComponent installs that module.
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        }

    }

    /**
     * A child of ApplicationComponent that Hilt keeps across an activity's configuration changes,
     * so ActivityRetainedScoped bindings outlive each ActivityComponent. It parents
     * ActivityComponent and ViewModelComponent and exposes the first one's builder through
     * ActivityComponentBuilderEntryPoint. It carries the other nested module from each of the
     * thirteen ViewModel module classes, plus Hilt's wrappers for the retained lifecycle and
     * SavedStateHandle, which ViewModelComponents created under it inherit.
     */
    @dagger.Subcomponent(modules = {ActivityComponentModule.class, ViewModelComponentModule.class, aqi.ViewModelModule.ViewModelFlagModule.class,
            TorsaRexViewModelModule.KeyModule.class, HiltViewModelModule.ProvidesModule.class, MainViewModelModule.FlagsModule.class,
            app.cysavik.ViewModelModule.KeyModule.class, ForLocaltionViewModel_HiltModules.KeyModule.class,
            CitySearchModule.KeyModule.class, ForRadarViewModel_HiltModules.KeyModule.class,
            ForSearchViewModel_HiltModules.KeyModule.class, AppViewModelModule.AppKeyModule.class,
            app.main.ViewModelModule.ProvidesModule.class, app.widget.inject.ViewModelModule.EnabledModule.class,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class, WeatherViewModelModule.KeyModule.class})
    @dagger.hilt.android.scopes.ActivityRetainedScoped
    public static abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
        public ActivityRetainedComponent() {}

        public ActivityRetainedComponent(int i) {}

        // ActivityRetainedComponentModule binds this builder to Hilt's
        // ActivityRetainedComponentBuilder. The root exposes it through
        // ActivityRetainedComponentBuilderEntryPoint.
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        }

    }

    /**
     * A child of ApplicationComponent through ServiceComponentModule, ServiceScoped and without
     * modules of its own. Its three injector interfaces supply the inject methods for the service
     * classes handled here.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ServiceScoped
    public static abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, NotificationService_GeneratedInjector, DailyBriefWeatherService_GeneratedInjector, DailyWeatherJobService_GeneratedInjector {
        public ServiceComponent() {}

        public ServiceComponent(int i) {}

        /**
         * ServiceComponentModule binds this builder to Hilt's ServiceComponentBuilder.
         */
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        }

    }

    @javax.inject.Singleton
    @dagger.Component(modules = {AppModule.class, ApplicationContextModule.class, ActivityRetainedComponentModule.class, ServiceComponentModule.class,
            DailyWeatherWorkSubcomponent.class, dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, LocationPushWorkBinding.class, PeriodicTasksWorkModule.class,
            RemoteUpdateWorkBinding.class, WidgetUpdateWorkBinding.class})
    public static abstract class ApplicationComponent implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent, ApplicationInjector {
        public ApplicationComponent() {}

        public ApplicationComponent(int i) {}
    }

    @dagger.Module(subcomponents = ViewWithFragmentComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewWithFragmentComponentModule {
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder subcomponentBuilder(ViewWithFragmentComponent.Builder builder);
    }

    /**
     * ActivityComponent installs this module, which makes FragmentComponent its child.
     */
    @dagger.Module(subcomponents = FragmentComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface FragmentComponentModule {
        /**
         * This satisfies ActivityComponent's FragmentComponentBuilderEntryPoint. Without it,
         * Dagger cannot supply that entry point and the build fails.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.FragmentComponentBuilder subcomponentBuilder(FragmentComponent.Builder builder);
    }

    /**
     * ActivityComponent installs this module, which makes ViewComponent its child.
     */
    @dagger.Module(subcomponents = ViewComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewComponentModule {
        /**
         * This satisfies ViewComponentBuilderEntryPoint on ActivityComponent, which a view's
         * component manager asks for ViewComponentBuilder.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewComponentBuilder subcomponentBuilder(ViewComponent.Builder builder);
    }

    /**
     * ActivityRetainedComponent installs this module, so each ViewModelComponent hangs off the
     * retained component rather than off any single ActivityComponent.
     */
    @dagger.Module(subcomponents = ViewModelComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewModelComponentModule {
        /**
         * Components below ActivityRetainedComponent inherit this binding, which is how
         * ActivityComponent's creator entry point reaches the builder.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder subcomponentBuilder(ViewModelComponent.Builder builder);
    }

    /**
     * ActivityRetainedComponent installs this module, which makes ActivityComponent its child.
     */
    @dagger.Module(subcomponents = ActivityComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ActivityComponentModule {
        /**
         * This satisfies ActivityComponentBuilderEntryPoint, which ActivityComponentManager uses
         * when an activity first needs its component.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ActivityComponentBuilder subcomponentBuilder(ActivityComponent.Builder builder);
    }

    /**
     * ApplicationComponent installs this module, which makes ActivityRetainedComponent a child of
     * the root.
     */
    @dagger.Module(subcomponents = ActivityRetainedComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ActivityRetainedComponentModule {
        /**
         * This satisfies the root's ActivityRetainedComponentBuilderEntryPoint.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder subcomponentBuilder(ActivityRetainedComponent.Builder builder);
    }

    /**
     * ApplicationComponent installs this module, which makes ServiceComponent a child of the root.
     */
    @dagger.Module(subcomponents = ServiceComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ServiceComponentModule {
        /**
         * This satisfies ServiceComponentBuilderEntryPoint on the root, through which
         * ServiceComponentManager builds a ServiceComponent for each service.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ServiceComponentBuilder subcomponentBuilder(ServiceComponent.Builder builder);
    }
}
