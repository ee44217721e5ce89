/*
 * Composes the given Observable with a new RxBusTransformer(0) and returns the composed stream.
 */
package aqi;

import io.reactivex.Observable;

import rxbus.RxBusKey;
import rxbus.RxBusTransformer;

public final class RxTransformers {
    public static Observable applyTransformer(RxBusKey transformerType, Observable src) {
        return src.compose(new RxBusTransformer(0));
    }
}
