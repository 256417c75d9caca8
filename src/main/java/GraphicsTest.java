import java.applet.Applet;
import java.awt.DisplayMode;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Applet to test retrieving information about the available graphics.
 * This includes available fonts and display modes.
 * 
 * <pre><code>
 * &lt;applet code="GraphicsTest" width="100" height="100"&gt; &lt;/applet&gt;
 * </code></pre>
 */
public class GraphicsTest extends Applet
{
	private TextArea ta_;

	/** Initializes the applet. */
	public void init()
	{
		ta_ = new TextArea(20,80);
		add(ta_);
	}

	/** Called to startup the test.
	 * Errors are reported in the text area.
	 */
	public void start()
	{
		addItem("starting... ");

		try
		{
			// All queries below come from this one local environment; any failure jumps to the
			// catch and is shown via dumpError instead of stopping the applet.
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();

			Rectangle rect = ge.getMaximumWindowBounds();
			addItem("MaximumWindowBounds: " + "height=" + rect.height + ", width=" + rect.width);

			// The default device is listed separately even though getScreenDevices returns it
			// again in the loop below.
			GraphicsDevice gdDef = ge.getDefaultScreenDevice();
			addItem("DefaultScreenDevice: " + "IDstring= " + gdDef.getIDstring());

			GraphicsDevice gds[] = ge.getScreenDevices();
			for (int i=0; i<gds.length; ++i)
			{
				GraphicsDevice gd = gds[i];
				addItem("ScreenDevice: "
						+ "IDstring=" + gd.getIDstring()
						+ ", AvailableAcceleratedMemory=" + gd.getAvailableAcceleratedMemory()
						+ ", DisplayChangeSupported=" + gd.isDisplayChangeSupported()
						+ ", FullScreenSupported=" + gd.isFullScreenSupported()
				);

				// The current mode is printed before the full list, so it appears once on its own
				// and again among the supported modes.
				DisplayMode dm = gd.getDisplayMode();
				addItem("CurrentDisplayMode: "
						+ "depth=" + dm.getBitDepth()
						+ ", height=" + dm.getHeight()
						+ ", width=" + dm.getWidth()
						+ ", refresh=" + dm.getRefreshRate()
				);

				DisplayMode dms[] = gd.getDisplayModes();
				for (int i2=0; i2<dms.length; ++i2)
				{
					dm = dms[i2];
					addItem("DisplayMode: "
							+ "depth=" + dm.getBitDepth()
							+ ", height=" + dm.getHeight()
							+ ", width=" + dm.getWidth()
							+ ", refresh=" + dm.getRefreshRate()
					);
				}
			}

			// getAllFonts can return many entries, each appended to the text area and printed, so
			// this loop usually dominates the output.
			Font fonts[] = ge.getAllFonts();
			for (int i=0; i<fonts.length; ++i)
			{
				Font font = fonts[i];
				addItem("Font: "
						+ "Name=" + font.getName()
						+ ", PSName=" + font.getPSName()
				);
			}
		}
		catch (Exception x)
		{
			dumpError(x);
		}
	}

	private void dumpError(Exception x)
	{
		// The stack trace goes into a byte buffer so it can be shown in the text area rather than
		// only on standard error.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		x.printStackTrace(ps);
		ps.close();
		String stackTrace = baos.toString();
		addItem("Error --> " + x.toString() + "\r\n" + stackTrace );
	}

	/** Called to handle on-demand stopping of the display if supported.
	 * Note may not be called.
	 */
	public void stop()
	{
		addItem("stopping... ");

	}

	/** Called to destroy the test. */
	public void destroy()
	{
		addItem("preparing for unloading..." );
	}

	/**
	 * Every message goes both to standard output and to the text area; ta_ must already exist, so
	 * this works only after init has run.
	 */
	private void addItem(String newWord)
	{
		System.out.println(newWord);
		ta_.append(newWord + "\r\n");
		repaint();
	}

	// Draws nothing; all output goes to the text area.
	public void paint(Graphics g)
	{
	}
}
