/*
 * A focus indicator image view that sits over a camera preview in a FrameLayout. Its focusing,
 * success and fail image ids come from styled attributes or setters. showAt centers the view on a
 * point, shows the focusing image and plays the show animation. showSuccess or showFail then swaps
 * the image and posts a hide one second later on the handler.
 */
package com.valmelor.android.camera.view

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.valmelor.android.common.R
import com.valmelor.android.ad_api.StringDecoder

class FocusImageView : AppCompatImageView {

    private var focusingImageId = UNSET_ID

    private var focusSucceedImageId = UNSET_ID

    private var focusFailImageId = UNSET_ID

    private val showAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.focusview_show)

    private val handler = Handler()

    /**
     * This constructor starts hidden with all three ids unset, so showAt throws until every id is
     * set.
     */
    constructor(context: Context?) : super(context!!) {
        visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FocusImageView)
        focusingImageId =
            a.getResourceId(R.styleable.FocusImageView_focus_focusing_id, UNSET_ID)
        focusSucceedImageId =
            a.getResourceId(R.styleable.FocusImageView_focus_success_id, UNSET_ID)
        focusFailImageId = a.getResourceId(R.styleable.FocusImageView_focus_fail_id, UNSET_ID)
        a.recycle()

        // All three image attributes must be given in XML, or construction fails.
        if (focusingImageId == UNSET_ID || focusSucceedImageId == UNSET_ID || focusFailImageId == UNSET_ID) {
            throw RuntimeException(StringDecoder.decode("", ""))
        }
    }

    fun setFocusImg(id: Int) {
        focusingImageId = id
    }

    fun setFocusSucceedImg(id: Int) {
        focusSucceedImageId = id
    }

    fun showAt(point: Point) {
        if (focusingImageId == UNSET_ID || focusSucceedImageId == UNSET_ID || focusFailImageId == UNSET_ID) {
            throw RuntimeException(StringDecoder.decode("", ""))
        }
        // The cast requires a FrameLayout parent.
        val lp = layoutParams as FrameLayout.LayoutParams
        // Subtracting half the measured size centers the view on the point; for example, point
        // (300, 400) with a 100x80 view gives leftMargin 250 and topMargin 360.
        lp.topMargin = point.y - measuredHeight / 2
        lp.leftMargin = point.x - measuredWidth / 2
        // Reassigning layoutParams makes the new margins take effect.
        layoutParams = lp
        visibility = View.VISIBLE
        setImageResource(focusingImageId)
        startAnimation(showAnimation)
    }

    fun showFail() {
        setImageResource(focusFailImageId)
        // After 1000 ms the view is set to GONE.
        handler.postDelayed({ hideFocusView(this) }, 1000)
    }

    fun showSuccess() {
        setImageResource(focusSucceedImageId)
        handler.postDelayed({ hideFocusViewAgain(this) }, 1000)
    }

    companion object {
        private const val UNSET_ID = -1

        private fun hideFocusView(view: FocusImageView) {
            view.visibility = View.GONE
        }

        private fun hideFocusViewAgain(view: FocusImageView) {
            view.visibility = View.GONE
        }
    }
}
