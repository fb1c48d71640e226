// Stand-in for MPAndroidChart's RadarEntry (com.github.mikephil.charting), written from this app's
// calls: one value of a radar chart; its place around the centre is its index in the data set.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
