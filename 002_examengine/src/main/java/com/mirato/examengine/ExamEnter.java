/*
 * Starts the exam application: the serialized Properties in ./conf/exam.conf are loaded into the
 * static config, then files under ./exams decide the next step. If exam.exj.set holds a Key
 * followed by a Properties, the test engine is launched at once. Otherwise exam.info is read into
 * prop, and the engine is either launched directly (version "demo") or an activation frame asks
 * for an order number and a serial. Pressing next runs AuthConnect on a new thread, which queries
 * the configured userauthorurl. On a "Yes" reply it rewrites exam.exj.set, and threadDone turns
 * the next button into a "start" button that launches the engine through EClassLoader and
 * reflection.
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
import java.net.URLEncoder;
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

/**
 * 读取已有的 examPack然后生成Main frame
 * 
 *
 */
public class ExamEnter implements ActionListener{
    /**
     * Holds the serial number with its characters masked; actionPerformed reads it when next is
     * pressed.
     */
    JPasswordField serialField;
    
    JTextField orderNoField;
    
    JPanel serialPanel;
    
    JFrame serialFrame;
    
    JButton nextButton;
    
    JButton prevButton;
    
    JLabel statusLabel;
    
    JLabel inputSerielNo;
    
    /**
     * Filled by checkInfo from exam.info; buildSerialPanel and the AuthConnect constructor read
     * vendor, code and fileType from it, so both need checkInfo to have read exam.info first.
     */
    Properties prop = null;
    
    //config info;
    public static Properties config = null;
    
    //passed to ETestEngine.examinatorTime when it is loaded
    public static long examinatorTime = 2L;
    
    /**
     * Vertical border strip for the east or west side of the activation frame; its width is pinned
     * to the tile image width while its height follows the frame.
     */
    class ESidePanel extends JPanel implements ImageObserver{

        ImageIcon sideTile;
        
        public ESidePanel(boolean right) {
            if(right) {
                sideTile = new ImageIcon(ExamEnter.class.getResource("images/bg-frame-right.gif"));
            } else {
                sideTile = new ImageIcon(ExamEnter.class.getResource("images/bg-frame-left.gif"));
            }
            // Minimum, maximum and preferred widths all equal the icon width, so BorderLayout
            // never widens the strip; the height limit of 10000 lets it grow with the window.
            this.setMinimumSize(new Dimension(sideTile.getIconWidth(), 0));
            this.setMaximumSize(new Dimension(sideTile.getIconWidth(), 10000));
            this.setPreferredSize(new Dimension(sideTile.getIconWidth(), 0));
        }
        
        @Override
        public void paint(Graphics g) {
            super.paint(g);
            Graphics2D g2 = (Graphics2D)g;
            // The panel height is used to stretch the tile image over the whole strip, so a short
            // tile still covers a tall window.
            Dimension size = this.getSize(null);
            
            //draw bg
            g2.drawImage(sideTile.getImage(), 0, 0, sideTile.getIconWidth(), size.height, Color.WHITE, this);
        }

        /**
         * Returning false tells the image producer, under the ImageObserver contract, that this
         * panel wants no further update callbacks for images drawn with it as observer.
         */
        public boolean imageUpdate(Image img, int infoflags, int x, int y,
                int width, int height) {
            return false;
        }
    }
    
    /**
     * Bottom border of the frame: a tile stretched across the width plus a corner image at each
     * end, with the height pinned to the right corner's height.
     */
    class EFooterPanel extends JPanel implements ImageObserver{

        //footer
        ImageIcon footerTile = new ImageIcon(ExamEnter.class.getResource("images/bg-footer.gif"));
        //bottom left
        ImageIcon leftCorner;
        //bottom right
        ImageIcon rightCorner = new ImageIcon(ExamEnter.class.getResource("images/footer-bottom-right.gif"));

        public EFooterPanel() {
            this.leftCorner = new ImageIcon(ExamEnter.class.getResource("images/footer-bottom-left.gif"));
            this.setMinimumSize(new Dimension(0, rightCorner.getIconHeight()));
            this.setMaximumSize(new Dimension(10000, rightCorner.getIconHeight()));
            this.setPreferredSize(new Dimension(0, rightCorner.getIconHeight()));
        }

        @Override
        public void paint(Graphics g) {
            super.paint(g);
            Graphics2D g2 = (Graphics2D)g;
            // The tile is aligned to the bottom edge at y = height minus tile height (panel 40
            // high, tile 10 high gives y 30); the right corner starts at x = width minus its own
            // width, so it stays flush right when the window is resized.
            Dimension size = this.getSize(null);
            
            //draw bg
            g2.drawImage(footerTile.getImage(), 0, size.height-footerTile.getIconHeight(), size.width, footerTile.getIconHeight(), Color.WHITE, this);
            //left 
            g2.drawImage(leftCorner.getImage(), 0, 0, leftCorner.getIconWidth(), leftCorner.getIconHeight(), Color.WHITE, this);
            //right
            g2.drawImage(rightCorner.getImage(), size.width-rightCorner.getIconWidth(), 0, rightCorner.getIconWidth(), rightCorner.getIconHeight(), Color.WHITE, this);
        }

        public boolean imageUpdate(Image img, int infoflags, int x, int y,
                int width, int height) {
            return false;
        }
    }
    
    
    /**
     * Top border that draws the logo image at the top-left on a white background; its height is
     * pinned to the logo height.
     */
    class EHeaderPanel extends JPanel implements ImageObserver{

        ImageIcon topCenter = new ImageIcon(ExamEnter.class.getResource("images/pass_logo_e.gif"));

        public EHeaderPanel() {
            this.setMinimumSize(new Dimension(0, topCenter.getIconHeight()));
            this.setMaximumSize(new Dimension(10000, topCenter.getIconHeight()));
            this.setPreferredSize(new Dimension(0, topCenter.getIconHeight()));
            this.setBackground(Color.WHITE);
        }
        
        @Override
        public void paint(Graphics g) {
            super.paint(g);
            Graphics2D g2 = (Graphics2D)g;
            
            //draw center top
            g2.drawImage(topCenter.getImage(), 0, 0, topCenter.getIconWidth(), topCenter.getIconHeight(), Color.WHITE, this);
        }

        public boolean imageUpdate(Image img, int infoflags, int x, int y,
                int width, int height) {
            return false;
        }
    }
    
    /**
     * One activation attempt run off the event thread; every path through run ends in exactly one
     * threadDone call, false on a missing "Yes" or on any exception, and true after exam.exj.set
     * has been rewritten.
     */
    class AuthConnect implements Runnable{
        String vendor;
        
        String code;
        
        String fileType;
        
        String examtime;
        
        String userserial;
        
        String orderNo;
        
        
        /**
         * Vendor, code and fileType are copied from prop at construction, so prop must already
         * hold the exam.info contents.
         */
        public AuthConnect(String serial,String orderno) {
            this.userserial = serial;
            this.orderNo = orderno;
            File jar = new File("./exams/" + "exam.info");
            vendor = prop.getProperty("vendor");
            code = prop.getProperty("code");
            fileType = prop.getProperty("fileType");
        }

        public void run() {
            // The CPU id is turned into a string by concatenation; the same value is sent to the
            // server and stored in the rewritten settings file.
            String cupId = "" + new CPU().getCpuID();
            try {
                String str = "";
                // Only the order number and the serial are URL-encoded as UTF-8; vendor, code,
                // cpuid and type go in as they are, and checkUrl then turns any remaining spaces
                // into %20, so a vendor "A B" is sent as "A%20B".
                String strURL = config.getProperty("userauthorurl") + "?orderId=" + URLEncoder.encode(orderNo, "UTF-8")
                    + "&serielNo=" + URLEncoder.encode(userserial, "UTF-8")
                    + "&vendor=" + vendor +"&code=" + code + "&cpuid=" + cupId + "&type=" + fileType;

                // Create a URL for the desired page
                URL url = new URL (checkUrl(strURL));

                //Read all the text returned by the server
                InputStream in = url.openStream();
                // The reply is read in 1024-byte chunks and appended to str, which is then
                // searched as text.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer, 0, 1024)) != -1) {
                    str += new String(buffer);
                }
                
                // Authorization counts as granted when "Yes" appears anywhere in the reply;
                // otherwise failure is reported and no file is touched.
                if (str.indexOf("Yes")==-1){
                    threadDone(false);
                    return;
                }
                // get the exam.exj.set
                ObjectInputStream is = new ObjectInputStream(new FileInputStream("./exams/" + "exam.exj.set"));
                // The existing exam.exj.set must start with a serialized Key; the key is kept and
                // written back first, preserving the Key-then-Properties layout that checkInfo
                // expects.
                Key key = (Key)is.readObject();
                is.close();
                
                //enc info
                Properties encInfo = new Properties();
                // The settings Properties records these environment values together with the
                // serial, CPU id and order number used for this activation.
                encInfo.setProperty("user.country", System.getProperty("user.country"));
                encInfo.setProperty("user.dir", System.getProperty("user.dir"));
                encInfo.setProperty("java.awt.graphicsenv", System.getProperty("java.awt.graphicsenv"));
                encInfo.setProperty("java.io.tmpdir", System.getProperty("java.io.tmpdir"));
                encInfo.setProperty("os.name", System.getProperty("os.name"));
                encInfo.setProperty("user.home", System.getProperty("user.home"));
                encInfo.setProperty("user.name", System.getProperty("user.name"));
                encInfo.setProperty("user.language", System.getProperty("user.language"));
                encInfo.setProperty("sun.cpu.endian", System.getProperty("sun.cpu.endian"));
                encInfo.setProperty("sun.cpu.isalist", System.getProperty("sun.cpu.isalist"));
                
                encInfo.setProperty("serielNo", userserial);
                encInfo.setProperty("cpuid", cupId);
                encInfo.setProperty("orderNo", orderNo);
                
                // The activation day is stored as text in year-month-day form under updateDate.
                Date curDate = new Date();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                encInfo.setProperty("updateDate", df.format(curDate));
                
                // Opening the output stream truncates the file, and the key and encInfo are then
                // written in that order; the next start reads them back in the same order in
                // checkInfo.
                ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream("./exams/" + "exam.exj.set"));
                
                os.writeObject(key);
                os.writeObject(encInfo);
                
                os.close();
                
            } catch (NoRouteToHostException NRE) {
            	// The unreachable-network case is caught before the general handler so that it
            	// gets a connection message; every other failure, including a missing settings
            	// file or an unreadable key, gets the generic authorize error.
            	JOptionPane.showMessageDialog(null, "Connection Error,Please check your internet conncetion ", "Error", JOptionPane.ERROR_MESSAGE);
            	
            	threadDone(false);
                
                return;
            } catch (Exception e) {
            	e.printStackTrace();
            	JOptionPane.showMessageDialog(null, "Authorize Error", "Error", JOptionPane.ERROR_MESSAGE);
                
                threadDone(false);
                
                return;
            }
            // Reached only when the reply contained "Yes" and the settings file was written
            // without error.
            threadDone(true);
        }
    }
    
    /**
     * Config must be loaded first because checkInfo and every dialog read it; if loadConfig
     * throws, the exception leaves the constructor and main. When checkInfo returns false, only
     * the install error dialog is shown.
     */
    public ExamEnter() throws Exception {
        //load config from conf/exam.conf
        loadConfig();
        
        String siteName = config.getProperty("sitename");
        
        if(!checkInfo()) {
            //instal first
            JOptionPane.showMessageDialog(null, ESettings.getString("ExamEnter.InstallError", new String[]{siteName}), "Error", JOptionPane.ERROR_MESSAGE);
        } 
    }
    /**
     * If exam.exj.set exists, loads the test engine;
     * otherwise reads exam.info and either loads the engine (demo)
     * or shows the serial input frame.
     * @return false if neither file exists or exam.exj.set is unreadable
     */
    private boolean checkInfo() {
        File examInfo = new File("./exams/" + "exam.exj.set");
        // Both objects are read only to check the file's layout before launching; an EOFException
        // (file ends before both objects) falls through to the exam.info path, while any other
        // error, including one from loadMain, returns false.
        if(examInfo.exists()) {
            boolean isCorrect = false;
            try {
                ObjectInputStream is = new ObjectInputStream(new FileInputStream(examInfo));
                Key key = (Key)is.readObject();
                Properties encInfo = (Properties)is.readObject();
                
                is.close();
                loadMain();
                return true;
                
            } catch(EOFException eof){
            	
            } catch (Exception e) {
                return false;
            }
        }
        examInfo = new File("./exams/" + "exam.info");
        if(examInfo.exists()) {
            try {
            	//read install info
            	ObjectInputStream is = new ObjectInputStream(new FileInputStream(examInfo));
            	Properties info = (Properties)is.readObject();
            	is.close();
            	// prop is assigned only when exam.info deserializes; the version check below reads
            	// it afterwards.
            	prop = info;
            } catch (Exception e) {
                String siteName = config.getProperty("sitename");
                JOptionPane.showMessageDialog(null, ESettings.getString("ExamEnter.InstallError", new String[]{siteName}), "Error", JOptionPane.ERROR_MESSAGE);
            }
            // The version is compared ignoring case; for a demo any exception from loadMain is
            // discarded and the method still returns true.
            if(prop.getProperty("version").equalsIgnoreCase("demo")) {
            	try {
            		loadMain();
            	} catch (Exception ee) {}
            } else {
                //build frame
                String siteName = config.getProperty("sitename");
                
                //serial input dialog
                serialFrame = new JFrame(siteName + ESettings.getString("ExamEnter.frame"));
                
                // Closing the activation window ends the JVM.
                serialFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                
                serialFrame.getContentPane().setLayout(new BorderLayout());
                
                serialFrame.setIconImage(new ImageIcon(ExamEnter.class.getResource("images/tk-bullet-small.gif")).getImage());
                //right
                serialFrame.getContentPane().add(new ESidePanel(true), BorderLayout.EAST);
                
                serialFrame.getContentPane().add(new EHeaderPanel(), BorderLayout.NORTH);
                
                serialFrame.getContentPane().add(new ESidePanel(false), BorderLayout.WEST);
                
                serialPanel = buildSerialPanel();
                
                serialFrame.getContentPane().add(serialPanel, BorderLayout.CENTER);
                
                serialFrame.setResizable(true);
                
                // pack lays out the children first, and setSize then fixes the window at 800 by
                // 600 whatever the packed size was.
                serialFrame.pack();
                
                serialFrame.setSize(800, 600);
                
                serialFrame.setVisible(true);
            }
            // True here means exam.info was handled; when the frame is shown, the activation
            // result arrives later through threadDone.
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Reads exam.info and, if it could be read, loads the test engine.
     * @return true if the engine was loaded
     * @throws Exception 
     */
    private boolean checkSet() throws Exception {
        File examInfo = new File("./exams/" + "exam.info");
        Properties encInfo = null;
        if(examInfo.exists()) {
            try {
            	ObjectInputStream is = new ObjectInputStream(new FileInputStream(examInfo));
            	encInfo = (Properties)is.readObject();
            	is.close();
            } catch (Exception e) {
            }
            // encInfo stays null when reading fails, so a corrupt file yields false instead of an
            // exception, while exceptions from loadMain still propagate.
            if(encInfo != null) {
                loadMain();
                return true;
            } 
        }
        return false;
    }

    /**
     * All the work happens in the constructor; a visible activation frame keeps the application
     * running after main returns.
     */
    public static void main(String[] args) throws Exception{
        new ExamEnter();
    }
    
    /**
     * Builds the activation form as a vertical box of rows: title, order prompt, order field,
     * serial prompt, serial field, message and buttons. It reads config and prop, so both must
     * already be loaded.
     */
    private JPanel buildSerialPanel() {
        JPanel mainPanel_ = new JPanel();
        //set to vertical box
        mainPanel_.setLayout(new BoxLayout(mainPanel_, BoxLayout.Y_AXIS));
        
        //add some space
        mainPanel_.add(Box.createVerticalStrut(50));
        
        //first row
        JPanel row_1 = new JPanel();
        row_1.setLayout(new BoxLayout(row_1, BoxLayout.X_AXIS));
        //bulle point
        
        JLabel titleLabel = new JLabel(config.getProperty("sitename") + " " + ESettings.getString("ExamEnter.title") + " - " + prop.getProperty("vendor") + " " + prop.getProperty("code"));
        titleLabel.setFont(new Font("SansSerif", Font.PLAIN, 24));
        row_1.add(new JLabel(new ImageIcon(ExamEnter.class.getResource("images/tk-bullet.gif"))));
        row_1.add(Box.createHorizontalStrut(20));
        row_1.add(titleLabel);
        
        mainPanel_.add(row_1);
        
        mainPanel_.add(Box.createVerticalStrut(50));
        
        //input orderno row
        row_1 = new JPanel();
        row_1.setLayout(new BoxLayout(row_1, BoxLayout.X_AXIS));
        
        //enter orderno
        statusLabel = new JLabel(ESettings.getString("ExamEnter.pleaseInputOrder") + "                ");
        statusLabel.setFont(new Font("SansSerif", Font.PLAIN, 16));
        row_1.add(statusLabel);
        
        mainPanel_.add(row_1);
        
        mainPanel_.add(Box.createVerticalStrut(20));
        
        //orderId text
        row_1 = new JPanel();
        row_1.setLayout(new BoxLayout(row_1, BoxLayout.X_AXIS));
        
        orderNoField = new JTextField(36);
        orderNoField.setFont(new Font("SansSerif", Font.PLAIN, 16));
        // Capping the size at 300 by 24 stops BoxLayout from stretching the field across the whole
        // row.
        orderNoField.setMaximumSize(new Dimension(300,24));
        row_1.add(orderNoField);
        
        mainPanel_.add(row_1);
        
        mainPanel_.add(Box.createVerticalStrut(10));
        
        //Input Exam SerielNo: 
        row_1 = new JPanel();
        row_1.setLayout(new BoxLayout(row_1, BoxLayout.X_AXIS));
        
        inputSerielNo = new JLabel(ESettings.getString("ExamEnter.pleaseInputSerial")+ "               ");
        inputSerielNo.setFont(new Font("SansSerif", Font.PLAIN, 16));
        row_1.add(inputSerielNo);
        
        mainPanel_.add(row_1);
        
        mainPanel_.add(Box.createVerticalStrut(20));
        
        //serielNo text
        row_1 = new JPanel();
        row_1.setLayout(new BoxLayout(row_1, BoxLayout.X_AXIS));
        
        serialField = new JPasswordField(36);
        serialField.setFont(new Font("SansSerif", Font.PLAIN, 16));
        serialField.setMaximumSize(new Dimension(300,24));
        row_1.add(serialField);
        
        mainPanel_.add(row_1);
        
        mainPanel_.add(Box.createVerticalStrut(170));
        
        //message row
        row_1 = new JPanel();
        row_1.setLayout(new BoxLayout(row_1, BoxLayout.X_AXIS));
        
        String msg = ESettings.getString("ExamEnter.message", new String[]{config.getProperty("siteurl"), config.getProperty("adminemail")});
        JTextArea mess = stdTextArea(msg);
        row_1.add(mess);
        
        mainPanel_.add(row_1);
        
        mainPanel_.add(Box.createVerticalStrut(20));
        
        //Last row Cancel back/next
        JPanel buttonZone = new JPanel();
        
        prevButton = new JButton(ESettings.getString("ExamEnter.btnPrev"));
        prevButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        prevButton.setActionCommand("prev");
        prevButton.addActionListener(this);
        // The previous button stays disabled, and actionPerformed has no branch for its "prev"
        // command.
        prevButton.setEnabled(false);
        buttonZone.add(prevButton);
        mainPanel_.add(buttonZone);
        
        buttonZone.add(Box.createHorizontalStrut(30));
        
        nextButton = new JButton(ESettings.getString("ExamEnter.btnNext"));
        nextButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        nextButton.setActionCommand("next");
        nextButton.addActionListener(this);
        buttonZone.add(nextButton);
        mainPanel_.add(buttonZone);
        
        buttonZone.add(Box.createHorizontalStrut(30));
        
        buttonZone.setLayout(new BoxLayout(buttonZone, BoxLayout.X_AXIS));
        //cancel
        JButton cancel = new JButton(ESettings.getString("ExamEnter.btnCancel"));
        cancel.setFont(new Font("SansSerif", Font.PLAIN, 14));
        cancel.setActionCommand("cancel");
        cancel.addActionListener(this);
        buttonZone.add(cancel);
        
        // The glue takes up any leftover vertical space below the buttons.
        mainPanel_.add(Box.createGlue());
        
        return  mainPanel_;
    }

    /**
     * Dispatches on the action command; because threadDone switches the next button from "next" to
     * "start", the same button first starts authorization and then launches the engine.
     */
    public void actionPerformed(ActionEvent evt) {
        String cmd = evt.getActionCommand();
        if(cmd.equals("cancel")) {
            System.exit(0);
        }
        if(cmd.equals("next")) {
            // Locking both fields and disabling next while the request runs prevents a second
            // AuthConnect thread from starting before the first reports back.
            orderNoField.setEditable(false);
            serialField.setEditable(false);
            nextButton.setEnabled(false);
            String siteName = config.getProperty("sitename");
            statusLabel.setText(ESettings.getString("ExamEnter.connecting", new String[]{siteName}));
            //create a thread 2 auth
            AuthConnect thread = new AuthConnect(serialField.getText(),orderNoField.getText());
            new Thread(thread).start();
        } 
        if(cmd.equals("start")) {
        	try {
        	    loadMain();
        		// The frame is disposed only after loadMain succeeds; on failure it stays open and
        		// the stack trace is printed.
        		serialFrame.dispose();
        	}catch(Exception e) {
        		e.printStackTrace();
        	}
        }
    }
    
    /**
     * Called from the AuthConnect worker thread with the activation outcome, and it updates the
     * form's labels and buttons directly.
     */
    public void threadDone(boolean flag) {
        if(flag) {
            String siteName = config.getProperty("sitename");
            statusLabel.setText(ESettings.getString("ExamEnter.successAuthor", new String[]{siteName}));
            // On success the next button's command becomes "start", so the next press goes to the
            // launch branch of actionPerformed.
            nextButton.setActionCommand("start");
            nextButton.setEnabled(true);
        } else {
            // On failure the fields are unlocked and next keeps its "next" command, so the user
            // can correct the input and try again.
            statusLabel.setText(ESettings.getString("ExamEnter.failAuthor"));
            nextButton.setEnabled(true);
            serialField.setEditable(true);
            orderNoField.setEditable(true);
        }
    }
    
    /**
     * Replaces each space with %20 and copies every other character unchanged, so "a b c" becomes
     * "a%20b%20c"; no other character is escaped.
     */
    public static String checkUrl(String strUrl) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < strUrl.length(); i++) {
            char c = strUrl.charAt(i);
            if (c == ' ')
                buf.append("%20");
            else
                buf.append(c);
        }

        return new String(buf);
    }
    
    /**
     * Loads ETestEngine by name through EClassLoader, creates it with its no-argument constructor,
     * sets its examinatorTime field from the static value and then invokes createAndShowGUI. The
     * field set works without setAccessible only if the field is accessible from this class.
     */
    private void loadMain() throws Exception{
    	EClassLoader cl = new EClassLoader();
    	Class appClass = cl.loadClass("com.mirato.examengine.ETestEngine");
    	
    	Object instance = appClass.newInstance();
    	
    	//set examinatorTime 
    	Field f = appClass.getDeclaredField("examinatorTime");
    	f.set(instance, examinatorTime);
    	
    	Method m = appClass.getDeclaredMethod("createAndShowGUI");
    	m.invoke(instance);
    }
    
    
    /**
     * try-with-resources closes the stream on every path; on failure config is still null on the
     * first call, so a null site name goes to the dialog, and the exception is rethrown so the
     * constructor stops.
     */
    private static void loadConfig() throws Exception{
    	try (ObjectInputStream is = new ObjectInputStream(new FileInputStream("./conf/exam.conf"))) {
            config = (Properties)is.readObject();
    	} catch (Exception e) {
    	    String siteName = config == null ? null : config.getProperty("sitename");
            JOptionPane.showMessageDialog(null, ESettings.getString("ExamEnter.InstallError", new String[]{siteName}), "Error", JOptionPane.ERROR_MESSAGE);
            throw e;
    	}
    }
    
    /**
     * Produces a read-only, non-focusable text area that wraps at word boundaries on a light grey
     * background; buildSerialPanel uses it for the message row.
     */
    JTextArea stdTextArea(String str) {
        Font f = new Font("SansSerif", Font.PLAIN, 14);
        JTextArea m = new JTextArea(str);
        m.setFont(f);
        m.setLineWrap(true);
        m.setWrapStyleWord(true);
        m.setEditable(false);
        m.setFocusable(false);
        m.setForeground(Color.BLACK);
        m.setBackground(new Color(235,235,235));
        return m;
    }
}
