/*
 * Holds one favorite as a title and a text, plus the row id that MySQLiteHelper copies in when it
 * reads favorites back.
 */
package com.dalvalor.jsonfromstring;

/**
 * One favorite: a notice's title, and its content kept in the author field.
 */
public class Book {

	/** Row id in the favorites table, set when the book is read back from it. */
	int id;
	private String title;
	private String author;

	public Book(String title, String author) {
		this.title = title;
		this.author = author;
	}

	public String getTitle() {
		return title;
	}

	public String getAuthor() {
		return author;
	}

}
