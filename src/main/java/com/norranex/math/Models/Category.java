/*
 * Holds one row of the categories table, built by CategoryDB.fromCursor; a parent id of 0 marks a
 * top-level category in the test data. Fields are set once in the constructor and only read
 * afterwards.
 */
package com.norranex.math.Models;

public class Category {

	private long id;
	private String categoryName;
	private long parentCategory;
	private long categoryTypeID;
	
	public Category(long id, String categoryName, long parentCategory, long categoryTypeID) {
		this.id = id;
		this.categoryName = categoryName;
		this.parentCategory = parentCategory;
		this.categoryTypeID = categoryTypeID;
	}
	
	public long getId() {
		return id;
	}
	
	public String getCategoryName() {
		return categoryName;
	}
	
	public long getParentCategory() {
		return parentCategory;
	}
	
	public long getCategoryTypeID() {
		return categoryTypeID;
	}
		
}
