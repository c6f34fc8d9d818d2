/*
 * Checks that both arguments fill the message's placeholders in order, the site link first and
 * then the address.
 */
package com.mirato.examengine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ESettingsTest
{

	@Test
	public void fillsInArguments()
	{
		assertEquals("Your order number and serial number came with your purchase. For help, visit http://site/ or write to a@site.",
			ESettings.getString("ExamEnter.message", new Object[] {"http://site/", "a@site"}));
	}
}
