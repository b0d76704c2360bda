/*
 * Tuning values delivered by the SDK settings endpoint, bound by Jackson with unknown properties
 * ignored. All fields are primitives, so a setting missing from the JSON reads as 0 or 0.0.
 */
package io.belsatra.sdk.android.bas.api.v2_0.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties( ignoreUnknown = true )
public class SDKSettingsResponse extends BecoApiResponse {

    public double bmEmptyTimeWin;
    public int bmHardThresh;
    public int bmHighThresh;
    public double bmHyster;
    public int bmPlaceWin;
    public int lmBgFastFoundThresh;
    public int btRssiPenalty;
    public double btPeakToSide;

    public double getBmEmptyTimeWin() {
        return bmEmptyTimeWin;
    }

    public int getBmHardThresh() {
        return bmHardThresh;
    }

    public int getBmHighThresh() {
        return bmHighThresh;
    }

    public double getBmHyster() {
        return bmHyster;
    }

    public int getBmPlaceWin() {
        return bmPlaceWin;
    }

    public double getBtPeakToSide() {
        return btPeakToSide;
    }

    public int getBtRssiPenalty() {
        return btRssiPenalty;
    }

    public int getLmBgFastFoundThresh() {
        return lmBgFastFoundThresh;
    }

    public void setBmEmptyTimeWin(double bmEmptyTimeWin) {
        this.bmEmptyTimeWin = bmEmptyTimeWin;
    }

    public void setBmHardThresh(int bmHardThresh) {
        this.bmHardThresh = bmHardThresh;
    }

    public void setBmHighThresh(int bmHighThresh) {
        this.bmHighThresh = bmHighThresh;
    }

    public void setBmHyster(double bmHyster) {
        this.bmHyster = bmHyster;
    }

    public void setBmPlaceWin(int bmPlaceWin) {
        this.bmPlaceWin = bmPlaceWin;
    }

    public void setBtPeakToSide(double btPeakToSide) {
        this.btPeakToSide = btPeakToSide;
    }

    public void setBtRssiPenalty(int btRssiPenalty) {
        this.btRssiPenalty = btRssiPenalty;
    }

    public void setLmBgFastFoundThresh(int lmBgFastFoundThresh) {
        this.lmBgFastFoundThresh = lmBgFastFoundThresh;
    }

    @Override
    public String toString() {
        // Short labels stand for the fields: HiT is bmHighThresh, HT is bmHardThresh, Hy is
        // bmHyster, ETW is bmEmptyTimeWin, PW is bmPlaceWin, FFT is lmBgFastFoundThresh, RP is
        // btRssiPenalty, and PTS is btPeakToSide.
        return "SDK Settings: HiT: " + bmHighThresh +
                " HT: " + bmHardThresh + " Hy: " + bmHyster +
                " ETW: " + bmEmptyTimeWin + " PW: " + bmPlaceWin +
                " FFT: " + lmBgFastFoundThresh + " RP: " + btRssiPenalty +
                " PTS: " + btPeakToSide;
    }
}
