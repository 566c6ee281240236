/*
 * Names the SQLite table and columns for saved bill references. RecentEntry inherits _ID from
 * BaseColumns, and the helper uses it as the autoincrement key and for newest-first order.
 */
package com.ixrovik.database;

import android.provider.BaseColumns;

public class IxroVikReferenceContract {
    public static final class RecentEntry implements BaseColumns {

        public static final String TABLE_NAME = "SuiGasUserBillReference";
        public static final String COLUMN_REFERENCE = "Reference";
        public static final String COLUMN_COMPANY = "Company";
        public static final String COLUMN_PARAMETERS = "Parameters";
        public static final String COLUMN_URL = "Url";
    }

}
