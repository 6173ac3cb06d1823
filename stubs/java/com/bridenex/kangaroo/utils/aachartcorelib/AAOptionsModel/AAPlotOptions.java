// Stand-in for the AAChartCore chart library (not served by any registry; a WebView renderer):
// the options of the series by chart type (column, line) and of all series.
package com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel;

import java.util.Map;

public class AAPlotOptions {
    public AAColumn column;
    public Map<String, Object> line;
    public Map<String, Object> series;
}
