/*
 * Implements RemoteUpdateWorkerFactoryContract by forwarding worker creation to a
 * RemoteUpdateWorkCreator. The static methods wrap one new instance in a provider.
 */
package app.injection;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

@DaggerGenerated
public final class RemoteUpdateWorkFactoryImpl implements RemoteUpdateWorkerFactoryContract {
  public final RemoteUpdateWorkCreator factory;

  /**
   * The creator is stored and holds the repository providers. This class keeps no other state.
   */
  public RemoteUpdateWorkFactoryImpl(RemoteUpdateWorkCreator delegateFactory) {
    this.factory = delegateFactory;
  }

  /**
   * InstanceFactory returns the same wrapped object from every get, so all users of this provider
   * share one factory instance.
   */
  public static javax.inject.Provider<RemoteUpdateWorkerFactoryContract> create(
      RemoteUpdateWorkCreator delegateFactory) {
    return InstanceFactory.create(new RemoteUpdateWorkFactoryImpl(delegateFactory));
  }

  /**
   * Identical to create except for the declared return type, which is Dagger's own Provider
   * interface.
   */
  public static dagger.internal.Provider<RemoteUpdateWorkerFactoryContract> createProvider(
      RemoteUpdateWorkCreator delegateFactory) {
    return InstanceFactory.create(new RemoteUpdateWorkFactoryImpl(delegateFactory));
  }

  /**
   * The contract's create method. createWork below does the same delegation, so both paths build a
   * worker the same way, with fresh repositories from the creator's providers.
   */
  @Override
  public RemoteUpdateWork create(Context parm0, WorkerParameters parm1) {
    return factory.createWork(parm0, parm1);
  }

  public RemoteUpdateWork createWork(Context parm0, WorkerParameters parm1) {
    return factory.createWork(parm0, parm1);
  }
}
