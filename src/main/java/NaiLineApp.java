/*
 * Shows a line chart whose datasets are sized by applet parameters and start hidden and
 * zero-filled. Raw values set by callers are kept apart from the display values that the chart
 * plots. Showing or hiding a set, or calling updateDisplayDataSetValues, recomputes a power-of-ten
 * maximum and re-plots every visible set, remapping values piecewise when the smart y axis is on.
 * A mouse press becomes the nearest x index, which is stored and announced to registered
 * listeners, who then read it through getClickedXIndex. init must run before the update, listener
 * and label methods, since it creates the listener list and the label axes they use.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javachart.applet.ChartAppShell;
import javachart.applet.lineApp;
import javachart.chart.AxisInterface;
import javachart.chart.DataTransform;
import javachart.chart.Dataset;
import javachart.chart.Datum;
import javachart.chart.Gc;
import javachart.chart.LabelAxis;
import javachart.chart.LineChart;

public class NaiLineApp extends lineApp  implements MouseListener {

	/**
	 * Created only when a background image is requested; paint waits for image id 0 before
	 * drawing.
	 */
	MediaTracker m_imageTracker;
	int m_numOfDataSets;
	int m_dataSetSize;
	/**
	 * One flag per dataset, all false at first; hidden sets are skipped when the maximum and
	 * display values are computed.
	 */
	boolean[] m_bDataSetVisiable;
	/**
	 * Raw values per [dataset][point], as given to setDataSetValues.
	 */
	double[][] m_dataSetValues;
	/**
	 * Values actually plotted; each row is passed to addDataSet and replaceYData.
	 */
	double[][] m_dataSetDisplayValues;
	/**
	 * Kept from init so setYAxisSmartScaling can switch back to it.
	 */
	AxisInterface m_yDefaultAxis;
	AxisInterface m_ySmartAxis;
	String[] m_ySmartAxisLabels;
	boolean m_bUseYSmartAxis;
	/**
	 * Current axis end, always a power of ten once setMaxValue has run; it picks the label set and
	 * the conversion branch.
	 */
	double m_curMaxValue;
	String[] m_xAxisLabels;
	AxisInterface m_xMyAxis;
	/**
	 * Built lazily and rebuilt whenever the axis end changes, so pixel and data mapping follows
	 * the current scale.
	 */
	DataTransform m_dataXfm;
	/**
	 * X index at which drawMyStuff draws its marker line.
	 */
	int m_selDataIndex;
	/**
	 * Last index announced by mousePressed; stays 0 until a press produces one.
	 */
	int m_clickedXIndex;

	private transient Vector m_listeners;

	/**
	 * Draws a black vertical line at x = m_selDataIndex, from the y axis start to its end, both
	 * ends raised 7 pixels.
	 */
	public void drawMyStuff(Graphics g) {
		Point startPoint, endPoint;
		double xStart = chart.getXAxis().getAxisStart();
		double xEnd = chart.getXAxis().getAxisEnd();
		double yStart = chart.getYAxis().getAxisStart();
		double yEnd = chart.getYAxis().getAxisEnd();

		Datum startDat = new Datum(m_selDataIndex, yStart, chart.getGlobals());
		Datum endDat = new Datum(m_selDataIndex, yEnd, chart.getGlobals());

		if(m_dataXfm == null) {
			m_dataXfm = new DataTransform((LineChart)this.chart);
		}
		startPoint = m_dataXfm.datumToPoint(startDat);
		endPoint = m_dataXfm.datumToPoint(endDat);
		g.setColor(Color.black);
		g.drawLine(startPoint.x, startPoint.y - 7, endPoint.x, endPoint.y - 7);
	}

	/**
	 * Reads applet parameters; the dataset arrays are created only when both the count and the
	 * size are positive, otherwise they stay null.
	 */
	public void getMyOptions() {
		super.getMyOptions();
		String str = getParameter("backgroundImage");
		if(str != null) {
			// The applet's current size sets the size of the image background.
			int width = size().width;
			int height = size().height;
			chart.setBackground(new ImageBackground(chart.getGlobals(),width,height));
			chart.getBackground().getGc().setImage(getImage(str));
		}

		m_curMaxValue = 10;
		m_bUseYSmartAxis = false;
		m_numOfDataSets = m_dataSetSize = 0;
		m_selDataIndex = 0;
		str = getParameter("numOfDatasets");
		if (str != null) {
			// Integer.parseInt throws NumberFormatException if the parameter is not a whole
			// number.
			m_numOfDataSets = Integer.parseInt(str);}
		str = getParameter("datasetSetSize");
        if (str != null) {
			m_dataSetSize = Integer.parseInt(str);}
		if (m_numOfDataSets > 0 && m_dataSetSize > 0) {
			initDataSets();
		}
		str = getParameter("selDataIndex");
        if (str != null) {
			m_selDataIndex = Integer.parseInt(str);}
	}

	/**
	 * Return codes: 0 success, 1 null string, 2 index past the last set, 3 no tokens, 4 a token
	 * that is not a number, or more tokens than the set holds. On a bad token that slot is set
	 * to 0, and earlier slots keep their new values.
	 * Values are stored raw and only reach the chart through updateDisplayDataSetValues.
	 */
	public int setDataSetValues(int dataSetIndex, String strDataValues) {

		if(strDataValues == null)  return 1;
		if(dataSetIndex >= m_numOfDataSets) return 2;

		StringTokenizer st = new StringTokenizer(strDataValues, ",");
		// StringTokenizer skips empty tokens, so "1,,2" counts 2 tokens and fills slots 0 and 1.
		int numData = st.countTokens();
		if(numData <= 0) return 3;

		int i = 0;
		double yValue;
		while(true) {
			if(st.hasMoreTokens()) {
				try {
					yValue = Double.valueOf(st.nextToken()).doubleValue();
					// A token past m_dataSetSize throws an index exception here, which the catch
					// below also handles.
					m_dataSetValues[dataSetIndex][i] = yValue;
				} catch(Exception e) {
					// The guard keeps the catch itself from overrunning the row when the index was
					// the cause.
					if(i < m_dataSetSize) m_dataSetValues[dataSetIndex][i] = 0;
					return 4;
				}
			} else {
				return 0;
			}
			i++;
			if(i == numData) {
				break;
			}
		}
		return 0;
	}

	/**
	 * Zeroes the set's display values, makes its line transparent and re-plots the rest, since
	 * removing this set can lower the maximum.
	 */
	public void hideDataSet(int dataSetIndex)
	{
		if(dataSetIndex >= m_numOfDataSets) {
			return;
		}
		m_bDataSetVisiable[dataSetIndex] = false;
		Dataset ds = chart.getDatasets()[dataSetIndex];

		// The loop length comes from the chart's own dataset, not from m_dataSetSize.
		int numData = ds.getData().size();
		for(int i = 0; i< numData; i++) {
			m_dataSetDisplayValues[dataSetIndex][i] = 0;
		}
		ds.replaceYData(m_dataSetDisplayValues[dataSetIndex]);
		// update the GC;
		Gc gc = ds.getGc();
		gc.setLineColor(Gc.TRANSPARENT);
		ds.setGc(gc);
		// update all the other data points to the new axis lables.
		updateDisplayDataSetValues();
	}

	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * Maps the press to a data x value and rounds it to the nearest index.
	 */
	public void mousePressed(MouseEvent e) {
		Point clickpt = new Point(e.getX(),e.getY());
		if(m_dataXfm == null) {
			m_dataXfm = new DataTransform((LineChart)this.chart);
		}
		Datum data = m_dataXfm.pointToDatum(clickpt);

		// Adding 0.5 before truncation rounds: 2.6 gives 3 and 2.4 gives 2; -0.4 also gives 0
		// because the cast truncates toward zero.
		int newIndex = (int)(data.getX() + 0.5);
		// notify the listeners
		NaiLineListener[] listener;
		// Listeners are told only when the index is in range and differs from the selected index,
		// not from the last clicked one.
		if (newIndex >= 0 && newIndex < m_dataSetSize && m_selDataIndex != newIndex) {
			m_clickedXIndex = newIndex;
			// The list is copied under its lock, so a listener can add or remove listeners during
			// its callback without disturbing this loop.
			synchronized(m_listeners) {
				listener = new NaiLineListener[m_listeners.size()];
				m_listeners.copyInto(listener);
			}
			for(int i = 0; i < listener.length; i++) {
				listener[i].newXClicked();
			}
		}
	}

	/**
	 * Fills the six smart-axis labels for the current power-of-ten maximum; any other maximum gets
	 * six "0" labels.
	 */
	private void setYAxisSmartLabels() {
	    switch((int)m_curMaxValue) {
	       case 10:
	           m_ySmartAxisLabels[0] = "0";
	           m_ySmartAxisLabels[1] = "2";
	           m_ySmartAxisLabels[2] = "4";
	           m_ySmartAxisLabels[3] = "6";
	           m_ySmartAxisLabels[4] = "8";
	           m_ySmartAxisLabels[5] = "10";
	           break;
	       case 100:
	           m_ySmartAxisLabels[0] = "0";
	           m_ySmartAxisLabels[1] = "5";
	           m_ySmartAxisLabels[2] = "10";
	           m_ySmartAxisLabels[3] = "50";
	           m_ySmartAxisLabels[4] = "75";
	           m_ySmartAxisLabels[5] = "100";
	           break;
	       case 1000:
	           m_ySmartAxisLabels[0] = "0";
	           m_ySmartAxisLabels[1] = "10";
	           m_ySmartAxisLabels[2] = "100";
	           m_ySmartAxisLabels[3] = "500";
	           m_ySmartAxisLabels[4] = "750";
	           m_ySmartAxisLabels[5] = "1000";
	           break;
	       case 10000:
	           m_ySmartAxisLabels[0] = "0";
	           m_ySmartAxisLabels[1] = "10";
	           m_ySmartAxisLabels[2] = "100";
	           m_ySmartAxisLabels[3] = "1K";
	           m_ySmartAxisLabels[4] = "5K";
	           m_ySmartAxisLabels[5] = "10K";
	           break;
	       case 100000:
	           m_ySmartAxisLabels[0] = "0";
	           m_ySmartAxisLabels[1] = "10";
	           m_ySmartAxisLabels[2] = "100";
	           m_ySmartAxisLabels[3] = "1K";
	           m_ySmartAxisLabels[4] = "10K";
	           m_ySmartAxisLabels[5] = "100K";
	           break;
	       case 1000000:
	           m_ySmartAxisLabels[0] = "0";
	           m_ySmartAxisLabels[1] = "10";
	           m_ySmartAxisLabels[2] = "100";
	           m_ySmartAxisLabels[3] = "1K";
	           m_ySmartAxisLabels[4] = "100K";
	           m_ySmartAxisLabels[5] = "1M";
	           break;
	       case 10000000:
	           m_ySmartAxisLabels[0] = "0";
	           m_ySmartAxisLabels[1] = "10";
	           m_ySmartAxisLabels[2] = "100";
	           m_ySmartAxisLabels[3] = "10K";
	           m_ySmartAxisLabels[4] = "1M";
	           m_ySmartAxisLabels[5] = "10M";
	           break;
	       case 100000000:
	           m_ySmartAxisLabels[0] = "0";
	           m_ySmartAxisLabels[1] = "10";
	           m_ySmartAxisLabels[2] = "100";
	           m_ySmartAxisLabels[3] = "100K";
	           m_ySmartAxisLabels[4] = "10M";
	           m_ySmartAxisLabels[5] = "100M";
	           break;
	       case 1000000000:
	           m_ySmartAxisLabels[0] = "0";
	           m_ySmartAxisLabels[1] = "10";
	           m_ySmartAxisLabels[2] = "100";
	           m_ySmartAxisLabels[3] = "1M";
	           m_ySmartAxisLabels[4] = "100M";
	           m_ySmartAxisLabels[5] = "1G";
	           break;
	       default:
	           m_ySmartAxisLabels[0] = "0";
	           m_ySmartAxisLabels[1] = "0";
	           m_ySmartAxisLabels[2] = "0";
	           m_ySmartAxisLabels[3] = "0";
	           m_ySmartAxisLabels[4] = "0";
	           m_ySmartAxisLabels[5] = "0";
	           break;
		}
		// The cast holds because init builds m_ySmartAxis as a LabelAxis.
		LabelAxis yAxis = (LabelAxis)m_ySmartAxis;
		yAxis.replaceLabels(m_ySmartAxisLabels);
	}

	/**
	 * Blocks until the background image is loaded; if interrupted, this paint is skipped.
	 */
	public void paint(Graphics g) {

		if(m_imageTracker != null) {
		    try {
			    m_imageTracker.waitForID(0);
			} catch (InterruptedException e) {
			    return;
			}
		}
		super.paint(g);
	}
	public void mouseReleased(MouseEvent e) {
	}

	/**
	 * Any value other than 1 turns smart scaling off. Display values are not recomputed here, so
	 * call updateDisplayDataSetValues afterwards.
	 */
	public void setYAxisSmartScaling(int on) {
		if(on == 1) {
			if(m_bUseYSmartAxis) {
				return;
			} else {
				chart.setYAxis(m_ySmartAxis);
				m_bUseYSmartAxis = true;
			}
		} else {
			if(!m_bUseYSmartAxis) {
				return;
			} else {
				chart.setYAxis(m_yDefaultAxis);
				m_bUseYSmartAxis = false;
			}
		}
	}



	/**
	 * Takes the largest raw value over the visible sets, starting from 0, so negative values never
	 * raise it. It then rounds up to a power of ten: 350 divides to 3.5 with factor 3, which gives
	 * 1000; 7 and 0 both give 10; exactly 10 gives 100.
	 */
	private void setMaxValue() {
		// traverse the whole datasets and find the maximum value;
		double newMaxValue = 0;
		for(int j = 0; j < m_numOfDataSets; j++) {
			if(!m_bDataSetVisiable[j]) {
				continue;
			}
			for(int i = 0; i < m_dataSetSize; i++) {
				if(m_dataSetValues[j][i] > newMaxValue) {
					newMaxValue = m_dataSetValues[j][i];
				}
			}
		}
		// find out how many digits it has
		int factor = 1;
		while(true) {
			if( newMaxValue >= 10) {
				newMaxValue = newMaxValue/10.0;
				factor++;
			} else {
				break;
			}
		}
		// Rebuilds the maximum from the digit count alone.
		newMaxValue = 1;
		while(factor > 0) {
			newMaxValue = newMaxValue * 10.0;
			factor--;
		}
		// Both axes get the new end so switching axes keeps the scale, and the transform is
		// rebuilt to match.
		if(newMaxValue != m_curMaxValue) {
			m_curMaxValue = newMaxValue;
			m_ySmartAxis.setAxisEnd(m_curMaxValue);
			setYAxisSmartLabels();
			m_yDefaultAxis.setAxisEnd(m_curMaxValue);
			m_dataXfm = new DataTransform((LineChart)this.chart);
		}
	}

	/**
	 * Sets only the line width; the color and visibility are left as they are.
	 */
	public void hiliteDataSet(int dataSetIndex, int lineWidth) {
		Dataset ds = chart.getDatasets()[dataSetIndex];
		Gc gc = ds.getGc();
		gc.setLineWidth(lineWidth);
		ds.setGc(gc);
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Takes a one-based index and returns the hex form of that set's color. The reference
	 * comparisons work because getDataSetColor returns the Color constants themselves. For
	 * example, 11 maps to index 10, and 10 % 10 is 0, which gives blue.
	 */
	public String getDataSetHTMLColor(int dataSetIndex) {
	// dataSetIndex should be from 1. Not 0;
    Color clr = getDataSetColor(dataSetIndex - 1);
	if(clr == Color.blue) {
	   return "#0000FF";
	}
	if(clr == Color.green) {
	   return "#00FF00";
	}
	if(clr == Color.red) {
	   return "#FF0000";
	}
	if(clr == Color.lightGray) {
	   return "#C0C0C0";
	}
	if(clr == Color.orange) {
	   return "#FFC800";
	}
	if(clr == Color.magenta) {
	   return "#FF00FF";
	}
	if(clr == Color.darkGray) {
	   return "#404040";
	}
	if(clr == Color.yellow) {
	   return "#FFFF00";
	}
	if(clr == Color.pink) {
	   return "#FFAFAF";
	}
	if(clr == Color.cyan) {
	   return "#00FFFF";
	}
	return "#00FFFF";
	}

	/**
	 * Replaces the x label axis labels with exactly three strings.
	 */
	public void setXAxisLabels(String strValue1, String strValue2, String strValue3) {

		m_xAxisLabels[0] = strValue1;
		m_xAxisLabels[1] = strValue2;
		m_xAxisLabels[2] = strValue3;
		LabelAxis xAxis = (LabelAxis)m_xMyAxis;
		xAxis.replaceLabels(m_xAxisLabels);
	}

	/**
	 * With smart scaling, splits the axis into five equal bands of a fifth of the maximum, one per
	 * label. Each band adds 20% of the maximum times value divided by the band's upper label. For
	 * maximum 100 and value 30: 40 + 20*30/50 = 52. Values above the maximum, and negative values,
	 * fall through to the maximum itself.
	 */
	private double convertYAxisValue(double value) {
		double newValue = 0;
	    switch((int)m_curMaxValue) {
	       // Labels 0 to 10 are evenly spaced, so values pass through unchanged.
	       case 10:
	           return value;
	       case 100:
	           if(value >= 0 && value <= 5) {
				  newValue = 20 * value / 5;
			   } else if(value > 5 && value <=10) {
				  newValue = 20 + 20 * value /10;
			   } else if(value > 10 && value <= 50) {
				  newValue = 40 + 20 * value /50;
			   } else if(value > 50 && value <= 75) {
				  newValue = 60 + 20 * value /75;
			   } else if(value > 75 && value <= 100) {
				  newValue = 80 + 20 * value /100;
			   } else {
				 newValue = 100;
			   }
	           return newValue;
	       case 1000:
	           if(value >= 0 && value <= 10) {
				  newValue = 200 * value / 10;
			   } else if(value > 10 && value <=100) {
				  newValue = 200 + 200 * value /100;
			   } else if(value > 100 && value <= 500) {
				  newValue = 400 + 200 * value /500;
			   } else if(value > 500 && value <= 750) {
				  newValue = 600 + 200 * value /750;
			   } else if(value > 750 && value <= 1000) {
				  newValue = 800 + 200 * value /1000;
			   } else {
				 newValue = 1000;
			   }
	           return newValue;
	       case 10000:
	           if(value >= 0 && value <= 10) {
				  newValue = 2000 * value / 10;
			   } else if(value > 10 && value <=100) {
				  newValue = 2000 + 2000 * value /100;
			   } else if(value > 100 && value <= 1000) {
				  newValue = 4000 + 2000 * value /1000;
			   } else if(value > 1000 && value <= 5000) {
				  newValue = 6000 + 2000 * value /5000;
			   } else if(value > 5000 && value <= 10000) {
				  newValue = 8000 + 2000 * value /10000;
			   } else {
				 newValue = 10000;
			   }
	           return newValue;
	       case 100000:
	           if(value >= 0 && value <= 10) {
				  newValue = 20000 * value / 10;
			   } else if(value > 10 && value <=100) {
				  newValue = 20000 + 20000 * value /100;
			   } else if(value > 100 && value <= 1000) {
				  newValue = 40000 + 20000 * value /1000;
			   } else if(value > 1000 && value <= 10000) {
				  newValue = 60000 + 20000 * value /10000;
			   } else if(value > 10000 && value <= 100000) {
				  newValue = 80000 + 20000 * value /100000;
			   } else {
				 newValue = 100000;
			   }
	           return newValue;
	       case 1000000:
	           if(value >= 0 && value <= 10) {
				  newValue = 200000 * value / 10;
			   } else if(value > 10 && value <=100) {
				  newValue = 200000 + 200000 * value /100;
			   } else if(value > 100 && value <= 1000) {
				  newValue = 400000 + 200000 * value /1000;
			   } else if(value > 1000 && value <= 100000) {
				  newValue = 600000 + 200000 * value /100000;
			   } else if(value > 100000 && value <= 1000000) {
				  newValue = 800000 + 200000 * value /1000000;
			   } else {
				 newValue = 1000000;
			   }
	           return newValue;
	       case 10000000:
	           if(value >= 0 && value <= 10) {
				  newValue = 2000000 * value / 10;
			   } else if(value > 10 && value <=100) {
				  newValue = 2000000 + 2000000 * value /100;
			   } else if(value > 100 && value <= 10000) {
				  newValue = 4000000 + 2000000 * value /10000;
			   } else if(value > 10000 && value <= 1000000) {
				  newValue = 6000000 + 2000000 * value /1000000;
			   } else if(value > 1000000 && value <= 10000000) {
				  newValue = 8000000 + 2000000 * value / 10000000;
			   } else {
				 newValue = 10000000;
			   }
	           return newValue;
	       case 100000000:
	           if(value >= 0 && value <= 10) {
				  newValue = 20000000 * value / 10;
			   } else if(value > 10 && value <=100) {
				  newValue = 20000000 + 20000000 * value / 100;
			   } else if(value > 100 && value <= 100000) {
				  newValue = 40000000 + 20000000 * value / 100000;
			   } else if(value > 100000 && value <= 10000000) {
				  newValue = 60000000 + 20000000 * value / 10000000;
			   } else if(value > 10000000 && value <= 100000000) {
				  newValue = 80000000 + 20000000 * value / 100000000;
			   } else {
				 newValue = 100000000;
			   }
	           return newValue;
	       case 1000000000:
	           if(value >= 0 && value <= 10) {
				  newValue = 200000000 * value / 10;
			   } else if(value > 10 && value <=100) {
				  newValue = 200000000 + 200000000 * value /100;
			   } else if(value > 100 && value <= 1000000) {
				  newValue = 400000000 + 200000000 * value / 1000000;
			   } else if(value > 1000000 && value <= 100000000) {
				  newValue = 600000000 + 200000000 * value / 100000000;
			   } else if(value > 100000000 && value <= 1000000000) {
				  newValue = 800000000 + 200000000 * value / 1000000000;
			   } else {
				 newValue = 1000000000;
			   }
	           return newValue;
	       // Maxima with no label set are plotted raw.
	       default:
	           return value;
		}
	}

	/**
	 * Out-of-range indexes are ignored.
	 */
	public void setSelDataIndex(int newIndex) {
		if(newIndex >= 0 && newIndex < m_dataSetSize) {
			m_selDataIndex = newIndex;
		}
	}

	public int getClickedXIndex() {
		return m_clickedXIndex;
	}

	public void removeNaiLineListener(NaiLineListener listener) {
    	m_listeners.removeElement(listener);
	}

	/**
	 * The maximum is computed first so the conversion uses the new scale. Hidden sets are not
	 * touched and keep whatever display values they last had.
	 */
	public void updateDisplayDataSetValues()
	{
		setMaxValue();
		for(int j = 0; j < m_numOfDataSets; j++) {
			if(!m_bDataSetVisiable[j]) {
				continue;
			}
			Dataset ds = chart.getDatasets()[j];
			if(ds != null) {
				for(int i = 0; i< m_dataSetSize; i++) {
					if(m_bUseYSmartAxis) {
						m_dataSetDisplayValues[j][i] = convertYAxisValue(m_dataSetValues[j][i]);
					} else {
						m_dataSetDisplayValues[j][i] = m_dataSetValues[j][i];
					}
				}
				ds.replaceYData(m_dataSetDisplayValues[j]);
			}
		}
	}

	/**
	 * Resolves the name against the applet's code base and registers the image under id 0 for
	 * paint. A bad URL returns null and leaves the tracker as it was.
	 */
	private Image getImage(String imageName) {
		Image img;
        try {
			img = getImage(new URL(getCodeBase(), imageName));
  			m_imageTracker = new MediaTracker(this);
			m_imageTracker.addImage(img, 0);
		} catch (MalformedURLException e) {
		    return null;
		}
		return img;
	}

	public void addNaiLineListener(NaiLineListener listener) {
    	m_listeners.addElement(listener);
	}

	/**
	 * Every set starts hidden and zero-filled and is added to the chart as "data0", "data1", and
	 * so on.
	 */
	private void initDataSets()
	{
		m_bDataSetVisiable = new boolean[m_numOfDataSets];
		m_dataSetValues = new double[m_numOfDataSets][m_dataSetSize];
		m_dataSetDisplayValues = new double[m_numOfDataSets][m_dataSetSize];

		for(int j = 0; j< m_numOfDataSets; j++)
		{
			m_bDataSetVisiable[j] = false;
			for(int i = 0; i< m_dataSetSize; i++) {
				m_dataSetValues[j][i] = 0;
				m_dataSetDisplayValues[j][i] = 0;
			}
			String setName = "data" + String.valueOf(j);
			chart.addDataSet(setName, m_dataSetDisplayValues[j]);
		}
	}


	public void init()
	{
		super.init();

		// Create Listener list
		m_listeners = new Vector();
		addMouseListener(this);

		m_yDefaultAxis = chart.getYAxis();
		// Copies style and scale settings from the default y axis, so switching axes keeps the
		// chart's look.
		m_ySmartAxis = new LabelAxis(chart.getDatasets(), false, chart.getPlotarea());
		// copy some properties from the default axis over
		m_ySmartAxis.setLabelColor(m_yDefaultAxis.getLabelColor());
		m_ySmartAxis.setNumGrids(m_yDefaultAxis.getNumGrids());
		m_ySmartAxis.setNumLabels(m_yDefaultAxis.getNumLabels());
		m_ySmartAxis.setNumMajTicks(m_yDefaultAxis.getNumMajTicks());
		m_ySmartAxis.setAutoScale(m_yDefaultAxis.getAutoScale());
		m_ySmartAxis.setMajTickVis(m_yDefaultAxis.getMajTickVis());
		m_ySmartAxis.setGridVis(m_yDefaultAxis.getGridVis());

		m_ySmartAxisLabels = new String[6];
        // At this point the labels follow whatever m_curMaxValue currently holds.
        setYAxisSmartLabels();

		// The x axis is replaced by a label axis that keeps the default axis's range and style.
		AxisInterface xDefaultAxis = chart.getXAxis();
		m_xMyAxis = new LabelAxis(chart.getDatasets(), true, chart.getPlotarea());
		m_xMyAxis.setLabelColor(xDefaultAxis.getLabelColor());
		m_xMyAxis.setNumGrids(xDefaultAxis.getNumGrids());
		m_xMyAxis.setNumLabels(xDefaultAxis.getNumLabels());
		m_xMyAxis.setNumMajTicks(xDefaultAxis.getNumMajTicks());
		m_xMyAxis.setAutoScale(xDefaultAxis.getAutoScale());
		m_xMyAxis.setMajTickVis(xDefaultAxis.getMajTickVis());
		m_xMyAxis.setGridVis(xDefaultAxis.getGridVis());
		m_xMyAxis.setAxisStart(xDefaultAxis.getAxisStart());
        m_xMyAxis.setAxisEnd(xDefaultAxis.getAxisEnd());
	    // Filled later through setXAxisLabels.
	    m_xAxisLabels = new String[3];

		// set the default x axis to our new x axis
		chart.setXAxis(m_xMyAxis);
	}


	/**
	 * Gives the set its indexed color and re-plots all visible sets, since the new set can raise
	 * the maximum.
	 */
	public void showDataSet(int dataSetIndex)
	{
		if(dataSetIndex >= m_numOfDataSets) {
			return;
		}
		m_bDataSetVisiable[dataSetIndex] = true;
		Dataset ds = chart.getDatasets()[dataSetIndex];
		// update the GC;
		Gc gc = ds.getGc();
		gc.setLineColor(getDataSetColor(dataSetIndex));
		ds.setGc(gc);
		// update all the other data points to the new axis lables.
		updateDisplayDataSetValues();
	}

	/**
	 * Cycles through ten colors by index mod 10; a negative index falls to the default and gets
	 * cyan.
	 */
	private Color getDataSetColor(int dataSetIndex) {
		int colorIndex = dataSetIndex % 10;
	    switch(colorIndex) {
	       case 0: return Color.blue;
	       case 1: return Color.green;
	       case 2: return Color.red;
	       case 3: return Color.lightGray;
	       case 4: return Color.orange;
	       case 5: return Color.magenta;
	       case 6: return Color.darkGray;
	       case 7: return Color.yellow;
	       case 8: return Color.pink;
	       case 9: return Color.cyan;
	       default: return Color.cyan;
		}
	}
}
