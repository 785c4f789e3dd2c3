/*
 * Handles the rate dialog's buttons by action. Action 0 opens this app's store page built from the
 * starter's package name, 1 opens a store search, 2 offers a share chooser with a store link, and
 * any other value just dismisses. The rate and more-apps actions dismiss the dialog after starting
 * their activity. Share leaves it open.
 */
package app.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class RateDialogClickListener
        implements View.OnClickListener {
    /**
     * Values: 0 is rate, 1 is more apps, 2 is share, and any other value is close.
     */
    public final int action;
    public final RateDialog dialog;

    public RateDialogClickListener(RateDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            if (this.action != 1) {
                if (this.action != 2) {
                    this.dialog.dismiss();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The link ends with the starter's package name, so it follows the installed app's
                // id.
                intent.putExtra(Intent.EXTRA_TEXT, "Create and Decorate your Photos with Birthday Photo Frames and Effects.\nhttp://play.google.com/store/apps/details?id=" + this.dialog.starter.getPackageName());
                this.dialog.starter.startActivity(Intent.createChooser(intent, "Share App Via"));
                return;
            }
            Uri uri = Uri.parse("market://search?q=pub:SampleDeveloper");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            this.dialog.starter.startActivity(intent);
            this.dialog.dismiss();
            return;
        }
        // The store page URL is built from the package name, just as in the share text.
        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.dialog.starter.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.dialog.starter.startActivity(intent);
        this.dialog.dismiss();
    }
}
