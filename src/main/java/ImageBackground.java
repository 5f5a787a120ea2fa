/*
 * Tiles the image held by the chart's graphics context across a fixed area, starting at the
 * top-left corner and stepping by the image's own width and height.
 */
import java.awt.Graphics;
import java.awt.Image;

import javachart.chart.Background;
import javachart.chart.Gc;
import javachart.chart.Globals;

public class ImageBackground extends Background {

  int m_width;
  int m_height;

  public ImageBackground(Globals g, int width, int height){
    super(g);
    this.m_width = width;
    this.m_height = height;
  }

  public synchronized void draw(Graphics g){

    Gc myGc = getGc();		
		
    Image myImage =  myGc.getImage();
    if (myImage == null){
			return;
		}
    int w = myImage.getWidth(null);
    int h = myImage.getHeight(null);
		
    // AWT reports -1 while the image size is still unknown, so nothing is drawn then.
    if (w == -1 || h ==-1)
    	return;
    
    // For example, a 100x50 area with a 40x30 image draws tiles at x 0, 40 and 80 and at y 0 and
    // 30, and the last tiles run past the edge.
    for (int y = 0; y < this.m_height; y+=h)
      for (int x = 0; x < this.m_width; x+=w)
      	g.drawImage(myImage, x, y, null);

  }

}
