package repository;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

import rb.l_2;

/**
 * Function wrapper around RemoteUpdateWork.resourceToResult. Input that is not a Resource, null
 * aside, throws ClassCastException.
 */
public final class RemoteUpdateToResultFunction implements l_2 {
    public RemoteUpdateToResultFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return RemoteUpdateWork.resourceToResult((Resource) obj);
    }

    public RemoteUpdateToResultFunction(int i) {
    }
}
