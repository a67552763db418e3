package com.belbelio.webapis.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Holds only static file helpers; text is read and written in {@link Encoding#DEFAULT_CHAR_SET}.
 */
public final class Files {

	public final static String LINE_SEPARATOR = System.lineSeparator();

	// This method is thread-safe
	public static File getWindowsAppDirectory() {
		// APPDATA is the roaming application folder; without it the home directory is used.
		final String appData = System.getenv( "APPDATA" );
		return appData != null ? new File( appData ) : getHomeDirectory();
	}

	// This method is thread-safe
	public static File getHomeDirectory() {
		return new File( System.getProperty( "user.home" ) );
	}

	// This method is thread-safe
	public static File getTempDirectory() {
		return new File( System.getProperty( "java.io.tmpdir" ) );
	}

	/**
	 * Removes the leading and trailing slashes, so "/key/qa/.qatd.dat/" gives "key/qa/.qatd.dat".
	 */
	public static String removeSlashes( final String path ) {
		// Only the ends are trimmed: inner slashes stay, and a path of slashes alone becomes an
		// empty string.
		return path.replaceAll( "^/+|/+$", "" );
	}

	/**
	 * Creates the folders that the file is to be written in.
	 */
	public static void makeDirectories( final File file ) throws IOException {
		// The absolute form gives a bare name like "x.dat" a parent. isDirectory is checked first
		// because mkdirs returns false when the folder already exists.
		final File parent = file.getAbsoluteFile().getParentFile();
		if( parent != null && !parent.isDirectory() && !parent.mkdirs() ) {
			throw new IOException( "Unable to create the directory " + parent );
		}
	}

	public static void write( final File file, final String text ) throws IOException {
		// FileOutputStream replaces any earlier content and fails if the folder is missing, so
		// makeDirectories has to run first.
		try( OutputStream output = new FileOutputStream( file ) ) {
			output.write( text.getBytes( Encoding.DEFAULT_CHAR_SET ) );
		}
	}

	public static String read( final File file ) throws IOException {
		try( InputStream input = new FileInputStream( file ) ) {
			return readAll( input );
		}
	}

	public static void writeGZIP( final File file, final String text ) throws IOException {
		// Closing the stream writes the gzip trailer; the file is incomplete until the try block
		// ends.
		try( OutputStream output = new GZIPOutputStream( new FileOutputStream( file ) ) ) {
			output.write( text.getBytes( Encoding.DEFAULT_CHAR_SET ) );
		}
	}

	public static String readGZIP( final File file ) throws IOException {
		// A file that isn't in gzip format makes GZIPInputStream throw an IOException.
		try( InputStream input = new GZIPInputStream( new FileInputStream( file ) ) ) {
			return readAll( input );
		}
	}

	/**
	 * @throws IOException if the file exists and can't be removed
	 */
	public static void delete( final File file ) throws IOException {
		// A file that doesn't exist is no error.
		if( file.exists() && !file.delete() ) {
			throw new IOException( "Unable to delete the file " + file );
		}
	}

	private static String readAll( final InputStream input ) throws IOException {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Decoding the whole byte array at once keeps multi-byte characters from being split
		// between reads.
		input.transferTo( bytes );
		return bytes.toString( Encoding.DEFAULT_CHAR_SET );
	}

	private Files() {
		// Nop
	}

}
