/*
 * Adds this part's rules to the shared cases: a demo exam.info opens the engine with no launcher
 * file, and numbers holding spaces and & reach the server intact.
 */
package com.mirato.examengine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExamEnterTest extends ExamEnterCases
{

	@Test
	public void demoInstallOpensEngine()
		throws Exception
	{
		Install.conf("http://localhost/");
		Install.info("demo");
		new ExamEnter();
		assertTrue(Install.showing(Install.engineTitle()));
		assertFalse(Install.showing(Install.activationTitle()));
	}

	@Test
	public void nextSendsEncodedNumbersAndShowsRefusal()
		throws Exception
	{
		refusedActivation("ORD 1", "a&b c");
	}
}
