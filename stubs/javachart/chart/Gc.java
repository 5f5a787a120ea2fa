// Stand-in for the javachart charting library, which no registry serves: written from this
// project's calls, drawing for real with java.awt.
package javachart.chart;

import java.awt.Color;
import java.awt.Image;

/** How a part is drawn: its line colour and width, and an image. */
public class Gc {
	/** A colour that draws nothing. */
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

	Color lineColor = Color.black;
	int lineWidth = 1;
	Image image;

	public Color getLineColor() { return lineColor; }
	public void setLineColor(Color color) { lineColor = color; }
	public int getLineWidth() { return lineWidth; }
	public void setLineWidth(int width) { lineWidth = width; }
	public Image getImage() { return image; }
	public void setImage(Image image) { this.image = image; }
}
