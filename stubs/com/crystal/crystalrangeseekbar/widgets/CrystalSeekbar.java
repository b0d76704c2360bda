/*
 * Stand-in for CrystalRangeSeekbar's CrystalSeekbar (no registry serves that library): a platform SeekBar
 * over whole values from the min to the max value; setMinValue/setMaxValue/setMinStartValue take effect on
 * apply(), and every change of value (by the user or by apply) goes to the OnSeekbarChangeListener.
 */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;

public class CrystalSeekbar extends SeekBar {

    private int minValue;
    private int maxValue = 100;
    private int startValue;
    private OnSeekbarChangeListener listener;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.valueChanged(minValue + progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public CrystalSeekbar setMinValue(float value) {
        minValue = Math.round(value);
        return this;
    }

    public CrystalSeekbar setMaxValue(float value) {
        maxValue = Math.round(value);
        return this;
    }

    public CrystalSeekbar setMinStartValue(float value) {
        startValue = Math.round(value);
        return this;
    }

    public void apply() {
        setMax(Math.max(0, maxValue - minValue));
        setProgress(Math.min(Math.max(startValue, minValue), maxValue) - minValue);
    }

    public void setOnSeekbarChangeListener(OnSeekbarChangeListener listener) {
        this.listener = listener;
    }
}
