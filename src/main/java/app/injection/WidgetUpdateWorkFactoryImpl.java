package app.injection;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import b9.e_2;
import b9.l_2;

import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;

@e_2
public final class WidgetUpdateWorkFactoryImpl implements WidgetUpdateWorkFactory {
  public final WidgetUpdateWorkCreator factory;

  public WidgetUpdateWorkFactoryImpl(WidgetUpdateWorkCreator delegateFactory) {
    this.factory = delegateFactory;
  }

  /**
   * Both static factories build a fresh wrapper per call; they differ only in declared return
   * type.
   */
  public static qa.c_2<WidgetUpdateWorkFactory> create(WidgetUpdateWorkCreator delegateFactory) {
    return l_2.a(new WidgetUpdateWorkFactoryImpl(delegateFactory));
  }

  public static b9.t_2<WidgetUpdateWorkFactory> createProvider(
      WidgetUpdateWorkCreator delegateFactory) {
    return l_2.a(new WidgetUpdateWorkFactoryImpl(delegateFactory));
  }

  @Override
  public ListenableWorker a(Context parm0, WorkerParameters parm1) {
    return factory.createWork(parm0, parm1);
  }

  /**
   * Returns the concrete WidgetUpdateWork, while a() exposes it as ListenableWorker.
   */
  public WidgetUpdateWork createWork(Context parm0, WorkerParameters parm1) {
    return factory.createWork(parm0, parm1);
  }
}
