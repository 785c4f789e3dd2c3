/*
 * Runs one of several small deferred actions, chosen by kind, with first and second as untyped
 * arguments that each branch casts to the types it needs. Kinds 0 and 2 save a bitmap through an
 * editor activity, then post kind 1 or 3 to that activity's UI thread with the resulting path.
 * Those kinds open the share screen or report failure. The other kinds forward a typeface, finish
 * a scheduler job, register a back-press observer, or run a wrapped task for a RunGuard.
 */
package app.frames;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.Toast;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.lanvatix.kids.photo.frames.cartoon.EditImageActivity;
import com.lanvatix.kids.photo.frames.cartoon.PortraitFramesEditorActivity;
import com.lanvatix.kids.photo.frames.cartoon.ShareActivity;
import com.lanvatix.kids.photo.frames.cartoon.SharePortraitActivity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import executor.RunGuard;

public final class DeferredTask implements Runnable
{
  /**
   * Selects the branch in run: 0 to 6 are named cases and every other value runs the wrapped-task
   * branch. first and second must hold the types that branch casts to, or run throws
   * ClassCastException.
   */
  public final int kind;
  public final Object first;
  public final Object second;

  public DeferredTask(int kind, Object first, Object second)
  {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run()
  {

    switch (this.kind)
    {
      case 0:
      {
        Bitmap bitmap = (Bitmap) second;
        EditImageActivity activity = (EditImageActivity) first;
        // The path is null when saving fails; it is passed on unchanged, and kind 1 turns null
        // into the failure toast.
        String imagePath = activity.saveBitmapToPictures(bitmap);
        // Starting the share activity and showing toasts happen in kind 1, posted through
        // runOnUiThread rather than done here.
        activity.runOnUiThread(new DeferredTask(1, activity, imagePath));
        return;
      }
      case 1:
      {
        Context context = (EditImageActivity) first;
        String imagePath = (String) second;
        if (imagePath != null) {
          Intent intent = new Intent(context, ShareActivity.class);
          intent.putExtra("check", imagePath);
          context.startActivity(intent);
          Log.d("My_ImagePath", "Image Path1: ".concat(imagePath));
          Toast.makeText(context, "Image Saved", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show();
        }
        return;
      }
      case 2:
      {
        Bitmap bitmap = (Bitmap) second;
        PortraitFramesEditorActivity activity = (PortraitFramesEditorActivity) first;
        String imagePath = activity.saveBitmapToPictures(bitmap);
        activity.runOnUiThread(new DeferredTask(3, activity, imagePath));
        return;
      }
      case 3:
      {
        Context context = (PortraitFramesEditorActivity) first;
        String imagePath = (String) second;
        if (imagePath != null) {
          Intent intent = new Intent(context, SharePortraitActivity.class);
          intent.putExtra("check", imagePath);
          context.startActivity(intent);
          Log.d("My_ImagePath", "Image Path1: ".concat(imagePath));
          Toast.makeText(context, "Image Saved", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show();
        }
        return;
      }
      case 4:
        ((ResourcesCompat.FontCallback) first).onFontRetrieved((Typeface) second);
        return;
      case 5:
        ((JobInfoSchedulerService) first).jobFinished((JobParameters) second, false);
        return;
      case 6:
        androidx.activity.p_2._access$addObserverForBackInvoker((FragmentActivity) first,
            (OnBackPressedDispatcher) second);
        return;
      default:
      {
        Runnable runnable = (Runnable) second;
        RunGuard guard = (RunGuard) first;
        // The finally block makes scheduleNext run even when the wrapped task throws; the
        // exception still leaves run after that, so the guard moves on either way.
        try {
          runnable.run();
        } finally {
          guard.scheduleNext();
        }
        return;
      }
    }
  }
}
