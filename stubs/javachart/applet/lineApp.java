// Stand-in for the javachart charting library, which no registry serves: written from this
// project's calls, drawing for real with java.awt.
package javachart.applet;

import javachart.chart.LineChart;

/** The line-chart applet: its chart is a LineChart the applet's size. */
public class lineApp extends ChartAppShell {
	public void init() {
		chart = new LineChart(getSize().width, getSize().height);
		super.init();
	}
}
