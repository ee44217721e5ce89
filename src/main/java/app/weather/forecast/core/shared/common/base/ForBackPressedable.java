package app.weather.forecast.core.shared.common.base;

/**
 * A screen that may consume the back key before its activity does.
 */
public interface ForBackPressedable {
    /**
     * @return true when the back press was handled here.
     */
    boolean onBackPressed();
}
