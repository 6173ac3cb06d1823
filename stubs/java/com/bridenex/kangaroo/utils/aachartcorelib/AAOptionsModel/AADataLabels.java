// Stand-in for the AAChartCore chart library (not served by any registry; a WebView renderer):
// the labels drawn on the data points.
package com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel;

public class AADataLabels {
    public Boolean enabled;
    public AAStyle style;
    public Float rotation;
    public Float y;
    /** The label text, "{point.y}" standing for the value. */
    public String format;

    public AADataLabels enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AADataLabels style(AAStyle style) {
        this.style = style;
        return this;
    }

    public AADataLabels rotation(Float rotation) {
        this.rotation = rotation;
        return this;
    }

    public AADataLabels y(Float y) {
        this.y = y;
        return this;
    }
}
