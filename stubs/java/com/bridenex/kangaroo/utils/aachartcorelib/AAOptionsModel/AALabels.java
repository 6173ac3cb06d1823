// Stand-in for the AAChartCore chart library (not served by any registry; a WebView renderer):
// an axis's labels.
package com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel;

public class AALabels {
    /** A JavaScript function giving each label's text. */
    public String formatter;
    public AAStyle style;
    public Boolean useHTML;
    public Float rotation;

    public AALabels formatter(String formatter) {
        this.formatter = formatter;
        return this;
    }

    public AALabels style(AAStyle style) {
        this.style = style;
        return this;
    }

    public AALabels useHTML(Boolean useHTML) {
        this.useHTML = useHTML;
        return this;
    }

    public AALabels rotation(Float rotation) {
        this.rotation = rotation;
        return this;
    }
}
