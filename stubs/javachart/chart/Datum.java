// Stand-in for the javachart charting library, which no registry serves: written from this
// project's calls, drawing for real with java.awt.
package javachart.chart;

/** One point of a data set. */
public class Datum {
	double x;
	double y;

	public Datum(double x, double y, Globals globals) {
		this.x = x;
		this.y = y;
	}

	public double getX() { return x; }
}
