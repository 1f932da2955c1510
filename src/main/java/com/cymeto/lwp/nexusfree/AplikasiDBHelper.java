/*
 * Creates and opens the SQLite database holding one custom_theme table of name and code text rows,
 * and offers a query that returns every row of it.
 */
package com.cymeto.lwp.nexusfree;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AplikasiDBHelper extends SQLiteOpenHelper {
	public static final String DATABASE_NAME = "nextnexus.db";
	public static final int DATABASE_VERSION = 1;
	
	public AplikasiDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table custom_theme("
				+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " nama TEXT,"
				+ " kode TEXT)");
	}

	/**
	 * Empty, so raising DATABASE_VERSION leaves an existing custom_theme table as it was.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}


	/**
	 * Works on a database the caller has already opened, and the caller closes the returned
	 * cursor.
	 */
	public Cursor getCustomTheme(SQLiteDatabase db) {
		return db.rawQuery("select * from custom_theme",null);
	}


}
