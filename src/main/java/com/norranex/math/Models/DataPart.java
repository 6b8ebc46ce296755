/*
 * Holds one row of the dataparts table, built by DataPartDB; header, subheader, image file and
 * content may all be null when the row stores null.
 */
package com.norranex.math.Models;

public class DataPart {

	private long id;
	private long dataID;
	private String header;
	private String subHeader;
	private String imagefile;
	private String content;
	
	public DataPart(long id, long dataID, String header, String subHeader, String imagefile, String content) {
		this.id = id;
		this.dataID = dataID;
		this.header = header;
		this.subHeader = subHeader;
		this.imagefile = imagefile;
		this.content = content;
	}
	
	public long getId() {
		return id;
	}
	
	public long getDataID() {
		return dataID;
	}
	
	public String getHeader() {
		return header;
	}
	
	public String getSubHeader() {
		return subHeader;
	}
	
	public String getImagefile() {
		return imagefile;
	}
	
	public String getContent() {
		return content;
	}
		
}
