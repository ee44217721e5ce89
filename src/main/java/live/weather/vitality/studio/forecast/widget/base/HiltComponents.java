package live.weather.vitality.studio.forecast.widget.base;

import app.allergy.AllergyActivityInjector;
import app.allergy.AllergyFragmentInjector;
import allergy.ForDetailAllergyComponent;

import aqi.AqiMoreActivityInjector;
import aqi.DetailFragmentInjector;
import aqi.ForAqiDesActivityInjector;
import aqi.ForecastFragmentInjector;

import app.citymanager.CityManagerListInjector;
import app.citymanager.HiltViewModelModule;
import app.citymanager.WeatherDetailInjector;

import app.citysearch.CitySearchActivityInjector;
import app.citysearch.CitySearchFragmentInjector;
import app.citysearch.CitySearchModule;
import app.citysearch.CitySearchScreenInjector;

import app.color.ColorPickerInjector;
import app.color.ColorPreviewInjector;

import app.torsarex.TorsaRexInjector;
import app.torsarex.TorsaRexViewModelModule;
import app.torsarex.DetailDayMoreComponent;

import app.detail.DetailActivityInjector;
import app.detail.DetailComponentInjector;

import app.di.AppModule;

import app.forecast.adapter.DetailDailyComponent;
import app.forecast.adapter.DetailForecastComponent;

import app.hourly.DetailHourlyComponent;

import app.cysavik.DetailHourMoreActivityInjector;
import app.cysavik.SettingsInjector;
import app.cysavik.WeatherActivityInjector;

import app.icons.IconPickerInjector;
import app.icons.IconPreviewInjector;

import app.injection.LocationPushWorkBinding;
import app.injection.NotificationServiceInjector;
import app.injection.RemoteUpdateWorkBinding;
import app.injection.WidgetUpdateWorkBinding;
import app.injection.WorkerAssistedFactory;
import app.injection.WorkerModule;

import app.lifecycle.ApplicationInjector;

import app.main.DialogInjector;
import app.main.ErrorScreenInjector;
import app.main.ForBriefActivityInjector;
import app.main.MainActivityInjector;
import app.main.MainCardFragmentInjector;
import app.main.MainFragmentInjector;
import app.main.MainListFragmentInjector;
import app.main.MainPageFragmentInjector;
import app.main.MainPanelFragmentInjector;
import app.main.MainSheetFragmentInjector;
import app.main.MainTabFragmentInjector;
import app.main.MainViewModelModule;

import app.service.ForegroundServiceInjector;
import app.service.ServiceInjector;

import app.settings.AppViewModelModule;
import app.settings.HiltDialogInjector;
import app.settings.HiltFragmentInjector;
import app.settings.SettingsActivityInjector;
import app.settings.SettingsWidgetListInjector;
import app.settings.WeatherViewModelModule;

import app.style.StyleFragmentInjector;

import app.theme.ThemeInjector;
import app.theme.ThemePickerInjector;

import app.widget.WidgetActivityInjector;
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
import dialogs.DialogFragmentInjector;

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
 * The modules lists give this tree: ApplicationComponent reaches ActivityRetainedComponent and
 * ServiceComponent. ActivityRetainedComponent reaches ActivityComponent and ViewModelComponent.
 * ActivityComponent reaches FragmentComponent and ViewComponent. FragmentComponent reaches
 * ViewWithFragmentComponent.
 */
public final class HiltComponents {
    /**
     * Listed by FragmentComponent's module list. It implements no screen injector, so nothing is
     * injected through it directly.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ViewScoped
    public static abstract class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
        public ViewWithFragmentComponent() {}

        /**
         * The int argument is ignored. Every component here has the same unused overload.
         */
        public ViewWithFragmentComponent(int i) {}

        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        }

    }

    /**
     * Each injector interface listed here lets this component be cast to it, as
     * Hilt_CustomApplication does with ApplicationInjector. A type whose injector is not listed
     * cannot be injected that way.
     */
    @dagger.Subcomponent(modules = ViewWithFragmentComponentModule.class)
    @dagger.hilt.android.scopes.FragmentScoped
    public static abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
            WeatherDetailInjector, DialogFragmentInjector, ConfirmDialogInjector, AllergyFragmentInjector, AllergyActivityInjector,
            ForecastFragmentInjector, DetailFragmentInjector, DetailForecastComponent, TorsaRexInjector, WeatherActivityInjector,
            SettingsInjector, DetailComponentInjector,
            CityManagerSearchFragment_GeneratedInjector, DrawerCityManagerFragment_GeneratedInjector,
            ForFeatureContainerFragment_GeneratedInjector, ForFeatureTileFragment_GeneratedInjector,
            ForRadarFeatureFragment_GeneratedInjector, MainFragmentInjector, MainPageFragmentInjector, MainListFragmentInjector,
            DialogInjector, MainCardFragmentInjector, MainPanelFragmentInjector, MainSheetFragmentInjector, MainTabFragmentInjector,
            ErrorScreenInjector, HiltFragmentInjector, HiltDialogInjector, IconPickerInjector, IconPreviewInjector, ThemeInjector,
            ThemePickerInjector, ColorPickerInjector, ColorPreviewInjector, StyleFragmentInjector, CitySearchFragmentInjector,
            WidgetFragmentInjector {
        public FragmentComponent() {}

        public FragmentComponent(int i) {}

        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        }

    }

    /**
     * Listed by ActivityComponent's modules. Like ViewWithFragmentComponent, it implements no
     * screen injector.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ViewScoped
    public static abstract class ViewComponent implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
        public ViewComponent() {}

        public ViewComponent(int i) {}

        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        }

    }

    /**
     * These thirteen BindsModule entries pair one for one with the thirteen other nested modules
     * on ActivityRetainedComponent, one pair per view-model family. Add or remove both halves
     * together so the two lists stay in step.
     */
    @dagger.Subcomponent(modules = {app.aqi.ViewModelModule.BindsModule.class, TorsaRexViewModelModule.BindsModule.class,
            HiltViewModelModule.BindsModule.class, MainViewModelModule.BindsModule.class,
            app.cysavik.ViewModelModule.BindsModule.class, ForLocaltionViewModel_HiltModules.BindsModule.class,
            CitySearchModule.BindsModule.class, ForRadarViewModel_HiltModules.BindsModule.class,
            ForSearchViewModel_HiltModules.BindsModule.class, AppViewModelModule.BindsModule.class,
            app.main.ViewModelModule.BindsModule.class, app.widget.inject.ViewModelModule.BindsModule.class,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class, WeatherViewModelModule.BindsModule.class})
    @dagger.hilt.android.scopes.ViewModelScoped
    public static abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
        public ViewModelComponent() {}

        public ViewModelComponent(int i) {}

        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        }

    }

    /**
     * Naming FragmentComponentModule and ViewComponentModule makes fragment and view components
     * children of this one. Activity injectors must be listed here to be reachable.
     */
    @dagger.Subcomponent(modules = {FragmentComponentModule.class, ViewComponentModule.class, dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
    @dagger.hilt.android.scopes.ActivityScoped
    public static abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, CityManagerListInjector,
            ForDetailAllergyComponent, AqiMoreActivityInjector, ForAqiDesActivityInjector, DetailDailyComponent,
            DetailDayMoreComponent, DetailHourlyComponent, DetailHourMoreActivityInjector, DetailActivityInjector,
            CityManagerSearchActivity_GeneratedInjector, DrawerCityManagerActivity_GeneratedInjector,
            ForRadarActivity_GeneratedInjector, HomeCityManagerActivity_GeneratedInjector, ForBriefActivityInjector,
            MainActivityInjector, SettingsActivityInjector, SettingsWidgetListInjector, CitySearchActivityInjector,
            CitySearchScreenInjector, WidgetActivityInjector, Provider1ConfigInjector, Provider2ConfigInjector,
            Provider3ConfigInjector, Provider6ConfigInjector, Provider7ConfigInjector, Provider8ConfigInjector,
            Provider9ConfigInjector, ForWidgetAddLocationInjector {
        public ActivityComponent() {}

        public ActivityComponent(int i) {}

        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        }

    }

    /**
     * Sits between ApplicationComponent and ActivityComponent. It also holds
     * ViewModelComponentModule, so view-model components hang off this component, not off
     * ActivityComponent.
     */
    @dagger.Subcomponent(modules = {ActivityComponentModule.class, ViewModelComponentModule.class, app.aqi.ViewModelModule.ViewModelFlagModule.class,
            TorsaRexViewModelModule.KeyModule.class, HiltViewModelModule.ProvidesModule.class, MainViewModelModule.FlagsModule.class,
            app.cysavik.ViewModelModule.KeyModule.class, ForLocaltionViewModel_HiltModules.KeyModule.class,
            CitySearchModule.KeyModule.class, ForRadarViewModel_HiltModules.KeyModule.class,
            ForSearchViewModel_HiltModules.KeyModule.class, AppViewModelModule.AppFlagModule.class,
            app.main.ViewModelModule.ProvidesModule.class, app.widget.inject.ViewModelModule.EnabledModule.class,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class, WeatherViewModelModule.ViewModelFlagModule.class})
    @dagger.hilt.android.scopes.ActivityRetainedScoped
    public static abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
        public ActivityRetainedComponent() {}

        public ActivityRetainedComponent(int i) {}

        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        }

    }

    /**
     * Service injectors belong here. This component is reached through ServiceComponentModule on
     * ApplicationComponent.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ServiceScoped
    public static abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, NotificationServiceInjector, ServiceInjector, ForegroundServiceInjector {
        public ServiceComponent() {}

        public ServiceComponent(int i) {}

        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        }

    }

    /**
     * The root, and the only component here without a nested Builder. Hilt_CustomApplication fills
     * ApplicationContextModule with the application before building. Its inject() casts to
     * ApplicationInjector, which this class implements.
     */
    @javax.inject.Singleton
    @dagger.Component(modules = {AppModule.class, ApplicationContextModule.class, ActivityRetainedComponentModule.class, ServiceComponentModule.class,
            WorkerModule.class, dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, LocationPushWorkBinding.class, WorkerAssistedFactory.class,
            RemoteUpdateWorkBinding.class, WidgetUpdateWorkBinding.class})
    public static abstract class ApplicationComponent implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent, ApplicationInjector {
        public ApplicationComponent() {}

        public ApplicationComponent(int i) {}
    }

    /**
     * Each module below binds one component's Builder to the c8 type it is requested as. The
     * component whose modules list names the module becomes that component's parent.
     */
    @dagger.Module(subcomponents = ViewWithFragmentComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewWithFragmentComponentModule {
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder subcomponentBuilder(ViewWithFragmentComponent.Builder builder);
    }

    @dagger.Module(subcomponents = FragmentComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface FragmentComponentModule {
        @dagger.Binds
        dagger.hilt.android.internal.builders.FragmentComponentBuilder subcomponentBuilder(FragmentComponent.Builder builder);
    }

    @dagger.Module(subcomponents = ViewComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewComponentModule {
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewComponentBuilder subcomponentBuilder(ViewComponent.Builder builder);
    }

    @dagger.Module(subcomponents = ViewModelComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewModelComponentModule {
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder subcomponentBuilder(ViewModelComponent.Builder builder);
    }

    @dagger.Module(subcomponents = ActivityComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ActivityComponentModule {
        @dagger.Binds
        dagger.hilt.android.internal.builders.ActivityComponentBuilder subcomponentBuilder(ActivityComponent.Builder builder);
    }

    @dagger.Module(subcomponents = ActivityRetainedComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ActivityRetainedComponentModule {
        @dagger.Binds
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder subcomponentBuilder(ActivityRetainedComponent.Builder builder);
    }

    @dagger.Module(subcomponents = ServiceComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ServiceComponentModule {
        @dagger.Binds
        dagger.hilt.android.internal.builders.ServiceComponentBuilder subcomponentBuilder(ServiceComponent.Builder builder);
    }
}
