/*
 * Loads NaiLineApp through AppletHost with three five-point sets and selected index 2, then calls
 * its public methods and checks its fields, the chart's axes and painted pixels. Each test gets a
 * fresh app from load, whose page folder is the TemporaryFolder, so a background image must be
 * written there before load. paint renders offscreen, pixelOf maps values to pixels through the
 * chart's current axes, and press delivers mouse presses at those pixels.
 */
import static org.junit.Assert.*;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.AppletHost;
import javachart.chart.DataTransform;
import javachart.chart.Datum;
import javachart.chart.Gc;
import javachart.chart.LineChart;

/** Loads NaiLineApp as the page does, through the plug-in's stand-in, and drives it as its script does. */
public class NaiLineAppTest {
	/**
	 * Sizes both the applet and the offscreen image; LineChart then makes the plot area 50,20 wide
	 * 330 by 250 high.
	 */
	static final int W = 400, H = 300;

	@Rule
	public TemporaryFolder page = new TemporaryFolder();

	NaiLineApp load(String backgroundImage) throws Exception {
		// Copied into a HashMap because the Map.of result is immutable and the next line may add a
		// key.
		Map<String, String> params = new HashMap<>(Map.of("numOfDatasets", "3", "datasetSetSize", "5", "selDataIndex", "2"));
		if (backgroundImage != null) params.put("backgroundImage", backgroundImage);
		NaiLineApp app = new NaiLineApp();
		new AppletHost(app, params, page.getRoot()).load(W, H);
		return app;
	}

	static BufferedImage paint(NaiLineApp app) {
		BufferedImage img = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		// Background.draw fills white only when the clip bounds are non-null; without this clip
		// the image keeps TYPE_INT_RGB's black, and inkIn would count every pixel.
		g.setClip(0, 0, W, H);
		app.paint(g);
		g.dispose();
		return img;
	}

	static Point pixelOf(NaiLineApp app, double x, double y) {
		// Uses whatever axes the chart holds now, so call it after any axis swap; with x 0..4 and
		// y 0..10, (2,10) maps to (215,20) and (2,0) to (215,270).
		return new DataTransform((LineChart)app.chart).datumToPoint(new Datum(x, y, app.chart.getGlobals()));
	}

	@Test
	public void loadsHiddenZeroSetsAndDrawsTheMarkerAtTheSelectedIndex() throws Exception {
		NaiLineApp app = load(null);
		assertEquals(3, app.chart.getDatasets().length);
		assertEquals(5, app.chart.getDatasets()[2].getData().size());
		assertArrayEquals(new boolean[3], app.m_bDataSetVisiable);
		assertArrayEquals(new double[5], app.m_dataSetDisplayValues[1], 0);
		assertSame(app.m_xMyAxis, app.chart.getXAxis());
		assertEquals(4, app.chart.getXAxis().getAxisEnd(), 0);
		assertEquals(10, app.chart.getYAxis().getAxisEnd(), 0);

		BufferedImage img = paint(app);
		Point top = pixelOf(app, 2, 10), bottom = pixelOf(app, 2, 0);
		// The marker is expected to be black at x 215 from y 13 to y 263, each end 7 px above the
		// line's span.
		for (int y = top.y - 7; y <= bottom.y - 7; y++) {
			assertEquals("marker at y " + y, 0x000000, img.getRGB(top.x, y) & 0xFFFFFF);
		}
		// A pixel 3 px to the side must not be black, so the marker must stay a thin line.
		assertNotEquals(0x000000, img.getRGB(top.x + 3, (top.y + bottom.y) / 2) & 0xFFFFFF);
	}

	@Test
	public void backgroundImageIsTiledOverTheWholeAppletOnceLoaded() throws Exception {
		BufferedImage tile = new BufferedImage(10, 7, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 7; y++)
			for (int x = 0; x < 10; x++) tile.setRGB(x, y, x * 25 << 16 | y * 36 << 8 | 200);
		ImageIO.write(tile, "png", page.newFile("tile.png"));

		BufferedImage img = paint(load("tile.png"));
		// Tiles start at the origin: column 399 takes tile column 9, row y takes tile row y % 7.
		for (int x = 0; x < W; x++) assertEquals(tile.getRGB(x % 10, 2), img.getRGB(x, 2));
		for (int y = 0; y < H; y++) assertEquals(tile.getRGB((W - 1) % 10, y % 7), img.getRGB(W - 1, y));
	}

	@Test
	public void setDataSetValuesReturnCodes() throws Exception {
		NaiLineApp app = load(null);
		assertEquals(0, app.setDataSetValues(0, "1.5,2,3"));
		assertArrayEquals(new double[] {1.5, 2, 3, 0, 0}, app.m_dataSetValues[0], 0);
		assertArrayEquals("raw values wait for updateDisplayDataSetValues", new double[5], app.m_dataSetDisplayValues[0], 0);

		assertEquals(1, app.setDataSetValues(0, null));
		assertEquals(2, app.setDataSetValues(3, "1"));
		assertEquals(3, app.setDataSetValues(0, ",,"));
		assertEquals(4, app.setDataSetValues(0, "7,x,9"));
		// The bad entry is stored as 0 and nothing after it is stored, so index 2 keeps the 3 from
		// before.
		assertArrayEquals(new double[] {7, 0, 3, 0, 0}, app.m_dataSetValues[0], 0);
		assertEquals("more values than the set holds", 4, app.setDataSetValues(0, "1,2,3,4,5,6"));
		assertArrayEquals(new double[] {1, 2, 3, 4, 5}, app.m_dataSetValues[0], 0);
	}

	@Test
	public void showDrawsTheSetInItsColourAndHideKeepsItsValues() throws Exception {
		NaiLineApp app = load(null);
		app.setDataSetValues(0, "250,1");
		app.showDataSet(0);
		Gc gc = app.chart.getDatasets()[0].getGc();
		assertEquals(java.awt.Color.blue, gc.getLineColor());
		assertArrayEquals(new double[] {250, 1, 0, 0, 0}, app.m_dataSetDisplayValues[0], 0);
		// 250 is the largest visible value, so the end is 1000.
		assertEquals(1000, app.chart.getYAxis().getAxisEnd(), 0);

		app.hideDataSet(0);
		assertEquals(Gc.TRANSPARENT, app.chart.getDatasets()[0].getGc().getLineColor());
		assertArrayEquals(new double[5], app.m_dataSetDisplayValues[0], 0);
		// With no set visible the end falls back to 10.
		assertEquals(10, app.chart.getYAxis().getAxisEnd(), 0);

		app.showDataSet(0);
		assertArrayEquals(new double[] {250, 1, 0, 0, 0}, app.m_dataSetDisplayValues[0], 0);
	}

	@Test
	public void yAxisEndIsTheNextPowerOfTenOverTheLargestVisibleValue() throws Exception {
		NaiLineApp app = load(null);
		app.setDataSetValues(0, "10");
		app.showDataSet(0);
		// A value of exactly 10 gives 100, so the end lies strictly above the largest value.
		assertEquals(100, app.chart.getYAxis().getAxisEnd(), 0);

		app.setDataSetValues(0, "-50,3");
		app.setDataSetValues(1, "5000");
		app.updateDisplayDataSetValues();
		// Set 1 holds 5000 but is hidden, so only set 0's largest value, 3, counts.
		assertEquals(10, app.chart.getYAxis().getAxisEnd(), 0);
	}

	@Test
	public void smartScalingDrawsValuesThroughTheBands() throws Exception {
		NaiLineApp app = load(null);
		app.setDataSetValues(0, "5,10,50,75,-3");
		app.showDataSet(0);
		app.setYAxisSmartScaling(1);
		app.updateDisplayDataSetValues();
		assertSame(app.m_ySmartAxis, app.chart.getYAxis());
		assertEquals(100, app.chart.getYAxis().getAxisEnd(), 0);
		// Six labels spread evenly over 0..100 put label i at i*20, which is where 5, 10, 50 and
		// 75 are drawn.
		assertArrayEquals(new double[] {20, 40, 60, 80, 100}, app.m_dataSetDisplayValues[0], 1e-9);
		assertArrayEquals(new String[] {"0", "5", "10", "50", "75", "100"}, app.m_ySmartAxisLabels);

		app.setYAxisSmartScaling(0);
		app.updateDisplayDataSetValues();
		assertSame(app.m_yDefaultAxis, app.chart.getYAxis());
		assertArrayEquals(new double[] {5, 10, 50, 75, -3}, app.m_dataSetDisplayValues[0], 0);
	}

	@Test
	public void hiliteWidensTheLine() throws Exception {
		NaiLineApp app = load(null);
		app.hiliteDataSet(1, 4);
		assertEquals(4, app.chart.getDatasets()[1].getGc().getLineWidth());
	}

	@Test
	public void xAxisLabelsAreDrawnUnderTheAxis() throws Exception {
		NaiLineApp app = load(null);
		// The band starts 6 px below the zero-value pixel of the x axis, under the tick marks.
		Rectangle band = new Rectangle(0, pixelOf(app, 0, 0).y + 6, W, H - pixelOf(app, 0, 0).y - 6);
		assertEquals(0, inkIn(paint(app), band));
		app.setXAxisLabels("Mon", "Thu", "Sun");
		assertTrue(inkIn(paint(app), band) > 0);
	}

	/**
	 * Counts pixels that are not pure white; the alpha byte of getRGB is masked off.
	 */
	static int inkIn(BufferedImage img, Rectangle r) {
		int ink = 0;
		for (int y = r.y; y < r.y + r.height; y++)
			for (int x = r.x; x < r.x + r.width; x++)
				if ((img.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) ink++;
		return ink;
	}

	@Test
	public void selDataIndexIgnoresAnIndexOutOfRange() throws Exception {
		NaiLineApp app = load(null);
		app.setSelDataIndex(4);
		assertEquals(4, app.m_selDataIndex);
		app.setSelDataIndex(5);
		// Five points allow indexes 0 to 4; 5 and -1 leave the earlier 4 in place.
		app.setSelDataIndex(-1);
		assertEquals(4, app.m_selDataIndex);
	}

	@Test
	public void aPressTellsTheListenersTheNearestNewIndex() throws Exception {
		NaiLineApp app = load(null);
		List<Integer> told = new ArrayList<>();
		NaiLineListener listener = () -> told.add(app.getClickedXIndex());
		app.addNaiLineListener(listener);

		// x 2.6 reports index 3, the nearest one; the press does not change m_selDataIndex, which
		// the listener must do.
		press(app, pixelOf(app, 2.6, 5));
		assertEquals(List.of(3), told);
		assertEquals(2, app.m_selDataIndex);

		// Index 2 is already selected and 5 is past the last point, so neither press adds to told.
		press(app, pixelOf(app, 2, 5));
		press(app, pixelOf(app, 5, 5));
		app.removeNaiLineListener(listener);
		press(app, pixelOf(app, 1, 5));
		assertEquals(List.of(3), told);
	}

	static void press(NaiLineApp app, Point p) {
		// dispatchEvent runs the listeners on this thread before it returns, so told can be
		// checked right after.
		app.dispatchEvent(new MouseEvent(app, MouseEvent.MOUSE_PRESSED, 0, 0, p.x, p.y, 1, false));
	}

	@Test
	public void htmlColorIsOneBased() throws Exception {
		NaiLineApp app = load(null);
		// Colour numbers start at 1: set 0 was drawn blue, which is colour 1, and 11 gives the
		// same as 1.
		assertEquals("#0000FF", app.getDataSetHTMLColor(1));
		assertEquals("#0000FF", app.getDataSetHTMLColor(11));
		assertEquals("#00FFFF", app.getDataSetHTMLColor(0));
	}
}
