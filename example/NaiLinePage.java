// The page that embeds NaiLineApp: its <param>s, then what its script does. From the project's root,
// after the build: java -cp target/classes example/NaiLinePage.java
import java.io.File;
import java.util.Map;

import host.AppletHost;

public class NaiLinePage {
	public static void main(String[] args) throws Exception {
		NaiLineApp app = new NaiLineApp();
		AppletHost host = new AppletHost(app, Map.of("numOfDatasets", "3", "datasetSetSize", "7",
				"selDataIndex", "3", "backgroundImage", "tile.png"), new File("example"));
		host.load(520, 320);
		host.show();

		app.setDataSetValues(0, "4,8,15,16,23,42,30");
		app.setDataSetValues(1, "62,90,48,75,81,95,70");
		app.setDataSetValues(2, "1,3,5,7,9,6,2");
		for (int i = 0; i < 3; i++) {
			app.showDataSet(i);
			System.out.println("set " + (i + 1) + " colour " + app.getDataSetHTMLColor(i + 1));
		}
		app.setXAxisLabels("Mon", "Thu", "Sun");
		app.setYAxisSmartScaling(1);
		app.updateDisplayDataSetValues();
		app.hiliteDataSet(1, 3);
		app.addNaiLineListener(() -> {
			int index = app.getClickedXIndex();
			System.out.println("clicked x index " + index);
			app.setSelDataIndex(index);
			app.repaint();
		});
		app.repaint();
	}
}
