/*
 * Stores bill references in a single SQLite table and returns them newest first. Callers insert
 * with addRecentReference, look up with checkIfRecentReferenceExistRecord, remove with
 * deleteRecentReferenceDB and list with getAllBillReferences. Each of these gets its own handle
 * from the helper instead of using the db field that open() fills. Table creation and upgrade
 * follow SQLiteOpenHelper's lifecycle.
 */
package com.ixrovik.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ixrovik.responce_model.BillReferenceData;

import java.util.ArrayList;
import java.util.List;

public class IxroVikReferenceDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "sui_gas_bill_data.db";
    private static final int DATABASE_VERSION = 1;
    public static final String LOGTAG = "RECENT";

    /**
     * dbhandler always refers to this helper, and open() goes through it to fill db.
     */
    SQLiteOpenHelper dbhandler;
    SQLiteDatabase db;

    public IxroVikReferenceDbHelper(Context context) {
        super( context, DATABASE_NAME, null, DATABASE_VERSION );
        dbhandler = this;
    }

    public void open() {
        Log.i( LOGTAG, "Database Opened" );
        // Keeps the writable handle in the field; the insert, delete and query methods below do
        // not read it.
        db = dbhandler.getWritableDatabase();
    }

    @Override
    public void close() {
        Log.i( LOGTAG, "Database Closed" );
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Every data column is NOT NULL and Reference has no UNIQUE constraint, so the same
        // reference number can be stored more than once.
        final String CREATE_TABLE = "CREATE TABLE " + IxroVikReferenceContract.RecentEntry.TABLE_NAME + " (" +
                IxroVikReferenceContract.RecentEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                IxroVikReferenceContract.RecentEntry.COLUMN_REFERENCE + " TEXT NOT NULL," +
                IxroVikReferenceContract.RecentEntry.COLUMN_COMPANY + " TEXT NOT NULL," +
                IxroVikReferenceContract.RecentEntry.COLUMN_PARAMETERS + " TEXT NOT NULL," +
                IxroVikReferenceContract.RecentEntry.COLUMN_URL + " TEXT NOT NULL" +
                "); ";
        db.execSQL( CREATE_TABLE );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version change drops the table and rebuilds it empty, so every saved reference is
        // lost on upgrade.
        db.execSQL( "DROP TABLE IF EXISTS " + IxroVikReferenceContract.RecentEntry.TABLE_NAME );
        onCreate( db );
    }
    
    public void addRecentReference(BillReferenceData referenceData) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cValues = new ContentValues();
        // BillReferenceData starts each field as "", so only a setter given null can break the NOT
        // NULL columns; SQLiteDatabase.insert then returns -1 and adds no row.
        cValues.put( IxroVikReferenceContract.RecentEntry.COLUMN_REFERENCE, referenceData.getBillReferenceNo() );
        cValues.put( IxroVikReferenceContract.RecentEntry.COLUMN_COMPANY, referenceData.getBillCompany() );
        cValues.put( IxroVikReferenceContract.RecentEntry.COLUMN_PARAMETERS, referenceData.getBillParameters() );
        cValues.put( IxroVikReferenceContract.RecentEntry.COLUMN_URL, referenceData.getBillUrl() );

        db.insert( IxroVikReferenceContract.RecentEntry.TABLE_NAME, null, cValues );
        // getWritableDatabase returns the helper's cached instance, so closing it here also closes
        // the handle held in the db field.
        db.close();

    }

    public void deleteRecentReferenceDB(String refNo){
        SQLiteDatabase db = this.getWritableDatabase();
        // The ? placeholder binds refNo as a value, and every row with that reference is deleted,
        // duplicates included.
        db.delete( IxroVikReferenceContract.RecentEntry.TABLE_NAME,
                IxroVikReferenceContract.RecentEntry.COLUMN_REFERENCE + "=?", new String[]{ refNo } );
    }


    public List<BillReferenceData> getAllBillReferences(){

        //Which Column you need to query.
        String[] columns = new String[]{
                IxroVikReferenceContract.RecentEntry.COLUMN_REFERENCE,
                IxroVikReferenceContract.RecentEntry.COLUMN_COMPANY,
                IxroVikReferenceContract.RecentEntry.COLUMN_PARAMETERS,
                IxroVikReferenceContract.RecentEntry.COLUMN_URL
        };
        //The list for storing the values retrived from database.
        List<BillReferenceData> billReferenceList = new ArrayList<>(  );

        //Opening database for reading
        SQLiteDatabase db = getReadableDatabase();

        //Query for fetching all the values from database
        Cursor recentBillsOrdered = db.query(IxroVikReferenceContract.RecentEntry.TABLE_NAME,
                columns,
                null,
                null,
                null,
                null,
                IxroVikReferenceContract.RecentEntry._ID+ " DESC");
        //Looping through the cursor and converting each cursor into model object and adding
        //it to the list for further use.
        if(recentBillsOrdered.moveToFirst()){
            // Rows arrive newest first because the query orders by _ID DESC. Each row becomes a
            // new BillReferenceData, and an empty table leaves the list empty.
            do{
                BillReferenceData referenceData = new BillReferenceData(  );
                // getColumnIndex finds each column by name, so the order of the columns array does
                // not matter.
                referenceData.setBillReferenceNo( recentBillsOrdered.getString( recentBillsOrdered
                        .getColumnIndex( IxroVikReferenceContract.RecentEntry.COLUMN_REFERENCE ) ) );
                referenceData.setBillCompany( recentBillsOrdered.getString ( recentBillsOrdered
                        .getColumnIndex( IxroVikReferenceContract.RecentEntry.COLUMN_COMPANY ) ) );
                referenceData.setBillParameters( recentBillsOrdered.getString( recentBillsOrdered
                        .getColumnIndex( IxroVikReferenceContract.RecentEntry.COLUMN_PARAMETERS ) ) );
                referenceData.setBillUrl( recentBillsOrdered.getString( recentBillsOrdered
                        .getColumnIndex( IxroVikReferenceContract.RecentEntry.COLUMN_URL ) ) );
                billReferenceList.add( referenceData );
            }while(recentBillsOrdered.moveToNext());
        }
        //Closing database.
        recentBillsOrdered.close();
        db.close();
        return billReferenceList;
    }

    public boolean checkIfRecentReferenceExistRecord(String refNo){
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.rawQuery("SELECT "+ IxroVikReferenceContract.RecentEntry.COLUMN_REFERENCE +" FROM "
                    + IxroVikReferenceContract.RecentEntry.TABLE_NAME
                    + " WHERE " + IxroVikReferenceContract.RecentEntry.COLUMN_REFERENCE + "=?", new String[]{ refNo });

            // Any matching row means the reference is stored, and one or several duplicates give
            // the same true.
            if (cursor.moveToFirst()) {
                // record exist
                cursor.close();
                db.close();
                return true;
            }
            cursor.close();
            db.close();
        }catch (Exception e){

            // Any failure, such as the database not opening, is logged and reported as false, the
            // same answer as no match.
            Log.d("Exception occured", "Exception occured "+e);
 }
        return false;
    }
}
