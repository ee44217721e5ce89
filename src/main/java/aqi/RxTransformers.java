package aqi;

import f9.b0_2;

import rxbus.RxBusKey;
import rxbus.RxBusTransformer;

public final class RxTransformers {
    /**
     * transformerType is not read; each call composes a new RxBusTransformer(0).
     */
    public static b0_2 applyTransformer(RxBusKey transformerType, b0_2 src) {
        return src.compose(new RxBusTransformer(0));
    }
}
