// Stand-in for the AAChartCore chart library (not served by any registry; a WebView renderer):
// a text style of the chart options.
package com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel;

public class AAStyle {
    public String color;
    public Float fontSize;

    public AAStyle color(String color) {
        this.color = color;
        return this;
    }

    public AAStyle fontSize(Float fontSize) {
        this.fontSize = fontSize;
        return this;
    }
}
