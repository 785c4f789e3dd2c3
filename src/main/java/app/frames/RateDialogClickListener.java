package app.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Action 0 opens this package's store page, 1 a publisher search, 2 a share chooser, and any other
 * value only dismisses.
 */
public final class RateDialogClickListener
        implements View.OnClickListener {
    public final int action;
    public final RateDialog dialog;

    public RateDialogClickListener(RateDialog rateDialog, int n) {
        this.action = n;
        this.dialog = rateDialog;
    }

    /**
     * starter must be set before actions 0 to 2 run, since they use it to start activities.
     */
    @Override
    public final void onClick(View view) {
        int n = this.action;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    this.dialog.dismiss();
                    return;
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                RateDialog rateDialog = this.dialog;
                intent.putExtra("android.intent.extra.TEXT", "Create and Decorate your Photos with Birthday Photo Frames and Effects.\nhttp://play.google.com/store/apps/details?id=" + rateDialog.starter.getPackageName());
                rateDialog.starter.startActivity(Intent.createChooser(intent, "Share App Via"));
                return;
            }
            Uri uri = Uri.parse("market://search?q=pub:SampleDeveloper");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            RateDialog rateDialog = this.dialog;
            rateDialog.starter.startActivity(intent);
            rateDialog.dismiss();
            return;
        }
        RateDialog rateDialog = this.dialog;
        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + rateDialog.starter.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        rateDialog.starter.startActivity(intent);
        rateDialog.dismiss();
    }
}
