// Stand-in for the javachart charting library, which no registry serves: written from this
// project's calls, drawing for real with java.awt.
package javachart.chart;

import java.awt.Point;
import java.awt.Rectangle;

/** Maps values to pixels through the chart's current x and y axes and its plot area, and back. */
public class DataTransform {
	LineChart chart;

	public DataTransform(LineChart chart) {
		this.chart = chart;
	}

	public Point datumToPoint(Datum d) {
		Rectangle p = chart.plotarea;
		AxisInterface x = chart.xAxis, y = chart.yAxis;
		double fx = (d.x - x.getAxisStart()) / (x.getAxisEnd() - x.getAxisStart());
		double fy = (d.y - y.getAxisStart()) / (y.getAxisEnd() - y.getAxisStart());
		return new Point((int)Math.round(p.x + fx * p.width), (int)Math.round(p.y + p.height - fy * p.height));
	}

	public Datum pointToDatum(Point pt) {
		Rectangle p = chart.plotarea;
		AxisInterface x = chart.xAxis, y = chart.yAxis;
		double fx = (double)(pt.x - p.x) / p.width;
		double fy = (double)(p.y + p.height - pt.y) / p.height;
		return new Datum(x.getAxisStart() + fx * (x.getAxisEnd() - x.getAxisStart()),
				y.getAxisStart() + fy * (y.getAxisEnd() - y.getAxisStart()), chart.globals);
	}
}
