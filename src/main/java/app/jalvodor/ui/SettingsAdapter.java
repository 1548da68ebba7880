/*
 * Drives a RecyclerView of exactly three fixed rows whose position doubles as view type: 0 is the
 * button grid, 1 the presets, 2 the slider row. All setup happens when a holder is created, since
 * onBindViewHolder does nothing. The four listener setters only store references that SliderHolder
 * reads in its constructor. They must therefore run before the RecyclerView creates the slider
 * row, and later calls never reach a holder that already exists.
 */
package app.jalvodor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SettingsAdapter extends RecyclerView.Adapter {


    @Override
    public int getItemCount() {
        // The count is fixed; no data list backs these rows.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position outside 0 to 2 falls through to type 0; with the count fixed at 3, that
        // case does not arise.
        int viewType = 0;
        switch (position) {
            case 0:
                viewType = 0;
                break;
            case 1:
                viewType = 1;
                break;
            case 2:
                viewType = 2;
                break;
        }
        return viewType;
    }

    /**
     * Nothing is rebound, so a recycled holder keeps whatever state and listeners it was created
     * with.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // --- 动态创建 ViewHolder 的方法 ---
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Only types 0, 1 and 2 produce a holder; any other type leaves it null, and
        // getItemViewType never returns one.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View btnLayoutView = LayoutInflater.from(parent.getContext()).inflate( LayoutIds.buttonGridLayout , parent, false);
                holder = new ButtonGridHolder(btnLayoutView);
                break;
            case 1:
                View presetsLayoutView = LayoutInflater.from(parent.getContext()).inflate( LayoutIds.presetLayout , parent, false);
                holder = new PresetHolder(presetsLayoutView);
                break;
            case 2:
                View sliderLayoutView = LayoutInflater.from(parent.getContext()).inflate( LayoutIds.sliderLayout , parent, false);
                holder = new SliderHolder(sliderLayoutView);
                break;
        }
        return holder;
    }

    // --- 监听器设置方法 ---
    public void setSpeedListener(SeekBar.OnSeekBarChangeListener listener) {
        this.speedListener = listener;
    }

    public void setSwitchListener(CompoundButton.OnCheckedChangeListener listener) {
        this.switchListener = listener;
    }

    public void setBrightnessListener(SeekBar.OnSeekBarChangeListener listener) {
        this.brightnessListener = listener;
    }

    public void setColorListener(SeekBar.OnSeekBarChangeListener listener) {
        this.colorListener = listener;
    }

    // --- 私有监听器变量 ---
    private SeekBar.OnSeekBarChangeListener speedListener;
    /**
     * Each field stays null until its setter runs; a null listener handed to the view in
     * SliderHolder just means no callbacks.
     */
    private CompoundButton.OnCheckedChangeListener switchListener;
    private SeekBar.OnSeekBarChangeListener brightnessListener;
    private SeekBar.OnSeekBarChangeListener colorListener;
    // --- ViewHolder 类 ---
    class ButtonGridHolder extends RecyclerView.ViewHolder {
        /**
         * button1 to button6 come from ViewIds.gridButton1 to gridButton6; no listener is attached
         * to them in this class.
         */
        public Button button1, button2, button3, button4, button5, button6;

        public ButtonGridHolder(View itemView) {
            super(itemView);
            button1 = itemView.findViewById( ViewIds.gridButton1 );
            button2 = itemView.findViewById( ViewIds.gridButton2 );
            button3 = itemView.findViewById( ViewIds.gridButton3 );
            button4 = itemView.findViewById( ViewIds.gridButton4 );
            button5 = itemView.findViewById( ViewIds.gridButton5 );
            button6 = itemView.findViewById( ViewIds.gridButton6 );
        }
    }

    class PresetHolder extends RecyclerView.ViewHolder {
        /**
         * Same shape as ButtonGridHolder, but looked up with ViewIds.presetButton1 to
         * presetButton6, again with no listeners attached here.
         */
        public Button button1, button2, button3, button4, button5, button6;

        public PresetHolder(View itemView) {
            super(itemView);
            button1 = itemView.findViewById( ViewIds.presetButton1 );
            button2 = itemView.findViewById( ViewIds.presetButton2 );
            button3 = itemView.findViewById( ViewIds.presetButton3 );
            button4 = itemView.findViewById( ViewIds.presetButton4 );
            button5 = itemView.findViewById( ViewIds.presetButton5 );
            button6 = itemView.findViewById( ViewIds.presetButton6 );
        }
    }

    /**
     * As an inner class, its constructor reads the adapter's listener fields as they stand at
     * creation time.
     */
    class SliderHolder extends RecyclerView.ViewHolder {
        public Button button;
        public SeekBar speedSeekBar;
        public SwitchCompat switchView;
        public SeekBar brightnessSeekBar;
        public SeekBar colorSeekBar;

        public SliderHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById( ViewIds.sliderButton );
            // findViewById returns null for an ID missing from sliderLayout, and each SeekBar and
            // the switch are used at once, so the layout must contain all four of their IDs.
            speedSeekBar = itemView.findViewById( ViewIds.speedSeekBar );
            speedSeekBar.setOnSeekBarChangeListener( speedListener );
            switchView = itemView.findViewById( ViewIds.switchView );
            switchView.setOnCheckedChangeListener( switchListener );
            brightnessSeekBar = itemView.findViewById( ViewIds.brightnessSeekBar );
            brightnessSeekBar.setOnSeekBarChangeListener( brightnessListener );
            colorSeekBar = itemView.findViewById( ViewIds.colorSeekBar );
            colorSeekBar.setOnSeekBarChangeListener( colorListener );
        }
    }
}
