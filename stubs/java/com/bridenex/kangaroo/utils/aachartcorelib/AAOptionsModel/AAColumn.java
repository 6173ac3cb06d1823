// Stand-in for the AAChartCore chart library (not served by any registry; a WebView renderer):
// the options of column series.
package com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel;

public class AAColumn {
    public Object[] data;
    public AADataLabels dataLabels;
}
