/*
 * A ViewPager that shows a run of overlapping pages. onMeasure sizes the pager to its tallest
 * child. It then sets a negative page margin so that each page starts pageOffset dp after the
 * previous one. Clipping is turned off so the overlapping pages stay visible.
 */
package com.lanvatix.kids.photo.frames.cartoon.addtextsticker;

import adapters.ImagePagerAdapter;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import util.DensityUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class CarouselPicker extends ViewPager {

    /**
     * One-entry attribute array passed to obtainStyledAttributes; index 0 is read as pageOffset in
     * dp, defaulting to 0.
     */
    public static final int[] ATTRS = {2130969230};

    public final Context context;
    public final int pageOffset;

    public CarouselPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        setClipChildren(false);
        setFadingEdgeLength(0);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, ATTRS, 0, 0);
        this.pageOffset = attributes.getInt(0, 0);
        attributes.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int maxHeight = 0;
        // the picker takes the height of its tallest child
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // An UNSPECIFIED height lets each child report its natural height; with no children
            // the pager gets an exact height of 0.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int measuredHeight = child.getMeasuredHeight();
            if (measuredHeight > maxHeight) {
                maxHeight = measuredHeight;
            }
        }
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY));
        // Width 1080 px and pageOffset 60 dp at density 3 give a margin of -1080 + 180 = -900, so
        // each next page starts 180 px after the previous one.
        setPageMargin(-getMeasuredWidth() + DensityUtils.dpToPx(this.context, this.pageOffset));
    }

    @Override
    public void setAdapter(PagerAdapter pagerAdapter) {
        super.setAdapter(pagerAdapter);
        // The adapter must be an ImagePagerAdapter or the cast throws; the page limit equals the
        // item count so every page stays instantiated.
        setOffscreenPageLimit(((ImagePagerAdapter) pagerAdapter).items.size());
    }
}
