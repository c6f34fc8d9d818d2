package com.mirato.examengine;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Writes a test's own install into the working directory and finds the windows that it opens.
 */
public class Install
{

	public static final String SITE = "Test Site";

	/** Starts afresh: closes every window, forgets the config and removes conf/, exams/, bin/ and the files beside them. */
	public static void reset()
		throws Exception
	{
		ExamEnter.config = null;
		SwingUtilities.invokeAndWait(() -> {
			for(Window w : Window.getWindows())
				w.dispose();
		});
		for(String dir : new String[] {"conf", "exams", "bin"})
			delete(new File(dir));
		for(File f : new File(".").listFiles())
			if(f.isFile())
				f.delete();
	}

	private static void delete(File f)
	{
		File[] inside = f.listFiles();
		if(inside != null)
			for(File g : inside)
				delete(g);
		f.delete();
	}

	public static void conf(String userauthorurl)
		throws Exception
	{
		Properties p = new Properties();
		p.setProperty("sitename", SITE);
		p.setProperty("siteurl", "http://localhost/");
		p.setProperty("adminemail", "admin@localhost");
		p.setProperty("userauthorurl", userauthorurl);
		write("conf/exam.conf", p);
	}

	public static void info(String version)
		throws Exception
	{
		Properties p = new Properties();
		p.setProperty("vendor", "Vendor");
		p.setProperty("code", "C-100");
		p.setProperty("fileType", "exj");
		p.setProperty("version", version);
		write("exams/exam.info", p);
	}

	public static void write(String path, Object o)
		throws Exception
	{
		new File(path).getAbsoluteFile().getParentFile().mkdirs();
		ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(path));
		os.writeObject(o);
		os.close();
	}

	public static String activationTitle()
	{
		return SITE + ESettings.getString("ExamEnter.frame");
	}

	public static String engineTitle()
	{
		return SITE + " - Vendor C-100";
	}

	/** Whether a window with this title is showing. */
	public static boolean showing(String title)
	{
		for(Frame f : Frame.getFrames())
			if(f.isVisible() && title.equals(f.getTitle()))
				return true;
		return false;
	}

	public static void await(BooleanSupplier condition)
		throws Exception
	{
		for(int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		if(!condition.getAsBoolean())
			throw new AssertionError("timed out");
	}

	/**
	 * Waits in another thread for a modal message, closes it and hands on its text. It closes the message
	 * only once this thread waits in the message's loop: closed any sooner, the message never returns.
	 */
	public static FutureTask<String> closeMessage()
	{
		Thread shower = Thread.currentThread();
		FutureTask<String> task = new FutureTask<>(() -> {
			while(true)
			{
				for(Window w : Window.getWindows())
					if(w instanceof JDialog && w.isVisible() && Arrays.stream(shower.getStackTrace())
						.anyMatch(e -> e.getClassName().equals("java.awt.WaitDispatchSupport")))
					{
						JOptionPane pane = (JOptionPane)((JDialog)w).getContentPane().getComponent(0);
						SwingUtilities.invokeAndWait(w::dispose);
						return String.valueOf(pane.getMessage());
					}
				Thread.sleep(50);
			}
		});
		new Thread(task).start();
		return task;
	}
}
