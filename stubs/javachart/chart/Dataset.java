// Stand-in for the javachart charting library, which no registry serves: written from this
// project's calls, drawing for real with java.awt.
package javachart.chart;

import java.util.Vector;

/** A line's points, whose x values are their indexes, and how it is drawn. */
public class Dataset {
	Vector<Datum> data = new Vector<>();
	Gc gc = new Gc();

	Dataset(double[] yValues, Globals globals) {
		for (int i = 0; i < yValues.length; i++) {
			data.addElement(new Datum(i, yValues[i], globals));
		}
	}

	public Vector<Datum> getData() { return data; }
	public Gc getGc() { return gc; }
	public void setGc(Gc gc) { this.gc = gc; }

	public void replaceYData(double[] yValues) {
		for (int i = 0; i < yValues.length && i < data.size(); i++) {
			data.elementAt(i).y = yValues[i];
		}
	}
}
