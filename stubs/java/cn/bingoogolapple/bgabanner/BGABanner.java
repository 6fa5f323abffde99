/*
 * Unlike the library's BGABanner, which is a RelativeLayout holding its own pager and indicator
 * dots and plays its pages automatically by default, this stub is the ViewPager itself and neither
 * autoplays nor draws indicator dots.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for BGABanner (cn.bingoogolapple:bga-banner, not served on Maven Central), with the members
 * the app calls: a pager of the views given to setData, which the user may swipe when allowed, and which
 * reports a tap on a page to the Delegate with the page's position.
 */
public class BGABanner extends ViewPager {

    public interface Delegate {
        void onBannerItemClick(BGABanner banner, View itemView, Object model, int position);
    }

    private final List<View> views = new ArrayList<>();
    private Delegate delegate;
    private boolean allowUserScrollable = true;

    public BGABanner(Context context) {
        super(context);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<View> views) {
        this.views.clear();
        this.views.addAll(views);
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onBannerItemClick(this, v, null, position);
                }
            });
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return BGABanner.this.views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = BGABanner.this.views.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setAllowUserScrollable(boolean allowUserScrollable) {
        this.allowUserScrollable = allowUserScrollable;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return allowUserScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return allowUserScrollable && super.onTouchEvent(ev);
    }
}
