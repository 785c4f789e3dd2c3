/*
 * Each instance holds one action number and the SettingsActivity it acts on, and onClick starts
 * the matching intent from that activity. The store link and the share text are built from the
 * running package name, so they follow whichever build is installed.
 */
package app.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanvatix.kids.photo.frames.cartoon.R;
import com.lanvatix.kids.photo.frames.cartoon.SettingsActivity;

/**
 * Settings actions by action number: 0 is back, 1 rate, 2 share, 3 publisher search, and any other
 * number opens the privacy policy.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // Opens the app's store page with ACTION_VIEW, passing the package name as the id
                // parameter.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                break;
            case 2:

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBodyText = "Create and Decorate Kids Photos with Beautiful Frames and Effects." + "\n" + "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                // The plain-text share goes through a chooser titled Share App Via, so the user
                // picks the target app.
                activity.startActivity(Intent.createChooser(intent, "Share App Via"));

                break;
            case 3:
                Uri uri = Uri.parse("market://search?q=pub:Example+Studio");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(goToMarket);
                break;

            default:
                // The policy address comes from a string resource. startActivity is wrapped
                // because a URL no installed app can handle throws ActivityNotFoundException,
                // which is only logged here.
                String privacyPolicyUrl = activity.getString(R.string.privacyPolicyUrl);

                Intent policyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl));
                try {
                    activity.startActivity(policyIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
