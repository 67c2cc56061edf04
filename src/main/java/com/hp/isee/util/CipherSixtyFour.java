/*
 * Validates one command-line word and prints its Base64 encoding or decoding, using the sun.misc
 * encoder and decoder. main checks the argument count, then parseArgs checks the word and stores
 * the mode and word in static fields. cipherWord or decipherWord then reads those fields, so
 * parseArgs must run first. Exit status is 0 on success, 1 for bad usage, bad characters or an IO
 * error, and 3 when decoding fails.
 */
package com.hp.isee.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class CipherSixtyFour {
	
	private static String cipherMode;
	private static String word;
	/**
	 * The '=' padding character is included, so padded Base64 input passes the check in parseArgs.
	 */
	private static char[] alphabet = ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=").toCharArray();
	private static String alphabetString = new String(alphabet);
	private static byte[] codes = new byte[256];
	
	private static void parseArgs(String[] args) {	
		
		// Check if the word is containing the alphabet for the sixtyfour
		boolean matchAlphabet = true;
		// Indexing args[1] is only safe because main has already required exactly two arguments.
		char[] checkMe = args[1].toCharArray();
		// The check runs in both modes, so a word to cipher is also limited to these 65
		// characters.
		for (int i=0;i<checkMe.length;i++) {
			if (alphabetString.indexOf(checkMe[i]) == -1) {
				matchAlphabet = false;
			}
		}
		if (!matchAlphabet) {
			System.out.println("The word to be ciphered/deciphered contains characters that is not");
			System.out.println("part of the defined Base64 conversion alphabet:");
			System.out.println(alphabet);
			System.out.println("cannot continue processing: "+args[1]);
			System.out.println("Exiting!!");
			System.exit(1);
		}
		
		cipherMode = args[0];
		word = args[1];
	}
	
	private static String decipherWord() throws IOException {
		
		// create an inputstream to use the base64 decoder of the sun package
		InputStream in = new ByteArrayInputStream(word.getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		
		try {
			
			
			// Decodes the whole stream into out; an IOException here prints a message and exits
			// with status 3.
			new BASE64Decoder().decodeBuffer(in, out);
			
		} catch (IOException ex) {		
			System.out.println("Error During the decoding of the word: "+word+" Cannot continue!!");
			in.close();
			System.exit(3);			
		} finally {
			
			in.close();
		}
		out.close();
		// Both conversions between text and bytes use the platform default charset.
		return out.toString();
	}
	
	private static String cipherWord() {
		
		// For example, "abc" is the bytes 0x61 0x62 0x63, which encode to "YWJj".
		return new BASE64Encoder().encode(word.getBytes());
	}
	
	public static void main(String[] args) {
		
		String outString = "";
		
		if (args.length != 2) {
			System.out.println("usage: CipherSixtyFour -cipher|-decipher <word>");
			System.exit(1);
		}
		
		parseArgs(args);
		
		if ( cipherMode.equals("-cipher") ) {
			
			outString = cipherWord();
			
		} else if ( cipherMode.equals("-decipher")) {

			try {
				outString = decipherWord();
			} catch (IOException ex) {
				System.out.println("Had an IO error during the execution of the decipher, cannot continue!!");
				System.out.println(ex);
				System.exit(1);
			}
			
		}else {
			
			System.out.println("usage: CipherSixtyFour -cipher|-decipher <word>");
			System.exit(1);
		}
		
		System.out.println(outString);
		System.exit(0);
		
	}

}
