// Stand-in for the AAChartCore chart library (not served by any registry; a WebView renderer):
// turns a chart model into the options the renderer reads.
package com.bridenex.kangaroo.utils.aachartcorelib.AAChartConfiger;

import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AAAxis;
import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AAColumn;
import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AACrosshair;
import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AADataLabels;
import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AAOptions;
import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AAPlotOptions;
import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AATooltip;

import java.util.LinkedHashMap;
import java.util.Map;

public class AAOptionsConstructor {

    public static AAOptions configureChartOptions(AAChartModel model) {
        AAOptions options = new AAOptions();
        options.chart = map("type", model.chartType, "backgroundColor", model.backgroundColor);
        options.title = map("text", model.title);
        options.subtitle = map("text", model.subtitle);
        options.legend = map("enabled", model.legendEnabled);
        options.colors = model.colorsTheme;
        options.tooltip = new AATooltip();
        options.tooltip.enabled = model.tooltipEnabled;
        options.xAxis = new AAAxis();
        options.xAxis.categories = model.categories;
        if (model.tooltipCrosshairs) {
            options.xAxis.crosshair = new AACrosshair();
        }
        options.yAxis = new AAAxis();
        options.yAxis.title = map("text", model.yAxisTitle);
        options.series = model.series;
        options.plotOptions = new AAPlotOptions();
        options.plotOptions.series = map("stacking", model.stacking);
        AADataLabels dataLabels = new AADataLabels().enabled(model.dataLabelsEnabled);
        // Only a "column" chart gets its own plot options here, and every other chart type is
        // filled in as line options. AAChartCore instead sets the options of each chart type it
        // supports (bar, area, spline, pie and others) on its own.
        if ("column".equals(model.chartType)) {
            options.plotOptions.column = new AAColumn();
            options.plotOptions.column.dataLabels = dataLabels;
        } else {
            boolean hollow = "innerBlank".equals(model.markerSymbolStyle);
            options.plotOptions.line = map("dataLabels", dataLabels, "marker",
                    map("radius", model.markerRadius, "fillColor", hollow ? "#FFFFFF" : null, "lineWidth", hollow ? 2 : null));
        }
        return options;
    }

    /** Keys and values in turn; null values are left out. */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                map.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }
}
