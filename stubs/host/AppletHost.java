// Stand-in for the browser's Java plug-in that loads an applet on a page; none runs here. It gives
// the applet the page's parameters, the page's folder as code and document base, images through the
// Toolkit and a size; then runs init and start, and shows it in a window whose closing stops and
// destroys it. The rest of the browser's part is inert.
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

public class AppletHost implements AppletStub, AppletContext {
	final Applet applet;
	final Map<String, String> params;
	final URL base;
	boolean active;

	public AppletHost(Applet applet, Map<String, String> params, File pageFolder) throws MalformedURLException {
		this.applet = applet;
		this.params = params;
		base = pageFolder.getAbsoluteFile().toURI().toURL();
	}

	/** Loads the applet as the plug-in does: sized first, then init and start. */
	public void load(int width, int height) {
		applet.setStub(this);
		applet.setSize(width, height);
		applet.init();
		applet.start();
		active = true;
	}

	/** Shows the loaded applet in a window; closing the window stops and destroys it. */
	public void show() {
		Frame frame = new Frame(applet.getClass().getName());
		applet.setPreferredSize(applet.getSize());
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				active = false;
				applet.stop();
				applet.destroy();
				frame.dispose();
			}
		});
		frame.pack();
		frame.setVisible(true);
	}

	public boolean isActive() { return active; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String name) { return params.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { applet.setSize(width, height); }

	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public AudioClip getAudioClip(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
	public void showDocument(URL url) { }
	public void showDocument(URL url, String target) { }
	public void showStatus(String status) { }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
