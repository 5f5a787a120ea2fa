// Stand-in for the javachart charting library, which no registry serves: written from this
// project's calls, drawing for real with java.awt.
package javachart.applet;

import java.applet.Applet;
import java.awt.Graphics;

import javachart.chart.LineChart;

/** An applet that shows a chart, made by the subclass, and reads its options from the page. */
public class ChartAppShell extends Applet {
	public LineChart chart;

	public void init() {
		getMyOptions();
	}

	/** Reads the page's parameters; a subclass adds its own. */
	public void getMyOptions() {
	}

	public void paint(Graphics g) {
		chart.paint(g);
		drawMyStuff(g);
	}

	/** Draws over the chart; a subclass adds its own marks. */
	public void drawMyStuff(Graphics g) {
	}
}
