// Stand-in for the javachart charting library, which no registry serves: written from this
// project's calls, drawing for real with java.awt.
package javachart.chart;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;

/** A line chart: a background, an x and a y axis, and each data set drawn as a line. */
public class LineChart {
	Globals globals = new Globals();
	Rectangle plotarea;
	Background background = new Background(globals);
	Dataset[] datasets = new Dataset[0];
	AxisInterface xAxis;
	AxisInterface yAxis;

	/** The plot area leaves room for the axis labels inside the given size. */
	public LineChart(int width, int height) {
		plotarea = new Rectangle(50, 20, width - 70, height - 50);
		xAxis = new Axis(true, plotarea);
		yAxis = new Axis(false, plotarea);
	}

	public Globals getGlobals() { return globals; }
	public Background getBackground() { return background; }
	public void setBackground(Background background) { this.background = background; }
	public Dataset[] getDatasets() { return datasets; }
	public AxisInterface getXAxis() { return xAxis; }
	public void setXAxis(AxisInterface axis) { xAxis = axis; }
	public AxisInterface getYAxis() { return yAxis; }
	public void setYAxis(AxisInterface axis) { yAxis = axis; }
	public Rectangle getPlotarea() { return plotarea; }

	/** Adds a set whose x values are its indexes; the x axis then spans them. */
	public void addDataSet(String name, double[] yValues) {
		datasets = Arrays.copyOf(datasets, datasets.length + 1);
		datasets[datasets.length - 1] = new Dataset(yValues, globals);
		xAxis.setAxisStart(0);
		xAxis.setAxisEnd(yValues.length - 1);
	}

	public void paint(Graphics g) {
		background.draw(g);
		xAxis.draw(g);
		yAxis.draw(g);
		DataTransform xfm = new DataTransform(this);
		Graphics2D g2 = (Graphics2D)g.create();
		for (Dataset ds : datasets) {
			g2.setColor(ds.gc.getLineColor());
			g2.setStroke(new BasicStroke(ds.gc.getLineWidth()));
			Point last = null;
			for (Datum d : ds.data) {
				Point p = xfm.datumToPoint(d);
				if (last != null) g2.drawLine(last.x, last.y, p.x, p.y);
				last = p;
			}
		}
		g2.dispose();
	}
}
