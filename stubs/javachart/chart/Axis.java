// Stand-in for the javachart charting library, which no registry serves: written from this
// project's calls, drawing for real with java.awt.
package javachart.chart;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * The chart's default axis, along the bottom or the left of the plot area. Labels, major ticks and
 * grid lines are each spread evenly from the start to the end. It does not scale itself: auto scale
 * is only kept as a setting.
 */
public class Axis implements AxisInterface {
	boolean isXAxis;
	Rectangle plotarea;
	double start = 0;
	double end = 10;
	Color labelColor = Color.black;
	int numGrids = 6;
	int numLabels = 6;
	int numMajTicks = 6;
	boolean autoScale = true;
	boolean majTickVis = true;
	boolean gridVis = true;

	public Axis(boolean isXAxis, Rectangle plotarea) {
		this.isXAxis = isXAxis;
		this.plotarea = plotarea;
	}

	public double getAxisStart() { return start; }
	public void setAxisStart(double start) { this.start = start; }
	public double getAxisEnd() { return end; }
	public void setAxisEnd(double end) { this.end = end; }
	public Color getLabelColor() { return labelColor; }
	public void setLabelColor(Color color) { labelColor = color; }
	public int getNumGrids() { return numGrids; }
	public void setNumGrids(int num) { numGrids = num; }
	public int getNumLabels() { return numLabels; }
	public void setNumLabels(int num) { numLabels = num; }
	public int getNumMajTicks() { return numMajTicks; }
	public void setNumMajTicks(int num) { numMajTicks = num; }
	public boolean getAutoScale() { return autoScale; }
	public void setAutoScale(boolean on) { autoScale = on; }
	public boolean getMajTickVis() { return majTickVis; }
	public void setMajTickVis(boolean on) { majTickVis = on; }
	public boolean getGridVis() { return gridVis; }
	public void setGridVis(boolean on) { gridVis = on; }

	/** How many labels there are, and the text of label i: here the value it stands at. */
	int labelCount() { return numLabels; }

	String label(int i) {
		double value = start + (numLabels < 2 ? 0 : i * (end - start) / (numLabels - 1));
		return value == Math.rint(value) ? String.valueOf((long)value) : String.valueOf(value);
	}

	/** The pixel along the axis of mark i of n, spread evenly from the start to the end. */
	int at(int i, int n) {
		int length = isXAxis ? plotarea.width : plotarea.height;
		int offset = n < 2 ? 0 : i * length / (n - 1);
		return isXAxis ? plotarea.x + offset : plotarea.y + plotarea.height - offset;
	}

	public void draw(Graphics g) {
		Rectangle p = plotarea;
		int bottom = p.y + p.height;
		for (int i = 0; gridVis && i < numGrids; i++) {
			g.setColor(Color.lightGray);
			int a = at(i, numGrids);
			if (isXAxis) g.drawLine(a, p.y, a, bottom); else g.drawLine(p.x, a, p.x + p.width, a);
		}
		g.setColor(Color.black);
		if (isXAxis) g.drawLine(p.x, bottom, p.x + p.width, bottom); else g.drawLine(p.x, p.y, p.x, bottom);
		for (int i = 0; majTickVis && i < numMajTicks; i++) {
			int a = at(i, numMajTicks);
			if (isXAxis) g.drawLine(a, bottom, a, bottom + 4); else g.drawLine(p.x - 4, a, p.x, a);
		}
		g.setColor(labelColor);
		FontMetrics fm = g.getFontMetrics();
		int n = labelCount();
		for (int i = 0; i < n; i++) {
			String text = label(i);
			if (text == null) continue;
			int a = at(i, n);
			if (isXAxis) g.drawString(text, a - fm.stringWidth(text) / 2, bottom + 6 + fm.getAscent());
			else g.drawString(text, p.x - 7 - fm.stringWidth(text), a + fm.getAscent() / 2);
		}
	}
}
