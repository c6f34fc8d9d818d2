/*
 * Starts the exam application: it loads a serialized configuration, then either launches the main
 * engine straight away or shows an activation window first. The constructor reads ./conf/exam.conf
 * into the static config, and checkInfo then looks for ./exams/exam.exj.set; if that file
 * deserializes, loadMain runs at once. Otherwise ./exams/exam.info supplies vendor, code, file
 * type and version into prop. Unless the demo version check passes, a Swing frame then asks for an
 * order number and a serial. Pressing next runs AuthConnect on a new thread, which queries the
 * configured URL, rewrites exam.exj.set on a matching reply and reports through threadDone, which
 * turns next into a start button that calls loadMain.
 */
package com.mirato.examengine;

import com.mirato.cpuid.CPU;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.ImageObserver;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.security.Key;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ExamEnter
	implements ActionListener
{

	/**
	 * Header strip that paints the logo at its natural size in the top-left corner; its height is
	 * pinned to the logo height and its width may stretch up to 10000.
	 */
	class EHeaderPanel extends JPanel implements ImageObserver
	{

		public void paint(Graphics g)
		{
			super.paint(g);
			Graphics2D g2d = (Graphics2D)g;
			// Drawn after super.paint so the logo sits on top of the white background; transparent
			// pixels are filled with white.
			g2d.drawImage(topCenter.getImage(), 0, 0, topCenter.getIconWidth(), topCenter.getIconHeight(), Color.WHITE, this);
		}

		/**
		 * Returning false tells AWT that no further updates for this image are wanted, so loading
		 * progress triggers no repaints; ImageIcon has already waited for the image through its
		 * MediaTracker.
		 */
		public boolean imageUpdate(Image img, int infoflags, int x, int y, 
				int width, int height)
		{
			return false;
		}

		ImageIcon topCenter;

		public EHeaderPanel()
		{
			topCenter = new ImageIcon(
				ExamEnter.class.getResource("images/pass_logo_e.gif"));
			// Minimum, maximum and preferred heights all equal the logo height, and BorderLayout
			// uses the preferred height for the NORTH slot.
			setMinimumSize(new Dimension(0, topCenter.getIconHeight()));
			setMaximumSize(new Dimension(10000, topCenter.getIconHeight()));
			setPreferredSize(new Dimension(0, topCenter.getIconHeight()));
			setBackground(Color.WHITE);
		}
	}

	/**
	 * Footer strip: a tile stretched along the bottom edge, with corner images at the top-left and
	 * top-right.
	 */
	class EFooterPanel extends JPanel
		implements ImageObserver
	{

		ImageIcon footerTile;
		ImageIcon leftCorner;
		ImageIcon rightCorner;

		public void paint(Graphics g)
		{
			super.paint(g);
			Graphics2D g2d = (Graphics2D)g;
			Dimension size = getSize(null);
			// The tile spans the full width at the bottom edge, e.g. in an 800-wide panel with a
			// 20-pixel tile it covers x 0 to 800 and y from height-20 to height.
			g2d.drawImage(footerTile.getImage(), 0, size.height - footerTile.getIconHeight(), size.width, footerTile.getIconHeight(), Color.WHITE, this);
			g2d.drawImage(leftCorner.getImage(), 0, 0, leftCorner.getIconWidth(), leftCorner.getIconHeight(), Color.WHITE, this);
			// The x position is width minus image width, so the right corner's right edge meets
			// the panel's right edge.
			g2d.drawImage(rightCorner.getImage(), size.width - rightCorner.getIconWidth(), 0, rightCorner.getIconWidth(), rightCorner.getIconHeight(), Color.WHITE, this);
		}

		public boolean imageUpdate(Image img, int infoflags,
				int x, int y, int width, int height)
		{

			return false;
		}

		
		public EFooterPanel()
		{
			footerTile = new ImageIcon(
					ExamEnter.class.getResource("images/bg-footer.gif"));
			leftCorner = new ImageIcon(
					ExamEnter.class.getResource("images/footer-bottom-left.gif"));
			rightCorner = new ImageIcon(
					ExamEnter.class.getResource("images/footer-bottom-right.gif"));
			// The panel height is taken from the right corner image alone.
			setMinimumSize(new Dimension(0, rightCorner.getIconHeight()));
			setMaximumSize(new Dimension(10000, rightCorner.getIconHeight()));
			setPreferredSize(new Dimension(0, rightCorner.getIconHeight()));
		}
	}

	/**
	 * Vertical frame border: the right or left image, kept at its natural width and stretched to
	 * the panel's full height.
	 */
	class ESidePanel extends JPanel
		implements ImageObserver
	{

		ImageIcon sideTile;

		public void paint(Graphics g)
		{
			super.paint(g);
			Graphics2D g2d = (Graphics2D)g;
			Dimension size = getSize(null);
			g2d.drawImage(sideTile.getImage(), 0, 0, sideTile.getIconWidth(), size.height, Color.WHITE, this);
		}

		public boolean imageUpdate(Image image, int infoflags, int x, int y, 
				int width, int height)
		{

			return false;
		}
		
		public ESidePanel(boolean right)
		{
			if(right)
				sideTile = new ImageIcon(
					ExamEnter.class.getResource("images/bg-frame-right.gif"));
			else
				sideTile = new ImageIcon(
					ExamEnter.class.getResource("images/bg-frame-left.gif"));
			// BorderLayout uses the preferred width for EAST and WEST, so each border is exactly
			// as wide as its image.
			setMinimumSize(new Dimension(sideTile.getIconWidth(), 0));
			setMaximumSize(new Dimension(sideTile.getIconWidth(), 10000));
			setPreferredSize(new Dimension(sideTile.getIconWidth(), 0));
		}
	}

	/**
	 * Background activation request: the constructor captures its inputs on the event thread, and
	 * run does the network and file work off it, then always ends by calling threadDone once.
	 */
	class AuthConnect
		implements Runnable
	{

		String userserial;
		String vendor;
		String code;
		String fileType;
		String examtime;
		String orderNo;

		public void run()
		{
		    // Concatenating with "" turns whatever getCpuID returns into a string; the same string
		    // is sent in the query and matched against the reply.
		    String cupId = new CPU().getCpuID()+"";
			try
			{
				String content = "";
				// The query is built from the userauthorurl config entry plus order number,
				// serial, vendor, code, CPU id and type; checkUrl only turns spaces into %20, and
				// all other characters pass through as typed.
				String url = (new StringBuilder()).append(config.getProperty("userauthorurl")).
					append("?orderId=").append(orderNo).
					append("&serielNo=").append(userserial).
					append("&vendor=").append(vendor).
					append("&code=").append(code).
					append("&cpuid=").append(cupId).
					append("&type=").append(fileType).toString();
				java.net.URL u = new java.net.URL(checkUrl(url));
				InputStream instream = u.openStream();
				byte data[] = new byte[1024];
				// Reads the reply in 1024-byte chunks until read returns -1, accumulating it as
				// text in content.
				for(int count = instream.read(data, 0, 1024); count != -1; 
					count = instream.read(data, 0, 1024))
					content += new String(data);

				// the reply must contain the CPU id, minus its last three characters
				if(content.indexOf(cupId.substring(0, cupId.length()-3))!= -1)
				{
    				// The stored Key is read back so it can be written again ahead of the new
    				// properties. If the file is missing or does not start with a Key, the generic
    				// catch below reports Authorize Error.
    				ObjectInputStream os = new ObjectInputStream(new FileInputStream("./exams/exam.exj.set"));
    				java.security.Key key = (java.security.Key)os.readObject();
    				os.close();
    
					// Records host system properties, the serial, the CPU id, the order number and
					// today's date as yyyy-MM-dd.
					Properties prop = new Properties();
					prop.setProperty("user.country", System.getProperty("user.country"));
					prop.setProperty("user.dir", System.getProperty("user.dir"));
					prop.setProperty("java.awt.graphicsenv", System.getProperty("java.awt.graphicsenv"));
					prop.setProperty("java.io.tmpdir", System.getProperty("java.io.tmpdir"));
					prop.setProperty("os.name", System.getProperty("os.name"));
					prop.setProperty("user.home", System.getProperty("user.home"));
					prop.setProperty("user.name", System.getProperty("user.name"));
					prop.setProperty("user.language", System.getProperty("user.language"));
					prop.setProperty("sun.cpu.endian", System.getProperty("sun.cpu.endian"));
					prop.setProperty("sun.cpu.isalist", System.getProperty("sun.cpu.isalist"));
					prop.setProperty("serielNo", userserial);
					prop.setProperty("cpuid", cupId);
					prop.setProperty("orderNo", orderNo);
					java.util.Date today = new java.util.Date();
					java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
					prop.setProperty("updateDate", sdf.format(today));
    
					// The file is rewritten with the same key first and the properties second, the
					// order in which checkInfo reads them back.
					ObjectOutputStream os1 = new ObjectOutputStream(new FileOutputStream("./exams/exam.exj.set"));
					os1.writeObject(key);
					os1.writeObject(prop);
					os1.close();
				}
				else
				{
					// The reply lacks the CPU id prefix, so the activation fails and the file is
					// left untouched.
					threadDone(false);
					return;
				}
			}
			catch(java.net.NoRouteToHostException nre)
			{
				JOptionPane.showMessageDialog(null, "Connection Error,Please check your internet conncetion ", "Error", JOptionPane.ERROR_MESSAGE);
				threadDone(false);
				return;
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
				JOptionPane.showMessageDialog(null, "Authorize Error", "Error", JOptionPane.ERROR_MESSAGE);
				threadDone(false);
				return;
			}
			// Reached only after exam.exj.set has been rewritten.
			threadDone(true);
		}

		/**
		 * Reads vendor, code and fileType from the outer prop, so checkInfo must already have
		 * loaded exam.info; while prop is still null this constructor throws.
		 */
		public AuthConnect(String serialNo,String orderNo)
		{
			userserial = serialNo;
			this.orderNo = orderNo;
			File ce = new File("./exams/exam.info");
			vendor = prop.getProperty("vendor");
			code = prop.getProperty("code");
			fileType = prop.getProperty("fileType");
		}
	}


	/**
	 * loadConfig must run first because checkInfo and the panels read config; if it throws, the
	 * exception leaves main. A false result from checkInfo shows the install error dialog.
	 */
	public ExamEnter()
		throws Exception
	{
		loadConfig();
		Object args[] = {
	            config.getProperty("sitename")
		};
		if(!checkInfo()){
    		JOptionPane.showMessageDialog(null, ESettings.getString("ExamEnter.InstallError", args), "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Returns true once the engine is launched or the activation frame is shown. It returns false
	 * when neither file exists, or when exam.exj.set fails to read or loadMain throws.
	 */
	private boolean checkInfo()
	{
		File ce = new File("./exams/exam.exj.set");
		if(ce.exists())
		{
			boolean check = false;
			try
			{
				ObjectInputStream os = new ObjectInputStream(new FileInputStream(ce));
				// Reading both objects confirms that the file deserializes as a Key followed by
				// Properties.
				Key key = (Key)os.readObject();
				Properties prop = (Properties)os.readObject();
				os.close();

				loadMain();
				return true;
			}
			catch(EOFException eofe)
			{
			}catch(Exception cnfe)
			{
				return false;
			}
		}
	    ce = new File("./exams/exam.info");
	    if(ce.exists()){
	        try{
                ObjectInputStream os = new ObjectInputStream(new FileInputStream(ce));
                Properties prop = (Properties)os.readObject();
                os.close();
                // On a read failure an install error is shown and execution carries on to the
                // version check.
                this.prop =prop;
            }catch(Exception cnfe){
                Object args[] = {
                        config.getProperty("sitename")
                };
    		   JOptionPane.showMessageDialog(null, ESettings.getString("ExamEnter.InstallError", args), "Error", JOptionPane.ERROR_MESSAGE);
            }
            
            // Takes the four characters before the extension of each plain file in the working
            // directory ending in "exe"; the last match in listing order wins. For "examdemo.exe",
            // substring(len-8, len-4) gives "demo".
            String VersionStr = "";
            File ff = new File(".");
            File[] fs = ff.listFiles();
            for(int i=0;i<fs.length;i++){
                if(!fs[i].isDirectory()){
                    String strFileName = fs[i].getAbsolutePath().toLowerCase();
                    if(strFileName.substring(strFileName.length() - 3,strFileName.length()).trim().equalsIgnoreCase("exe")){
                        VersionStr = strFileName.substring(strFileName.length() - 8,strFileName.length() - 4);
                    }
                }
            }
            
            // The engine starts directly only when the version property is "demo" and the
            // executable name carries the same text; loadMain failures here are ignored. Every
            // other case opens the activation window.
            if(prop.getProperty("version").equalsIgnoreCase("demo")&& prop.getProperty("version").equalsIgnoreCase(VersionStr)){
                try{
                    loadMain();
                }catch(Exception exc){}
            }else{
			    // The right border goes EAST, the header NORTH, the left border WEST and the form
			    // CENTER; setSize then overrides the packed size with 800x600.
			    serialFrame = new JFrame(config.getProperty("sitename") + ESettings.getString("ExamEnter.frame"));
				serialFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				serialFrame.getContentPane().setLayout(new BorderLayout());
				serialFrame.setIconImage(new ImageIcon(ExamEnter.class.getResource("images/tk-bullet-small.gif")).getImage());
				serialFrame.getContentPane().add(new ESidePanel(true), BorderLayout.EAST);
				serialFrame.getContentPane().add(new EHeaderPanel(), BorderLayout.NORTH);
				serialFrame.getContentPane().add(new ESidePanel(false), BorderLayout.WEST);
				serialPanel = buildSerialPanel();
				serialFrame.getContentPane().add(serialPanel, BorderLayout.CENTER);
				serialFrame.setResizable(true);
				serialFrame.pack();
				serialFrame.setSize(800, 600);
				serialFrame.setVisible(true);
            }
			return true;
	    }

		return false;
	}

	/**
	 * Launches the engine when exam.info deserializes to Properties; read errors are swallowed,
	 * which leaves prop null and returns false.
	 */
	private boolean checkSet()
		throws Exception
	{
		File ce = new File("./exams/exam.info");
		Properties prop = null;
		if(ce.exists())
		{
			try
			{
				ObjectInputStream os = new ObjectInputStream(new FileInputStream(ce));
				prop = (Properties)os.readObject();
				os.close();
			}
			catch(Exception exception) { }
		}
		if(prop != null)
		{
			loadMain();
			return true;
		} else
		{
			return false;
		}
	}

	public static void main(String args[])
		throws Exception
	{
		new ExamEnter();
	}

	/**
	 * Vertical stack of title, order field, serial field, help text and buttons. It reads prop for
	 * the title, so prop must be set first, and it stores the labels, fields and buttons that
	 * actionPerformed and threadDone use later.
	 */
	private JPanel buildSerialPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(Box.createVerticalStrut(50));
		JPanel titleBox = new JPanel();
		titleBox.setLayout(new BoxLayout(titleBox, BoxLayout.X_AXIS));
		JLabel titleLabel = new JLabel(config.getProperty("sitename") + " " + ESettings.getString("ExamEnter.title") + " - " + prop.getProperty("vendor") + " " + prop.getProperty("code"));
		titleLabel.setFont(new Font("SansSerif", Font.PLAIN, 24));
		titleBox.add(new JLabel(new ImageIcon(ExamEnter.class.getResource("images/tk-bullet.gif"))));
		titleBox.add(Box.createHorizontalStrut(20));
		titleBox.add(titleLabel);
		panel.add(titleBox);
		panel.add(Box.createVerticalStrut(50));
		JPanel orderNoBox = new JPanel();
		orderNoBox.setLayout(new BoxLayout(orderNoBox, BoxLayout.X_AXIS));
		statusLabel = new JLabel(ESettings.getString("ExamEnter.pleaseInputOrder") + "                ");
		statusLabel.setFont(new Font("SansSerif", Font.PLAIN, 16));
		orderNoBox.add(statusLabel);
		panel.add(orderNoBox);
		panel.add(Box.createVerticalStrut(20));
		orderNoBox = new JPanel();
		orderNoBox.setLayout(new BoxLayout(orderNoBox, BoxLayout.X_AXIS));
		orderNoField = new JTextField(36);
		orderNoField.setFont(new Font("SansSerif", Font.PLAIN, 16));
		// The 300x24 maximum keeps BoxLayout from stretching the field across the whole panel.
		orderNoField.setMaximumSize(new Dimension(300, 24));
		orderNoBox.add(orderNoField);
		panel.add(orderNoBox);
		panel.add(Box.createVerticalStrut(10));
		JPanel serialBox = new JPanel();
		serialBox.setLayout(new BoxLayout(serialBox, BoxLayout.X_AXIS));
		inputSerielNo = new JLabel(ESettings.getString("ExamEnter.pleaseInputSerial") + "               ");
		inputSerielNo.setFont(new Font("SansSerif", Font.PLAIN, 16));
		serialBox.add(inputSerielNo);
		panel.add(serialBox);
		panel.add(Box.createVerticalStrut(20));
		serialBox = new JPanel();
		serialBox.setLayout(new BoxLayout(serialBox, BoxLayout.X_AXIS));
		serialField = new JPasswordField(36);
		serialField.setFont(new Font("SansSerif", Font.PLAIN, 16));
		serialField.setMaximumSize(new Dimension(300, 24));
		serialBox.add(serialField);
		panel.add(serialBox);
		panel.add(Box.createVerticalStrut(170));
		serialBox = new JPanel();
		serialBox.setLayout(new BoxLayout(serialBox, BoxLayout.X_AXIS));
		Object messageArgs[] = {
	            config.getProperty("siteurl"),config.getProperty("adminemail")
			};
		JTextArea messageArea = stdTextArea(ESettings.getString("ExamEnter.message",messageArgs));
		serialBox.add(messageArea);
		panel.add(serialBox);
		panel.add(Box.createVerticalStrut(20));
		JPanel buttonBox = new JPanel();
		prevButton = new JButton(ESettings.getString("ExamEnter.btnPrev"));
		prevButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
		prevButton.setActionCommand("prev");
		prevButton.addActionListener(this);
		prevButton.setEnabled(false);
		buttonBox.add(prevButton);
		panel.add(buttonBox);
		buttonBox.add(Box.createHorizontalStrut(30));
		nextButton = new JButton(ESettings.getString("ExamEnter.btnNext"));
		nextButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
		nextButton.setActionCommand("next");
		nextButton.addActionListener(this);
		buttonBox.add(nextButton);
		// Adding buttonBox to panel a second time removes it first, so it appears only once, at
		// this later position.
		panel.add(buttonBox);
		buttonBox.add(Box.createHorizontalStrut(30));
		// BoxLayout is installed after the children were added; it lays them out on the next
		// validation, so the order still works.
		buttonBox.setLayout(new BoxLayout(buttonBox, BoxLayout.X_AXIS));
		JButton btnCancel = new JButton(ESettings.getString("ExamEnter.btnCancel"));
		btnCancel.setFont(new Font("SansSerif", Font.PLAIN, 14));
		btnCancel.setActionCommand("cancel");
		btnCancel.addActionListener(this);
		buttonBox.add(btnCancel);
		panel.add(Box.createGlue());
		return panel;
	}

	/**
	 * Handles three commands. "next" locks the inputs and runs AuthConnect on its own thread so
	 * the network wait does not block the event thread. "start" launches the engine, and if
	 * loadMain throws, the frame stays open.
	 */
	public void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand();
		if(command.equals("cancel"))
			System.exit(0);
		if(command.equals("next"))
		{
			orderNoField.setEditable(false);
			serialField.setEditable(false);
			nextButton.setEnabled(false);
			Object connArg[] = {
		            config.getProperty("sitename")
		    };
			statusLabel.setText(ESettings.getString("ExamEnter.connecting", connArg));
			AuthConnect connect = new AuthConnect(serialField.getText(),orderNoField.getText());
			new Thread(connect).start();
		}
		if(command.equals("start"))
		{
			try
			{
				loadMain();
				serialFrame.dispose();
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
		}
	}

	/**
	 * Called from the AuthConnect thread. On success, next is switched to the "start" command so
	 * the following click launches the engine; on failure, the inputs are unlocked for another
	 * try.
	 */
	public void threadDone(boolean success)
	{
		if(success)
		{
            Object args[] = {
                    config.getProperty("sitename")
               };
            statusLabel.setText(ESettings.getString("ExamEnter.successAuthor",args));
			nextButton.setActionCommand("start");
			nextButton.setEnabled(true);
		} else
		{
			statusLabel.setText(ESettings.getString("ExamEnter.failAuthor"));
			nextButton.setEnabled(true);
			serialField.setEditable(true);
			orderNoField.setEditable(true);
		}
	}

	/**
	 * Replaces each space with %20 and leaves every other character as it is, e.g. "a b" becomes
	 * "a%20b".
	 */
	public static String checkUrl(String strUrl){
		StringBuffer buf = new StringBuffer();
		for(int i=0; i<strUrl.length(); i++)
		{
	        char c = strUrl.charAt(i);
	        if(c == ' ')
	        	buf.append("%20");
	        else
	        	buf.append(c);
		}
		return new String(buf);
	}

	/**
	 * Loads ETestEngine through EClassLoader and creates it with its no-argument constructor. It
	 * copies examinatorTime into the instance's field of that name and then invokes
	 * createAndShowGUI; any reflection failure propagates to the caller.
	 */
	private void loadMain()
		throws Exception
	{
		EClassLoader ecl = new EClassLoader();
		Class cls = ecl.loadClass("com.mirato.examengine.ETestEngine");
		Object obj = cls.newInstance();
		Field f1 = cls.getDeclaredField("examinatorTime");
		f1.set(obj, examinatorTime);
		Method m1 = cls.getDeclaredMethod("createAndShowGUI");
		m1.invoke(obj);
	}

	/**
	 * Deserializes Properties from ./conf/exam.conf into config. On failure the guard keeps a
	 * still-null config from throwing while the dialog arguments are built, and the exception is
	 * rethrown so startup stops.
	 */
	private static void loadConfig()
		throws Exception
	{
		try(ObjectInputStream os = new ObjectInputStream(new FileInputStream("./conf/exam.conf"))){
    		config = (Properties)os.readObject();
		}catch(Exception exception){
		    Object args[] = {
	            config != null ? config.getProperty("sitename") : null
            };
		    JOptionPane.showMessageDialog(null, ESettings.getString("ExamEnter.InstallError", args), "Error", JOptionPane.ERROR_MESSAGE);
		    throw exception;
		}
	}

	/**
	 * Builds a read-only, non-focusable, word-wrapped text area on a light grey background for the
	 * help message.
	 */
	JTextArea stdTextArea(String s)
	{
		Font font = new Font("SansSerif", Font.PLAIN, 14);
		JTextArea jl = new JTextArea(s);
		jl.setFont(font);
		jl.setLineWrap(true);
		jl.setWrapStyleWord(true);
		jl.setEditable(false);
		jl.setFocusable(false);
		jl.setForeground(Color.BLACK);
		jl.setBackground(new Color(235, 235, 235));
		return jl;
	}

	/**
	 * Value copied into the engine's field of the same name by loadMain.
	 */
	public static long examinatorTime = 2L;
	/**
	 * Set by loadConfig and read by every part of the launcher that needs a site name, URL or
	 * e-mail.
	 */
	public static Properties config = null;
	JPasswordField serialField;
	JTextField orderNoField;
	JPanel serialPanel;
	JFrame serialFrame;
	JButton nextButton;
	JButton prevButton;
	JLabel statusLabel;
	JLabel inputSerielNo;
	/**
	 * Filled by checkInfo from exam.info; buildSerialPanel and AuthConnect read vendor, code and
	 * fileType from it.
	 */
	Properties prop = null;



}
