package app.callbacks;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.lanvatix.kids.photo.frames.cartoon.Splash;
import com.lanvatix.kids.photo.frames.cartoon.photoeditor.PhotoEditorView;

import app.frames.SplashFallbackTask;
import app.nativeads.OnShowAdCompleteListener;
import photofilter.OnImageChangedListener;

/**
 * One callback object for several callers; kind picks the job and the type target must have.
 * Kind 2 only carries a BrushSettingsFragment (read back by ActionClickListener case 0), 3 ends the
 * splash's app-open ad turn, 4 receives the remote-config fetch, 15 passes a new source image of a
 * PhotoEditorView to its filter layer, 20 receives the in-app update info on Main_Start.
 */
public final class SharedCallback implements OnShowAdCompleteListener, OnCompleteListener, OnSuccessListener, OnImageChangedListener {
    public final int kind;
    public final Object target;

    public SharedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.nativeads.OnShowAdCompleteListener
    public final void onShowAdComplete() {
        // Kind 3: the app-open ad is over (or there was none), so the splash shows its start view.
        Splash splash = (Splash) ((SplashFallbackTask) this.target).task.target;
        splash.loadingView.setVisibility(View.GONE);
        splash.startView.setVisibility(View.VISIBLE);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Kind 4: the result of fetchAndActivate after a real-time update.
        if (task.isSuccessful()) {
            Log.d("RemoteConfig", "Config params updated: " + task.getResult());
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        // Kind 20: update info for Main_Start.
        Log.d("InAppUpdate", "Update info: " + result);
    }

    @Override // photofilter.OnImageChangedListener
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Kind 15: a new source image starts unfiltered in the filter layer.
        ((PhotoEditorView) this.target).filterGLView.setSourceBitmap(bitmap);
    }
}
