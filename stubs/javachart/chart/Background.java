// Stand-in for the javachart charting library, which no registry serves: written from this
// project's calls, drawing for real with java.awt.
package javachart.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/** What the chart is drawn on: a plain white fill. */
public class Background {
	Gc gc = new Gc();

	public Background(Globals globals) {
	}

	public Gc getGc() { return gc; }

	public void draw(Graphics g) {
		Rectangle r = g.getClipBounds();
		if (r != null) {
			g.setColor(Color.white);
			g.fillRect(r.x, r.y, r.width, r.height);
		}
	}
}
