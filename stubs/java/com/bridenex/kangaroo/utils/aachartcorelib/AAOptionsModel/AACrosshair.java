// Stand-in for the AAChartCore chart library (not served by any registry; a WebView renderer):
// the line drawn across the chart at the pointed value.
package com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel;

public class AACrosshair {
    public Float width;
    public String dashStyle;

    public AACrosshair width(Float width) {
        this.width = width;
        return this;
    }

    public AACrosshair dashStyle(String dashStyle) {
        this.dashStyle = dashStyle;
        return this;
    }
}
