/*
 * Stores favorites in one SQLite table with an autoincrement id, a title and an author column.
 * Each method opens the database through SQLiteOpenHelper, does a single insert, query, count or
 * delete, and closes it again, so no connection is held between calls. getAllBooks sorts by id, so
 * favorites come back in the order they were added. deleteBook relies on the id that getAllBooks
 * copied into each Book.
 */
package com.dalvalor.jsonfromstring;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorites database: one table of books, read back in the order they were added.
 */
public class MySQLiteHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "FavoritesDB";
	private static final String TABLE_BOOKS = "books";

	public MySQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_BOOKS
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, author TEXT)");
	}

	/**
	 * The version is fixed at 1 in the constructor, so this runs only if that number is raised; it
	 * discards every stored favorite and recreates the empty table.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOKS);
		onCreate(db);
	}

	public void addBook(Book book) {
		ContentValues values = new ContentValues();
		values.put("title", book.getTitle());
		values.put("author", book.getAuthor());
		SQLiteDatabase db = getWritableDatabase();
		db.insert(TABLE_BOOKS, null, values);
		db.close();
	}

	public List<Book> getAllBooks() {
		List<Book> books = new ArrayList<Book>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(TABLE_BOOKS, new String[] { "id", "title", "author" }, null,
				null, null, null, "id");
		while (cursor.moveToNext()) {
			// Columns are read by position, matching the projection above: 0 is id, 1 is title, 2
			// is author.
			Book book = new Book(cursor.getString(1), cursor.getString(2));
			book.id = cursor.getInt(0);
			books.add(book);
		}
		cursor.close();
		db.close();
		return books;
	}

	public int rowcount() {
		SQLiteDatabase db = getReadableDatabase();
		int count = (int) DatabaseUtils.queryNumEntries(db, TABLE_BOOKS);
		db.close();
		return count;
	}

	public void deleteBook(Book book) {
		SQLiteDatabase db = getWritableDatabase();
		// The row is matched by id alone, so of two favorites with the same title and text only
		// the one read back with this id is removed.
		db.delete(TABLE_BOOKS, "id = ?", new String[] { String.valueOf(book.id) });
		db.close();
	}

}
