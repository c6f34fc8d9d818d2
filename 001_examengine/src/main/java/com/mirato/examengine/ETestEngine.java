package com.mirato.examengine;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Properties;

import javax.swing.JFrame;

/**
 * The test engine that ExamEnter.loadMain loads through EClassLoader and starts by reflection.
 */
public class ETestEngine
{

	public ETestEngine()
	{
	}

	/**
	 * Opens the engine's main window for the installed exam.
	 */
	public void createAndShowGUI()
		throws Exception
	{
		ObjectInputStream os = new ObjectInputStream(new FileInputStream("./exams/exam.info"));
		Properties prop = (Properties)os.readObject();
		os.close();
		JFrame frame = new JFrame(ExamEnter.config.getProperty("sitename") + " - " + prop.getProperty("vendor") + " " + prop.getProperty("code"));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(800, 600);
		frame.setVisible(true);
	}

	/** set by ExamEnter.loadMain */
	public long examinatorTime;
}
