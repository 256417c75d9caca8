/*
 * Drives GraphicsTest through init, start, stop and destroy in host order, then reads the text of
 * its first child, a TextArea. Each report line is compared against the local GraphicsEnvironment,
 * queried directly.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.TextArea;

import org.junit.Test;

/** Runs GraphicsTest as its host does and checks its report against what the JDK says here. */
public class GraphicsTestTest
{
	@Test
	public void reportsTheGraphicsEnvironmentThenStopsAndUnloads()
	{
		GraphicsTest applet = new GraphicsTest();
		applet.init();
		applet.start();
		applet.stop();
		applet.destroy();
		// The report is read only after destroy, so the stop and unload lines are already in it;
		// the cast needs the TextArea to be component 0.
		String report = ((TextArea) applet.getComponent(0)).getText();

		assertFalse(report, report.contains("Error -->"));
		assertTrue(report.startsWith("starting... \r\n"));
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		Rectangle rect = ge.getMaximumWindowBounds();
		assertTrue(report.contains("MaximumWindowBounds: height=" + rect.height + ", width=" + rect.width + "\r\n"));
		for (GraphicsDevice gd : ge.getScreenDevices())
			assertTrue(report.contains("ScreenDevice: IDstring=" + gd.getIDstring() + ", "));
		Font[] fonts = ge.getAllFonts();
		// With limit -1 no pieces are dropped, so n separators give n+1 pieces; for three fonts,
		// four pieces minus one is three.
		assertEquals(fonts.length, report.split("\r\nFont: ", -1).length - 1);
		for (Font font : fonts)
			assertTrue(report.contains("Font: Name=" + font.getName() + ", PSName=" + font.getPSName() + "\r\n"));
		assertTrue(report.endsWith("\r\nstopping... \r\npreparing for unloading...\r\n"));
	}
}
