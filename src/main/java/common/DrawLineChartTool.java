/*
 * Builds styled hellocharts axes and lines, then puts them into a LineChartView with a scrollable
 * window. Callers make the axes with the getAxis methods and the lines with getLine, then pass all
 * of them to setChartViewData, which sets the chart data and both viewports in one step.
 */
package common;

import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class DrawLineChartTool {

    private static final String TAG = "DrawLineChartTool";

    /**
     * Labels come only from the given list of axis values; the axis has no name and draws no grid
     * lines.
     */
    public static Axis getAxisX(List<AxisValue> axisIntervals, int color){
        Axis axisX = new Axis();
        axisX.setTextSize(12);
        axisX.setTextColor(color);
        axisX.setHasLines(false);
        axisX.setValues(axisIntervals);
        return axisX;
    }

    /**
     * Like getAxisX, but the unit string becomes the axis name.
     */
    public static Axis getAxisLeftY(List<AxisValue> axisIntervals, int color, String unit){
        Axis axisY = new Axis();
        axisY.setTextSize(12);
        axisY.setTextColor(color);
        axisY.setHasLines(false);
        axisY.setName(unit);
        axisY.setValues(axisIntervals);
        return axisY;
    }

    /**
     * Gets the same styling as getAxisLeftY; which side it shows on is set only by
     * setChartViewData.
     */
    public static Axis getAxisRightY(List<AxisValue> axisIntervals, int color, String unit){
        Axis axisY = new Axis();
        axisY.setTextSize(12);
        axisY.setTextColor(color);
        axisY.setHasLines(false);
        axisY.setName(unit);
        axisY.setValues(axisIntervals);
        return axisY;
    }

    /**
     * Each call returns a new Line that uses the given point list; the result is a curved line
     * with labelled diamond points in the given color.
     */
    public static Line getLine(List<PointValue> pointValues, int color){
        Line line = new Line(pointValues);
        // 设置标签显示几位小数
        line.setFormatter(new SimpleLineChartValueFormatter(2));//大数据默认科学计算法,要使正常出现,必须加这个
        // 设置是否显示每个点的label文字
        line.setHasLabels(true);
        // 设置点的形状
        line.setShape(ValueShape.DIAMOND);//DIAMOND(菱形),CIRCLE(圆形), SQUARE(正方形)
        // 点的大小
        line.setPointRadius(3);
        // 是否使用曲线
        line.setCubic(true);
        // 是否填充点与x轴之间
        line.setFilled(false);
        // 是否显示线
        line.setHasLines(true);
        // 是否显示点
        line.setHasPoints(true);
        // 线的宽度
        line.setStrokeWidth(1);
        // 设置线的颜色
        line.setColor(color);
        return line;
    }

    /**
     * 设置图表数据
     */
    public static void setChartViewData(Axis axisX, Axis axisLeftY, Axis axisRightY, List<Line> lines, LineChartView chartView, int mySize) {
        // 给图表设置数据
        LineChartData lineData = new LineChartData();
        // 把曲线塞到Data里
        lineData.setLines(lines);
        // 底线Float.NEGATIVE_INFINITY
        lineData.setBaseValue(Float.NEGATIVE_INFINITY);
        // Axis data
        lineData.setAxisXBottom(axisX);
        // Both Y axes are set, so the caller must supply both, even when they carry the same
        // values.
        lineData.setAxisYLeft(axisLeftY);
        lineData.setAxisYRight(axisRightY);
        // 设置主表可交互性
        chartView.setInteractive(true);
        chartView.setScrollEnabled(true);
        // 把Data设置给表
        chartView.setLineChartData(lineData);
        // 设置最大视窗
        Viewport v = new Viewport(chartView.getMaximumViewport());
        v.top += 2;
        v.bottom = 0;
        chartView.setMaximumViewport(v);
        // 设置当前的Viewport, 最多显示20个点
        v.left = 0;
        // Window width is capped at 20 x units: with mySize 35 the window covers x 0 to 20 and the
        // rest is reached by scrolling; with mySize 8 it covers x 0 to 8.
        if (mySize>20) {
            v.right = 20;
        }else {
            v.right = mySize;
        }
        chartView.setCurrentViewport(v);
    }

}
