// Replacement of the LitePal library (org.litepal): opens the SQLite database named in
// assets/litepal.xml (<dbname>, <version>). Tables are created by DataSupport on first use.
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.LitePalApplication;
import org.litepal.exceptions.GlobalException;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public class Connector {
    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    public static synchronized SQLiteDatabase getDatabase() {
        Context context = LitePalApplication.getContext();
        if (context == null) {
            throw new GlobalException("Application context is null: the application must extend org.litepal.LitePalApplication");
        }
        if (helper == null || helperContext != context) {
            String name = null;
            int version = 1;
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    if ("dbname".equals(parser.getName())) name = parser.getAttributeValue(null, "value");
                    if ("version".equals(parser.getName())) version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                }
            } catch (Exception e) {
                throw new GlobalException("Cannot read assets/litepal.xml: " + e);
            }
            if (name == null) throw new GlobalException("litepal.xml names no dbname");
            helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                // Both callbacks are empty in this stub, unlike LitePal, whose helper creates and
                // upgrades the tables of the classes mapped in litepal.xml when the database is
                // made or its version rises.
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            helperContext = context;
        }
        return helper.getWritableDatabase();
    }
}
