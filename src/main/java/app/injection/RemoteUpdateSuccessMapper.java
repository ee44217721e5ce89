package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

import rb.l_2;

public final class RemoteUpdateSuccessMapper implements l_2 {
    public RemoteUpdateSuccessMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        // Input must be a Resource; any other type throws ClassCastException before
        // RemoteUpdateWork.mapSuccess runs.
        Resource it = (Resource) obj;
        return RemoteUpdateWork.mapSuccess(it);
    }

    public RemoteUpdateSuccessMapper(int i) {
        super();
    }
}
