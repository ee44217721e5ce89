/*
 * Implements WidgetUpdateWorkFactory by forwarding worker creation to a WidgetUpdateWorkCreator.
 * The static methods wrap one new instance in a provider.
 */
package app.injection;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;

@DaggerGenerated
public final class WidgetUpdateWorkFactoryImpl implements WidgetUpdateWorkFactory {
  public final WidgetUpdateWorkCreator factory;

  /**
   * The creator is stored and holds the repository providers. This class keeps no other state.
   */
  public WidgetUpdateWorkFactoryImpl(WidgetUpdateWorkCreator delegateFactory) {
    this.factory = delegateFactory;
  }

  /**
   * InstanceFactory returns the same wrapped object from every get, so all users of this provider
   * share one factory instance.
   */
  public static javax.inject.Provider<WidgetUpdateWorkFactory> create(WidgetUpdateWorkCreator delegateFactory) {
    return InstanceFactory.create(new WidgetUpdateWorkFactoryImpl(delegateFactory));
  }

  /**
   * Identical to create except for the declared return type, which is Dagger's own Provider
   * interface.
   */
  public static dagger.internal.Provider<WidgetUpdateWorkFactory> createProvider(
      WidgetUpdateWorkCreator delegateFactory) {
    return InstanceFactory.create(new WidgetUpdateWorkFactoryImpl(delegateFactory));
  }

  /**
   * The interface's create method. createWork below does the same delegation, so both paths build
   * a worker the same way, with fresh repositories from the creator's providers.
   */
  @Override
  public WidgetUpdateWork create(Context parm0, WorkerParameters parm1) {
    return factory.createWork(parm0, parm1);
  }

  public WidgetUpdateWork createWork(Context parm0, WorkerParameters parm1) {
    return factory.createWork(parm0, parm1);
  }
}
