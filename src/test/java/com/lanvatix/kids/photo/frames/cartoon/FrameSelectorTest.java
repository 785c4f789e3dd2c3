/*
 * Drives the frame picker under Robolectric: open builds the activity, optionally with no active
 * network so it behaves offline, then the tests click tabs, list rows and icons and check the
 * intent each click starts. assertOpens takes the next started intent off the activity shadow's
 * record, so it must follow the click that started that intent, and a taken intent cannot be read
 * again. The main looper is idled after setup and after clicks that post work, because
 * Robolectric's paused looper leaves posted tasks unrun until then.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.LoadAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.nativeads.AdViewHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The frame picker, its two lists, and the interstitial hop. */
@RunWith(RobolectricTestRunner.class)
public class FrameSelectorTest {

    /** Opened as Main_Start opens it: no extras. */
    private static Frame_Selector open(boolean online) {
        // Online tests leave the shadow's default network in place; offline ones clear it first,
        // before the activity is built and reads it.
        if (!online) {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network info makes the connectivity check read as offline.
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        // visible() attaches the window so the RecyclerViews lay out their rows, which the tests
        // later reach through getChildAt.
        Frame_Selector a = Robolectric.buildActivity(Frame_Selector.class,
                new Intent(RuntimeEnvironment.getApplication(), Frame_Selector.class)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Consumes the next started intent and checks its target and extras; a missing "pos" reads as
     * -1, and "result" must be the literal string "null", not a null reference.
     */
    private static void assertOpens(Activity from, Class<?> target, int pos) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertEquals(pos, next.getIntExtra("pos", -1));
        assertEquals("null", next.getStringExtra("result"));
    }

    @Test
    public void tabsSwapTheFramesListAndThePortraitGrid() {
        Frame_Selector a = open(true);
        RecyclerView grid = a.findViewById(R.id.gridRecycler);
        assertEquals(View.VISIBLE, a.framesScroll.getVisibility());
        assertEquals(View.GONE, a.portraitScroll.getVisibility());
        a.portraitTab.performClick();
        assertEquals(View.GONE, a.framesScroll.getVisibility());
        assertEquals(View.VISIBLE, a.portraitScroll.getVisibility());
        // The portrait grid has one item per portrait thumbnail and no ad rows.
        assertEquals(app.frames.FrameResources.portraitThumbIds.length, grid.getAdapter().getItemCount());
        a.framesTab.performClick();
        assertEquals(View.VISIBLE, a.framesScroll.getVisibility());
        assertEquals(View.GONE, a.portraitScroll.getVisibility());
    }

    /** 55 frames, an ad row after every 10: rows 10, 21, 32, 43, 54 are ads, and a tap passes the frame's own index. */
    @Test
    public void adRowsSitBetweenFramesAndTapsPassTheFrameIndex() {
        Frame_Selector a = open(false);
        RecyclerView list = a.findViewById(R.id.nativeRecycler);
        // 55 frames plus one ad row after every 10 frames gives 5 ad rows, 60 rows in all.
        assertEquals(60, list.getAdapter().getItemCount());
        for (int row = 0; row < 60; row++) {
            // Row r is an ad exactly when r % 11 == 10, so rows 10, 21, 32, 43 and 54 hold
            // AdViewHolders.
            assertEquals("row " + row, row % 11 == 10,
                    list.findViewHolderForAdapterPosition(row) instanceof AdViewHolder);
        }
        // Row 11 has one ad row before it, so its frame index is 11 - 1 = 10; offline, the tap
        // opens the source screen directly.
        list.getChildAt(11).performClick();
        assertOpens(a, Camera_Gallery_Selector.class, 10);
        // Row 59 has five ad rows before it, so it passes 59 - 5 = 54, the last frame.
        list.getChildAt(59).performClick();
        assertOpens(a, Camera_Gallery_Selector.class, 54);
        // No ad fills the row: its placeholder goes after 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AdViewHolder ad = (AdViewHolder) list.findViewHolderForAdapterPosition(10);
        // The placeholder shimmer is gone once the 3 s wait passes without an ad.
        assertEquals(View.GONE, ad.shimmerLayout.getVisibility());
    }

    @Test
    public void offlinePortraitTapOpensThePortraitSourceDirectly() {
        Frame_Selector a = open(false);
        a.portraitTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = a.findViewById(R.id.gridRecycler);
        // The grid has no ad rows, so child 5 passes position 5 unchanged.
        grid.getChildAt(5).performClick();
        assertOpens(a, CameraGalleryPortraitActivity.class, 5);
    }

    @Test
    public void onlineFrameTapHopsThroughLoadAdsActivity() {
        // Online, the tap goes through LoadAdsActivity instead of opening the source screen
        // directly.
        Frame_Selector a = open(true);
        ((RecyclerView) a.findViewById(R.id.nativeRecycler)).getChildAt(3).performClick();
        Intent hop = shadowOf(a).getNextStartedActivity();
        assertEquals(LoadAdsActivity.class.getName(), hop.getComponent().getClassName());
        // The hop carries the destination class name and the "check" key, which it passes on when
        // it moves to the next screen.
        assertEquals(Camera_Gallery_Selector.class.getName(), hop.getStringExtra("nextclassname"));
        assertEquals("KeyOne", hop.getStringExtra("check"));
        // The stand-in fills no interstitial, so the hop goes straight on with the extras.
        LoadAdsActivity load = Robolectric.buildActivity(LoadAdsActivity.class, hop).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent in place so assertOpens can still take it; next is kept to read
        // "check" afterwards.
        Intent next = shadowOf(load).peekNextStartedActivity();
        assertOpens(load, Camera_Gallery_Selector.class, 3);
        assertEquals("KeyOne", next.getStringExtra("check"));
        assertTrue(load.isFinishing());
    }

    @Test
    public void shareAppAndBack() {
        Frame_Selector a = open(true);
        a.findViewById(R.id.closeImage).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + a.getPackageName()));
        // The back icon returns to Main_Start and finishes the picker.
        a.findViewById(R.id.hagIcon).performClick();
        assertEquals(Main_Start.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
