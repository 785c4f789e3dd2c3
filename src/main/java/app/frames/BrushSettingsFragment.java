/*
 * Shows a brush bottom sheet. onCreateView inflates the layout, and onViewCreated wires both bars
 * to this fragment and fills a horizontal row with twelve fixed swatch colors. onProgressChanged
 * then forwards bar values to listener. The host must assign listener itself. Swatch taps go
 * through SharedCallback instead of this class.
 */
package app.frames;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatix.kids.photo.frames.cartoon.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.nativeads.BaseActivity;
import app.callbacks.SharedCallback;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Brush bottom sheet with opacity and size bars and a horizontal color list. Bar values go to
 * listener, which must implement SeekValueListener.
 */
public class BrushSettingsFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Host that receives brush values. While it is null, bar moves are dropped. Once set, it is
     * cast to SeekValueListener on every change, so a host that does not implement that interface
     * throws ClassCastException.
     */
    public BaseActivity listener;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain color_list and both seek bar ids, because onViewCreated casts
        // and uses the found views without null checks.
        return inflater.inflate(R.layout.activity_edit, container, false);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar with the brightness id drives opacity and the one with the contrast id drives
        // size, and the raw progress is passed on unscaled. fromUser is not checked, so progress
        // set from code is forwarded too.
        if (seekBar.getId() == R.id.seekBarBackgroundBrightness) {
            if (listener != null) ((SeekValueListener) listener).setBrushOpacity(progress);
        } else if (seekBar.getId() == R.id.seekBarBackgroundContrast) {
            if (listener != null) ((SeekValueListener) listener).setBrushSize(progress);
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView colorList = (RecyclerView) view.findViewById(R.id.color_list);
        SeekBar opacitySeekBar = (SeekBar) view.findViewById(R.id.seekBarBackgroundBrightness);
        SeekBar sizeSeekBar = (SeekBar) view.findViewById(R.id.seekBarBackgroundContrast);

        // Both bars share this fragment as their listener, and onProgressChanged tells them apart
        // by view id.
        opacitySeekBar.setOnSeekBarChangeListener(this);
        sizeSeekBar.setOnSeekBarChangeListener(this);

        // The row is horizontal and not reversed. setHasFixedSize tells RecyclerView that its own
        // size does not depend on the adapter's contents.
        colorList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        colorList.setHasFixedSize(true);
        Context context = getActivity();

        // Each color resource is resolved to an ARGB int against the activity's context, in the
        // order shown in the row.
        ArrayList<Integer> swatchColors = new ArrayList<>();
        swatchColors.add(ContextCompat.getColor(context, R.color.color_green_600));
        swatchColors.add(ContextCompat.getColor(context, R.color.color_yellow_600));
        swatchColors.add(ContextCompat.getColor(context, R.color.color_deep_purple_A400));
        swatchColors.add(ContextCompat.getColor(context, R.color.color_gray_900));
        swatchColors.add(ContextCompat.getColor(context, R.color.color_red_A200));
        swatchColors.add(ContextCompat.getColor(context, R.color.color_gray_100));
        swatchColors.add(ContextCompat.getColor(context, R.color.color_brown_A400));
        swatchColors.add(ContextCompat.getColor(context, R.color.color_indigo_900));
        swatchColors.add(ContextCompat.getColor(context, R.color.color_yellow_700));
        swatchColors.add(ContextCompat.getColor(context, R.color.color_orange_700));
        swatchColors.add(ContextCompat.getColor(context, R.color.color_pink_900));
        swatchColors.add(ContextCompat.getColor(context, R.color.color_purple_700));

        // The adapter gets its inflater, items and listener through public fields, and all three
        // are assigned before setAdapter attaches it.
        FilterAdapter colorAdapter = new FilterAdapter();
        colorAdapter.inflater = LayoutInflater.from(context);
        colorAdapter.items = swatchColors;
        // SharedCallback with id 2 receives swatch taps for this fragment.
        colorAdapter.listener = new SharedCallback(this, 2);
        colorList.setAdapter(colorAdapter);
    }
}
