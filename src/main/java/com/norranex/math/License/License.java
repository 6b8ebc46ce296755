/*
 * Read-only value holding a license's display name, its kind (TYPE_FILE or TYPE_LIBRARY) and its
 * full text, as built by the license XML parser.
 */
package com.norranex.math.License;

public class License {

	public static final int TYPE_FILE = 0;
	public static final int TYPE_LIBRARY = 1;
	
	private String name;
	private int type;
	private String license;
	
	public License(String name, int type, String license) {
		this.name =  name;
		this.type = type;
		this.license = license;
	}
	
	public String getName() {
		return name;
	}
	
	public int getType() {
		return type;
	}
	
	public String getLicense() {
		return license;
	}
		
}
