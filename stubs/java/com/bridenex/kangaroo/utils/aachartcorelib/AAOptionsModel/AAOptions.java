// Stand-in for the AAChartCore chart library (not served by any registry; a WebView renderer):
// the whole chart options, which the chart view writes as JSON into its page.
package com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel;

import java.util.Map;

public class AAOptions {
    public Map<String, Object> chart;
    public Map<String, Object> title;
    public Map<String, Object> subtitle;
    public Map<String, Object> legend;
    public String[] colors;
    public AATooltip tooltip;
    public AAAxis xAxis;
    public AAAxis yAxis;
    public AAPlotOptions plotOptions;
    public Object[] series;

    public AAOptions tooltip(AATooltip tooltip) {
        this.tooltip = tooltip;
        return this;
    }
}
