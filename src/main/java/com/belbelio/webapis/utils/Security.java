package com.belbelio.webapis.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Security {
	
	/**
	 * Produce a MD5 hash of the given input and return the hash as a string; The {@link Encoding#DEFAULT_CHAR_SET}
	 *  encoder is used to encode the input string.
	 * 
	 * @param input the string to be hashed
	 * @return the MD5 hash of the input as a string
	 * @throws NoSuchAlgorithmException if MD5 digest cannot be found
	 * @throws UnsupportedEncodingException if the character set is unsupported
	 * @throws IllegalArgumentException if input is an empty string or NULL
	 */
	public static String hashMD5( final String input ) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		
		if( input == null || input.isEmpty() ) {
			throw new IllegalArgumentException( "Input must be provided" );
		}
		
		// Each call gets its own digest instance, so concurrent calls share no digest state.
		MessageDigest messageDigest = MessageDigest.getInstance( "MD5" );

		byte[] inputBytes = input.getBytes( Encoding.DEFAULT_CHAR_SET );
		// An MD5 digest is always 16 bytes, whatever the input length.
		byte[] outputBytes = messageDigest.digest( inputBytes );
		
		return new String( outputBytes, Encoding.DEFAULT_CHAR_SET );
	}

	private Security() {
		// Nop
	}

}
