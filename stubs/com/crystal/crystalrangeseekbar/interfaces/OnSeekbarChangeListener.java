/*
 * Stand-in for CrystalRangeSeekbar's OnSeekbarChangeListener (no registry serves that library): told the
 * seek bar's value whenever it changes.
 */
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnSeekbarChangeListener {

    void valueChanged(Number value);
}
