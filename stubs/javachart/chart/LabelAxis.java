// Stand-in for the javachart charting library, which no registry serves: written from this
// project's calls, drawing for real with java.awt.
package javachart.chart;

import java.awt.Rectangle;

/** An axis whose labels are given texts, spread evenly from its start to its end. */
public class LabelAxis extends Axis {
	String[] labels;

	public LabelAxis(Dataset[] datasets, boolean isXAxis, Rectangle plotarea) {
		super(isXAxis, plotarea);
	}

	public void replaceLabels(String[] labels) {
		this.labels = labels;
	}

	int labelCount() { return labels == null ? 0 : labels.length; }

	String label(int i) { return labels[i]; }
}
