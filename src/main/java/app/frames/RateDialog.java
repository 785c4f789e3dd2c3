/*
 * Shows a full-screen, untitled dialog with four tappable areas: rate, more apps, share and close.
 * Each area gets a RateDialogClickListener with actions 0 to 3 in that order. The constructor does
 * not set starter, so the caller must assign it before the rate, more-apps or share action runs,
 * because those actions start activities through it.
 */
package app.frames;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lanvatix.kids.photo.frames.cartoon.Main_Start;
import com.lanvatix.kids.photo.frames.cartoon.R;

public final class RateDialog
        extends Dialog {
    public RelativeLayout closeLayout;
    /**
     * The activity used to start store and share intents and to read the package name.
     */
    public Main_Start starter;
    public RelativeLayout rateLayout;
    public RelativeLayout moreAppsLayout;
    public RelativeLayout shareLayout;

    public RateDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A transparent window background, so only the layout's own drawing shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The fullscreen flag hides the status bar while the dialog is up.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must come before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_rate);
        this.rateLayout = this.findViewById(R.id.rate_now);
        this.moreAppsLayout = this.findViewById(R.id.rate_more_apps);
        this.shareLayout = this.findViewById(R.id.rate_share);
        this.closeLayout = this.findViewById(R.id.rate_close);
        this.rateLayout.setOnClickListener(new RateDialogClickListener(this, 0));
        this.moreAppsLayout.setOnClickListener(new RateDialogClickListener(this, 1));
        this.shareLayout.setOnClickListener(new RateDialogClickListener(this, 2));
        this.closeLayout.setOnClickListener(new RateDialogClickListener(this, 3));
    }
}
