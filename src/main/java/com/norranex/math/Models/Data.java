/*
 * Holds one row of the data table, built by DataDB; the bookmark column is turned into a boolean,
 * so a stored 2 reads back as false.
 */
package com.norranex.math.Models;

public class Data {

	private long id;
	private long categoryID;
	private String title;
	private boolean isBookmarked;
	
	public Data(long id, long categoryID, String title, boolean isBookmarked) {
		this.id = id;
		this.categoryID = categoryID;
		this.title = title;
		this.isBookmarked = isBookmarked;
	}
	
	public long getId() {
		return id;
	}
	
	public long getCategoryID() {
		return categoryID;
	}
	
	public String getTitle() {
		return title;
	}
	
	public boolean isBookmarked() {
		return isBookmarked;
	}
		
}
