package aqi;

@o8.e_2
@x7.e_2(z7.c_2.class)
@m8.a_2(
        topLevelClass = AqiMoreFragment2.class
)
public interface DetailFragmentInjector {
    /**
     * HiltDetailFragment casts its component to this type to inject AqiMoreFragment2.
     */
    void injectDetailFragment(AqiMoreFragment2 fragment);
}
