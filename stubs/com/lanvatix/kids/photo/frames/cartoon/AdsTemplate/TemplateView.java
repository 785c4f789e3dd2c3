// Stand-in for Google's native-ads TemplateView (part of the Google Mobile Ads stand-in): a plain FrameLayout that keeps the styles and ad it is given.
package com.lanvatix.kids.photo.frames.cartoon.AdsTemplate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.nativeads.NativeAdStyles;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private NativeAdStyles styles;
    private NativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStyles(NativeAdStyles styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
