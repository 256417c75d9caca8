/*
 * Gives NetworkLeakage a stub carrying a file code base, runs init and start, then pulls the
 * JTextArea out of the JScrollPane that is its first child. The report is checked against what
 * NetworkInterface returns on this machine. The stub is set before init because init asks it for
 * the code base. No stop or destroy is called, so the report ends with the line written once start
 * finishes.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.HexFormat;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;

/** Runs NetworkLeakage as its host does and checks its report against what the JDK says here. */
public class NetworkLeakageTest
{
	/** The host's part: the code base that NetworkLeakage's init asks for. */
	private static AppletStub stub(URL codeBase)
	{
		// Only the two base URLs carry data; any parameter or applet context lookup yields null.
		return new AppletStub()
		{
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codeBase; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		};
	}

	@Test
	public void reportsEachNetworkInterface() throws Exception
	{
		URL codeBase = new URL("file:/applets/");
		NetworkLeakage applet = new NetworkLeakage();
		applet.setStub(stub(codeBase));
		applet.init();
		applet.start();
		JScrollPane scrollPane = (JScrollPane) applet.getComponent(0);
		String report = ((JTextArea) scrollPane.getViewport().getView()).getText();

		assertFalse(report, report.contains("error:"));
		assertTrue(report.startsWith("initialized from: " + codeBase + "\nstarted\n"));
		for (NetworkInterface iface : Collections.list(NetworkInterface.getNetworkInterfaces()))
		{
			byte[] mac = iface.getHardwareAddress();
			// A null hardware address is expected as ???; otherwise bytes print as lower-case hex
			// pairs joined by colons, so {0x0A, 0x1B} gives 0a:1b.
			String macaddr = null == mac ? "???" : HexFormat.ofDelimiter(":").formatHex(mac);
			// These four lines must appear together and in order for each interface, but the
			// blocks may come in any order.
			assertTrue(report, report.contains("iface: " + iface.getName() + "\ndisplayName: "
					+ iface.getDisplayName() + "\nmacaddr: " + macaddr + "\nMTU: " + iface.getMTU() + "\n"));
			// Each address is only checked for presence, so its position in the report is not
			// checked.
			for (InetAddress address : Collections.list(iface.getInetAddresses()))
				assertTrue(report.contains("address: " + address.getHostAddress() + "\n"));
		}
		assertTrue(report.endsWith("\nfinished\n"));
	}
}
