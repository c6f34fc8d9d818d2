/*
 * Tests EClassLoader against a jar built inside the test. setUp reads the compiled bytes of
 * ESettings, and encrypt stores a fresh AES key with Install.write and puts those bytes, encrypted
 * under it, into bin/examengine.jar under a given entry name. One test loads the class by name
 * through the loader; the other has main write the decrypted bytes back out.
 */
package com.mirato.examengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.Key;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.junit.Before;
import org.junit.Test;

public class EClassLoaderTest
{

	private byte[] classBytes;

	@Before
	public void setUp()
		throws Exception
	{
		// Empties the working directory first, so a key or jar left by an earlier test can't be
		// read.
		Install.reset();
		InputStream in = ESettings.class.getResourceAsStream("ESettings.class");
		classBytes = in.readAllBytes();
		in.close();
	}

	/** Writes a new key to ./exams/exam.exj.set and a jar ./bin/examengine.jar with the class encrypted under it. */
	private void encrypt(String entry)
		throws Exception
	{
		Key key = KeyGenerator.getInstance("AES").generateKey();
		Install.write("exams/exam.exj.set", key);
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		new File("bin").mkdirs();
		JarOutputStream jar = new JarOutputStream(new FileOutputStream("bin/examengine.jar"));
		jar.putNextEntry(new ZipEntry(entry));
		jar.write(cipher.doFinal(classBytes));
		jar.close();
	}

	@Test
	public void findClassDecryptsAndDefines()
		throws Exception
	{
		// The entry is the class's path with .eclass in place of .class.
		encrypt("com/mirato/examengine/ESettings.eclass");
		EClassLoader loader = new EClassLoader();
		Class c = loader.findClass("com.mirato.examengine.ESettings");
		assertEquals("com.mirato.examengine.ESettings", c.getName());
		// The class was defined by this loader itself, not handed over by the parent that already
		// holds ESettings.
		assertSame(loader, c.getClassLoader());
	}

	@Test
	public void mainWritesDecryptedClassFiles()
		throws Exception
	{
		// A bare entry name, so the decrypted file is expected as ESettings.class in the working
		// directory.
		encrypt("ESettings.eclass");
		EClassLoader.main(new String[0]);
		assertArrayEquals(classBytes, Files.readAllBytes(new File("ESettings.class").toPath()));
	}
}
