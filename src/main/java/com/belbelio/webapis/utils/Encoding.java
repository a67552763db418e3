package com.belbelio.webapis.utils;

import java.io.UnsupportedEncodingException;

import javax.xml.bind.DatatypeConverter;

/**
 * Holds only static helpers; the private constructor keeps it from being instantiated.
 */
public final class Encoding {

	/**
	 * Default character set used for String to byte conversions
	 */
	public static final String DEFAULT_CHAR_SET = "UTF-8";
	
	/**
	 * Base64 encode the given input string; The {@link Encoding#DEFAULT_CHAR_SET} encoder is used to
	 * encode the input string.
	 * 
	 * @param input the string to be encoded
	 * @return the encoded String
	 * @throws UnsupportedEncodingException if the character set is unsupported
	 * @throws IllegalArgumentException  if input is an empty string or NULL
	 */
	public static String encodeBase64( final String input ) throws UnsupportedEncodingException {

		if( input == null || input.isEmpty() ) {
			throw new IllegalArgumentException( "Input must be provided" );
		}

		// Characters become UTF-8 bytes before encoding, so the output is plain ASCII Base64, e.g.
		// "hi" gives "aGk=".
		return DatatypeConverter.printBase64Binary( input.getBytes( DEFAULT_CHAR_SET ) );
	}

	/**
	 * Base64 decode the given string; The {@link Encoding#DEFAULT_CHAR_SET} decoder is used to
	 * decoded to a String.
	 * 
	 * @param input a Base64 encoded string
	 * @return the decoded String
	 * @throws UnsupportedEncodingException if the character set is unsupported
	 * @throws IllegalArgumentException if input is an empty string or NULL
	 */
	public static String decodeBase64( final String input ) throws UnsupportedEncodingException {
		
		if( input == null || input.isEmpty() ) {
			throw new IllegalArgumentException( "Input must be provided" );
		}
		
		// The decoded bytes are read back as UTF-8, so a round trip only returns the same text if
		// the encoded bytes were UTF-8.
		final byte[] dataArray = DatatypeConverter.parseBase64Binary( input );
		return new String( dataArray, DEFAULT_CHAR_SET );
	}

	private Encoding() {
		// Nop
	}

}
