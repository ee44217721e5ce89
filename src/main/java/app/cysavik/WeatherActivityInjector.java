package app.cysavik;

@m8.a_2(topLevelClass = HourDetailFragment.class)
@o8.e_2
@x7.e_2(z7.c_2.class)
public interface WeatherActivityInjector {
    /**
     * HiltBaseFragment casts its generated component to this type before injecting.
     */
    void injectHourDetailFragment(HourDetailFragment fragment);
}
