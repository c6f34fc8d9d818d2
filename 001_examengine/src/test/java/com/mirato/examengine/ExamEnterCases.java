/*
 * Each case starts from an emptied working directory, writes its conf and exam.info through
 * Install, builds an ExamEnter and checks which window shows or what the message says.
 * refusedActivation runs a local HTTP server that records the query and holds back its reply until
 * the test has seen the window locked.
 */
package com.mirato.examengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * The cases that both parts' ExamEnter pass; each part's ExamEnterTest runs them on its own ExamEnter.
 */
public abstract class ExamEnterCases
{

	@Before
	public void reset()
		throws Exception
	{
		Install.reset();
	}

	@Test
	public void paidInstallOpensActivationWindow()
		throws Exception
	{
		Install.conf("http://localhost/");
		Install.info("1.0");
		ExamEnter enter = new ExamEnter();
		// With version 1.0 the install counts as paid, so the activation window shows instead of
		// the engine.
		assertTrue(Install.showing(Install.activationTitle()));
		assertFalse(Install.showing(Install.engineTitle()));
		assertEquals(ESettings.getString("ExamEnter.btnNext"), enter.nextButton.getText());
		assertEquals(ESettings.getString("ExamEnter.pleaseInputSerial"), enter.inputSerielNo.getText().trim());
	}

	@Test
	public void missingConfShowsInstallErrorAndThrows()
		throws Exception
	{
		// The watcher must start before the constructor, which blocks in the modal message until
		// something closes it.
		FutureTask<String> message = Install.closeMessage();
		try
		{
			new ExamEnter();
			fail("no conf/exam.conf");
		}
		catch(Exception expected)
		{
		}
		// The expected text is the install error formatted with a null argument, which
		// MessageFormat prints as null.
		assertEquals(ESettings.getString("ExamEnter.InstallError", new Object[] {null}), message.get(10, TimeUnit.SECONDS));
	}

	/**
	 * Types the order and serial numbers into a paid install's window and presses Next, against a
	 * refusing server of the test's own; checks the query that it got, and that the window locks and
	 * then unlocks at the refusal.
	 */
	protected void refusedActivation(String order, String serial)
		throws Exception
	{
		Map<String, String> query = new ConcurrentHashMap<>();
		CountDownLatch checked = new CountDownLatch(1);
		// Port 0 lets the system pick a free port, which is read back below to build the auth URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/auth", exchange -> {
			// The raw query is split on & and = and each value decoded, so an encoded & or space
			// in a number comes back as typed.
			for(String pair : exchange.getRequestURI().getRawQuery().split("&"))
			{
				// A limit of 2 keeps any = inside a value.
				String[] kv = pair.split("=", 2);
				query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
			}
			try
			{
				// Holding the reply keeps the window locked while the test checks it; after ten
				// seconds it is sent anyway.
				checked.await(10, TimeUnit.SECONDS);
			}
			catch(InterruptedException e)
			{
			}
			byte[] reply = "refused".getBytes("US-ASCII");
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		try
		{
			Install.conf("http://localhost:" + server.getAddress().getPort() + "/auth");
			Install.info("1.0");
			ExamEnter enter = new ExamEnter();
			// Runs on the event thread and returns only after the click's handler has run.
			SwingUtilities.invokeAndWait(() -> {
				enter.orderNoField.setText(order);
				enter.serialField.setText(serial);
				enter.nextButton.doClick();
			});
			// Checked while the server still holds its reply, so the request is in flight.
			assertFalse(enter.orderNoField.isEditable() || enter.serialField.isEditable() || enter.nextButton.isEnabled());
			assertEquals(ESettings.getString("ExamEnter.connecting", new Object[] {Install.SITE}), enter.statusLabel.getText());
			checked.countDown();
			// threadDone sets the status first, then unlocks: wait for the whole end state
			Install.await(() -> ESettings.getString("ExamEnter.failAuthor").equals(enter.statusLabel.getText())
				&& enter.orderNoField.isEditable() && enter.serialField.isEditable() && enter.nextButton.isEnabled());
		}
		finally
		{
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
		// The values were put by the server's handler thread, which is why the map is concurrent.
		assertEquals(order, query.get("orderId"));
		assertEquals(serial, query.get("serielNo"));
		assertEquals("Vendor", query.get("vendor"));
		assertEquals("C-100", query.get("code"));
		assertEquals("exj", query.get("type"));
	}
}
