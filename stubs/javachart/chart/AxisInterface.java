// Stand-in for the javachart charting library, which no registry serves: written from this
// project's calls, drawing for real with java.awt.
package javachart.chart;

import java.awt.Color;
import java.awt.Graphics;

/** An axis of the chart: its span, and how its labels, ticks and grid lines are drawn. */
public interface AxisInterface {
	double getAxisStart();
	void setAxisStart(double start);
	double getAxisEnd();
	void setAxisEnd(double end);
	Color getLabelColor();
	void setLabelColor(Color color);
	int getNumGrids();
	void setNumGrids(int num);
	int getNumLabels();
	void setNumLabels(int num);
	int getNumMajTicks();
	void setNumMajTicks(int num);
	boolean getAutoScale();
	void setAutoScale(boolean on);
	boolean getMajTickVis();
	void setMajTickVis(boolean on);
	boolean getGridVis();
	void setGridVis(boolean on);
	void draw(Graphics g);
}
