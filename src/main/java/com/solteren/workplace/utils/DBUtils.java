/*
 * Static helpers that run ActiveAndroid queries for two models, VisitorItem and UpdateVisitorItem.
 * Each model gets the same set of operations: save one item, delete one item, delete every row,
 * delete by email, and read every row. The class keeps no state; every call goes straight to the
 * database through the models.
 */
package com.solteren.workplace.utils;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.solteren.workplace.data.db.model.UpdateVisitorItem;
import com.solteren.workplace.data.db.model.VisitorItem;

import java.util.List;

public class DBUtils {

    public static void updatedWriteOne(UpdateVisitorItem item) {
        item.save();
    }

    public static List<UpdateVisitorItem> updatedDeleteAll() {
        return new Delete().from(UpdateVisitorItem.class).execute();
    }

    public static void updatedDeleteOne(UpdateVisitorItem item) {
        item.delete();
    }

    /**
     * Deletes every stored row whose Email column equals item.email, so other rows with that
     * address are removed along with item itself.
     */
    public static List<UpdateVisitorItem> updatedDeleteVisitor(UpdateVisitorItem item) {
        return new Delete().from(UpdateVisitorItem.class).where("Email =?", item.email).execute();
    }

    /**
     * No orderBy is set, so rows come back in the database's default order.
     */
    public static List<UpdateVisitorItem> updatedReadAll() {
        return new Select()
                .from(UpdateVisitorItem.class)
                .execute();
    }
    public static void writeOne(VisitorItem item) {
        item.save();
    }
    public static List<VisitorItem> deleteVisitor(VisitorItem item) {
        return new Delete().from(VisitorItem.class).where("Email =?", item.email).execute();
    }

    public static List<VisitorItem> deleteAll() {
        return new Delete().from(VisitorItem.class).execute();
    }

    public static void deleteOne(VisitorItem item) {
        item.delete();
    }
    public static List<VisitorItem> readAll() {
        return new Select()
                .from(VisitorItem.class)
                .execute();
    }
}
