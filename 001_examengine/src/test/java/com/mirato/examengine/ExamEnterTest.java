/*
 * Adds this part's demo rule to the shared cases: a demo exam.info opens the engine only while
 * examdemo.exe sits in the working directory, and the activation window otherwise.
 */
package com.mirato.examengine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class ExamEnterTest extends ExamEnterCases
{

	@Test
	public void demoInstallWithItsLauncherOpensEngine()
		throws Exception
	{
		Install.conf("http://localhost/");
		Install.info("demo");
		// Only the file's presence counts; it stays empty.
		new File("examdemo.exe").createNewFile();
		new ExamEnter();
		assertTrue(Install.showing(Install.engineTitle()));
		assertFalse(Install.showing(Install.activationTitle()));
	}

	@Test
	public void demoInfoWithoutItsLauncherOpensActivationWindow()
		throws Exception
	{
		Install.conf("http://localhost/");
		Install.info("demo");
		new ExamEnter();
		assertTrue(Install.showing(Install.activationTitle()));
		assertFalse(Install.showing(Install.engineTitle()));
	}

	@Test
	public void nextSendsNumbersAndShowsRefusal()
		throws Exception
	{
		// The space in the serial has to survive the URL query.
		refusedActivation("ORD-1", "SER 2");
	}
}
