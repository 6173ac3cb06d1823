// Stand-in for the AAChartCore chart library (not served by any registry; a WebView renderer):
// the plain description of a chart, which AAOptionsConstructor turns into its options.
package com.bridenex.kangaroo.utils.aachartcorelib.AAChartConfiger;

public class AAChartModel {
    String chartType;
    String title;
    String subtitle;
    String backgroundColor;
    String[] categories;
    boolean legendEnabled = true;
    boolean dataLabelsEnabled;
    boolean tooltipCrosshairs = true;
    boolean tooltipEnabled = true;
    String yAxisTitle;
    String[] colorsTheme;
    AASeriesElement[] series;
    Float markerRadius;
    String stacking;
    String markerSymbolStyle;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    /** An Android colour, kept as "#RRGGBB". */
    public AAChartModel backgroundColor(int color) {
        this.backgroundColor = String.format("#%06X", color & 0xFFFFFF);
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel legendEnabled(boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public AAChartModel dataLabelsEnabled(boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel tooltipCrosshairs(boolean tooltipCrosshairs) {
        this.tooltipCrosshairs = tooltipCrosshairs;
        return this;
    }

    public AAChartModel tooltipEnabled(boolean tooltipEnabled) {
        this.tooltipEnabled = tooltipEnabled;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel colorsTheme(String[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }

    public AAChartModel markerRadius(float markerRadius) {
        this.markerRadius = markerRadius;
        return this;
    }

    public AAChartModel stacking(String stacking) {
        this.stacking = stacking;
        return this;
    }

    /** "innerBlank": hollow markers. */
    public AAChartModel markerSymbolStyle(String markerSymbolStyle) {
        this.markerSymbolStyle = markerSymbolStyle;
        return this;
    }
}
