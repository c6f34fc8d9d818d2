/*
 * Looks up the launcher's texts by key, filling any arguments into the text's MessageFormat
 * placeholders; a key missing from the bundle throws MissingResourceException.
 */
package com.mirato.examengine;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The launcher's texts, read from settings.properties beside this class.
 */
public class ESettings
{

	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.mirato.examengine.settings");

	public static String getString(String key)
	{
		return BUNDLE.getString(key);
	}

	public static String getString(String key, Object[] args)
	{
		return MessageFormat.format(BUNDLE.getString(key), args);
	}
}
