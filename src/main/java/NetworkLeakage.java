/*
 * Lists each local network interface in a read-only scrolling text area when the applet starts.
 * start calls testNetworkInterfaces, which walks the top-level interfaces and passes each to
 * dumpNetworkInterface; that method reports one interface's name, hardware address, MTU and flags,
 * recurses into its sub-interfaces, then lists its addresses. All output goes through report and
 * log into the text area built by init, so init must run first. Exceptions are caught per
 * interface, so one failing interface does not stop the loop over the rest.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Applet that lists the local network interfaces with their
 * hardware addresses, flags and IP addresses.
 */
public class NetworkLeakage
extends Applet
{
	private ArrayList<String> report_;
	private JTextArea textArea_;
	private String host_;
	private int port_;
	private int timeout_ = 5 * 1000 ;
	private String userAgent_;
	private String urlTarget_;
	
	public void init()
	{
		report_ = new ArrayList<>();
		
		textArea_ = new JTextArea();
		textArea_.setEditable(false);
		
		JScrollPane scrollPane = new JScrollPane(textArea_);
		// Sized from the applet's size at init time, five pixels smaller in each dimension.
		scrollPane.setPreferredSize(new Dimension(getWidth()-5,getHeight()-5));
		add(scrollPane, BorderLayout.CENTER);
		log("initialized from: " + getCodeBase().toString());
	}

	public void start()
	{
		try
		{
			log("started");
			testNetworkInterfaces();
			log("finished");
		}
		catch (Exception x)
		{
			logerror(x);
		}
	}
	
	private void testNetworkInterfaces() 
	{
		try
		{
			Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
			while (ifaces.hasMoreElements())
			{
				NetworkInterface iface = ifaces.nextElement();
				dumpNetworkInterface(iface);
			}
		}
		catch (Exception x)
		{
			logerror(x);
		}
	}

	private void dumpNetworkInterface(NetworkInterface iface) 
	{
		try
		{
			report("iface: " + iface.getName());
			report("displayName: " + iface.getDisplayName());
			
			// Kept as "???" when getHardwareAddress returns null.
			String macaddr = "???";
			StringBuilder sb = new StringBuilder();
			byte[] macbytes = iface.getHardwareAddress();
			if (null != macbytes)
			{
				for (int i = 0; i < macbytes.length; ++i)
				{
					// Masking turns the signed byte into 0 to 255, so byte -1 gives "ff"; the
					// value 10 gives "a", which the else branch pads to "0a".
					String hb = Integer.toHexString(macbytes[i] & 0x00FF);
					if (2 == hb.length())
						sb.append(hb);
					else
					{
						sb.append("0");
						sb.append(hb);
					}
					// Separator only between bytes: six bytes give six pairs and five colons.
					if (macbytes.length != (i+1))
					{
						sb.append(":");
					}
				}
				macaddr = sb.toString();
			}
			
			report("macaddr: " + macaddr );
			
			report("MTU: " + iface.getMTU());
			
			report("P-to-P: " + (iface.isPointToPoint() ? "true" : "false"));
			
			report("Multicast: " + (iface.supportsMulticast() ? "true" : "false"));
			
			report("Up: " + (iface.isUp() ? "true" : "false"));
			
			report("Loopback: " + (iface.isLoopback() ? "true" : "false"));
			
			report("Virtual: " + (iface.isVirtual() ? "true" : "false"));
			
			report("");
			
			Enumeration<NetworkInterface> sub_ifaces = iface.getSubInterfaces();
			while (sub_ifaces.hasMoreElements())
			{
				NetworkInterface sub_iface = sub_ifaces.nextElement();
				// Recursion prints each sub-interface's block before this interface's addresses
				// and summary.
				dumpNetworkInterface(sub_iface);
			}
			
			Enumeration<InetAddress> addresses = iface.getInetAddresses();
			while (addresses.hasMoreElements())
			{
				InetAddress inetAddr = addresses.nextElement();
				report("address: " + inetAddr.getHostAddress());
			}
			
			report("summary: " + iface.toString());
		}
		catch (Exception x)
		{
			logerror(x);
		}
	}

	private void report(String msg)
	{
		log(msg);		// always immediately
	}
	
	private void log(String msg)
	{
		textArea_.append( msg + "\n");
	}
	
	private void logerror(Throwable x)
	{
		StringWriter writer = new StringWriter();
		// The trace is collected in memory first, then appended to the text area below its
		// "error:" header.
		PrintWriter ps = new PrintWriter(writer, true);
		x.printStackTrace(ps);
		ps.flush();
		writer.flush();
		textArea_.append("error: \n");
		textArea_.append(writer.toString());
	}
}
