/*
 * Turns a list tap into a callback, keyed by sourceTypeId and carrying the position fixed when the
 * listener was created. Ids 0 and 1 expect a FrameAdapter and call onPortraitClick or
 * onFramesClick on its listener. Id 2 and any other id expect a PhotoAdapter whose source is an
 * AlbumFragmentLauncher, and call loadFragment with the position.
 */
package app.frames;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PositionClickListener implements View.OnClickListener {

    public final int position;
    public final RecyclerView.Adapter source;

    /**
     * Must match the adapter type. Ids 0 and 1 cast source to FrameAdapter, others cast it to
     * PhotoAdapter, and a mismatch throws ClassCastException.
     */
    public final int sourceTypeId;

    public PositionClickListener(RecyclerView.Adapter source, int position, int sourceTypeId) {
        this.sourceTypeId = sourceTypeId;
        this.source = source;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        switch (sourceTypeId) {
            case 0:
                FrameAdapter portraitAdapter = (FrameAdapter) source;
                if (portraitAdapter.listener != null) {
                    Log.d("DEBUG", "Portrait Frame Clicked! Position: " + this.position);
                }
                PortraitClickListener portraitListener = (PortraitClickListener) portraitAdapter.listener;
                portraitListener.onPortraitClick(this.position);
                break;
            case 1:
                FrameAdapter framesAdapter = (FrameAdapter) source;

                if (framesAdapter.listener != null) {
                    Log.d("DEBUG", "onFramesClick triggered for position: " + this.position);
                }

                FramesClickListener framesListener = (FramesClickListener) framesAdapter.listener;
                framesListener.onFramesClick(this.position);
                break;
            case 2:
                PhotoAdapter albumAdapter = (PhotoAdapter) source;
                AlbumFragmentLauncher albumLauncher = (AlbumFragmentLauncher) albumAdapter.source;
                albumLauncher.loadFragment(position);
                break;
            default:
                PhotoAdapter photoAdapter = (PhotoAdapter) source;
                AlbumFragmentLauncher photoLauncher = (AlbumFragmentLauncher) photoAdapter.source;
                photoLauncher.loadFragment(position);
                break;
        }
    }
}
