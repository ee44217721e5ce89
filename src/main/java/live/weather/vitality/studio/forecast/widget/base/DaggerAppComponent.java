/*
 * Builds and wires the app's dependency graph as a tree of nested components: a root singleton
 * component made through Builder, with child components for services, retained activity state,
 * view models, activities, fragments and views. The root owns providers for the remote config
 * manager, API service, database, DAO, two repositories, a preference manager and five worker
 * factories. Each child keeps references to its ancestors and reads those same root providers, so
 * every object built under one root shares them. Each provider is a SwitchingProvider whose
 * integer id picks the binding when get() runs, so initialize() must assign every provider field
 * before the first get(). The application, workers, two services, two fragment classes and
 * thirteen view models draw their dependencies from the root.
 */
package live.weather.vitality.studio.forecast.widget.base;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.SingleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import allergy.AllergyDetailFragment;
import allergy.AllergyFragment;
import pd.AqiViewModel;
import aqi.AqiViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import aqi.AqiViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import aqi.AqiMoreFragment2;
import aqi.AqiMoreFragment;
import live.weather.vitality.studio.forecast.widget.settings.background.BGAppCompatDialogFragment;
import live.weather.vitality.studio.forecast.widget.settings.background.BGThemeFragment;
import app.citymanager.HomeCityManagerFragment;
import app.citymanager.HomeLocationViewModel;
import app.citymanager.HomeLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.citymanager.HomeLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import app.citysearch.CitySearchViewModel;
import app.citysearch.CitySearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.citysearch.CitySearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import app.citysearch.MapSearchCityFragment;
import app.torsarex.DayDetailViewModel;
import app.torsarex.DayDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.torsarex.DayDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import app.torsarex.DayPreviewFragment;
import app.forecast.adapter.DailyForecastFragment;
import app.di.AppModule;
import app.di.ProvideDaoFactory;
import app.di.ProvideSettingsFactory;
import dialogs.ForFeatureRemoveAdDialog;
import dialogs.ForLocationAdvancedDialog;
import app.main.ForHomeViewModel;
import app.main.ForHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.main.ForHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import app.main.LocConfirmDialog;
import app.main.UnitSettingsFragment;
import app.main.MainFragment;
import app.main.MainSearchCityListVPFragment;
import app.main.MainSettingsFragment;
import app.main.MainSplashFragment;
import app.main.WeatherPageFragment;
import app.main.WeatherViewModel;
import app.main.WeatherViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.main.WeatherViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import app.cysavik.HourDetailFragment;
import app.cysavik.ForHourlyForecastFragment;
import app.cysavik.HourlyForecastViewModel;
import app.cysavik.HourlyForecastViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.cysavik.HourlyForecastViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import live.weather.vitality.studio.forecast.widget.settings.icon.IconAppCompatDialogFragment;
import live.weather.vitality.studio.forecast.widget.settings.icon.IconThemeFragment;
import repository.DailyWeatherWorkerFactoryContract;
import app.injection.LocateRepository;
import app.injection.LocationPushWorkerFactoryContract;
import app.injection.PeriodicTasksWorkerFactoryContract;
import app.injection.RemoteConfigManager;
import app.injection.RemoteUpdateWorkerFactoryContract;
import app.injection.WeatherApiRepository;
import app.injection.WidgetUpdateWorkFactory;
import app.widget.inject.WeatherLocationViewModel;
import app.widget.inject.WeatherLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.widget.inject.WeatherLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import detail.ForMinuteFragment;
import live.weather.vitality.studio.forecast.widget.settings.notification.NotificationThemeFragment;
import live.weather.vitality.studio.forecast.widget.settings.notification.NotifyAppCompatDialogFragment;
import live.weather.vitality.studio.forecast.widget.settings.MainThemeFragment;
import app.settings.SettingsFragment;
import app.settings.SettingsViewModel;
import app.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import app.settings.ThemeViewModel;
import app.settings.ThemeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.settings.ThemeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import live.weather.vitality.studio.forecast.widget.warning.WarningInformationFragment;
import app.weather.ApiKeyInterceptor;
import app.weather.WeatherDao;

import live.weather.vitality.studio.forecast.widget.citymanager.CityManagerListActivity;
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager;
import live.weather.vitality.studio.forecast.widget.detail.allergy.ForDetailAllergyActivity;
import live.weather.vitality.studio.forecast.widget.detail.aqi.AqiMoreActivity;
import live.weather.vitality.studio.forecast.widget.detail.aqi.ForAqiDesActivity;
import live.weather.vitality.studio.forecast.widget.detail.day.DetailDailyActivity;
import live.weather.vitality.studio.forecast.widget.detail.daypreview.DetailDayMoreActivity;
import live.weather.vitality.studio.forecast.widget.detail.hour.DetailHourlyInformationActivity;
import live.weather.vitality.studio.forecast.widget.detail.hourpreview.DetailHourMoreActivity;
import live.weather.vitality.studio.forecast.widget.detail.minute.ForMinuteActivity;
import live.weather.vitality.studio.forecast.widget.locations.CityManagerSearchActivity;
import live.weather.vitality.studio.forecast.widget.locations.CityManagerSearchFragment;
import live.weather.vitality.studio.forecast.widget.locations.DrawerCityManagerActivity;
import live.weather.vitality.studio.forecast.widget.locations.DrawerCityManagerFragment;
import live.weather.vitality.studio.forecast.widget.locations.ForFeatureContainerFragment;
import live.weather.vitality.studio.forecast.widget.locations.ForFeatureContainerFragment_MembersInjector;
import live.weather.vitality.studio.forecast.widget.locations.ForFeatureTileFragment;
import live.weather.vitality.studio.forecast.widget.locations.ForFeatureTileFragment_MembersInjector;
import live.weather.vitality.studio.forecast.widget.locations.ForLocaltionViewModel;
import live.weather.vitality.studio.forecast.widget.locations.ForLocaltionViewModel_HiltModules;
import live.weather.vitality.studio.forecast.widget.locations.ForLocaltionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import live.weather.vitality.studio.forecast.widget.locations.ForLocaltionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import live.weather.vitality.studio.forecast.widget.locations.ForRadarActivity;
import live.weather.vitality.studio.forecast.widget.locations.ForRadarFeatureFragment;
import live.weather.vitality.studio.forecast.widget.locations.ForRadarViewModel;
import live.weather.vitality.studio.forecast.widget.locations.ForRadarViewModel_HiltModules;
import live.weather.vitality.studio.forecast.widget.locations.ForRadarViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import live.weather.vitality.studio.forecast.widget.locations.ForRadarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import live.weather.vitality.studio.forecast.widget.locations.ForSearchViewModel;
import live.weather.vitality.studio.forecast.widget.locations.ForSearchViewModel_HiltModules;
import live.weather.vitality.studio.forecast.widget.locations.ForSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import live.weather.vitality.studio.forecast.widget.locations.ForSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import live.weather.vitality.studio.forecast.widget.locations.HomeCityManagerActivity;
import live.weather.vitality.studio.forecast.widget.main.ForBriefActivity;
import live.weather.vitality.studio.forecast.widget.main.ForBriefFragment;
import live.weather.vitality.studio.forecast.widget.main.ForWidgetTipDialogFragment;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;
import live.weather.vitality.studio.forecast.widget.service.LocationPushWork;
import live.weather.vitality.studio.forecast.widget.service.NotificationService;
import live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;
import live.weather.vitality.studio.forecast.widget.service.brief.DailyBriefWeatherService;
import live.weather.vitality.studio.forecast.widget.service.brief.DailyWeatherJobService;
import live.weather.vitality.studio.forecast.widget.settings.SettingsActivity;
import live.weather.vitality.studio.forecast.widget.settings.SettingsWidgetListActivity;
import live.weather.vitality.studio.forecast.widget.settings.widget.WidgetThemeFragment;
import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.viewmap.ForMapActivity;
import live.weather.vitality.studio.forecast.widget.viewmap.ForMapSearchActivity;
import live.weather.vitality.studio.forecast.widget.warning.WarningInformationActivity;
import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService;
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider1ConfigActivity;
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider2ConfigActivity;
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider3ConfigActivity;
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider6ConfigActivity;
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider7ConfigActivity;
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider8ConfigActivity;
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider9ConfigActivity;
import live.weather.vitality.studio.forecast.widget.widget.ForWidgetAddLocationActivity;

/**
 * Entry point of the graph. builder() is the only static member, and every component below is
 * reached from the SingletonCImpl that the builder returns, through the child builders its methods
 * hand out.
 */
@dagger.internal.DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Returns a fresh Builder on each call, so two callers never share module settings; nothing is
   * cached at class level.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules for the root component. AppModule is optional and gets a default in
   * build(). ApplicationContextModule is required, and the view model cases later read it for the
   * application context.
   */
  public static final class Builder {
    /**
     * Public and mutable, so code can assign it directly and skip the setter's null check. A null
     * left here is replaced with a default in build(), while a null applicationContextModule still
     * makes build() fail.
     */
    public AppModule appModule;

    public ApplicationContextModule applicationContextModule;

    public Builder() {
    }

    /**
     * Rejects null with a NullPointerException at this call rather than at build(); calling it
     * twice keeps the last module given.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Objects.requireNonNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    /**
     * Each call returns a new SingletonCImpl with its own providers, so building twice yields two
     * graphs that share no singletons. After a first build without appModule(...), the field keeps
     * the default module, so a second build from the same Builder reuses that AppModule instance.
     */
    public HiltComponents.ApplicationComponent build() {
      if (appModule == null) {
        // The default is created only when no module was set; a module given through
        // appModule(...) is never replaced.
        this.appModule = new AppModule(0);
      }
      // If applicationContextModule(...) was never called, this field is still null when it
      // reaches Preconditions.a.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The SingletonCImpl constructor runs initialize() before returning, so the returned
      // component already has every provider field assigned and can serve get() at once.
      return new SingletonCImpl(appModule, applicationContextModule);
    }
  }

  /**
   * Root component. It holds the twelve singleton-level provider fields and the two modules; every
   * child component and builder stores a reference to this object and reaches shared objects only
   * through its fields.
   */
  public static final class SingletonCImpl extends HiltComponents.ApplicationComponent {
    /**
     * Binding id 0. This one RemoteConfigManager goes to the ApiKeyInterceptor, the application,
     * the two fragment classes injected in FragmentCImpl, and the ForHomeViewModel and
     * ForRadarViewModel constructors.
     */
    public Provider<RemoteConfigManager> settingsProvider;

    /**
     * Binding id 3. Built once with an interceptor over the RemoteConfigManager;
     * WeatherApiRepository and LocateRepository both receive this same instance.
     */
    public Provider<WeatherApiService> weatherApiServiceProvider;

    /**
     * Binding id 5. Feeds both the WeatherDao binding and LocateRepository, so the two work on the
     * same DataDb object.
     */
    public Provider<DataDb> dataDbProvider;

    /**
     * Binding id 4: the WeatherDao taken from the DataDb provider and passed to both repositories.
     */
    public Provider<WeatherDao> workerRepositoryProvider;

    /**
     * Binding id 2, the most shared one: all five worker factories, both injected services and ten
     * of the thirteen view models take this single repository.
     */
    public Provider<WeatherApiRepository> weatherApiRepositoryProvider;

    /**
     * Ids 1, 6, 7, 8 and 10 are the worker factories. Only the factory object is cached; each
     * create() call on it still builds a new worker.
     */
    public Provider<DailyWeatherWorkerFactoryContract> dailyWeatherWorkerProvider;

    public Provider<LocationPushWorkerFactoryContract> locationPushWorkerProvider;

    public Provider<PeriodicTasksWorkerFactoryContract> periodicTasksWorkerProvider;

    /**
     * Binding id 9. LocateRepository is built from the API service, the DAO and the DataDb, and
     * goes to the remote-update and widget-update workers and to eight view models.
     */
    public Provider<LocateRepository> homeRepositoryProvider;

    public Provider<RemoteUpdateWorkerFactoryContract> remoteUpdateWorkerProvider;

    public Provider<WidgetUpdateWorkFactory> widgetUpdateWorkerProvider;

    /**
     * Binding id 11. Comes from ProvideSettingsFactory over the AppModule alone and reaches only
     * ForHomeViewModel and ForRadarViewModel.
     */
    public Provider<PreferenceManager> preferenceManagerProvider;

    /**
     * Lets nested SwitchingProvider instances and child builders be handed this component
     * explicitly; they reach the provider fields through it when get() or build() runs.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Kept because SwitchingProvider cases call AppModule methods at get() time, well after
     * initialize() has returned.
     */
    public final AppModule appModule;

    /**
     * Read by every view model case for the application context, each time a view model is built.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Both module fields are set before initialize(), and initialize() only creates provider
     * wrappers, so no binding is built during construction; the first real object appears on the
     * first get().
     */
    public SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      super(0);
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      initialize(appModuleParam, applicationContextModuleParam);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      // A new ServiceCBuilder per call; nothing about one service is kept for the next.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectApplication(CustomApplication customApplication) {
      // The fields set in injectCustomApplication come from providers, so this needs initialize()
      // to have run; the constructor guarantees that.
      injectCustomApplication(customApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty immutable set on every call; nothing contributes an entry to it here.
      return ImmutableSet.of();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call; each retained component it builds gets its own lifecycle provider
      // while sharing this root's singletons.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call builds a new androidx.hilt.work.HiltWorkerFactory over a new map from workerClassMap(). The map holds the
     * provider fields, so those fields must already be assigned by initialize().
     */
    public androidx.hilt.work.HiltWorkerFactory createWorkerFactory() {
      return new androidx.hilt.work.HiltWorkerFactory(workerClassMap());
    }

    /**
     * Each field here is paired with the case of the same id in SwitchingProvider.get(); changing
     * one side alone hands out an object of the wrong type, which fails with a ClassCastException
     * where the value is used. Assignment order does not matter, because a SwitchingProvider reads
     * other fields only inside get(), but all twelve fields must be assigned before any get().
     */
    public final void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      // The non-worker bindings are passed through dagger.internal.DoubleCheck.d. The five worker-factory bindings
      // below are passed through SingleCheck.a. When adding a binding, wrap it the same way as the
      // existing bindings of its kind.
      this.settingsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<RemoteConfigManager>(singletonCImpl, 0));
      // DoubleCheck locks on the first get() and then returns the same object every time, which
      // makes each of these bindings a single instance for this root.
      this.weatherApiServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WeatherApiService>(singletonCImpl, 3));
      this.dataDbProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DataDb>(singletonCImpl, 5));
      this.workerRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WeatherDao>(singletonCImpl, 4));
      this.weatherApiRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WeatherApiRepository>(singletonCImpl, 2));
      // SingleCheck caches the factory after the first get() but takes no lock, so threads racing
      // on that first call may each build their own factory object.
      this.dailyWeatherWorkerProvider = SingleCheck.provider(new SwitchingProvider<DailyWeatherWorkerFactoryContract>(singletonCImpl, 1));
      this.locationPushWorkerProvider = SingleCheck.provider(new SwitchingProvider<LocationPushWorkerFactoryContract>(singletonCImpl, 6));
      this.periodicTasksWorkerProvider = SingleCheck.provider(new SwitchingProvider<PeriodicTasksWorkerFactoryContract>(singletonCImpl, 7));
      // LocateRepository reuses the API service, DAO and DataDb already cached by the providers
      // above, so whichever repository is built second creates no further copies of them.
      this.homeRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LocateRepository>(singletonCImpl, 9));
      this.remoteUpdateWorkerProvider = SingleCheck.provider(new SwitchingProvider<RemoteUpdateWorkerFactoryContract>(singletonCImpl, 8));
      this.widgetUpdateWorkerProvider = SingleCheck.provider(new SwitchingProvider<WidgetUpdateWorkFactory>(singletonCImpl, 10));
      this.preferenceManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PreferenceManager>(singletonCImpl, 11));
    }

    @CanIgnoreReturnValue
    public final CustomApplication injectCustomApplication(CustomApplication instance) {
      // The same RemoteConfigManager instance that the interceptor, two fragment classes and two
      // view models receive.
      instance.remoteConfigManager = settingsProvider.get();
      // A fresh HiltWorkerFactory per injection; injecting twice gives the application a different
      // factory object over the same cached worker-factory providers.
      instance.workerFactory = createWorkerFactory();
      return instance;
    }

    public ApiKeyInterceptor apiKeyInterceptor() {
      // A new interceptor on each call. Within this file its only caller is binding id 3, which
      // DoubleCheck runs once per root, so one interceptor ends up inside the API service.
      return new ApiKeyInterceptor(settingsProvider.get());
    }

    // Worker class names mapped to the factories that create them.
    public Map<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker>>> workerClassMap() {
      // The keys are string copies of the worker classes' fully qualified names. Renaming or
      // moving DailyWeatherWork, LocationPushWork, PeriodicTasksWork, RemoteUpdateWork or
      // WidgetUpdateWork does not update them, and that worker then has no entry here.
      // ImmutableMap.of rejects duplicate keys, so each worker class can appear only once. The raw
      // casts to Provider let the typed provider fields fit the map's value type. Each factory's create
      // method must return the worker named by its key.
      return ImmutableMap.<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker>>>of("live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork", (Provider) dailyWeatherWorkerProvider,
          "live.weather.vitality.studio.forecast.widget.service.LocationPushWork", (Provider) locationPushWorkerProvider,
          "live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork", (Provider) periodicTasksWorkerProvider,
          "live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork", (Provider) remoteUpdateWorkerProvider,
          "live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork", (Provider) widgetUpdateWorkerProvider);
    }

    /**
     * One class serves all twelve root bindings: the int id chooses the case, and the component
     * reference lets a case pull its dependencies from the component's other provider fields.
     * Nothing is cached here; caching comes from the DoubleCheck or SingleCheck wrapper around
     * each instance.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An id outside 0 to 11 does not fail when the provider is constructed; the AssertionError
        // surfaces only when get() is first called.
        switch (id) {
          case 0: // RemoteConfigManager
          // Has no dependencies, so it is the leaf where the API service chain starts.
          return (T) new RemoteConfigManager();

          case 1: // DailyWeatherWorkerFactoryContract
          // Each create() builds a new DailyWeatherWork and fetches the repository at that moment;
          // the repository is the cached singleton, so every worker of this kind gets the same
          // one.
          return (T) new DailyWeatherWorkerFactoryContract() {
            @Override
            public DailyWeatherWork create(Context context, WorkerParameters workerParams) {
              return new DailyWeatherWork(context, workerParams, singletonCImpl.weatherApiRepositoryProvider.get());}
          };

          case 2: // WeatherApiRepository
          // First-call trace: id 2 asks id 3, which builds an ApiKeyInterceptor over id 0's new
          // RemoteConfigManager; then appModule.aqiService() runs directly, with no provider field
          // of its own in this component; then id 4 asks id 5 for the DataDb and turns it into a
          // WeatherDao. Once DoubleCheck stores the result, later calls skip this whole chain.
          return (T) singletonCImpl.appModule.weatherApiRepository(singletonCImpl.weatherApiServiceProvider.get(), singletonCImpl.appModule.aqiService(), singletonCImpl.workerRepositoryProvider.get());

          case 3: // WeatherApiService
          // apiKeyInterceptor() pulls the RemoteConfigManager, so building the API service always
          // builds or reuses binding id 0 first.
          return (T) singletonCImpl.appModule.weatherApiService(singletonCImpl.apiKeyInterceptor());

          case 4: // WeatherDao
          // Passes the module as well as the DataDb to ProvideDaoFactory.provideDao; the DataDb is
          // the cached one, shared with LocateRepository.
          return (T) ProvideDaoFactory.provideDao(singletonCImpl.appModule, singletonCImpl.dataDbProvider.get());

          case 5: // DataDb
          // Uses only the AppModule, with no other binding as input.
          return (T) singletonCImpl.appModule.dataDb();

          case 6: // LocationPushWorkerFactoryContract
          return (T) new LocationPushWorkerFactoryContract() {
            @Override
            public LocationPushWork create(Context context, WorkerParameters workerParams) {
              // Same pattern as id 1: a new LocationPushWork per create() with the shared
              // repository.
              return new LocationPushWork(context, workerParams, singletonCImpl.weatherApiRepositoryProvider.get());}
          };

          case 7: // PeriodicTasksWorkerFactoryContract
          return (T) new PeriodicTasksWorkerFactoryContract() {
            @Override
            public PeriodicTasksWork create(Context context, WorkerParameters workerParams) {
              // Same pattern again: a new PeriodicTasksWork per create(), sharing the cached
              // WeatherApiRepository.
              return new PeriodicTasksWork(context, workerParams, singletonCImpl.weatherApiRepositoryProvider.get());}
          };

          case 8: // RemoteUpdateWorkerFactoryContract
          return (T) new RemoteUpdateWorkerFactoryContract() {
            @Override
            public RemoteUpdateWork create(Context context, WorkerParameters workerParams) {
              // The worker receives LocateRepository first and WeatherApiRepository second, the
              // same order WidgetUpdateWork receives at id 10.
              return new RemoteUpdateWork(context, workerParams, singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.weatherApiRepositoryProvider.get());}
          };

          case 9: // LocateRepository
          // Argument order is API service, DAO, DataDb. If this binding is requested before
          // WeatherApiRepository, those three are created along this path instead, and id 2 later
          // reuses them.
          return (T) singletonCImpl.appModule.locateRepository(singletonCImpl.weatherApiServiceProvider.get(), singletonCImpl.workerRepositoryProvider.get(), singletonCImpl.dataDbProvider.get());

          case 10: // WidgetUpdateWorkFactory
          return (T) new WidgetUpdateWorkFactory() {
            @Override
            public WidgetUpdateWork create(Context context, WorkerParameters workerParams) {
              return new WidgetUpdateWork(context, workerParams, singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.weatherApiRepositoryProvider.get());}
          };

          case 11: // PreferenceManager
          // Built from the AppModule alone through ProvideSettingsFactory, with no other binding
          // as input.
          return (T) ProvideSettingsFactory.provideSettings(singletonCImpl.appModule);

          // Reached only by an id no case above handles.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. It keeps only the root reference; two of its three inject methods set a
   * repo field, and injectDailyWeatherNotificationService leaves its argument untouched.
   */
  public static final class ServiceCImpl extends HiltComponents.ServiceComponent {
    public final ServiceCImpl serviceCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectDailyBriefWidgetJobService(DailyBriefWeatherService arg0) {
      // Goes through injectDailyBriefWeatherService, which sets the service's repository field.
      injectDailyBriefWeatherService(arg0);
    }

    /**
     * Empty body: a NotificationService passed here gets no fields from this component.
     */
    @Override
    public void injectDailyWeatherNotificationService(NotificationService arg0) {
    }

    @Override
    public void injectJobScheduler(DailyWeatherJobService arg0) {
      // Goes through injectDailyWeatherJobService, which sets the repository field.
      injectDailyWeatherJobService(arg0);
    }

    @CanIgnoreReturnValue
    public final DailyBriefWeatherService injectDailyBriefWeatherService(
        DailyBriefWeatherService instance) {
      // The same WeatherApiRepository that the workers and view models receive, since it comes
      // from the root's cached provider.
      instance.repo = singletonCImpl.weatherApiRepositoryProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    public final DailyWeatherJobService injectDailyWeatherJobService(DailyWeatherJobService instance) {
      instance.repo = singletonCImpl.weatherApiRepositoryProvider.get();
      return instance;
    }
  }

  /**
   * Retained activity component. It owns one lifecycle provider and hands out activity builders
   * linked to itself, so every activity component built from it refers back to this same retained
   * component.
   */
  public static final class ActivityRetainedCImpl extends HiltComponents.ActivityRetainedComponent {
    public Provider<dagger.hilt.android.ActivityRetainedLifecycle> viewModelLifecycleProvider;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolderParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a new builder bound to this retained component and the shared root.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Each call goes through the provider built in initialize(). The value is whatever dagger.internal.DoubleCheck.d
      // over id 0 yields.
      return viewModelLifecycleProvider.get();
    }

    public final void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the RetainedLifecycleImpl one per ActivityRetainedCImpl; two retained
      // components get two separate lifecycle objects.
      this.viewModelLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Same pattern as the root's SwitchingProvider, with id 0 as its only case.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // RetainedLifecycleImpl
          // A new RetainedLifecycleImpl; the DoubleCheck wrapper ensures this case runs once per
          // retained component.
          return (T) new RetainedLifecycleImpl();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View model component. Its thirteen provider fields are not wrapped in DoubleCheck, so each
   * get() constructs a new view model; only the dependencies taken from the root are shared.
   */
  public static final class ViewModelCImpl extends HiltComponents.ViewModelComponent {
    public Provider<AqiViewModel> aqiViewModelProvider;

    public Provider<DayDetailViewModel> dayDetailViewModelProvider;

    public Provider<HomeLocationViewModel> homeLocationViewModelProvider;

    public Provider<ForHomeViewModel> forHomeViewModelProvider;

    public Provider<HourlyForecastViewModel> hourlyForecastViewModelProvider;

    public Provider<ForLocaltionViewModel> forLocaltionViewModelProvider;

    public Provider<CitySearchViewModel> citySearchViewModelProvider;

    public Provider<ForRadarViewModel> forRadarViewModelProvider;

    public Provider<ForSearchViewModel> forSearchViewModelProvider;

    public Provider<SettingsViewModel> settingsViewModelProvider;

    public Provider<WeatherViewModel> weatherViewModelProvider;

    public Provider<WeatherLocationViewModel> weatherLocationViewModelProvider;

    public Provider<ThemeViewModel> themeViewModelProvider;

    public final ViewModelCImpl viewModelCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new map on every call, with thirteen entries keyed by the BindsModule lazy key
      // names. Guava's builder rejects duplicate keys at build(), so registering one view model
      // twice throws IllegalArgumentException here.
      ImmutableMap map = ImmutableMap.builderWithExpectedSize(13)
          .put(AqiViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, aqiViewModelProvider)
          .put(DayDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, dayDetailViewModelProvider)
          .put(HomeLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, homeLocationViewModelProvider)
          .put(ForHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, forHomeViewModelProvider)
          .put(HourlyForecastViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, hourlyForecastViewModelProvider)
          .put(ForLocaltionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, forLocaltionViewModelProvider)
          .put(CitySearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, citySearchViewModelProvider)
          .put(ForRadarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, forRadarViewModelProvider)
          .put(ForSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, forSearchViewModelProvider)
          .put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsViewModelProvider)
          .put(WeatherViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, weatherViewModelProvider)
          .put(WeatherLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, weatherLocationViewModelProvider)
          .put(ThemeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, themeViewModelProvider)
          .build();
      // LazyClassKeyMap lets callers look entries up by Class while the map itself stores
      // class-name strings.
      return dagger.internal.LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty: no view model in this component is built with assisted arguments.
      return ImmutableMap.of();
    }

    /**
     * The ids 0 to 12 given here must match the cases of the nested get(); a mismatch hands a view
     * model of the wrong type to the map entry.
     */
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.aqiViewModelProvider = new SwitchingProvider<AqiViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.dayDetailViewModelProvider = new SwitchingProvider<DayDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.homeLocationViewModelProvider = new SwitchingProvider<HomeLocationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.forHomeViewModelProvider = new SwitchingProvider<ForHomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.hourlyForecastViewModelProvider = new SwitchingProvider<HourlyForecastViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.forLocaltionViewModelProvider = new SwitchingProvider<ForLocaltionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.citySearchViewModelProvider = new SwitchingProvider<CitySearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.forRadarViewModelProvider = new SwitchingProvider<ForRadarViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.forSearchViewModelProvider = new SwitchingProvider<ForSearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.settingsViewModelProvider = new SwitchingProvider<SettingsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.weatherViewModelProvider = new SwitchingProvider<WeatherViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.weatherLocationViewModelProvider = new SwitchingProvider<WeatherLocationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.themeViewModelProvider = new SwitchingProvider<ThemeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
    }

    /**
     * Same switching pattern as the root's SwitchingProvider, but holding the retained and view
     * model components too.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // AqiViewModel
          // Every view model gets the application context through dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.c on the singleton's
          // ApplicationContextModule. Other dependencies are taken from the singleton providers at
          // construction time.
          return (T) new AqiViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get());

          case 1: // DayDetailViewModel
          return (T) new DayDetailViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get());

          case 2: // HomeLocationViewModel
          return (T) new HomeLocationViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.weatherApiRepositoryProvider.get());

          case 3: // ForHomeViewModel
          // Takes five arguments in this order: context, RemoteConfigManager, LocateRepository,
          // WeatherApiRepository, PreferenceManager. It is the only view model that needs the
          // config manager and both repositories.
          return (T) new ForHomeViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.settingsProvider.get(), singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.weatherApiRepositoryProvider.get(), singletonCImpl.preferenceManagerProvider.get());

          case 4: // HourlyForecastViewModel
          return (T) new HourlyForecastViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get());

          case 5: // ForLocaltionViewModel
          return (T) new ForLocaltionViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.weatherApiRepositoryProvider.get());

          case 6: // CitySearchViewModel
          // CitySearchViewModel, ForSearchViewModel, SettingsViewModel and WeatherViewModel take
          // WeatherApiRepository before LocateRepository, while HomeLocationViewModel and
          // ForLocaltionViewModel take them in the opposite order.
          return (T) new CitySearchViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get(), singletonCImpl.homeRepositoryProvider.get());

          case 7: // ForRadarViewModel
          // Needs no repository; it takes only the config manager and the preference manager
          // besides the context.
          return (T) new ForRadarViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.settingsProvider.get(), singletonCImpl.preferenceManagerProvider.get());

          case 8: // ForSearchViewModel
          return (T) new ForSearchViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get(), singletonCImpl.homeRepositoryProvider.get());

          case 9: // SettingsViewModel
          return (T) new SettingsViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get(), singletonCImpl.homeRepositoryProvider.get());

          case 10: // WeatherViewModel
          return (T) new WeatherViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get(), singletonCImpl.homeRepositoryProvider.get());

          case 11: // WeatherLocationViewModel
          return (T) new WeatherLocationViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.homeRepositoryProvider.get());

          case 12: // ThemeViewModel
          // Context only; the one view model here with no root binding as input.
          return (T) new ThemeViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Reached only by an id no case above handles; the AssertionError surfaces at get()
          // time.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity component. Every activity inject method here has an empty body, so activities get no
   * fields from it; its work lies in the builders and the view model factory it hands out.
   */
  public static final class ActivityCImpl extends HiltComponents.ActivityComponent {
    public final ActivityCImpl activityCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectWarningInformationActivity(WarningInformationActivity arg0) {
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Passes the retained component, not this activity component, so a view model component
      // holds no reference to the activity component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // A new FragmentCBuilder per call, carrying this activity component so fragment components
      // can delegate back to it.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds the key map and a fresh ViewModelCBuilder on each call, so two calls return
      // factories over different builder objects.
      Map map = getViewModelKeys();
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(map, viewModelCBuilder);
    }

    @Override
    public void injectForMapActivity(ForMapActivity arg0) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity arg0) {
    }

    @Override
    public void injectDetailDailyActivity(DetailDailyActivity arg0) {
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The expected size of 13 matches the entries below. A view model added here should also be
      // added to getHiltViewModelMap, which uses the BindsModule key names where this map uses the
      // KeyModule ones.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(13);
      String aqiViewModelKey = AqiViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName;
      Boolean enabled = Boolean.TRUE;
      // Ten entries share Boolean.TRUE; the ForLocaltionViewModel, ForRadarViewModel and
      // ForSearchViewModel entries instead take whatever their own KeyModule.provide() returns,
      // read again on each call.
      ImmutableMap map = builder.put(aqiViewModelKey, enabled)
          .put(DayDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, enabled)
          .put(HomeLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, enabled)
          .put(ForHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, enabled)
          .put(HourlyForecastViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, enabled)
          .put(ForLocaltionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
              Boolean.valueOf(ForLocaltionViewModel_HiltModules.KeyModule.provide()))
          .put(CitySearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, enabled)
          .put(ForRadarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
              Boolean.valueOf(ForRadarViewModel_HiltModules.KeyModule.provide()))
          .put(ForSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
              Boolean.valueOf(ForSearchViewModel_HiltModules.KeyModule.provide()))
          .put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, enabled)
          .put(WeatherViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, enabled)
          .put(WeatherLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, enabled)
          .put(ThemeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, enabled)
          .build();
      // Wrapped the same way as getHiltViewModelMap, so both maps can be queried by Class.
      return dagger.internal.LazyClassKeyMap.of(map);
    }

    @Override
    public void injectForAqiDesActivity(ForAqiDesActivity arg0) {
    }

    @Override
    public void injectForBriefActivity(ForBriefActivity arg0) {
    }

    @Override
    public void injectForDetailAllergyActivity(ForDetailAllergyActivity arg0) {
    }

    @Override
    public void injectAppWidgetProvider8ConfigActivity(AppWidgetProvider8ConfigActivity arg0) {
    }

    @Override
    public void injectCityManagerSearchActivity(CityManagerSearchActivity arg0) {
    }

    @Override
    public void injectDrawerCityManagerActivity(DrawerCityManagerActivity arg0) {
    }

    @Override
    public void injectForRadarActivity(ForRadarActivity arg0) {
    }

    @Override
    public void injectHomeCityManagerActivity(HomeCityManagerActivity arg0) {
    }

    @Override
    public void injectAppWidgetProvider2ConfigActivity(AppWidgetProvider2ConfigActivity arg0) {
    }

    @Override
    public void injectForWidgetAddLocationActivity(ForWidgetAddLocationActivity arg0) {
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      // A new ViewCBuilder per call, linked to this activity component and its retained component.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectAppWidgetProvider6ConfigActivity(AppWidgetProvider6ConfigActivity arg0) {
    }

    @Override
    public void injectCityManagerListActivity(CityManagerListActivity arg0) {
    }

    @Override
    public void injectSettingsWidgetListActivity(SettingsWidgetListActivity arg0) {
    }

    @Override
    public void injectDetailHourMoreActivity(DetailHourMoreActivity arg0) {
    }

    @Override
    public void injectAppWidgetProvider9ConfigActivity(AppWidgetProvider9ConfigActivity arg0) {
    }

    @Override
    public void injectDetailDayMoreActivity(DetailDayMoreActivity arg0) {
    }

    @Override
    public void injectForMinuteActivity(ForMinuteActivity arg0) {
    }

    @Override
    public void injectAppWidgetProvider1ConfigActivity(AppWidgetProvider1ConfigActivity arg0) {
    }

    @Override
    public void injectAppWidgetProvider7ConfigActivity(AppWidgetProvider7ConfigActivity arg0) {
    }

    @Override
    public void injectDetailHourlyInformationActivity(DetailHourlyInformationActivity arg0) {
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
    }

    @Override
    public void injectAppWidgetProvider3ConfigActivity(AppWidgetProvider3ConfigActivity arg0) {
    }

    @Override
    public void injectForMapSearchActivity(ForMapSearchActivity arg0) {
    }

    @Override
    public void injectAqiMoreActivity(AqiMoreActivity arg0) {
    }
  }

  /**
   * View component. It holds the three ancestor references and defines no bindings or inject
   * methods.
   */
  public static final class ViewCImpl extends HiltComponents.ViewComponent {
    public final ViewCImpl viewCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Fragment component. Only ForFeatureContainerFragment and ForFeatureTileFragment receive a
   * field; every other fragment inject method has an empty body.
   */
  public static final class FragmentCImpl extends HiltComponents.FragmentComponent {
    public final FragmentCImpl fragmentCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectForAllergyFragment(AllergyFragment arg0) {
    }

    @Override
    public void injectMapSearchCityFragment(MapSearchCityFragment arg0) {
    }

    @Override
    public void injectMainFragment(MainFragment arg0) {
    }

    @Override
    public void injectForWidgetTipDialogFragment(ForWidgetTipDialogFragment arg0) {
    }

    @Override
    public void injectForAllergyDetailFragment(AllergyDetailFragment arg0) {
    }

    @Override
    public void injectForLocationAdvancedDialog(ForLocationAdvancedDialog arg0) {
    }

    @Override
    public void injectBGThemeFragment(BGThemeFragment arg0) {
    }

    @Override
    public void injectForDailyForecastFragment(DayPreviewFragment arg0) {
    }

    @CanIgnoreReturnValue
    public final ForFeatureContainerFragment injectForFeatureContainerFragment2(
        ForFeatureContainerFragment instance) {
      // Sets the fragment's field through its MembersInjector, using the root's single
      // RemoteConfigManager.
      ForFeatureContainerFragment_MembersInjector.injectFirebaseConfigRepository(instance, singletonCImpl.settingsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ForFeatureTileFragment injectForFeatureTileFragment2(ForFeatureTileFragment instance) {
      // Same injection as the container fragment, with the same RemoteConfigManager instance.
      ForFeatureTileFragment_MembersInjector.injectFirebaseConfigRepository(instance, singletonCImpl.settingsProvider.get());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so a fragment uses the same view model key set as its
      // activity and a builder tied to the same retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectWidgetThemeFragment(WidgetThemeFragment arg0) {
    }

    @Override
    public void injectIconAppCompatDialogFragment(IconAppCompatDialogFragment arg0) {
    }

    @Override
    public void injectMainThemeFragment(MainThemeFragment arg0) {
    }

    @Override
    public void injectForAqiMoreFragment(AqiMoreFragment arg0) {
    }

    @Override
    public void injectForUnitSetDialogFragment(UnitSettingsFragment arg0) {
    }

    @Override
    public void injectHomeCityManagerFragment(HomeCityManagerFragment arg0) {
    }

    @Override
    public void injectForMinuteFragment(ForMinuteFragment arg0) {
    }

    @Override
    public void injectForHourlyForecastFragment(ForHourlyForecastFragment arg0) {
    }

    @Override
    public void injectCityManagerSearchFragment(CityManagerSearchFragment arg0) {
    }

    @Override
    public void injectDrawerCityManagerFragment(DrawerCityManagerFragment arg0) {
    }

    @Override
    public void injectForFeatureContainerFragment(ForFeatureContainerFragment arg0) {
      // The public entry point goes through the helper above, and the instance it returns is
      // dropped here.
      injectForFeatureContainerFragment2(arg0);
    }

    @Override
    public void injectForFeatureTileFragment(ForFeatureTileFragment arg0) {
      // Same delegation as the container fragment, dropping the returned instance.
      injectForFeatureTileFragment2(arg0);
    }

    @Override
    public void injectForRadarFeatureFragment(ForRadarFeatureFragment arg0) {
    }

    @Override
    public void injectForBriefFragment(ForBriefFragment arg0) {
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call, carrying this fragment component and its three ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectNotifyAppCompatDialogFragment(NotifyAppCompatDialogFragment arg0) {
    }

    @Override
    public void injectForAqiDesFragment(AqiMoreFragment2 arg0) {
    }

    @Override
    public void injectForFeatureRemoveAdDialog(ForFeatureRemoveAdDialog arg0) {
    }

    @Override
    public void injectMainSplashFragment(MainSplashFragment arg0) {
    }

    @Override
    public void injectWarningInformationFragment(WarningInformationFragment arg0) {
    }

    @Override
    public void injectIconThemeFragment(IconThemeFragment arg0) {
    }

    @Override
    public void injectMainVPItemFragment(WeatherPageFragment arg0) {
    }

    @Override
    public void injectForDailyDetailFragment(DailyForecastFragment arg0) {
    }

    @Override
    public void injectBGAppCompatDialogFragment(BGAppCompatDialogFragment arg0) {
    }

    @Override
    public void injectForCysaVikFragment(HourDetailFragment arg0) {
    }

    @Override
    public void injectForLocConDialogFragment(LocConfirmDialog arg0) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment arg0) {
    }

    @Override
    public void injectMainSearchCityListVPFragment(MainSearchCityListVPFragment arg0) {
    }

    @Override
    public void injectMainSettingsFragment(MainSettingsFragment arg0) {
    }

    @Override
    public void injectNotificationThemeFragment(NotificationThemeFragment arg0) {
    }
  }

  /**
   * Holds four ancestor references and defines no bindings or inject methods.
   */
  public static final class ViewWithFragmentCImpl extends HiltComponents.ViewWithFragmentComponent {
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Each child builder stores one required value, rejects null in its setter, and passes that
   * value through Preconditions.a with its class in build().
   */
  public static final class ServiceCBuilder implements HiltComponents.ServiceComponent.Builder {
    /**
     * Null until service(...) is called.
     */
    public Service service;

    public final SingletonCImpl singletonCImpl;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public HiltComponents.ServiceComponent build() {
      // build() may be called more than once; each call makes a new ServiceCImpl over the last
      // service given.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Mutable and reusable: values set by the two setters stay until overwritten, so a builder
   * shared by a view model factory gives each build() the latest handle and lifecycle.
   */
  public static final class ViewModelCBuilder implements HiltComponents.ViewModelComponent.Builder {
    public SavedStateHandle savedStateHandle;

    public dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public HiltComponents.ViewModelComponent build() {
      // Both values are required: savedStateHandle(...) and viewModelLifecycle(...). If either
      // setter was never called, its field is still null when build reaches it.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      // Each build() makes a new ViewModelCImpl, so the thirteen providers are created again for
      // every view model component.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Links a View to one activity component and its retained and root ancestors.
   */
  public static final class ViewCBuilder implements HiltComponents.ViewComponent.Builder {
    public View view;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public HiltComponents.ViewComponent build() {
      // If view(...) was never called, view is still null when it reaches Preconditions.a.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Links a View to one fragment component and its activity, retained and root ancestors.
   */
  public static final class ViewWithFragmentCBuilder implements HiltComponents.ViewWithFragmentComponent.Builder {
    public View view;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public HiltComponents.ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Links a Fragment to one activity component; the built component delegates its view model
   * factory to that activity.
   */
  public static final class FragmentCBuilder implements HiltComponents.FragmentComponent.Builder {
    public Fragment fragment;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public HiltComponents.FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Links an Activity to one retained component; activities built from the same retained component
   * share it.
   */
  public static final class ActivityCBuilder implements HiltComponents.ActivityComponent.Builder {
    public Activity activity;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public HiltComponents.ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Needs a SavedStateHandleHolder before build(); setter and build() follow the same null rules
   * as the other child builders.
   */
  public static final class ActivityRetainedCBuilder implements HiltComponents.ActivityRetainedComponent.Builder {
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public final SingletonCImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public HiltComponents.ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
      // Each build() creates a new retained component and with it a new lifecycle provider.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }
}
