package app.lifecycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that is its own lifecycle owner, so it can observe LiveData. LifecycleAdapter moves it
 * through start, resume, pause and destroy as it is attached, shown and dropped.
 */
public class LifecycleViewHolder extends RecyclerView.ViewHolder implements LifecycleOwner {

    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private boolean itemVisible = true;

    public LifecycleViewHolder(@NonNull View itemView) {
        super(itemView);
        registry.setCurrentState(Lifecycle.State.CREATED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /** Called once the row is started. */
    public void onStart() {
    }

    public void start() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        onStart();
    }

    /** Whether the row is started (or resumed). */
    public boolean getStarted() {
        return registry.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public void resume() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public void pause() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public void stop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    /** Ends the lifecycle; observers bound to this row are removed. */
    public void destroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    /** Whether the page showing this row is visible to the user. */
    public void setVisible(boolean isVisible) {
    }

    /** Whether the row is attached to the list. */
    public void setEnabled(boolean enabled) {
    }

    public boolean isItemVisible() {
        return itemVisible;
    }

    /** Shows the row at its own height. */
    public void show() {
        itemVisible = true;
        itemView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(params);
        }
    }

    /** Hides the row so that it takes no space in the list. */
    public void hide() {
        itemVisible = false;
        itemView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            params.height = 0;
            itemView.setLayoutParams(params);
        }
    }
}
