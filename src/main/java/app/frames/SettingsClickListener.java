package app.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanvatix.kids.photo.frames.cartoon.R;
import com.lanvatix.kids.photo.frames.cartoon.SettingsActivity;

/**
 * Settings actions by sourceTypeId: 0 is back, 1 rate, 2 share, 3 publisher search, and any other
 * id opens the privacy policy.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int sourceTypeId;
    public final SettingsActivity source;

    public SettingsClickListener(SettingsActivity source, int sourceTypeId) {
        this.sourceTypeId = sourceTypeId;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        switch (sourceTypeId) {
            case 0:
                source.onBackPressed();
                break;
            case 1:
                // The store link is built from the running package name, so it follows any change
                // of application id.
                source.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + source.getPackageName())));
                break;
            case 2:

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBodyText = "Create and Decorate Kids Photos with Beautiful Frames and Effects." + "\n" + "http://play.google.com/store/apps/details?id=" + source.getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                // The chooser asks for a target each time instead of using a remembered default.
                source.startActivity(Intent.createChooser(intent, "Share App Via"));

                break;
            case 3:
                Uri uri = Uri.parse("market://search?q=pub:Example+Studio");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                source.startActivity(goToMarket);
                break;

            default:
                String privacyPolicyUrl = source.getString(R.string.privacyPolicyUrl);

                Intent policyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl));
                // If the policy link cannot be opened, e.g. with no browser, the error is only
                // logged.
                try {
                    source.startActivity(policyIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
