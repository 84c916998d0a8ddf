// Replacement of the LitePal library (org.litepal): a small reflective ORM. Each subclass is a
// table named after the class; its non-static, non-transient fields of plain types (String,
// numbers, boolean, Date) are the columns; "id" is the row id kept in baseObjId.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.exceptions.GlobalException;
import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public abstract class DataSupport {
    /** Row id once saved, 0 before. */
    private transient long baseObjId;

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, "id");
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery(column);
    }

    /** Inserts the unsaved objects and updates the saved ones, in one transaction. */
    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            for (DataSupport model : collection) {
                String table = table(model.getClass(), db);
                ContentValues values = new ContentValues();
                for (Field field : columns(model.getClass())) put(values, field, field.get(model));
                // When the update matches no row because the row was deleted, the object is
                // inserted again under a new id; LitePal only updates an object it has saved.
                if (model.baseObjId <= 0
                        || db.update(table, values, "id = ?", new String[]{String.valueOf(model.baseObjId)}) == 0) {
                    model.baseObjId = db.insertOrThrow(table, null, values);
                }
            }
            db.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new GlobalException(e.toString());
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes all rows, or those matching conditions: a where clause then its "?" values. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = Connector.getDatabase();
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = null;
        if (conditions.length > 1) {
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return db.delete(table(modelClass, db), where, args);
    }

    static <T> List<T> query(Class<T> modelClass, String orderBy) {
        SQLiteDatabase db = Connector.getDatabase();
        List<T> result = new ArrayList<>();
        List<Field> columns = columns(modelClass);
        try (Cursor cursor = db.query(table(modelClass, db), null, null, null, null, null, orderBy)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                ((DataSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : columns) {
                    int i = cursor.getColumnIndex(field.getName());
                    if (i >= 0 && !cursor.isNull(i)) field.set(model, read(cursor, i, field.getType()));
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new GlobalException(e.toString());
        }
        return result;
    }

    /** The table name, after creating the table if it is not there yet. */
    private static String table(Class<?> modelClass, SQLiteDatabase db) {
        String table = modelClass.getSimpleName();
        // CREATE TABLE IF NOT EXISTS never changes a table already made, so a field added to a
        // model later gets no column: saving it fails, and query leaves it at its default; LitePal
        // alters tables when the database version is raised.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            String sqlType = type == String.class ? "TEXT"
                    : type == float.class || type == Float.class || type == double.class || type == Double.class ? "REAL" : "INTEGER";
            sql.append(", ").append(field.getName()).append(' ').append(sqlType);
        }
        db.execSQL(sql.append(')').toString());
        return table;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic() || !isPlain(field.getType())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * A char field is not a column here, though LitePal maps char fields too.
     */
    private static boolean isPlain(Class<?> type) {
        return type.isPrimitive() && type != char.class || type == String.class || type == Date.class
                || type == Boolean.class || type == Integer.class || type == Long.class || type == Short.class
                || type == Byte.class || type == Float.class || type == Double.class;
    }

    private static void put(ContentValues values, Field field, Object value) {
        String name = field.getName();
        if (value == null) values.putNull(name);
        else if (value instanceof String) values.put(name, (String) value);
        else if (value instanceof Boolean) values.put(name, (Boolean) value ? 1 : 0);
        else if (value instanceof Date) values.put(name, ((Date) value).getTime());
        else if (value instanceof Float || value instanceof Double) values.put(name, ((Number) value).doubleValue());
        else values.put(name, ((Number) value).longValue());
    }

    private static Object read(Cursor cursor, int i, Class<?> type) {
        if (type == String.class) return cursor.getString(i);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(i) != 0;
        if (type == int.class || type == Integer.class) return cursor.getInt(i);
        if (type == long.class || type == Long.class) return cursor.getLong(i);
        if (type == short.class || type == Short.class) return cursor.getShort(i);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(i);
        if (type == float.class || type == Float.class) return cursor.getFloat(i);
        if (type == double.class || type == Double.class) return cursor.getDouble(i);
        return new Date(cursor.getLong(i));
    }
}
