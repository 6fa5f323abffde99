package app.refresh;

import androidx.annotation.NonNull;

/**
 * Single-method predicate that accepts or rejects a RefreshLayout.
 */
public interface RefreshFilter {
    boolean test(@NonNull RefreshLayout layout);
}
