/*
 * Renders a native ad from the ad SDK into one reusable inflated layout. createView inflates the
 * layout once, records the ad source index as the style and detaches the view from any old parent.
 * renderAdView then resets every slot and fills it either in express mode, where only the media
 * view is shown, or in normal mode with icon, image or media, title, description, call-to-action
 * and source text. Views meant to take clicks go into clickableViews, or into altViews for styles
 * 8 and 22, and callers read both lists afterwards.
 */
package com.valmelor.android.ad_api;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAdRender implements ATNativeAdRenderer<CustomNativeAd> {
    Context context;
    /**
     * Cleared at the start of every render, so views from a previous ad never remain.
     */
    List<View> clickableViews = new ArrayList<>();
    /**
     * Replaced by a new list on each render, so a list fetched earlier through getAltViews keeps
     * the old views.
     */
    List<View> altViews = new ArrayList<>();
    /**
     * Ad source index from the last createView call; renderAdView reads it to pick the list for
     * the call-to-action view.
     */
    int style;
    boolean expressMode;
    /**
     * Optional. When set, it is passed to the SDK as the close view, hidden in express mode and
     * shown otherwise.
     */
    View closeView;
    /**
     * Cached layout returned by every createView call.
     */
    View adView;



    public NativeAdRender(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context, int adsourceIndex) {
        if (adView == null) {
            adView = LayoutInflater.from(context).inflate(R.layout.layout_native_ad_item, null);
        }
        style = adsourceIndex;
        // Detaching lets the same view join a new container, since adding a view that still has a
        // parent throws IllegalStateException.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        return adView;
    }

    public List<View> getAltViews() {
        return altViews;
    }

    public void setExpressMode(boolean expressMode) {
        this.expressMode = expressMode;
    }

    public List<View> getClickableViews() {
        return clickableViews;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd myNativeAd) {
        List<View> customViewList = new ArrayList<>();
        clickableViews.clear();
        TextView titleView = view.findViewById(R.id.native_ad_title);
        TextView textView = view.findViewById(R.id.native_ad_desc);
        TextView ctaView = view.findViewById(R.id.native_ad_install_btn);
        TextView privacyView = view.findViewById(R.id.native_ad_from);
        FrameLayout contentImageView = view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout imageView = view.findViewById(R.id.native_ad_image);
        ATNativeImageView nativeIconView = view.findViewById(R.id.native_ad_logo);
        View brandView = view.findViewById(R.id.native_ad_version_area);


        // Only the call-to-action view is given to the SDK as a custom view.
        customViewList.add(ctaView);


        myNativeAd.setExtraInfo(new CustomNativeAd.ExtraInfo.Builder().setCloseView(closeView).setCustomViewList(customViewList).build());

        altViews = new ArrayList<>();

        // Example: style 8 puts ctaView in altViews, while style 3 puts it in clickableViews.
        if (style == 8 || style == 22) {
            altViews.add(ctaView);
        } else {
            clickableViews.add(ctaView);
        }


        // Clearing texts, containers and the icon first keeps a previous ad's content from showing
        // when the view is reused.
        titleView.setText("");
        textView.setText("");
        ctaView.setText("");
        privacyView.setText("");
        titleView.setText("");
        contentImageView.removeAllViews();
        imageView.removeAllViews();
        nativeIconView.setImageDrawable(null);


        // Fetched before the branch because both paths use it; it may be null.
        View mediaView = myNativeAd.getAdMediaView(contentImageView, contentImageView.getWidth());
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(StringDecoder.decode(myNativeAd.getNativeAdInteractionType() == 1 ? "" : "", ""));

        if (myNativeAd.isNativeExpress()) {
            titleView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            ctaView.setVisibility(View.GONE);
            nativeIconView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);

            if (closeView != null) {
                closeView.setVisibility(View.GONE);
            }
            // The media view may still sit in an earlier container and must be detached before
            // addView.
            if (mediaView != null && mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            brandView.setVisibility(View.GONE);

            if (mediaView != null) {
                contentImageView.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            return;
        }

        titleView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        ctaView.setVisibility(View.VISIBLE);
        nativeIconView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        brandView.setVisibility(View.VISIBLE);
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
        }

        View icon = myNativeAd.getAdIconView();
        ATNativeImageView iconView = new ATNativeImageView(context);
        // With no SDK icon view, an image view loads the icon URL and becomes clickable. An SDK
        // icon view is added as it is and is not put in the list.
        if (icon == null) {
            imageView.addView(iconView);
            iconView.setImage(myNativeAd.getIconImageUrl());

            clickableViews.add(iconView);
        } else {
            imageView.addView(icon);
        }

        if (!TextUtils.isEmpty(myNativeAd.getAdChoiceIconUrl())) {
            nativeIconView.setImage(myNativeAd.getAdChoiceIconUrl());
        }


        if (mediaView != null) {

            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }

            contentImageView.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ATNativeImageView mainImageView = new ATNativeImageView(context);
            mainImageView.setImage(myNativeAd.getMainImageUrl());
            FrameLayout.LayoutParams mainImageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mainImageView.setLayoutParams(mainImageParams);
            contentImageView.addView(mainImageView, mainImageParams);

            clickableViews.add(mainImageView);
        }


        titleView.setText(myNativeAd.getTitle());
        textView.setText(myNativeAd.getDescriptionText());
        if (!TextUtils.isEmpty((myNativeAd.getCallToActionText()))) {
            ctaView.setVisibility(View.VISIBLE);
            ctaView.setText(myNativeAd.getCallToActionText());
        } else {
            ctaView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(myNativeAd.getAdFrom())) {
            privacyView.setText(myNativeAd.getAdFrom() != null ? myNativeAd.getAdFrom() : "");
            privacyView.setVisibility(View.VISIBLE);
        } else {
            privacyView.setVisibility(View.GONE);
        }


        // Title and description are clickable only in normal mode, because the express path
        // returns earlier.
        clickableViews.add(titleView);
        clickableViews.add(textView);

    }

    public void setCloseView(ImageView closeView) {
        this.closeView = closeView;
    }
}
