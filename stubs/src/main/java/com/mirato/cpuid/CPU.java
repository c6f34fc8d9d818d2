/*
 * Stand-in for the maker's native CPU-ID library, which can't be had here.
 * It derives a fixed number from this machine's /proc/cpuinfo (Linux only).
 */
package com.mirato.cpuid;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.CRC32;

public class CPU
{

	/**
	 * Returns a number of at least thirteen digits that stays the same on this machine,
	 * from the lines of /proc/cpuinfo that don't change between reads.
	 */
	public long getCpuID()
	{
		CRC32 crc = new CRC32();
		try
		{
			for(String line : Files.readAllLines(Paths.get("/proc/cpuinfo"), StandardCharsets.UTF_8))
			{
				// the clock speed moves with the load
				if(!line.startsWith("cpu MHz"))
					crc.update((line + "\n").getBytes(StandardCharsets.UTF_8));
			}
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return 1000000000000L + crc.getValue();
	}
}
