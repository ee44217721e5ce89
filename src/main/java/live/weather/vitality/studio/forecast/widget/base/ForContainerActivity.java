package live.weather.vitality.studio.forecast.widget.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.ContainerBinding;
import app.weather.forecast.core.shared.common.base.ForBackPressedable;
import live.weather.vitality.studio.forecast.widget.R;

/**
 * An activity that shows one fragment in its R.id.container frame and hands it the back key.
 */
public abstract class ForContainerActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ContainerBinding.inflate(getLayoutInflater()).getRoot());
    }

    /**
     * The fragment in the container gets the back key first.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof ForBackPressedable && ((ForBackPressedable) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }
}
