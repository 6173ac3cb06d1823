// Stand-in for the AAChartCore chart library (not served by any registry; a WebView renderer):
// the box shown for the pointed value.
package com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel;

public class AATooltip {
    public Boolean enabled;
    public String backgroundColor;
    public Boolean useHTML;
    /** A JavaScript function giving the box's text. */
    public String formatter;
    public Integer valueDecimals;
    public AAStyle style;

    public AATooltip backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AATooltip useHTML(Boolean useHTML) {
        this.useHTML = useHTML;
        return this;
    }

    public AATooltip formatter(String formatter) {
        this.formatter = formatter;
        return this;
    }

    public AATooltip valueDecimals(Integer valueDecimals) {
        this.valueDecimals = valueDecimals;
        return this;
    }

    public AATooltip style(AAStyle style) {
        this.style = style;
        return this;
    }
}
