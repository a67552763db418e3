/*
 * Reads JRE and machine properties once, when the class loads, into static constants, then
 * classifies them. OS tests look for substrings in the lowercased os.name, while architecture
 * tests need an exact, case-insensitive name. getOSType and getArchitectureBitness combine those
 * tests in a fixed order. getOSArchitecture reads Windows environment variables on each call and
 * otherwise returns os.arch.
 */
package com.belbelio.webapis.utils;

public final class Environment {

	// JRE & Machine properties
	public final static String USER_LANGUAGE    = System.getProperty( "user.language" );
	public final static String USER_COUNTRY     = System.getProperty( "user.country" );
	public final static String USER_TIMEZONE    = System.getProperty( "user.timezone" );
	
	public final static String OS_NAME          = System.getProperty( "os.name" );
	public final static String OS_VERSION       = System.getProperty( "os.version" );
	public final static String JRE_VERSION      = System.getProperty( "java.version" );
	public final static String JVM_VERSION      = System.getProperty( "java.vm.version" );
	public final static String JVM_ARCHITECTURE = System.getProperty( "os.arch" );
	
	// This method is thread-safe
	public static boolean isOSWindows() {
		return OS_NAME.toLowerCase().contains( "win" );
	}
	
	// This method is thread-safe
	public static boolean isOSMac() {
		return OS_NAME.toLowerCase().contains( "mac" );
	}
	
	// This method is thread-safe
	public static boolean isOSLinux() {
		return OS_NAME.toLowerCase().contains( "nux" );
	}

	// This method is thread-safe
	public static boolean isOSUnix() {
		return OS_NAME.toLowerCase().contains( "nix" ) || OS_NAME.toLowerCase().contains( "aix" );
	}
	
	// This method is thread-safe
	public static boolean isOSSolaris() {
		return OS_NAME.toLowerCase().contains( "solaris") || OS_NAME.toLowerCase().contains( "sunos" );
	}
	
	// This method is thread-safe
	public static String getOSType() {
		
		// The first matching test wins. For example, "Windows 10" lowercases to "windows 10",
		// which contains "win", so the result is "Windows" and no later test runs.
		if( isOSWindows() ) {
			return "Windows";
		} else if( isOSMac() ) {
			return "Mac";
		} else if( isOSLinux() ) {
			return "Linux";
		} else if( isOSUnix() ) {
			return "Unix";
		} else if( isOSSolaris() ) {
			return "Solaris";
		}
		
		return "Other";
	}
	
	// This method is thread-safe
	public static int getArchitectureBitness( final String architectureName ) {
		
		// architectureName must be non-null, because both helpers call toLowerCase on it.
		if( isArchitecture32Bit( architectureName ) ) {
			return 32;
		} else if( isArchitecture64Bit( architectureName ) ) {
			return 64;
		}
		
		// Zero means the name is in neither exact list, for example "aarch64".
		return 0;
	}
	
	// This method is thread-safe
	public static boolean isArchitecture32Bit( final String architectureName ) {
		
		final String arch = architectureName.toLowerCase();
		
		// The match is exact after lowercasing, so "X86" counts as 32-bit but "x86-32" does not.
		if(    arch.equals( "x86"  )
			|| arch.equals( "i386" )
			|| arch.equals( "i686" ) ) {
			return true;
		}
		
		return false;
	}

	// This method is thread-safe
	public static boolean isArchitecture64Bit( final String architectureName ) {

		final String arch = architectureName.toLowerCase();

		if(    arch.equals( "x86_64" )
			|| arch.equals( "x64"    )
			|| arch.equals( "amd64"  ) ) {
			return true;
		}
	
		return false;
	}

	// This method is thread-safe
	public static String getOSArchitecture() {
		
		 if( isOSWindows() ) {
		      
			 final String windowsArchitecture = System.getenv( "PROCESSOR_ARCHITECTURE" );
			 final String windows6432Architecture = System.getenv( "PROCESSOR_ARCHITEW6432" );
			      
			 // When PROCESSOR_ARCHITEW6432 is set, its value is returned as is, not lowercased
			 // like the fallback below.
			 if( windows6432Architecture != null ) {
				 return windows6432Architecture;
			 }
			   
			 return windowsArchitecture.toLowerCase();
		 } 
		 
		 // Outside Windows, the result is the os.arch value that the JVM reported at class load.
		 return JVM_ARCHITECTURE;
	 }
	
	private Environment() {
		// Nop
	}

}
