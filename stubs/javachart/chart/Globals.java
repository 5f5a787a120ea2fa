// Stand-in for the javachart charting library, which no registry serves: written from this
// project's calls, drawing for real with java.awt.
package javachart.chart;

/** The settings a chart shares with its parts; the project only hands it on. */
public class Globals {
}
