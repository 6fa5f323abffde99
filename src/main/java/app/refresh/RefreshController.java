/*
 * Defines the operations a refresh controller exposes for placing, moving and enabling a header,
 * and for setting state and duration. Every method except createAnimator, getHeader and getFooter
 * returns the controller, so calls can be chained. States use the SmartRefreshLayout RefreshState
 * type.
 */
package app.refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshController {
    RefreshController setHeader(@NonNull DimensionUtil layout, int w);
    /**
     * Returns an animator rather than the controller, so this call ends a chain.
     */
    ValueAnimator createAnimator(int w);
    @NonNull RefreshLayout getHeader();
    RefreshController moveHeader(int y, float d, float e);
    @NonNull RefreshFooter getFooter();
    RefreshController setHeaderNoMoreData(@NonNull DimensionUtil h, boolean n);
    RefreshController setState(@NonNull RefreshState state);
    RefreshController resetState();
    RefreshController setEnableRefresh(boolean e);
    RefreshController setHeaderEnabled(@NonNull DimensionUtil h, boolean e);
    RefreshController attachHeader(@NonNull DimensionUtil h);
    RefreshController setDuration(int d, boolean f);
}
