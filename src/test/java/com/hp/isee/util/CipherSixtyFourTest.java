/*
 * Tests that CipherSixtyFour Base64-encodes and decodes a word given on the command line, and that
 * usage errors exit with status 1 and undecodable words with status 3. Each test runs the program
 * in a child process, then checks its output and exit code.
 */
package com.hp.isee.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CipherSixtyFourTest {

	// main ends in System.exit, so the program runs in a child process, started as the README does
	private static String run(int status, String... args) throws Exception {
		// The child sees only java.base and target/classes, so the classes must be compiled first.
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
				"--limit-modules", "java.base", "-cp", "target/classes", CipherSixtyFour.class.getName()));
		command.addAll(List.of(args));
		// Merging stderr into stdout captures error messages too.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(process.getInputStream().readAllBytes()).trim();
		// The output is the failure message when the exit status differs.
		assertEquals(out, status, process.waitFor());
		return out;
	}

	@Test
	public void ciphersAWord() throws Exception {
		assertEquals("aGVsbG8=", run(0, "-cipher", "hello"));
	}

	@Test
	public void deciphersAWord() throws Exception {
		assertEquals("hello", run(0, "-decipher", "aGVsbG8="));
	}

	@Test
	public void errorsExitWithTheirStatus() throws Exception {
		assertTrue(run(1, "-cipher").startsWith("usage:"));
		assertTrue(run(1, "-encode", "hello").startsWith("usage:"));
		assertTrue(run(1, "-cipher", "he-llo").endsWith("he-llo\nExiting!!"));
		// Five characters leave a one-character group, which the decoder rejects, giving status 3.
		assertEquals("Error During the decoding of the word: abcde Cannot continue!!", run(3, "-decipher", "abcde"));
	}

}
